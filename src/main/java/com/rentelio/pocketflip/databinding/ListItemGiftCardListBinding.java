/*
 * Binds a provider section from a GiftCardProviderItem. The title shows the provider's title,
 * while the nested cards RecyclerView is exposed for callers to fill. setItem marks 0x1 and
 * schedules a rebind, and invalidateAll uses 0x2. On either bit, executeBindings walks
 * item.provider.title() and writes the result into the title view, using null when item or
 * provider is null.
 */
package com.rentelio.pocketflip.databinding;

import com.rentelio.pocketflip.BR;

public class ListItemGiftCardListBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The cards list has no binding tag, so mapBindings finds it by the listCards id at index
        // 2. For that reason its tag is not cleared below.
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.listCards, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView cards;
    /**
     * Root layout at index 0; it is private and bound to nothing.
     */
    private final android.widget.LinearLayout container;
    public final android.widget.TextView title;
    // variables
    private com.rentelio.pocketflip.presentation.rewards.list.GiftCardProviderItem mItem;
    // dirty flag
    private  long mDirtyFlags = -1L;
    public ListItemGiftCardListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the title and the id-located cards list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cards = (android.support.v7.widget.RecyclerView) bindings[2];
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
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
                setItem((com.rentelio.pocketflip.presentation.rewards.list.GiftCardProviderItem) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(com.rentelio.pocketflip.presentation.rewards.list.GiftCardProviderItem item) {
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
        com.rentelio.pocketflip.presentation.rewards.list.GiftCardProviderItem item = mItem;
        com.rentelio.pocketflip.domain.entity.Provider itemProvider = null;
        java.lang.String itemProviderTitle = null;

        // 0x3 covers an item change or a full refresh. A null at any step of item.provider.title()
        // leaves the title null.
        if ((dirtyFlags & 0x3L) != 0) {

                if(item == null) {
                } else {
                                // read item.provider
                        itemProvider = item.provider;
                }
                if(itemProvider == null) {
                } else {
                                // read provider.title()
                        itemProviderTitle = itemProvider.title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemProviderTitle);
        }
    }
    public static ListItemGiftCardListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag, including null,
        // throws RuntimeException.
        if (!"layout/list_item_gift_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemGiftCardListBinding(bindingComponent, view);
    }
}
