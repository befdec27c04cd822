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
    @JvmStatic fun cancel() { mainHandler.post { current?.cancel(); current = null } }
    @JvmStatic fun dismiss() = cancel()
    @JvmStatic fun dismissLoading() = cancel()

    @JvmStatic fun show(resId: Int) = show(text(resId), Toast.LENGTH_SHORT)
    @JvmStatic fun show(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)
    @JvmStatic fun showToast(resId: Int) = show(resId)
    @JvmStatic fun showToast(text: CharSequence?) = show(text)
    @JvmStatic fun showShort(resId: Int) = show(resId)
    @JvmStatic fun showText(resId: Int) = show(resId)
    @JvmStatic fun showText(text: CharSequence?) = show(text)
    @JvmStatic fun showTextToast(text: CharSequence?) = show(text)
    @JvmStatic fun showToastText(text: CharSequence?) = show(text)
    @JvmStatic fun showRes(resId: Int) = show(resId)
    @JvmStatic fun showResText(resId: Int) = show(resId)
    @JvmStatic fun showResToast(resId: Int) = show(resId)
    @JvmStatic fun showToastRes(resId: Int) = show(resId)
    @JvmStatic fun showMessage(resId: Int) = show(resId)
    @JvmStatic fun showMessage(text: CharSequence?) = show(text)
    @JvmStatic fun showMessageRes(resId: Int) = show(resId)
    @JvmStatic fun popupCenterToast(text: CharSequence?) = show(text)
    @JvmStatic fun showResult(resId: Int) = show(resId)
    @JvmStatic fun showInfo(resId: Int) = show(resId)
    @JvmStatic fun showNotice(resId: Int) = show(resId)
    @JvmStatic fun showNotice(text: CharSequence?) = show(text)
    @JvmStatic fun showTip(resId: Int) = show(resId)
    @JvmStatic fun showTip(text: CharSequence?) = show(text)
    @JvmStatic fun showTips(resId: Int) = show(resId)
    @JvmStatic fun showSuccess(resId: Int) = show(resId)
    @JvmStatic fun showSuccess(text: CharSequence?) = show(text)
    @JvmStatic fun showSuccessToast(resId: Int) = show(resId)
    @JvmStatic fun showSuccessToast(text: CharSequence?) = show(text)
    @JvmStatic fun showWarning(resId: Int) = show(resId)
    @JvmStatic fun showWarning(text: CharSequence?) = show(text)
    @JvmStatic fun showWarningToast(resId: Int) = show(resId)
    @JvmStatic fun showWarnToast(resId: Int) = show(resId)
    @JvmStatic fun showError(resId: Int) = show(resId)
    @JvmStatic fun showError(text: CharSequence?) = show(text)
    @JvmStatic fun showErrorMessage(resId: Int) = show(resId)
    @JvmStatic fun showErrorText(text: CharSequence?) = show(text)
    @JvmStatic fun showErrorToast(resId: Int) = show(resId)
    @JvmStatic fun showErrorToast(text: CharSequence?) = show(text)
    @JvmStatic fun showToastError(resId: Int) = show(resId)
    @JvmStatic fun showFail(resId: Int) = show(resId)
    @JvmStatic fun showFailure(resId: Int) = show(resId)
    @JvmStatic fun showFailureToast(resId: Int) = show(resId)
    @JvmStatic fun showLong(resId: Int) = show(text(resId), Toast.LENGTH_LONG)
    @JvmStatic fun showLongToast(resId: Int) = show(text(resId), Toast.LENGTH_LONG)
    @JvmStatic fun showLongMessage(text: CharSequence?) = show(text, Toast.LENGTH_LONG)
}

/** The same messages under the name some screens import. */
typealias ToastUtil = ToastUtils
