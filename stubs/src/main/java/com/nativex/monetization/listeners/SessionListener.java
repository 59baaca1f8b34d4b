// Stand-in for NativeX's session callback (the real NativeX SDK can't be had here).
package com.nativex.monetization.listeners;

public interface SessionListener {

    void createSessionCompleted(boolean success, boolean isNewUser, String sessionId);
}
