/*
 * Wraps a DeviceInfo under the top-level JSON key device, so the body reads {"device": {...}}.
 */
package com.rentelio.pocketflip.data.network.body;

import com.google.gson.annotations.SerializedName;

public class DeviceRequest {
  @SerializedName("device") public final DeviceInfo device;

  public DeviceRequest(String platform, String advertisingId, String kind, String osVersion, boolean connection,
      boolean trackingEnabled, String webViewUserAgent, String clientVersion, String pushToken, String fbToken,
      String nativexSessionId, String onesignalId) {
    // The connection argument becomes DeviceInfo.onWifi and is written as on_wifi; every other
    // argument keeps its name.
    this.device = new DeviceInfo(platform, advertisingId, kind, osVersion, connection, trackingEnabled,
        webViewUserAgent, clientVersion, pushToken, fbToken, nativexSessionId, onesignalId);
  }
}
