package com.rentelio.pocketflip.domain.scheduler;

import rx.i;

/**
 * Callers get the scheduler from the implementation and should not assume a particular thread.
 */
public interface SchedulerProvider {
    i getScheduler();
}
