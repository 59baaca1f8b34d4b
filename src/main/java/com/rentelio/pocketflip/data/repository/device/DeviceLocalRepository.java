package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.device.DeviceMapper;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;

import rx.f_2;

public class DeviceLocalRepository implements DeviceLocalSource {
  private final com.b.a.a_2 database;
  private final DeviceMapper deviceMapper;

  DeviceLocalRepository(com.b.a.a_2 database, DeviceMapper deviceMapper) {
    this.database = database;
    this.deviceMapper = deviceMapper;
  }

  @Override public void saveDevice(Device device) {
    // The stored device is read first so that its invited flag can carry over.
    getCachedDevice()
        .b(DeviceInsertAction.create(this, device));
  }

  // Keeps the invited flag of the device that is already stored.
  final void saveDevice(Device device, Device existingDevice) {
    // When there is no existing device, the new one is stored unchanged.
    if (existingDevice != null && existingDevice.invited()) {
      device = device.withInvited(true);
    }

    database.a("devices", deviceMapper.toValues(device));
  }

  @Override public f_2<Device> mergeDevice(final Device serverDevice) {
    // Follows the same invited rule as saveDevice, but updates by server ID instead of inserting.
    return getCachedDevice().d(new rx.b.e<Device, f_2<Device>>() {
      @Override public f_2<Device> call(Device existing) {
        Device merged = serverDevice;
        if (existing != null && existing.invited()) {
          merged = serverDevice.withInvited(true);
        }

        String table = "devices";
        String where = "device_server_id = ?";
        int rows = database.a(table, deviceMapper.toValues(merged), where,
            new String[]{String.valueOf(merged.id())});
        // If zero rows match, the result is an IllegalStateException, and no row is inserted as a
        // fallback.
        return rows > 0
            ? f_2.a(merged)
            : f_2.a(new IllegalStateException("Device was not updated"));
      }
    });
  }

  @Override public f_2<Device> getCachedDevice() {
    // Reads every row, with no filter or ordering.
    return database.a("devices", "SELECT * FROM devices")
        .f(DeviceCursorMapper.create(this))
        .c();
  }

  Device toDevice(com.b.a.c_2.b_2 cursor) {
    return deviceMapper.toDevice(cursor.a());
  }
}
