/*
 * Binds the main screen, whose root is a DrawerLayout, and exposes its toolbar, country spinner,
 * title and containers as fields. The only value written is the device's credit count, shown as
 * text in a CreditsView. setDevice stores the device and sets bit 0x1. executeBindings takes and
 * clears the dirty bits under the object's lock and converts the credits with String.valueOf
 * whenever 0x1 or the invalidate bit 0x2 is set. bind accepts a view only when its tag names this
 * layout.
 */
package com.rentelio.pocketflip.databinding;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.presentation.widget.CreditsView;

public class ActivityMainBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.fragmentContainer, 2);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.toolbarShadow, 3);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.toolbar, 4);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.countrySpinner, 5);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.title, 6);
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.drawerContainer, 7);
    }
    // views
    public final Spinner countrySpinner;
    public final FrameLayout drawerContainer;
    public final DrawerLayout drawerLayout;
    public final FrameLayout fragmentContainer;
    private final CreditsView mboundView1;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final View toolbarShadow;
    // variables
    private Device mDevice;
    /**
     * Bit 0x1 marks the device and 0x2 a full invalidate; the initial -1 keeps hasPendingBindings
     * true until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the drawer root, 1 the credits view, and 2 to 7 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.countrySpinner = (Spinner) bindings[5];
        this.drawerContainer = (FrameLayout) bindings[7];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.fragmentContainer = (FrameLayout) bindings[2];
        // CreditsView is passed to TextViewBindingAdapter.setText below, so it must be a TextView
        // subclass.
        this.mboundView1 = (CreditsView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.toolbar = (Toolbar) bindings[4];
        this.toolbarShadow = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It falls inside the 0x3 mask tested in executeBindings(), so the
                // credits are always recomputed.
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
    public boolean setVariable(int variableId, Object variable) {
        // Only the device id is accepted; any other id returns false and leaves the binding
        // unchanged.
        switch(variableId) {
            case BR.device :
                setDevice((Device) variable);
                return true;
        }
        return false;
    }

    public void setDevice(Device device) {
        // ORs in 0x1 so an invalidate that is already pending is kept, then schedules a pass.
        this.mDevice = device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stringValueOfDeviceCredits = null;
        int deviceCredits = 0;
        // Snapshot and clear under the lock, so a setDevice that runs during the pass marks the
        // next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rentelio.pocketflip.domain.entity.Device device = mDevice;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null device leaves deviceCredits at 0, so the view shows "0" rather than going
                // blank; credits of 120 show as "120".
                if(device != null) {
                    // read device.credits()
                    deviceCredits = device.credits();
                }

                // read String.valueOf(device.credits())
                stringValueOfDeviceCredits = String.valueOf(deviceCredits);
        }
        // The same 0x3 mask guards the write, so the view is touched only when its text was
        // recomputed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueOfDeviceCredits);
        }
    }
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so bind throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // The message includes the tag actually found, which tells which layout was passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
