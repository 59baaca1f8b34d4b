/*
 * Dagger factory that builds a new DeviceLocalRepository on each get call. It sits in the same
 * package because that constructor is package-private.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.device.DeviceMapper;
import javax.inject.Provider;

public final class DeviceLocalRepositoryFactory implements dagger.internal.Factory<DeviceLocalRepository> {
  private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;
  private final Provider<DeviceMapper> deviceMapperProvider;

  public DeviceLocalRepositoryFactory(Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
      Provider<DeviceMapper> deviceMapperProvider) {
    // The asserts act only when assertions are enabled; otherwise a null provider fails at get.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert deviceMapperProvider != null;
    this.deviceMapperProvider = deviceMapperProvider;
  }

  @Override
  public DeviceLocalRepository get() {
    // Each call reads the providers anew, so whether instances are shared depends on those
    // providers.
    return new DeviceLocalRepository(databaseProvider.get(),
        deviceMapperProvider.get());
  }

  public static dagger.internal.Factory<DeviceLocalRepository> create(Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
      Provider<DeviceMapper> deviceMapperProvider) {
    return new DeviceLocalRepositoryFactory(databaseProvider, deviceMapperProvider);
  }
}
