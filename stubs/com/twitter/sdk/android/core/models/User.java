// Stand-in for Twitter Kit (com.twitter.sdk.android.core.models): the account fields the app reads.
package com.twitter.sdk.android.core.models;

public class User {
    public String idStr;
    public String name;
    public String profileImageUrl;
}
