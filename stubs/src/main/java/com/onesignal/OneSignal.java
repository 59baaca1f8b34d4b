// Stand-in for OneSignal, a push service (the served OneSignal AAR can't answer here: its ids come
// from OneSignal's server and Google Play services, neither of which can be had): init makes this
// install's user id once and keeps it in the app's preferences; idsAvailable answers with it.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class OneSignal {

    private static final String PREFERENCES = "onesignal_stand_in";
    private static final String USER_ID = "user_id";

    private static String userId;

    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public void init() {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
            if (!preferences.contains(USER_ID)) {
                preferences.edit().putString(USER_ID, UUID.randomUUID().toString()).apply();
            }
            userId = preferences.getString(USER_ID, null);
        }
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * Answers at once once init has run; no registration id, as no push registration is made.
     */
    public static void idsAvailable(IdsAvailableHandler handler) {
        // Before init has run, the handler is dropped and never called, unlike OneSignal, which
        // keeps it and answers once the ids arrive.
        if (userId != null) {
            handler.idsAvailable(userId, null);
        }
    }
}
