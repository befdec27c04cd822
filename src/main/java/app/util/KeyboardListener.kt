package app.util

import android.app.Activity

/** Hears whether the soft keyboard has just been hidden (true) or shown (false). */
interface KeyboardListener {
    fun onResult(hidden: Boolean)
}

/** Watches the activity's window for the soft keyboard, through [KeyboardWatcher]. */
fun addKeyboardListener(activity: Activity, listener: KeyboardListener) {
    KeyboardWatcher.attach(activity, object : KeyboardWatcher.KeyboardListener {
        override fun keyBoardShow(height: Int) = listener.onResult(false)

        override fun keyBoardHide(height: Int) = listener.onResult(true)
    })
}
