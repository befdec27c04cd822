// Stand-in for Twitter Kit (com.twitter.sdk.android.core): the error a sign-in or API call fails with.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
