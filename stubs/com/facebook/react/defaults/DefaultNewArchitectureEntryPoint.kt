// Stand-in for React Native (com.facebook.react.defaults): whether the new renderer (Fabric) is on. With
// no native runtime here it never is.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
    @JvmStatic
    val fabricEnabled: Boolean = false
}
