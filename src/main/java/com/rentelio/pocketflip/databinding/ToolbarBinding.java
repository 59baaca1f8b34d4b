package com.rentelio.pocketflip.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for the toolbar layout. It has no variables, so a pass only clears the flags.
 */
public class ToolbarBinding extends android.a.l  {

    private static final android.a.l.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title TextView is found by id at index 1. The root Toolbar is at index 0.
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.title, 1);
    }
    // views
    public final TextView titleText;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    public ToolbarBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 covers indices 0 and 1.
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        a(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        e();
    }
    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean a(int variableId, Object variable) {
        // No variable id is accepted; this always returns false.
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ToolbarBinding inflate(View view, android.a.d_2 bindingComponent) {
        // A null or different tag fails equals, so inflate throws.
        if (!"layout/toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarBinding(bindingComponent, view);
    }
}
