package app.util

import android.app.Activity

/** Tells callback true when the soft keyboard shows over activity and false when it goes. */
fun addKeyboardListener(activity: Activity, callback: BooleanCallback) {
    KeyboardWatcher.attach(activity, object : KeyboardWatcher.KeyboardListener {
        override fun keyBoardShow(height: Int) = callback.onResult(true)

        override fun keyBoardHide(height: Int) = callback.onResult(false)
    })
}
