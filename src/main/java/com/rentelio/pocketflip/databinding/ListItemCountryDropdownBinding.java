/*
 * Binds one Country to a single-TextView row that is inflated from its own dropdown layout,
 * showing the value of the country's code(). The logic matches the plain country row: setCountry
 * stores the country and raises bit 1, and invalidateAll raises bit 2. Either bit makes
 * executeBindings write the code into the text view. The root text view is the only view held.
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

public class ListItemCountryDropdownBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nothing is resolved by id, because the single view is the root found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView mboundView0;
    private Country mCountry;
    /**
     * Bit 1 means a new country and bit 2 means a full rebind; executeBindings checks both with
     * mask 3.
     */
    private long mDirtyFlags;

    public ListItemCountryDropdownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A single slot, which holds the root text view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone marks a full rebind and is set from the constructor for the first pass.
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
                // Passing a non-Country under the country id fails the cast with
                // ClassCastException.
                setCountry((Country) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCountry(Country country) {
        // Only the reference is kept. Without a registered listener, edits inside the country need
        // another setCountry or invalidateAll to appear.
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
            // The flags are copied and zeroed under the lock, so a concurrent setCountry sets a
            // fresh bit and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        String mCountryCode = null;
        Country country = this.mCountry;
        // A null country writes null to the text. A non-null country writes whatever code()
        // returns.
        if ((dirtyFlags & 3) != 0 && country != null) {
            mCountryCode = country.code();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, mCountryCode);
        }
    }

    public static ListItemCountryDropdownBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged with this dropdown layout's tag, null included, throws a
        // RuntimeException.
        if ("layout/list_item_country_dropdown_0".equals(view.getTag())) {
            return new ListItemCountryDropdownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
