package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds ProviderFetcher instances from one provider per constructor dependency.
 */
public final class ProviderFetcherFactory implements b_2<ProviderFetcher> {
  private final a_2<ProviderFetcher> lazyFetcher;

  private final javax.a.a_2<BackgroundExecutor> threadExecutorProvider;

  private final javax.a.a_2<SchedulerProvider> postThreadProvider;

  private final javax.a.a_2<ReservationLocalSource> diskRepositoryProvider;

  private final javax.a.a_2<DeviceListener> errorLoggerProvider;

  public ProviderFetcherFactory(
      a_2<ProviderFetcher> lazyFetcher,
      javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
      javax.a.a_2<SchedulerProvider> postThreadProvider,
      javax.a.a_2<ReservationLocalSource> diskRepositoryProvider,
      javax.a.a_2<DeviceListener> errorLoggerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is accepted and
    // throws a NullPointerException at the first get().
    assert lazyFetcher != null;
    this.lazyFetcher = lazyFetcher;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postThreadProvider != null;
    this.postThreadProvider = postThreadProvider;
    assert diskRepositoryProvider != null;
    this.diskRepositoryProvider = diskRepositoryProvider;
    assert errorLoggerProvider != null;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  /**
   * Untyped entry point that returns the same result as get().
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * Each call builds a new fetcher from fresh provider values and passes it with lazyFetcher to
   * c_2.a.
   */
  public ProviderFetcher get() {
    return c_2.a(
        lazyFetcher,
        new ProviderFetcher(
            threadExecutorProvider.b(),
            postThreadProvider.b(),
            diskRepositoryProvider.b(),
            errorLoggerProvider.b()));
  }

  /**
   * Static shortcut for the constructor that adds no caching of its own.
   */
  public static b_2<ProviderFetcher> create(
      a_2<ProviderFetcher> lazyFetcher,
      javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
      javax.a.a_2<SchedulerProvider> postThreadProvider,
      javax.a.a_2<ReservationLocalSource> diskRepositoryProvider,
      javax.a.a_2<DeviceListener> errorLoggerProvider) {
    return new ProviderFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        diskRepositoryProvider,
        errorLoggerProvider);
  }
}
