/*
 * Stateless Func1 that turns a cursor's current row into a Device through
 * DeviceContract.fromCursor. A single shared INSTANCE backs DeviceContract.FROM_CURSOR.
 */
package com.rentelio.pocketflip.data.device;

import android.database.Cursor;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.functions.Func1;

final class DeviceCursorFunction implements Func1<Cursor, Device> {
    private static final Func1<Cursor, Device> INSTANCE = new DeviceCursorFunction();

    private DeviceCursorFunction() {
    }

    public static Func1<Cursor, Device> instance() {
        return INSTANCE;
    }

    @Override
    public Device call(Cursor cursor) {
        return DeviceContract.fromCursor(cursor);
    }

}
