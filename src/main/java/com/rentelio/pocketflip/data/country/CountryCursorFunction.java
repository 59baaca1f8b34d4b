/*
 * Stateless Func1 that turns a cursor's current row into a Country by delegating to
 * CountryContract.fromCursor. One shared INSTANCE is handed out, and CountryContract.FROM_CURSOR
 * holds it.
 */
package com.rentelio.pocketflip.data.country;

import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Country;

import rx.functions.Func1;

final class CountryCursorFunction implements Func1<Cursor, Country> {
    private static final Func1<Cursor, Country> INSTANCE = new CountryCursorFunction();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private CountryCursorFunction() {
    }

    public static Func1<Cursor, Country> instance() {
        return INSTANCE;
    }

    @Override
    public Country call(Cursor cursor) {
        return CountryContract.fromCursor(cursor);
    }

}
