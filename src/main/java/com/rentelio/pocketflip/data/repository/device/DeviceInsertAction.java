/*
 * Subscriber action for DeviceLocalRepository.saveDevice. It carries the new device, receives the
 * currently cached device, and passes both to saveDevice(Device, Device) so the stored invited
 * flag can be kept.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.domain.entity.Device;

final class DeviceInsertAction implements rx.functions.Action1<Device> {

  private final DeviceLocalRepository repository;
  private final Device device;

  private DeviceInsertAction(DeviceLocalRepository repository, Device device) {
    this.repository = repository;
    this.device = device;
  }

  public static rx.functions.Action1<Device> create(DeviceLocalRepository repository, Device device) {
    return new DeviceInsertAction(repository, device);
  }

  @Override public void call(Device existingDevice) {
    repository.saveDevice(device, existingDevice);
  }
}
