package com.rentelio.pocketflip.domain.common;

/**
 * Immutable pair of a token and a flag for whether the session is active.
 */
public class Session {
    public final String token;
    public final boolean active;
    public Session(String token, boolean active){
        this.token = token;
        this.active = active;
    }
}
