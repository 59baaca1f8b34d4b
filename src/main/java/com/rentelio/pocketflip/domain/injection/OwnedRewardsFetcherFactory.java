/*
 * Builds OwnedRewardsFetcher objects for injection from a members injector and five dependency
 * providers. get() reads each provider once per call and hands the values in order to the
 * protected fetcher constructor, which is reachable from the same package. It returns the object
 * after members injection, and create is a static route to the same constructor.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OwnedRewardsFetcherFactory implements Factory<OwnedRewardsFetcher> {
  /**
   * Applied to each fetcher that get() builds, after the constructor has set its final fields.
   */
  private final MembersInjector<OwnedRewardsFetcher> lazyFetcher;

  private final Provider<BackgroundExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postThreadProvider;

  /**
   * Its value is the source whose getReservations every fetch call on the built fetcher invokes.
   */
  private final Provider<ReservationCloudSource> cloudRepositoryProvider;

  private final Provider<ReservationLocalSource> diskRepositoryProvider;

  /**
   * Feeds the fetcher's errorLogger, which logs both the cloud and the disk lists.
   */
  private final Provider<DeviceListener> errorLoggerProvider;

  public OwnedRewardsFetcherFactory(
      MembersInjector<OwnedRewardsFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<ReservationCloudSource> cloudRepositoryProvider,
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
    assert cloudRepositoryProvider != null;
    this.cloudRepositoryProvider = cloudRepositoryProvider;
    assert diskRepositoryProvider != null;
    this.diskRepositoryProvider = diskRepositoryProvider;
    assert errorLoggerProvider != null;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  /**
   * Each call builds a new fetcher from fresh provider values and passes it with lazyFetcher to
   * MembersInjectors.injectMembers. The cloud and disk sources have different types, so swapping
   * those two arguments does not compile.
   */
  public OwnedRewardsFetcher get() {
    return MembersInjectors.injectMembers(
        lazyFetcher,
        new OwnedRewardsFetcher(
            threadExecutorProvider.get(),
            postThreadProvider.get(),
            cloudRepositoryProvider.get(),
            diskRepositoryProvider.get(),
            errorLoggerProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory that holds the given providers. It checks nothing
   * beyond what the constructor checks, and each call makes a separate factory.
   */
  public static Factory<OwnedRewardsFetcher> create(
      MembersInjector<OwnedRewardsFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<ReservationCloudSource> cloudRepositoryProvider,
      Provider<ReservationLocalSource> diskRepositoryProvider,
      Provider<DeviceListener> errorLoggerProvider) {
    return new OwnedRewardsFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        cloudRepositoryProvider,
        diskRepositoryProvider,
        errorLoggerProvider);
  }
}
