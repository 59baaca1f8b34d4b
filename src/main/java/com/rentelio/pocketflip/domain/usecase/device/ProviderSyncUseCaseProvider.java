/*
 * Dagger factory for ProviderSyncUseCase. Each get pulls the executor, the scheduler source, the
 * device repository, the session repository and the preferences store from their providers. It
 * constructs the use case and runs member injection on it before returning it.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.common.SessionRepository;
import com.rentelio.pocketflip.domain.device.DeviceRepository;
import com.rentelio.pocketflip.domain.scheduler.BackgroundExecutor;
import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderSyncUseCaseProvider implements Factory {
  /**
   * Fills injected members on each new instance after construction.
   */
  private final MembersInjector<ProviderSyncUseCase> lazyUseCase;

  private final Provider<BackgroundExecutor> executorProvider;

  private final Provider<SchedulerProvider> postExecutionProvider;

  /**
   * Supplies the DeviceRepository that receives the remote profile update.
   */
  private final Provider<DeviceRepository> cloudSourceProvider;

  /**
   * Supplies the SessionRepository from which the use case reads the session and the token.
   */
  private final Provider<SessionRepository> repositoryProvider;

  /**
   * Supplies the Preferences store that receives the Facebook token after a sync.
   */
  private final Provider<Preferences> storeProvider;

  public ProviderSyncUseCaseProvider(MembersInjector<ProviderSyncUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceRepository> cloudSourceProvider, Provider<SessionRepository> repositoryProvider, Provider<Preferences> storeProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is stored and first
    // fails as a NullPointerException inside get.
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

  @Override
  public Object get() {
    // Every call builds a new use case; no instance is cached.
    return createUseCase();
  }

  /**
   * Static entry point that wraps the six arguments, in constructor order, in a new factory.
   */
  public static Factory<ProviderSyncUseCase> create(MembersInjector<ProviderSyncUseCase> lazyUseCase, Provider<BackgroundExecutor> executorProvider, Provider<SchedulerProvider> postExecutionProvider, Provider<DeviceRepository> cloudSourceProvider, Provider<SessionRepository> repositoryProvider, Provider<Preferences> storeProvider) {
      return new ProviderSyncUseCaseProvider(lazyUseCase, executorProvider, postExecutionProvider, cloudSourceProvider, repositoryProvider, storeProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the five providers are each queried once per
   * call, in constructor-parameter order.
   */
  public ProviderSyncUseCase createUseCase() {
    // The new instance passes through MembersInjectors.injectMembers with lazyUseCase before it is
    // returned.
    return MembersInjectors.injectMembers(lazyUseCase, new ProviderSyncUseCase(executorProvider.get(), postExecutionProvider.get(), cloudSourceProvider.get(), repositoryProvider.get(), storeProvider.get()));
  }
}
