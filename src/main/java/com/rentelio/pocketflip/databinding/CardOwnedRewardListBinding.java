/*
 * Builds the binding for a list card: it locates five views and fills them from one Reservation,
 * its provider and its gift card on each pass. setReservation() and invalidateAll() mark the
 * shared flags under the object's lock and ask for a rebind. executeBindings() swaps the flags for
 * zero under the same lock, computes the state text, the currency-and-value text, the swatch color
 * and the image URL, and writes all four whenever 0x1 or 0x2 was pending. Null reservation, gift
 * card, provider or color values fall through to null text, a null URL or color 0.
 */
package com.rentelio.pocketflip.databinding;

import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.presentation.a.ImageLoader;
import com.rentelio.pocketflip.presentation.widget.RoundedImageView;

/**
 * Binds one Reservation to five views: state text, gift-card value, color swatch, provider image
 * and the card. In dirtyFlags, 0x1 means the reservation changed and 0x2 means a full refresh; the
 * higher bits are set only inside executeBindings() to record null branches.
 */
public class CardOwnedRewardListBinding extends android.databinding.ViewDataBinding {
  /**
   * Neither included layouts nor id-only views exist here, so mapBindings() relies on binding tags
   * alone.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final CardView cardView;
  public final ImageView providerImage;
  public final TextView stateText;
  public final TextView valueText;
  public final RoundedImageView colorImage;
  private Reservation reservation;
  /**
   * Starts at -1 so that every bit is set and hasPendingBindings() reports pending work before the first refresh.
   */
  private long dirtyFlags = -1;
  
  public CardOwnedRewardListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array order is card 0, provider image 1, value text 2, color swatch 3 and state text 4,
    // which is what the casts below assume.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.stateText = (TextView) bindings[4];
    // Each view's binding tag is cleared once it has been matched and stored.
    this.stateText.setTag(null);
    this.colorImage = (RoundedImageView) bindings[3];
    this.colorImage.setTag(null);
    this.valueText = (TextView) bindings[2];
    this.valueText.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.providerImage = (ImageView) bindings[1];
    this.providerImage.setTag(null);
    setRootTag(root);
    // Turns the initial all-ones value into 0x2 and schedules a pass, so the views get filled even
    // before any reservation is set.
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 overwrites a pending 0x1; 0x2 on its own already covers every view.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work exists while any bit is set. executeBindings() resets the field to zero under the same
        // lock.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  /**
   * Only BR.reservation is accepted; any other id returns false, and a value that is not a
   * Reservation throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
        switch (variableId) {
            case BR.reservation :
                setReservation((Reservation) variable);
                break;
            default:
                variableSet = false;
                break;
        }    return variableSet;
  }

  public void setReservation(Reservation reservation) {
    // The new reservation is stored first, and the bit set under the lock makes the next pass pick
    // it up.
    this.reservation = reservation;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.reservation);
    // The rebind is only scheduled; because bits accumulate by OR, several quick calls lead to one
    // pass.
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // This binding observes no fields (the super call passes 0), so it never reports a change.
    switch (localFieldId) {
        default:
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags in one locked step means a concurrent setter marks a new
        // bit for a later pass. The branch bits added below live only in this local copy.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String reservationState = null;
    java.lang.String reservationGiftCardColor = null;
    Reservation reservation = this.reservation;
    java.lang.String reservationProviderImageUrl = null;
    float giftCardValue = 0f;
    java.lang.String giftCardCurrency = null;
    GiftCard reservationGiftCard = null;
    boolean reservationGiftCardColorNull = false;
    boolean reservationNull = false;
    boolean reservationGiftCardNull = false;
    java.lang.String reservationGiftCardValueTextText = null;

    // Example: a full refresh with a reservation whose gift card has a color ends with local bits
    // 0x2, 0x40, 0x4 and 0x10; with a null reservation it ends with 0x2, 0x80 and 0x8.
    if((dirtyFlags & 0x3L) != 0) {
        reservationNull = reservation == null;
        if((dirtyFlags & 0x3L)!= 0) {
            if(reservationNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        Provider reservationProvider = null;
        if (reservation != null) {
            // read reservation.provider
            reservationProvider = reservation.provider();
            // read reservation.state
            reservationState = reservation.state();
            // read reservation.giftCard
            reservationGiftCard = reservation.giftCard();
        }
        if(reservationProvider != null) {
            // read reservation.provider.imageUrl
            reservationProviderImageUrl = reservationProvider.imageUrl();
        }
        // A null reservation also counts as a null gift card here, since reservationGiftCard was
        // never assigned.
        reservationGiftCardNull = reservationGiftCard == null;
        if((dirtyFlags & 0x3L)!= 0) {
            if(reservationGiftCardNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
    }
    // Entered only when 0x40 (the reservation is non-null) or 0x4 (the gift card is non-null) was
    // set above. The first leads to the color read and the second to the value text.
    if((dirtyFlags & 0x44L) != 0) {
        if (reservation != null) {
            // read reservation.giftCard
            reservationGiftCard = reservation.giftCard();
        }
        if((dirtyFlags & 0x40L) != 0) {
            if (reservationGiftCard != null) {
                // read reservation.giftCard.color
                reservationGiftCardColor = reservationGiftCard.color();
            }
            reservationGiftCardColorNull = reservationGiftCardColor == null;
            if((dirtyFlags & 0x40L)!= 0) {
                if(reservationGiftCardColorNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // The currency and the float are concatenated directly: "USD" with 10.0f gives "USD10.0".
        if((dirtyFlags & 0x4L) != 0) {
            if (reservationGiftCard != null) {
                // read reservation.giftCard.value
                giftCardValue = reservationGiftCard.value();
                // read reservation.giftCard.currency
                giftCardCurrency = reservationGiftCard.currency();
            }
            // read (reservation.giftCard.currency) + (reservation.giftCard.value)
            reservationGiftCardValueTextText = (giftCardCurrency) + (giftCardValue);
        }
    }

    // Null whenever the gift card is null, so the value view is emptied instead of keeping an
    // earlier amount.
    java.lang.String giftCardValueTextValue = (dirtyFlags & 0x3L) != 0
            ? (reservationGiftCardNull ? null : reservationGiftCardValueTextText) : null;
    // read Color.parseColor(reservation.giftCard.color)
    int androidGraphicsColorRoundedImageView = (dirtyFlags & 0x10L) != 0 ? Color.parseColor(reservationGiftCardColor) : 0;
    // parseColor is called only under 0x10, when the color string is non-null, and a string it
    // cannot parse throws IllegalArgumentException out of the pass. The branches here and below
    // reset the result to 0 unless the reservation, gift card and color all exist.
    if((dirtyFlags & 0x40L) != 0) {
            if(reservationGiftCardColorNull) {
                    androidGraphicsColorRoundedImageView = 0;
            }
    }
    else {
            androidGraphicsColorRoundedImageView = 0;
    }
    if((dirtyFlags & 0x3L) != 0) {
            if(reservationNull) {
                    androidGraphicsColorRoundedImageView = 0;
            }
    }
    else {
            androidGraphicsColorRoundedImageView = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, reservationState);
        // A color of 0 becomes a transparent ColorDrawable, so the swatch disappears instead of
        // showing black.
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.colorImage, android.databinding.adapters.Converters.convertColorToDrawable(androidGraphicsColorRoundedImageView));
        android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, giftCardValueTextValue);
        // Called on each 0x1 or 0x2 pass, with a null URL when there is no reservation or no
        // provider.
        ImageLoader.loadImage(this.providerImage, reservationProviderImageUrl);
    }
  }
  public static CardOwnedRewardListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view without exactly this layout tag is rejected with a RuntimeException before any cast.
    if (!"layout/card_owned_reward_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new CardOwnedRewardListBinding(bindingComponent, view);
  }
}
