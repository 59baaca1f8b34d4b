package com.rentelio.pocketflip.data.device;

import dagger.internal.Factory;

/**
 * Enum singleton. Each get() or createMapper() call returns a new DeviceMapper.
 */
public enum DeviceMapperFactory implements Factory<DeviceMapper> {

    INSTANCE;

    @Override
    public DeviceMapper get() {
        return createMapper();
    }

    public DeviceMapper createMapper() {
        return new DeviceMapper();
    }

    public static Factory<DeviceMapper> instance() {
        return INSTANCE;
    }
}
