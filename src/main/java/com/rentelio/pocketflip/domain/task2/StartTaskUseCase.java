/*
 * Starts a task remotely and then locally as a single Observable. execute chains the cloud
 * startTask, a doOnNext that logs through StartTaskLogAction, and a flatMap through StartTaskFunc
 * into the disk store's startTask, whose emissions become the result. The chain subscribes on the
 * base class's subscribe scheduler and delivers on its observe scheduler. The constructor is
 * package-private, so only code in this package, such as StartTaskUseCaseFactory, can construct
 * it.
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
 * Calls the cloud store's startTask for the id, logs success, then looks the task up on disk
 * with startTask.
 */
public class StartTaskUseCase extends BaseUseCase {

    private final TaskCloudSource cloudTaskStore;
    private final TaskLocalSource diskTaskStore;
    private final DeviceListener logger;

    StartTaskUseCase(BackgroundExecutor backgroundExecutor,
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
        // The 15-second timeout precedes flatMap, so it limits the cloud call only and the disk
        // startTask may run longer.
        return cloudTaskStore.startTask(taskId)
                .timeout(15L, TimeUnit.SECONDS)
                .doOnNext(StartTaskLogAction.create(this, taskId))
                .flatMap(StartTaskFunc.create(this, taskId))
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    final void logStarted(long taskId, Void response) {
        logger.notifyDeviceUpdated("Task {id=" + taskId + "} started successfully");
    }

    /**
     * Ignores v and returns the chain that comes straight from the disk store's startTask.
     */
    final Observable startOnDisk(long taskId, Void v) {
        return diskTaskStore.startTask(taskId);
    }

}
