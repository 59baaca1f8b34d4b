// Stand-in for Firebase's token service (the real Firebase SDK can't be had here). Whoever
// delivers a new token (a test, the start command) calls onTokenRefresh on the app's subclass.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
