/*
 * Binds a Task to the task details screen: icon, title, type label and icon, description, credits,
 * and a start button whose text shows whether the task has started. setTask marks bit 0x2 and
 * requests a rebind. executeBindings takes the flags, derives display values with defaults for a
 * null task and applies them. On a full invalidation (0x4) it also places the type icon and label
 * through computed margins. The included toolbar binding runs at the end of each pass, and its own
 * changes mark only bit 0x1.
 */
package com.rentelio.pocketflip.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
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
import com.rentelio.pocketflip.presentation.util.DeviceTextFormatter;
import com.rentelio.pocketflip.presentation.widget.DiagonalImageView;

public class TaskDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots: 0 to 7 are tagged views, 8 is the included toolbar placed in the root
        // view 0, and 9 to 16 are views found by id.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {8}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.backgroundImage, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.descriptionLabel, 12);
        sViewsWithIds.put(R.id.toolbarShadow, 13);
        sViewsWithIds.put(R.id.coinContainer, 14);
        sViewsWithIds.put(R.id.coinImage, 15);
        sViewsWithIds.put(R.id.taskBottomShadow, 16);
    }

    /**
     * 0x1 toolbar changed, 0x2 task set, 0x4 full invalidation; executeBindings sets 0x8/0x10 and
     * 0x20/0x40 on its local copy to record the started and empty-description branches.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final DiagonalImageView backgroundImage;
    public final RelativeLayout coinContainer;
    public final ImageView coinImage;
    public final TextView credits;
    public final TextView description;
    public final TextView descriptionLabel;
    public final ImageView iconImage;
    public final RelativeLayout header;
    public final NestedScrollView scrollView;
    public final Button startButton;
    private Task task;
    public final View taskBottomShadow;
    private final TextView taskableType;
    private final ImageView taskableTypeIcon1;
    public final TextView title;
    public final ToolbarBinding toolbar;
    public final View toolbarShadow;

    public TaskDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, local field 0, for the included toolbar binding.
        super(bindingComponent, root, 1);

        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.backgroundImage = (DiagonalImageView) bindings[10];
        this.coinContainer = (RelativeLayout) bindings[14];
        this.coinImage = (ImageView) bindings[15];
        this.credits = (TextView) bindings[6];
        this.credits.setTag(null);
        this.description = (TextView) bindings[5];
        this.description.setTag(null);
        this.descriptionLabel = (TextView) bindings[12];
        this.header = (RelativeLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskableTypeIcon1 = (ImageView) bindings[3];
        this.taskableTypeIcon1.setTag(null);
        this.taskableType = (TextView) bindings[4];
        this.taskableType.setTag(null);
        this.scrollView = (NestedScrollView) bindings[9];
        this.startButton = (Button) bindings[7];
        this.startButton.setTag(null);
        this.taskBottomShadow = (View) bindings[16];
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.toolbar = (ToolbarBinding) bindings[8];
        setContainedBinding(this.toolbar);
        this.toolbarShadow = (View) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 4 alone reruns both the task-driven views (mask 0x6) and the margin block (mask
                // 0x4); the toolbar is invalidated too.
                mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case BR.task :
                setTask((com.rentelio.pocketflip.domain.entity.Task) variable);
                return true;
        }
        return false;
    }

    public void setTask(Task task) {
        this.task = task;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }
    public Task getTask() {
        return task;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Only 0x1 is set, which neither view mask covers, so a toolbar change reruns
                    // just the toolbar at the end of executeBindings.
                    mDirtyFlags |= 0x1;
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
            // Snapshot and clear under the lock so a concurrent setTask is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int taskCredits = 0;
        Task task = this.task;
        String iconUrl = null;
        long startedAt = 0;
        String taskTitle = null;
        String fullDescription = null;
        String taskableTypeName = null;
        String creditsText;
        String startButtonText;
        boolean descriptionEmpty;
        // With a null task the defaults remain: credits 0, startedAt 0 and all strings null, so
        // the screen shows "+0", the not-started button text and empty fields.
        if ((dirtyFlags & 0x6L) != 0) {
            if (task != null) {
                taskCredits = task.getCredits();
                iconUrl = task.getIconUrl();
                startedAt = task.getStartedAt();
                taskTitle = task.getTitle();
                fullDescription = task.getFullDescription();
                taskableTypeName = task.getTaskableType();
            }
            // The credit count gets a plus prefix, so 25 becomes "+25".
            creditsText = "+" + taskCredits;
            // A startedAt of 0 counts as not started and selects the start_task_button string; any
            // other value selects task_started.
            boolean notStarted = startedAt == 0;
            descriptionEmpty = TextUtils.isEmpty(fullDescription);
            if ((dirtyFlags & 0x6L) != 0) {
                if (notStarted) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (descriptionEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            startButtonText = notStarted ? startButton.getResources().getString(R.string.start_task_button)
                    : startButton.getResources().getString(R.string.task_started);
        } else {
            startButtonText = null;
            iconUrl = null;
            creditsText = null;
            taskTitle = null;
            descriptionEmpty = false;
            taskableTypeName = null;
            fullDescription = null;
        }
        // Styling runs only when 0x20 marked a non-empty description. An empty or null description
        // leaves the text null, and so does a pass with no task change.
        CharSequence descriptionText = (dirtyFlags & 0x20L) != 0 ? DeviceTextFormatter.toStyledText(fullDescription) : null;
        if ((dirtyFlags & 0x6L) != 0) {
            if (descriptionEmpty) {
                descriptionText = null;
            }
        } else {
            descriptionText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.credits, creditsText);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            // The taskable type string drives both the type icon and the type label.
            ImageLoader.loadTaskIcon(this.taskableTypeIcon1, taskableTypeName);
            TextViewBindingAdapter.setText(this.taskableType, taskableTypeName);
            TextViewBindingAdapter.setText(this.startButton, startButtonText);
            ImageLoader.loadImage(this.iconImage, iconUrl);
            TextViewBindingAdapter.setText(this.title, taskTitle);
        }
        // These margins depend only on dimension resources and not on the task, so they are set
        // only on a full invalidation (such as the constructor's invalidateAll) and not on
        // setTask.
        if ((dirtyFlags & 0x4L) != 0) {
            // The type icon's start and left margins get the same value: side padding plus half
            // the task image minus half the icon, which lines up the icon's centre with the
            // image's centre. With padding 16, image 64 and icon 24 this gives 16 + 32 - 12 = 36.
            ImageLoader.setStartMargin(this.taskableTypeIcon1,
                    this.taskableTypeIcon1.getResources().getDimension(R.dimen.task_details_side_padding)
                    + this.taskableTypeIcon1.getResources().getDimension(R.dimen.task_image_size) / 2.0F
                    - this.taskableTypeIcon1.getResources().getDimension(R.dimen.list_item_task_icon_size) / 2.0F);
            ImageLoader.setLeftMargin(this.taskableTypeIcon1,
                    this.taskableTypeIcon1.getResources().getDimension(R.dimen.task_details_side_padding)
                    + this.taskableTypeIcon1.getResources().getDimension(R.dimen.task_image_size) / 2.0F
                    - this.taskableTypeIcon1.getResources().getDimension(R.dimen.list_item_task_icon_size) / 2.0F);
            // The type label starts past the image: side padding plus the full image width plus
            // the image-text gap, so 16 + 64 + 8 = 88. Both start and left margins get this value.
            ImageLoader.setStartMargin(this.taskableType,
                    this.taskableType.getResources().getDimension(R.dimen.task_details_side_padding)
                    + this.taskableType.getResources().getDimension(R.dimen.task_image_size)
                    + this.taskableType.getResources().getDimension(R.dimen.task_details_image_text_space));
            ImageLoader.setLeftMargin(this.taskableType,
                    this.taskableType.getResources().getDimension(R.dimen.task_details_side_padding)
                    + this.taskableType.getResources().getDimension(R.dimen.task_image_size)
                    + this.taskableType.getResources().getDimension(R.dimen.task_details_image_text_space));
        }
        // Always runs the toolbar's pending bindings, including those flagged only by 0x1.
        executeBindingsOn(this.toolbar);
    }
    public static TaskDetailsBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a null tag, throws before construction.
        if (!"layout/activity_task_details_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new TaskDetailsBinding(bindingComponent, root);
    }
}
