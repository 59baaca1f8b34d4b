/*
 * Turns each SqlBrite query emission for the devices table into a Device. It hands the emission to
 * DeviceLocalRepository.toDevice, which runs the query and maps the cursor.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.domain.entity.Device;

final class DeviceCursorMapper implements rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, Device> {

  private final DeviceLocalRepository repository;

  private DeviceCursorMapper(DeviceLocalRepository repository) {
    this.repository = repository;
  }

  public static rx.functions.Func1<com.squareup.sqlbrite.SqlBrite.Query, Device> create(DeviceLocalRepository repository) {
    return new DeviceCursorMapper(repository);
  }

  @Override public Device call(com.squareup.sqlbrite.SqlBrite.Query cursor) {
    return repository.toDevice(cursor);
  }
}
