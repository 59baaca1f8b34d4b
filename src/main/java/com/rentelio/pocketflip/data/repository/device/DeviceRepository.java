/*
 * Talks to the device API and folds device responses into local state. registerDevice and
 * getDevice run each DeviceResponse through DeviceResponseHandler, which calls handleResponse to
 * publish messages, cache the device and store the token and payouts. Only after that does a
 * mapper pull out the device. updateDeviceProfile and getDeviceTransaction return API results
 * without that handling, so they change no local state here.
 */
package com.rentelio.pocketflip.data.repository.device;

import android.text.TextUtils;

import com.rentelio.pocketflip.data.network.api.DeviceApi;
import com.rentelio.pocketflip.data.network.dto.DeviceResponse;
import com.rentelio.pocketflip.data.network.dto.TransactionResponse;
import com.rentelio.pocketflip.data.network.body.DeviceRequest;
import com.rentelio.pocketflip.domain.common.DeviceListView;
import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.domain.entity.Device;
import com.rentelio.pocketflip.domain.entity.merged.DeviceTransactionMerged;
import com.rentelio.pocketflip.domain.device.DeviceLocalSource;

import rx.Observable;

public class DeviceRepository implements com.rentelio.pocketflip.domain.device.DeviceRepository {
  private final DeviceApi api;
  private final DeviceListView messageStore;
  private final Preferences settings;
  private final DeviceLocalSource localDevices;

  public DeviceRepository(DeviceApi api, DeviceListView messageStore, Preferences settings,
      DeviceLocalSource localDevices) {
    this.api = api;
    this.messageStore = messageStore;
    this.settings = settings;
    this.localDevices = localDevices;
  }

  private rx.functions.Action1<DeviceResponse> createResponseHandler() {
    return DeviceResponseHandler.create(this);
  }

  final void handleResponse(DeviceResponse response) {
    // Messages are forwarded before the device check and regardless of its result.
    messageStore.showMessages(response.messages);
    if (response.device != null) {
      localDevices.saveDevice(response.device);
      String refreshToken = response.device.token();
      // A null or empty token keeps the stored one, so only a non-empty token from the server
      // replaces it.
      if (!TextUtils.isEmpty(refreshToken)) {
        settings.setToken(refreshToken);
      }
      // Payouts of zero or less leave the stored values unchanged. For example, invitePayout 0
      // with invitedPayout 5 updates only the invited payout.
      if (response.invitePayout > 0) {
        settings.setInvitePayout(response.invitePayout);
      }
      if (response.invitedPayout > 0) {
        settings.setInvitedPayout(response.invitedPayout);
      }
    }
  }

  @Override public Observable<Device> registerDevice(String advertisingId, boolean trackingEnabled,
      String userAgent, String pushToken) {
    // The API level is sent as a float string; for example, 23 becomes "23.0".
    String osVersion = String.valueOf((float) settings.getApiLevel());
    String clientVersion = settings.getVersionName();
    boolean onWifi = settings.isOnWifi();

    // Registration sends the last three request fields as null. updateDeviceProfile fills them
    // with facebookToken, nativeXSessionId and oneSignalId.
    DeviceRequest deviceRequest = new DeviceRequest(
        "android",
        advertisingId,
        "handheld",
        osVersion,
        onWifi,
        trackingEnabled,
        userAgent,
        clientVersion,
        pushToken,
        null,
        null,
        null
    );

    // doOnNext runs the handler before map, so local caching and settings updates happen before
    // the subscriber sees the device.
    return api.createDevice(deviceRequest)
        .doOnNext(createResponseHandler())
        .map(CreatedDeviceMapper.getInstance());
  }

  static Device extractDevice(DeviceResponse response) {
    return response.device;
  }

  @Override public Observable<Void> updateDeviceProfile(String advertisingId, boolean trackingEnabled,
      String userAgent, String pushToken, String facebookToken, String nativeXSessionId, String oneSignalId) {
    String osVersion = String.valueOf((float) settings.getApiLevel());
    String clientVersion = settings.getVersionName();
    boolean onWifi = settings.isOnWifi();

    DeviceRequest deviceRequest = new DeviceRequest(
        "android",
        advertisingId,
        "handheld",
        osVersion,
        onWifi,
        trackingEnabled,
        userAgent,
        clientVersion,
        pushToken,
        facebookToken,
        nativeXSessionId,
        oneSignalId
    );

    // Returned as is, with no response handling, so nothing local is updated.
    return api.updateDevice(deviceRequest);
  }

  @Override public Observable<Device> getDevice() {
    return api.getMyDevice()
        .doOnNext(createResponseHandler())
        .map(MyDeviceMapper.getInstance());
  }

  static Device extractMyDevice(DeviceResponse response) {
    return response.device;
  }

  @Override public Observable<DeviceTransactionMerged> getDeviceTransaction(String code) {
    // The discount result is mapped straight to a device and transaction pair, and the device is
    // not cached here.
    return api.applyDiscountCode(code)
        .map(DiscountTransactionMapper.getInstance());
  }

  static DeviceTransactionMerged toDeviceTransaction(TransactionResponse response) {
    return new DeviceTransactionMerged(response.device, response.transaction);
  }
}
