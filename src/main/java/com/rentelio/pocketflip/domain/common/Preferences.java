package com.rentelio.pocketflip.domain.common;

/**
 * The access token, refresh token and expiresAt are stored separately. Update them together so the
 * stored session stays consistent.
 */
public interface Preferences {
    String getAccessToken();

    void setAccessToken(String accessToken);

    void setExpiresAt(long expiresAt);

    long getExpiresAt();

    boolean isLoggedIn();

    void setRefreshToken(String refreshToken);

    String getDeviceId();

    String getEmail();

    void setEmail(String email);

    String getPhone();

    String getName();

    void setName(String name);

    boolean isEnabled();

    void setDeviceId(String deviceId);

    boolean isRegistered();

    void setLocale(String locale);

    String getLocale();

    String getRefreshToken();

    void setRetryCount(int retryCount);

    int getRetryCount();

    void setLoginAttempts(int loginAttempts);

    int getLoginAttempts();

    void logout();
}
