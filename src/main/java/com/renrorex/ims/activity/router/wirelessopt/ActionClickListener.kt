/*
 * Handles clicks on the wireless optimization screen by matching the clicked view against views in
 * the binding. Each branch ends in a return, so at most one branch runs per click. Most branches
 * read the current values from WirelessOptActivity, pack them into a Bundle and open another
 * activity through toNextActivity. The start button instead checks the device count and hands
 * request bodies to the activity's presenter. The listener keeps no state of its own.
 */
package com.renrorex.ims.activity.router.wirelessopt

import android.os.Bundle
import android.view.View

import com.renrorex.ims.R
import com.renrorex.ims.network.bean.ModifyProjectInfo
import com.renrorex.ims.network.bean.OptimizeBody
import com.renrorex.ims.widget.ToastUtils

import databinding.ActivityWirelessOptBinding
import app.util.ViewUtils

import java.io.Serializable

/**
 * As a (View) -> Unit function type it can be passed wherever such a click handler is expected; a
 * view that matches no branch is ignored.
 */
class ActionClickListener(
    private val binding: ActivityWirelessOptBinding,
    private val activity: WirelessOptActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val binding = binding
        val activity = activity
        if (view == binding.layoutTitle.btnMenu) {
            val bundle = Bundle().apply {
                // The cast throws ClassCastException at runtime if the logs object is not
                // Serializable.
                putSerializable("log_list", activity.logs as Serializable)
            }
            activity.toNextActivity(OptRecordActivity::class.java, bundle)
            return
        }
        if (view == binding.textScene) {
            val sceneBinding = activity.mSceneBinding
            // Slides the scene panel from one screen height down (translationY equal to
            // heightPixels) to its resting offset 0, with 300 as the duration argument; on a
            // 2400-pixel-tall screen it starts 2400 pixels down.
            ViewUtils.baseAnim(
                sceneBinding.root,
                "translationY",
                300,
                activity.displayMetrics.heightPixels.toFloat(),
                0.0f
            ).start()
            return
        }
        if (view == binding.rlTiming) {
            val optimizeBody: OptimizeBody
            val timeRule = activity.timeRule
            val cycle = timeRule?.time_rule_info?.cycle
            // A saved rule is used only when its cycle is non-empty, with missing fields falling
            // back to whole 1, time 3, cycle "0", minute 0 and autoflag 1. With no cycle, every
            // schedule field takes a default and autoflag is 0 instead.
            if (!cycle.isNullOrEmpty()) {
                val sceneName3 = activity.sceneName
                val sceneType = activity.sceneType
                val selectedLabels = activity.feature
                val isRfSupported = activity.roamingState
                val timeRule2 = activity.timeRule
                val sn = timeRule2?.sn ?: ArrayList()
                val timeRule3 = activity.timeRule
                val whole = timeRule3?.whole ?: 1
                val timeRule4 = activity.timeRule
                val mInt = timeRule4?.time_rule_info?.time ?: 3
                optimizeBody = OptimizeBody(
                    sceneName3,
                    sceneType,
                    selectedLabels,
                    isRfSupported,
                    sn,
                    whole,
                    mInt,
                    timeRule4?.time_rule_info?.cycle ?: "0",
                    timeRule4?.time_rule_info?.minute ?: 0,
                    timeRule4?.time_rule_info?.autoflag ?: 1
                )
            } else {
                optimizeBody = OptimizeBody(
                    activity.sceneName,
                    activity.sceneType,
                    activity.feature,
                    activity.roamingState,
                    ArrayList(),
                    1,
                    3,
                    "0",
                    0,
                    0
                )
            }
            // The project info has an empty string in its fourth slot and a flag that is 1 for a
            // custom scene, otherwise 0.
            val modifyProjectInfo = ModifyProjectInfo(
                activity.mProjectBean.id,
                activity.mProjectBean.project_name,
                activity.sceneName,
                "",
                if (activity.isCustomScene) 1 else 0,
                0,
                activity.locations
            )
            val bundle = Bundle().apply {
                putBoolean("has_enable", activity.hasOptimizableDevice)
                putSerializable("dev_aps", activity.apDevices as Serializable)
                putSerializable("time_schedule", optimizeBody)
                putSerializable("pro_info", modifyProjectInfo)
            }
            activity.toNextActivity(OptTimingActivity::class.java, bundle)
            return
        }
        if (view == binding.btnStart) {
            // Holds a count, not serial numbers. With all devices chosen, only APs that pass all
            // four checks are counted; otherwise every selected device counts. Three APs with one
            // offline give 2, which passes.
            val snList = if (activity.isAllDevices) {
                // online, cloud-managed devices that support RF optimization
                activity.apDevices.filter {
                    it.status == 1 &&
                            it.manageMode == 1 &&
                            it.ver_type >= 4 &&
                            it.cloud_rf_optimize_support == 1
                }.count()
            } else {
                activity.selectedDevices.size
            }
            // Fewer than two devices stops here with a toast, before the saving dialog or any
            // request.
            if (snList < 2) {
                ToastUtils.showToast(R.string.rf_optim_prompt2)
                return
            }
            activity.showSavingConfigDialog()
            val modifyProjectInfo2 = ModifyProjectInfo(
                activity.mProjectBean.id,
                activity.mProjectBean.project_name,
                activity.sceneName,
                "",
                if (activity.isCustomScene) 1 else 0,
                0,
                activity.locations
            )
            // Serials always come from the selected devices; the last argument is 1 when all
            // devices are chosen, else 0.
            val optimizeBody2 = OptimizeBody(
                activity.sceneName,
                activity.sceneType,
                activity.feature,
                activity.roamingState,
                activity.selectedDevices.map { it.sn } as MutableList<String>,
                if (activity.isAllDevices) 1 else 0
            )
            activity.getPresenter().doWirelessOptimized(optimizeBody2, modifyProjectInfo2)
            return
        }
        if (view == binding.layoutLast) {
            val bundle2 = Bundle().apply {
                putSerializable("log_info", activity.mLogInfo)
            }
            activity.toNextActivity(OptDetailActivity::class.java, bundle2)
        }
    }
}
