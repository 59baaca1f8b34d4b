/*
 * Builds ProviderFetcher objects for injection from a members injector and four dependency
 * providers; this fetcher takes no cloud source. get() reads each provider once per call and calls
 * the protected fetcher constructor, which is reachable from the same package. It returns the
 * object after members injection, and create is a static route to the same constructor.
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

public final class ProviderFetcherFactory implements Factory<ProviderFetcher> {
  /**
   * Applied to each fetcher that get() builds, after the constructor has set its final fields.
   */
  private final MembersInjector<ProviderFetcher> lazyFetcher;

  private final Provider<BackgroundExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postThreadProvider;

  private final Provider<ReservationLocalSource> diskRepositoryProvider;

  private final Provider<DeviceListener> errorLoggerProvider;

  public ProviderFetcherFactory(
      MembersInjector<ProviderFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<ReservationLocalSource> diskRepositoryProvider,
      Provider<DeviceListener> errorLoggerProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint, and the NullPointerException surfaces later, when get() calls it.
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
   * Each call builds a new fetcher from fresh provider values and passes it with lazyFetcher to
   * MembersInjectors.injectMembers.
   */
  public ProviderFetcher get() {
    return MembersInjectors.injectMembers(
        lazyFetcher,
        new ProviderFetcher(
            threadExecutorProvider.get(),
            postThreadProvider.get(),
            diskRepositoryProvider.get(),
            errorLoggerProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory that holds the given providers. It checks nothing
   * beyond what the constructor checks, and each call makes a separate factory.
   */
  public static Factory<ProviderFetcher> create(
      MembersInjector<ProviderFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<ReservationLocalSource> diskRepositoryProvider,
      Provider<DeviceListener> errorLoggerProvider) {
    return new ProviderFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        diskRepositoryProvider,
        errorLoggerProvider);
  }
}
