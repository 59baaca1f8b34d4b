// Stand-in for Helpshift, a support-desk service (the real Helpshift SDK can't be had here): the
// calls are accepted and do nothing visible.
package com.helpshift;

import android.app.Application;
import android.content.Context;

import com.helpshift.exceptions.InstallException;

import java.util.Map;

public class Core {

    public static void init(All apiProvider) {
    }

    public static void install(Application application, String apiKey, String domainName,
            String appId, InstallConfig config) throws InstallException {
    }

    public static void registerDeviceToken(Context context, String deviceToken) {
    }

    public static void handlePush(Context context, Map<String, String> data) {
    }
}
