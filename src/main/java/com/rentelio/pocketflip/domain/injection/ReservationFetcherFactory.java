package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds ReservationFetcher instances from one provider per constructor dependency.
 */
public final class ReservationFetcherFactory implements b_2<ReservationFetcher> {
  private final a_2<ReservationFetcher> lazyFetcher;

  private final javax.a.a_2<BackgroundExecutor> threadExecutorProvider;

  private final javax.a.a_2<SchedulerProvider> postThreadProvider;

  private final javax.a.a_2<ReservationLocalSource> repositoryProvider;

  private final javax.a.a_2<DeviceListener> errorLoggerProvider;

  public ReservationFetcherFactory(
      a_2<ReservationFetcher> lazyFetcher,
      javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
      javax.a.a_2<SchedulerProvider> postThreadProvider,
      javax.a.a_2<ReservationLocalSource> repositoryProvider,
      javax.a.a_2<DeviceListener> errorLoggerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is accepted and
    // throws a NullPointerException at the first get().
    assert lazyFetcher != null;
    this.lazyFetcher = lazyFetcher;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postThreadProvider != null;
    this.postThreadProvider = postThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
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
  public ReservationFetcher get() {
    return c_2.a(
        lazyFetcher,
        new ReservationFetcher(
            threadExecutorProvider.b(),
            postThreadProvider.b(),
            repositoryProvider.b(),
            errorLoggerProvider.b()));
  }

  /**
   * Static shortcut for the constructor that adds no caching of its own.
   */
  public static b_2<ReservationFetcher> create(
      a_2<ReservationFetcher> lazyFetcher,
      javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
      javax.a.a_2<SchedulerProvider> postThreadProvider,
      javax.a.a_2<ReservationLocalSource> repositoryProvider,
      javax.a.a_2<DeviceListener> errorLoggerProvider) {
    return new ReservationFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        repositoryProvider,
        errorLoggerProvider);
  }
}
