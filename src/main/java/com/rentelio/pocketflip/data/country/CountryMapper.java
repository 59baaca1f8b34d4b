/*
 * Converts between Country and storage. toValues writes code and name through
 * CountryContract.Builder. toList reads every row of a query result into a list and then closes
 * the cursor.
 */
package com.rentelio.pocketflip.data.country;

import android.content.ContentValues;
import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryMapper {

    public ContentValues toValues(Country country) {
        return new CountryContract.Builder()
                .withCode(country.code())
                .withName(country.name())
                .build();
    }

    public List<Country> toList(Cursor cursor) {
        // A null cursor is treated as a failed query and throws, while an empty cursor gives an
        // empty list.
        if (cursor == null) throw new IllegalStateException("Couldn't query countries list");

        List<Country> countriesList = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                do {
                    countriesList.add(CountryContract.FROM_CURSOR.call(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed in finally, so it is released even when a row fails to map.
            // Callers must not use it afterwards.
            cursor.close();
        }

        return countriesList;

    }

}
