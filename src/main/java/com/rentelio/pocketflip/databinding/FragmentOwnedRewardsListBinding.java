/*
 * Gives typed access to the owned-rewards screen: a SwipeRefreshLayout root wrapping a
 * RecyclerView and an empty-state placeholder. The constructor finds the views once and exposes
 * them as public fields. No data is bound, so the binding pass only clears its single dirty bit.
 * The caller decides whether the list or the placeholder is shown.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rentelio.pocketflip.R;

public class FragmentOwnedRewardsListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout emptyPlaceholder;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list and the placeholder are found by id into slots 1 and 2; the swipe layout is the
        // tagged root in slot 0.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.emptyPlaceholder, 2);
    }

    public FragmentOwnedRewardsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots in total: the root and the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyPlaceholder = (LinearLayout) bindings[2];
        this.list = (RecyclerView) bindings[1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // Only the root is matched by its tag, so it is the only view whose tag is cleared.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit whose only job is to force the first pass.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // This layout has no variables, so any id returns false.
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write, clearing the bit is the whole pass and ends the pending state
            // reported by hasPendingBindings.
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentOwnedRewardsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException instead of building a binding over
        // the wrong layout.
        if ("layout/fragment_owned_rewards_list_0".equals(view.getTag())) {
            return new FragmentOwnedRewardsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
