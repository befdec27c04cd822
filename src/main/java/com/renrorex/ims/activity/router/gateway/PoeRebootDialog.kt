/*
 * Builds the content view of a two-button dialog that confirms rebooting the activity's selected
 * PoE port. Restart wraps that port's name in a one-element list with the device serial, shows the
 * saving dialog, hands the request to the presenter, then dismisses. Cancel only dismisses.
 */
package com.renrorex.ims.activity.router.gateway

import android.app.Dialog
import android.view.View
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.PoeReboot
import app.ui.binding.TwoButtonBinding

class PoeRebootDialog(private val activity: GateWayActivity) : Function1<Dialog, View> {

    override fun invoke(dialog: Dialog): View {
        val binding = TwoButtonBinding.inflate(activity.layoutInflater)
        activity.run {
            binding.textView2.text = getString(R.string.text_prompt)
            binding.textView3.text = getString(R.string.poe_reboot_content)
            binding.button2.text = getString(R.string.restart)
            binding.button1.text = getString(R.string.text_cancel)
            binding.button2.setOnClickListener { onRebootClick(activity, dialog, it) }
            binding.button1.setOnClickListener { onCancelClick(dialog, it) }
        }
        return binding.root
    }

    private fun onRebootClick(activity: GateWayActivity, dialog: Dialog, view: View) {
        // Only the currently selected port goes into the list, so one tap reboots exactly one
        // port.
        val list: MutableList<String> = ArrayList()
        list.add(activity.selectedPort.portNameNum) // PoePort接口名称
        val poeReboot = PoeReboot(list, activity.sn)
        activity.showSavingConfigDialog()
        activity.mGateWayPresenter.rebootPoe(poeReboot)
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
