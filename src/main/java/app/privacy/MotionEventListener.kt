/*
 * Callback contract through which a MotionEvent is handed to an implementer.
 */
package app.privacy

import android.view.MotionEvent

interface MotionEventListener {

    fun onMotionEvent(event: MotionEvent)
}
