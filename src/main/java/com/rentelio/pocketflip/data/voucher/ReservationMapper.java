/*
 * Converts between Reservation and storage. toValues stores the reservation's own fields and the
 * ids of its gift card and provider. toReservation maps the first row or returns null, and
 * toReservationList maps every row. Both reads need rows that carry the joined provider and gift
 * card columns, and both close the cursor.
 */
package com.rentelio.pocketflip.data.voucher;

import android.content.ContentValues;
import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Reservation;

import java.util.ArrayList;
import java.util.List;

public class ReservationMapper {

    public ContentValues toValues(Reservation reservation) {

        return new ReservationContract.Builder()
                .withServerId(reservation.id())
                .withCode(reservation.code())
                .withReservedAt(reservation.reservedAt())
                .withState(reservation.state())
                .withGiftCardId(reservation.giftCard() != null ? reservation.giftCard().id() : -1)
                .withProviderId(reservation.provider() != null ? reservation.provider().id() : -1)
                .build();

    }

    public Reservation toReservation(Cursor cursor) {
        if (cursor == null) {
            throw new IllegalStateException("Couldn't query reservation");
        }
        try {
            // An empty result returns null, while a null cursor throws; the finally block closes
            // the cursor in either case.
            if (!cursor.moveToFirst()) return null;

            return ReservationContract.FROM_CURSOR.call(cursor);
        } finally {
            cursor.close();
        }
    }

    public List<Reservation> toReservationList(Cursor cursor) {
        // A null cursor throws, while an empty cursor yields an empty list.
        if (cursor == null) throw new IllegalStateException("Couldn't query reservations list");

        List<Reservation> reservationsList = new ArrayList<>();

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Each row builds a fresh provider and gift card, so two reservations of the
                    // same card give two separate GiftCard objects.
                    reservationsList.add(ReservationContract.FROM_CURSOR.call(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed in finally, so the cursor is released even when a row fails to map.
            cursor.close();
        }
        return reservationsList;

    }

}
