// Stand-in for React Native (com.facebook.react): the app's React host, which names the packages whose
// native modules JavaScript may call.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactInstanceManager instanceManager;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    protected abstract List<ReactPackage> getPackages();

    public synchronized ReactInstanceManager getReactInstanceManager() {
        if (instanceManager == null) {
            instanceManager = new ReactInstanceManager(application, getPackages());
        }
        return instanceManager;
    }
}
