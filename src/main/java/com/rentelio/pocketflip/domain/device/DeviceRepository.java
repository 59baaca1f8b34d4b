package com.rentelio.pocketflip.domain.device;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;

import rx.f_2;

public interface DeviceRepository {
    f_2<Device> registerDevice(String name, boolean enabled, String phone, String locale);

    f_2<Device> getDevice();

    f_2<DeviceTransactionMerged> getDeviceTransaction(String discountCode);

    /**
     * Several String parameters sit next to each other. Swapped arguments still compile, so the
     * order must match exactly.
     */
    f_2<Void> updateDeviceProfile(String name, boolean enabled, String email, String locale, String token, String phone, String timezone);
}
