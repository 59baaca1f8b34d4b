/*
 * Gives typed references to the drawer fragment's views (app name label, version label, menu list
 * and two text links) without binding any data to them. The constructor resolves the views once
 * through mapBindings, using the id map for every child. setVariable accepts no variable, and
 * executeBindings only clears the single dirty bit, so callers must fill these views themselves.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.R;

public class FragmentDrawerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView appNameLabel;
    public final ListView list;
    public final TextView privacyPolicy;
    public final TextView termsOfUse;
    public final TextView versionLabel;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every child is found through this id map; the root at slot 0 is the only view matched by
        // its layout tag.
        sViewsWithIds.put(R.id.appNameLabel, 1);
        // The view with id R.id.version is exposed as versionLabel.
        sViewsWithIds.put(R.id.version, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.termsOfUse, 4);
        sViewsWithIds.put(R.id.privacyPolicy, 5);
    }

    public FragmentDrawerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root plus the five ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appNameLabel = (TextView) bindings[1];
        this.list = (ListView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyPolicy = (TextView) bindings[5];
        this.termsOfUse = (TextView) bindings[4];
        this.versionLabel = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The only dirty bit, because there is no variable that could set any other.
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
            default:
                // No variables are declared for this layout, so every id is refused with false.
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
        // Nothing is bound, so clearing the flags is the whole pass and makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    public static FragmentDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a different or null tag is rejected with a RuntimeException.
        if ("layout/fragment_drawer_0".equals(view.getTag())) {
            return new FragmentDrawerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
