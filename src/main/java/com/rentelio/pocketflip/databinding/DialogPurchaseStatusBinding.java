/*
 * Binds a status dialog that contains a nested gift-card item binding. Three setters store
 * giftCard, authorized and provider, each with its own bit. executeBindings() copies and clears
 * the bits, then sets the title and description from the gift card and picks the button text,
 * icon, badge and background from authorized. It hands the gift card and provider on to the nested
 * binding and finally runs that binding's pending pass. invalidateAll() and hasPendingBindings()
 * also reach into the nested binding, so a full refresh or a pending check covers both.
 */
package com.rentelio.pocketflip.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;

public class DialogPurchaseStatusBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
  private static final SparseIntArray sViewsWithIds;
  static {
    // The included layout is placed in slot 6 under the root at slot 0, and mapBindings() returns
    // its ListItemGiftCardBinding in that slot.
    sIncludes.setIncludes(0, new String[]{"list_item_gift_card"},
        new int[]{6},
        new int[]{R.layout.list_item_gift_card});
    sViewsWithIds = null;
  }
  public final Button actionButton;
  public final ImageView statusIcon;
  public final ListItemGiftCardBinding listItemGiftCard;
  private final RelativeLayout rootLayout;
  public final TextView descriptionText;
  private final ImageView backgroundImage;
  public final TextView titleText;
  private GiftCard giftCard;
  /**
   * Bits: 0x1 included binding changed, 0x2 giftCard, 0x4 authorized, 0x8 provider, 0x10 full
   * refresh. Bits 0x20 to 0x1000 are set in executeBindings() and read nowhere.
   */
  private long dirtyFlags = -1;
  private Boolean authorized;
  private Provider provider;
  
  public DialogPurchaseStatusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observable local field, id 0, which onFieldChange() routes to the
    // included binding.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.actionButton = (Button) bindings[5];
    this.actionButton.setTag(null);
    this.statusIcon = (ImageView) bindings[2];
    this.statusIcon.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backgroundImage = (ImageView) bindings[1];
    this.backgroundImage.setTag(null);
    this.descriptionText = (TextView) bindings[4];
    this.descriptionText.setTag(null);
    this.listItemGiftCard = (ListItemGiftCardBinding) bindings[6];
    // Links the nested binding to this one as its container, so its rebind requests are handled
    // through this binding.
    setContainedBinding(listItemGiftCard);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // Marks the nested binding dirty as well; its views are refreshed by executeBindingsOn() at
    // the end of this binding's next pass.
    listItemGiftCard.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts even when this binding's own bits are all zero.
    if (listItemGiftCard.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
        switch (variableId) {
            case BR.giftCard :
                setGiftCard((GiftCard) variable);
                break;
            case BR.authorized :
                setAuthorized((Boolean) variable);
                break;
            case BR.provider :
                setProvider((Provider) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
  }

  public void setGiftCard(GiftCard giftCard) {
    this.giftCard = giftCard;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.giftCard);
    super.requestRebind();
  }
  public void setAuthorized(Boolean authorized) {
    this.authorized = authorized;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.authorized);
    super.requestRebind();
  }
  public void setProvider(Provider provider) {
    this.provider = provider;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.provider);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included binding; any other id is declined.
    switch (localFieldId) {
      case 0 :
        return onChangeListItemGiftCard((ListItemGiftCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListItemGiftCard(ListItemGiftCardBinding listItemGiftCard, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets 0x1. No mask in executeBindings() includes 0x1, so it only keeps hasPendingBindings() true until the
      // next pass.
      case BR._all:
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    GiftCard giftCard = this.giftCard;
    java.lang.String giftCardTitle = null;
    java.lang.String actionButtonText = null;
    java.lang.Boolean authorized = this.authorized;
    Drawable statusIconDrawable = null;
    Drawable backgroundImageDrawable = null;
    Provider provider = this.provider;
    Drawable statusIconBackground = null;
    java.lang.String giftCardDescription = null;

    // 0x12 means the gift card changed or a full refresh was requested; a null gift card leaves
    // the title and description null, which clears both texts.
    if((dirtyFlags & 0x12L) != 0 && giftCard != null) {
        // read giftCard.title
        giftCardTitle = giftCard.title();
        // read giftCard.description
        giftCardDescription = giftCard.description();
    }
    // safeUnbox turns a null authorized value into false, so an unset value shows the rejected
    // text, icon, badge and background.
    if((dirtyFlags & 0x14L) != 0) {
        // read authorized
        boolean authorizedUnboxed = android.databinding.DynamicUtil.safeUnbox(authorized);
        if((dirtyFlags & 0x14L) != 0) {
            if(authorizedUnboxed) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
        }
        // Example: setAuthorized(Boolean.TRUE) on its own leaves the bits at 0x4. Only the 0x14
        // blocks run, giving the accepted button string, the checkmark icon on the accepted badge
        // and the accepted background; the title, the description and the nested binding's inputs
        // are left untouched.
        actionButtonText = authorizedUnboxed
                ? actionButton.getResources().getString(R.string.dialog_purchase_accepted_button)
                : actionButton.getResources().getString(R.string.dialog_purchase_rejected_button);
        statusIconDrawable = authorizedUnboxed
                ? getDrawableFromResource(statusIcon, R.drawable.ic_checkmark_white)
                : getDrawableFromResource(statusIcon, R.drawable.ic_close_white_24dp);
        backgroundImageDrawable = authorizedUnboxed
                ? getDrawableFromResource(backgroundImage, R.drawable.bg_purchase_accepted_dialog)
                : getDrawableFromResource(backgroundImage, R.drawable.bg_purchase_rejected_dialog);
        statusIconBackground = authorizedUnboxed
                ? getDrawableFromResource(statusIcon, R.drawable.bg_card_accepted_badge)
                : getDrawableFromResource(statusIcon, R.drawable.bg_card_rejected_badge);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // The nested binding's setters only store the value and request a rebind; its views are
        // written by executeBindingsOn() below.
        this.listItemGiftCard.setGiftCard(giftCard);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, giftCardDescription);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, giftCardTitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // Runs when the provider changes or on a full refresh (mask 0x18); the provider reaches
        // only the nested binding, because this layout has no provider view of its own.
        this.listItemGiftCard.setProvider(provider);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonText);
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusIcon, statusIconBackground);
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundImage, backgroundImageDrawable);
    }
    // Runs last, so the nested binding's pass sees the gift card and provider handed to it above
    // in this same pass.
    executeBindingsOn(listItemGiftCard);
  }
  public static DialogPurchaseStatusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag, otherwise a RuntimeException is thrown before the
    // nested binding is created.
    if (!"layout/dialog_purchase_status_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogPurchaseStatusBinding(bindingComponent, view);
  }
}
