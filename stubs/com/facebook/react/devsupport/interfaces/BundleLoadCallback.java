// Stand-in for React Native (com.facebook.react.devsupport.interfaces): told how loading a JS bundle went.
// The app only passes it along; with no JavaScript engine here no bundle is ever loaded.
package com.facebook.react.devsupport.interfaces;

public interface BundleLoadCallback {
}
