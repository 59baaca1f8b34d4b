// Stand-in for the Twitter kit's result callback (the real Twitter kit can't be had here).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
