/*
 * Dagger factory for the SqlBrite entry point, which DatabaseModule creates with this package's
 * LoggerAdapter as its logger.
 */
package com.rentelio.pocketflip.presentation.core.di;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SqlBriteFactory implements Factory<SqlBrite> {
  private final DatabaseModule module;

  public SqlBriteFactory(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    return provideSqlBrite();
  }

  public SqlBrite provideSqlBrite() {
    // Creates a new SqlBrite on every call and rejects null with NullPointerException.
    return Preconditions.checkNotNull(module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqlBrite> create(DatabaseModule module) {
    return new SqlBriteFactory(module);
  }
}
