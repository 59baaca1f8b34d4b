// Stand-in for the Twitter kit's call result (the real Twitter kit can't be had here).
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
