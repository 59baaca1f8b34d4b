/*
 * Binds the rewards list footer: the item's text is parsed as HTML and shown styled in the single
 * description view. setItem marks 0x1 and schedules a rebind, and invalidateAll uses 0x2. On
 * either bit, executeBindings reads item.text and sets 0x4 when the text is present or 0x8 when it
 * is null. Html.fromHtml is called only in the first case.
 */
package com.rentelio.pocketflip.databinding;

import com.rentelio.pocketflip.BR;

public class ListItemRewardsListFooterBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.TextView description;
    // variables
    private com.rentelio.pocketflip.presentation.rewards.list.RewardsFooterItem mItem;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ListItemRewardsListFooterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root itself is the description text view, at index 0.
        this.description = (android.widget.TextView) bindings[0];
        this.description.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.item :
                setItem((com.rentelio.pocketflip.presentation.rewards.list.RewardsFooterItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.rentelio.pocketflip.presentation.rewards.list.RewardsFooterItem item) {
        // The item is stored before 0x1 is set under the lock, so the scheduled pass reads the new
        // item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps a setter called mid-pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rentelio.pocketflip.presentation.rewards.list.RewardsFooterItem item = mItem;
        java.lang.String itemText = null;
        boolean itemTextBooleanNull = false;
        android.text.Spanned itemTextHtmlFromHtml = null;
        android.text.Spanned itemTextBooleanNullItemTextHtmlFromHtml = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item is treated like null text: itemText stays null, 0x8 is set, and the
                // description receives null.
                if(item == null) {
                } else {
                                // read item.text
                        itemText = item.text;
                }
                // read (item.text) == (null)
                itemTextBooleanNull = (itemText) == (null);
            // 0x4 and 0x8 select which branch of the conditional expression is evaluated
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemTextBooleanNull) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // For example, the text "<b>50</b> credits" becomes a Spanned reading "50 credits" with
        // "50" in bold.
        if ((dirtyFlags & 0x4L) != 0) {
                // read Html.fromHtml(item.text)
                itemTextHtmlFromHtml = android.text.Html.fromHtml(itemText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read (item.text) == (null) ? null : Html.fromHtml(item.text)
                itemTextBooleanNullItemTextHtmlFromHtml = itemTextBooleanNull ? null : itemTextHtmlFromHtml;
        }
        // Written on every item change or full refresh, even when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemTextBooleanNullItemTextHtmlFromHtml);
        }
    }
    public static ListItemRewardsListFooterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/list_item_rewards_list_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRewardsListFooterBinding(bindingComponent, view);
    }
}
