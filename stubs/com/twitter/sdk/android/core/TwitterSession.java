// Stand-in for Twitter Kit (com.twitter.sdk.android.core): a signed-in user's session. The stand-in never
// signs anyone in, so none is ever made.
package com.twitter.sdk.android.core;

public class TwitterSession {
}
