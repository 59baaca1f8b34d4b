/*
 * Binds a DrawerItem to a drawer menu row: its title text, plus a badge text that shows the count
 * and is hidden when the count is not positive. Unlike the other bindings here, it registers a
 * listener on the item. Property-change notifications from the item flow through onFieldChange and
 * onChangeItem, which raise dirty bits without a new setItem call. executeBindings then uses those
 * bits to decide which of the two text views to refresh.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.presentation.main.DrawerFragment.DrawerItem;

public class ListItemDrawerBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private DrawerItem mItem;
    /**
     * Bit 1 means the item was replaced or all its properties changed, bit 2 means only badgeCount
     * changed, and bit 4 means a full rebind. Mask 5 drives the title and mask 7 drives the badge.
     */
    private long mDirtyFlags;

    public ListItemDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which setItem uses for the item at index 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 on its own marks a full rebind, and both masks 5 and 7 include it.
            this.mDirtyFlags = 4L;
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
            case BR.item:
                setItem((DrawerItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(DrawerItem item) {
        // Moves the listener in slot 0 from the previous item to this one, so a row no longer
        // hears changes from an item it has stopped showing.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Slot 0 is the item registered in setItem; events for any other slot are ignored.
                return onChangeItem((DrawerItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(DrawerItem object, int fieldId) {
        switch(fieldId) {
            // A notification covering all properties is treated like a new item, so both the title
            // and the badge are refreshed.
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            // A badgeCount-only change sets bit 2, which mask 5 excludes, so only the badge is
            // rewritten. For example, flags of 2 give 2 & 5 = 0 and 2 & 7 = 2.
            case BR.badgeCount:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            // Any other property returns false, so no rebind is requested for it.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String itemTitle = null;
        DrawerItem item = this.mItem;
        String javaLangStringIntItemGetBadgeCount = null;
        int itemGetBadgeCount5 = 0;
        boolean itemGetBadgeCountGtl2 = false;
        int mboundView2Android = 0;
        if ((dirtyFlags & 7) != 0) {
            // The title is read only when bit 1 or bit 4 is set. On a badge-only pass it stays
            // null, but the title view is not written on that pass.
            if ((dirtyFlags & 5) != 0 && item != null) {
                itemTitle = item.title;
            }
            if (item != null) {
                itemGetBadgeCount5 = item.getBadgeCount();
            }
            // A null item leaves the count at 0, which is shown as "0" and hidden.
            javaLangStringIntItemGetBadgeCount = String.valueOf(itemGetBadgeCount5);
            // For example, a count of 3 gives the text "3" and VISIBLE, while a count of 0 or
            // below gives GONE, so the hidden badge leaves no gap.
            itemGetBadgeCountGtl2 = itemGetBadgeCount5 > 0;
            if ((dirtyFlags & 7) != 0) {
                if (itemGetBadgeCountGtl2) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            mboundView2Android = itemGetBadgeCountGtl2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, javaLangStringIntItemGetBadgeCount);
            this.mboundView2.setVisibility(mboundView2Android);
        }
    }

    public static ListItemDrawerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this row layout's tag throws a RuntimeException.
        if ("layout/list_item_drawer_0".equals(view.getTag())) {
            return new ListItemDrawerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
