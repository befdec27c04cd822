package utils

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

/** VISIBLE when [visible], else GONE. */
fun setVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Takes the view out of the layout (GONE). */
fun View.setHidden() {
    visibility = View.GONE
}

/** An animator of the float [property] of [view] from [from] to [to] over [duration] ms; not started. */
fun createFloatAnimator(view: View, property: String, duration: Int, from: Float, to: Float): ObjectAnimator =
    ObjectAnimator.ofFloat(view, property, from, to).setDuration(duration.toLong())

/**
 * A centred dialog without title or frame whose content [content] builds for the dialog, across the
 * window's width. It is not shown yet.
 */
fun buildDialog(context: Context, content: (Dialog) -> View): Dialog {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(content(dialog))
    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.CENTER)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    return dialog
}

@JvmName("buildDialogIn")
fun Context.buildDialog(content: (Dialog) -> View): Dialog = buildDialog(this, content)

/** Shows a centred, uncancelable busy dialog and takes it away after [millis]. */
fun showRefreshingDialog(context: Context, millis: Long): DialogPlus {
    val dialog = DialogPlus.newDialog(context)
        .setContentHolder(ViewHolder(ProgressBar(context)))
        .setGravity(Gravity.CENTER)
        .setCancelable(false)
        .create()
    dialog.show()
    Handler(Looper.getMainLooper()).postDelayed({ if (dialog.isShowing) dialog.dismiss() }, millis)
    return dialog
}
