/*
 * Sets a MainView's deviceListView from the provider given at construction; create only wraps the
 * constructor. Each injectMembers call asks the provider again. A null MainView is rejected with
 * NullPointerException before the provider is touched.
 */
package com.rentelio.pocketflip.presentation.main;

import com.rentelio.pocketflip.domain.common.DeviceListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainViewMembersInjector implements MembersInjector<MainView> {
  private final Provider<DeviceListView> deviceListViewProvider;

  public MainViewMembersInjector(Provider<DeviceListView> deviceListViewProvider) {
    assert deviceListViewProvider != null;
    this.deviceListViewProvider = deviceListViewProvider;
  }

  public static MembersInjector<MainView> create(Provider<DeviceListView> deviceListViewProvider) {
    return new MainViewMembersInjector(deviceListViewProvider);
  }

  @Override
  public void injectMembers(MainView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceListView = deviceListViewProvider.get();
  }
}
