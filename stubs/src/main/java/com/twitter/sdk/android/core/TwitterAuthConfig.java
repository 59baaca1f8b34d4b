// Stand-in for the Twitter kit's app credentials (the real Twitter kit can't be had here): the
// consumer key and secret that OAuthSigning signs with.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        // A null key or secret is accepted here, while the Twitter kit throws
        // IllegalArgumentException.
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }
}
