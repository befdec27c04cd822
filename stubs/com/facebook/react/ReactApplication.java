// Stand-in for React Native (com.facebook.react): an application that owns a React host.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
