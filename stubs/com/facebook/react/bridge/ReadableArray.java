// Stand-in for React Native (com.facebook.react.bridge): a JavaScript array passed to a native method.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
    ArrayList<Object> toArrayList();
}
