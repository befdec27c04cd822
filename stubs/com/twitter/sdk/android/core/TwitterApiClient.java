// Stand-in for Twitter Kit (com.twitter.sdk.android.core): hands out the API services.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    private final AccountService accountService = new AccountService();

    public AccountService getAccountService() {
        return accountService;
    }
}
