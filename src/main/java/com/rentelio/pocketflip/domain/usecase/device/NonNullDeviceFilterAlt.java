/*
 * Stateless shared predicate for the disk read's filter. It keeps non-null devices by way of
 * DeviceLoadUseCase.isNonNull, and one instance serves every call.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.functions.Func1;

final class NonNullDeviceFilterAlt implements Func1 {
    private static final NonNullDeviceFilterAlt INSTANCE = new NonNullDeviceFilterAlt();

    private NonNullDeviceFilterAlt() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object device) {
        return DeviceLoadUseCase.isNonNull((Device) device);
    }
}
