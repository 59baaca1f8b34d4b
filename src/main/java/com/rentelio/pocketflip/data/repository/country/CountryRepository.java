/*
 * Stores countries in the SQLite table countries through SqlBrite and exposes them as a live list.
 * getCountries maps each query emission through CountryListMapper back into toCountryList, which
 * runs the query and converts the rows with CountryMapper. saveCountries and clearCountries write
 * the same table through the same BriteDatabase, so their changes re-trigger that query.
 */
package com.rentelio.pocketflip.data.repository.country;

import com.rentelio.pocketflip.data.country.CountryMapper;
import com.rentelio.pocketflip.domain.entity.Country;

import java.util.List;

import rx.Observable;

public class CountryRepository implements com.rentelio.pocketflip.domain.country.CountryRepository {
  private final com.squareup.sqlbrite.BriteDatabase database;
  private final CountryMapper countryMapper;

  public CountryRepository(com.squareup.sqlbrite.BriteDatabase database, CountryMapper countryMapper) {
    this.database = database;
    this.countryMapper = countryMapper;
  }

  @Override public Observable<List<Country>> getCountries() {
    return database.createQuery("countries", "SELECT * FROM countries")
        .map(CountryListMapper.create(this));
  }

  List toCountryList(com.squareup.sqlbrite.SqlBrite.Query cursor) {
    return countryMapper.toList(cursor.run());
  }

  @Override public void saveCountries(List<Country> response) {
    // All inserts share one transaction, and markSuccessful() is reached only if every insert
    // succeeds.
    com.squareup.sqlbrite.BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      for (Country country : response) {
        database.insert("countries", countryMapper.toValues(country));
      }
      transaction.markSuccessful();
    } finally {
      // Ending without markSuccessful rolls every insert back, so a failing insert leaves the
      // table unchanged before the exception propagates.
      transaction.end();
    }
  }

  @Override public void clearCountries() {
    database.delete("countries", null, null);
  }
}
