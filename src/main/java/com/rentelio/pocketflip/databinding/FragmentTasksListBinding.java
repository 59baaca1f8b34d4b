/*
 * Exposes the task list screen's views: a SwipeRefreshLayout root holding a RecyclerView and an
 * empty-state LinearLayout. The views are resolved once in the constructor. There is no variable
 * and no bound value, so executeBindings only clears the dirty bit. Filling the list and toggling
 * the placeholder happen outside this class.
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

public class FragmentTasksListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout emptyPlaceholder;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 come from these ids, and the root in slot 0 is matched by its layout tag.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.emptyPlaceholder, 2);
    }

    public FragmentTasksListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots are filled in one walk of the view tree.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyPlaceholder = (LinearLayout) bindings[2];
        this.list = (RecyclerView) bindings[1];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        // The root is the only view found by its tag, so only its tag is cleared.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The single dirty bit, raised only to force the first pass.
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
            // There are no variables to set, so every id returns false.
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
        // The pass has nothing to write; clearing the bit makes hasPendingBindings return false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentTasksListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Roots with any other tag, null included, fail with a RuntimeException.
        if ("layout/fragment_tasks_list_0".equals(view.getTag())) {
            return new FragmentTasksListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
