// Stand-in for Google Play services' advertising-id client (the served AAR asks the Google Play
// services app on the device, which can't be had here): the id is made on this install once and
// kept in the app's preferences; ad tracking is not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {

    private static final String PREFERENCES = "advertising_id_stand_in";
    private static final String ID = "id";

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public final String getId() {
            return id;
        }

        public final boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    /**
     * Never throws its declared exceptions and may be called on the main thread in this stub,
     * unlike Google Play services, whose call throws IllegalStateException there.
     */
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        if (!preferences.contains(ID)) {
            preferences.edit().putString(ID, UUID.randomUUID().toString()).apply();
        }
        return new Info(preferences.getString(ID, null), false);
    }
}
