/*
 * Shows and manages the detail screen for one bridge device. It reads the device identity from the
 * launching intent, passes it to BridgeDetailPresenter, and renders whatever the presenter sends
 * back through the BridgeDetailView callbacks: full detail, maintenance status, group topology,
 * supported functions, and the results of rename, reboot, upgrade and removal. The flags online,
 * isAdmin, upgradeOld, rebooting and upgrading are shared by those callbacks and by the dialogs,
 * and most renders end by recomputing the status tip and every action's enabled state. A refresh
 * calls presenter.deleteDeviceInfo, and its success callback then asks for fresh data with
 * presenter.getDeviceInfo. An upgrade runs in order: fetch upgrade info, show the release notes,
 * confirm, send the request, then let maintenance callbacks settle the progress state.
 */
package com.renrorex.ims.activity.router.bridge

import app.util.LengthInputFilter
import app.util.FormatUtils
import app.util.ViewUtils
import util.defaultIfEmpty
import util.showCenterDialogFor
import util.createBottomDialog
import app.bridge.BridgeDetailPresenter
import app.bridge.BridgeDetailView
import dialog.PopupDialog
import dialog.DialogCustomView
import app.ui.binding.CpeDetailBinding
import app.ui.binding.DialogActionBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.db.PrefsStore

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.monitor.ipset.IPSetActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.bridge.bridgetopo.BridgeTopoActivity
import com.renrorex.ims.activity.router.bridge.bridgewifi.BridgeWifiActivity
import com.renrorex.ims.activity.router.bridge.ipset.IpSetActivity
import com.renrorex.ims.activity.router.bridge.managewifi.ManageWifiActivity
import com.renrorex.ims.activity.router.bridge.radioset.BridgeRFActivity
import com.renrorex.ims.activity.router.bridge.workmode.ModeChooseActivity
import com.renrorex.ims.activity.router.gateway.GateWayActivity
import com.renrorex.ims.activity.router.switchdetail.devpsw.DevPswActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.NVRDetailRep
import com.renrorex.ims.network.bean.PortsInfo
import com.renrorex.ims.network.bean.SupportFunRes
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.CommonLoadDialog
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.SkeletonBuilder
import com.renrorex.ims.widget.ViewFilter
import com.renrorex.ims.widget.bindClick

import io.reactivex.Observable

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The activity is its own view for the presenter created in createPresenter, so every override
 * below is a callback that the presenter may call after a network request finishes.
 */
class BridgeDetailActivity : BaseActivity<BridgeDetailPresenter>(), BridgeDetailView {

    // ── view binding ─────────────────────────────────────────────

    private lateinit var mBinding: CpeDetailBinding

    // ── state ────────────────────────────────────────────────────

    private var online = false
    /**
     * Set once in initActivity from NetworkHelper. When true, it disables every device action
     * except reset, and it shows the status tip unless a reboot or upgrade is running.
     */
    private var isAdmin = false
    /**
     * True when the last detail reported upgrade.isOld == 1. This disables the actions and selects
     * the old_version status tip.
     */
    private var upgradeOld = false
    /**
     * Set when a reboot is confirmed or reported through isReboot. It is cleared when a later
     * maintenance status reports status 1 or when the maintain request fails. While true, the
     * header shows the rebooting tag, and the run duration is used instead of the offline
     * duration.
     */
    private var rebooting = false
    /**
     * Same lifecycle as rebooting, but for firmware upgrades. It is set in showUpgradeDialog or
     * from maintenance status 3, and cleared on upgrade success, failure or an unrelated status.
     */
    private var upgrading = false
    /**
     * Seconds shown in the header. showNvrDetail sets it, and showMaintainBean reuses the last
     * value because the maintenance bean carries no duration.
     */
    private var duration = 0L
    private var detailsExpanded = false

    /**
     * Holds the timed centre dialog opened by the manual refresh button. Nothing in this class
     * dismisses it.
     */
    private var pendingDialog: PopupDialog? = null
    /**
     * Builds a single 600 ms, 0 to 360 degree turn of the refresh icon. It is restarted only when
     * it is not already running.
     */
    private var rotationAnimator: ObjectAnimator? = null
    /**
     * Drives the reboot outcome in showMaintainBean and onMaintainFailed. Each result is shown for
     * 2 seconds before the dialog is dismissed.
     */
    private var rebootLoadDialog: CommonLoadDialog? = null
    /**
     * Drives the upgrade outcome in showMaintainBean and onRouterUpgradeFailed, using the same 2
     * second result display as the reboot dialog.
     */
    private var restartLoadDialog: CommonLoadDialog? = null

    /**
     * The last group bean from showBridgeInfo. The topology and bridge WiFi screens receive it or
     * derive isGroup from its child_nodes.
     */
    private var groupDev: MaintainListResp.MaintainBean? = null
    /**
     * Comes from the intent's "info" extra at start and is replaced by each showMaintainBean call.
     * Its newVer flag decides whether the new-version badge is shown.
     */
    private var devBean: MaintainListResp.MaintainBean? = null
    /**
     * The last non-null detail. The listeners read its cpe_info and base when building extras for
     * the settings screens, so they send nulls until the first detail arrives.
     */
    private var nvrDetailRep: NVRDetailRep? = null
    private var portAdapter: PortListAdapter? = null
    private var supportFun: SupportFunRes? = null

    private var sn = ""
    /**
     * 1 selects the client layout and the protocol_wds_client tag. Any other value selects the
     * mesh layout. The value is replaced by base.work_mode on every detail.
     */
    private var workMode = 1
    /**
     * Always stored upper-cased with Locale.ROOT, so the child lookup in showBridgeInfo can
     * compare it with an upper-cased child mac.
     */
    private var mac = ""
    /**
     * Index of the port whose detail panel is open, or -1 when none is selected. The adapter
     * compares it with each row's layout position to highlight the selected row.
     */
    private var selectedPosition = -1
    /**
     * The adapter is built from this empty list and later fed each new list through setNewData.
     * Click handling indexes this field, so it must stay in step with the adapter's data.
     */
    private var portsList: List<PortsInfo> = ArrayList()

    /**
     * Static accessors that expose private state and the upgrade dialog to any code holding a
     * reference to this activity.
     */
    companion object {
        fun isRebooting(activity: BridgeDetailActivity) = activity.rebooting

        fun getBinding(activity: BridgeDetailActivity) = activity.mBinding

        // Returns restartLoadDialog, which is the dialog the upgrade handlers drive.
        fun getLoadDialog(activity: BridgeDetailActivity) = activity.restartLoadDialog

        // Returns rebootLoadDialog, which is the dialog the reboot handlers drive.
        fun getRestartLoadDialog(activity: BridgeDetailActivity) = activity.rebootLoadDialog

        // Only writes the flag. The progress bar and buttons change on the next render or upgrade
        // callback, not here.
        fun setUpgrading(activity: BridgeDetailActivity, upgrading: Boolean) {
            activity.upgrading = upgrading
        }

        fun openUpgradeDialog(activity: BridgeDetailActivity) = activity.showUpgradeDialog()
    }

    // ── BaseActivity ─────────────────────────────────────────────

    override fun getContentViewResId(): Int = R.layout.cpe_detail

    override fun createPresenter(): BridgeDetailPresenter = BridgeDetailPresenter(this)

    /**
     * The order matters here. The binding and the adapter must exist before the skeleton, the
     * placeholders and the listeners touch them. The identity fields must be read from the intent
     * before presenter.setDeviceInfo receives them.
     */
    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.programBlue)
        mBinding = CpeDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // Skeleton placeholders cover the ports, base info and top area until showNvrDetail or
        // onNvrDetailFailed calls hideSkeleton.
        showSkeletonView()
        resetViews()
        mBinding.tvPortCount.text = getString(R.string.wifi24_device_count, 0)
        restartLoadDialog = CommonLoadDialog(mContext)
        rebootLoadDialog = CommonLoadDialog(mContext)
        // Read before resetViews' updateButtonStates call is repeated by later renders. The
        // placeholder pass already uses the initial value, which is false.
        isAdmin = NetworkHelper.getInstance().isAdmin()
        portAdapter = PortListAdapter(portsList)
        mBinding.rvPorts.adapter = portAdapter
        mBinding.rvPorts.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        // A serialized MaintainBean under "info" takes priority. Without it, the separate "sn",
        // "key_mac" and "currentMode" extras are used. With no extras at all, the defaults stay:
        // empty sn and mac, and mode 1.
        intent.extras?.let { extras ->
            devBean = extras.getSerializable("info")?.let { it as MaintainListResp.MaintainBean }
            if (devBean != null) {
                // String templates turn a null sn into the text "null" rather than an empty
                // string. The same applies to key_mac in the else branch.
                sn = "${devBean?.sn}"
                mac = "${devBean?.mac}".uppercase(Locale.ROOT)
                // The non-null assertion throws if the bean has no workMode.
                workMode = devBean?.workMode!!
                online = devBean!!.status != 0
            } else {
                sn = "${extras.getString("sn")}"
                mac = "${extras.getString("key_mac")}".uppercase(Locale.ROOT)
                workMode = extras.getInt("currentMode")
            }
        }

        // Built once here and reused. Each tap on the refresh icon starts it again only when it
        // has finished.
        rotationAnimator = ViewUtils.baseAnim(mBinding.ivRefresh, "rotation", 600, 0f, 360f)
        bindListeners()
        // Hands sn, mac and mode to the presenter, which is expected to start the first load.
        presenter.setDeviceInfo(sn, mac, workMode)
    }

    /**
     * Any failure removes the skeleton and the wait dialog, leaving the placeholders from
     * resetViews visible. Code 15002 shows the token-expired warning.
     */
    override fun onNvrDetailFailed(code: Int) {
        hideSkeleton()
        hideConfigDialog()
        when (code) {
            15002 -> ToastUtils.showWarning(R.string.toast_token_expired)
            // For this code the screen closes itself after 1.5 seconds.
            10410 -> delayFinish(1500L)
        }
    }

    // ── BridgeDetailView ─────────────────────────────────────────

    override fun showNvrDetail(rep: NVRDetailRep?) {
        // The skeleton is hidden before the null check, so a null or cpe_info-less reply still
        // reveals the placeholders. All state fields are then left unchanged.
        hideSkeleton()
        // Every section below dereferences cpe_info with !!. This early return is what keeps those
        // assertions from throwing.
        if (rep == null || rep.cpe_info == null) return

        nvrDetailRep = rep
        // Refreshed on every detail, so the old_version tip and the disabled actions follow the
        // latest report.
        upgradeOld = rep.upgrade.isOld == 1
        online = rep.base.status != 0
        // A null or empty port list becomes a new empty list, so portsList is never null for the
        // adapter or the click handler.
        portsList = if (rep.cpe_info!!.ports.isNullOrEmpty()) ArrayList() else rep.cpe_info!!.ports!!
        // The run duration is used while online or while a reboot or upgrade is tracked. For
        // example, an offline device with rebooting true still shows duration.run.
        duration = if (online || upgrading || rebooting) {
            rep.base.duration.run
        } else {
            rep.base.duration.offline
        }
        // Detail data overwrites the intent's mac and mode. Later child lookups and the screens
        // opened from the listeners use these values.
        mac = rep.base.mac.uppercase(Locale.ROOT)
        workMode = rep.base.work_mode

        // defaultIfEmpty shows "--" when localSn is empty.
        mBinding.tvSn.text = getString(R.string.bridge_detail_agg_no, rep.base.localSn.defaultIfEmpty("--"))
        mBinding.tvPortCount.text = getString(R.string.wifi24_device_count, portsList.size)
        // The list is replaced before the delayed scroll below. scrollToPosition(0) runs after a
        // 50 ms timer on the main thread, so the new items have been laid out.
        portAdapter?.setNewData(portsList)

        // Reset the port list position once it has been laid out
        Observable.timer(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mBinding.rvPorts.scrollToPosition(0) }

        // Device name + model
        mBinding.tvName.text = rep.base.name
        // Loads the model image by model name. While it loads, and if it fails, the generic "cpe"
        // device icon for the same model is shown.
        Glide.with(mContext)
            .load(mApp.getModelImageUrl(rep.base.mode ?: ""))
            .placeholder(ViewUtils.getDeviceIcon(rep.base.mode, "cpe"))
            .error(ViewUtils.getDeviceIcon(rep.base.mode, "cpe"))
            .into(mBinding.ivDevice)

        // Both branches make the tag visible; they differ only in the text. resetViews hides the
        // tag until the first detail arrives.
        if (rep.base.work_mode == 1) {
            mBinding.tvWorkModeTag.visibility = View.VISIBLE
            mBinding.tvWorkModeTag.text = getString(R.string.protocol_wds_client)
        } else {
            mBinding.tvWorkModeTag.visibility = View.VISIBLE
            mBinding.tvWorkModeTag.text = getString(R.string.mesh_link)
        }
        mBinding.tvModel.text = rep.base.mode

        // Status tag + duration
        when {
            // The branch order gives rebooting priority over upgrading, and both take priority
            // over the plain online or offline state. The same order is repeated in
            // showMaintainBean.
            rebooting -> {
                mBinding.tvStatus.setText(R.string.cpe_detail_rebooting)
                mBinding.tvStatus.background = resources.getDrawable(R.drawable.shape_ff7125_3, null)
                mBinding.tvDuration.text = getString(R.string.substatus_time, FormatUtils.formatDuration(duration))
            }
            upgrading -> {
                mBinding.tvStatus.setText(R.string.cpe_detail_updating)
                mBinding.tvStatus.background = resources.getDrawable(R.drawable.shape_ff7125_3, null)
                mBinding.tvDuration.text = getString(R.string.substatus_time, FormatUtils.formatDuration(duration))
            }
            else -> {
                // Online uses the green shape and the substatus_time text; offline uses the grey
                // shape and substatus_time_offline. Both format the same duration field.
                mBinding.tvStatus.setText(if (online) R.string.common_online else R.string.common_offline)
                mBinding.tvStatus.background = resources.getDrawable(
                    if (online) R.drawable.shape_69b142_3 else R.drawable.shape_d2d2d2_3, null
                )
                mBinding.tvDuration.text = getString(
                    if (online) R.string.substatus_time else R.string.substatus_time_offline,
                    FormatUtils.formatDuration(duration)
                )
            }
        }

        // IP and MAC
        val ip = rep.base.manage_ip.defaultIfEmpty("--")
        // Shows the base manage_ip here. csvLanIp below also shows the base manage_ip, while
        // csvManageIp shows cpe_info.manage_ip.ip.
        mBinding.tvIp.text = getString(R.string.bridge_ip) + ip
        // mac is already upper-cased, so this only adds the "--" fallback for an empty mac.
        mBinding.tvMac.text = getString(R.string.cpe_mac, if (mac.isEmpty()) "--" else mac.uppercase(Locale.ROOT))

        // CPU / Memory
        val cpu = rep.base.usage.cpu
        val mem = rep.base.usage.memory
        // Builds "cpu% / mem%" and colours each half separately. A value of 90 or more uses the
        // abnormal colour; otherwise the theme colour is used.
        val sb = StringBuffer()
        sb.append(cpu).append("% / ").append(mem).append('%')
        val cpuSpan = ForegroundColorSpan(resources.getColor(if (cpu >= 90) R.color.cpeStatusAbnormal else R.color.common_theme_color))
        val memSpan = ForegroundColorSpan(resources.getColor(if (mem >= 90) R.color.cpeStatusAbnormal else R.color.common_theme_color))
        val ssb = SpannableStringBuilder(sb.toString())
        val cpuStr = cpu.toString()
        val memStr = mem.toString()
        // cpu is at the start of the text, so indexOf finds it at 0. Example: cpu 45 and mem 7
        // give "45% / 7%". The cpu span covers 0 to 4, which is "45% ".
        val cpuIdx = sb.toString().indexOf(cpuStr)
        val cpuEnd = cpuIdx + cpuStr.length
        // Continuing the example, memStart is 2 + 3 = 5 and memEnd is 5 + 1 + 2 = 8. The text is
        // also 8 long, so the mem span runs from the space before "7" through the final "%".
        val memStart = cpuEnd + 3
        val memEnd = memStart + memStr.length + 2
        ssb.setSpan(cpuSpan, cpuIdx, cpuEnd + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(memSpan, memStart, memEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The coloured text is shown only when the device is online and cpu is not -1. Otherwise
        // it shows "- -", which differs from the "--" placeholder set in resetViews.
        mBinding.tvUsage.text = if (online && cpu != -1) ssb else "- -"

        // Firmware version
        mBinding.tvVersion.text = getString(R.string.firmware_version, rep.base.soft_ver)

        // Manage WiFi
        if (rep.cpe_info!!.manage_wifi != null) {
            // Status 0 shows the unopened text instead of the SSID and hides the password line.
            // When manage_wifi is null, the previous texts stay as they were.
            mBinding.tvManageSsid.text = if (rep.cpe_info!!.manage_wifi!!.status == 0) getString(R.string.cpe_detail_wifi_unopened)
            else rep.cpe_info!!.manage_wifi!!.ssid

            mBinding.tvManagePwd.visibility = if (rep.cpe_info!!.manage_wifi!!.status == 0) View.GONE else View.VISIBLE
            // A null or empty password is shown as the firmware_item_null string after the
            // cpe_base prefix.
            mBinding.tvManagePwd.text = getString(R.string.cpe_base) +
                (if (rep.cpe_info!!.manage_wifi!!.passwd.isNullOrEmpty()) getString(R.string.firmware_item_null)
                else rep.cpe_info!!.manage_wifi!!.passwd)
        }

        // Bridge WiFi entry visibility
        mBinding.clBridgeWifi.visibility = if (supportFun?.bridge_wifi_support == 1 && !(nvrDetailRep != null &&
            nvrDetailRep?.base != null && nvrDetailRep?.base!!.work_mode == 2)
        ) View.VISIBLE else View.GONE

        // Bridge WiFi
        if (rep.cpe_info!!.bridge_wifi != null) {
            // An empty SSID shows the distribution_network text and hides the password. The
            // password is shown only when it is non-empty and encrypt is not "NONE".
            mBinding.tvBridgeSsid.text = if (rep.cpe_info!!.bridge_wifi!!.ssid.isNullOrEmpty()) getString(R.string.distribution_network) else rep.cpe_info!!.bridge_wifi!!.ssid
            mBinding.tvBridgePwd.visibility = if (rep.cpe_info!!.bridge_wifi!!.ssid.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding.tvBridgePwd.text = getString(R.string.cpe_base) +
                (if (!rep.cpe_info!!.bridge_wifi!!.passwd.isNullOrEmpty() && rep.cpe_info!!.bridge_wifi!!.encrypt != "NONE")
                    rep.cpe_info!!.bridge_wifi!!.passwd
                else getString(R.string.firmware_item_null))
        }

        // RF parameters
        val rfRules = rep.cpe_info!!.rf_rule
        // A null or empty rf_rule list leaves the channel, bandwidth and power texts unchanged.
        if (!rfRules.isNullOrEmpty()) {
            // With cpe_wifi_radio == 2 and at least two rules, the second rule is shown; otherwise
            // the first. The work mode and RF listeners apply the same rule when choosing what to
            // send.
            val rule = if (supportFun?.cpe_wifi_radio == 2 && rfRules.size > 1) rep.cpe_info!!.rf_rule!![1] else rep.cpe_info!!.rf_rule!![0]
            mBinding.tvRadioOff.visibility = if (rule.radioenable == 1) View.GONE else View.VISIBLE

            // A configured channel of 0 means automatic. The real channel is appended in brackets
            // when it is known. Example: channel 0 and real_channel 36 give the auto text followed
            // by "(36)". Channel 0 with real_channel 0 gives the auto text alone.
            val chText = when {
                rule.channel == 0 && rule.real_channel == 0 -> getString(R.string.huawei_auto)
                rule.channel == 0 -> getString(R.string.huawei_auto) + "(" + rule.real_channel + ")"
                else -> rule.channel.toString()
            }
            mBinding.tvChannel.text = chText

            // Uses the same rule as the channel, with "MHz" added. Bandwidth 0 and real_bandwidth
            // 80 give the auto text followed by "(80MHz)". Bandwidth 40 gives "40MHz".
            val bwText = when {
                rule.bandwidth == 0 && rule.real_bandwidth == 0 -> getString(R.string.huawei_auto)
                rule.bandwidth == 0 -> getString(R.string.huawei_auto) + "(" + rule.real_bandwidth + "MHz)"
                else -> rule.bandwidth.toString() + "MHz"
            }
            mBinding.tvBandwidth.text = bwText

            // Power is shown raw with a "dBm" suffix, with no fallback for a missing rule.
            mBinding.tvPower.text = "${rule.power}dBm"
        }

        // IP set entry
        mBinding.csvManageIp.valueText = rep.cpe_info?.manage_ip?.ip.defaultIfEmpty("--")
        // Any work_mode other than 1 is labelled as mesh mode.
        mBinding.csvLanIp.valueText = rep.base.manage_ip.defaultIfEmpty("--")
        mBinding.csvWorkMode.valueText = getString(
            if (rep.base.work_mode == 1) R.string.wds_mode else R.string.mesh_mode
        )

        // Status text
        updateStatusText()

        // Button state refresh
        updateButtonStates(online, isAdmin, upgradeOld, rebooting, upgrading)

        // Port detail panel (if port selected after refresh)
        if (selectedPosition != -1 && selectedPosition < portsList.size) {
            // After a refresh, the open port panel is redrawn from the new list if the index still
            // exists. If the list shrank below it, the panel keeps the old data.
            updatePortDetail(portsList[selectedPosition])
        }
    }

    /**
     * Applies a lighter status update. It replaces devBean and online, moves the reboot and
     * upgrade flags through their transitions, redraws the header tag with the stored duration,
     * then recomputes the tip and buttons.
     */
    override fun showMaintainBean(devBean: MaintainListResp.MaintainBean) {
        this.devBean = devBean
        online = devBean.status != 0
        // isReboot == 1 starts or continues reboot tracking. A tracked reboot ends only when a
        // later bean reports status 1.
        val isReboot = devBean.isReboot == 1
        // Status 3 marks an upgrade in progress. wholeUpgradeStatus then tells the running case
        // apart from the finished one.
        val isUpgrade = devBean.status == 3
        val wholeStatus = devBean.wholeUpgradeStatus

        // Reboot tracking
        when {
            // Branches are checked in order, so an isReboot bean never ends tracking even if its
            // status is 1.
            isReboot -> {
                rebooting = true
                mBinding.tvReboot.isEnabled = false
                mBinding.pbRebooting.visibility = View.VISIBLE
            }
            // On completion, the outcome appears inside the reboot dialog if it is still loading,
            // and the dialog closes 2 seconds later. Otherwise a success toast is shown.
            rebooting && devBean.status == 1 -> {
                rebooting = false
                mBinding.tvReboot.isEnabled = true
                mBinding.pbRebooting.visibility = View.GONE
                // The !! assumes initActivity has already created the dialog, which it does before
                // the presenter is given the device.
                if (rebootLoadDialog!!.isLoading) {
                    rebootLoadDialog!!.showResult(true, R.string.toast_restart_success)
                    Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { rebootLoadDialog!!.dismissLoading() }
                } else {
                    ToastUtils.showSuccess(R.string.toast_restart_success)
                }
            }
        }

        // Upgrade tracking
        when {
            // These branches act only while an upgrade is tracked. When upgrading is false, a bean
            // reporting a finished upgrade changes nothing here.
            isUpgrade -> {
                // Whole status 11 or 12 is treated as a failed upgrade: tracking is cleared and
                // the failure is shown in the dialog or as a toast.
                if (wholeStatus == 11 || wholeStatus == 12) {
                    if (upgrading) {
                        upgrading = false
                        mBinding.tvUpgrade.isEnabled = true
                        mBinding.pbUpgrading.visibility = View.GONE
                        if (restartLoadDialog!!.isLoading) {
                            restartLoadDialog!!.showResult(false, R.string.toast_update_fail)
                            Observable.timer(2, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { restartLoadDialog!!.dismissLoading() }
                        } else {
                            ToastUtils.showFailure(R.string.operate_error)
                        }
                    }
                } else if (wholeStatus == 2 || devBean.status == 2) {
                    // Whole status 2, or a device status of 2, is treated as success. After the
                    // message, a refresh is started through deleteDeviceInfo.
                    if (upgrading) {
                        upgrading = false
                        mBinding.tvUpgrade.isEnabled = true
                        mBinding.pbUpgrading.visibility = View.GONE
                        if (restartLoadDialog!!.isLoading) {
                            restartLoadDialog!!.showResult(true, R.string.toast_update_success)
                            Observable.timer(2, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { restartLoadDialog!!.dismissLoading() }
                        } else {
                            ToastUtils.showSuccess(R.string.toast_update_success_and_restart)
                        }
                        // Starts the same delete-then-reload path as pull-to-refresh, so the
                        // detail picks up the new firmware.
                        presenter.deleteDeviceInfo()
                    }
                } else {
                    // Any other whole status while status is 3 starts or keeps tracking, which
                    // disables the upgrade button and shows its progress bar.
                    upgrading = true
                    mBinding.tvUpgrade.isEnabled = false
                    mBinding.pbUpgrading.visibility = View.VISIBLE
                }
            }
            // A bean that no longer reports status 3 clears tracking. The loading dialog is
            // dismissed after 2 seconds without a result message.
            upgrading -> {
                upgrading = false
                mBinding.tvUpgrade.isEnabled = true
                mBinding.pbUpgrading.visibility = View.GONE
                if (restartLoadDialog!!.isLoading) {
                    Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { restartLoadDialog!!.dismissLoading() }
                }
            }
        }

        // Header duration
        when {
            // Same header logic as in showNvrDetail, but duration comes from the last detail
            // because this bean has none.
            rebooting -> {
                mBinding.tvStatus.setText(R.string.cpe_detail_rebooting)
                mBinding.tvStatus.background = resources.getDrawable(R.drawable.shape_ff7125_3, null)
                mBinding.tvDuration.text = getString(R.string.substatus_time, FormatUtils.formatDuration(duration))
            }
            upgrading -> {
                mBinding.tvStatus.setText(R.string.cpe_detail_updating)
                mBinding.tvStatus.background = resources.getDrawable(R.drawable.shape_ff7125_3, null)
                mBinding.tvDuration.text = getString(R.string.substatus_time, FormatUtils.formatDuration(duration))
            }
            else -> {
                mBinding.tvStatus.setText(if (online) R.string.common_online else R.string.common_offline)
                mBinding.tvStatus.background = resources.getDrawable(
                    if (online) R.drawable.shape_69b142_3 else R.drawable.shape_d2d2d2_3, null
                )
                mBinding.tvDuration.text = getString(
                    if (online) R.string.substatus_time else R.string.substatus_time_offline,
                    FormatUtils.formatDuration(duration)
                )
            }
        }

        // Runs after the flags have changed above, so the tip and the button states reflect the
        // transitions in this call.
        updateStatusText()
        updateButtonStates(online, isAdmin, upgradeOld, rebooting, upgrading)
    }

    /**
     * Renders the topology card from the group bean. In mode 1 the bean itself is this device. In
     * other modes this device is the child whose upper-cased mac equals mac. current stays null
     * when there is no match.
     */
    override fun showBridgeInfo(bean: MaintainListResp.MaintainBean?) {
        groupDev = bean
        var current: MaintainListResp.MaintainBean? = null

        // current is used only in the link-state check below, where null counts as online.
        if (workMode == 1) {
            current = bean
        } else if (bean != null && bean.child_nodes != null) {
            // Every child is compared and no loop break is used, so with duplicate macs the last
            // match wins.
            for (child in bean.child_nodes) {
                if (child.mac.uppercase(Locale.ROOT) == mac) {
                    current = child
                }
            }
        }

        // Device count
        var count = 1
        // Example: a group with 3 children gives a count of 4. A null bean or one with no children
        // gives 1.
        if (bean != null && bean.child_nodes != null && bean.child_nodes.isNotEmpty()) {
            count += bean.child_nodes.size
        }
        // The count is always set, even when the card later hides it in the offline or abnormal
        // states.
        mBinding.tvDevCount.text = count.toString()

        // Primary image
        if (bean != null) {
            // A group bean without an sn uses the default image instead of loading one.
            if (bean.sn.isNullOrEmpty()) {
                mBinding.ivGroupDev.setImageResource(R.mipmap.cpe_default)
            } else {
                Glide.with(mContext)
                    .load(mApp.getCpeImageUrl(bean.mode))
                    .placeholder(ViewUtils.getDeviceIcon(bean.mode, "cpe"))
                    .error(ViewUtils.getDeviceIcon(bean.mode, "cpe"))
                    .into(mBinding.ivGroupDev)
            }
        }

        // Secondary image
        if (count == 2) {
            // When count is 2, bean is non-null and has exactly one child, so indexing child 0 is
            // within range.
            if (bean != null) {
                if (bean.child_nodes[0].sn.isNullOrEmpty()) {
                    mBinding.ivChildDev.setImageResource(R.mipmap.cpe_default)
                } else {
                    // The child image URL is built from the parent's mode, while the placeholder
                    // and error icons use the child's mode.
                    Glide.with(mContext)
                        .load(mApp.getCpeImageUrl(bean.mode))
                        .placeholder(ViewUtils.getDeviceIcon(bean.child_nodes[0].mode, "cpe"))
                        .error(ViewUtils.getDeviceIcon(bean.child_nodes[0].mode, "cpe"))
                        .into(mBinding.ivChildDev)
                }
            }
        } else {
            // Any count other than 2 shows the blank image in the child slot.
            mBinding.ivChildDev.setImageResource(R.mipmap.cpe_blank)
        }

        // Group vs single
        mBinding.llClientMode.visibility = if (workMode == 1) View.VISIBLE else View.GONE
        // llClientMode and llApMode are mutually exclusive and depend only on workMode.
        mBinding.llApMode.visibility = if (workMode != 1) View.VISIBLE else View.GONE

        // Link state
        if (online && (current == null || current.status == 1)) {
            // In mode 2, a group with children whose own status is not 1 shows the abnormal text
            // instead of the link line.
            if (workMode == 2 && bean != null && bean.child_nodes != null && bean.child_nodes.isNotEmpty() && bean.status != 1) {
                mBinding.llTopoLink.visibility = View.GONE
                mBinding.tvDevCount.visibility = View.GONE
                mBinding.tvTopoStatus.visibility = View.VISIBLE
                mBinding.tvTopoStatus.text = getString(R.string.bridge_cpe_abnormal)
            } else if (bean != null && bean.child_nodes != null && bean.child_nodes.isNotEmpty()) {
                // Shows the link line, and colours it by how many children are online and by
                // signal strength.
                mBinding.llTopoLink.visibility = View.VISIBLE
                mBinding.tvDevCount.visibility = View.VISIBLE
                mBinding.tvTopoStatus.visibility = View.GONE

                // Counts children with status 1. Zero online children gives the offline icon and
                // an inactive line, whatever the child count.
                var onlineCount = 0
                for (child in bean.child_nodes) {
                    if (child.status == 1) onlineCount++
                }

                // updateLine's second argument is workMode == 1 in every branch, so the same flag
                // is passed through for client mode.
                if (onlineCount == 0) {
                    mBinding.ivSignal.visibility = View.GONE
                    mBinding.tvSignal.visibility = View.GONE
                    mBinding.ivLink.visibility = View.VISIBLE
                    mBinding.ivLink.setImageResource(R.mipmap.wifi24_offline)
                    mBinding.linkLine.updateLine(
                        false, workMode == 1, mContext.resources.getColor(R.color.textAutoPrimary)
                    )
                } else if (bean.child_nodes.size > 1) {
                    // With several children and at least one online, a generic link icon replaces
                    // the per-link signal badge.
                    mBinding.ivSignal.visibility = View.GONE
                    mBinding.tvSignal.visibility = View.GONE
                    mBinding.ivLink.visibility = View.VISIBLE
                    mBinding.ivLink.setImageResource(R.mipmap.wifi24_link)
                    mBinding.linkLine.updateLine(
                        true, workMode == 1, mContext.resources.getColor(R.color.textAutoPrimary)
                    )
                } else {
                    // With exactly one online child, its bridge_detail.signal picks one of three
                    // levels for the icon, badge text and line colour.
                    mBinding.ivSignal.visibility = View.VISIBLE
                    mBinding.tvSignal.visibility = View.VISIBLE
                    mBinding.ivLink.visibility = View.GONE

                    // Example: -60 gives the first level, -70 the second and -80 the third. The
                    // boundaries -65 and -75 belong to the better level.
                    val signal = bean.child_nodes[0].bridge_detail.signal
                    if (signal >= -65) {
                        mBinding.ivSignal.setImageResource(R.mipmap.signal_first)
                        mBinding.tvSignal.setTextColor(ContextCompat.getColor(mContext, R.color.common_theme_color))
                        mBinding.tvSignal.setBackgroundResource(R.drawable.shape_eefcf3_12)
                        mBinding.tvSignal.text = "${mContext.getString(R.string.bridge_signal_good)}(${signal}dBm)"
                        mBinding.linkLine.updateLine(
                            true, workMode == 1, mContext.resources.getColor(R.color.common_theme_color)
                        )
                    } else if (signal >= -75) {
                        mBinding.ivSignal.setImageResource(R.mipmap.signal_second)
                        mBinding.tvSignal.setTextColor(ContextCompat.getColor(mContext, R.color.textLevel3))
                        mBinding.tvSignal.setBackgroundResource(R.drawable.shape_faf7ec_12)
                        mBinding.tvSignal.text = "${mContext.getString(R.string.bridge_signal_good_one)}(${signal}dBm)"
                        mBinding.linkLine.updateLine(
                            true, workMode == 1, mContext.resources.getColor(R.color.textLevel3)
                        )
                    } else {
                        mBinding.ivSignal.setImageResource(R.mipmap.signal_third)
                        mBinding.tvSignal.setTextColor(ContextCompat.getColor(mContext, R.color.cpeStatusAbnormal))
                        mBinding.tvSignal.setBackgroundResource(R.drawable.shape_edf6ee_12)
                        mBinding.tvSignal.text = "${mContext.getString(R.string.bridge_signal_low)}(${signal}dBm)"
                        mBinding.linkLine.updateLine(
                            true, workMode == 1, mContext.resources.getColor(R.color.cpeStatusAbnormal)
                        )
                    }
                }
            } else {
                // Reached when online but the group has no children, or when the bean is null. The
                // topology card shows the linking text.
                mBinding.llTopoLink.visibility = View.GONE
                mBinding.tvDevCount.visibility = View.GONE
                mBinding.tvTopoStatus.visibility = View.VISIBLE
                mBinding.tvTopoStatus.text = getString(R.string.bridge_cpe_linking)
            }
        } else {
            // Used when this device is offline, or when the matched child's status is not 1.
            // cardTopo opens the topology screen only while llTopoLink is visible, so in this
            // state taps do nothing.
            mBinding.llTopoLink.visibility = View.GONE
            mBinding.tvDevCount.visibility = View.GONE
            mBinding.tvTopoStatus.visibility = View.VISIBLE
            mBinding.tvTopoStatus.text = getString(R.string.bridge_cpe_offline)
        }
    }

    /**
     * A successful removal closes the screen after the success toast.
     */
    override fun onNodeRemoved() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.fota_remove_node_success)
        finish()
    }

    /**
     * Only the header name is updated locally. nvrDetailRep.base.name keeps the old value until
     * the next detail arrives.
     */
    override fun onRenameSucceeded(name: String?) {
        ToastUtils.showToast(R.string.config_modify_success)
        hideConfigDialog()
        mBinding.tvName.text = name
    }

    /**
     * Any failure ends reboot tracking and re-enables the reboot button before the message is
     * chosen.
     */
    override fun onMaintainFailed(code: Int) {
        rebooting = false
        mBinding.tvReboot.isEnabled = true
        mBinding.pbRebooting.visibility = View.GONE
        when {
            // For 15002 the dialog is dismissed with no message. No token warning is shown here,
            // unlike the other failure handlers.
            code == 15002 -> {
                if (rebootLoadDialog!!.isLoading) rebootLoadDialog!!.dismissLoading()
            }
            else -> {
                // With the dialog loading, the failure shows inside it for 2 seconds. Without it,
                // a toast is shown unless ErrorCode classifies the code as a cloud error.
                if (rebootLoadDialog!!.isLoading) {
                    rebootLoadDialog!!.showResult(false, R.string.toast_restart_fail)
                    Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { rebootLoadDialog!!.dismissLoading() }
                } else if (!ErrorCode.isCloudError(code)) {
                    ToastUtils.showFailure(R.string.toast_restart_fail)
                }
            }
        }
    }

    /**
     * Clears upgrade tracking before the message, so the delayed check in showUpgradeDialog sees
     * false and does not show progress.
     */
    override fun onRouterUpgradeFailed(code: Int) {
        mBinding.tvUpgrade.isEnabled = true
        mBinding.pbUpgrading.visibility = View.GONE
        upgrading = false
        when {
            // Token expiry shows a warning and closes the dialog at once. Other codes show the
            // failure result for 2 seconds, or a generic error toast.
            code == 15002 -> {
                ToastUtils.showWarning(R.string.toast_token_expired)
                if (restartLoadDialog!!.isLoading) restartLoadDialog!!.dismissLoading()
            }
            else -> {
                if (restartLoadDialog!!.isLoading) {
                    restartLoadDialog!!.showResult(false, R.string.toast_update_fail)
                    Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { restartLoadDialog!!.dismissLoading() }
                } else {
                    ToastUtils.showFailure(R.string.operate_error)
                }
            }
        }
    }

    /**
     * Clears the removing wait dialog. Cloud error codes other than 15002 get no toast.
     */
    override fun onNodeRemoveFailed(code: Int) {
        hideConfigDialog()
        when (code) {
            15002 -> ToastUtils.showWarning(R.string.toast_token_expired)
            else -> if (!ErrorCode.isCloudError(code)) ToastUtils.showFailure(R.string.error_fota_manage_fail)
        }
    }

    /**
     * Uses the same code rule as onNodeRemoveFailed: 15002 warns, cloud errors are silent, and any
     * other code shows an error toast.
     */
    override fun onRenameFailed(code: Int) {
        hideConfigDialog()
        when {
            code == 15002 -> ToastUtils.showWarning(R.string.toast_token_expired)
            !ErrorCode.isCloudError(code) -> ToastUtils.showError(R.string.error_config_modify_fail)
        }
    }

    /**
     * Closes the wait dialog opened by the upgrade and new-version taps before reporting. Cloud
     * errors stay silent.
     */
    override fun onUpgradeInfoError(code: Int) {
        hideConfigDialog()
        when {
            code == 15002 -> ToastUtils.showWarning(R.string.toast_token_expired)
            !ErrorCode.isCloudError(code) -> ToastUtils.showToast(R.string.upgrade_service_error)
        }
    }

    /**
     * Second half of a refresh. deleteDeviceInfo succeeded, so the pull indicator is closed if
     * still spinning and fresh device info is requested.
     */
    override fun onDeleteSucceeded() {
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh()
        }
        presenter.getDeviceInfo()
    }

    /**
     * Stores the capability flags that showNvrDetail and the listeners read later. This callback
     * may arrive before or after the detail.
     */
    override fun showSupportFun(support: SupportFunRes) {
        supportFun = support
        // The radio tab is enabled only for cpe_wifi_radio == 2, and is always marked selected.
        mBinding.tvRadioTab.isEnabled = support.cpe_wifi_radio == 2
        mBinding.tvRadioTab.isSelected = true

        // Value 1 picks the ap_radio_close text; any other value picks mesh_radio_open.
        mBinding.tvRadioTab.text = getString(if (support.cpe_wifi_radio == 1) R.string.ap_radio_close else R.string.mesh_radio_open)
        mBinding.tvRadioTitle.text = getString(if (support.cpe_wifi_radio == 1) R.string.ap_radio_close else R.string.mesh_radio_open)

        // This condition matches the one in showNvrDetail, so whichever of the two callbacks
        // arrives second still gives the right result. The entry is visible only when
        // bridge_wifi_support is 1 and the detail's work_mode is not 2.
        mBinding.clBridgeWifi.visibility = if (support.bridge_wifi_support == 1) {
            if (nvrDetailRep != null && nvrDetailRep?.base != null && nvrDetailRep?.base!!.work_mode == 2) View.GONE else View.VISIBLE
        } else View.GONE
        // The manage WiFi entry depends only on manage_wifi_support being exactly 1.
        mBinding.clManageWifi.visibility = if (support.manage_wifi_support != 1) View.GONE else View.VISIBLE
    }

    // ── portlist adapter ─────────────────────────────────────────

    inner class PortListAdapter(portsList: List<PortsInfo>?) :
        BaseQuickAdapter<PortsInfo, BaseViewHolder>(R.layout.item_cpe_port, portsList) {

        /**
         * Redraws one port tile. The selected tile gets the primary colour, a bold name and a
         * selected background. A "PoE/" prefix is added when support_poe is 1.
         */
        override fun convert(helper: BaseViewHolder, item: PortsInfo) {
            // Comparing layoutPosition with selectedPosition is why the click handler must call
            // notifyDataSetChanged, so the old and new tiles redraw.
            val isSelected = helper.layoutPosition == selectedPosition

            helper.setText(
                R.id.mTvName,
                (if (item.support_poe == 1) "PoE/" else "") + item.name
            ).setTextColor(
                R.id.mTvName,
                resources.getColor(if (isSelected) R.color.colorPrimary else R.color.textContentSecond)
            ).setTypeface(R.id.mTvName, if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                .setImageResource(R.id.mIvStatus, getStatusIcon(item))
                .setGone(R.id.mRlTopBg, false)
                .setGone(R.id.mRdoBg, false)
                .setGone(R.id.mIvDesc, item.peer_type == "ipc" || item.peer_type == "nvr")
                .setBackgroundRes(R.id.mIvDesc, getPortBackground(item))
                .setImageResource(R.id.mIvDesc, getPeerIcon(item))

            // Setting isSelected on mLlBg lets a state-list background on that view show the
            // selection.
            helper.getView<View>(R.id.mLlBg).isSelected = isSelected
        }

        /**
         * link_status 1 gives port_connect. Otherwise the rate decides: 0 gives the 100 Mbps icon,
         * 1000 or more gives the 1G icon, and null or any other value below 1000 gives the
         * disconnected icon.
         */
        private fun getStatusIcon(info: PortsInfo): Int {
            val linkStatus = info.link_status
            // A null link_status takes the same path as any value other than 1.
            if (linkStatus == null || linkStatus != 1) {
                val rate = info.link_rate
                // Example: status 0 with rate 1000 gives port_connect_1g, rate 100 gives
                // port_disconnected, and rate 0 gives port_connect_100mbps.
                if (rate == null || rate != 0) {
                    // A null link_rate is shown as disconnected.
                    return if (rate == null || rate < 1000) R.mipmap.port_disconnected
                    else R.mipmap.port_connect_1g
                }
                return R.mipmap.port_connect_100mbps
            }
            return R.mipmap.port_connect
        }

        /**
         * Mirrors getStatusIcon branch for branch, so each port's background matches its icon.
         */
        fun getPortBackground(item: PortsInfo): Int {
            val linkStatus = item.link_status
            if (linkStatus == null || linkStatus != 1) {
                val rate = item.link_rate
                if (rate == null || rate != 0) {
                    // The same branch structure as getStatusIcon, so a null link_rate also gets
                    // the disconnected background here.
                    return if (rate == null || rate < 1000) R.drawable.shape_bfbfbf_2
                    else R.drawable.shape_5fc264_2
                }
                return R.drawable.shape_d93005_2
            }
            return R.drawable.shape_69b142_2
        }

        /**
         * Only "ipc" and "nvr" map to an icon. Anything else returns 0, which is still passed to
         * setImageResource.
         */
        fun getPeerIcon(item: PortsInfo): Int {
            return when (item.peer_type) {
                "ipc" -> R.mipmap.cloud_cpe_port_camera
                "nvr" -> R.mipmap.cloud_cpe_port_nvr
                else -> 0
            }
        }
    }

    // ── port detail ──────────────────────────────────────────────

    private fun updatePortDetail(info: PortsInfo?) {
        // A null port does nothing, and the panel keeps its previous state.
        if (info == null) return

        // With nothing selected, the hint shows and the panel stays hidden. That is the result
        // when a port is tapped a second time to deselect it.
        mBinding.tvPortHint.visibility = if (selectedPosition == -1) View.VISIBLE else View.GONE
        mBinding.llPortDetail.visibility = View.GONE

        // Here link_status 0 is treated as up, so the rate and VLAN rows appear only for status 0.
        if (selectedPosition != -1) {
            mBinding.tvPortName.text = getString(R.string.nvr_page_cpe_port,
                (if (info.support_poe == 1) "PoE/" else "") + info.name)

            mBinding.llPortDetail.visibility = View.VISIBLE
            // Any link_status other than 0, including null, shows the down text.
            mBinding.tvPortLinkStatus.text = getString(R.string.bridge_detail_link_status) + ": " +
                getString(if (info.link_status == 0) R.string.bridge_detail_link_up else R.string.switch_detail_link_status_down)

            mBinding.tvPortRate.visibility = if (info.link_status == 0) View.VISIBLE else View.GONE
            // Trunk shows for port_type 1 and the VLAN id row for other types. Both also require
            // link up and vlan_configured 1.
            mBinding.tvVlanTrunk.visibility = if (info.link_status == 0 && info.port_type == 1 && info.vlan_configured == 1) View.VISIBLE else View.GONE
            mBinding.tvPvid.visibility = if (info.link_status == 0 && info.vlan_configured == 1) View.VISIBLE else View.GONE
            mBinding.tvManageVlan.visibility = if (info.link_status == 0 && info.vlan_configured == 1) View.VISIBLE else View.GONE
            mBinding.tvVlanId.visibility = if (info.link_status == 0 && info.port_type != 1 && info.vlan_configured == 1) View.VISIBLE else View.GONE

            if (info.link_status == 0) {
                // A null or non-positive rate shows "--" after the full-width colon instead of a
                // coloured value.
                if (info.link_rate != null && info.link_rate!! > 0) {
                    val rateStr = formatLinkRate(info.link_rate)
                    // Example: rate 1000 with full duplex gives "1000M" followed by the full
                    // duplex string, and this whole part is coloured.
                    val duplexStr = rateStr +
                        getString(if (info.link_duplex == 0) R.string.common_duplex_half else R.string.common_duplex_full)

                    val sb = StringBuffer()
                    sb.append(getString(R.string.switch_link_rate_mini))
                        .append('\uff1a')
                        .append(duplexStr)

                    // Links faster than 100M are highlighted in a different colour
                    val color = resources.getColor(if (info.link_rate!! > 100) R.color.common_theme_color else R.color.textLevel3)
                    val span = ForegroundColorSpan(color)
                    val ssb = SpannableStringBuilder(sb.toString())
                    // The span covers from the first occurrence of the rate-and-duplex text to its
                    // end. Rates above 100 use the theme colour; 100 and below use textLevel3.
                    val duplexIdx = sb.toString().indexOf(duplexStr)
                    ssb.setSpan(span, duplexIdx, duplexIdx + duplexStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    mBinding.tvPortRate.text = ssb
                } else {
                    mBinding.tvPortRate.text = getString(R.string.switch_link_rate_mini) + "\uff1a" + "--"
                }

                // defaultIfEmpty acts on the toString result. A null pvid becomes the text "null",
                // which is not empty, so "--" is not used for it.
                mBinding.tvPvid.text = getString(R.string.allocated_vlan) + info.pvid.toString().defaultIfEmpty("--")
                mBinding.tvManageVlan.text = getString(R.string.management_vlan) + "\uff1a" + info.manage_vlan.toString().defaultIfEmpty("--")
                mBinding.tvVlanId.text = getString(R.string.hybrid_vlan) + info.vlan_id.toString().defaultIfEmpty("--")
            }
        }
    }

    /**
     * Treats the value as megabits and switches to G at 1024.
     */
    private fun formatLinkRate(integer: Int?): String {
        if (integer == null) return "--"
        return when {
            // Example: 1000 gives "1000M", because the switch to G happens at 1024, not 1000.
            integer < 1024 -> "${integer}M"
            // Example: 2048 gives "2G". 2500 is not a multiple of 1024, so it falls through to
            // 2500 / 1024 = 2.44, shown as "2.4G".
            integer % 1024 == 0 -> "${integer / 1024}G"
            else -> DecimalFormat("0.0").format(integer / 1024.0) + "G"
        }
    }

    // ── button states + UI ───────────────────────────────────────

    private fun updateStatusText() {
        // The tip is visible when the device is offline, admin or old, but never during a tracked
        // reboot or upgrade. When several apply, offline wins over admin, and admin wins over old.
        mBinding.tvStatusTip.visibility =
            if ((upgradeOld || !online || isAdmin) && !rebooting && !upgrading) View.VISIBLE else View.GONE
        // When none apply, the text is left unchanged, and visibility is GONE anyway.
        when {
            !online -> mBinding.tvStatusTip.setText(R.string.cpe_detail_offline)
            isAdmin -> mBinding.tvStatusTip.setText(R.string.manage)
            upgradeOld -> mBinding.tvStatusTip.setText(R.string.old_version)
            else -> {}
        }
    }

    /**
     * Takes the flags as parameters, so resetViews can force online to false before any data
     * arrives.
     */
    private fun updateButtonStates(
        online: Boolean, isAdmin: Boolean, upgradeOld: Boolean,
        rebooting: Boolean, upgrading: Boolean
    ) {
        // A single flag gates the actions: online, not admin, not old firmware, and no reboot or
        // upgrade in progress.
        val enabled = online && !isAdmin && !upgradeOld && !upgrading && !rebooting

        mBinding.ivEdit.isEnabled = enabled
        mBinding.ivEdit.setImageResource(
            if (enabled) R.mipmap.cpe_cloud_header_edit_enable else R.mipmap.cpe_cloud_header_edit_disable
        )
        mBinding.csvLanIp.isEnabled = enabled
        mBinding.csvWorkMode.isEnabled = enabled
        mBinding.clManageWifi.isEnabled = enabled
        mBinding.csvManageIp.isEnabled = enabled
        mBinding.clBridgeWifi.isEnabled = enabled
        mBinding.clRf.isEnabled = enabled

        // The new-version badge also needs devBean.newVer == 1, so it stays hidden when the screen
        // was opened without an "info" bean, until showMaintainBean supplies one.
        mBinding.tvNewVer.visibility = if (enabled && devBean != null && devBean?.newVer == 1) View.VISIBLE else View.GONE

        // Disabled entries are faded to half opacity as well as disabled.
        val alpha = if (enabled) 1.0f else 0.5f
        mBinding.csvLanIp.alpha = alpha
        mBinding.csvWorkMode.alpha = alpha
        mBinding.clManageWifi.alpha = alpha
        mBinding.csvManageIp.alpha = alpha
        mBinding.clBridgeWifi.alpha = alpha
        mBinding.clRf.alpha = alpha
        mBinding.tvRf.alpha = alpha

        mBinding.tvUpgrade.isEnabled = enabled
        mBinding.tvReboot.isEnabled = enabled
        // Reset depends only on isAdmin, so removal stays available while the device is offline or
        // busy.
        mBinding.tvReset.isEnabled = !isAdmin
        mBinding.tvDevPsw.isEnabled = enabled
        mBinding.tvRf.isEnabled = enabled
    }

    // ── initial placeholders ─────────────────────────────────────

    fun resetViews() {
        // Fills every header field with "--" or a default, and applies the offline button state.
        // Any later render fully replaces these values.
        mBinding.tvName.text = "--"
        mBinding.ivDevice.setImageResource(R.mipmap.router_default)
        mBinding.tvIp.text = getString(R.string.bridge_ip) + "--"
        mBinding.tvMac.text = getString(R.string.cpe_mac, "--")
        mBinding.tvSn.text = getString(R.string.bridge_detail_agg_no, "--")
        mBinding.tvUsage.text = "--"
        mBinding.tvVersion.text = getString(R.string.firmware_version, "--")
        // Uses the offline duration text with an empty value until a real duration is known.
        mBinding.tvDuration.text = getString(R.string.substatus_time_offline, "")
        mBinding.tvTopoStatus.text = getString(R.string.bridge_cpe_offline)
        mBinding.tvRadioOff.visibility = View.GONE
        mBinding.tvWorkModeTag.visibility = View.GONE
        mBinding.tvRadioTab.isEnabled = false
        mBinding.tvRadioTab.isSelected = true
        mBinding.tvRadioTab.text = getString(R.string.ap_radio_close)
        // Runs with the initial flags: online is false, so the offline tip shows and every gated
        // action starts disabled.
        updateStatusText()
        updateButtonStates(false, isAdmin, upgradeOld, rebooting, upgrading)
    }

    // ── listeners ────────────────────────────────────────────────

    fun bindListeners() {
        // ivBack gets this same listener again further down.
        mBinding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Toggles the extra details section, with a matching arrow icon and the fold or details
        // label.
        mBinding.llMore.setOnClickListener {
            detailsExpanded = !detailsExpanded
            mBinding.llDetail.visibility = if (detailsExpanded) View.VISIBLE else View.GONE
            mBinding.ivMoreArrow.setImageResource(
                if (detailsExpanded) R.mipmap.cpe_cloud_xiangxi_jiantou_s else R.mipmap.cpe_cloud_xiangxi_jiantou_u
            )
            mBinding.tvMore.setText(if (detailsExpanded) R.string.cpe_fold else R.string.device_details)
        }

        // The indicator closes itself after 2 seconds at most, while onDeleteSucceeded can close
        // it earlier and reload.
        mBinding.refreshLayout.setOnRefreshListener { it.finishRefresh(2000); presenter.deleteDeviceInfo() }

        // Tapping the selected port again sets selectedPosition to -1, and updatePortDetail then
        // shows the hint.
        portAdapter?.setOnItemClickListener { _, _, position ->
            selectedPosition = if (position == selectedPosition) -1 else position
            // Guards against an empty list, but the index comes from the adapter, so the adapter
            // data and portsList must be the same list.
            if (portsList.isNotEmpty()) updatePortDetail(portsList[position])
            // A full redraw is needed because both the previous and the new selection change their
            // highlight.
            portAdapter?.notifyDataSetChanged()
        }

        mBinding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        mBinding.ivEdit.setOnClickListener {
            showNameInputDialog(mBinding.tvName.text.toString())
        }

        mBinding.ivRefresh.setOnClickListener {
            // The spin starts only when the animator is not running, so repeated taps do not
            // restart it mid-turn.
            if (!rotationAnimator!!.isStarted) rotationAnimator?.start()
            // Shows a centre dialog lasting about 2 seconds and starts the same delete-then-reload
            // refresh as the pull gesture.
            pendingDialog = mContext.showCenterDialogFor(2000L)
            presenter.deleteDeviceInfo()
        }

        mBinding.tvReboot.setOnClickListener { showRestartDialog() }

        // Opens a wait dialog and requests upgrade info. showUpgradeDes or onUpgradeInfoError
        // closes it.
        mBinding.tvUpgrade.setOnClickListener {
            showCustomConfigMsgDialog(R.string.batch_wait)
            presenter.fetchUpgradeInfo()
        }

        mBinding.tvReset.setOnClickListener { showResetDialog() }

        // The new-version badge starts the same upgrade info flow as the upgrade button.
        mBinding.tvNewVer.setOnClickListener {
            showCustomConfigMsgDialog(R.string.batch_wait)
            presenter.fetchUpgradeInfo()
        }

        mBinding.ivHelp.setOnClickListener { showHelpDialog() }

        // Passes the current settings to the mode screen: the RF rule chosen by the same rule as
        // showNvrDetail, the capabilities and the current mode. Before the first detail arrives,
        // these extras are null.
        mBinding.csvWorkMode.bindClick {
            toNextActivity(ModeChooseActivity::class.java, Bundle().apply {
                putSerializable("manageIp", nvrDetailRep?.cpe_info?.manage_ip)
                putString("sn", sn)
                putString("key_mac", mac)
                putString("lanIp", nvrDetailRep?.base?.manage_ip)
                nvrDetailRep?.cpe_info?.rf_rule?.let {
                    if (it.isNotEmpty()) {
                        // The rule is put only when rf_rule is non-empty. Otherwise the extra is
                        // left out, not set to null.
                        putSerializable("bridgeRf", if (supportFun?.cpe_wifi_radio == 2 && it.size > 1) nvrDetailRep?.cpe_info?.rf_rule?.get(1)
                        else nvrDetailRep?.cpe_info?.rf_rule?.get(0))
                    }
                }
                putSerializable("bridgeSupport", supportFun)
                putInt("currentMode", workMode)
            })
        }

        mBinding.clManageWifi.setOnClickListener {
            toNextActivity(ManageWifiActivity::class.java, Bundle().apply {
                putSerializable("manageWifi", nvrDetailRep?.cpe_info?.manage_wifi)
                putString("sn", sn)
            })
        }

        mBinding.csvManageIp.setOnClickListener {
            toNextActivity(IpSetActivity::class.java, Bundle().apply {
                putSerializable("manageIp", nvrDetailRep?.cpe_info?.manage_ip)
                putString("lanIp", nvrDetailRep?.base?.manage_ip)
                putString("sn", sn)
            })
        }

        mBinding.clBridgeWifi.setOnClickListener {
            toNextActivity(BridgeWifiActivity::class.java, Bundle().apply {
                putSerializable("bridgeWifi", nvrDetailRep?.cpe_info?.bridge_wifi)
                // isGroup is true when the last group bean had at least one child. It is false
                // before showBridgeInfo has run.
                putBoolean("isGroup", groupDev?.child_nodes != null && groupDev!!.child_nodes.isNotEmpty())
                putString("sn", sn)
            })
        }

        // One listener is shared by the RF card and the RF text so both open the same screen with
        // the same extras.
        val toRfSet = View.OnClickListener {
            toNextActivity(BridgeRFActivity::class.java, Bundle().apply {
                nvrDetailRep?.cpe_info?.rf_rule?.let {
                    if (it.isNotEmpty()) {
                        putSerializable("bridgeRf", if (supportFun?.cpe_wifi_radio == 2 && it.size > 1) nvrDetailRep?.cpe_info?.rf_rule?.get(1)
                        else nvrDetailRep?.cpe_info?.rf_rule?.get(0))
                    }
                }
                putString("sn", sn)
                putInt("currentMode", workMode)
                putSerializable("bridgeSupport", supportFun)
            })
        }
        mBinding.clRf.setOnClickListener(toRfSet)
        mBinding.tvRf.setOnClickListener(toRfSet)

        // Reads the LAN IP key name from ApDetailActivity.KEY_HELPER and takes devBean's manageIp
        // and devType. These are null when no bean has been seen.
        mBinding.csvLanIp.bindClick {
            toNextActivity(IPSetActivity::class.java, Bundle().apply {
                putString("sn", sn)
                putString(ApDetailActivity.KEY_HELPER.ipKey, devBean?.manageIp)
                putString("key_dev_type", devBean?.devType)
                putString("manageIp", nvrDetailRep?.cpe_info?.manage_ip?.ip)
                putString("key_mac", mac)
            })
        }

        mBinding.cardTopo.setOnClickListener {
            // The topology screen opens only while the link line is visible, so offline, abnormal
            // and linking states ignore taps.
            if (mBinding.llTopoLink.visibility == View.VISIBLE) {
                toNextActivity(BridgeTopoActivity::class.java, Bundle().apply {
                    putString("sn", sn)
                    putString("key_mac", mac)
                    putInt("currentMode", workMode)
                    putSerializable("groupDev", groupDev)
                })
            }
        }

        // Sends the detail's mode, IP, name and type. These are all null before the first detail
        // arrives.
        mBinding.tvDevPsw.setOnClickListener {
            toNextActivity(DevPswActivity::class.java, Bundle().apply {
                putString("sn", sn)
                putString("key_mac", mac)
                putString("key_mode", nvrDetailRep?.base?.mode)
                putString("key_ip", nvrDetailRep?.base?.manage_ip)
                putString("key_name", nvrDetailRep?.base?.name)
                putString("key_dev_type", nvrDetailRep?.base?.dev_type)
            })
        }
    }

    // ── dialogs ──────────────────────────────────────────────────

    private fun showNameInputDialog(currentName: String) {
        // Edits the device name: at most 60 characters, with emoji and blank filters applied.
        val dialog = InputDialog(mContext)
        dialog.setTitle(getString(R.string.other_device_customized_name))
        dialog.setInputTextAndFilters(
            getString(R.string.other_device_customized_name_hind),
            currentName, arrayOf<InputFilter>(LengthInputFilter(60), ViewUtils.emojiFilter(), ViewUtils.blankFilter())
        )
        dialog.setYesClickListener {
            // An empty entry keeps the dialog open in its error state. A valid entry opens the
            // saving dialog, which onRenameSucceeded or onRenameFailed closes.
            if (!TextUtils.isEmpty(it)) {
                showSavingConfigDialog()
                presenter.renameDevice(it, sn)
                ViewUtils.hideKeyboard(this)
                dialog.dismiss()
            } else {
                ToastUtils.showToast(getString(R.string.bridge_bind_tip_empty))
                dialog.setErrorState()
            }
        }
        // The keyboard is hidden before dismissing on both buttons, so it does not stay open over
        // the activity.
        dialog.setNoClickListener { ViewUtils.hideKeyboard(this); dialog.dismiss() }
        dialog.show()
    }

    /**
     * Confirmation dialog for reboot. It cannot be cancelled from outside, so one of the two
     * buttons must be pressed.
     */
    private fun showRestartDialog() {
        val dv = LayoutInflater.from(mContext).inflate(R.layout.dialog_wireless_set_hit, null)
        val tvTitle = dv.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dv.findViewById<TextView>(R.id.tv_message)
        val btnRight = dv.findViewById<Button>(R.id.btn_right)
        val btnLeft = dv.findViewById<Button>(R.id.btn_left)
        tvTitle.setText(R.string.config_pop_restart)
        tvMessage.setText(R.string.cpe_reboot_hint)
        btnRight.setText(R.string.common_restart)
        btnLeft.setText(R.string.cpe_pop_restart)
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(dv)).setCancelable(false).setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.shape_ffffff_3).setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_right -> {
                        dialog.dismiss()
                        // The flag is set before the request. If the request fails within 600 ms,
                        // onMaintainFailed clears it and the progress below is skipped.
                        rebooting = true
                        // Sends a maintain request for this device's sn with a null second
                        // argument.
                        presenter.addSnInfoAndMaintain(sn, null)
                        // After 600 ms on the main thread, the button is disabled and progress
                        // shown only if reboot tracking is still on.
                        Observable.timer(600L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                if (rebooting) {
                                    mBinding.tvReboot.isEnabled = false
                                    mBinding.pbRebooting.visibility = View.VISIBLE
                                }
                            }
                    }
                    // Cancel only closes the dialog and leaves the flags untouched.
                    R.id.btn_left -> dialog.dismiss()
                }
            }.create().show()
    }

    /**
     * Confirmation dialog for removing the device, with the same non-cancellable layout as the
     * reboot dialog.
     */
    private fun showResetDialog() {
        val dv = LayoutInflater.from(mContext).inflate(R.layout.dialog_wireless_set_hit, null)
        val tvTitle = dv.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dv.findViewById<TextView>(R.id.tv_message)
        val btnRight = dv.findViewById<Button>(R.id.btn_right)
        val btnLeft = dv.findViewById<Button>(R.id.btn_left)
        tvTitle.setText(R.string.ap_detail_pop_reset)
        tvMessage.setText(R.string.ap_reset_hint)
        btnRight.setText(R.string.ap_detail_btn_reset)
        btnLeft.setText(R.string.alert_no)
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(dv)).setCancelable(false).setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.shape_ffffff_3).setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_right -> {
                        dialog.dismiss()
                        val bean = NodeRemoveBody().apply {
                            // The node is removed from the id that PrefsStore reports as current.
                            id = PrefsStore.getCurrentId()
                            setSnBean(NodeRemoveBody.SnListBean().apply {
                                // When the detail has not loaded or has no dev_type, the body
                                // falls back to "cpe".
                                dev_type = nvrDetailRep?.base?.dev_type ?: "cpe"
                                sn = this@BridgeDetailActivity.sn
                                mesh_id = null
                            })
                        }
                        // The removing dialog stays open until onNodeRemoved or onNodeRemoveFailed
                        // closes it.
                        showCustomConfigMsgDialog(R.string.bridge_detail_removing_hint)
                        presenter.removeNode(bean)
                    }
                    R.id.btn_left -> dialog.dismiss()
                }
            }.create().show()
    }

    /**
     * Final upgrade confirmation. It is reached from the release notes dialog or from
     * openUpgradeDialog.
     */
    private fun showUpgradeDialog() {
        val dv = LayoutInflater.from(mContext).inflate(R.layout.dialog_wireless_set_hit, null)
        val tvTitle = dv.findViewById<TextView>(R.id.tv_title)
        val tvMessage = dv.findViewById<TextView>(R.id.tv_message)
        val btnRight = dv.findViewById<Button>(R.id.btn_right)
        val btnLeft = dv.findViewById<Button>(R.id.btn_left)
        tvTitle.setText(R.string.firmware_upgrade)
        tvMessage.setText(R.string.top_bar_upgrade_tip)
        btnRight.setText(R.string.cloud_batch_upgrade_top_bar)
        btnLeft.setText(R.string.batch_cancel_nms_upgrade)
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(dv)).setCancelable(false).setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.shape_ffffff_3).setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_right -> {
                        dialog.dismiss()
                        upgrading = true
                        // Upgrades a one-item list holding only this device's sn, with mesh_id
                        // null.
                        presenter.upgradeRouters(arrayListOf(RouterUpgradeBody.SnInfoBean().apply {
                            sn = this@BridgeDetailActivity.sn
                            mesh_id = null
                        }))
                        Observable.timer(600L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // upgrading is set before the request so a quick failure can
                                // clear it; the flag is checked again before showing progress.
                                if (upgrading) {
                                    mBinding.tvUpgrade.isEnabled = false
                                    mBinding.pbUpgrading.visibility = View.VISIBLE
                                }
                            }
                    }
                    R.id.btn_left -> dialog.dismiss()
                }
            }.create().show()
    }

    /**
     * Closes the wait dialog, then shows the version and notes. Its right button leads to the
     * upgrade confirmation.
     */
    override fun showUpgradeDes(upgrade: UpgradeDesBean?) {
        hideConfigDialog()
        val dv = LayoutInflater.from(mContext).inflate(R.layout.dialog_rommfile, null)
        val tvName = dv.findViewById<TextView>(R.id.tvName)
        val rv = dv.findViewById<RecyclerView>(R.id.rvOrder)
        tvName.text = upgrade?.ver
        // Splits the description on newlines and drops empty lines. A null description gives an
        // empty list.
        val descList = (upgrade?.desc?.split("\n") ?: emptyList()).filter { it.isNotEmpty() }.toMutableList()
        rv.layoutManager = LinearLayoutManager(mContext)
        // Reuses the version list adapter defined in GateWayActivity for the note rows.
        rv.adapter = GateWayActivity.VersionListAdapter(descList)
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(dv))
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), ViewUtils.dpToPx(mContext, 70f))
            .setContentBackgroundResource(R.color.transparent).setGravity(Gravity.CENTER).setCancelable(false)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_right -> {
                        dialog.dismiss()
                        // The confirmation opens 600 ms after this dialog closes, instead of
                        // immediately.
                        Observable.timer(600L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { showUpgradeDialog() }
                    }
                    R.id.btn_left -> dialog.dismiss()
                }
            }.create().show()
    }

    /**
     * Bottom sheet whose only button closes it.
     */
    private fun showHelpDialog() {
        // The builder lambda receives the dialog so the button inside the inflated layout can
        // dismiss it.
        val dialog = createBottomDialog(this) { dialog ->
            DialogActionBinding.inflate(layoutInflater).apply {
                actionButton.setOnClickListener { dialog.dismiss() }
            }.root
        }
        dialog.show()
    }

    // ── skeleton ─────────────────────────────────────────────────

    private fun showSkeletonView() {
        // Attaches a skeleton to three areas before showing them all. Only the port list and top
        // area get custom configuration.
        skeletonAttach(mBinding.rvPorts) { configureTopoSkeleton(it) }
        skeletonAttach(mBinding.clBaseInfo) {}
        skeletonAttach(mBinding.rlTop) { configureTableSkeleton(it) }
        showSkeleton()
    }

    /**
     * Mimics the port strip: four placeholder port tiles in a horizontal list.
     */
    private fun configureTopoSkeleton(builder: SkeletonBuilder) {
        builder.setLayoutId(R.layout.item_cpe_port)
        builder.setItemCount(4)
        builder.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
        // The filter is applied to the port container and background ids, so the skeleton treats
        // those views specially.
        builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.mLlPort, R.id.mLlBg)
    }

    /**
     * Filters the top area, the first table and the row table, and also filters llMore together
     * with its children.
     */
    private fun configureTableSkeleton(builder: SkeletonBuilder) {
        builder.addViewFilter(
            ViewFilter.FilterType.IGNORE_SELF,
            mBinding.rlTop, mBinding.table1, mBinding.tbRaw
        ).addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, mBinding.llMore)
    }
}
