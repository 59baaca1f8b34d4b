package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.network.api.DeviceApi;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;

public final class DeviceRepositoryFactory implements a.a.b_2<DeviceRepository> {

  private final javax.a.a_2<DeviceApi> deviceApiProvider;
  /**
   * Supplies the DeviceListView that DeviceRepository uses to show server messages.
   */
  private final javax.a.a_2<DeviceListView> analyticsProvider;
  private final javax.a.a_2<Preferences> settingsProvider;
  private final javax.a.a_2<DeviceLocalSource> localDevicesProvider;

  public DeviceRepositoryFactory(
      javax.a.a_2<DeviceApi> deviceApiProvider,
      javax.a.a_2<DeviceListView> analyticsProvider,
      javax.a.a_2<Preferences> settingsProvider,
      javax.a.a_2<DeviceLocalSource> localDevicesProvider) {
    // These checks run only when Java assertions are enabled; otherwise null providers are
    // accepted.
    assert deviceApiProvider != null;
    this.deviceApiProvider = deviceApiProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert localDevicesProvider != null;
    this.localDevicesProvider = localDevicesProvider;
  }

  @Override
  public DeviceRepository b() {
    return new DeviceRepository(deviceApiProvider.b(),
        analyticsProvider.b(),
        settingsProvider.b(),
        localDevicesProvider.b());
  }

  public static a.a.b_2<DeviceRepository> create(
      javax.a.a_2<DeviceApi> deviceApiProvider,
      javax.a.a_2<DeviceListView> analyticsProvider,
      javax.a.a_2<Preferences> settingsProvider,
      javax.a.a_2<DeviceLocalSource> localDevicesProvider) {
    return new DeviceRepositoryFactory(deviceApiProvider,
        analyticsProvider,
        settingsProvider,
        localDevicesProvider);
  }
}
