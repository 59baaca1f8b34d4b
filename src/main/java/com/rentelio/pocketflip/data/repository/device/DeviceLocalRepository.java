/*
 * Caches the device in the SQLite table devices through SqlBrite. Both write paths first read the
 * cached row through getCachedDevice and carry over its invited flag, so a later device without
 * the flag never clears it. saveDevice inserts a row, while mergeDevice updates the row whose
 * server id matches and fails if no row matches.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.device.DeviceMapper;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;

import rx.Observable;

public class DeviceLocalRepository implements DeviceLocalSource {
  private final com.squareup.sqlbrite.BriteDatabase database;
  private final DeviceMapper deviceMapper;

  DeviceLocalRepository(com.squareup.sqlbrite.BriteDatabase database, DeviceMapper deviceMapper) {
    this.database = database;
    this.deviceMapper = deviceMapper;
  }

  @Override public void saveDevice(Device device) {
    getCachedDevice()
        .subscribe(DeviceInsertAction.create(this, device));
  }

  // Keeps the invited flag of the device that is already stored.
  final void saveDevice(Device device, Device existingDevice) {
    if (existingDevice != null && existingDevice.invited()) {
      device = device.withInvited(true);
    }

    database.insert("devices", deviceMapper.toValues(device));
  }

  @Override public Observable<Device> mergeDevice(final Device serverDevice) {
    return getCachedDevice().flatMap(new rx.functions.Func1<Device, Observable<Device>>() {
      @Override public Observable<Device> call(Device existing) {
        Device merged = serverDevice;
        if (existing != null && existing.invited()) {
          merged = serverDevice.withInvited(true);
        }

        String table = "devices";
        String where = "device_server_id = ?";
        // For example, a merged.id() of 42 binds "42" to the placeholder. Zero matched rows, as
        // when no cached row has that server id, makes the stream fail instead of emitting.
        int rows = database.update(table, deviceMapper.toValues(merged), where,
            new String[]{String.valueOf(merged.id())});
        return rows > 0
            ? Observable.just(merged)
            : Observable.error(new IllegalStateException("Device was not updated"));
      }
    });
  }

  @Override public Observable<Device> getCachedDevice() {
    return database.createQuery("devices", "SELECT * FROM devices")
        .map(DeviceCursorMapper.create(this))
        .first();
  }

  Device toDevice(com.squareup.sqlbrite.SqlBrite.Query cursor) {
    return deviceMapper.toDevice(cursor.run());
  }
}
