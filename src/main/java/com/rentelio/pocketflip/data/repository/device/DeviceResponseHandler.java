/*
 * Side-effect action used with doOnNext in DeviceRepository. For each DeviceResponse it calls
 * handleResponse, which publishes messages and stores the device, token and payouts locally.
 */
package com.rentelio.pocketflip.data.repository.device;

import com.rentelio.pocketflip.data.network.dto.DeviceResponse;

final class DeviceResponseHandler implements rx.functions.Action1<DeviceResponse> {
  private final DeviceRepository repository;

  private DeviceResponseHandler(DeviceRepository repository) {
    this.repository = repository;
  }

  public static rx.functions.Action1<DeviceResponse> create(DeviceRepository repository) {
    return new DeviceResponseHandler(repository);
  }

  @Override public void call(DeviceResponse deviceResponse) {
    repository.handleResponse(deviceResponse);
  }
}
