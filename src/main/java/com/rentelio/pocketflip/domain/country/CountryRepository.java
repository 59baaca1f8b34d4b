package com.rentelio.pocketflip.domain.country;

import com.rentelio.pocketflip.domain.entity.Country;

import java.util.List;

import rx.Observable;

/**
 * Store for the country list: read it as an Observable, save a new list, or clear it.
 */
public interface CountryRepository {
    Observable<List<Country>> getCountries();

    void saveCountries(List<Country> countries);

    void clearCountries();

}
