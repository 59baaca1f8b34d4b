/*
 * Dagger factory for DeviceLoadUseCase. Each get pulls the executor, the scheduler source, the
 * cloud repository, the local source and the listener from their providers. It builds a new use
 * case from them and runs member injection on it before returning it.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceLoadUseCaseProvider implements Factory {
  /**
   * Fills injected members on each newly built instance.
   */
  private final MembersInjector<DeviceLoadUseCase> lazyUseCase;

  private final Provider<BackgroundExecutor> executorProvider;

  private final Provider<SchedulerProvider> postExecutionProvider;

  /**
   * Supplies the DeviceRepository used for the cloud load.
   */
  private final Provider<DeviceRepository> cloudSourceProvider;

  /**
   * Supplies the DeviceLocalSource used for the disk load.
   */
  private final Provider<DeviceLocalSource> localSourceProvider;

  /**
   * Supplies the DeviceListener that the use case passes to its presence logs.
   */
  private final Provider<DeviceListener> listenerProvider;

  public DeviceLoadUseCaseProvider(MembersInjector<DeviceLoadUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceRepository> cloudSourceProvider, Provider<DeviceLocalSource> localSourceProvider, Provider<DeviceListener> listenerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and fails
    // with a NullPointerException when get is called.
    assert lazyUseCase != null;
    this.lazyUseCase = lazyUseCase;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
    assert cloudSourceProvider != null;
    this.cloudSourceProvider = cloudSourceProvider;
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public Object get() {
    // No caching: every call returns a new use case.
    return createUseCase();
  }

  /**
   * Static entry point that wraps the six arguments, in constructor order, in a new factory.
   */
  public static Factory<DeviceLoadUseCase> create(MembersInjector<DeviceLoadUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceRepository> cloudSourceProvider, Provider<DeviceLocalSource> localSourceProvider, Provider<DeviceListener> listenerProvider) {
      return new DeviceLoadUseCaseProvider(lazyUseCase, executorProvider, postExecutionProvider, cloudSourceProvider, localSourceProvider, listenerProvider);
  }

  /**
   * Arguments are evaluated left to right, so the five providers are each queried once per call,
   * in parameter order.
   */
  public DeviceLoadUseCase createUseCase() {
    // The new instance passes through MembersInjectors.injectMembers with lazyUseCase before it is
    // returned.
    return MembersInjectors.injectMembers(lazyUseCase, new DeviceLoadUseCase(executorProvider.get(), postExecutionProvider.get(), cloudSourceProvider.get(), localSourceProvider.get(), listenerProvider.get()));
  }
}
