/*
 * Takes a bundle load failure with its callback and cause, and does nothing with either.
 */
package app.reactnative

import com.facebook.react.devsupport.interfaces.BundleLoadCallback

public object BundleLoadErrorHandler {
    public fun handleBundleLoadError(callback: BundleLoadCallback?, cause: Exception) {
        // Do nothing
    }
}
