// Stand-in for NativeX, an ad/offerwall service (the real NativeX SDK can't be had here):
// createSession opens a session with an id made locally and answers the listener on the main
// thread; a user is new on the first session made for them in this process.
package com.nativex.monetization;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nativex.monetization.listeners.SessionListener;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class MonetizationManager {

    private static final Set<String> users = new HashSet<>();

    public static void createSession(Context context, String appId, String publisherUserId,
            SessionListener listener) {
        final boolean isNewUser;
        synchronized (users) {
            isNewUser = users.add(publisherUserId);
        }
        final String sessionId = UUID.randomUUID().toString();
        // Always reports success and ignores appId and context, where NativeX asks its server and
        // can report failure.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.createSessionCompleted(true, isNewUser, sessionId));
    }
}
