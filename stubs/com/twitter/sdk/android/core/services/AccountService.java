// Stand-in for Twitter Kit (com.twitter.sdk.android.core.services): checks the signed-in account. Nobody
// is ever signed in here, so every call fails with "not signed in".
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each call fails at once with no request sent, and may run again, unlike a Retrofit call, which
 * hits the network and throws if executed twice.
 */
public class AccountService {
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        return new NotSignedInCall();
    }

    private static final class NotSignedInCall implements Call<User> {
        private boolean executed;
        private boolean canceled;

        @Override
        public Response<User> execute() throws IOException {
            executed = true;
            throw new TwitterException("not signed in");
        }

        @Override
        public void enqueue(Callback<User> callback) {
            executed = true;
            callback.onFailure(this, new TwitterException("not signed in"));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new NotSignedInCall();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://localhost/account/verify_credentials").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
