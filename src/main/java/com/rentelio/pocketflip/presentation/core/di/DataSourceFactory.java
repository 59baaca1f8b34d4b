/*
 * Dagger factory that yields AppModule's DeviceListener, asking the module again on every get.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.domain.listener.DeviceListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataSourceFactory implements Factory<DeviceListener> {
  private final AppModule module;

  public DataSourceFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DeviceListener get() {
    return provideDeviceListener();
  }

  public DeviceListener provideDeviceListener() {
    // A null from the module becomes a NullPointerException here instead of reaching the injected
    // class; each call builds a new LoggerAdapter.
    return Preconditions.checkNotNull(module.provideDeviceListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceListener> create(AppModule module) {
    return new DataSourceFactory(module);
  }
}
