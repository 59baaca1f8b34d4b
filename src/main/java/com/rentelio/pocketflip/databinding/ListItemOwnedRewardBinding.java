/*
 * Binds an owned reward row that embeds a card_owned_reward_list layout as a child binding. The
 * view model's reservation feeds the info text (built from the gift card's credits and reserved
 * time), the title (the gift card's title) and the child via setReservation. Flags are 0x1 for a
 * change reported by the child, 0x2 for a new view model and 0x4 for a full refresh. invalidateAll
 * and hasPendingBindings also reach into the child, and every pass ends by running the child's
 * pending bindings.
 */
package com.rentelio.pocketflip.databinding;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;

public class ListItemOwnedRewardBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots. The included layout sits inside the root at index 0, and its binding is
        // stored at index 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"card_owned_reward_list"},
            new int[] {3}, new int[] { R.layout.card_owned_reward_list});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.TextView reservedInfo;
    /**
     * Child binding for the included card layout. It is registered as a contained binding, so its
     * changes arrive through onFieldChange.
     */
    public final com.rentelio.pocketflip.databinding.CardOwnedRewardListBinding cardOwnedRewardList;
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView title;
    // variables
    private com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardItem mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ListItemOwnedRewardBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 tells the base class there is one observed local field, the child binding, with
        // local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardOwnedRewardList = (com.rentelio.pocketflip.databinding.CardOwnedRewardListBinding) bindings[3];
        // Registers the child as local field 0, which onFieldChange below handles.
        setContainedBinding(this.cardOwnedRewardList);
        this.reservedInfo = (android.widget.TextView) bindings[2];
        this.reservedInfo.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh rebinds both layouts.
        cardOwnedRewardList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row still counts as pending while its child has work, even when this row's flags are
        // clear.
        if (cardOwnedRewardList.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setViewModel((com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardItem viewModel) {
        // The model is stored before 0x2 is set under the lock, so the scheduled pass reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the child binding, and no other fields are observed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.rentelio.pocketflip.databinding.CardOwnedRewardListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets 0x1 and returns true; any other field id is
     * ignored. Because 0x1 is outside the 0x6 mask, such a pass only runs the child's bindings.
     */
    private boolean onChangeIncludedBinding(com.rentelio.pocketflip.databinding.CardOwnedRewardListBinding included_binding, int fieldId) {
        switch (fieldId) {
            case com.rentelio.pocketflip.BR._all: {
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
        // Taking and zeroing the flags together keeps a setter or child change arriving mid-pass
        // from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rentelio.pocketflip.presentation.rewards.owned.OwnedRewardItem viewModel = mViewModel;
        com.rentelio.pocketflip.domain.entity.Reservation viewModelReservation = null;
        com.rentelio.pocketflip.domain.entity.GiftCard viewModelReservationGiftCard = null;
        java.lang.String viewModelReservationGiftCardTitle = null;
        java.lang.String viewModelReservationFormat = null;
        long viewModelReservationReservedAt = 0;
        int viewModelReservationGiftCardCredits = 0;

        // For example, with no reservation, credits and reservedAt stay 0, so the info text is
        // DeviceTextFormatter's output for 0 and 0. In that case the title is null and null is
        // passed to the child.
        if ((dirtyFlags & 0x6L) != 0) {

                if(viewModel == null) {
                } else {
                                // read viewModel.reservation
                        viewModelReservation = viewModel.reservation;
                }
                if(viewModelReservation == null) {
                } else {
                                // read reservation.reservedAt()
                        viewModelReservationReservedAt = viewModelReservation.reservedAt();
                                // read reservation.giftCard()
                        viewModelReservationGiftCard = viewModelReservation.giftCard();
                }
                if(viewModelReservationGiftCard == null) {
                } else {
                                // read giftCard.title()
                        viewModelReservationGiftCardTitle = viewModelReservationGiftCard.title();
                                // read giftCard.credits()
                        viewModelReservationGiftCardCredits = viewModelReservationGiftCard.credits();
                }
                // read DeviceTextFormatter.format(view.getContext(), reservation.giftCard().credits(), reservation.reservedAt())
                viewModelReservationFormat = com.rentelio.pocketflip.presentation.util.DeviceTextFormatter.format(getRoot().getContext(), viewModelReservationGiftCardCredits, viewModelReservationReservedAt);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reservedInfo, viewModelReservationFormat);
            // The reservation is handed to the child before executeBindingsOn, so the child's pass
            // later in this same call uses it.
            this.cardOwnedRewardList.setReservation(viewModelReservation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelReservationGiftCardTitle);
        }
        // Runs on every pass, including one triggered only by 0x1 from the child.
        executeBindingsOn(this.cardOwnedRewardList);
    }
    public static ListItemOwnedRewardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/list_item_owned_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemOwnedRewardBinding(bindingComponent, view);
    }
}
