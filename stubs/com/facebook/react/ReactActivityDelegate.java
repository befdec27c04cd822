// Stand-in for React Native (com.facebook.react): builds an activity's React root. There is no JavaScript
// engine here (React Native's runtime is native code), so the root is an empty view that holds the named
// component and its launch options.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    protected boolean isFabricEnabled() {
        return false;
    }

    /** Shows the (empty) root view of the component; the launch options ride on it as its tag. */
    protected void onCreate(Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(activity);
        root.setContentDescription(mainComponentName);
        root.setTag(getLaunchOptions());
        activity.setContentView(root);
        // The app's host starts with its first React screen: its packages' native modules are then there.
        if (activity.getApplication() instanceof ReactApplication) {
            ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
        }
    }
}
