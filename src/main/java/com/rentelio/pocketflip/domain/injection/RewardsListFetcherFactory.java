/*
 * Builds RewardsListFetcher objects for injection from a members injector and seven dependency
 * providers. get() reads each provider once per call and passes the values in order to the
 * protected fetcher constructor, which is reachable from the same package. It returns the object
 * after members injection, and create is a static route to the same constructor.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.country.CountryRepository;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class RewardsListFetcherFactory implements Factory<RewardsListFetcher> {
  /**
   * Applied to each fetcher that get() builds, after the constructor has set its final fields.
   */
  private final MembersInjector<RewardsListFetcher> lazyFetcher;

  private final Provider<BackgroundExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postThreadProvider;

  /**
   * Supplies the source that getProvidersInfo is called on for cloud fetches.
   */
  private final Provider<ReservationCloudSource> cloudRepositoryProvider;

  /**
   * Supplies the local provider store, which the fallback reads and saveInfo clears and refills.
   */
  private final Provider<ReservationLocalSource> diskRepositoryProvider;

  /**
   * Supplies the fetcher's country cache, which saveInfo clears and refills and the fallback path
   * reads.
   */
  private final Provider<CountryRepository> countryCacheProvider;

  /**
   * Supplies the store whose disclaimer saveInfo sets and buildInfo reads.
   */
  private final Provider<Preferences> disclaimerStoreProvider;

  /**
   * Supplies the logger that records presence of both the cloud info and the local provider list.
   */
  private final Provider<DeviceListener> errorLoggerProvider;

  public RewardsListFetcherFactory(
          MembersInjector<RewardsListFetcher> lazyFetcher,
          Provider<BackgroundExecutor> threadExecutorProvider,
          Provider<SchedulerProvider> postThreadProvider,
          Provider<ReservationCloudSource> cloudRepositoryProvider,
          Provider<ReservationLocalSource> diskRepositoryProvider,
          Provider<CountryRepository> countryCacheProvider,
          Provider<Preferences> disclaimerStoreProvider,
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
    assert countryCacheProvider != null;
    this.countryCacheProvider = countryCacheProvider;
    assert disclaimerStoreProvider != null;
    this.disclaimerStoreProvider = disclaimerStoreProvider;
    assert errorLoggerProvider != null;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  /**
   * Each call builds a new fetcher, taking a fresh value from all seven dependency providers, and
   * passes it with lazyFetcher to MembersInjectors.injectMembers. Arguments are positional and
   * must follow the constructor order. The cloud source, disk source, country cache and
   * disclaimer store all have distinct types, so a swap among them does not compile.
   */
  public RewardsListFetcher get() {
    return MembersInjectors.injectMembers(
        lazyFetcher,
        new RewardsListFetcher(
            threadExecutorProvider.get(),
                postThreadProvider.get(),
                cloudRepositoryProvider.get(),
                diskRepositoryProvider.get(),
                countryCacheProvider.get(),
                disclaimerStoreProvider.get(),
                errorLoggerProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory that holds the given providers. It checks nothing
   * beyond what the constructor checks, and each call makes a separate factory.
   */
  public static Factory<RewardsListFetcher> create(
      MembersInjector<RewardsListFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<ReservationCloudSource> cloudRepositoryProvider,
      Provider<ReservationLocalSource> diskRepositoryProvider,
      Provider<CountryRepository> countryCacheProvider,
      Provider<Preferences> disclaimerStoreProvider,
      Provider<DeviceListener> errorLoggerProvider) {
    return new RewardsListFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        cloudRepositoryProvider,
        diskRepositoryProvider,
        countryCacheProvider,
        disclaimerStoreProvider,
        errorLoggerProvider);
  }
}
