/*
 * Shares a bitmap as a single photo through the Facebook share dialog. shareBitmap first checks
 * that Facebook is installed, and if it is not, shows a warning and returns. It then optionally
 * registers a callback that turns success, cancel and error into toasts and log lines, and finally
 * shows the dialog. FaceShareHelper offers three JVM-static names that all forward to this same
 * function.
 */
package app.wechat

import log.Logger
import app.util.ViewUtils

import android.app.Activity
import android.graphics.Bitmap

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.renrorex.ims.R
import com.renrorex.ims.widget.ToastUtils

/**
 * 显示分享图片
 */
fun shareBitmap(bitmap: Bitmap, callbackMgr: CallbackManager?, activity: Activity) {
    if (!ViewUtils.isFacebookInstalled(activity)) {
        ToastUtils.showWarning(R.string.p2p_uninstall_fb_hint)
        return
    }
    val shareDialog = ShareDialog(activity)
    // Results reach this callback only if the activity forwards its activity results to
    // callbackMgr.
    // With no callback manager the dialog opens unwatched.
    if (callbackMgr != null) shareDialog.registerCallback(callbackMgr, object : FacebookCallback<com.facebook.share.Sharer.Result> {
        override fun onSuccess(result: com.facebook.share.Sharer.Result) {
            ToastUtils.showSuccess(R.string.p2p_facebook_share_success)
            Logger.log("facebook success")
        }

        override fun onCancel() {
            Logger.log("---------> facebook cancel")
            ToastUtils.showError(R.string.p2p_show_cancel_share)
        }

        override fun onError(error: FacebookException) {
            Logger.log("----->facebook:" + error.message)
            // An error shows the same message as a user cancel.
            ToastUtils.showError(R.string.p2p_show_cancel_share)
        }
    })
    val photo = SharePhoto.Builder().setBitmap(bitmap).build()
    val content = SharePhotoContent.Builder().addPhoto(photo).build()
    // AUTOMATIC leaves the choice of share mode to the SDK.
    shareDialog.show(content, ShareDialog.Mode.AUTOMATIC)
}

/** The same share, for the Java callers and those that name FaceShareHelper. */
object FaceShareHelper {
    @JvmStatic
    fun shareBitmap(bitmap: Bitmap, callbackMgr: CallbackManager?, activity: Activity) = app.wechat.shareBitmap(bitmap, callbackMgr, activity)

    @JvmStatic
    fun shareImage(bitmap: Bitmap, callbackMgr: CallbackManager?, activity: Activity) = shareBitmap(bitmap, callbackMgr, activity)

    @JvmStatic
    fun share(bitmap: Bitmap, callbackMgr: CallbackManager?, activity: Activity) = shareBitmap(bitmap, callbackMgr, activity)
}
