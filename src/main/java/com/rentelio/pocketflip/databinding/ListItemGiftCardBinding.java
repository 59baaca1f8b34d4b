/*
 * Binds one gift card list row. A GiftCard supplies the credits label, the value label and the
 * background colour, and a Provider supplies the logo image. Each setter ORs its bit into a shared
 * dirty-flag word and schedules a rebind. executeBindings later takes and clears that word under
 * the object's lock, then recomputes only the views whose inputs changed: 0x1 for the gift card,
 * 0x2 for the provider, 0x4 for everything. Extra bits set during a pass record which side of each
 * null check applies, so each getter and the colour parse run only when their branch is taken.
 */
package com.rentelio.pocketflip.databinding;

import com.rentelio.pocketflip.BR;

public class ListItemGiftCardBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is reached through its binding tag, so mapBindings needs no id
     * table.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.TextView credits;
    /**
     * Receives the parsed card colour as a ColorDrawable background, which is 0 (transparent) when
     * the card or its colour is null.
     */
    public final com.rentelio.pocketflip.presentation.widget.RoundedImageView cardBackground;
    /**
     * Shows currency and value joined with no separator; for example "EUR" and 10.0f give
     * "EUR10.0".
     */
    public final android.widget.TextView value;
    public final android.support.v7.widget.CardView card;
    /**
     * Filled from the provider's image URL through ImageLoader, independently of the gift card.
     */
    public final android.widget.ImageView logo;
    // variables
    private com.rentelio.pocketflip.domain.entity.GiftCard mGiftCard;
    private com.rentelio.pocketflip.domain.entity.Provider mProvider;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Finds the five views, clears their marker tags, links the binding to root, and marks
     * everything dirty so the first pass fills every view.
     */
    public ListItemGiftCardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 5 is the number of tracked views. The indices 0 to 4 used below are fixed by the
        // layout's tags, so reordering them would cast the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.credits = (android.widget.TextView) bindings[4];
        this.credits.setTag(null);
        this.cardBackground = (com.rentelio.pocketflip.presentation.widget.RoundedImageView) bindings[3];
        this.cardBackground.setTag(null);
        this.value = (android.widget.TextView) bindings[2];
        this.value.setTag(null);
        this.card = (android.support.v7.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.logo = (android.widget.ImageView) bindings[1];
        this.logo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setGiftCard((com.rentelio.pocketflip.domain.entity.GiftCard) variable);
                return true;
            case BR.provider :
                setProvider((com.rentelio.pocketflip.domain.entity.Provider) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The card is stored before 0x1 is set under the lock, so a pass that sees the bit also reads
     * the new card. notifyPropertyChanged informs listeners on this binding.
     */
    public void setGiftCard(com.rentelio.pocketflip.domain.entity.GiftCard giftCard) {
        this.mGiftCard = giftCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setProvider(com.rentelio.pocketflip.domain.entity.Provider provider) {
        this.mProvider = provider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags atomically means a setter called during this pass marks a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String giftCardColor = null;
        java.lang.String providerImageUrl = null;
        java.lang.String giftCardCurrencyGiftCardValue = null;
        com.rentelio.pocketflip.domain.entity.GiftCard giftCard = mGiftCard;
        java.lang.String giftCardCurrency = null;
        com.rentelio.pocketflip.domain.entity.Provider provider = mProvider;
        float giftCardValue = 0f;
        boolean giftCardColorBooleanNull = false;
        boolean giftCardBooleanNull = false;
        android.text.SpannableStringBuilder giftCardCreditsFormat = null;

        // flags above 0x4 record which branches of the conditional expressions must be evaluated
        if ((dirtyFlags & 0x5L) != 0) {
                // read giftCard == null
                giftCardBooleanNull = (giftCard) == (null);
            // For example, a non-null card sets 0x8, 0x20 and 0x80, so credits, value and colour
            // are all read. A null card sets 0x10, 0x40 and 0x100, which no block below tests, so
            // every result keeps its null or 0 default.
            if ((dirtyFlags & 0x5L) != 0) {
                if (giftCardBooleanNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Runs on a provider change or a full refresh, and leaves the URL null when provider is
        // null.
        if ((dirtyFlags & 0x6L) != 0) {
                if(provider != null) {
                        // read provider.imageUrl()
                        providerImageUrl = provider.imageUrl();
                }
        }
        // 0xa8 is 0x80|0x20|0x8, so this block runs only after a non-null card was seen in this
        // pass.
        if ((dirtyFlags & 0xa8L) != 0) {
            if ((dirtyFlags & 0x80L) != 0) {
                if(giftCard != null) {
                        // read giftCard.color()
                        giftCardColor = giftCard.color();
                }
                // read (giftCard.color()) == (null)
                giftCardColorBooleanNull = (giftCardColor) == (null);
                if ((dirtyFlags & 0x80L) != 0) {
                    // A null colour sets 0x400 and skips the parse. A non-null colour sets 0x200,
                    // which is the only path to Color.parseColor below.
                    if (giftCardColorBooleanNull) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if(giftCard != null) {
                        // read giftCard.currency()
                        giftCardCurrency = giftCard.currency();
                        // read giftCard.value()
                        giftCardValue = giftCard.value();
                }
                // read giftCard.currency() + giftCard.value()
                giftCardCurrencyGiftCardValue = giftCardCurrency + giftCardValue;
            }
            // Credits go through DeviceTextFormatter with the root view's Context and come back as
            // styled text instead of a plain number.
            if ((dirtyFlags & 0x8L) != 0) {
                int giftCardCredits = 0;
                if(giftCard != null) {
                        // read giftCard.credits()
                        giftCardCredits = giftCard.credits();
                }
                // read DeviceTextFormatter.format(view.getContext(), giftCard.credits())
                giftCardCreditsFormat = com.rentelio.pocketflip.presentation.util.DeviceTextFormatter.format(getRoot().getContext(), giftCardCredits);
            }
        }

        // In the second stage, results are picked by the null bits; each local keeps null or 0
        // when its branch was not taken.
        android.text.SpannableStringBuilder giftCardBooleanNullCredits = null;
        java.lang.String giftCardBooleanNullValue = null;
        int giftCardColorParsed = 0;
        int giftCardColorParseColor = 0;
        int cardBackgroundColor = 0;
        if ((dirtyFlags & 0x5L) != 0) {
                // read giftCard == null ? null : DeviceTextFormatter.format(view.getContext(), giftCard.credits())
                giftCardBooleanNullCredits = giftCardBooleanNull ? null : giftCardCreditsFormat;
                // read giftCard == null ? null : giftCard.currency() + giftCard.value()
                giftCardBooleanNullValue = giftCardBooleanNull ? null : giftCardCurrencyGiftCardValue;
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // read Color.parseColor(giftCard.color())
                giftCardColorParsed = android.graphics.Color.parseColor(giftCardColor);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read giftCard.color() == null ? 0 : Color.parseColor(giftCard.color())
                giftCardColorParseColor = giftCardColorBooleanNull ? 0 : giftCardColorParsed;
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read giftCard == null ? 0 : (giftCard.color() == null ? 0 : Color.parseColor(giftCard.color()))
                cardBackgroundColor = giftCardBooleanNull ? 0 : giftCardColorParseColor;
        }
        // All three card-driven views are written together on any card change or full refresh.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.credits, giftCardBooleanNullCredits);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.cardBackground, android.databinding.adapters.Converters.convertColorToDrawable(cardBackgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, giftCardBooleanNullValue);
        }
        // The logo updates only on a provider change or a full refresh, so a new gift card alone
        // does not reload the image.
        if ((dirtyFlags & 0x6L) != 0) {
            com.rentelio.pocketflip.presentation.a.ImageLoader.loadImage(this.logo, providerImageUrl);
        }
    }
    public static ListItemGiftCardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout's name; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/list_item_gift_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemGiftCardBinding(bindingComponent, view);
    }
}
