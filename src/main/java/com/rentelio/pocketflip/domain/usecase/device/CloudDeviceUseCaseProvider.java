/*
 * Dagger factory that builds CloudDeviceUseCase. Each get pulls the executor, the scheduler
 * source, the device repository and the session repository from their providers. It then
 * constructs the use case and runs member injection on it before returning it.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CloudDeviceUseCaseProvider implements Factory {
  /**
   * Applied to every new instance after construction, to fill any members injected by field or
   * method.
   */
  private final MembersInjector<CloudDeviceUseCase> lazyUseCase;

  private final Provider<BackgroundExecutor> executorProvider;

  private final Provider<SchedulerProvider> postExecutionProvider;

  private final Provider<DeviceRepository> cloudSourceProvider;

  /**
   * Supplies the SessionRepository that becomes the use case's fourth constructor argument.
   */
  private final Provider<SessionRepository> deviceRepositoryProvider;

  public CloudDeviceUseCaseProvider(MembersInjector<CloudDeviceUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceRepository> cloudSourceProvider, Provider<SessionRepository> deviceRepositoryProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException on the first get.
    assert lazyUseCase != null;
    this.lazyUseCase = lazyUseCase;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
    assert cloudSourceProvider != null;
    this.cloudSourceProvider = cloudSourceProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public Object get() {
    // Each call builds a fresh use case; nothing is cached in this factory.
    return createUseCase();
  }

  /**
   * Static entry point that wraps the five arguments, in constructor order, in a new factory.
   */
  public static Factory<CloudDeviceUseCase> create(MembersInjector<CloudDeviceUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceRepository> cloudSourceProvider, Provider<SessionRepository> deviceRepositoryProvider) {
      return new CloudDeviceUseCaseProvider(lazyUseCase, executorProvider, postExecutionProvider, cloudSourceProvider, deviceRepositoryProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the four providers are queried once per call,
   * in constructor-parameter order.
   */
  public CloudDeviceUseCase createUseCase() {
    // The new instance passes through MembersInjectors.injectMembers with lazyUseCase before it is
    // returned.
    return MembersInjectors.injectMembers(lazyUseCase, new CloudDeviceUseCase(executorProvider.get(), postExecutionProvider.get(), cloudSourceProvider.get(), deviceRepositoryProvider.get()));
  }
}
