/*
 * Base for use cases that keeps a background executor and a scheduler source. Subclasses turn
 * these into the subscribe and observe schedulers they attach to their Observable chains, so work
 * runs off the caller's thread and results arrive on the post-execution scheduler.
 */
package com.rentelio.pocketflip.domain.usecase;

import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public abstract class BaseUseCase {
    protected final BackgroundExecutor executor;
    protected final SchedulerProvider postExecutionThread;

    protected BaseUseCase(BackgroundExecutor threadExecutor, SchedulerProvider postExecutionThread) {
        this.executor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    protected Scheduler getSubscribeScheduler() {
        // Wraps the executor in a new Scheduler on each call, so work subscribed here runs on the
        // executor's threads.
        return Schedulers.from(executor);
    }

    protected Scheduler getObserveScheduler() {
        return postExecutionThread.getScheduler();
    }

}
