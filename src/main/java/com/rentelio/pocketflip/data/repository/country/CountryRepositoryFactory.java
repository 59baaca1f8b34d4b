package com.rentelio.pocketflip.data.repository.country;

import com.rentelio.pocketflip.data.country.CountryMapper;

public final class CountryRepositoryFactory implements a.a.b_2<CountryRepository> {
  private final javax.a.a_2<com.b.a.a_2> databaseProvider;
  private final javax.a.a_2<CountryMapper> mapperProvider;

  public CountryRepositoryFactory(javax.a.a_2<com.b.a.a_2> databaseProvider, javax.a.a_2<CountryMapper> mapperProvider) {
    // Java assertions are off unless enabled, so null providers usually pass unchecked.
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CountryRepository b() {
    return new CountryRepository(databaseProvider.b(),
        mapperProvider.b());
  }

  public static a.a.b_2<CountryRepository> create(javax.a.a_2<com.b.a.a_2> databaseProvider,
      javax.a.a_2<CountryMapper> mapperProvider) {
    return new CountryRepositoryFactory(databaseProvider, mapperProvider);
  }
}
