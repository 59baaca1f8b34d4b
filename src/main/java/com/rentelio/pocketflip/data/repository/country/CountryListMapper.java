package com.rentelio.pocketflip.data.repository.country;

import rx.functions.Func1;

/**
 * This is a raw function, so the cast fails for anything other than
 * com.squareup.sqlbrite.SqlBrite.Query.
 */
final class CountryListMapper implements Func1 {

  private final CountryRepository repository;

  private CountryListMapper(CountryRepository repository) {
    this.repository = repository;
  }

  public static Func1 create(CountryRepository repository) {
    return new CountryListMapper(repository);
  }

  @Override public Object call(Object cursor) {
    return repository.toCountryList((com.squareup.sqlbrite.SqlBrite.Query) cursor);
  }
}
