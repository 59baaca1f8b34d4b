/*
 * Shared stateless mapper used by registerDevice. After the response handler has run, it reduces a
 * DeviceResponse to the device it carries, via DeviceRepository.extractDevice.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.network.dto.DeviceResponse;
import com.rentelio.pocketflip.domain.entity.Device;

final class CreatedDeviceMapper implements rx.functions.Func1<DeviceResponse, Device> {

  private static final CreatedDeviceMapper instance = new CreatedDeviceMapper();

  private CreatedDeviceMapper() {
  }

  public static rx.functions.Func1<DeviceResponse, Device> getInstance() {
    return instance;
  }

  @Override public Device call(DeviceResponse deviceResponse) {
    return DeviceRepository.extractDevice(deviceResponse);
  }
}
