/*
 * Dagger factory for DeviceRepository. Each get builds a new repository from the current values of
 * four providers: the API, the message view, the preferences and the local device source, in the
 * constructor's parameter order.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.network.api.DeviceApi;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;
import javax.inject.Provider;

public final class DeviceRepositoryFactory implements dagger.internal.Factory<DeviceRepository> {

  private final Provider<DeviceApi> deviceApiProvider;
  private final Provider<DeviceListView> messageStoreProvider;
  private final Provider<Preferences> settingsProvider;
  private final Provider<DeviceLocalSource> localDevicesProvider;

  public DeviceRepositoryFactory(
      Provider<DeviceApi> deviceApiProvider,
      Provider<DeviceListView> messageStoreProvider,
      Provider<Preferences> settingsProvider,
      Provider<DeviceLocalSource> localDevicesProvider) {
    // Assertions act only when enabled; otherwise a null provider surfaces as a
    // NullPointerException at get.
    assert deviceApiProvider != null;
    this.deviceApiProvider = deviceApiProvider;
    assert messageStoreProvider != null;
    this.messageStoreProvider = messageStoreProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert localDevicesProvider != null;
    this.localDevicesProvider = localDevicesProvider;
  }

  @Override
  public DeviceRepository get() {
    // The argument order must match the DeviceRepository constructor. The providers are read on
    // every call, so sharing depends on their scope.
    return new DeviceRepository(deviceApiProvider.get(),
        messageStoreProvider.get(),
        settingsProvider.get(),
        localDevicesProvider.get());
  }

  public static dagger.internal.Factory<DeviceRepository> create(
      Provider<DeviceApi> deviceApiProvider,
      Provider<DeviceListView> messageStoreProvider,
      Provider<Preferences> settingsProvider,
      Provider<DeviceLocalSource> localDevicesProvider) {
    // Static entry point with the same effect as the constructor.
    return new DeviceRepositoryFactory(deviceApiProvider,
        messageStoreProvider,
        settingsProvider,
        localDevicesProvider);
  }
}
