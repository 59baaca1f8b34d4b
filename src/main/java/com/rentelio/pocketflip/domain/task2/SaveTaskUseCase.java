package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;
import com.rentelio.pocketflip.domain.logging.DataPresenceLogs;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.f_2;

/**
 * Reads one task from disk and from the cloud. The cloud copy takes over the disk start time and
 * is written back to disk.
 */
public class SaveTaskUseCase extends BaseUseCase {

    private final TaskCloudSource cloudTaskStore;
    private final TaskLocalSource diskTaskStore;
    private final DeviceListener logger;

    public SaveTaskUseCase(BackgroundExecutor backgroundExecutor,
                           SchedulerProvider observeScheduler,
                           TaskCloudSource cloudTaskStore,
                           TaskLocalSource diskTaskStore,
                           DeviceListener logger) {
        super(backgroundExecutor, observeScheduler);
        this.cloudTaskStore = cloudTaskStore;
        this.diskTaskStore = diskTaskStore;
        this.logger = logger;
    }

    /**
     * Disk comes before cloud in the combined chain, and both go through DescriptionCheckFunc.
     * That check is false for a null task or one without a full description.
     */
    public f_2<Task> execute(long taskId) {
        return f_2.a(fetchFromDisk(taskId), fetchFromCloud(taskId))
                .c(DescriptionCheckFunc.getInstance());
    }

    /**
     * Returns false for a null task rather than throwing.
     */
    static Boolean hasDescription(Task task) {
        return task != null && task.getFullDescription() != null;
    }

    private f_2<Task> fetchFromCloud(long taskId) {
        return cloudTaskStore.getTask(taskId)
                .a(10L, TimeUnit.SECONDS)
                .a(DataPresenceLogs.logObject(this.logger, "Task cloud"))
                .a(diskTaskStore.getTask(taskId), MergeStartedAtFunc.getInstance())
                .a(SaveTaskAction.create(this))
                .b(getSubscribeScheduler())
                .a(getObserveScheduler());
    }

    /**
     * Mutates and returns the cloud instance, and both arguments must be non-null. A null disk
     * start time is copied over as it is.
     */
    static Task mergeStartedAt(Task cloudTask, Task diskTask) {
        cloudTask.setStartedAt(diskTask.getStartedAt());
        return cloudTask;
    }

    // Falls back to inserting the task when the update touched no row.
    void saveTask(Task task) {
        // Only a count of exactly 1 counts as an update. Zero, or any larger count, takes the
        // insert path.
        final boolean wasUpdated = diskTaskStore.saveTask(task) == 1;
        if (wasUpdated) {
            this.logger.notifyDeviceUpdated("Task was updated: " + task.toString());
        } else {
            this.logger.notifyDeviceRemoved("Task wasn't updated so it was inserted");
            // Passes a one-element list and a null store name.
            diskTaskStore.saveTasks(Collections.singletonList(task), null);
        }
    }

    private f_2<Task> fetchFromDisk(long taskId) {
        return diskTaskStore.getTask(taskId)
                .a(DataPresenceLogs.logObject(this.logger, "Task disk"))
                .a(DiskSourceHandler.getInstance());
    }

}
