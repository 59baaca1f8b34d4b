package com.rentelio.pocketflip.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;

/**
 * Shows a purchase outcome. authorized chooses the button text and three drawables, giftCard fills
 * the title and description, and both giftCard and provider are passed on to the included list
 * item.
 */
public class DialogPurchaseStatusBinding extends android.a.l {
  private static final android.a.l.b_2 sIncludes = new android.a.l.b_2(7);
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 6 of the seven holds the included list_item_gift_card binding.
    sIncludes.a(0, new String[]{"list_item_gift_card"},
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
   * refresh. Bits 0x20 to 0x1000 are set in b() and read nowhere.
   */
  private long dirtyFlags = -1;
  private Boolean authorized;
  private Provider provider;
  
  public DialogPurchaseStatusBinding(android.a.d_2 bindingComponent, View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = a(bindingComponent, root, 7, sIncludes, sViewsWithIds);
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
    b(listItemGiftCard);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    a(root);
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    // A full refresh also invalidates the included binding, so both redraw.
    listItemGiftCard.invalidateAll();
    e();
  }
  @Override
  public boolean c() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here.
    if (listItemGiftCard.c()) {
        return true;
    }
    return false;
  }
  @Override
  public boolean a(int variableId, Object variable) {
    boolean variableSet = true;
        switch (variableId) {
            case 2 :
                setGiftCard((GiftCard) variable);
                break;
            case 1 :
                setAuthorized((Boolean) variable);
                break;
            case 9 :
                setProvider((Provider) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
  }

  public void setGiftCard(GiftCard GiftCard) {
    this.giftCard = GiftCard;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    a(2);
    super.e();
  }
  public void setAuthorized(Boolean Authorized) {
    this.authorized = Authorized;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    a(1);
    super.e();
  }
  public void setProvider(Provider Provider) {
    this.provider = Provider;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    a(9);
    super.e();
  }
  @Override
  protected boolean a(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeListItemGiftCard((ListItemGiftCardBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeListItemGiftCard(ListItemGiftCardBinding ListItemGiftCard, int fieldId) {
    switch (fieldId) {
      // Only field id 0 sets 0x1. No mask in b() includes 0x1, so it only keeps c() true until the
      // next pass.
      case 0:
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  protected void b() {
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

    // Masks: 0x12 is giftCard or full refresh, 0x14 is authorized or full refresh, 0x18 is
    // provider or full refresh.
    if((dirtyFlags & 0x12L) != 0 && giftCard != null) {
        // read giftCard.title
        giftCardTitle = giftCard.title();
        // read giftCard.description
        giftCardDescription = giftCard.description();
    }
    if((dirtyFlags & 0x14L) != 0) {
        // read authorized
        boolean authorizedUnboxed = android.a.f.a(authorized);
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
        // A true value picks the accepted text and drawables; otherwise the rejected ones are
        // used.
        actionButtonText = authorizedUnboxed
                ? actionButton.getResources().getString(R.string.dialog_purchase_accepted_button)
                : actionButton.getResources().getString(R.string.dialog_purchase_rejected_button);
        statusIconDrawable = authorizedUnboxed
                ? b(statusIcon, R.drawable.ic_checkmark_white)
                : b(statusIcon, R.drawable.ic_close_white_24dp);
        backgroundImageDrawable = authorizedUnboxed
                ? b(backgroundImage, R.drawable.bg_purchase_accepted_dialog)
                : b(backgroundImage, R.drawable.bg_purchase_rejected_dialog);
        statusIconBackground = authorizedUnboxed
                ? b(statusIcon, R.drawable.bg_card_accepted_badge)
                : b(statusIcon, R.drawable.bg_card_rejected_badge);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // The gift card goes to the included binding as well as to this dialog's own texts.
        this.listItemGiftCard.setGiftCard(giftCard);
        android.a.a.c_2.a(this.descriptionText, giftCardDescription);
        android.a.a.c_2.a(this.titleText, giftCardTitle);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.listItemGiftCard.setProvider(provider);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        android.a.a.c_2.a(this.actionButton, actionButtonText);
        android.a.a.d_2.a(this.statusIcon, statusIconBackground);
        android.a.a.b_2.a(this.statusIcon, statusIconDrawable);
        android.a.a.d_2.a(this.backgroundImage, backgroundImageDrawable);
    }
    a(listItemGiftCard);
  }
  public static DialogPurchaseStatusBinding bind(View view, android.a.d_2 bindingComponent) {
    // The root must carry this exact layout tag. Any other tag, including null, throws.
    if (!"layout/dialog_purchase_status_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DialogPurchaseStatusBinding(bindingComponent, view);
  }
}
