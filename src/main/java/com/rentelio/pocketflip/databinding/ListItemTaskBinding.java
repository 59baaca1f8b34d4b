/*
 * Binds one task row of a list to a Task: title, short description, a "+credits" label, two images
 * and a started label. setTask, or setVariable with the item id, stores the task and sets bit 0x1.
 * executeBindings snapshots and clears the flags, then reads each Task field once. It derives both
 * visibilities from whether startedAt is 0 and writes all seven bound views together. The images
 * are loaded through ImageLoader.loadTaskIcon and loadTaskImage.
 */
package com.rentelio.pocketflip.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.domain.entity.Task;

public class ListItemTaskBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentelio.pocketflip.R.id.coinsBackgroundImage, 7);
    }
    // views
    public final TextView startedLabel;
    public final ImageView coinsBackgroundImage;
    public final TextView shortDescriptionText;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView6;
    public final ImageView taskableIcon;
    public final ImageView iconImage;
    public final TextView titleText;
    // variables
    private Task mTask;
    /**
     * Bit 0x1 marks the task and 0x2 a full invalidate; the initial -1 keeps hasPendingBindings
     * true until the constructor replaces it.
     */
    private long mDirtyFlags = -1L;

    public ListItemTaskBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 6 are the bound views, and 7 is the coin background
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.startedLabel = (TextView) bindings[5];
        this.startedLabel.setTag(null);
        this.coinsBackgroundImage = (ImageView) bindings[7];
        this.shortDescriptionText = (TextView) bindings[4];
        this.shortDescriptionText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This unnamed bound TextView receives the "+credits" text.
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.taskableIcon = (ImageView) bindings[2];
        this.taskableIcon.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings(), so a full invalidate rebuilds every
                // bound view.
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
        // The item id is routed to setTask; any other id returns false and changes nothing.
        switch(variableId) {
            case BR.item :
                setTask((Task) variable);
                return true;
        }
        return false;
    }

    public void setTask(Task task) {
        // ORs in 0x1 so a pending invalidate is kept, notifies observers of the item, and
        // schedules a pass.
        this.mTask = task;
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
        java.lang.String taskableGetCreditsJavaLangString = null;
        int startedLabelGONEStartedLabelVISIBLE = 0;
        java.lang.String taskableGetTitle = null;
        boolean taskableGetStartedAtZero = false;
        java.lang.String taskableGetTaskableType = null;
        java.lang.String taskableGetShortDescription = null;
        int taskableGetCredits = 0;
        java.lang.String taskableGetIconUrl = null;
        int shortDescriptionTextVISIBLEShortDescriptionGONE = 0;
        long taskableGetStartedAt = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setTask during the pass marks the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rentelio.pocketflip.domain.entity.Task taskable = mTask;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null task leaves every default in place: null strings, 0 credits and a startedAt
            // of 0.
            if (taskable != null) {
                // read task.title
                taskableGetTitle = taskable.getTitle();
                // read task.startedAt
                taskableGetStartedAt = taskable.getStartedAt();
                // read task.taskableType
                taskableGetTaskableType = taskable.getTaskableType();
                // read task.shortDescription
                taskableGetShortDescription = taskable.getShortDescription();
                // read task.iconUrl
                taskableGetIconUrl = taskable.getIconUrl();
                // read task.credits
                taskableGetCredits = taskable.getCredits();
            }

                // read task.startedAt == 0L
                taskableGetStartedAtZero = (taskableGetStartedAt) == (0L);
                // The bits set here go into the local copy only and record which side of the
                // startedAt test was taken; the stored flags are not changed.
                if((dirtyFlags & 0x3L) != 0) {
                    if(taskableGetStartedAtZero) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read ("+") + (task.credits)
                taskableGetCreditsJavaLangString = ("+") + (taskableGetCredits);
                // read task.startedAt == 0L ? View.GONE : View.VISIBLE
                startedLabelGONEStartedLabelVISIBLE = ((taskableGetStartedAtZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read task.startedAt == 0L ? View.VISIBLE : View.GONE
                shortDescriptionTextVISIBLEShortDescriptionGONE = ((taskableGetStartedAtZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All bound views are written together under the same mask, so a row is never left half
        // updated by one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.startedLabel.setVisibility(startedLabelGONEStartedLabelVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shortDescriptionText, taskableGetShortDescription);
            this.shortDescriptionText.setVisibility(shortDescriptionTextVISIBLEShortDescriptionGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, taskableGetCreditsJavaLangString);
            // The type string is passed to the loader as read, null included for a null task.
            com.rentelio.pocketflip.presentation.a.ImageLoader.loadTaskIcon(this.taskableIcon, taskableGetTaskableType);
            com.rentelio.pocketflip.presentation.a.ImageLoader.loadTaskImage(this.iconImage, taskableGetIconUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, taskableGetTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
    public static ListItemTaskBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals, so bind throws.
        if (!"layout/list_item_task_0".equals(view.getTag())) {
            // The message includes the tag actually found, which tells which layout was passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemTaskBinding(bindingComponent, view);
    }
}
