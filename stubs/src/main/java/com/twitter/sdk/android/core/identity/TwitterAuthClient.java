// Stand-in for the Twitter kit's sign-in (the real Twitter kit can't be had here): authorize signs
// in at once, with a token and secret made locally at random, and makes that session the active one.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

import java.math.BigInteger;
import java.security.SecureRandom;

public class TwitterAuthClient {

    private final SecureRandom random = new SecureRandom();

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterSession session = new TwitterSession(new TwitterAuthToken(randomHex(), randomHex()));
        TwitterCore.getInstance().getSessionManager().setActiveSession(session);
        // failure is never called here, unlike the Twitter kit, which reports a cancelled or
        // failed sign-in through it.
        callback.success(new Result<>(session));
    }

    /** Sign-in finishes inside authorize, so no activity result carries it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String randomHex() {
        return new BigInteger(160, random).toString(16);
    }
}
