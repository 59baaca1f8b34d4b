// Stand-in for the Twitter kit's request signing (the real Twitter kit can't be had here): builds
// an OAuth 1.0a Authorization header, HMAC-SHA1 signed (RFC 5849) with the app's consumer
// key/secret and the user's token/secret.
package com.twitter.sdk.android.core;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OAuthSigning {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final TwitterAuthConfig authConfig;
    private final TwitterAuthToken authToken;

    public OAuthSigning(TwitterAuthConfig authConfig, TwitterAuthToken authToken) {
        this.authConfig = authConfig;
        this.authToken = authToken;
    }

    /**
     * @param postParams the form parameters of the request body (they are signed too)
     * @return the value of the Authorization header: OAuth oauth_consumer_key="..", ...
     */
    public String getAuthorizationHeader(String method, String url, Map<String, String> postParams) {
        Map<String, String> oauthParams = new TreeMap<>();
        oauthParams.put("oauth_consumer_key", authConfig.getConsumerKey());
        oauthParams.put("oauth_nonce", new BigInteger(130, RANDOM).toString(32));
        oauthParams.put("oauth_signature_method", "HMAC-SHA1");
        oauthParams.put("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000));
        if (authToken != null) {
            oauthParams.put("oauth_token", authToken.token);
        }
        oauthParams.put("oauth_version", "1.0");
        oauthParams.put("oauth_signature", sign(method, url, postParams, oauthParams));

        StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> param : oauthParams.entrySet()) {
            if (header.length() > "OAuth ".length()) {
                header.append(", ");
            }
            header.append(percentEncode(param.getKey())).append("=\"")
                    .append(percentEncode(param.getValue())).append('"');
        }
        return header.toString();
    }

    private String sign(String method, String url, Map<String, String> postParams,
            Map<String, String> oauthParams) {
        URI uri = URI.create(url);
        // Every parameter (query, body, oauth_*), encoded, then sorted by name and then by value
        List<String[]> params = new ArrayList<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.add(new String[]{percentEncode(decode(name)), percentEncode(decode(value))});
            }
        }
        if (postParams != null) {
            addEncoded(params, postParams);
        }
        addEncoded(params, oauthParams);
        params.sort((a, b) -> a[0].equals(b[0]) ? a[1].compareTo(b[1]) : a[0].compareTo(b[0]));
        StringBuilder normalized = new StringBuilder();
        for (String[] param : params) {
            if (normalized.length() > 0) {
                normalized.append('&');
            }
            normalized.append(param[0]).append('=').append(param[1]);
        }

        String scheme = uri.getScheme().toLowerCase(Locale.US);
        int port = uri.getPort();
        boolean defaultPort = port == -1 || ("http".equals(scheme) && port == 80)
                || ("https".equals(scheme) && port == 443);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        String baseUrl = scheme + "://" + uri.getHost().toLowerCase(Locale.US)
                + (defaultPort ? "" : ":" + port) + path;

        String baseString = method.toUpperCase(Locale.US) + '&' + percentEncode(baseUrl) + '&'
                + percentEncode(normalized.toString());
        String key = percentEncode(authConfig.getConsumerSecret()) + '&'
                + (authToken == null ? "" : percentEncode(authToken.secret));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(baseString.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException("Can't sign the request", e);
        }
    }

    private static void addEncoded(List<String[]> params, Map<String, String> values) {
        for (Map.Entry<String, String> param : values.entrySet()) {
            params.add(new String[]{percentEncode(param.getKey()), percentEncode(param.getValue())});
        }
    }

    /** RFC 3986 percent-encoding: all but A-Z a-z 0-9 - . _ ~ is encoded, a space as %20. */
    private static String percentEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8")
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
