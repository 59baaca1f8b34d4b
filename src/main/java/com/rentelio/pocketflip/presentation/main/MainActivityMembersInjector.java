/*
 * Sets a MainActivity's presenter, settings, eventBus and logger fields, each from its own
 * provider given at construction. injectMembers fills the four fields in that fixed order and asks
 * every provider anew on each call. It rejects a null activity with a NullPointerException before
 * any provider runs.
 */
package com.rentelio.pocketflip.presentation.main;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.listener.DeviceListener;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<Preferences> settingsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeviceListener> loggerProvider;

  public MainActivityMembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<Preferences> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceListener> loggerProvider) {
    // Java checks these asserts only when assertions are enabled; otherwise a null provider is
    // kept and fails at the first injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<Preferences> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceListener> loggerProvider) {
    return new MainActivityMembersInjector(
        presenterProvider, settingsProvider, eventBusProvider, loggerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws here, the fields before it are already set and the ones after it stay
    // untouched.
    instance.presenter = presenterProvider.get();
    instance.settings = settingsProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.logger = loggerProvider.get();
  }
}
