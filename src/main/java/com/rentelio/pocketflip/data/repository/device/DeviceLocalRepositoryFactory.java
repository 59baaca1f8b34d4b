package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.device.DeviceMapper;

public final class DeviceLocalRepositoryFactory implements a.a.b_2<DeviceLocalRepository> {
  private final javax.a.a_2<com.b.a.a_2> databaseProvider;
  private final javax.a.a_2<DeviceMapper> deviceMapperProvider;

  public DeviceLocalRepositoryFactory(javax.a.a_2<com.b.a.a_2> databaseProvider,
      javax.a.a_2<DeviceMapper> deviceMapperProvider) {
    // Checked only when Java assertions are enabled; otherwise null providers pass through.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert deviceMapperProvider != null;
    this.deviceMapperProvider = deviceMapperProvider;
  }

  @Override
  public DeviceLocalRepository b() {
    return new DeviceLocalRepository(databaseProvider.b(),
        deviceMapperProvider.b());
  }

  public static a.a.b_2<DeviceLocalRepository> create(javax.a.a_2<com.b.a.a_2> databaseProvider,
      javax.a.a_2<DeviceMapper> deviceMapperProvider) {
    return new DeviceLocalRepositoryFactory(databaseProvider, deviceMapperProvider);
  }
}
