// Stand-in for the Twitter kit's request signing (the real Twitter kit can't be had here): builds
// an OAuth 1.0a Authorization header with the app's consumer key and the user's token, signed by
// the PLAINTEXT method (RFC 5849, 3.4.4): the consumer secret and the token secret.
package com.twitter.sdk.android.core;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class OAuthSigning {

    private final TwitterAuthConfig authConfig;
    private final TwitterAuthToken authToken;

    public OAuthSigning(TwitterAuthConfig authConfig, TwitterAuthToken authToken) {
        this.authConfig = authConfig;
        this.authToken = authToken;
    }

    /** @return the value of the Authorization header: OAuth oauth_consumer_key="..", ... */
    public String getAuthorizationHeader(String method, String url, Map<String, String> postParams) {
        // The method, url and postParams arguments are ignored here, unlike the Twitter kit, which
        // signs them by HMAC-SHA1 with a nonce and timestamp.
        String signature = encode(authConfig.getConsumerSecret()) + '&' + encode(authToken.secret);
        return "OAuth oauth_consumer_key=\"" + encode(authConfig.getConsumerKey())
                + "\", oauth_token=\"" + encode(authToken.token)
                + "\", oauth_signature_method=\"PLAINTEXT\", oauth_signature=\"" + encode(signature) + '"';
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
