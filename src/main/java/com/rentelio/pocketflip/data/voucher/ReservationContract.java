/*
 * Maps reservation rows between a Cursor and ContentValues. Writing stores only the ids of the
 * provider and gift card. Reading rebuilds both objects from the same row, so any query fed to
 * fromCursor must join their columns in. FROM_CURSOR exposes the read as a Func1 for
 * ReservationMapper.
 */
package com.rentelio.pocketflip.data.voucher;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.rentelio.pocketflip.data.cursor.CursorReader;
import com.rentelio.pocketflip.domain.entity.Reservation;

public abstract class ReservationContract implements BaseColumns {

    public static final rx.functions.Func1<Cursor, Reservation> FROM_CURSOR = ReservationCursorFunction.instance();

    /**
     * Needs one row carrying reservation, provider and gift card columns together. Provider and
     * gift card are built from this same row, not looked up separately; the provider's title and
     * description come from the provider_title and provider_description columns of the query.
     */
    static Reservation fromCursor(Cursor cursor) {
        // The gift card is read through GiftCardContract with its plain column names, while the
        // provider uses the provider_title and provider_description columns. This lets both
        // objects come from one row without their title and description clashing.
        return Reservation.create(
                CursorReader.getLong(cursor, "reservation_server_id"),
                CursorReader.getString(cursor, "state"),
                CursorReader.getLong(cursor, "reserved_at"),
                ProviderContract.fromCursor(cursor, "provider_title", "provider_description"),
                GiftCardContract.FROM_CURSOR.call(cursor),
                CursorReader.getString(cursor, "code")
        );
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder withServerId(long id) {
            values.put("reservation_server_id", id);
            return this;
        }

        public Builder withState(String state) {
            values.put("state", state);
            return this;
        }

        /**
         * Stored and read back as a long, in whatever unit the caller supplies.
         */
        public Builder withReservedAt(long reservedAt) {
            values.put("reserved_at", reservedAt);
            return this;
        }

        /**
         * ReservationMapper writes -1 here when the reservation has no provider.
         */
        public Builder withProviderId(long id) {
            values.put("provider", id);
            return this;
        }

        /**
         * ReservationMapper writes -1 here when the reservation has no gift card.
         */
        public Builder withGiftCardId(long id) {
            values.put("gift_card", id);
            return this;
        }

        public Builder withCode(String code) {
            values.put("code", code);
            return this;
        }

        /**
         * Returns the builder's own ContentValues, not a copy.
         */
        public ContentValues build() {
            return values;
        }
    }

}
