/*
 * Dagger factory binding the SchedulerProvider interface to MainThreadScheduler;
 * ThreadModule.provideScheduler returns its argument unchanged. DatabaseFactory takes a
 * SchedulerProvider, so this binding decides where its query notifications run.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.rentelio.pocketflip.presentation.core.MainThreadScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulerFactory implements Factory<SchedulerProvider> {
  private final ThreadModule module;

  private final Provider<MainThreadScheduler> schedulerProvider;

  public SchedulerFactory(ThreadModule module,
      Provider<MainThreadScheduler> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SchedulerProvider get() {
    return provideScheduler();
  }

  public SchedulerProvider provideScheduler() {
    // The result is exactly the object from the provider; when MainThreadSchedulerFactory sits
    // behind it, that is a new MainThreadScheduler per call.
    return Preconditions.checkNotNull(module.provideScheduler(schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(ThreadModule module,
      Provider<MainThreadScheduler> schedulerProvider) {
    return new SchedulerFactory(module, schedulerProvider);
  }
}
