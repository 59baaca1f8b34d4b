/*
 * Binds a Reservation to the owned-reward details screen and passes the same reservation into the
 * included card layout's binding. Setting the reservation or invalidating sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, derives
 * display strings from the reservation, its provider and its gift card, writes them to the views,
 * and then runs the nested card binding. Changes inside the nested binding only mark a bit that
 * reruns that binding, not the text updates here. bind creates instances and rejects a root whose
 * tag is not this layout's.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.GiftCard;
import com.rentelio.pocketflip.domain.entity.Provider;
import com.rentelio.pocketflip.domain.entity.Reservation;
import com.rentelio.pocketflip.presentation.util.DeviceTextFormatter;
import com.rentelio.pocketflip.presentation.widget.DiagonalImageView;

public class OwnedRewardDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen binding slots: 0 to 7 are tagged views, 8 is the included card layout placed
        // inside the view at index 1, and 9 to 16 are views found by id only.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[] {"card_owned_reward_details"}, new int[] {8}, new int[] {R.layout.card_owned_reward_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.backgroundImage, 11);
        sViewsWithIds.put(R.id.cardCodeLabel, 12);
        sViewsWithIds.put(R.id.copyCode, 13);
        sViewsWithIds.put(R.id.purchasedAtContainer, 14);
        sViewsWithIds.put(R.id.toolbarShadow, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
    }

    /**
     * Bit 0x1 marks a change in the included card binding, 0x2 a new reservation and 0x4 a full
     * invalidation; the initial -1 sets every bit until the constructor's invalidateAll replaces
     * it with 4.
     */
    private long mDirtyFlags = -1L;
    public final View background;
    public final DiagonalImageView backgroundImage;
    public final TextView cardCode;
    public final TextView cardCodeLabel;
    public final CardOwnedRewardDetailsBinding cardOwnedRewardDetails;
    public final TextView cardTitle;
    public final TextView cardTitleLabel;
    public final TextView copyCode;
    public final Button goToButton;
    public final RelativeLayout instructionsContainer;
    public final TextView purchasedAt;
    public final RelativeLayout purchasedAtContainer;
    private Reservation reservation;
    private final RelativeLayout rootContainer;
    public final TextView redemptionInstructions;
    public final NestedScrollView scrollView;
    public final Toolbar toolbar;
    public final View toolbarShadow;

    public OwnedRewardDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, used as local field 0 for the included card
        // binding in onFieldChange.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.background = (View) bindings[9];
        this.backgroundImage = (DiagonalImageView) bindings[11];
        this.cardCode = (TextView) bindings[2];
        // Views found through binding tags have the tag cleared after lookup; views found by id
        // only, such as cardCodeLabel, are not touched.
        this.cardCode.setTag(null);
        this.cardCodeLabel = (TextView) bindings[12];
        this.cardTitle = (TextView) bindings[5];
        this.cardTitle.setTag(null);
        this.copyCode = (TextView) bindings[13];
        this.redemptionInstructions = (TextView) bindings[4];
        this.redemptionInstructions.setTag(null);
        this.cardOwnedRewardDetails = (CardOwnedRewardDetailsBinding) bindings[8];
        // Registers the included card binding as a child so that its change notifications arrive
        // at onFieldChange.
        setContainedBinding(this.cardOwnedRewardDetails);
        this.goToButton = (Button) bindings[7];
        this.goToButton.setTag(null);
        this.instructionsContainer = (RelativeLayout) bindings[1];
        this.instructionsContainer.setTag(null);
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.purchasedAt = (TextView) bindings[3];
        this.purchasedAt.setTag(null);
        this.purchasedAtContainer = (RelativeLayout) bindings[14];
        this.scrollView = (NestedScrollView) bindings[10];
        this.cardTitleLabel = (TextView) bindings[6];
        this.cardTitleLabel.setTag(null);
        this.toolbar = (Toolbar) bindings[16];
        this.toolbarShadow = (View) bindings[15];
        setRootTag(root);
        // Schedules the first bind with every reservation-dependent view marked dirty.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 4 alone passes the 0x6 test in executeBindings, so
                // every view is rewritten, and the nested binding is invalidated too so it redraws
                // in the same pass.
                mDirtyFlags = 4;
        }
        this.cardOwnedRewardDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts as pending here.
        if (this.cardOwnedRewardDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case BR.reservation :
                setReservation((com.rentelio.pocketflip.domain.entity.Reservation) variable);
                return true;
        }
        // Unknown variable ids return false so the caller can tell that nothing was set.
        return false;
    }

    public void setReservation(Reservation reservation) {
        // The field is written before the lock and only the flag update is synchronized;
        // executeBindings reads the field after it takes the flags.
        this.reservation = reservation;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.reservation);
        super.requestRebind();
    }
    public Reservation getReservation() {
        return reservation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included card binding registered in the constructor.
                return onChangeCardOwnedRewardDetails((com.rentelio.pocketflip.databinding.CardOwnedRewardDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardOwnedRewardDetails(CardOwnedRewardDetailsBinding cardOwnedRewardDetails, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Sets only 0x1, which falls outside the 0x6 mask in executeBindings, so a
                    // change inside the card reruns only the card's own bindings through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass re-marks
            // its bit for the next rebind and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence instructionsText = null;
        String goToBtnTitle = null;
        Reservation reservation = this.reservation;
        GiftCard giftCard = null;
        String reservationCode = null;
        long reservedAt = 0;
        String purchasedAtText;
        String cardTitleText;
        // Entered when 0x2 (new reservation) or 0x4 (full invalidation) is set. With a null
        // reservation, the code, card title and provider stay null and reservedAt stays 0, and
        // that 0 is still passed to formatDate.
        if ((dirtyFlags & 0x6L) != 0) {
            Provider provider;
            if (reservation != null) {
                provider = reservation.provider();
                giftCard = reservation.giftCard();
                reservationCode = reservation.code();
                reservedAt = reservation.reservedAt();
            } else {
                provider = null;
            }
            String instructions;
            String providerTitle;
            if (provider != null) {
                instructions = provider.redemptionInstructions();
                providerTitle = provider.title();
            } else {
                providerTitle = null;
                instructions = null;
            }
            cardTitleText = giftCard != null ? giftCard.title() : null;
            purchasedAtText = DeviceTextFormatter.formatDate(getRoot().getContext(), reservedAt);
            instructionsText = DeviceTextFormatter.toStyledText(instructions);
            // The provider title fills the go-to button's string resource; it is null when there
            // is no reservation or no provider.
            goToBtnTitle = String.format(goToButton.getResources().getString(R.string.owned_reward_go_to_button), providerTitle);
        } else {
            purchasedAtText = null;
            cardTitleText = null;
            reservationCode = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.cardCode, reservationCode);
            TextViewBindingAdapter.setText(this.cardTitle, cardTitleText);
            TextViewBindingAdapter.setText(this.redemptionInstructions, instructionsText);
            // The included card receives the same reservation, which may be null, so both layouts
            // show one reservation.
            this.cardOwnedRewardDetails.setReservation(reservation);
            TextViewBindingAdapter.setText(this.goToButton, goToBtnTitle);
            TextViewBindingAdapter.setText(this.purchasedAt, purchasedAtText);
            // The gift card title goes to both cardTitle and cardTitleLabel.
            TextViewBindingAdapter.setText(this.cardTitleLabel, cardTitleText);
        }
        // Runs on every pass so the card's own pending changes, including those flagged only by
        // 0x1, are applied.
        executeBindingsOn(this.cardOwnedRewardDetails);
    }
    public static OwnedRewardDetailsBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including null, throws
        // before construction.
        if (!"layout/activity_owned_reward_details_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new OwnedRewardDetailsBinding(bindingComponent, root);
    }
}
