/*
 * Maps country rows between a Cursor and ContentValues. fromCursor reads the code and name columns
 * of the cursor's current row into a Country, and FROM_CURSOR exposes that read as an RxJava
 * Func1. Builder collects the same two columns for writes.
 */
package com.rentelio.pocketflip.data.country;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.rentelio.pocketflip.data.cursor.CursorReader;
import com.rentelio.pocketflip.domain.entity.Country;

import rx.functions.Func1;

public abstract class CountryContract implements BaseColumns {

    public static final Func1<Cursor, Country> FROM_CURSOR = CountryCursorFunction.instance();

    static Country fromCursor(Cursor cursor) {
        return Country.create(
                CursorReader.getString(cursor, "code"),
                CursorReader.getString(cursor, "name")
        );
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder withCode(String code) {
            values.put("code", code);
            return this;
        }

        public Builder withName(String name) {
            values.put("name", name);
            return this;
        }

        /**
         * Returns the builder's own ContentValues rather than a copy, so later with calls on the
         * same builder also change the returned object.
         */
        public ContentValues build() {
            return values;
        }
    }

}
