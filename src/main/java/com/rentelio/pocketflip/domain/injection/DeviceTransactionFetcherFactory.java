package com.rentelio.pocketflip.domain.injection;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds DeviceTransactionFetcher instances from one provider per constructor dependency.
 */
public final class DeviceTransactionFetcherFactory implements b_2<DeviceTransactionFetcher> {
  private final a_2<DeviceTransactionFetcher> lazyFetcher;

  private final javax.a.a_2<BackgroundExecutor> threadExecutorProvider;

  private final javax.a.a_2<SchedulerProvider> postThreadProvider;

  private final javax.a.a_2<DeviceRepository> cloudRepositoryProvider;

  private final javax.a.a_2<DeviceLocalSource> diskRepositoryProvider;

  public DeviceTransactionFetcherFactory(
      a_2<DeviceTransactionFetcher> lazyFetcher,
      javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
      javax.a.a_2<SchedulerProvider> postThreadProvider,
      javax.a.a_2<DeviceRepository> cloudRepositoryProvider,
      javax.a.a_2<DeviceLocalSource> diskRepositoryProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and throws a NullPointerException at the first get().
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
   * Untyped entry point that returns the same result as get().
   */
  @Override
  public Object b() {
    return get();
  }

  /**
   * Each call builds a new fetcher, taking a fresh value from every provider, and passes it with
   * lazyFetcher to c_2.a. Arguments are positional, so their order must match the fetcher
   * constructor.
   */
  public DeviceTransactionFetcher get() {
    return c_2.a(
        lazyFetcher,
        new DeviceTransactionFetcher(
            threadExecutorProvider.b(),
            postThreadProvider.b(),
            cloudRepositoryProvider.b(),
            diskRepositoryProvider.b()));
  }

  /**
   * Static shortcut for the constructor that adds no caching of its own.
   */
  public static b_2<DeviceTransactionFetcher> create(
      a_2<DeviceTransactionFetcher> lazyFetcher,
      javax.a.a_2<BackgroundExecutor> threadExecutorProvider,
      javax.a.a_2<SchedulerProvider> postThreadProvider,
      javax.a.a_2<DeviceRepository> cloudRepositoryProvider,
      javax.a.a_2<DeviceLocalSource> diskRepositoryProvider) {
    return new DeviceTransactionFetcherFactory(
        lazyFetcher,
        threadExecutorProvider,
        postThreadProvider,
        cloudRepositoryProvider,
        diskRepositoryProvider);
  }
}
