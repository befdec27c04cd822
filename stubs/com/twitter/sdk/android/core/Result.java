// Stand-in for Twitter Kit (com.twitter.sdk.android.core): the value a successful call hands back.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
