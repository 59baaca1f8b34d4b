/*
 * Maps provider rows between a Cursor and ContentValues. The one-argument fromCursor reads title
 * and description from their plain columns. The three-argument form lets a joined query, such as a
 * reservation row, name other columns for them. Each read also tries to build a Device from the
 * same row through DeviceContract, and keeps it only if that read succeeds. Builder writes the
 * provider columns plus a device id under the device column.
 */
package com.rentelio.pocketflip.data.voucher;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.rentelio.pocketflip.data.cursor.CursorReader;
import com.rentelio.pocketflip.data.device.DeviceContract;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.Provider;

public abstract class ProviderContract implements BaseColumns {

    public static final rx.functions.Func1<Cursor, Provider> FROM_CURSOR = ProviderCursorFunction.instance();

    static Provider fromCursor(Cursor cursor) {
        return fromCursor(cursor, "title", "description");
    }

    /**
     * For rows that join other tables with their own title and description, which name the
     * provider's columns instead.
     */
    static Provider fromCursor(Cursor cursor, String titleKey, String descriptionKey) {
        // The sixth Provider.create argument is always null. The disclaimer is read from the
        // getDisclaimer column, the same one Builder.withDisclaimer writes.
        return Provider.create(
                CursorReader.getLong(cursor, "provider_server_id"),
                CursorReader.getString(cursor, titleKey),
                CursorReader.getString(cursor, "provider_image_url"),
                CursorReader.getString(cursor, descriptionKey),
                CursorReader.getString(cursor, "redemption_instructions"),
                null,
                currentDevice(cursor),
                CursorReader.getString(cursor, "getDisclaimer")
        );
    }

    /**
     * Lets a provider row without device data still map. An IllegalArgumentException from the
     * device read yields null instead of failing the whole provider. Any other exception still
     * propagates.
     */
    private static Device currentDevice(Cursor cursor) {
        try {
            return DeviceContract.FROM_CURSOR.call(cursor);
        } catch (IllegalArgumentException ex) {
            // no device read, leave it null
        }
        return null;
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder withServerId(long id) {
            values.put("provider_server_id", id);
            return this;
        }

        public Builder withTitle(String title) {
            values.put("title", title);
            return this;
        }

        public Builder withImageUrl(String imageUrl) {
            values.put("provider_image_url", imageUrl);
            return this;
        }

        public Builder withDescription(String description) {
            values.put("description", description);
            return this;
        }

        public Builder withRedemptionInstructions(String redemptionInstructions) {
            values.put("redemption_instructions", redemptionInstructions);
            return this;
        }

        /**
         * Links the provider to a device row. ProviderMapper passes -1 here when the provider has
         * no device.
         */
        public Builder withDeviceId(long id) {
            values.put("device", id);
            return this;
        }

        public Builder withDisclaimer(String disclaimer) {
            values.put("getDisclaimer", disclaimer);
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
