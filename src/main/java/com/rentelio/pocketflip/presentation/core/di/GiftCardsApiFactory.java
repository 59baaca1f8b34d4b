/*
 * Dagger factory producing the GiftCardsApi client: it fetches a Retrofit from its provider and
 * lets NetworkModule create the interface implementation from it.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.data.network.api.GiftCardsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GiftCardsApiFactory implements Factory<GiftCardsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both arguments are required; the asserts reject null only when assertions are enabled, so
   * otherwise a null provider fails on the first get.
   */
  public GiftCardsApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GiftCardsApi get() {
    return provideGiftCardsApi();
  }

  public GiftCardsApi provideGiftCardsApi() {
    // Throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(module.provideGiftCardsApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GiftCardsApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GiftCardsApiFactory(module, retrofitProvider);
  }
}
