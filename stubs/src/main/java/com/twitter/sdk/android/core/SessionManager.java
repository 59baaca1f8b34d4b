// Stand-in for the Twitter kit's session store (the real Twitter kit can't be had here): holds the
// signed-in session.
package com.twitter.sdk.android.core;

public interface SessionManager<T> {

    T getActiveSession();

    void setActiveSession(T session);
}
