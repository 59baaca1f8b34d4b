package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.country.CountryRepository;
import com.rentelio.pocketflip.domain.reservation.ReservationCloudSource;
import com.rentelio.pocketflip.domain.reservation.ReservationLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds RewardsListFetcher instances from one provider per constructor dependency: eight
 * providers in all, counting lazyFetcher.
 */
public final class RewardsListFetcherFactory implements b_2<RewardsListFetcher> {
  private final a_2<RewardsListFetcher> lazyFetcher;

  private final javax.a.a_2<BackgroundExecutor> threadExecutorProvider;

  private final javax.a.a_2<SchedulerProvider> postThreadProvider;

  private final javax.a.a_2<ReservationCloudSource> cloudRepositoryProvider;

  private final javax.a.a_2<ReservationLocalSource> diskRepositoryProvider;

  private final javax.a.a_2<CountryRepository> countryCacheProvider;

  private final javax.a.a_2<Preferences> disclaimerStoreProvider;

  private final javax.a.a_2<DeviceListener> errorLoggerProvider;

  public RewardsListFetcherFactory(
          a_2<RewardsListFetcher> lazyFetcher,
          javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
          javax.a.a_2<SchedulerProvider> postThreadProvider,
          javax.a.a_2<ReservationCloudSource> cloudRepositoryProvider,
          javax.a.a_2<ReservationLocalSource> diskRepositoryProvider,
          javax.a.a_2<CountryRepository> countryCacheProvider,
          javax.a.a_2<Preferences> disclaimerStoreProvider,
          javax.a.a_2<DeviceListener> errorLoggerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is accepted and
    // throws a NullPointerException at the first get().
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
   * Untyped entry point that returns the same result as get().
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * Each call builds a new fetcher, taking a fresh value from all seven dependency providers, and
   * passes it with lazyFetcher to c_2.a. Arguments are positional and must follow the constructor
   * order. The cloud source, disk source, country cache and disclaimer store all have distinct
   * types, so a swap among them does not compile.
   */
  public RewardsListFetcher get() {
    return c_2.a(
        lazyFetcher,
        new RewardsListFetcher(
            threadExecutorProvider.b(),
                postThreadProvider.b(),
                cloudRepositoryProvider.b(),
                diskRepositoryProvider.b(),
                countryCacheProvider.b(),
                disclaimerStoreProvider.b(),
                errorLoggerProvider.b()));
  }

  /**
   * Static shortcut for the constructor that adds no caching of its own; the parameter order
   * matches the constructor.
   */
  public static b_2<RewardsListFetcher> create(
      a_2<RewardsListFetcher> lazyFetcher,
      javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
      javax.a.a_2<SchedulerProvider> postThreadProvider,
      javax.a.a_2<ReservationCloudSource> cloudRepositoryProvider,
      javax.a.a_2<ReservationLocalSource> diskRepositoryProvider,
      javax.a.a_2<CountryRepository> countryCacheProvider,
      javax.a.a_2<Preferences> disclaimerStoreProvider,
      javax.a.a_2<DeviceListener> errorLoggerProvider) {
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
