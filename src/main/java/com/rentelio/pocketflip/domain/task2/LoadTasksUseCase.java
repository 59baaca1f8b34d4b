/*
 * Loads the task list for a named store from the cloud source, the disk source or both, as chosen
 * by a DataSource strategy. Cloud results go through loadMerged, which zips them with the current
 * disk list. MergeTaskListsFunc hands both lists to mergeAndSave, which carries disk start times
 * onto the cloud tasks, rewrites the disk store and emits the cloud list. Disk errors become a
 * fallback value from DiskSourceHandler, while cloud reads are timed out and scheduled on the base
 * class schedulers.
 */
package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.common.DataSource;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;
import com.rentelio.pocketflip.domain.logging.DataPresenceLogs;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class LoadTasksUseCase extends BaseUseCase {

    private final TaskCloudSource cloudTaskStore;
    private final TaskLocalSource diskTaskStore;
    private final DeviceListener logger;

    public LoadTasksUseCase(BackgroundExecutor backgroundExecutor,
                            SchedulerProvider observeScheduler,
                            TaskCloudSource cloudTaskStore,
                            TaskLocalSource diskTaskStore,
                            DeviceListener logger) {
        super(backgroundExecutor, observeScheduler);
        this.cloudTaskStore = cloudTaskStore;
        this.diskTaskStore = diskTaskStore;
        this.logger = logger;
    }

    public Observable<List<Task>> loadTasks(final String storeName,
                                     DataSource source,
                                     long timeout,
                                     TimeUnit timeUnit) {
        Observable<List<Task>> sourceObservable;
        switch (source) {
            case FROM_DISK_THEN_FROM_CLOUD:
                // Emits the disk list first, then the merged cloud list. The disk is read twice
                // here: once for startWith and once inside the zip.
                sourceObservable = loadMerged(storeName, timeout, timeUnit).startWith(loadFromDisk(storeName));
                break;
            case FROM_DISK_IF_EXISTS:
                // concat subscribes to loadMerged only if the disk emission is null, so an empty
                // but non-null disk list ends the load without touching the cloud. If nothing
                // passes, first() signals NoSuchElementException.
                sourceObservable = Observable
                        .concat(loadFromDisk(storeName), loadMerged(storeName, timeout, timeUnit))
                        .first(NonNullListFunc.getInstance());
                break;
            case FROM_DISK:
                sourceObservable = loadFromDisk(storeName);
                break;
            case FROM_CLOUD:
                sourceObservable = loadMerged(storeName, timeout, timeUnit);
                break;
            default:
                throw new IllegalArgumentException("Unknown load strategy provided");
        }
        return sourceObservable;
    }

    static Boolean isNotNull(List list) {
        return list != null;
    }

    private Observable<List<Task>> loadMerged(String storeName,
                                       long timeoutValue,
                                       TimeUnit timeUnit) {
        // zip pairs the first cloud list with the first disk list, so merging waits for both and
        // emits nothing if either completes without an item.
        return Observable
                .zip(loadFromCloud(storeName, timeoutValue, timeUnit),
                        loadFromDisk(storeName),
                        MergeTaskListsFunc.create(this, storeName)
                );
    }

    List mergeAndSave(final String storeName,
                      List cloudTasks,
                      List diskTasks) {
        // With nothing on disk there are no start times to keep, so the cloud list is saved as is.
        if (diskTasks == null || diskTasks.isEmpty()) {
            this.diskTaskStore.saveTasks(cloudTasks, storeName);
        } else {
            this.copyStartedAt(cloudTasks, diskTasks);
            // Clearing before saving leaves the store holding only the cloud list. For example,
            // disk ids {1,2,3} and cloud ids {2,3} leave {2,3}, with task 1 dropped.
            this.diskTaskStore.clearTasks(storeName);
            this.diskTaskStore.saveTasks(cloudTasks, storeName);
        }
        return cloudTasks;
    }

    // Copies start times from disk tasks onto cloud tasks with the same id.
    private void copyStartedAt(List<Task> cloudTasks, List<Task> diskTasks) {
        // Nested scan costing cloud size times disk size. If several disk tasks share an id, the
        // last one in disk order supplies the start time.
        for (Task cloudTask : cloudTasks) {
            for (Task diskTask : diskTasks) {
                if (cloudTask.getId() == diskTask.getId()) {
                    cloudTask.setStartedAt(diskTask.getStartedAt());
                }
            }
        }
    }

    private Observable<List<Task>> loadFromCloud(String storeName,
                                          long timeoutValue,
                                          TimeUnit timeUnit) {
        return cloudTaskStore.getTasks(storeName)
                .timeout(timeoutValue, timeUnit)
                .doOnNext(DataPresenceLogs.logList(this.logger, "Tasks list cloud"))
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    private Observable<List<Task>> loadFromDisk(String storeName) {
        return diskTaskStore.getTasks(storeName)
                .doOnNext(DataPresenceLogs.logList(this.logger, "Tasks list disk"))
                .onErrorReturn(DiskSourceHandler.getInstance());
    }

}
