// Stand-in for Twitter Kit (com.twitter.sdk.android.core.identity): Twitter sign-in. There is no Twitter
// service here, so authorize() always answers "not signed in".
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("not signed in"));
    }

    /** Nothing is ever in flight: authorize() answers at once. */
    public void cancelAuthorize() {
    }

    /** No sign-in screen is ever started, so no result belongs to this client. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
