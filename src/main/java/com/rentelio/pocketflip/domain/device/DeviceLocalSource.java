package com.rentelio.pocketflip.domain.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.Observable;

/**
 * Local device store that reads the cached device, saves one, or merges an incoming device and
 * emits the result.
 */
public interface DeviceLocalSource {
    Observable<Device> getCachedDevice();

    Observable<Device> mergeDevice(Device device);

    void saveDevice(Device device);
}
