/*
 * Dagger factory binding Preferences to a PreferencesStore that AppModule builds from the provided
 * Application. RetrofitFactory depends on a Preferences provider, so this result can reach the
 * auth-header interceptor.
 */
package com.rentelio.pocketflip.presentation.core.di;

import android.app.Application;

import com.rentelio.pocketflip.domain.common.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlatformFactory implements Factory<Preferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public PlatformFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences();
  }

  public Preferences providePreferences() {
    // No caching here: every get creates a new PreferencesStore from a fresh provider call.
    return Preconditions.checkNotNull(module.providePreferences(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preferences> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new PlatformFactory(module, applicationProvider);
  }
}
