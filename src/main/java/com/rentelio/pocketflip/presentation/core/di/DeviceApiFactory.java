/*
 * Dagger factory that turns the shared Retrofit setup into a DeviceApi implementation through
 * NetworkModule. Every get pulls a Retrofit from its provider and calls retrofit.create, so each
 * call returns a new proxy; the module's result is null-checked.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.data.network.api.DeviceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeviceApiFactory implements Factory<DeviceApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DeviceApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeviceApi get() {
    return provideDeviceApi();
  }

  public DeviceApi provideDeviceApi() {
    // retrofitProvider.get() runs first, so any failure while building Retrofit surfaces from this
    // call.
    return Preconditions.checkNotNull(module.provideDeviceApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new DeviceApiFactory(module, retrofitProvider);
  }
}
