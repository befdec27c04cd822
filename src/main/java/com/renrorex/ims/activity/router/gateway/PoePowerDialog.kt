/*
 * Builds the content view of a two-button dialog that confirms a PoE power change. The dialog
 * calls invoke with itself. Confirm shows the saving dialog, passes the stored power body and
 * enable flag to the activity's presenter, then dismisses. Cancel only dismisses.
 */
package com.renrorex.ims.activity.router.gateway

import android.app.Dialog
import android.view.View
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.PoePower
import app.ui.binding.TwoButtonBinding

class PoePowerDialog(
    private val activity: GateWayActivity,
    private val power: PoePower,
    private val enable: Boolean
) : Function1<Dialog, View> {

    override fun invoke(dialog: Dialog): View {
        val binding = TwoButtonBinding.inflate(activity.layoutInflater)
        activity.run {
            // The constructor values are bound again so that, inside activity.run, a same-named
            // activity member cannot shadow them.
            val power = this@PoePowerDialog.power
            val enable = this@PoePowerDialog.enable
            binding.textView2.text = getString(R.string.text_see)
            binding.textView3.text = getString(R.string.power_config)
            binding.button2.text = getString(R.string.text_confirm)
            binding.button1.text = getString(R.string.text_cancel)
            binding.button2.setOnClickListener { onPoeConfirmClick(activity, power, enable, dialog, it) }
            binding.button1.setOnClickListener { onCancelClick(dialog, it) }
        }
        return binding.root
    }

    private fun onPoeConfirmClick(activity: GateWayActivity, body: PoePower, enable: Boolean, dialog: Dialog, view: View) {
        // The saving dialog is shown before the presenter call so that progress is visible while
        // the request runs.
        activity.showSavingConfigDialog()
        activity.mGateWayPresenter.setPoePower(body, enable)
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
