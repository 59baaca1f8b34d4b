package com.rentelio.pocketflip.domain.common;

import rx.Observable;

/**
 * Reactive access to the stored token on its own, or together with its active flag as a Session.
 */
public interface SessionRepository {
    Observable<String> getToken();
    Observable<Session> getSession();
}
