package com.rentelio.pocketflip.domain.task2;

import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.domain.task.TaskCloudSource;
import com.rentelio.pocketflip.domain.usecase.BaseUseCase;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Uses only the cloud store. It calls twitterFollow with the header and user id, then completeTask
 * with a separately passed id.
 */
public class DeleteTaskUseCase extends BaseUseCase {

    private final TaskCloudSource cloudTaskStore;

    public DeleteTaskUseCase(BackgroundExecutor backgroundExecutor,
                            SchedulerProvider observeScheduler,
                            TaskCloudSource cloudTaskStore) {
        super(backgroundExecutor, observeScheduler);
        this.cloudTaskStore = cloudTaskStore;
    }

    /**
     * taskId is not read from twitterFollow's result; the caller's id is used exactly as given.
     */
    public Observable<Void> execute(final String authorizationHeader,
                                   final String userId,
                                   final long taskId) {
        return cloudTaskStore.twitterFollow(authorizationHeader, userId)
                .flatMap(BoundCallFunc.create(this, taskId))
                .timeout(15L, TimeUnit.SECONDS)
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler());
    }

    /**
     * Ignores v; only the bound taskId reaches completeTask.
     */
    final Observable completeInCloud(long taskId, Object v) {
        return cloudTaskStore.completeTask(taskId);
    }

}
