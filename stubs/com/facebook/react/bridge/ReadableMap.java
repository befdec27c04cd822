// Stand-in for React Native (com.facebook.react.bridge): a JavaScript object passed to a native method.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    HashMap<String, Object> toHashMap();
}
