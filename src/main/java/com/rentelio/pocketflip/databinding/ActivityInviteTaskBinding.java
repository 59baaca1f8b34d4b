/*
 * Binds the invite-task screen's views to a Device and a Preferences object. The constructor finds
 * the views by index. setDevice and setInvite store their value and set a dirty bit.
 * executeBindings later writes the invite code, the summary and the reward description into
 * TextViews. Dirty bits are read and cleared under the object's lock, so each pass recomputes only
 * the views whose inputs changed. Views mapped through sViewsWithIds are only exposed as fields
 * and never written here.
 */
package com.rentelio.pocketflip.databinding;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.Device;

public class ActivityInviteTaskBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array: views found by id land at indexes 4 to 12,
     * while slots 0 to 3 hold the root and the three bound TextViews.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.background, 4);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.scrollView, 5);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.copyCode, 6);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.linkLabel, 7);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.copyShareLink, 8);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.toolbarShadow, 9);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.toolbar, 10);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.title, 11);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.goToButton, 12);
    }
    // views
    public final View background;
    public final TextView copyCodeText;
    public final TextView copyShareLinkText;
    public final TextView descriptionText;
    public final TextView inviteCodeText;
    public final Button goToButton;
    public final TextView linkLabel;
    private final RelativeLayout mboundView0;
    public final NestedScrollView scrollView;
    public final TextView summaryText;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final View toolbarShadow;
    // variables
    private Device mDevice;
    private Preferences mInvite;
    /**
     * Bit 0x1 marks the device, 0x2 the invite and 0x4 a full invalidate. Starting at -1 sets
     * every bit, so hasPendingBindings reports true until the constructor's invalidateAll replaces
     * the value.
     */
    private long mDirtyFlags = -1L;

    public ActivityInviteTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Requests 13 slots, which must cover the highest index used, 12: slot 0 is the root,
        // slots 1 to 3 are description, invite code and summary, and the rest come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.background = (View) bindings[4];
        this.copyCodeText = (TextView) bindings[6];
        this.copyShareLinkText = (TextView) bindings[8];
        this.descriptionText = (TextView) bindings[1];
        // Bound views carry a binding tag that was used to find them; it is cleared once the view
        // is mapped.
        this.descriptionText.setTag(null);
        this.inviteCodeText = (TextView) bindings[2];
        this.inviteCodeText.setTag(null);
        this.goToButton = (Button) bindings[12];
        this.linkLabel = (TextView) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView = (NestedScrollView) bindings[5];
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.toolbar = (Toolbar) bindings[10];
        this.toolbarShadow = (View) bindings[9];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind, so every bound view gets its text even if no variable is
        // ever set.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. executeBindings() tests 0x5 (device 0x1 plus 0x4) and 0x6 (invite
                // 0x2 plus 0x4), so a full invalidate refreshes every view.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; views are not updated inside this call.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids handled here, so a caller learns whether this layout
        // accepts the variable.
        switch(variableId) {
            case BR.device :
                setDevice((Device) variable);
                return true;
            case BR.invite :
                setInvite((Preferences) variable);
                return true;
        }
        return false;
    }

    /**
     * ORs in 0x1 rather than assigning, so a pending invite change stays marked; the 0x5 mask in
     * executeBindings then picks up the device.
     */
    public void setDevice(Device device) {
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    /**
     * ORs in 0x2 so a pending device change survives; only views under the 0x6 mask, the
     * description, are recomputed for it.
     */
    public void setInvite(Preferences invite) {
        this.mInvite = invite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        CharSequence commaDeviceMoneyVisibleCoupponDeviceMoneyDevicePointsGeneralSpacedJava = null;
        java.lang.CharSequence stringFormatDescriptionTextGetResourcesGetStringRInviteTas = null;
        java.lang.String deviceInviteCode = null;
        // Snapshot and clear happen under the lock, so a setter that runs during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rentelio.pocketflip.domain.entity.Device device = mDevice;
        com.rentelio.pocketflip.domain.common.Preferences invite = mInvite;

        // For example, after setDevice alone dirtyFlags is 0x1: 0x1 & 0x5 is non-zero, so the
        // invite code and summary are rebuilt, while 0x1 & 0x6 is zero and the description is left
        // as it was.
        if ((dirtyFlags & 0x5L) != 0) {




                // read device != null ? device.inviteCode() : null
                deviceInviteCode = ((device != null) ? (device.inviteCode()) : (null));

                // read DeviceTextFormatter.format(device)
                commaDeviceMoneyVisibleCoupponDeviceMoneyDevicePointsGeneralSpacedJava = com.rentelio.pocketflip.presentation.util.DeviceTextFormatter.format(device);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null invite leaves the reward at 0, so the description is still formatted,
                // with 0 in both places.
                int inviteReward = 0;
                if (invite != null) {
                    // read invite.getInvitePayout()
                    inviteReward = invite.getInvitePayout();
                }

                // the description text is HTML with the reward filled in twice
                String.format(this.descriptionText.getResources().getString(com.rentelio.pocketflip.R.string.invite_task_description), inviteReward, inviteReward);
                // The reward is passed as both format arguments; with a payout of 50, both receive
                // 50 before Html.fromHtml turns the markup into styled text.
                String inviteDescription = String.format(this.descriptionText.getResources().getString(com.rentelio.pocketflip.R.string.invite_task_description), inviteReward, inviteReward);
                Html.fromHtml(inviteDescription);
                stringFormatDescriptionTextGetResourcesGetStringRInviteTas = Html.fromHtml(inviteDescription);
        }
        // Text is set only after every value is computed, so each view reads the values taken from
        // one snapshot of the variables.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, stringFormatDescriptionTextGetResourcesGetStringRInviteTas);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both the invite code and the summary depend only on the device, so they share the
            // 0x5 test.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeText, deviceInviteCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, commaDeviceMoneyVisibleCoupponDeviceMoneyDevicePointsGeneralSpacedJava);
        }
    }
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): invite
    flag mapping end*/
    public static ActivityInviteTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so bind throws.
        if (!"layout/activity_invite_task_0".equals(view.getTag())) {
            // The message includes the tag actually found, which tells which layout was passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInviteTaskBinding(bindingComponent, view);
    }
}
