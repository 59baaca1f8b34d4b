/*
 * Holds the rewards-list header row: a LinearLayout root and a start-earning Button found by id. A
 * RewardsHeaderItem can be passed through setVariable or setReward. executeBindings writes nothing
 * to the views; it only takes and clears the dirty flags under the object's lock. The button is
 * exposed as a field for callers to wire up.
 */
package com.rentelio.pocketflip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsHeaderItem;

public class ListItemRewardsListHeaderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.startEarningBtn, 1);
    }
    // views
    public final Button startEarningButton;
    private final LinearLayout mboundView0;
    // variables
    private RewardsHeaderItem mReward;
    /**
     * Set to 0x2 by invalidateAll; the initial -1 keeps hasPendingBindings true until the
     * constructor replaces it.
     */
    private long mDirtyFlags = -1L;

    public ListItemRewardsListHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 the button found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startEarningButton = (Button) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // The item id is routed to setReward; any other id returns false.
            case BR.item :
                setReward((RewardsHeaderItem) variable);
                return true;
        }
        return false;
    }

    public void setReward(RewardsHeaderItem reward) {
        // Only stores the item: no dirty bit is set, no rebind is requested, and executeBindings
        // reads no field of it.
        this.mReward = reward;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static ListItemRewardsListHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so bind throws.
        if (!"layout/list_item_rewards_list_header_0".equals(view.getTag())) {
            // The message includes the tag actually found, which tells which layout was passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRewardsListHeaderBinding(bindingComponent, view);
    }
}
