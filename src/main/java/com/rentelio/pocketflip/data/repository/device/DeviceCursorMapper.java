package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.domain.entity.Device;

/**
 * Maps each query result to a Device through the repository's DeviceMapper.
 */
final class DeviceCursorMapper implements rx.b.e<com.b.a.c_2.b_2, Device> {

  private final DeviceLocalRepository repository;

  private DeviceCursorMapper(DeviceLocalRepository repository) {
    this.repository = repository;
  }

  public static rx.b.e<com.b.a.c_2.b_2, Device> create(DeviceLocalRepository repository) {
    return new DeviceCursorMapper(repository);
  }

  @Override public Device call(com.b.a.c_2.b_2 cursor) {
    return repository.toDevice(cursor);
  }
}
