/*
 * Binds one Country to a list row whose root is a single TextView, showing the value of the
 * country's code(). setCountry stores the country and raises bit 1, and invalidateAll raises bit
 * 2. executeBindings rewrites the text whenever either bit is set. Because the root is the text
 * view itself, it is both slot 0 and the only bound view.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.domain.entity.Country;

public class ListItemCountryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the only view is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;
    private Country mCountry;
    /**
     * Bit 1 means the country was replaced and bit 2 means a full rebind; mask 3 covers both.
     */
    private long mDirtyFlags;

    public ListItemCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot, holding the root TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A full rebind is bit 2 alone, which is enough to pass the mask-3 test.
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
            case BR.country:
                // An object of another type under the country id throws ClassCastException.
                setCountry((Country) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCountry(Country country) {
        // No listener is registered on the country, so changes inside it show up only after
        // another setCountry or invalidateAll.
        this.mCountry = country;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.country);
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
            // Copying and clearing under the lock lets a setCountry made during a pass schedule a
            // further pass.
            this.mDirtyFlags = 0L;
        }
        String mCountryCode = null;
        Country country = this.mCountry;
        // A null country leaves the code null, and the text is then set from null. Otherwise the
        // value returned by code() becomes the row text.
        if ((dirtyFlags & 3) != 0 && country != null) {
            mCountryCode = country.code();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, mCountryCode);
        }
    }

    public static ListItemCountryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged as this row layout is bound; any other tag throws a RuntimeException.
        if ("layout/list_item_country_0".equals(view.getTag())) {
            return new ListItemCountryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
