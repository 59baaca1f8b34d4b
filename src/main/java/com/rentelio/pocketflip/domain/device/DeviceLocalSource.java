package com.rentelio.pocketflip.domain.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.f_2;

public interface DeviceLocalSource {
    f_2<Device> getCachedDevice();

    f_2<Device> mergeDevice(Device device);

    /**
     * Unlike mergeDevice, this returns nothing, so its completion cannot be observed.
     */
    void saveDevice(Device device);
}
