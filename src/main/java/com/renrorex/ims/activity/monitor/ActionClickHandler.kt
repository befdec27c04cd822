/*
 * Dispatches clicks on the monitor detail screen's toolbar and tool views to actions on
 * MonitorDetailActivity and its viewModel. Each branch of the when compares the clicked view
 * against a binding view, so a view that is not listed does nothing. Reboot and delete share one
 * confirm-dialog layout filled with different texts. In both dialogs any click dismisses the
 * dialog first, and only the button with btnRight's id goes on to act. The reboot path sets
 * activity.rebooting, which the block passed to timeFlow reads before it disables the tool and
 * shows progress.
 */
package com.renrorex.ims.activity.monitor

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.widget.ToastUtils
import databinding.ActivityMonitorDetailBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import app.db.PrefsStore
import app.util.ViewUtils
import util.showCenterDialogFor
import util.showView

/**
 * Implemented as a (View) -> Unit so one instance can serve as the click listener for every view
 * it checks; it keeps the activity and its binding for as long as it is referenced.
 */
class ActionClickHandler(
    private val binding: ActivityMonitorDetailBinding,
    private val activity: MonitorDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view) {
            binding.btnBack -> activity.onBackPressedDispatcher.onBackPressed()

            binding.btnRefresh -> {
                // Skips start() while the animation is already started, so repeated taps don't
                // restart it; a null animator turns both calls into no-ops.
                if (activity.refreshAnimator?.isStarted != true) {
                    activity.refreshAnimator?.start()
                }
                // The returned dialog is stored on the activity, replacing any reference held
                // there before.
                activity.popupDialog = showCenterDialogFor(activity, 2000L)
                activity.viewModel.loadDeviceInfo()
            }

            // Either upgrade view triggers the same toast and upgrade check.
            binding.tvUpgrade, binding.btnUpgrade -> {
                ToastUtils.showToast(2131823561)
                activity.viewModel.checkUpgrade()
            }

            // Only flips the flag stored on the activity; this handler changes no views itself.
            binding.tvMore -> activity.moreExpanded = !activity.moreExpanded

            binding.tvToolReboot -> {
                // Inflates the confirm layout with no parent, then sets the title, the tip and
                // both button texts before handing the view to PopupDialog.
                val inflate = LayoutInflater.from(activity)
                    .inflate(2131493257, null)
                val tvTitle = inflate.findViewById<TextView>(2131300255)
                tvTitle.setText(2131821446)
                val tvTip = inflate.findViewById<TextView>(2131300246)
                tvTip.setText(2131823545)
                val btnRight = inflate.findViewById<Button>(2131296481)
                btnRight.setText(2131821452)
                val btnLeft = inflate.findViewById<Button>(2131296468)
                btnLeft.setText(2131823542)
                // Not cancelable, so the dialog closes through a button click, and every click
                // dismisses it before the id check.
                PopupDialog.newDialog(activity).setContentHolder(DialogCustomView(inflate)).setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMargin(
                        ViewUtils.dpToPx(activity, 24f), 0,
                        ViewUtils.dpToPx(activity, 24f), 0
                    )
                    .setContentBackgroundResource(
                        2131231020
                    ).setOnClickListener { dialog, clicked ->
                        dialog.dismiss()
                        val id = clicked.id
                        // Only the button matching btnRight's id confirms; the other button just
                        // closes the dialog.
                        if (id == 2131296481) {
                            activity.viewModel.checkFeature("nvr_restart")

                            // Set before maintainMesh and before the timeFlow block, which reads
                            // it; if rebooting is false when the block runs, the tool stays
                            // enabled and no status is shown.
                            activity.rebooting = true
                            activity.viewModel.maintainMesh()

                            timeFlow(activity.lifecycleScope, 600) {
                                if (activity.rebooting) {
                                    binding.tvToolReboot.isEnabled = false
                                    showView(binding.tvRebootStatus)
                                    // rebootLoadDialog must be non-null here, or the !! throws.
                                    activity.rebootLoadDialog!!.showMessage(2131823492)
                                }
                            }
                        }
                    }.create()
                    .show()
            }

            binding.tvToolDelete -> {
                val inflate = LayoutInflater.from(activity)
                    .inflate(2131493257, null)
                val tvTitle = inflate.findViewById<TextView>(2131300255)
                tvTitle.setText(2131822931)
                val tvTip = inflate.findViewById<TextView>(2131300246)
                tvTip.setText(2131821365)
                val btnRight = inflate.findViewById<Button>(2131296481)
                btnRight.setText(2131821364)
                val btnLeft = inflate.findViewById<Button>(2131296468)
                btnLeft.setText(2131821276)
                PopupDialog.newDialog(activity).setContentHolder(DialogCustomView(inflate)).setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMargin(
                        ViewUtils.dpToPx(activity, 24f), 0,
                        ViewUtils.dpToPx(activity, 24f), 0
                    )
                    .setContentBackgroundResource(
                        2131231020
                    ).setOnClickListener { dialog, clicked ->
                        dialog.dismiss()
                        val id = clicked.id
                        if (id == 2131296481) {
                            // The body carries the current project id from PrefsStore and exactly
                            // one node entry for this device, with mesh_id left null.
                            val removeBody = NodeRemoveBody()
                            removeBody.id = PrefsStore.getCurManageProjectId()
                            val nodeBean = NodeRemoveBody.SnListBean().apply {
                                dev_type = activity.deviceType
                                sn = activity.sn
                                mesh_id = null
                            }
                            removeBody.setSnBean(nodeBean)

                            // The toast is shown before removeNode is called, whatever the outcome
                            // of the removal.
                            ToastUtils.showToast(2131823654)
                            activity.viewModel.removeNode(removeBody)
                        }
                    }.create()
                    .show()
            }
        }
    }
}
