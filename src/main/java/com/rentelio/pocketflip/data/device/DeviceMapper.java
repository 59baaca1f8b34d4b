/*
 * Converts between Device and storage. toValues fills all six device columns through
 * DeviceContract.Builder. toDevice maps only the first row of a query result and closes the
 * cursor.
 */
package com.rentelio.pocketflip.data.device;

import android.content.ContentValues;
import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Device;

public class DeviceMapper {


    public ContentValues toValues(Device device) {
        return new DeviceContract.Builder()
                .withServerId(device.id())
                .withCredits(device.credits())
                .withInviteCode(device.inviteCode())
                .withInvited(device.invited())
                .withTaskCompletionCount(device.taskCompletionCount())
                .withUserId(device.userId())
                .build();
    }

    public Device toDevice(Cursor cursor) {
        if (cursor == null) throw new IllegalStateException("Couldn't query device");
        try {
            // An empty result returns null, while a null cursor throws IllegalStateException. The
            // finally block closes the cursor in both the null-result and found cases.
            if (!cursor.moveToFirst()) return null;
            return DeviceContract.FROM_CURSOR.call(cursor);
        } finally {
            cursor.close();
        }

    }
}
