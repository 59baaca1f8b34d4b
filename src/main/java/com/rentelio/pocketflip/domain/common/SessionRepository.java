package com.rentelio.pocketflip.domain.common;

import rx.f_2;

/**
 * getSession pairs the token with its active flag, while getToken yields the token alone.
 */
public interface SessionRepository {
    f_2<String> getToken();
    f_2<Session> getSession();
}
