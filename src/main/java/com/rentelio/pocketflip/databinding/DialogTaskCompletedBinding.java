/*
 * Binds one Task to the task-completed dialog: the title text, a "+N" credits label, the
 * collect-coins button label and the task icon. setTask (or setVariable with BR.task) stores the
 * task and raises a dirty bit, then requestRebind schedules executeBindings. executeBindings reads
 * and clears the bits under a lock and writes the derived values into the views. mDirtyFlags is
 * the only state shared between the setters and the binding pass. bind accepts an inflated root
 * only after checking its layout tag.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentelio.pocketflip.BR;
import com.rentelio.pocketflip.R;
import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.presentation.a.ImageLoader;
import com.rentelio.pocketflip.presentation.widget.RoundedImageView;

public class DialogTaskCompletedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5–7 of the bindings array, so mapBindings can place the top
     * container, subtitle and coin background; this binding writes no values to those views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button collectCoinsButton;
    public final ImageView coinsBackgroundImage;
    public final RelativeLayout completedTaskTopContainer;
    public final TextView completedTaskSubtitle;
    public final TextView title;
    public final RoundedImageView taskIcon;
    private Task mTask;
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Bit 1 means the task was replaced and bit 2 means a full rebind; executeBindings tests both
     * at once with mask 3.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.completedTaskTopContainer, 5);
        sViewsWithIds.put(R.id.completedTaskSubtitle, 6);
        sViewsWithIds.put(R.id.coinsBackgroundImage, 7);
    }

    public DialogTaskCompletedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills 8 slots: slot 0 is the root, slots 1–4 hold the icon,
        // title, button and credits label written in executeBindings, and slots 5–7 come from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coinsBackgroundImage = (ImageView) bindings[7];
        this.collectCoinsButton = (Button) bindings[3];
        // Each bound view has its tag cleared once it has been placed in its slot, which leaves
        // the tag free for other use.
        this.collectCoinsButton.setTag(null);
        this.completedTaskSubtitle = (TextView) bindings[6];
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.completedTaskTopContainer = (RelativeLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.taskIcon = (RoundedImageView) bindings[1];
        this.taskIcon.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the views get values even before setTask is called: an empty
        // title, "+0" and a button label formatted with 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the full-rebind bit already covers any pending task
            // change.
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
            case BR.task:
                setTask((Task) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTask(Task task) {
        // Only the dirty bit is guarded by the lock; the next pass reads whichever task is current
        // when it runs.
        this.mTask = task;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.task);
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
        int javaLangStringMTaskCredits = 0;
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a setTask that arrives during a pass sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Task task = this.mTask;
        String javaLangStringMTaskcollectCoinsButtonAndroid = null;
        String javaLangStringPlusJavaLangStri = null;
        String javaLangStringMTaskTitle = null;
        String javaLangStringMTaskIconUrl = null;
        // Either bit triggers a recompute. With a null task, credits stay 0 and the title and icon
        // URL stay null. With credits of 25, the label becomes "+25" and the collect_coins_button
        // string is formatted with 25.
        if ((dirtyFlags & 3) != 0) {
            if (task != null) {
                javaLangStringMTaskCredits = task.getCredits();
                javaLangStringMTaskIconUrl = task.getIconUrl();
                javaLangStringMTaskTitle = task.getTitle();
            }
            javaLangStringPlusJavaLangStri = "+" + javaLangStringMTaskCredits;
            javaLangStringMTaskcollectCoinsButtonAndroid = String.format(this.collectCoinsButton.getResources().getString(R.string.collect_coins_button), new Object[]{Integer.valueOf(javaLangStringMTaskCredits)});
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.collectCoinsButton, javaLangStringMTaskcollectCoinsButtonAndroid);
            TextViewBindingAdapter.setText(this.title, javaLangStringMTaskTitle);
            TextViewBindingAdapter.setText(this.mboundView1, javaLangStringPlusJavaLangStri);
            // The icon URL, which may be null, is passed together with the rounded icon view to
            // ImageLoader.loadImage.
            ImageLoader.loadImage(this.taskIcon, javaLangStringMTaskIconUrl);
        }
    }

    public static DialogTaskCompletedBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null,
        // throws a RuntimeException that shows the tag it found.
        if ("layout/dialog_task_completed_0".equals(view.getTag())) {
            return new DialogTaskCompletedBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
