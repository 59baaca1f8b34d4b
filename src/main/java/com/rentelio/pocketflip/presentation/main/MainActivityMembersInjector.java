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

  private final Provider<DeviceListener> loadStrategyProviderProvider;

  public MainActivityMembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<Preferences> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceListener> loadStrategyProviderProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert loadStrategyProviderProvider != null;
    this.loadStrategyProviderProvider = loadStrategyProviderProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<Preferences> settingsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DeviceListener> loadStrategyProviderProvider) {
    return new MainActivityMembersInjector(
        presenterProvider, settingsProvider, eventBusProvider, loadStrategyProviderProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.settings = settingsProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.loadStrategyProvider = loadStrategyProviderProvider.get();
  }
}
