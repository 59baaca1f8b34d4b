/*
 * Dagger factory for the BackgroundExecutor, delegating to ThreadModule, which sizes a
 * ThreadPoolTaskExecutor from the processor count.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThreadExecutorFactory implements Factory<BackgroundExecutor> {
  private final ThreadModule module;

  public ThreadExecutorFactory(ThreadModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BackgroundExecutor get() {
    return provideThreadExecutor();
  }

  public BackgroundExecutor provideThreadExecutor() {

    // Each get builds a new ThreadPoolTaskExecutor, so callers that need one pool must share the
    // returned object rather than call get again.
    return Preconditions.checkNotNull(module.provideThreadExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundExecutor> create(ThreadModule module) {
    return new ThreadExecutorFactory(module);
  }
}
