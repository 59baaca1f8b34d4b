/*
 * Holds the RecyclerView for a featured gift card strip and accepts a view model under the BR.item
 * id, but binds no expression to any view. The view model is stored without marking anything
 * dirty. executeBindings only takes and clears the flags, so the single pass scheduled by the
 * constructor just turns hasPendingBindings false. Callers work with rewardsList directly.
 */
package com.rentelio.pocketflip.databinding;

import com.rentelio.pocketflip.BR;

public class ListItemGiftCardFeaturedListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.RecyclerView rewardsList;
    // variables
    private com.rentelio.pocketflip.presentation.rewards.list.FeaturedGiftCardListItem mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ListItemGiftCardFeaturedListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // One slot: the root RecyclerView at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rewardsList = (android.support.v7.widget.RecyclerView) bindings[0];
        this.rewardsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so one pass is scheduled; that pass changes no view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setViewModel((com.rentelio.pocketflip.presentation.rewards.list.FeaturedGiftCardListItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model without touching mDirtyFlags, notifying listeners or requesting a rebind,
     * so calling this alone schedules no pass.
     */
    public void setViewModel(com.rentelio.pocketflip.presentation.rewards.list.FeaturedGiftCardListItem viewModel) {
        this.mViewModel = viewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; no view reads a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ListItemGiftCardFeaturedListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/list_item_gift_card_featured_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemGiftCardFeaturedListBinding(bindingComponent, view);
    }
}
