/*
 * Builds SplashPresenter instances for Dagger. Each presenter is constructed from three device use
 * cases taken from their providers, then passed through the members injector.
 */
package com.rentelio.pocketflip.presentation.splash;

public final class SplashPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<SplashPresenter> membersInjector;

  private final javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.CloudDeviceUseCase> sessionInteractorProvider;

  private final javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase> deviceInteractorProvider;

  private final javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase> loadDeviceInteractorProvider;

  @Override
  public Object get() {
    return newPresenter();
  }

  public SplashPresenterFactory(
      dagger.MembersInjector<SplashPresenter> membersInjector,
      javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.CloudDeviceUseCase> sessionInteractorProvider,
      javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase> deviceInteractorProvider,
      javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase> loadDeviceInteractorProvider) {
    // The null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionInteractorProvider != null;
    this.sessionInteractorProvider = sessionInteractorProvider;
    assert deviceInteractorProvider != null;
    this.deviceInteractorProvider = deviceInteractorProvider;
    assert loadDeviceInteractorProvider != null;
    this.loadDeviceInteractorProvider = loadDeviceInteractorProvider;
  }

  /**
   * Each call takes a value from all three providers and makes a new presenter. The arguments
   * follow the constructor order: the registration, sync and load use cases. Member injection runs
   * only after construction.
   */
  public SplashPresenter newPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new SplashPresenter(
            sessionInteractorProvider.get(), deviceInteractorProvider.get(), loadDeviceInteractorProvider.get()));
  }

  /**
   * Typed entry point that forwards all four arguments unchanged, in constructor order.
   */
  public static dagger.internal.Factory<SplashPresenter> create(
      dagger.MembersInjector<SplashPresenter> membersInjector,
      javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.CloudDeviceUseCase> sessionInteractorProvider,
      javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.ProviderSyncUseCase> deviceInteractorProvider,
      javax.inject.Provider<com.rentelio.pocketflip.domain.usecase.device.DeviceLoadUseCase> loadDeviceInteractorProvider) {
    return new SplashPresenterFactory(
        membersInjector,
        sessionInteractorProvider,
        deviceInteractorProvider,
        loadDeviceInteractorProvider);
  }
}
