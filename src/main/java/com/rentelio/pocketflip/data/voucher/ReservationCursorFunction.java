/*
 * Stateless Func1 that turns one joined row into a Reservation, with its provider and gift card,
 * through ReservationContract.fromCursor. A single shared INSTANCE backs
 * ReservationContract.FROM_CURSOR.
 */
package com.rentelio.pocketflip.data.voucher;

import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Reservation;

final class ReservationCursorFunction implements rx.functions.Func1<Cursor, Reservation> {
    private static final rx.functions.Func1<Cursor, Reservation> INSTANCE = new ReservationCursorFunction();

    private ReservationCursorFunction() {
    }

    public static rx.functions.Func1<Cursor, Reservation> instance() {
        return INSTANCE;
    }

    @Override
    public Reservation call(Cursor cursor) {
        return ReservationContract.fromCursor(cursor);
    }

}
