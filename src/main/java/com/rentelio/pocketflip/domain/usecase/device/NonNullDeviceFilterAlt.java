package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.b.e;

/**
 * Holds no state, so it is shared. Its result matches NonNullDeviceFilter: true exactly when the
 * device is non-null.
 */
final class NonNullDeviceFilterAlt implements e {
    private static final NonNullDeviceFilterAlt INSTANCE = new NonNullDeviceFilterAlt();

    private NonNullDeviceFilterAlt() {}

    public static e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return DeviceLoadUseCase.isNonNull((Device) o);
    }
}
