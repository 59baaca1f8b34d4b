/*
 * Binds a dialog layout in which one GiftCard drives a single text: a message formatted from a
 * string resource, the card's title and its credits. The progress bar and two buttons are located
 * by id and exposed to callers, but nothing here binds them. setGiftCard() and invalidateAll() set
 * a bit under the object's lock and request a rebind. executeBindings() then takes the bits and,
 * if either was set, formats and writes the message.
 */
package com.rentelio.pocketflip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.GiftCard;

public class DialogPurchaseRewardBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // These ids map to slots 2 to 4, while the root (slot 0) and the message text (slot 1) are
    // found by binding tag instead.
    sViewsWithIds.put(R.id.progressBar, 2);
    sViewsWithIds.put(R.id.sureButton, 3);
    sViewsWithIds.put(R.id.cancelButton, 4);
  }
  public final Button cancelButton;
  public final ProgressBar progressBar;
  public final Button sureButton;
  public final TextView messageText;
  private final LinearLayout rootLayout;
  private GiftCard giftCard;
  private long dirtyFlags = -1;
  
  public DialogPurchaseRewardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.cancelButton = (Button) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[2];
    this.messageText = (TextView) bindings[1];
    // Only the root and the message text carry binding tags, because only the message text is
    // bound; the buttons and the progress bar have no tag to clear.
    this.messageText.setTag(null);
    this.sureButton = (Button) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is a full refresh and 0x1 means the gift card changed. Both fall under the mask 0x3
        // used in executeBindings().
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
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
            default:
                variableSet = false;
                break;
        }    return variableSet;
  }

  public void setGiftCard(GiftCard giftCard) {
    // Stored before the bit is set; the pass that reads the field runs later through
    // requestRebind().
    this.giftCard = giftCard;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.giftCard);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    java.lang.String purchaseMessage = null;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    GiftCard giftCard = this.giftCard;
    if((dirtyFlags & 0x3L) != 0) {
        // The resource is fetched through messageText, so the string comes from that view's
        // resources; the title and the credits fill the format's first and second arguments, for
        // example "Coffee" and 500.
        java.lang.String giftCardTitle = null;
        int giftCardCredits = 0;
        // With a null gift card, the title stays null and the credits stay 0, and both still go to
        // the format call, so the message is rewritten even without a card.
        if(giftCard != null) {
            // read giftCard.title
            giftCardTitle = giftCard.title();
            // read giftCard.credits
            giftCardCredits = giftCard.credits();
        }
        // read String.format(messageText.getResources().getString(R.string.dialog_purchase_reward_subtitle), giftCard.title, giftCard.credits)
        purchaseMessage = java.lang.String.format(messageText.getResources().getString(R.string.dialog_purchase_reward_subtitle), giftCardTitle, giftCardCredits);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, purchaseMessage);
    }
  }
  public static DialogPurchaseRewardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any root without this layout's tag causes a RuntimeException before a binding is built.
    if (!"layout/dialog_purchase_reward_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogPurchaseRewardBinding(bindingComponent, view);
  }
}
