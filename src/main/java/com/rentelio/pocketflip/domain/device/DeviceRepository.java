package com.rentelio.pocketflip.domain.device;

import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;

import rx.Observable;

/**
 * Device operations in domain terms. It registers with advertising, tracking, user agent and push
 * details, reads the device, and redeems a discount code for the device and transaction together.
 * It also updates the profile with further tokens and ids.
 */
public interface DeviceRepository {
    Observable<Device> registerDevice(String advertisingId, boolean trackingEnabled, String userAgent, String pushToken);

    Observable<Device> getDevice();

    Observable<DeviceTransactionMerged> getDeviceTransaction(String discountCode);

    Observable<Void> updateDeviceProfile(String advertisingId, boolean trackingEnabled, String userAgent, String pushToken, String facebookToken, String nativeXSessionId, String oneSignalId);
}
