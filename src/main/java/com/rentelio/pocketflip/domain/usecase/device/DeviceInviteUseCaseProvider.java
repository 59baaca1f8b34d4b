/*
 * Dagger factory for DeviceInviteUseCase. get builds a new use case from the executor, the
 * scheduler source and the local device source, then runs member injection on it before handing it
 * back.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceInviteUseCaseProvider implements Factory {
  /**
   * Runs on each new instance after construction, to fill any injected members.
   */
  private final MembersInjector<DeviceInviteUseCase> lazyUseCase;

  private final Provider<BackgroundExecutor> executorProvider;

  private final Provider<SchedulerProvider> postExecutionProvider;

  /**
   * Supplies the DeviceLocalSource that invite reads from and merges into.
   */
  private final Provider<DeviceLocalSource> deviceRepositoryProvider;

  public DeviceInviteUseCaseProvider(MembersInjector<DeviceInviteUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceLocalSource> deviceRepositoryProvider) {
    // These checks fire only with assertions enabled; otherwise a null provider shows up as a
    // NullPointerException on the first get.
    assert lazyUseCase != null;
    this.lazyUseCase = lazyUseCase;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert postExecutionProvider != null;
    this.postExecutionProvider = postExecutionProvider;
    assert deviceRepositoryProvider != null;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returns a new use case on every call.
    return createUseCase();
  }

  public static Factory<DeviceInviteUseCase> create(MembersInjector<DeviceInviteUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceLocalSource> deviceRepositoryProvider) {
      // Convenience creator that takes its arguments in the constructor's order.
      return new DeviceInviteUseCaseProvider(lazyUseCase, executorProvider, postExecutionProvider, deviceRepositoryProvider);
  }

  /**
   * The three providers are each queried once per call, left to right.
   */
  public DeviceInviteUseCase createUseCase() {
    // The new instance passes through MembersInjectors.injectMembers with lazyUseCase before it is
    // returned.
    return MembersInjectors.injectMembers(lazyUseCase, new DeviceInviteUseCase(executorProvider.get(), postExecutionProvider.get(), deviceRepositoryProvider.get()));
  }
}
