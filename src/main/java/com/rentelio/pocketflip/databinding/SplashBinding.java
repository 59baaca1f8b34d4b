/*
 * Binds the splash layout, which has no variables: it exposes the progress bar found by id and
 * keeps the root frame layout, and executeBindings only clears the dirty flags.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.rentelio.pocketflip.R;

public class SplashBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    private long mDirtyFlags = -1L;
    private final FrameLayout frameLayout;
    public final ProgressBar progressBar;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, because nothing is observed and onFieldChange has no cases.
        super(bindingComponent, root, 0);

        // Two slots: 0 is the tagged root FrameLayout and 1 is the progress bar found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, so every id returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole bind; after it, hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static SplashBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, throws.
        if (!"layout/activity_splash_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SplashBinding(bindingComponent, root);
    }
}
