/*
 * Maps device rows between a Cursor and ContentValues. fromCursor reads the server id, credits,
 * task completion count, invite code, invited flag and user id into a Device, and always passes
 * null as the last Device.create argument. FROM_CURSOR wraps that read as a Func1.
 * ProviderContract also applies it to its own rows to pick up a device when one is present.
 * Builder writes the same six columns.
 */
package com.rentelio.pocketflip.data.device;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.rentelio.pocketflip.data.cursor.CursorReader;
import com.rentelio.pocketflip.domain.entity.Device;

import rx.functions.Func1;

public abstract class DeviceContract implements BaseColumns {

    public static final Func1<Cursor, Device> FROM_CURSOR = DeviceCursorFunction.instance();

    /**
     * Reads only the row the cursor is currently on and never moves the cursor, so the caller must
     * position it first.
     */
    static Device fromCursor(Cursor cursor) {
        return Device.create(
                CursorReader.getLong(cursor, "device_server_id"),
                CursorReader.getInt(cursor, "credits"),
                CursorReader.getInt(cursor, "task_completion_count"),
                CursorReader.getString(cursor, "invite_code"),
                CursorReader.getBoolean(cursor, "invited"),
                CursorReader.getString(cursor, "user_id"),
                null
        );
    }

    public static final class Builder {

        private final ContentValues values = new ContentValues();

        public Builder withServerId(long id) {
            values.put("device_server_id", id);
            return this;
        }

        public Builder withCredits(int credits) {
            values.put("credits", credits);
            return this;
        }

        public Builder withTaskCompletionCount(int taskCompletionCount) {
            values.put("task_completion_count", taskCompletionCount);
            return this;
        }

        public Builder withInviteCode(String inviteCode) {
            values.put("invite_code", inviteCode);
            return this;
        }

        /**
         * The flag goes into ContentValues as a Boolean and is read back through
         * CursorReader.getBoolean.
         */
        public Builder withInvited(boolean invited) {
            values.put("invited", invited);
            return this;
        }

        public Builder withUserId(String userId) {
            values.put("user_id", userId);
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
