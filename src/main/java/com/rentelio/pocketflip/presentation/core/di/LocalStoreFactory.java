/*
 * Dagger factory binding SessionRepository: it pulls the Application from its provider and passes
 * it to AppModule, which builds an AdvertisingIdDataSource around it. Nothing is stored between
 * calls.
 */
package com.rentelio.pocketflip.presentation.core.di;

import android.app.Application;

import com.rentelio.pocketflip.domain.common.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<SessionRepository> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public LocalStoreFactory(AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionRepository get() {
    return provideSessionRepository();
  }

  public SessionRepository provideSessionRepository() {
    // The Application provider is invoked first, so if that provider is ApplicationFactory, a null
    // Application throws there before any repository is built.
    return Preconditions.checkNotNull(module.provideSessionRepository(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionRepository> create(AppModule module,
      Provider<Application> applicationProvider) {
    return new LocalStoreFactory(module, applicationProvider);
  }
}
