/*
 * Builds DeviceTransactionFetcher objects for dependency injection from a members injector and
 * four dependency providers. get() reads each provider and calls the protected fetcher
 * constructor, which it can reach because both classes share a package. It then runs members
 * injection on the new object before returning it, and create is a static route to the same
 * constructor.
 */
package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceTransactionFetcherFactory implements Factory<DeviceTransactionFetcher> {
  /**
   * Applied to every fetcher that get() builds, after the constructor has set the fetcher's final
   * fields.
   */
  private final MembersInjector<DeviceTransactionFetcher> lazyFetcher;

  private final Provider<BackgroundExecutor> threadExecutorProvider;

  private final Provider<SchedulerProvider> postThreadProvider;

  private final Provider<DeviceRepository> cloudRepositoryProvider;

  private final Provider<DeviceLocalSource> diskRepositoryProvider;

  public DeviceTransactionFetcherFactory(
      MembersInjector<DeviceTransactionFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<DeviceRepository> cloudRepositoryProvider,
      Provider<DeviceLocalSource> diskRepositoryProvider) {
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
  }

  /**
   * Each call builds a new fetcher, taking a fresh value from every provider, and passes it with
   * lazyFetcher to MembersInjectors.injectMembers. Arguments are positional, so their order must
   * match the fetcher constructor.
   */
  public DeviceTransactionFetcher get() {
    return MembersInjectors.injectMembers(
        lazyFetcher,
        new DeviceTransactionFetcher(
            threadExecutorProvider.get(),
            postThreadProvider.get(),
            cloudRepositoryProvider.get(),
            diskRepositoryProvider.get()));
  }

  /**
   * Returns a new factory typed as Factory that holds the given providers. It checks nothing
   * beyond what the constructor checks, and each call makes a separate factory.
   */
  public static Factory<DeviceTransactionFetcher> create(
      MembersInjector<DeviceTransactionFetcher> lazyFetcher,
      Provider<BackgroundExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postThreadProvider,
      Provider<DeviceRepository> cloudRepositoryProvider,
      Provider<DeviceLocalSource> diskRepositoryProvider) {
    return new DeviceTransactionFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        cloudRepositoryProvider,
        diskRepositoryProvider);
  }
}
