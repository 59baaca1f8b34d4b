package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds a new ProviderSyncUseCase on each createUseCase call, taking every dependency from its
 * provider at that moment.
 */
public final class ProviderSyncUseCaseProvider implements b_2 {
  private final a_2<ProviderSyncUseCase> lazyUseCase;

  private final javax.a.a_2<BackgroundExecutor> executorProvider;

  private final javax.a.a_2<SchedulerProvider> postExecutionProvider;

  private final javax.a.a_2<DeviceRepository> cloudSourceProvider;

  private final javax.a.a_2<SessionRepository> repositoryProvider;

  private final javax.a.a_2<Preferences> storeProvider;

  public ProviderSyncUseCaseProvider(a_2<ProviderSyncUseCase> lazyUseCase, javax.a.a_2<BackgroundExecutor> executorProvider, javax.a.a_2<SchedulerProvider> postExecutionProvider, javax.a.a_2<DeviceRepository> cloudSourceProvider, javax.a.a_2<SessionRepository> repositoryProvider, javax.a.a_2<Preferences> storeProvider) {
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
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  /**
   * Delegates to createUseCase, so this path also returns a new instance each time.
   */
  @Override
  public Object b() {
    return createUseCase();
  }

  public static b_2<ProviderSyncUseCase> create(a_2<ProviderSyncUseCase> lazyUseCase, javax.a.a_2<BackgroundExecutor> executorProvider, javax.a.a_2<SchedulerProvider> postExecutionProvider, javax.a.a_2<DeviceRepository> cloudSourceProvider, javax.a.a_2<SessionRepository> repositoryProvider, javax.a.a_2<Preferences> storeProvider) {
      return new ProviderSyncUseCaseProvider(lazyUseCase, executorProvider, postExecutionProvider, cloudSourceProvider, repositoryProvider, storeProvider);
  }

  public ProviderSyncUseCase createUseCase() {
    // The new instance passes through c_2.a together with lazyUseCase before it is returned.
    return c_2.a(lazyUseCase, new ProviderSyncUseCase(executorProvider.b(), postExecutionProvider.b(), cloudSourceProvider.b(), repositoryProvider.b(), storeProvider.b()));
  }
}
