/*
 * JSON description of a device. Gson writes each final field under its SerializedName key, for
 * example advertisingId as advertising_id, so renaming a Java field leaves the wire format
 * unchanged, while editing a key string changes it.
 */
package com.rentelio.pocketflip.data.network.body;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
  @SerializedName("platform") public final String platform;
  @SerializedName("advertising_id") public final String advertisingId;
  @SerializedName("kind") public final String kind;
  @SerializedName("os_version") public final String osVersion;
  /**
   * Primitive booleans always appear in the JSON as true or false, whereas the String fields can
   * hold null.
   */
  @SerializedName("on_wifi") public final boolean onWifi;
  @SerializedName("tracking_enabled") public final boolean trackingEnabled;
  @SerializedName("web_view_user_agent") public final String webViewUserAgent;
  @SerializedName("client_version") public final String clientVersion;
  @SerializedName("push_token") public final String pushToken;
  @SerializedName("fb_token") public final String fbToken;
  @SerializedName("nativex_session_id") public final String nativexSessionId;
  @SerializedName("onesignal_id") public final String onesignalId;

  /**
   * Package-private, so code outside this package builds the object through DeviceRequest, which
   * passes its arguments in this same order.
   */
  DeviceInfo(String platform, String advertisingId, String kind, String osVersion, boolean onWifi,
      boolean trackingEnabled, String webViewUserAgent, String clientVersion, String pushToken, String fbToken,
      String nativexSessionId, String onesignalId) {
    this.platform = platform;
    this.advertisingId = advertisingId;
    this.kind = kind;
    this.osVersion = osVersion;
    this.onWifi = onWifi;
    this.trackingEnabled = trackingEnabled;
    this.webViewUserAgent = webViewUserAgent;
    this.clientVersion = clientVersion;
    this.pushToken = pushToken;
    this.fbToken = fbToken;
    this.nativexSessionId = nativexSessionId;
    this.onesignalId = onesignalId;
  }
}
