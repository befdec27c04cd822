/*
 * Shows a centered, full-width dialog with one button that does not close when the user touches
 * outside it. The button calls a listener set through setOnConfirmListener, which returns the
 * dialog for chaining. An empty title or button text leaves the layout's default text in place,
 * while the content text is always set.
 */
package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.binding.TripleTextBinding
import app.util.HighlightTextBuilder
import com.renrorex.ims.R

class ConfirmDialog(
    private val mContext: Context,
    private val title: String = "",
    private val contentStr: String = "",
    private val btnStr: String = ""
) : Dialog(mContext, R.style.PermissionDialog) {

    private val binding = TripleTextBinding.inflate(layoutInflater)

    private var confirmListener: ((dialog: Dialog) -> Unit)? = null

     init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
        if (title.length > 0)
            binding.subtitleText.text = title
        binding.titleText.text = contentStr
        if (btnStr.length > 0)
            binding.valueText.text = btnStr
        // The button only calls the listener, which receives the dialog, so closing it is left to
        // the listener.
        binding.valueText.setOnClickListener { onButtonClick(this, it) }
    }


    companion object {
        public fun onButtonClick(dialog: ConfirmDialog, view: View) {
            dialog.confirmListener?.invoke(dialog)
        }
    }

    fun setOnConfirmListener(listener: ((dialog: Dialog) -> Unit)?): ConfirmDialog {
        confirmListener = listener
        return this
    }

    /**
     * Reapplies the content text with ssid and span as red highlight targets, replacing the plain
     * text set in init.
     */
    fun highlightContent(ssid: String, span: String) {
        HighlightTextBuilder(mContext, color = R.color.color_red)
            .clickTargets(
                contentStr,
                ssid,
                span,
            )
            .applyTo(binding.titleText)
    }
}
