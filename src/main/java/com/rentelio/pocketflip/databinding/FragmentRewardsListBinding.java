/*
 * Binds a RewardsListModel to the rewards list screen, where the only bound value is the
 * visibility of a no-results text view. setViewModel stores the model and raises dirty bit 1, and
 * invalidateAll raises bit 2. Either bit makes executeBindings read isShowNoResults and show or
 * hide that text. The list, the background image and the swipe layout are exposed for the caller
 * to fill and drive.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.presentation.rewards.list.RewardsListModel;

public class FragmentRewardsListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView backgroundImage;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * The no-results text in slot 1; its visibility is the only value this binding writes.
     */
    private final TextView mboundView1;
    private RewardsListModel mViewModel;
    /**
     * Bit 1 means the view model was replaced and bit 2 means a full rebind; mask 3 tests both.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    public FragmentRewardsListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root in slot 0, the no-results text in slot 1, and the id-mapped
        // background image and list in slots 2 and 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backgroundImage = (ImageView) bindings[2];
        this.list = (RecyclerView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefresh = (SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 on its own stands for a full rebind.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        switch(variableId) {
            case BR.viewModel:
                // The cast throws ClassCastException if the viewModel id arrives with an object of
                // another type.
                setViewModel((RewardsListModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(RewardsListModel viewModel) {
        // Only the reference is stored, and no listener is registered on the model. Later changes
        // inside it reach the view only after another setViewModel or invalidateAll.
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock keeps a concurrent setViewModel from being lost;
            // it simply schedules another pass.
            this.mDirtyFlags = 0L;
        }
        RewardsListModel viewModel = this.mViewModel;
        boolean viewModelShowNoResults = false;
        int mboundView1Android = 0;
        if ((dirtyFlags & 3) != 0) {
            // A null view model counts as false, so the text stays hidden until a model is set.
            viewModelShowNoResults = DynamicUtil.safeUnbox(viewModel != null ? viewModel.isShowNoResults() : false);
            if ((dirtyFlags & 3) != 0) {
                if (viewModelShowNoResults) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // true gives VISIBLE and false gives GONE, so the hidden text takes up no space in the
            // layout.
            mboundView1Android = viewModelShowNoResults ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setVisibility(mboundView1Android);
        }
    }

    public static FragmentRewardsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binds only to a root carrying this layout's tag; otherwise it throws a RuntimeException
        // that names the tag found.
        if ("layout/fragment_rewards_list_0".equals(view.getTag())) {
            return new FragmentRewardsListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
