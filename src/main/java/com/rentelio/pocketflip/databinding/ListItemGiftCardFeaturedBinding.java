/*
 * Binds a featured gift card row from one merged item that carries both a gift card and its
 * provider. Setting the item marks bit 0x1 and schedules a rebind, while invalidateAll uses 0x2.
 * executeBindings snapshots the flags, reads item.card and item.provider, records which null-check
 * branches hold as higher bits, and then fills the credits, value, background and logo views
 * together. The best-seller badge is located but bound to nothing.
 */
package com.rentelio.pocketflip.databinding;

import com.rentelio.pocketflip.BR;

public class ListItemGiftCardFeaturedBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The badge carries no binding tag, so mapBindings finds it by this id and stores it at
        // index 5. For the same reason, the constructor does not clear its tag.
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.bestSellerBadge, 5);
    }
    // views
    public final android.widget.TextView bestSellerBadge;
    public final android.widget.TextView credits;
    public final com.rentelio.pocketflip.presentation.widget.RoundedImageView cardBackground;
    public final android.widget.TextView value;
    public final android.support.v7.widget.CardView card;
    public final android.widget.ImageView logo;
    // variables
    private com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged mItem;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ListItemGiftCardFeaturedBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 6 covers the five tagged views plus the id-located badge.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bestSellerBadge = (android.widget.TextView) bindings[5];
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
                // 0x2 is the full-refresh bit, and the 0x3 masks below match it or an item change.
                mDirtyFlags = 0x2L;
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
                setItem((com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged item) {
        // The item is stored before 0x1 is set under the lock, so the scheduled pass reads the new
        // item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a setter called mid-pass from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String itemCardCurrencyItemCardValue = null;
        java.lang.String itemCardColor = null;
        java.lang.String itemProviderImageUrl = null;
        java.lang.String itemCardCurrency = null;
        com.rentelio.pocketflip.domain.entity.merged.GiftCardProviderMerged item = mItem;
        float itemCardValue = 0f;
        com.rentelio.pocketflip.domain.entity.GiftCard itemCard = null;
        com.rentelio.pocketflip.domain.entity.Provider itemProvider = null;
        boolean itemBooleanNull = false;
        boolean itemCardBooleanNull = false;
        boolean itemCardColorBooleanNull = false;
        android.text.SpannableStringBuilder itemCardCreditsFormat = null;

        // flags above 0x2 record which branches of the conditional expressions must be evaluated
        if ((dirtyFlags & 0x3L) != 0) {
                if(item != null) {
                        // read item.provider
                        itemProvider = item.provider;
                        // read item.card
                        itemCard = item.card;
                }
                // read (item) == (null)
                itemBooleanNull = (item) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // A null item sets 0x8 and 0x20, which nothing tests. A non-null item sets 0x4 for
                // the colour path and 0x10 for the credits path.
                if (itemBooleanNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Runs on every 0x3 pass. With a null item or provider, the URL stays null and is
                // still passed to the loader below.
                if(itemProvider != null) {
                        // read provider.imageUrl()
                        itemProviderImageUrl = itemProvider.imageUrl();
                }
                // read card == null
                itemCardBooleanNull = (itemCard) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // The value label depends on the card, not the item: a null card sets 0x80 so the
                // value stays null, and a present card sets 0x40.
                if (itemCardBooleanNull) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x54 is 0x40|0x10|0x4. item.card is read again here so the card is available whichever
        // of these bits led in.
        if ((dirtyFlags & 0x54L) != 0) {
                if(item != null) {
                        // read item.card
                        itemCard = item.card;
                }
            if ((dirtyFlags & 0x4L) != 0) {
                if(itemCard != null) {
                        // read card.color()
                        itemCardColor = itemCard.color();
                }
                // read (card.color()) == (null)
                itemCardColorBooleanNull = (itemCardColor) == (null);
                if ((dirtyFlags & 0x4L) != 0) {
                    // 0x100 (colour present) is the only bit that leads to Color.parseColor; 0x200
                    // leaves the background at 0.
                    if (itemCardColorBooleanNull) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if(itemCard != null) {
                        // read card.currency()
                        itemCardCurrency = itemCard.currency();
                        // read card.value()
                        itemCardValue = itemCard.value();
                }
                // read card.currency() + card.value()
                itemCardCurrencyItemCardValue = itemCardCurrency + itemCardValue;
            }
            // For example, a non-null item whose card is null still sets 0x10, so credits shows
            // DeviceTextFormatter's text for 0. Meanwhile 0x80 makes the value label null, and the
            // missing colour gives background 0.
            if ((dirtyFlags & 0x10L) != 0) {
                int itemCardCredits = 0;
                if(itemCard != null) {
                        // read card.credits()
                        itemCardCredits = itemCard.credits();
                }
                // read DeviceTextFormatter.format(view.getContext(), card.credits())
                itemCardCreditsFormat = com.rentelio.pocketflip.presentation.util.DeviceTextFormatter.format(getRoot().getContext(), itemCardCredits);
            }
        }

        // In the second stage, results are chosen by the null bits; untaken branches keep their
        // null or 0 defaults.
        android.text.SpannableStringBuilder itemBooleanNullCredits = null;
        java.lang.String itemCardBooleanNullValue = null;
        int itemCardColorParsed = 0;
        int itemCardColorParseColor = 0;
        int cardBackgroundColor = 0;
        // Credits checks item == null but value checks card == null, so the two labels can differ
        // for the same item.
        if ((dirtyFlags & 0x3L) != 0) {
                // read item == null ? null : DeviceTextFormatter.format(view.getContext(), card.credits())
                itemBooleanNullCredits = itemBooleanNull ? null : itemCardCreditsFormat;
                // read card == null ? null : card.currency() + card.value()
                itemCardBooleanNullValue = itemCardBooleanNull ? null : itemCardCurrencyItemCardValue;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // read Color.parseColor(card.color())
                itemCardColorParsed = android.graphics.Color.parseColor(itemCardColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // read card.color() == null ? 0 : Color.parseColor(card.color())
                itemCardColorParseColor = itemCardColorBooleanNull ? 0 : itemCardColorParsed;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read item == null ? 0 : (card.color() == null ? 0 : Color.parseColor(card.color()))
                cardBackgroundColor = itemBooleanNull ? 0 : itemCardColorParseColor;
        }
        // The logo is written in the same block because the provider comes from the same item, so
        // any item change reloads it.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.credits, itemBooleanNullCredits);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.cardBackground, android.databinding.adapters.Converters.convertColorToDrawable(cardBackgroundColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, itemCardBooleanNullValue);
            com.rentelio.pocketflip.presentation.a.ImageLoader.loadImage(this.logo, itemProviderImageUrl);
        }
    }
    public static ListItemGiftCardFeaturedBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/list_item_gift_card_featured_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemGiftCardFeaturedBinding(bindingComponent, view);
    }
}
