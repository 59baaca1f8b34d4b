package com.rentelio.pocketflip.data.repository.country;

import com.rentelio.pocketflip.data.country.CountryMapper;
import com.rentelio.pocketflip.domain.entity.Country;

import java.util.List;

import rx.f_2;

public class CountryRepository implements com.rentelio.pocketflip.domain.repository.country.CountryRepository {
  private final com.b.a.a_2 database;
  private final CountryMapper countryMapper;

  public CountryRepository(com.b.a.a_2 database, CountryMapper countryMapper) {
    this.database = database;
    this.countryMapper = countryMapper;
  }

  @Override public f_2<List<Country>> getCountries() {
    // There is no ORDER BY, so the list order is whatever the database returns.
    return database.a("countries", "SELECT * FROM countries")
        .f(CountryListMapper.create(this));
  }

  List toCountryList(com.b.a.c_2.b_2 cursor) {
    return countryMapper.toList(cursor.a());
  }

  @Override public void saveCountries(List<Country> response) {
    // All inserts share one transaction, and a() is reached only if every insert succeeds.
    com.b.a.a_2.c_2 transaction = database.c();
    try {
      for (Country country : response) {
        database.a("countries", countryMapper.toValues(country));
      }
      transaction.a();
    } finally {
      // This runs even when an insert throws, and also when the list is null.
      transaction.b();
    }
  }

  @Override public void clearCountries() {
    database.b("countries", null, null);
  }
}
