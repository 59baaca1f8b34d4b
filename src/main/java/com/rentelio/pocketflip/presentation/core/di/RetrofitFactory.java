/*
 * Dagger factory building the Retrofit client from a Preferences provider and a Gson provider via
 * NetworkModule.provideRetrofit. The API factories in this package each pull a Retrofit and create
 * their interface from it.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module, Provider<Preferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit();
  }

  public Retrofit provideRetrofit() {
    // Preferences is fetched before Gson; each call assembles a fresh OkHttp client and Retrofit,
    // so repeated get calls yield separate clients.
    return Preconditions.checkNotNull(module.provideRetrofit(preferencesProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(NetworkModule module,
      Provider<Preferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, preferencesProvider, gsonProvider);
  }
}
