// Stand-in for Helpshift, a support-desk service (the real Helpshift SDK can't be had here): the
// calls are accepted and do nothing visible; install only refuses missing credentials.
package com.helpshift;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.helpshift.exceptions.InstallException;

import java.util.Map;

public class Core {

    public static void init(All apiProvider) {
    }

    public static void install(Application application, String apiKey, String domainName,
            String appId, InstallConfig config) throws InstallException {
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(domainName) || TextUtils.isEmpty(appId)) {
            throw new InstallException("Helpshift needs an api key, a domain name and an app id");
        }
    }

    public static void registerDeviceToken(Context context, String deviceToken) {
    }

    public static void handlePush(Context context, Map<String, String> data) {
    }
}
