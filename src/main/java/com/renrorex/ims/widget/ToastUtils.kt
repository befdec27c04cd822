package com.renrorex.ims.widget

import com.renrorex.ims.cons.RenrorexApplication
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Short messages for the user. Every call may come from any thread: the toast is shown on the
 * main thread, and a new message replaces the one still on screen.
 */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    private fun show(text: CharSequence?, duration: Int) {
        if (text.isNullOrEmpty()) return
        mainHandler.post {
            current?.cancel()
            current = Toast.makeText(RenrorexApplication.getContext(), text, duration).apply { show() }
        }
    }

    private fun text(resId: Int): CharSequence = RenrorexApplication.getContext().getText(resId)

    /** Hides the message still on screen. */
    @JvmStatic fun dismiss() { mainHandler.post { current?.cancel(); current = null } }

    @JvmStatic fun showToast(resId: Int) = show(text(resId), Toast.LENGTH_SHORT)
    @JvmStatic fun show(resId: Int) = showToast(resId)
    @JvmStatic fun showToast(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)
    @JvmStatic fun popupCenterToast(text: CharSequence?) = showToast(text)
    @JvmStatic fun showSuccess(resId: Int) = showToast(resId)
    @JvmStatic fun showSuccess(text: CharSequence?) = showToast(text)
    @JvmStatic fun showWarning(resId: Int) = showToast(resId)
    @JvmStatic fun showWarning(text: CharSequence?) = showToast(text)
    @JvmStatic fun showError(resId: Int) = showToast(resId)
    @JvmStatic fun showError(text: CharSequence?) = showToast(text)
    @JvmStatic fun showFailure(resId: Int) = showToast(resId)
    @JvmStatic fun showLongToast(resId: Int) = show(text(resId), Toast.LENGTH_LONG)
    @JvmStatic fun showLongMessage(text: CharSequence?) = show(text, Toast.LENGTH_LONG)
}
