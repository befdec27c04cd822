// Stand-in for React Native (com.facebook.react.bridge): turns JavaScript values into Android ones.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.Map;

public final class Arguments {
    private Arguments() {
    }

    /** The map's strings, numbers, booleans and nested maps as a Bundle; null for a null map. */
    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) return null;
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : readableMap.toHashMap().entrySet()) {
            Object v = e.getValue();
            if (v == null) bundle.putString(e.getKey(), null);
            else if (v instanceof String) bundle.putString(e.getKey(), (String) v);
            else if (v instanceof Boolean) bundle.putBoolean(e.getKey(), (Boolean) v);
            else if (v instanceof Number) bundle.putDouble(e.getKey(), ((Number) v).doubleValue());
            else bundle.putString(e.getKey(), v.toString());
        }
        return bundle;
    }
}
