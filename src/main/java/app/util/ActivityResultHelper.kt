package app.util

import android.content.Intent

/** Hands a sign-in screen's result to its callback when it answers the request it was started with. */
object ActivityResultHelper {
    fun handleResult(requestCode: Int, data: Intent?, expectedCode: Int, onResult: (String) -> Unit) {
        if (requestCode == expectedCode && data != null) {
            onResult(data.toUri(0))
        }
    }
}
