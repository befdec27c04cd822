package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A busy dialog that turns into a result message: shown spinning, then [showResult] names the
 * outcome (green for success, red for failure) until [dismissLoading].
 */
class CommonLoadDialog(context: Context) : Dialog(context) {
    private val progress = ProgressBar(context)
    private val message = TextView(context)

    /** True while the dialog is up and still spinning. */
    val isLoading: Boolean
        get() = isShowing && progress.visibility == View.VISIBLE

    init {
        setCancelable(false)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(Color.WHITE)
            addView(progress)
            addView(message)
        })
        message.visibility = View.GONE
    }

    override fun show() {
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
        super.show()
    }

    fun showResult(success: Boolean, messageRes: Int) {
        progress.visibility = View.GONE
        message.setText(messageRes)
        message.setTextColor(if (success) Color.rgb(0x2E, 0x7D, 0x32) else Color.rgb(0xC6, 0x28, 0x28))
        message.visibility = View.VISIBLE
    }

    fun dismissLoading() {
        if (isShowing) dismiss()
    }

    // The bridge, AP and mesh screens' waits: spinning, with a line saying what runs
    fun showMessage(messageRes: Int) {
        show()
        message.setText(messageRes)
        message.setTextColor(Color.DKGRAY)
        message.visibility = View.VISIBLE
    }

    fun setOnCompleteListener(listener: () -> Unit) = setOnDismissListener { listener() }

}
