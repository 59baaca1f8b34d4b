package com.rentelio.pocketflip.domain.common;

/**
 * Values kept on this device between launches (the device token, the rewards disclaimer and
 * country, the push and Facebook tokens, the NativeX session, the invite payouts) and the device
 * details sent when registering.
 */
public interface Preferences {
    String getDisclaimer();

    void setDisclaimer(String disclaimer);

    void setNativeXSessionTime(long sessionTime);

    long getNativeXSessionTime();

    boolean isFirstLaunch();

    void setToken(String token);

    String getNativeXSessionId();

    String getPushToken();

    void setPushToken(String pushToken);

    String getRewardsCountryCode();

    String getFacebookToken();

    void setFacebookToken(String facebookToken);

    boolean hasToken();

    void setNativeXSessionId(String sessionId);

    boolean isOnWifi();

    void setRewardsCountryCode(String countryCode);

    String getVersionName();

    String getToken();

    void setInvitePayout(int invitePayout);

    int getInvitePayout();

    int getApiLevel();

    void setInvitedPayout(int invitedPayout);

    int getInvitedPayout();

    void setFirstLaunchDone();
}
