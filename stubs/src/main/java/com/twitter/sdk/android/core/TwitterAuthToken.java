// Stand-in for the Twitter kit's user token (the real Twitter kit can't be had here): the token
// and its secret that OAuthSigning signs with.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
