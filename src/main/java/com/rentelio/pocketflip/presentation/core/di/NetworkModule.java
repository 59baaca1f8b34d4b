/*
 * Builds the HTTP stack: a Gson with the entity adapter factory, a Retrofit whose OkHttp client
 * adds the auth-header interceptor built on Preferences, and the three API interfaces created from
 * that Retrofit. A Gson and a Preferences must be available before provideRetrofit runs, and each
 * provide method for an API needs a Retrofit from it.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.rentelio.pocketflip.data.network.AuthHeaderInterceptor;
import com.rentelio.pocketflip.data.network.EntityTypeAdapterFactoryBase;
import com.rentelio.pocketflip.data.network.RxErrorHandlingCallAdapterFactory;
import com.rentelio.pocketflip.data.network.api.DeviceApi;
import com.rentelio.pocketflip.data.network.api.GiftCardsApi;
import com.rentelio.pocketflip.data.network.api.TaskApi;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

  Gson provideGson() {
    return new GsonBuilder().registerTypeAdapterFactory(EntityTypeAdapterFactoryBase.factory()).create();
  }

  Retrofit provideRetrofit(Preferences preferences, Gson gson) {
    AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(preferences);
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(interceptor);
    // The base URL comes from the pocketflip.api.url system property when it is set, otherwise
    // from a built-in default; responses are parsed with the given Gson, and Rx calls go through
    // RxErrorHandlingCallAdapterFactory.
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("pocketflip.api.url", "https://www.rewards.example"))
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
        .client(clientBuilder.build())
        .build();
  }

  DeviceApi provideDeviceApi(Retrofit retrofit) {
    // Retrofit.create returns a dynamic proxy, so each call makes a new one over the same Retrofit
    // instance.
    return retrofit.create(DeviceApi.class);
  }

  GiftCardsApi provideGiftCardsApi(Retrofit retrofit) {
    return retrofit.create(GiftCardsApi.class);
  }

  TaskApi provideTaskApi(Retrofit retrofit) {
    return retrofit.create(TaskApi.class);
  }
}
