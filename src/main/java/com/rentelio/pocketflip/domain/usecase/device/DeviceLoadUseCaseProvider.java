package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.listener.DeviceListener;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds a new DeviceLoadUseCase on each createUseCase call, taking every dependency from its
 * provider at that moment.
 */
public final class DeviceLoadUseCaseProvider implements b_2 {
  private final a_2<DeviceLoadUseCase> lazyUseCase;

  private final javax.a.a_2<BackgroundExecutor> executorProvider;

  private final javax.a.a_2<SchedulerProvider> postExecutionProvider;

  private final javax.a.a_2<DeviceRepository> cloudSourceProvider;

  private final javax.a.a_2<DeviceLocalSource> localSourceProvider;

  private final javax.a.a_2<DeviceListener> listenerProvider;

  public DeviceLoadUseCaseProvider(a_2<DeviceLoadUseCase> lazyUseCase, javax.a.a_2<BackgroundExecutor> executorProvider, javax.a.a_2<SchedulerProvider> postExecutionProvider, javax.a.a_2<DeviceRepository> cloudSourceProvider, javax.a.a_2<DeviceLocalSource> localSourceProvider, javax.a.a_2<DeviceListener> listenerProvider) {
    // These checks run only when assertions are enabled. Otherwise a null dependency provider
    // fails later, at the first createUseCase call.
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

  /**
   * Delegates to createUseCase, so this path also returns a new instance each time.
   */
  @Override
  public Object b() {
    return createUseCase();
  }

  public static b_2<DeviceLoadUseCase> create(a_2<DeviceLoadUseCase> lazyUseCase, javax.a.a_2<BackgroundExecutor> executorProvider, javax.a.a_2<SchedulerProvider> postExecutionProvider, javax.a.a_2<DeviceRepository> cloudSourceProvider, javax.a.a_2<DeviceLocalSource> localSourceProvider, javax.a.a_2<DeviceListener> listenerProvider) {
      return new DeviceLoadUseCaseProvider(lazyUseCase, executorProvider, postExecutionProvider, cloudSourceProvider, localSourceProvider, listenerProvider);
  }

  public DeviceLoadUseCase createUseCase() {
    // The new instance passes through c_2.a together with lazyUseCase before it is returned.
    return c_2.a(lazyUseCase, new DeviceLoadUseCase(executorProvider.b(), postExecutionProvider.b(), cloudSourceProvider.b(), localSourceProvider.b(), listenerProvider.b()));
  }
}
