/*
 * Stateless Func1 that turns a cursor's current row into a Provider through the one-argument
 * ProviderContract.fromCursor, so title and description come from the plain columns. One shared
 * INSTANCE backs FROM_CURSOR.
 */
package com.rentelio.pocketflip.data.voucher;

import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Provider;

final class ProviderCursorFunction implements rx.functions.Func1<Cursor, Provider> {
    private static final rx.functions.Func1<Cursor, Provider> INSTANCE = new ProviderCursorFunction();

    private ProviderCursorFunction() {
    }

    public static rx.functions.Func1<Cursor, Provider> instance() {
        return INSTANCE;
    }

    @Override
    public Provider call(Cursor cursor) {
        return ProviderContract.fromCursor(cursor);
    }

}
