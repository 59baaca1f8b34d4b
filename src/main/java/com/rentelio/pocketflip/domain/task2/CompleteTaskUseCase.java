/*
 * Marks a task complete remotely and then locally as one Observable. execute chains the cloud
 * call, a logging side effect and a flatMap into the disk call, and the two small adapter classes
 * call back into logCompleted and completeOnDisk. Work is subscribed on the base class's subscribe
 * scheduler and delivered on its observe scheduler. Nothing runs until the returned Observable is
 * subscribed.
 */
package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.entity.Task;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.task.TaskLocalSource;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Calls the cloud store's completeTask for the id, logs the outcome, then reads the same id back
 * through the disk store's completeTask.
 */
public class CompleteTaskUseCase extends BaseUseCase {

    private final TaskCloudSource cloudTaskStore;
    private final TaskLocalSource diskTaskStore;
    private final DeviceListener logger;

    protected CompleteTaskUseCase(BackgroundExecutor backgroundExecutor,
                                  SchedulerProvider observeScheduler,
                                  TaskCloudSource cloudTaskStore,
                                  TaskLocalSource diskTaskStore,
                                  DeviceListener logger) {
        super(backgroundExecutor, observeScheduler);
        this.cloudTaskStore = cloudTaskStore;
        this.diskTaskStore = diskTaskStore;
        this.logger = logger;
    }

    public Observable<Task> execute(final long taskId) {
        // The 15-second timeout sits before flatMap, so it bounds only the cloud call. A slow disk
        // completeTask is not cut off, and a cloud timeout errors the chain before any log or disk
        // step runs.
        return cloudTaskStore.completeTask(taskId)
                .timeout(15L, TimeUnit.SECONDS)
                .doOnNext(CompleteTaskLogAction.create(this, taskId))
                .flatMap(CompleteTaskFunc.create(this, taskId))
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    final void logCompleted(long taskId, Void response) {
        logger.notifyDeviceUpdated("Task {id=" + taskId + "} completed successfully");
    }

    /**
     * Ignores v and returns the disk store's completeTask result for the same id.
     */
    final Observable completeOnDisk(long taskId, Void v) {
        return diskTaskStore.completeTask(taskId);
    }

}
