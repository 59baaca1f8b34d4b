/*
 * Binds the reward-details header: an included gift-card row (ListItemGiftCardBinding), an invite
 * button, a no-codes icon and label, and a discount-code area exposed by id. Three variables feed
 * it: the gift card sets bit 0x2, the device 0x4 and the provider 0x8, while 0x10 marks a full
 * invalidate. executeBindings sets the invite button's visibility from device.invited(). It shows
 * the no-codes views only for a non-null card with zero codes and forwards the gift card and
 * provider into the nested binding. It ends by running the nested binding's own pending work.
 */
package com.rentelio.pocketflip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;

public class RewardDetailsHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight slots; the root at index 0 includes the gift-card layout, whose
        // binding is placed at index 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"list_item_gift_card"},
                new int[]{4},
                new int[]{com.rentelio.pocketflip.R.layout.list_item_gift_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.applyDiscountContainer, 5);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.discountCode, 6);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.applyDiscountCodeButton, 7);
    }
    // views
    public final Button applyDiscountCodeButton;
    public final LinearLayout applyDiscountContainer;
    public final Button inviteButton;
    public final EditText discountCodeInput;
    public final ListItemGiftCardBinding listItemGiftCard;
    public final RelativeLayout rootLayout;
    public final ImageView noCodesIcon;
    public final TextView noCodesLabel;
    /**
     * Bits: 0x1 nested binding changed, 0x2 gift card, 0x4 device, 0x8 provider, 0x10 full
     * invalidate; 0x20 and up are used only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    // complex variables
    private GiftCard mGiftCard;
    private Device mDevice;
    private Provider mProvider;

    public RewardDetailsHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, the nested gift-card binding, which arrives as
        // field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 no-codes icon, 2 no-codes label, 3 invite button, 4 nested binding, and
        // 5 to 7 found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.applyDiscountCodeButton = (Button) bindings[7];
        this.applyDiscountContainer = (LinearLayout) bindings[5];
        this.inviteButton = (Button) bindings[3];
        this.inviteButton.setTag(null);
        this.discountCodeInput = (EditText) bindings[6];
        this.listItemGiftCard = (ListItemGiftCardBinding) bindings[4];
        // Registers this binding as the gift-card binding's container, so the nested binding's
        // changes are reported to this one.
        setContainedBinding(this.listItemGiftCard);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noCodesIcon = (ImageView) bindings[1];
        this.noCodesIcon.setTag(null);
        this.noCodesLabel = (TextView) bindings[2];
        this.noCodesLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit. Every mask in executeBindings() (0x12, 0x14, 0x18) contains it, so
                // all views are recomputed. The nested gift card binding is invalidated too.
                mDirtyFlags = 0x10L;
        }
        this.listItemGiftCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the nested gift-card binding also counts as pending here.
        if (listItemGiftCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each of the three ids is routed to its own setter; any other id returns false.
        switch(variableId) {
            case BR.giftCard :
                setGiftCard((GiftCard) variable);
                return true;
            case BR.device :
                setDevice((Device) variable);
                return true;
            case BR.provider :
                setProvider((Provider) variable);
                return true;
        }
        return false;
    }

    public void setGiftCard(GiftCard giftCard) {
        // Bit 0x2 falls under the 0x12 masks, so the no-codes views and the nested card are
        // recomputed.
        this.mGiftCard = giftCard;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.giftCard);
        super.requestRebind();
    }

    public void setDevice(Device device) {
        // Bit 0x4 falls only under the 0x14 mask, which covers the invite button alone.
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    public void setProvider(Provider provider) {
        // Bit 0x8 falls only under the 0x18 mask, which forwards the provider to the nested
        // binding.
        this.mProvider = provider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the gift-card binding registered by setContainedBinding.
                return onChangeListItemGiftCard((ListItemGiftCardBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1. That bit is in none of the masks tested in executeBindings(), so on its own it
     * recomputes none of these views.
     */
    private boolean onChangeListItemGiftCard(ListItemGiftCardBinding listItemGiftCard, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int inviteButtonVISIBLEInviteButtonGONE = 0;
        boolean deviceInvited = false;
        int giftCardNoCodesVISIBLENoCodesGONE = 0;
        boolean giftCardCodesCountDisplay = false;
        boolean giftCardNull = false;
        int noCodesIconVISIBLENoCodesGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter that runs during the pass marks the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.rentelio.pocketflip.domain.entity.GiftCard giftCard = mGiftCard;
        com.rentelio.pocketflip.domain.entity.Device device = mDevice;
        com.rentelio.pocketflip.domain.entity.Provider provider = mProvider;

        if ((dirtyFlags & 0x12L) != 0) {
                if(giftCard == null) {
                    // read giftCard == null
                    giftCardNull = true;
                }
                // 0x200 is set on the local copy only for a non-null card and enables the
                // codesCount step below; a null card sets 0x400 instead, and that step is skipped.
                if((dirtyFlags & 0x12L) != 0) {
                    if(giftCardNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {

                // A null device leaves invited false, so the invite button ends up VISIBLE.
                if(device != null) {
                    // read device.invited()
                    deviceInvited = device.invited();
                }
                // Like the gift-card bits, 0x40 and 0x20 go into the local copy only and record
                // which side of the invited test was taken.
                if((dirtyFlags & 0x14L) != 0) {
                    if(deviceInvited) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read device.invited() ? View.GONE : View.VISIBLE
                inviteButtonVISIBLEInviteButtonGONE = ((deviceInvited) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // This step runs only when the gift card is non-null, so giftCard.codesCount() is called
        // only on a real card.
        if ((dirtyFlags & 0x200L) != 0) {

                // read giftCard.codesCount()
                giftCardCodesCountDisplay = ((giftCard != null) ? (giftCard.codesCount()) : (0)) == (0);
                if((dirtyFlags & 0x200L) != 0) {
                    if(giftCardCodesCountDisplay) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read giftCard.codesCount() == 0 ? View.VISIBLE : View.GONE
                giftCardNoCodesVISIBLENoCodesGONE = ((giftCardCodesCountDisplay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Trace for setGiftCard(null): flags are 0x2, so giftCardNull is true, 0x200 is never set,
        // and both no-codes views become GONE; a card with 0 codes gives VISIBLE.
        if((dirtyFlags & 0x12L) != 0) {
            // read giftCard == null ? View.GONE : giftCard.codesCount() == 0 ? View.VISIBLE : View.GONE
            noCodesIconVISIBLENoCodesGONE = ((giftCardNull) ? (android.view.View.GONE) : (giftCardNoCodesVISIBLENoCodesGONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.inviteButton.setVisibility(inviteButtonVISIBLEInviteButtonGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The nested binding receives the card as-is, null included, and schedules its own
            // update.
            this.listItemGiftCard.setGiftCard(giftCard);
            this.noCodesIcon.setVisibility(noCodesIconVISIBLENoCodesGONE);
            // The icon and the label always share one visibility value.
            this.noCodesLabel.setVisibility(noCodesIconVISIBLENoCodesGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.listItemGiftCard.setProvider(provider);
        }
        // Runs after the new card and provider are handed over, so the nested row shows them in
        // this same pass.
        executeBindingsOn(listItemGiftCard);
    }
    /* flag mapping
        flag 0 (0x1L): listItemGiftCard
        flag 1 (0x2L): giftCard
        flag 2 (0x4L): device
        flag 3 (0x8L): provider
        flag 4 (0x10L): null
    flag mapping end*/
    public static RewardDetailsHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so bind throws.
        if (!"layout/reward_details_header_0".equals(view.getTag())) {
            // The message includes the tag actually found, which tells which layout was passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RewardDetailsHeaderBinding(bindingComponent, view);
    }
}
