/*
 * Binds a layout whose root RelativeLayout includes the toolbar layout as a nested ToolbarBinding
 * and exposes a WebView. It has no variables of its own; its work is forwarding to the nested
 * binding. invalidateAll and hasPendingBindings also cover the toolbar binding. A whole-object
 * change reported by the toolbar sets bit 0x1. executeBindings clears the flags and runs the
 * toolbar binding's pending work.
 */
package com.rentelio.pocketflip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.rentelio.pocketflip.BR;

public class ActivityWebviewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three slots; the root at index 0 includes the toolbar layout, whose binding
        // is placed at index 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar"},
                new int[]{1},
                new int[]{com.rentelio.pocketflip.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.webView, 2);
    }
    // views
    public final ToolbarBinding toolbar;
    public final WebView webView;
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, the nested toolbar binding, which arrives as
        // field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[1];
        // Registers this binding as the toolbar binding's container, so the toolbar's changes are
        // reported to this one.
        setContainedBinding(this.toolbar);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full rebind also refreshes the toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the nested toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding registered by setContainedBinding.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks 0x1; any other field id returns false and marks
            // nothing.
            case BR._all: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's own pending work as part of this pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityWebviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so bind throws.
        if (!"layout/acitivty_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
}
