package com.rentelio.pocketflip.data.device;

import a.a.b_2;

/**
 * Enum singleton. Each b() or createMapper() call returns a new DeviceMapper.
 */
public enum DeviceMapperFactory implements b_2<DeviceMapper> {

    INSTANCE;

    @Override
    public DeviceMapper b() {
        return createMapper();
    }

    public DeviceMapper createMapper() {
        return new DeviceMapper();
    }

    public static b_2<DeviceMapper> instance() {
        return INSTANCE;
    }
}
