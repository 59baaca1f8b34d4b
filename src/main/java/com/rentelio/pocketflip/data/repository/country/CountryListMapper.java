package com.rentelio.pocketflip.data.repository.country;

import rx.b.e;

/**
 * This is a raw function, so the cast fails for anything other than com.b.a.c_2.b_2.
 */
final class CountryListMapper implements e {

  private final CountryRepository repository;

  private CountryListMapper(CountryRepository repository) {
    this.repository = repository;
  }

  public static e create(CountryRepository repository) {
    return new CountryListMapper(repository);
  }

  @Override public Object call(Object o) {
    return repository.toCountryList((com.b.a.c_2.b_2) o);
  }
}
