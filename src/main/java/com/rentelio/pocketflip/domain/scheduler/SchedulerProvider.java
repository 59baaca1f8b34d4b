package com.rentelio.pocketflip.domain.scheduler;

import rx.Scheduler;

/**
 * Supplies an RxJava Scheduler for callers to run or observe work on.
 */
public interface SchedulerProvider {
    Scheduler getScheduler();
}
