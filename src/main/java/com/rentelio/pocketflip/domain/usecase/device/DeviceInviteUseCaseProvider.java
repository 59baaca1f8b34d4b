package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds a new DeviceInviteUseCase on each createUseCase call, taking every dependency from its
 * provider at that moment.
 */
public final class DeviceInviteUseCaseProvider implements b_2 {
  private final a_2<DeviceInviteUseCase> lazyUseCase;

  private final javax.a.a_2<BackgroundExecutor> executorProvider;

  private final javax.a.a_2<SchedulerProvider> postExecutionProvider;

  private final javax.a.a_2<DeviceLocalSource> deviceRepositoryProvider;

  public DeviceInviteUseCaseProvider(a_2<DeviceInviteUseCase> lazyUseCase, javax.a.a_2<BackgroundExecutor> executorProvider, javax.a.a_2<SchedulerProvider> postExecutionProvider, javax.a.a_2<DeviceLocalSource> deviceRepositoryProvider) {
    // These checks run only when assertions are enabled. Otherwise a null dependency provider
    // fails later, at the first createUseCase call.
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
  public Object b() {
    return createUseCase();
  }

  public static b_2<DeviceInviteUseCase> create(a_2<DeviceInviteUseCase> lazyUseCase, javax.a.a_2<BackgroundExecutor> executorProvider, javax.a.a_2<SchedulerProvider> postExecutionProvider, javax.a.a_2<DeviceLocalSource> deviceRepositoryProvider) {
      return new DeviceInviteUseCaseProvider(lazyUseCase, executorProvider, postExecutionProvider, deviceRepositoryProvider);
  }

  public DeviceInviteUseCase createUseCase() {
    // The new instance passes through c_2.a together with lazyUseCase before it is returned.
    return c_2.a(lazyUseCase, new DeviceInviteUseCase(executorProvider.b(), postExecutionProvider.b(), deviceRepositoryProvider.b()));
  }
}
