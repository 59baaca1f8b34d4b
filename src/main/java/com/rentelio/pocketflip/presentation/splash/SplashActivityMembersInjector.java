/*
 * Fills the four injectable fields of a SplashActivity from Dagger providers. The activity calls
 * this through its component in onCreate before it reads any of those fields.
 */
package com.rentelio.pocketflip.presentation.splash;

public final class SplashActivityMembersInjector implements dagger.MembersInjector<SplashActivity> {
  private final javax.inject.Provider<com.rentelio.pocketflip.domain.common.Preferences> preferencesProvider;

  private final javax.inject.Provider<SplashPresenter> presenterProvider;

  private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  private final javax.inject.Provider<com.rentelio.pocketflip.domain.listener.DeviceListener> loggerProvider;

  public SplashActivityMembersInjector(
      javax.inject.Provider<com.rentelio.pocketflip.domain.common.Preferences> preferencesProvider,
      javax.inject.Provider<SplashPresenter> presenterProvider,
      javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
      javax.inject.Provider<com.rentelio.pocketflip.domain.listener.DeviceListener> loggerProvider) {
    // Each check runs only with Java assertions enabled; without them a null provider fails later,
    // when injectMembers calls it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static entry point that simply forwards the four providers, in the same order, to the
   * constructor.
   */
  public static dagger.MembersInjector<SplashActivity> create(
      javax.inject.Provider<com.rentelio.pocketflip.domain.common.Preferences> preferencesProvider,
      javax.inject.Provider<SplashPresenter> presenterProvider,
      javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
      javax.inject.Provider<com.rentelio.pocketflip.domain.listener.DeviceListener> loggerProvider) {
    return new SplashActivityMembersInjector(
        preferencesProvider, presenterProvider, eventBusProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.logger = loggerProvider.get();
  }
}
