/*
 * Shared stateless mapper used by getDevice. After the response handler has run, it extracts the
 * device carried by a DeviceResponse via DeviceRepository.extractMyDevice.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.network.dto.DeviceResponse;
import com.rentelio.pocketflip.domain.entity.Device;

final class MyDeviceMapper implements rx.functions.Func1<DeviceResponse, Device> {

  private static final MyDeviceMapper instance = new MyDeviceMapper();

  private MyDeviceMapper() {
  }

  public static rx.functions.Func1<DeviceResponse, Device> getInstance() {
    return instance;
  }

  @Override public Device call(DeviceResponse deviceResponse) {
    return DeviceRepository.extractMyDevice(deviceResponse);
  }
}
