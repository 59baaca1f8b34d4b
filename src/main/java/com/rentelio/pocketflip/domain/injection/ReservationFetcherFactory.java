/*
 * Builds ReservationFetcher objects for injection from a members injector and four dependency
 * providers. get() reads each provider once per call and passes the values in order to the fetcher
 * constructor. It returns the object after members injection, and create is a static route to the
 * same constructor.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ReservationFetcherFactory implements Factory<ReservationFetcher> {
  /**
   * Applied to each fetcher that get() builds, after the constructor has set its final fields.
   */
  private final MembersInjector<ReservationFetcher> lazyFetcher;

  private final Provider<BackgroundExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postThreadProvider;

  /**
   * Its value becomes the fetcher's disk source, passed as the diskRepository parameter.
   */
  private final Provider<ReservationLocalSource> repositoryProvider;

  private final Provider<DeviceListener> errorLoggerProvider;

  public ReservationFetcherFactory(
      MembersInjector<ReservationFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<ReservationLocalSource> repositoryProvider,
      Provider<DeviceListener> errorLoggerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint, and the NullPointerException surfaces later, when get() calls it.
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
   * Each call builds a new fetcher from fresh provider values and passes it with lazyFetcher to
   * MembersInjectors.injectMembers.
   */
  public ReservationFetcher get() {
    return MembersInjectors.injectMembers(
        lazyFetcher,
        new ReservationFetcher(
            threadExecutorProvider.get(),
            postThreadProvider.get(),
            repositoryProvider.get(),
            errorLoggerProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory that holds the given providers. It checks nothing
   * beyond what the constructor checks, and each call makes a separate factory.
   */
  public static Factory<ReservationFetcher> create(
      MembersInjector<ReservationFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<ReservationLocalSource> repositoryProvider,
      Provider<DeviceListener> errorLoggerProvider) {
    return new ReservationFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        repositoryProvider,
        errorLoggerProvider);
  }
}
