/*
 * Dagger factory that assembles the SqlBrite BriteDatabase from three providers: the SqlBrite
 * instance, the SQLiteOpenHelper and the scheduler provider. On each get it pulls one value from
 * each provider and hands them to DatabaseModule.provideDatabase, which wraps the helper. Nothing
 * is cached in this class, so every call produces a separate database wrapper.
 */
package com.rentelio.pocketflip.presentation.core.di;

import android.database.sqlite.SQLiteOpenHelper;

import com.rentelio.pocketflip.domain.scheduler.SchedulerProvider;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseModule module;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<SQLiteOpenHelper> openHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public DatabaseFactory(DatabaseModule module, Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> openHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Each assert guards one constructor argument, and only when assertions are enabled; the
    // fields are final and set once.
    assert module != null;
    this.module = module;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
    assert openHelperProvider != null;
    this.openHelperProvider = openHelperProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BriteDatabase get() {
    return provideDatabase();
  }

  public BriteDatabase provideDatabase() {
    // Java evaluates the arguments left to right, so the SqlBrite provider runs before the open
    // helper and then the scheduler; a null database throws NullPointerException.
    return Preconditions.checkNotNull(module.provideDatabase(sqlBriteProvider.get(), openHelperProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BriteDatabase> create(DatabaseModule module,
      Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> openHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new DatabaseFactory(module, sqlBriteProvider, openHelperProvider, schedulerProvider);
  }
}
