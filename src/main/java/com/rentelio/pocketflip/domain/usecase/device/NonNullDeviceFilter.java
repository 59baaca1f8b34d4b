package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.b.e;

/**
 * Holds no state, so one shared INSTANCE serves every caller.
 */
final class NonNullDeviceFilter implements e {
    private static final NonNullDeviceFilter INSTANCE = new NonNullDeviceFilter();

    private NonNullDeviceFilter() {}

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        // A non-Device input throws ClassCastException.
        return DeviceLoadUseCase.isPresent((Device) o);
    }
}
