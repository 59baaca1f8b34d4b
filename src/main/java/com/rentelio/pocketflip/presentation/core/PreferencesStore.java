/*
 * Stores app settings and session values in the default SharedPreferences of the Application and
 * implements the Preferences interface on top of them. Typed get and put helpers wrap each
 * preference kind, and each named accessor reads or writes one fixed key, with null, 0, 0L or true
 * returned when the key has never been written. Device facts such as Wi-Fi state, version name and
 * API level are passed through to ClipboardHelper instead of being stored.
 */
package com.rentelio.pocketflip.presentation.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.rentelio.pocketflip.domain.common.Preferences;
import com.rentelio.pocketflip.presentation.util.ClipboardHelper;

public class PreferencesStore implements Preferences {

    /**
     * Holds the Application passed in, so lookups do not depend on any activity.
     */
    private final Context context;

    public PreferencesStore(Application application){
        this.context = application;
    }

    /**
     * Fetched on every call instead of being cached in a field.
     */
    public SharedPreferences preferences(){
        return PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public int getInt(String key, int defValue){
        return preferences().getInt(key, defValue);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, without
     * reporting whether the write succeeded; the other put methods behave the same way.
     */
    public void putInt(String key, int value){
        preferences().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue){
        return preferences().getLong(key, defValue);
    }

    public void putLong(String key, long value){
        preferences().edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue){
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value){
        preferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue){
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value){
        preferences().edit().putString(key, value).apply();
    }

    @Override
    public void setDisclaimer(String value) {
        putString("DISCLAIMER", value);
    }

    @Override
    public String getDisclaimer() {
        // Returns null until setDisclaimer has been called.
        return getString("DISCLAIMER", null);
    }

    @Override
    public void setToken(String value) {
        putString("TOKEN", value);
    }

    @Override
    public String getToken() {
        return getString("TOKEN", null);
    }

    @Override
    public void setPushToken(String value) {
        putString("PUSH_TOKEN", value);
    }

    @Override
    public String getPushToken() {
        return getString("PUSH_TOKEN", null);
    }

    @Override
    public void setFacebookToken(String value) {
        putString("FACEBOOK_TOKEN", value);
    }

    @Override
    public String getFacebookToken() {
        return getString("FACEBOOK_TOKEN", null);
    }

    @Override
    public boolean hasToken() {
        // TextUtils.isEmpty covers both cases, so a missing token (null) and a stored "" each
        // return false.
        return !TextUtils.isEmpty(getToken());
    }

    @Override
    public boolean isOnWifi() {
        // Answered live by ClipboardHelper, not read from storage.
        return ClipboardHelper.isOnWifi(context);
    }

    @Override
    public String getVersionName() {
        return ClipboardHelper.getVersionName(context);
    }

    @Override
    public int getApiLevel() {
        return ClipboardHelper.getApiLevel();
    }

    @Override
    public void setNativeXSessionTime(long value) {
        putLong("NATIVE_X_SESSION_TIME", value);
    }

    @Override
    public long getNativeXSessionTime() {
        // Returns 0L before any session time has been stored.
        return getLong("NATIVE_X_SESSION_TIME", 0L);
    }

    @Override
    public void setNativeXSessionId(String value) {
        putString("NATIVE_X_SESSION_ID", value);
    }

    @Override
    public String getNativeXSessionId() {
        return getString("NATIVE_X_SESSION_ID", null);
    }

    @Override
    public boolean isFirstLaunch() {
        // Defaults to true, so it stays true until setFirstLaunchDone writes false.
        return getBoolean("FIRST_LAUNCH", true);
    }

    @Override
    public void setFirstLaunchDone() {
        putBoolean("FIRST_LAUNCH", false);
    }

    @Override
    public void setInvitePayout(int invitePayout) {
        putInt("INVITE_PAYOUT", invitePayout);
    }

    @Override
    public int getInvitePayout() {
        // Returns 0 until setInvitePayout has stored a value.
        return getInt("INVITE_PAYOUT", 0);
    }

    @Override
    public void setInvitedPayout(int invitedPayout) {
        putInt("INVITED_PAYOUT", invitedPayout);
    }

    @Override
    public int getInvitedPayout() {
        // Same rule as the invite payout: 0 until a value is stored.
        return getInt("INVITED_PAYOUT", 0);
    }

    @Override
    public void setRewardsCountryCode(String countryCode) {
        putString("REWARDS_COUNTRY_CODE", countryCode);
    }

    @Override
    public String getRewardsCountryCode() {
        // Returns null when no country code has been saved.
        return getString("REWARDS_COUNTRY_CODE", null);
    }

}
