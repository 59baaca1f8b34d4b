// Stand-in for the Twitter kit (the real Twitter kit can't be had here): started with Fabric.with,
// it holds the app's credentials and, in memory, the signed-in session.
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit {

    private final TwitterAuthConfig authConfig;
    /**
     * The session is lost when the process ends, unlike the Twitter kit, which persists it.
     */
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<TwitterSession>() {
        private TwitterSession activeSession;

        @Override
        public synchronized TwitterSession getActiveSession() {
            return activeSession;
        }

        @Override
        public synchronized void setActiveSession(TwitterSession session) {
            activeSession = session;
        }
    };

    public TwitterCore(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
    }

    public static TwitterCore getInstance() {
        TwitterCore core = Fabric.getKit(TwitterCore.class);
        if (core == null) {
            throw new IllegalStateException("TwitterCore has not been started with Fabric.with");
        }
        return core;
    }

    public TwitterAuthConfig getAuthConfig() {
        return authConfig;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }
}
