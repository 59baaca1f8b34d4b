/*
 * Stateless shared predicate that DeviceLoadUseCase passes to first. It returns true for non-null
 * devices by way of DeviceLoadUseCase.isPresent.
 */
package com.rentelio.pocketflip.domain.usecase.device;

import com.rentelio.pocketflip.domain.entity.Device;

import rx.functions.Func1;

final class NonNullDeviceFilter implements Func1 {
    private static final NonNullDeviceFilter INSTANCE = new NonNullDeviceFilter();

    private NonNullDeviceFilter() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object device) {
        return DeviceLoadUseCase.isPresent((Device) device);
    }
}
