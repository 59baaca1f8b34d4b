/*
 * Supplies the threading pair: the main-thread scheduler for delivery and a thread-pool executor
 * sized from the processor count.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.data.executor.ThreadPoolTaskExecutor;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.presentation.core.MainThreadScheduler;

import java.util.concurrent.TimeUnit;

public class ThreadModule {

  /**
   * Read once when the class loads; with 4 processors the core size is 5 and the maximum is 9.
   */
  private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

  private static final int CORE_POOL_SIZE = CPU_COUNT + 1;

  private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

  public SchedulerProvider provideScheduler(MainThreadScheduler mainThreadScheduler) {
    return mainThreadScheduler;
  }

  public BackgroundExecutor provideThreadExecutor() {
    // Every call builds a separate executor from the class-load sizes, followed by 1 and
    // TimeUnit.SECONDS.
    return new ThreadPoolTaskExecutor(ThreadModule.CORE_POOL_SIZE, ThreadModule.MAX_POOL_SIZE, 1, TimeUnit.SECONDS);
  }
}
