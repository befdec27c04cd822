/*
 * Routes clicks on the port, storage, LAN and schedule views of the monitor detail screen. Port
 * actions read activity.selectedPorts as indexes into activity.portList, so both must be filled
 * before these buttons are used. Navigation branches first call viewModel.checkFeature with a
 * feature key. They then open the target activity with a Bundle that carries the device sn and,
 * where needed, the disk data or the managed IP.
 */
package com.renrorex.ims.activity.monitor

import android.os.Bundle
import android.view.View
import com.renrorex.ims.activity.monitor.corridor.NVRCorridorActivity
import com.renrorex.ims.activity.monitor.disk.DiskFormatActivity
import com.renrorex.ims.activity.monitor.ipset.IPSetActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.network.bean.NVRPoe
import com.renrorex.ims.network.bean.PoeReboot
import databinding.ActivityMonitorDetailBinding
import databinding.DialogPortExampleBinding
import java.io.Serializable
import util.createBottomDialog
import util.hideView
import util.showView

class ViewClickHandler(
    private val binding: ActivityMonitorDetailBinding,
    private val activity: MonitorDetailActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        when (view) {
            binding.tvDiagram -> {
                // The bottom dialog shows a fixed subset of the port example sections: the tip, up
                // and PoE sections are visible, while speed, SFP and PoE-disabled stay hidden. Its
                // close button dismisses the dialog.
                createBottomDialog(activity) { dialog ->
                    val bottomDialogBinding = DialogPortExampleBinding.inflate(activity.layoutInflater).apply {
                        showView(this.textTip)
                        hideView(this.layoutSpeed)
                        showView(this.layoutUp)
                        hideView(this.layoutSfp)
                        showView(this.llPoe)
                        hideView(this.llPoeDis)
                        btnClose.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    
                    bottomDialogBinding.root
                }.show()
            }
            
            binding.btnPortSet -> {
                // Edits only the first selected port; selectedPorts must be non-empty and hold
                // valid indexes into portList.
                val port = activity.portList[activity.selectedPorts[0].toInt()]
                val portId = port.port_id
                val mark = port.mark
                // A port with an empty mark is offered its name as the starting text; for example,
                // mark "" with name "LAN1" passes "LAN1".
                activity.showPortMarkDialog(portId, if (mark.isEmpty()) port.name else mark)
            }

            binding.btnPortReboot -> {
                // Collects the names of all selected ports in selection order; an empty selection
                // yields an empty list, which is still passed on to the dialog.
                val portList1 = mutableListOf<String>()
                for (selectedPort in activity.selectedPorts) {
                    portList1.add(activity.portList[selectedPort.toInt()].name)
                }
                val poeReboot = PoeReboot(portList1, activity.sn)
                activity.showPoeRebootDialog(poeReboot)
            }

            binding.textFormat -> {
                activity.viewModel.checkFeature("nvr_storage")
                val bundle = Bundle().apply {
                    putString("sn", activity.sn)
                    // diskList must be Serializable at runtime, or this cast throws
                    // ClassCastException.
                    putSerializable(
                        "disk_data",
                        activity.diskList as Serializable
                    )
                }
                activity.toNextActivity(DiskFormatActivity::class.java, bundle)
            }

            // Opens the schedule dialog directly, without the feature check the navigation
            // branches make.
            binding.textRebootRule -> activity.showScheduleDialog()
            binding.textRoadDetail -> {
                activity.viewModel.checkFeature("nvr_camera")
                val bundle = Bundle().apply { putString("sn", activity.sn) }
                activity.toNextActivity(NVRCorridorActivity::class.java, bundle)
            }

            binding.labelLanIp -> {
                activity.viewModel.checkFeature("nvr_lan")
                val bundle = Bundle().apply {
                    // Uses the key names from ApDetailActivity.KEY_HELPER rather than literals for
                    // the sn and the managed IP.
                    putString(ApDetailActivity.KEY_HELPER.snKey, activity.sn)
                    putString(ApDetailActivity.KEY_HELPER.ipKey, activity.manageIp)
                }
                activity.toNextActivity(IPSetActivity::class.java, bundle)
            }

        }
    }
}
