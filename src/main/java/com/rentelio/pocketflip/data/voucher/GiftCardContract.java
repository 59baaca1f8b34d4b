/*
 * Maps gift card rows between a Cursor and ContentValues. fromCursor reads eleven columns into a
 * GiftCard: server id, featured, title, credits, image url, codes count, value, currency,
 * description, redeem url and color. FROM_CURSOR exposes that read as a Func1, which
 * ReservationContract also applies to its joined reservation rows. Builder writes the same columns
 * and adds a provider id under the provider column, which fromCursor never reads back.
 */
package com.rentelio.pocketflip.data.voucher;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.rentelio.pocketflip.data.cursor.CursorReader;
import com.rentelio.pocketflip.domain.entity.GiftCard;

public abstract class GiftCardContract implements BaseColumns {

    public static final rx.functions.Func1<Cursor, GiftCard> FROM_CURSOR = GiftCardCursorFunction.instance();

    /**
     * Reads title, description and credits by their plain names. On a joined row, these values
     * therefore come from whichever columns the query exposes under those names.
     */
    static GiftCard fromCursor(Cursor cursor) {
        return GiftCard.create(
                CursorReader.getLong(cursor, "gift_card_server_id"),
                CursorReader.getBoolean(cursor, "featured"),
                CursorReader.getString(cursor, "title"),
                CursorReader.getInt(cursor, "credits"),
                CursorReader.getString(cursor, "card_image_url"),
                CursorReader.getInt(cursor, "codes_count"),
                CursorReader.getFloat(cursor, "value"),
                CursorReader.getString(cursor, "currency"),
                CursorReader.getString(cursor, "description"),
                CursorReader.getString(cursor, "redeem_url"),
                CursorReader.getString(cursor, "color"))
                ;
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder withServerId(long id) {
            values.put("gift_card_server_id", id);
            return this;
        }

        public Builder withFeatured(boolean featured) {
            values.put("featured", featured);
            return this;
        }

        public Builder withTitle(String title) {
            values.put("title", title);
            return this;
        }

        public Builder withCredits(int credits) {
            values.put("credits", credits);
            return this;
        }

        public Builder withImageUrl(String imageUrl) {
            values.put("card_image_url", imageUrl);
            return this;
        }

        public Builder withCodesCount(int codesCount) {
            values.put("codes_count", codesCount);
            return this;
        }

        /**
         * The value is a float, so an amount such as 9.99 is stored and read back with float
         * precision rather than exactly.
         */
        public Builder withValue(float value) {
            values.put("value", value);
            return this;
        }

        public Builder withCurrency(String currency) {
            values.put("currency", currency);
            return this;
        }

        public Builder withDescription(String description) {
            values.put("description", description);
            return this;
        }

        public Builder withRedeemUrl(String redeemUrl) {
            values.put("redeem_url", redeemUrl);
            return this;
        }

        public Builder withColor(String color) {
            values.put("color", color);
            return this;
        }

        /**
         * Links the card to a provider row. This column is only written here; fromCursor does not
         * read it.
         */
        public Builder withProviderId(long id) {
            values.put("provider", id);
            return this;
        }

        /**
         * Returns the builder's own ContentValues, not a copy, so further with calls still change
         * it.
         */
        public ContentValues build() {
            return values;
        }
    }

}
