/*
 * Fetches one task by id, preferring the disk copy and falling back to the cloud only when the
 * disk copy lacks a full description. The cloud path times out the request and zips the cloud task
 * with the disk task through MergeStartedAtFunc to keep the local start time. It then writes the
 * result to disk via SaveTaskAction before emitting it. Small Func and Action adapters in this
 * package call back into the static and package-private helpers.
 */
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

import rx.Observable;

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

    public Observable<Task> execute(long taskId) {
        // Disk is tried first; concat subscribes to the cloud only if no disk item passes
        // hasDescription, and if neither passes, first() ends with NoSuchElementException.
        // Example: a disk task with a null description is skipped and the cloud copy is fetched.
        return Observable.concat(fetchFromDisk(taskId), fetchFromCloud(taskId))
                .first(DescriptionCheckFunc.getInstance());
    }

    static Boolean hasDescription(Task task) {
        return task != null && task.getFullDescription() != null;
    }

    private Observable<Task> fetchFromCloud(long taskId) {
        return cloudTaskStore.getTask(taskId)
                .timeout(10L, TimeUnit.SECONDS)
                .doOnNext(DataPresenceLogs.logObject(this.logger, "Task cloud"))
                .zipWith(diskTaskStore.getTask(taskId), MergeStartedAtFunc.getInstance())
                .doOnNext(SaveTaskAction.create(this))
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Mutates and returns the cloud instance. A task not yet on disk arrives as null and leaves
     * the cloud start time as it is, so saveTask inserts it.
     */
    static Task mergeStartedAt(Task cloudTask, Task diskTask) {
        if (diskTask != null) cloudTask.setStartedAt(diskTask.getStartedAt());
        return cloudTask;
    }

    // Falls back to inserting the task when the update touched no row.
    void saveTask(Task task) {
        // Any result other than 1, such as 0 rows, takes the insert branch.
        final boolean wasUpdated = diskTaskStore.saveTask(task) == 1;
        if (wasUpdated) {
            this.logger.notifyDeviceUpdated("Task was updated: " + task.toString());
        } else {
            this.logger.notifyDeviceRemoved("Task wasn't updated so it was inserted");
            diskTaskStore.saveTasks(Collections.singletonList(task), null);
        }
    }

    private Observable<Task> fetchFromDisk(long taskId) {
        return diskTaskStore.getTask(taskId)
                .doOnNext(DataPresenceLogs.logObject(this.logger, "Task disk"))
                .onErrorReturn(DiskSourceHandler.getInstance());
    }

}
