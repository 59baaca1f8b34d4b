/*
 * Dagger factory for the SQLiteOpenHelper: it pulls the Application from its provider and lets
 * DatabaseModule build a PocketFlipDatabaseHelper with it. DatabaseFactory takes a helper of this
 * type when it wraps the database.
 */
package com.rentelio.pocketflip.presentation.core.di;

import android.app.Application;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public OpenHelperFactory(DatabaseModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    return provideOpenHelper();
  }

  public SQLiteOpenHelper provideOpenHelper() {
    // Each call builds a new helper; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideOpenHelper(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new OpenHelperFactory(module, applicationProvider);
  }
}
