// Stand-in for React Native (com.facebook.react.bridge): a JavaScript callback handed to a native method.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
