/*
 * Dagger factory producing TaskApi from a provided Retrofit through NetworkModule, in the same
 * shape as the device and gift-card factories.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.data.network.api.TaskApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TaskApiFactory implements Factory<TaskApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TaskApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TaskApi get() {
    return provideTaskApi();
  }

  public TaskApi provideTaskApi() {
    // The Retrofit provider is called on each get, and retrofit.create returns a new TaskApi proxy
    // each time; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTaskApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new TaskApiFactory(module, retrofitProvider);
  }
}
