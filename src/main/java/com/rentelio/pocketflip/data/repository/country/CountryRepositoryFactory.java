/*
 * Dagger factory that builds a new CountryRepository on every get call, pulling the database and
 * mapper from their providers at that moment.
 */
package com.rentelio.pocketflip.data.repository.country;

import com.rentelio.pocketflip.data.country.CountryMapper;
import javax.inject.Provider;

public final class CountryRepositoryFactory implements dagger.internal.Factory<CountryRepository> {
  private final Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider;
  private final Provider<CountryMapper> mapperProvider;

  public CountryRepositoryFactory(Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider, Provider<CountryMapper> mapperProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider fails later,
    // at get.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CountryRepository get() {
    return new CountryRepository(databaseProvider.get(),
        mapperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static dagger.internal.Factory<CountryRepository> create(Provider<com.squareup.sqlbrite.BriteDatabase> databaseProvider,
      Provider<CountryMapper> mapperProvider) {
    return new CountryRepositoryFactory(databaseProvider, mapperProvider);
  }
}
