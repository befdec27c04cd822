// Stand-in for React Native (com.facebook.react.bridge): the application context the native modules share,
// which knows the React activity in front.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

public class ReactApplicationContext extends ContextWrapper {
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static void clearCurrentActivity(Activity activity) {
        if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
