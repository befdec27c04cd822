/*
 * Drives the detail screen for one gateway device. It shows identity, run status, CPU and memory
 * load, user counts, PoE budget and a horizontal port row, and offers rename, reboot, upgrade,
 * delete, remote web access and links to DHCP, VLAN, static route and port mapping screens. The
 * bean passed in the intent seeds sn, mac and online state, and presenter results come back
 * through the GatewayView overrides. Those overrides update shared flags such as isOnline,
 * isRebooting, upgrading, gatewayLocal and oldFirmware, and updateActionState and updateBottomTip
 * turn the flags into enabled buttons and tips. Port selection state is shared between
 * PortListAdapter and the port detail panel.
 */
package com.renrorex.ims.activity.router.gateway

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity
import com.renrorex.ims.activity.router.gateway.dhcp.DhcpConfigActivity
import com.renrorex.ims.activity.router.gateway.newvlan.NewVlanActivity
import com.renrorex.ims.activity.router.gateway.vlan.VlanConfigActivity
import com.renrorex.ims.activity.router.microdetail.mapping.PortMappingActivity
import com.renrorex.ims.activity.router.microdetail.staticrouter.StaticListActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.PoePower
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.IfStatus
import com.renrorex.ims.network.bean.router.OnlineUserBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.CommonLoadDialog
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import app.maintain.UpgradePresenter
import app.maintain.GatewayView
import databinding.ActivityGatewayBinding
import databinding.DialogPoeTipBinding
import databinding.DialogPortLegendBinding
import app.ui.binding.ItemGroupBinding
import app.util.ViewUtils
import io.reactivex.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import app.db.PrefsStore
import app.util.FormatUtils
import app.util.LengthInputFilter
import util.createDialog
import util.createGravityDialog
import util.hideView
import util.setViewVisible
import util.setVisibleOrGone
import util.showLoadingPopup
import util.toLongSafely
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as the GatewayView for its UpgradePresenter. The GatewayView overrides below are result
 * callbacks that update fields and views, while the private show and on...Click methods build
 * dialogs or start presenter requests.
 */
class GateWayActivity : BaseActivity<UpgradePresenter>(), GatewayView {
    //Binding
    internal lateinit var binding: ActivityGatewayBinding
    /**
     * Binding of the remote web dialog. It is assigned only when onEwebClick builds the switch
     * dialog, and it keeps pointing at the last such dialog after it closes. resetEwebView and
     * onRemoteWebSwitched check isInitialized before touching it.
     */
    private lateinit var ewebBinding: ItemGroupBinding
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null


    //Data
    private var routerInfo: RouterInfoBean? = null
    /**
     * Bean read from the intent extra "info"; it seeds sn, devType, devName, mac, mode, the local
     * sn label and the first online state.
     */
    private var maintainBean: MaintainListResp.MaintainBean? = null
    /**
     * Serial number from the intent bean. The presenter requests on this screen (device info,
     * remote web, reboot, upgrade, delete, rename, PoE) are keyed by it.
     */
    internal var sn: String? = null
    private var devName: String? = null
    private var devType: String? = null
    /**
     * Kept upper-cased, both when read from the intent and when refreshed in showDeviceInfo.
     */
    private var mac: String = ""
    private var mode: String = ""
    /**
     * Starts as status == 1 from the intent bean. onRouterInfo and onMaintainInfo later overwrite
     * it and treat any nonzero status as online.
     */
    private var isOnline = false
    /**
     * Set true when a reboot is confirmed or when onMaintainInfo sees isReboot == 1. Cleared by
     * onRebootFail, or when onMaintainInfo sees the device online with no reboot flag.
     */
    internal var isRebooting = false
    /**
     * Set by onMaintainInfo while the upgrade status says work is in progress; cleared on success,
     * on failure statuses 11 and 12, or by onUpgradeFail.
     */
    internal var upgrading = false
    /**
     * True only when poe_gateway_support == 1. It gates the PoE capacity row, the PoE figures in
     * showDeviceInfo and the PoE entry in the port legend.
     */
    private var poeSupported = false
    /**
     * Read once from NetworkHelper at start. When true, updateActionState disables nearly every
     * action and the remote web button only shows a warning.
     */
    private var routerConnected = false
    /**
     * Whether the "more" section is open; flipped by onMoreAction.
     */
    private var expanded = false

    private var remoteUrl: String = ""
    /**
     * True when the remote web status is above 0. It makes onEwebClick open the switch dialog
     * instead of the plain link sheet.
     */
    private var ewebEnabled = false
    /**
     * True only when the status is exactly 1 and a URL is present; it drives the switch icon, the
     * URL group and the on/off status text.
     */
    private var webEnabled = false
    /**
     * True when the support list reports is_new == 0; it blocks editing in updateActionState and
     * PoE editing.
     */
    private var oldFirmware = false
    private var vlanMapSupport = false
    /**
     * True when onMaintainInfo reports manageMode == 2; it blocks the same actions as oldFirmware.
     */
    private var gatewayLocal = false
    /**
     * Number of status checks made by the current remote web polling run, capped at 5 by
     * retryTaskTick.
     */
    private var retryCount = 0
    /**
     * Job of the remote web polling run. Several methods treat "not null" as "polling in
     * progress", so every stop path sets it back to null and resets retryCount.
     */
    private var retryTask: Job? = null

    /**
     * Starts empty so the adapter and click handlers have a list before onRouterInfo replaces it
     * with the device's ports.
     */
    private var portList: List<IfStatus.DevicePort> = ArrayList()
    /**
     * Adapter position of the highlighted port, or -1 for none. showPortDetail hides the detail
     * panels when it is -1.
     */
    private var selectedIndex = -1
    /**
     * Port shown in the detail panel. It starts as a default instance and is refreshed from the
     * new list in onRouterInfo while selectedIndex is still in range.
     */
    internal var selectedPort = IfStatus.DevicePort()
    /**
     * WAN entries matched by name against a WAN port in showPortPoeOrWan; replaced in onWanList.
     */
    private var wanList: List<WanListBean.WanData> = ArrayList()

    /**
     * Layout manager state saved on every scroll-state change and restored after each
     * notifyDataSetChanged in updateActionState, so refreshes keep the port row's scroll position.
     */
    private var recyclerState: Parcelable? = null
    private var portAdapter: PortListAdapter? = null

    /**
     * Progress dialog consulted by the reboot paths; they show a result on it only while isLoading
     * is true.
     */
    internal var loadDialog: CommonLoadDialog? = null
    /**
     * Progress dialog consulted by the upgrade paths in the same way as loadDialog.
     */
    internal var upgradeLoadDialog: CommonLoadDialog? = null
    /**
     * 600 ms full turn of the refresh icon, started by the refresh button unless it is already
     * running.
     */
    private var refreshAnimator: ObjectAnimator? = null
    /**
     * Spinner animation on the remote web dialog image. It is lateinit, so each cancel is guarded
     * by isInitialized.
     */
    private lateinit var rotateAnimator: ObjectAnimator
    /**
     * Loading popup opened by the refresh button with a 2000 value.
     */
    private var centerDialog: com.orhanobut.dialogplus.DialogPlus? = null
    /**
     * Duration shown in the run time label. showDeviceInfo picks it, and onMaintainInfo reuses it
     * when it redraws the status label.
     */
    private var runTime: Long = 0

    /**
     * Aggregation group of the highlighted port, or "-1" when none; PortListAdapter highlights
     * every port whose aggGroup equals it while aggSelected is true.
     */
    private var aggGroup = "-1"
    private var aggSelected = false
    /**
     * portNameNum values of every port in the highlighted aggregation group; rebuilt each time
     * showPortDetail runs with a selection.
     */
    private var aggPorts = mutableListOf<String>()

    companion object

    /** The presenter, for the dialogs this screen opens. */
    internal val mGateWayPresenter: UpgradePresenter get() = presenter

    override fun createPresenter(): UpgradePresenter = UpgradePresenter(this)

    override fun getContentViewResId(): Int = R.layout.activity_gateway

    /**
     * Runs once at creation. It inflates the binding, shows skeletons, reads the intent bean, sets
     * up the port row and listeners, and then starts the device info and remote web status
     * requests.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_gateway)
        //viewBinding
        binding = ActivityGatewayBinding.inflate(layoutInflater)
        // The binding root becomes the content view before the skeletons are attached, because
        // showSkeletonView works on views from this binding.
        setContentView(binding.root)
        showSkeletonView()
        titleView = findViewById(R.id.tv_title)
        backButton = findViewById(R.id.btn_back_retry)
        // The port count shows 0 until onRouterInfo writes the real list size.
        binding.tvPortCount.text = resources.getString(R.string.str_rout_port, 0)

        upgradeLoadDialog = CommonLoadDialog(mContext)
        loadDialog = CommonLoadDialog(mContext)
        // Read only here, so a mode change while the screen is open is not picked up.
        routerConnected = NetworkHelper.getInstance().isRouterMode()
        // The block runs only when extras exist, and inside it maintainBean is dereferenced with
        // !!, so an intent with extras has to carry an "info" bean.
        intent.extras?.apply {
            maintainBean =
                getSerializable("info") as MaintainListResp.MaintainBean?
            //sn
            sn = maintainBean?.sn
            //dev_type
            devType = maintainBean?.devType
            //name
            devName = maintainBean?.devName
            //mac
            mac = maintainBean?.mac.toString().uppercase(Locale.ROOT)
            //mode
            mode = maintainBean?.mode.toString()
            //mac
            binding.tvMac.text = resources.getString(R.string.text_mac, mac)
            //local_sn
            val localSn = if (TextUtils.isEmpty(maintainBean!!.localSn)) "--" else maintainBean!!.localSn
            // An empty local sn is shown as "--". showDeviceInfo only replaces this label when the
            // router reports a non-empty value.
            binding.tvLocalSn.text = resources.getString(R.string.text_sn, localSn)
            //status
            isOnline = maintainBean!!.status == 1
        }
        //rotate
        refreshAnimator = ViewUtils.baseAnim(binding.ivRefresh, "rotation", 600, 0f, 360f)
        //port
        portAdapter = PortListAdapter(portList)
        // The adapter starts with the empty list; onRouterInfo later hands it the real ports
        // through setNewData.
        binding.recyclerPorts.adapter = portAdapter
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerPorts.layoutManager = layoutManager
        //binding listener
        bindListeners()
        // The device info load is the first step of the data path. onDeviceDataReady then loads
        // router info and the WAN list, and the remote web status request runs separately.
        presenter.loadDeviceInfo(sn)
        presenter.getRemoteWebStatus(sn, 0)
        presenter.reportEvent("gateway_detail")
    }

    /**
     * Puts placeholder layouts over the port row (four port items laid out horizontally) and over
     * the top area, and filters some views out of the placeholder. hideSkeleton in onRouterInfo
     * and onRouterInfoFail removes them.
     */
    private fun showSkeletonView() {
        skeletonAttach(binding.recyclerPorts) { builder ->
            builder.setLayoutId(R.layout.item_gateway_port_item)
            builder.setItemCount(4)
            builder.setLayoutManager(LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false))
            builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.fl_port, R.id.ll_port)
        }
        skeletonAttach(binding.rlGatewayTop) { builder ->
            builder.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, binding.rlGatewayTop, binding.table1, binding.tbRaw)
                .addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, binding.llMore)
        }
        showSkeleton()
    }

    /**
     * Confirmation dialog for deleting the device. It cannot be dismissed from outside, so the
     * only ways out are the two buttons.
     */
    private fun showPopupActions() {
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_2_custom, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        tvTitle.setText(R.string.delete_device)
        tvContent.setText(R.string.sure_delete_device)
        btnConfirm.setText(R.string.net_delete)
        btnCancel.setText(R.string.net_cancel)
        com.orhanobut.dialogplus.DialogPlus.newDialog(mContext)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(dialogView))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24.0f), 0,
                ViewUtils.dpToPx(mContext, 24.0f), 0
            )
            .setContentBackgroundResource(R.drawable.dialog_roun_bg)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_confirm -> {
                        dialog.dismiss()
                        // Builds the removal body from the current project id, devType and sn,
                        // with no mesh id.
                        val snInfoBean = NodeRemoveBody()
                        snInfoBean.setId(PrefsStore.getCurManageProjectId())
                        val snListBean = NodeRemoveBody.SnListBean()
                        snListBean.setDev_type(devType)
                        snListBean.setSn(sn)
                        snListBean.setMesh_id(null)
                        snInfoBean.setSnBean(snListBean)
                        // The saving dialog opens before the request. onRemoveSuccess and
                        // onRemoveFail both close it through hideConfigDialog, and success also
                        // finishes the activity.
                        showCustomConfigMsgDialog(R.string.saving_config)
                        presenter.removeNode(snInfoBean)
                    }
                    R.id.btn_cancel -> dialog.dismiss()
                }
            }
            .create().show()
    }

    /**
     * Confirmation dialog that submits an upgrade request for this device's sn. It is reached from
     * the confirm button of the dialog built in onUpgradeInfo.
     */
    internal fun showUnbindPopup() {
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_2_custom, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        tvTitle.setText(R.string.string_submit_upgrade)
        tvContent.setText(R.string.text_submit_upgrade_tip)
        btnConfirm.setText(R.string.upgrade_now)
        btnCancel.setText(R.string.string_cancel)
        com.orhanobut.dialogplus.DialogPlus.newDialog(mContext)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(dialogView))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24.0f), 0,
                ViewUtils.dpToPx(mContext, 24.0f), 0
            )
            .setContentBackgroundResource(R.drawable.dialog_roun_bg)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_confirm -> {
                        presenter.reportEvent("gateway_upgrade")
                        dialog.dismiss()
                        val bean = RouterUpgradeBody.SnInfoBean()
                        bean.setSn(sn)
                        bean.setMesh_id(null)
                        // The request takes a list; here it always holds one entry for this sn
                        // with no mesh id.
                        val list = ArrayList<RouterUpgradeBody.SnInfoBean>().apply {
                            add(bean)
                        }
                        presenter.upgradeDevices(list)
                        // The saving dialog opens 600 ms later on the main thread, after this
                        // confirmation dialog has been dismissed.
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe { showSavingDialog() }
                    }
                    R.id.btn_cancel -> dialog.dismiss()
                }
            }
            .create().show()
    }

    //重启
    private fun showRestartPopup() {
        // Confirmation dialog for rebooting the device.
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_2_custom, null)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val tvContent = dialogView.findViewById<TextView>(R.id.tv_content)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        tvTitle.setText(R.string.reboot)
        tvContent.setText(R.string.text_reboot_tip)
        btnConfirm.setText(R.string.reboot_now)
        btnCancel.setText(R.string.str_cancel_binding)
        com.orhanobut.dialogplus.DialogPlus.newDialog(mContext)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(dialogView))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24.0f), 0,
                ViewUtils.dpToPx(mContext, 24.0f), 0
            )
            .setContentBackgroundResource(R.drawable.dialog_roun_bg)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_confirm -> {
                        presenter.reportEvent("gateway_restart")
                        dialog.dismiss()
                        // The flag is set before the request so that later status callbacks show
                        // the rebooting state. onRebootFail clears it again.
                        isRebooting = true
                        presenter.rebootDevice(sn, null)
                        // 600 ms after confirming, loadDialog is closed if it is still showing.
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe {
                                if (loadDialog!!.isLoading) {
                                    loadDialog?.dismissLoading()
                                }
                            }
                    }
                    R.id.btn_cancel -> dialog.dismiss()
                }
            }
            .create().show()
    }

    /**
     * Fills the header and status area from one router info result: name, icon, model, status
     * badge, run time, IP, mac, new-version badge, CPU/memory, software version, local sn, user
     * counts and PoE budget. It also refreshes devName, mac and mode.
     */
    private fun showDeviceInfo(devInfo: RouterInfoBean.DeviceInfo, runStatus: RouterInfoBean.RunStatus) {
        // Offline devices that are neither upgrading nor rebooting show dev_time; every other case
        // shows run_status.run_time. For example, an offline idle device uses dev_time, while an
        // offline device with isRebooting true still uses run_time.
        if (!isOnline && !upgrading && !isRebooting) {
            runTime = devInfo.dev_time
        } else {
            runTime = runStatus.run_time.toLong()
        }
        //name
        devName = devInfo.name
        //mac
        mac = devInfo.mac.uppercase(Locale.ROOT)
        //mode
        mode = devInfo.mode
        binding.tvName.text = devName
        // The remote image is keyed by model; the local icon chosen from model and dev_type serves
        // as both the placeholder and the error image.
        Glide.with(mContext).load(mApp.getDeviceImageUrl(devInfo.mode))
            .placeholder(ViewUtils.getDeviceIcon(devInfo.mode, devInfo.dev_type))
            .error(ViewUtils.getDeviceIcon(devInfo.mode, devInfo.dev_type))
            .into(binding.ivIcon)
        binding.tvMode.text = devInfo.mode
        // The badge order is rebooting first, then upgrading, then online/offline. Offline devices
        // use the free_runntime string for the time label, and all others use run_time_.
        if (isRebooting) {
            binding.tvStatus.text = resources.getString(R.string.change_network_warn_rebooting)
            binding.tvStatus.background =
                getResources().getDrawable(R.drawable.upgrading_status_bg)
            binding.tvRuntime.text =
                resources.getString(R.string.run_time_, FormatUtils.formatDuration(runTime))
        } else if (upgrading) {
            binding.tvStatus.text = resources.getString(R.string.devId_upgrading)
            binding.tvStatus.background =
                getResources().getDrawable(R.drawable.upgrading_status_bg)
            binding.tvRuntime.text =
                resources.getString(R.string.run_time_, FormatUtils.formatDuration(runTime))
        } else {
            binding.tvStatus.text =
                resources.getString(if (isOnline) R.string.user_online else R.string.status_offline)
            binding.tvStatus.background =
                getResources().getDrawable(if (isOnline) R.drawable.shape_online else R.drawable.shape_offline)
            binding.tvRuntime.text = resources.getString(
                if (!isOnline) R.string.free_runntime else R.string.run_time_,
                FormatUtils.formatDuration(runTime)
            )
        }
        //manage_ip
        val manageIp = if (TextUtils.isEmpty(devInfo.manage_ip)) "--" else devInfo.manage_ip
        binding.tvIp.text = resources.getString(R.string.nffb_bindIp) + manageIp
        //mac
        val mac = if (TextUtils.isEmpty(mac)) "--" else mac.uppercase(Locale.ROOT)
        binding.tvMac.text = resources.getString(R.string.text_mac, mac)
        //new version
        binding.ivNewVer.visibility =
            if (isOnline && devInfo.is_new_ver == 1) View.VISIBLE else View.GONE
        //cpu & mem
        val cpu = runStatus.cpu_info
        val mem = runStatus.mem_info
        // The text is "<cpu>% / <mem>%". It is coloured per part, with the danger colour at 90 or
        // above.
        val context = StringBuffer().apply {
            append(cpu)
            append("% / ")
            append(mem)
            append("%")
        }
        val spanCpu = ForegroundColorSpan(
            getResources().getColor(
                if (cpu >= 90) R.color.color_danger else R.color.text_main
            )
        )
        val spanMem = ForegroundColorSpan(
            getResources().getColor(
                if (mem >= 90) R.color.color_danger else R.color.text_main
            )
        )
        val ssb = SpannableStringBuilder(context.toString())
        // The span indices come from the fixed layout. For cpu 45 and mem 90 the text is "45% /
        // 90%": cpuStart is 0 and cpuEnd is 2, so the cpu span covers indices 0 to 4; memStart is
        // 5 and memEnd is 9, and only the memory part gets the danger colour.
        val cpuStart = context.toString().indexOf(cpu.toString())
        val cpuEnd = cpuStart + cpu.toString().length
        val memStart = cpuEnd + 3
        val memEnd = memStart + mem.toString().length + 2
        ssb.setSpan(spanCpu, cpuStart, cpuEnd + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(spanMem, memStart, memEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The spans are ignored when the device is offline or cpu reports -1; the label then shows
        // "- -".
        binding.tvCpu.text = if (!isOnline || cpu == -1) "- -" else ssb
        //version
        binding.tvSoftVer.text = resources.getString(R.string.gateway_ver_2, devInfo.soft_ver)
        //local sn
        if (!TextUtils.isEmpty(devInfo.local_sn)) {
            val localSn = if (TextUtils.isEmpty(devInfo.local_sn)) "--" else devInfo.local_sn
            binding.tvLocalSn.text = resources.getString(R.string.text_sn, localSn)
        }
        //user
        binding.tvUserTotal.text =
            (runStatus.user_num - runStatus.user_num_2 - runStatus.user_num_5_1 - runStatus.user_num_5_2).toString()
        binding.tvUser2g.text = runStatus.user_num_2.toString()
        binding.tvUser5g.text = (runStatus.user_num_5_1 + runStatus.user_num_5_2).toString()
        //capacity
        if (isOnline && poeSupported) {
            val poeAvaliable = runStatus.poe_avaliable.replace("W", "")
            val poeSurplus = runStatus.poe_surplus.replace("W", "")
            val poeUsed = String.format("%.2f", poeAvaliable.toDouble() - poeSurplus.toDouble()) + "W"
            val poeTotal = String.format("%.2f", poeAvaliable.toDouble()) + "W"
            binding.tvPowerUsed.text = poeUsed
            binding.tvPowerTotal.text = poeTotal
        } else {
            binding.tvPowerUsed.text = "--"
            binding.tvPowerTotal.text = "--"
        }
    }

    /**
     * Stops a remote web polling run that is still in progress so its ticks do not reach this
     * destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        retryTask?.cancel()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun bindListeners() {
        binding.llOnlineUser.setOnClickListener { this.onDetailClick(it) }
        binding.tvDhcp.setOnClickListener { this.onDhcpClick(it) }
        binding.tvVlan.setOnClickListener { this.onVlanClick(it) }
        binding.tvStaticRoute.setOnClickListener { this.onStaticRouteClick(it) }
        binding.tvPortMapping.setOnClickListener { this.onPortMappingClick(it) }
        binding.llMore.setOnClickListener { this.onMoreAction(it) }
        // The refresh indicator closes after 2000 ms at the latest; onDeviceDataReady closes it
        // earlier if the data comes back first.
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(2000)
            presenter.refreshDeviceInfo()
            presenter.getRemoteWebStatus(sn, 0)
        }
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.ivEditName.setOnClickListener { showRenameDialog(devName.toString()) }
        // Spins the icon, shows a 2 s loading popup and repeats the same two requests as
        // pull-to-refresh.
        binding.ivRefresh.setOnClickListener {
            if (!refreshAnimator!!.isStarted) refreshAnimator?.start()
            centerDialog = showLoadingPopup(this, 2000)
            presenter.refreshDeviceInfo()
            presenter.getRemoteWebStatus(sn, 0)
        }
        // Repeated taps are debounced. In router mode the remote web feature only shows a warning.
        binding.tvEweb.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (NetworkHelper.getInstance().isRouterMode()) {
                    ToastUtils.showWarning(R.string.net_cloud_mode)
                    return
                }
                onEwebClick()
            }
        })
        binding.tvRestart.setOnClickListener { this.showRestartPopup() }
        // Opens a checking dialog and asks for upgrade info. onUpgradeInfo and onUpgradeInfoFail
        // both close it through hideConfigDialog.
        binding.tvUpgrade.setOnClickListener {
            showCustomConfigMsgDialog(R.string.checking_upgrade)
            presenter.checkUpgradeInfo()
        }
        binding.tvDelete.setOnClickListener { this.showPopupActions() }
        binding.ivNewVer.setOnClickListener {
            showCustomConfigMsgDialog(R.string.checking_upgrade)
            presenter.checkUpgradeInfo()
        }
        // Saves the layout manager state on every scroll-state change so updateActionState can
        // restore it, and moves the scroll indicator as the row scrolls.
        binding.recyclerPorts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerState = recyclerView.layoutManager!!.onSaveInstanceState()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollRange: Int = binding.recyclerPorts.computeHorizontalScrollRange()
                val scrollOffset: Int = recyclerView.computeHorizontalScrollOffset()
                val scrollExtent: Int = recyclerView.computeHorizontalScrollExtent()
                // The fraction runs from 0 at the start of the port row to 1 at the end, and moves
                // the indicator up to 16 dp. When the content does not overflow, the fraction
                // stays 0.
                val scrollFraction = if (scrollRange - scrollExtent <= 0) 0.0 else scrollOffset * 1.0 / (scrollRange - scrollExtent)
                // The indicator moves at most 32 dp minus 16 dp, converted to pixels. For example,
                // a range of 1000, an extent of 600 and an offset of 200 give a fraction of 0.5,
                // which moves the indicator by half of that distance.
                val maxPadding = ViewUtils.dpToPx(mContext, 32.0f) - ViewUtils.dpToPx(mContext, 16.0f)
                binding.ivMove
                    .setTranslationX((maxPadding * scrollFraction).toFloat())
            }
        })
        binding.ivPortHelp.setOnClickListener { showPortLegendDialog() }
        //port click
        portAdapter?.setOnItemClickListener { adapter, view, position ->
            onPortItemClick(adapter, view, position)
        }
        binding.ivPoeHelp.setOnClickListener { showPoeTipDialog() }
        // The PoE switch sends an on/off request for the selected port; the restart button opens
        // the PoE reboot dialog.
        binding.toggleDhcp.setOnClickListener { onOpenClick(it) }
        binding.tvPoeRestart.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Opens the online user list for this sn with the "wlan" type and the detail and showTypes
     * flags.
     */
    private fun onDetailClick(view: View) {
        val bundle = Bundle()
        bundle.putSerializable("data", OnlineUserBody("wlan", sn, null))
        bundle.putBoolean("detail", true)
        bundle.putSerializable("showTypes", true)
        toNextActivity(OnlineUserListActivity::class.java, bundle)
    }

    /**
     * Passes the current port list, model and local-management flag to the DHCP screen.
     */
    private fun onDhcpClick(view: View) {
        presenter.reportEvent("gateway_dhcp")
        val bundle = Bundle()
        bundle.putSerializable("portData", portList as Serializable)
        bundle.putString("devMode", mode)
        bundle.putBoolean("local", gatewayLocal)
        bundle.putBoolean(
            "strategyName",
            if (routerInfo?.manage_config?.support_list?.dhcp_edit_support == 1) true else false
        )
        toNextActivity(DhcpConfigActivity::class.java, bundle)
    }

    private fun onVlanClick(view: View) {
        presenter.reportEvent("gateway_vlan")
        val bundle = Bundle()
        bundle.putSerializable("portData", portList as Serializable)
        bundle.putString("devMode", mode)
        bundle.putBoolean("local", gatewayLocal)
        // Devices whose support list reports vlan_map_support == 1 get NewVlanActivity; all others
        // get VlanConfigActivity. Both receive the same bundle.
        if (vlanMapSupport) toNextActivity(NewVlanActivity::class.java, bundle)
        else toNextActivity(VlanConfigActivity::class.java, bundle)
    }

    private fun onStaticRouteClick(view: View) {
        presenter.reportEvent("gateway_static_route")
        toNextActivity(StaticListActivity::class.java)
    }

    /**
     * Passes the port list to the port mapping screen.
     */
    private fun onPortMappingClick(view: View) {
        presenter.reportEvent("gateway_port_mapping")
        val bundle = Bundle()
        bundle.putSerializable("portData", portList as Serializable)
        toNextActivity(PortMappingActivity::class.java, bundle)
    }

    /**
     * Builds a PoE on/off request for the selected port from the switch state.
     */
    private fun onOpenClick(view: View) {
        // The checked state is read first and then inverted on the view, so poeStatus keeps the
        // value from before the inversion. That value decides both the code sent and which path
        // runs: false sends 2 and asks for confirmation in PoePowerDialog, while true sends 1 and
        // saves right away.
        val poeStatus = binding.toggleDhcp.isChecked
        binding.toggleDhcp.isChecked = !binding.toggleDhcp.isChecked
        val list = ArrayList<PoePower.PortBody>().apply {
            add(
                PoePower.PortBody(
                    selectedPort.portNameNum,
                    if (!poeStatus) 2 else 1
                )
            )
        }
        val poeBody = PoePower(list, sn)
        if (!poeStatus) {
            createGravityDialog(this, Gravity.CENTER, PoePowerDialog(this, poeBody, poeStatus)).show()
        } else {
            showSavingConfigDialog()
            presenter.setPoePower(poeBody, poeStatus)
        }
    }

    /**
     * PoE restart needs confirmation through PoeRebootDialog.
     */
    private fun onCloseClick(view: View) {
        createGravityDialog(this, Gravity.CENTER, PoeRebootDialog(this)).show()
    }

    /**
     * Toggles the "more" section and swaps its arrow icon and label between the up and expand
     * texts.
     */
    private fun onMoreAction(v: View) {
        expanded = !expanded
        binding.llMoreContent.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.ivExpand.setImageResource(if (expanded) R.mipmap.ic_expand_on else R.mipmap.ic_expand_off)
        binding.tvExpandText.setText(if (expanded) R.string.str_btn_up else R.string.net_expand)
    }

    /**
     * Tapping the highlighted port clears the selection, and so does tapping any port of the
     * highlighted aggregation group. Any other tap selects that position. For example, with ports
     * 1 and 2 in one group and port 1 highlighted, tapping port 2 clears everything.
     */
    private fun onPortItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position == selectedIndex) {
            aggSelected = false
            aggGroup = "-1"
            selectedIndex = -1
        } else if (aggGroup == portList[position].aggGroup && aggPorts.contains(portList[position].portNameNum)) {
            aggSelected = false
            aggGroup = "-1"
            selectedIndex = -1
        } else {
            selectedIndex = position
        }
        portAdapter?.notifyDataSetChanged()
        // The port is still copied into selectedPort when the selection was just cleared;
        // showPortDetail then hides the panels because selectedIndex is -1.
        if (portList.isNotEmpty()) {
            selectedPort = portList[position]
            showPortDetail(selectedPort)
        }
    }

    /**
     * Legend dialog for the port icons; the PoE section appears only when PoE is supported, and
     * the aggregation section is always shown.
     */
    private fun showPortLegendDialog() {
        createDialog(this) { dialog ->
            val legendBinding = DialogPortLegendBinding.inflate(layoutInflater)
            legendBinding.llPoe.visibility = if (poeSupported) View.VISIBLE else View.GONE
            legendBinding.rlAgg.visibility = View.VISIBLE
            legendBinding.ivClose.setOnClickListener { dialog.dismiss() }
            legendBinding.root
        }.show()
    }

    /**
     * Shows the three PoE tip strings in a dialog with a close button.
     */
    fun showPoeTipDialog() {
        createDialog(this) { dialog ->
            val tipBinding = DialogPoeTipBinding.inflate(layoutInflater)
            val context: Context = this
            tipBinding.tvTip1.text = context.getString(R.string.poe_tip_1)
            tipBinding.tvTip2.text = context.getString(R.string.poe_tip_2)
            tipBinding.tvTip3.text = context.getString(R.string.poe_tip_3)
            tipBinding.ivClose.setOnClickListener { dialog.dismiss() }
            tipBinding.root
        }.show()
    }

    /**
     * With remote web enabled it opens the switch dialog and returns. Otherwise it opens a bottom
     * sheet that only shows, copies or opens the link.
     */
    private fun onEwebClick() {
        if (ewebEnabled) {
            createDialog(mContext) { dialog ->
                val dialogBinding = ItemGroupBinding.inflate(layoutInflater)
                setVisibleOrGone(dialogBinding.groupUrl, webEnabled)
                setVisibleOrGone(dialogBinding.imageEweb, !webEnabled)
                // While a polling run is active, the image becomes a spinning loader with an
                // endless linear 1.2 s turn. The animator is kept in rotateAnimator so
                // resetEwebView can stop it.
                if (retryTask != null) {
                    dialogBinding.imageEweb.setImageResource(R.mipmap.ic_loading)
                    dialogBinding.tvStatus.setText(R.string.remote_web_dialog_loading)
                    val animator = ViewUtils.baseAnim(dialogBinding.imageEweb, "rotation", 1200, 0f, 360f)
                    animator.repeatCount = -1
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                    rotateAnimator = animator
                }
                dialogBinding.tvUrl.text = remoteUrl
                dialogBinding.tvStatus.setText(
                    if (webEnabled) R.string.remote_web_dialog_on else R.string.remote_web_dialog_off
                )
                dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
                val switchView = dialogBinding.ivSwitch
                switchView.setImageResource(if (webEnabled) R.mipmap.ic_eye_on else R.mipmap.ic_eye_off)
                // Asks for code 2 when access is on and 1 when it is off, and flips the icon
                // before the result arrives. The switch stays disabled until resetEwebView or
                // onRemoteWebSwitchError enables it again. Turning access off also opens the
                // saving dialog.
                switchView.setOnClickListener {
                    presenter.setRemoteWeb(
                        sn!!, 0, NetworkHelper.getInstance().getProjectId(), "",
                        if (webEnabled) 2 else 1
                    )
                    switchView.setImageResource(if (webEnabled) R.mipmap.ic_eye_off else R.mipmap.ic_eye_on)
                    switchView.isEnabled = false
                    if (webEnabled) {
                        showSavingDialog()
                    }
                }
                dialogBinding.tvCopy.setOnClickListener {
                    presenter.reportEvent("gateway_copy_remote_link")
                    val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.text = remoteUrl
                    ToastUtils.showToast(R.string.set_copy_success)
                }
                dialogBinding.tvUrl.setOnClickListener {
                    presenter.reportEvent("gateway_click_remote_link")
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(remoteUrl)
                    startActivity(intent)
                }
                val dismissListener = DialogInterface.OnDismissListener {
                    if (this@GateWayActivity::rotateAnimator.isInitialized) {
                        rotateAnimator.cancel()
                    }
                }
                // Keeping the binding lets the remote web callbacks update this dialog while it is
                // open.
                ewebBinding = dialogBinding
                ewebBinding.root
            }.show()
            return
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_remote_link, null)
        view.findViewById<TextView>(R.id.tv_link).text = remoteUrl
        com.orhanobut.dialogplus.DialogPlus.newDialog(mContext)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(view))
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener { dialog, clickView ->
                when (clickView.id) {
                    R.id.iv_close -> dialog.dismiss()
                    R.id.tv_copy -> {
                        presenter.reportEvent("gateway_copy_remote_link")
                        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cm.text = remoteUrl
                        ToastUtils.showToast(R.string.set_copy_success)
                        dialog.dismiss()
                    }
                    R.id.tv_link -> {
                        presenter.reportEvent("gateway_click_remote_link")
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        if (!remoteUrl.startsWith("http"))
                            remoteUrl = "http://$remoteUrl"
                        intent.data = Uri.parse(remoteUrl)
                        startActivity(intent)
                        dialog.dismiss()
                    }
                }
            }
            .setMargin(ViewUtils.dpToPx(mContext, 0.0f), 0, ViewUtils.dpToPx(mContext, 0.0f), 0)
            .setContentBackgroundResource(R.drawable.dialog_bottom_bg)
            .create().show()
    }

    /**
     * Rename dialog limited to 60 characters, with emoji and space filters.
     */
    private fun showRenameDialog(name: String) {
        val dialog = InputDialog(mContext)
        dialog.setTitle(getString(R.string.edit_name_title))
        dialog.setInputTextAndFilters(
            getString(R.string.edit_name_hint),
            name,
            arrayOf<InputFilter>(LengthInputFilter(60), ViewUtils.emojiFilter(), ViewUtils.getSpaceFilter())
        )
        dialog.setYesClickListener { text ->
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast(getString(R.string.name_empty_tip))
                dialog.setErrorState()
            } else {
                showSavingConfigDialog()
                presenter.renameDevice(text, sn)
                ViewUtils.hideKeyboard(this)
                dialog.dismiss()
            }
        }
        dialog.setNoClickListener {
            ViewUtils.hideKeyboard(this)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Puts the remote web dialog back into the state given by webEnabled and remoteUrl. It stops
     * the spinner, restores the eweb image with zero rotation and enables the switch again. It
     * does nothing if the dialog was never built.
     */
    private fun resetEwebView() {
        if (!this::ewebBinding.isInitialized) return
        val b = ewebBinding
        if (this::rotateAnimator.isInitialized) {
            rotateAnimator.cancel()
        }
        b.ivSwitch.isEnabled = true
        b.ivSwitch.setImageResource(if (webEnabled) R.mipmap.ic_eye_on else R.mipmap.ic_eye_off)
        setVisibleOrGone(b.groupUrl, webEnabled)
        b.tvUrl.text = remoteUrl
        b.imageEweb.rotation = 0f
        setVisibleOrGone(b.imageEweb, !webEnabled)
        b.imageEweb.setImageResource(R.mipmap.ic_eweb)
        b.tvStatus.text =
            getString(if (webEnabled) R.string.remote_web_dialog_on else R.string.remote_web_dialog_off)
    }

    private fun showPortDetail(p: IfStatus.DevicePort) {
        // Both detail panels are hidden first; the hint shows only when no port is selected.
        binding.tvPortTip.visibility = if (selectedIndex == -1) View.VISIBLE else View.GONE
        binding.rlPortSet.visibility = View.GONE
        binding.rlPortLanSet.visibility = View.GONE
        if (selectedIndex != -1) {
            // A port with a non-empty aggGroup selects its whole group. The group's port numbers
            // are collected into aggPorts, and the adapter highlights all of them.
            val aggEnable = p.aggGroup.isNotEmpty()
            aggPorts.clear()
            var group = ""
            if (aggEnable) {
                aggSelected = true
                aggGroup = p.aggGroup
                // collect all ports of the same aggregation group
                portList.forEach {
                    if (it.aggGroup == aggGroup) {
                        aggPorts.add(it.portNameNum)
                    }
                }
                binding.vLineAgg.visibility = View.VISIBLE
                binding.tvGroup.visibility = View.VISIBLE
                val sb = StringBuffer()
                aggPorts.forEach {
                    sb.append(it).append("、")
                }
                // Each number is followed by "、", and the last separator is cut off. For example,
                // ports 1 and 2 give "1、2".
                group = sb.substring(0, sb.length - 1)
            } else {
                aggSelected = false
                aggGroup = "-1"
                binding.vLineAgg.visibility = View.GONE
                binding.tvGroup.visibility = View.GONE
            }
            //portinfo
            binding.tvPortName.text = getString(R.string.RenrorexName_port, p.portName)
            // Aggregated ports show their group name in the title line; plain ports show their
            // port name again.
            binding.tvPortAgg.text =
                getString(
                    if (aggEnable) R.string.str_aggregation else R.string.RenrorexName_port,
                    if (aggEnable) p.aggGroup ?: "" else p.portName
                )
            binding.tvGroup.text = getString(R.string.string_group, group)
            // portType 1 shows the WAN panel (rlPortSet); every other type shows the LAN panel
            // with PoE details.
            binding.rlPortSet.visibility = if (p.portType == 1) View.VISIBLE else View.GONE
            binding.rlPortLanSet.visibility = if (p.portType != 1) View.VISIBLE else View.GONE
            //judge wan/poe
            showPortPoeOrWan(p)
            portAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fills the WAN panel from the wanList entry with the same name, or the PoE panel from the
     * route_poe entry that matches the selected port.
     */
    private fun showPortPoeOrWan(p: IfStatus.DevicePort) {
        if (p.portType == 1) {
            //shwo wan info
            wanList.forEach { it ->
                if (p.portName == it.wanName) {
                    //connect type
                    val conType = it.conType
                    // Connection types 0, 1 and 2 map to the PPPoE, dynamic and static strings;
                    // any other value shows the "none" string.
                    val conStr = when (conType) {
                        0 -> getString(R.string.net_pppoe)
                        1 -> getString(R.string.net_dynamic_address_connection)
                        2 -> getString(R.string.net_static_address)
                        else -> getString(R.string.str_none)
                    }
                    binding.tvWanType.text = getString(R.string.net_connect_type) + conStr
                    //connect time
                    val time = getString(R.string.net_connect_time)
                    binding.tvConnTime.text =
                        "$time：${FormatUtils.formatDuration(toLongSafely(it.conTime))}"
                    //ip
                    binding.tvWanIp.text =
                        getString(R.string.nffb_bindIp) + if (TextUtils.isEmpty(it.ip)) "--" else it.ip
                    //mask
                    binding.tvWanMask.text =
                        getString(R.string.net_lan_netmask) + if (TextUtils.isEmpty(it.mask)) "--" else it.mask
                    //gw
                    binding.tvWanGw.text =
                        getString(R.string.gateway) + if (TextUtils.isEmpty(it.gateway)) "--" else it.gateway
                    //dns1
                    binding.tvWanDns1.text =
                        getString(R.string.dns_1) + if (TextUtils.isEmpty(it.dns1)) "--" else it.dns1
                    //dns2
                    binding.tvWanDns2.text =
                        getString(R.string.dns_2) + if (TextUtils.isEmpty(it.dns2)) "--" else it.dns2
                }
            }
        } else {
            //show poe info
            var poe: RouterInfoBean.ManageConfig.RoutePoe? = null
            var poeEnabled = false
            // Matches on selectedPort rather than the parameter; if several entries share a port
            // name, the last one wins. Any enable value other than 0 counts as PoE present.
            routerInfo?.manage_config?.router_config?.route_poe?.forEach {
                if (it.port_name == selectedPort.portNameNum) {
                    poe = it
                    poeEnabled = it.enable != 0
                }
            }
            // The PoE switch and restart button need the same conditions as the main actions in
            // updateActionState.
            val editable =
                isOnline && !routerConnected && !gatewayLocal && !oldFirmware && !isRebooting && !upgrading
            binding.llPoeSet.visibility = if (poeEnabled) View.VISIBLE else View.GONE
            if (poeEnabled) {
                poe?.apply {
                    binding.ivPoeException.visibility =
                        if (poe!!.power_exception == 1) View.VISIBLE else View.GONE
                    binding.toggleDhcp.isChecked = poe!!.enable == 1
                    binding.tvPoeStatus.text =
                        "(${getString(if (poe!!.enable == 1) R.string.net_open else R.string.str_close)})"
                    binding.tvPoePower.visibility =
                        if (poe!!.enable == 1) View.VISIBLE else View.GONE
                    binding.tvPoeRestart.visibility =
                        if (poe!!.enable == 1) View.VISIBLE else View.GONE
                    binding.vLinePoe.visibility =
                        if (poe!!.enable == 1) View.VISIBLE else View.GONE
                    binding.tvPoePower.text =
                        getString(R.string.str_port_power) + " " + String.format(
                            "%.2f",
                            poe!!.power
                        ) + "W"
                    binding.tvPoeLink.visibility =
                        if (poe!!.enable == 1) View.VISIBLE else View.GONE
                    binding.tvPoeRestart.isEnabled = editable
                    binding.toggleDhcp.isEnabled = editable

                    // The linked device label shows "--" when there is no link or no mark. It
                    // becomes tappable only when the link also has both sn and dev_type.
                    if (poe!!.dlink == null || poe!!.dlink!!.mark.isNullOrEmpty()) {
                        binding.tvPoeLink.text =
                            "${getString(R.string.poe_linked_device)} --"
                    } else {
                        var text = "${getString(R.string.poe_linked_device)} ${poe!!.dlink!!.mark}"
                        if (poe!!.dlink!!.sn.isNullOrEmpty() ||
                            poe!!.dlink!!.dev_type.isNullOrEmpty()
                        ) {
                            binding.tvPoeLink.text = text
                        } else {
                            // A ">" is appended, and the span covers "mark>", found
                            // case-insensitively. For example, with mark "Cam" the span covers
                            // "Cam>" at the end of the label.
                            text = "$text>"
                            val suffix = "${poe!!.dlink!!.mark}>"
                            val position = text.indexOf(suffix, 0, ignoreCase = true)
                            val spannableString = SpannableString(text)
                            // DeviceLinkSpan receives the matched PoE entry and this activity.
                            val span = DeviceLinkSpan(kotlin.jvm.internal.Ref.ObjectRef<RouterInfoBean.ManageConfig.RoutePoe>().also { it.element = poe!! }, this@GateWayActivity)
                            spannableString.setSpan(
                                span,
                                position,
                                position + suffix.length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // LinkMovementMethod lets clickable spans in the label receive
                            // touches, and the transparent highlight leaves no tint after a tap.
                            binding.tvPoeLink.movementMethod = LinkMovementMethod.getInstance()
                            binding.tvPoeLink.setText(spannableString, TextView.BufferType.SPANNABLE)
                            binding.tvPoeLink.highlightColor = Color.TRANSPARENT
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the saving dialog, confirms, and finishes the screen because the device is gone.
     */
    override fun onRemoveSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(R.string.delete_success)
        finish()
    }

    /**
     * Updates both the field and the title so a later rename dialog starts from the new name.
     */
    override fun onRenameSuccess(name: String?) {
        ToastUtils.showToast(R.string.set_success)
        hideConfigDialog()
        devName = name
        binding.tvName.text = devName
    }

    /**
     * Closes the saving dialog and reports success or failure of the PoE change.
     */
    override fun onPoeResult(enabled: Boolean) {
        hideConfigDialog()
        ToastUtils.showToast(if (enabled) R.string.poe_result_success else R.string.poe_result_fail)
    }

    /**
     * Removes the skeletons in any case. Code 10410 closes the screen after 1500 ms, 15002 shows a
     * warning, and other codes add nothing.
     */
    override fun onRouterInfoFail(code: Int) {
        hideSkeleton()
        hideConfigDialog()
        when (code) {
            10410 -> delayFinish(1500)
            15002 -> ToastUtils.showWarning(R.string.file_no_exists)
        }
    }

    /**
     * Code 15002 gets a warning; other codes show a failure toast unless ErrorCode classes them as
     * cloud errors.
     */
    override fun onUpgradeInfoFail(code: Int) {
        hideConfigDialog()
        when (code) {
            15002 -> ToastUtils.showWarning(R.string.file_no_exists)
            else -> if (!ErrorCode.isCloudError(code)) {
                ToastUtils.showFailure(R.string.set_fail)
            }
        }
    }

    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(R.string.set_success)
    }

    /**
     * Only stores the list; the WAN panel picks it up the next time showPortPoeOrWan runs.
     */
    override fun onWanList(wans: List<WanListBean.WanData>?) {
        this.wanList = wans!!
    }

    @SuppressLint("StringFormatMatches")
    override fun onRouterInfo(infoBean: RouterInfoBean?) {
        hideSkeleton()
        if (infoBean == null) return
        routerInfo = infoBean
        //status
        isOnline = infoBean.status != 0
        //poe
        poeSupported = infoBean.manage_config.support_list.poe_gateway_support == 1
        //show device info
        val devInfo = infoBean.dev_info
        val runStatus = infoBean.run_status
        showDeviceInfo(devInfo, runStatus)
        //oldFirmware
        oldFirmware = infoBean.manage_config.support_list.is_new == 0
        vlanMapSupport = infoBean.manage_config.support_list.vlan_map_support == 1
        binding.llPoeCapacity.visibility = if (poeSupported) View.VISIBLE else View.GONE
        //deivce-port
        infoBean.manage_config.router_config?.let {
            portList = it.if_status.devicePort
            // The selection survives a refresh only while the index is still inside the new list.
            if (selectedIndex >= 0 && selectedIndex < portList.size) {
                selectedPort = portList[selectedIndex]
            }
            //port count
            binding.tvPortCount.text = resources.getString(R.string.str_rout_port, portList.size)

            portAdapter?.setNewData(portList)
        }
        //show more ?
        Observable.timer(50, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe {
            val canScroll = binding.recyclerPorts.canScrollHorizontally(1)
                    || binding.recyclerPorts.canScrollHorizontally(-1)
            binding.ivMore.visibility = if (!canScroll) View.GONE else View.VISIBLE
        }
        //bottom tip
        updateBottomTip()
        //bottom action
        updateActionState(
            isOnline, routerConnected, gatewayLocal, oldFirmware, isRebooting, upgrading
        )
        // Redraws the port panel with the refreshed selectedPort.
        showPortDetail(selectedPort)
    }

    /**
     * Ends a pull-to-refresh still in progress and starts the router info load for the current
     * project and the WAN list load.
     */
    override fun onDeviceDataReady() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh()
        }
        val body = ProjectInfoBody(sn, null)
        body.setId(PrefsStore.getCurManageProjectId())
        presenter.loadRouterInfo(body)
        presenter.loadWanList()
    }

    /**
     * Resets the reboot state. Code 15002 only closes loadDialog. Other codes show a failure
     * result on the open dialog for 2 s, or an error toast when no dialog is open and the code is
     * not a cloud error.
     */
    override fun onRebootFail(code: Int) {
        isRebooting = false
        binding.tvRestart.isEnabled = true
        binding.llRebooting.visibility = View.GONE
        if (code == 15002) {
            if (loadDialog!!.isLoading) loadDialog!!.dismissLoading()
        } else {
            if (loadDialog!!.isLoading) {
                loadDialog!!.showResult(false, R.string.reboot_fail)
                Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        loadDialog!!.dismissLoading()
                    }
            } else if (!ErrorCode.isCloudError(code))
                ToastUtils.showError(R.string.reboot_fail)
        }
    }

    /**
     * Resets the upgrade state. Code 15002 warns and closes the dialog. Other codes show a failure
     * result for 2 s on the open dialog, or an error toast when no dialog is open.
     */
    override fun onUpgradeFail(code: Int) {
        binding.tvUpgrade.isEnabled = true
        binding.llUpgrading.visibility = View.GONE
        upgrading = false
        if (code == 15002) {
            ToastUtils.showWarning(R.string.file_no_exists)
            if (upgradeLoadDialog!!.isLoading) {
                upgradeLoadDialog!!.dismissLoading()
            }
        } else {
            if (upgradeLoadDialog!!.isLoading) {
                upgradeLoadDialog!!.showResult(false, R.string.str_upgrade_2)
                Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        upgradeLoadDialog!!.dismissLoading()
                    }
            } else
                ToastUtils.showError(R.string.str_upgrade)
        }
    }

    /**
     * Code 15002 gets a warning; other codes show a delete error unless they are cloud errors.
     */
    override fun onRemoveFail(code: Int) {
        hideConfigDialog()
        when (code) {
            15002 -> ToastUtils.showWarning(R.string.file_no_exists)
            else -> if (!ErrorCode.isCloudError(code)) {
                ToastUtils.showError(R.string.str_delete)
            }
        }
    }

    /**
     * Same pattern as onRemoveFail, but with a retry toast.
     */
    override fun onConfigFail(code: Int) {
        hideConfigDialog()
        when (code) {
            15002 -> ToastUtils.showWarning(R.string.file_no_exists)
            else -> if (!ErrorCode.isCloudError(code)) {
                ToastUtils.showToast(R.string.stitcher_text_retry)
            }
        }
    }

    /**
     * Shows the available version and its change lines. Confirming opens the upgrade confirmation
     * 600 ms after this dialog closes.
     */
    override fun onUpgradeInfo(bean: UpgradeDesBean?) {
        hideConfigDialog()
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_upgrade_info, null)
        val tvVer = dialogView.findViewById<TextView>(R.id.tv_ver)
        val rvList = dialogView.findViewById<RecyclerView>(R.id.rv_des)
        tvVer.text = bean?.ver
        // When bean or desc is null, the list is empty. Blank and duplicate lines are removed
        // before display.
        val line = bean?.desc?.split("\n") ?: emptyList()
        val list = line.distinct().filterNot { it.isEmpty() }
        val listAdapter = VersionListAdapter(list)
        rvList.layoutManager = LinearLayoutManager(mContext)
        rvList.adapter = listAdapter
        com.orhanobut.dialogplus.DialogPlus.newDialog(mContext)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(dialogView))
            .setMargin(
                ViewUtils.dpToPx(mContext, 24.0f), 0,
                ViewUtils.dpToPx(mContext, 24.0f), ViewUtils.dpToPx(mContext, 70.0f)
            )
            .setContentBackgroundResource(R.color.transparent)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.btn_cancel -> dialog.dismiss()
                    R.id.btn_confirm -> {
                        dialog.dismiss()
                        Observable.timer(600, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe { showUnbindPopup() }
                    }
                }
            }
            .create().show()
    }

    /**
     * Code 2 means access was switched off: the URL is cleared, the button icon and dialog show
     * off, and the saving dialog closes. Any other code shows the loader and starts polling until
     * the status reports access on. Nothing happens if the dialog was never built.
     */
    override fun onRemoteWebSwitched(code: Int) {
        if (!this::ewebBinding.isInitialized) return
        if (code == 2) {
            hideDialog()
            remoteUrl = ""
            webEnabled = false
            binding.tvEweb.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_remote_web_switch_off,
                0,
                0
            )
            resetEwebView()
        } else {
            val b = ewebBinding
            hideView(b.groupUrl)
            b.imageEweb.setImageResource(R.mipmap.ic_loading)
            b.tvStatus.setText(R.string.remote_web_dialog_loading)
            val animator = ViewUtils.baseAnim(b.imageEweb, "rotation", 1200, 0f, 360f)
            animator.repeatCount = -1
            animator.interpolator = LinearInterpolator()
            animator.start()
            rotateAnimator = animator
            startRemoteWebPolling()
        }
    }

    /**
     * Re-enables the switch and restores its icon from webEnabled, which is unchanged since the
     * request. Code 1 shows an error toast; other codes close the saving dialog.
     */
    override fun onRemoteWebSwitchError(code: Int) {
        val b = ewebBinding
        b.ivSwitch.isEnabled = true
        b.ivSwitch.setImageResource(if (webEnabled) R.mipmap.ic_eye_on else R.mipmap.ic_eye_off)
        if (code == 1) {
            ToastUtils.showError(R.string.remote_web_dialog_fail)
        } else
            hideDialog()
    }

    /**
     * Without a polling run, the button stays visible only if a URL is known. During polling, a
     * failed status check ends the run, resets the dialog and shows an error.
     */
    override fun onRemoteWebFail(code: Int) {
        if (retryTask == null) {
            setVisibleOrGone(binding.tvEweb, remoteUrl.isNotEmpty())
        } else {
            resetEwebView()
            retryTask?.cancel()
            retryTask = null
            retryCount = 0
            ToastUtils.showError(R.string.remote_web_dialog_fail)
        }
    }

    /**
     * Example statuses: 1 with a URL gives ewebEnabled and webEnabled; 2 gives ewebEnabled only; 0
     * hides the button unless a URL is present.
     */
    override fun onRemoteWebInfo(remoteWeb: RemoteWebBean) {
        remoteUrl = remoteWeb.url
        ewebEnabled = remoteWeb.status > 0
        webEnabled = remoteUrl.isNotEmpty() && remoteWeb.status == 1
        if (!ewebEnabled) {
            setVisibleOrGone(binding.tvEweb, remoteUrl.isNotEmpty())
        } else {
            binding.tvEweb.setViewVisible()
            binding.tvEweb.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (webEnabled) R.drawable.ic_remote_web_switch_on else R.drawable.ic_remote_web_switch_off,
                0,
                0
            )
        }
        // When access comes on during polling, the run stops with a success toast; when it is
        // still off, polling continues through startRemoteWebPolling.
        if (webEnabled) {
            if (retryTask != null) {
                retryTask?.cancel()
                retryTask = null
                retryCount = 0
                ToastUtils.showToast(R.string.remote_web_dialog_success)
            }
            resetEwebView()
        } else if (retryTask != null) {
            startRemoteWebPolling()
        }
    }

    // checks the remote web status again after 3 s
    private fun startRemoteWebPolling() {
        // Each start creates a new MainScope with a 3000 ms period. The returned Job goes into
        // retryTask, which marks polling as active.
        retryTask = timeFlow(MainScope(), 3000L) { retryTaskTick() }
    }

    /**
     * Each tick below the cap asks for the status again. For example, ticks one to five send
     * requests while retryCount goes from 0 to 5; the next tick finds 5, resets the dialog, stops
     * the run and shows a failure.
     */
    private fun retryTaskTick() {
        if (retryCount < 5) {
            presenter.getRemoteWebStatus(sn, 0)
            retryCount++
        } else {
            resetEwebView()
            retryCount = 0
            retryTask?.cancel()
            retryTask = null
            ToastUtils.showError(R.string.remote_web_dialog_fail)
        }
    }

    /**
     * Applies the maintenance status: it updates online and local-management flags, detects the
     * end of a reboot or upgrade and reports the outcome, then redraws the status badge and action
     * states.
     */
    override fun onMaintainInfo(maintainBean: MaintainListResp.MaintainBean) {
        isOnline = maintainBean.status != 0

        val isRebooted = maintainBean.isReboot == 1
        // Upgrade status is tracked unless wholeUpgradeStatus is -1 with device status other than
        // 3. For example, -1 with status 1 gives false, and -1 with status 3 gives true.
        val isUpgrading =
            !(maintainBean.wholeUpgradeStatus == -1 && maintainBean.status != 3)
        gatewayLocal = maintainBean.manageMode == 2
        val wholeUpgradeStatus = maintainBean.wholeUpgradeStatus
        // When isReboot is not 1 and a reboot was in progress, the device counts as back once it
        // is online. The result is shown on loadDialog for 2 s, or as a toast.
        if (!isRebooted) {
            if (isRebooting && isOnline) {
                isRebooting = false
                binding.tvRestart.isEnabled = true
                binding.llRebooting.visibility = View.GONE
                if (loadDialog!!.isLoading) {
                    loadDialog!!.showResult(true, R.string.device_refresh_finished)
                    Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe {
                            loadDialog!!.dismissLoading()
                        }
                } else
                    ToastUtils.showToast(R.string.device_refresh_finished)
            }
        } else {
            isRebooting = true
            binding.tvRestart.isEnabled = false
            binding.llRebooting.visibility = View.VISIBLE
        }
        if (isUpgrading) {
            when (wholeUpgradeStatus) {
                // Statuses 11 and 12 end an upgrade in progress as failed, with the same
                // dialog-or-toast pattern as onUpgradeFail.
                11, 12 -> {
                    if (upgrading) {
                        upgrading = false
                        binding.tvUpgrade.isEnabled = true
                        binding.llUpgrading.visibility = View.GONE
                        if (upgradeLoadDialog!!.isLoading) {
                            upgradeLoadDialog!!.showResult(false, R.string.str_upgrade_2)
                            Observable.timer(2000, TimeUnit.MILLISECONDS)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe {
                                    upgradeLoadDialog!!.dismissLoading()
                                }
                        } else
                            ToastUtils.showError(R.string.str_upgrade)
                    }
                }
                else -> {
                    // Any other tracked status counts as still upgrading, unless either the
                    // upgrade status or the device status is 2. In that case a running upgrade is
                    // reported as successful and the device info is reloaded.
                    if (wholeUpgradeStatus != 2 && maintainBean.status != 2) {
                        upgrading = true
                        binding.tvUpgrade.isEnabled = false
                        binding.llUpgrading.visibility = View.VISIBLE
                    } else if (upgrading) {
                        upgrading = false
                        binding.tvUpgrade.isEnabled = true
                        binding.llUpgrading.visibility = View.GONE
                        if (upgradeLoadDialog!!.isLoading) {
                            upgradeLoadDialog!!.showResult(true, R.string.upgrade_success_dialog)
                            Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe {
                                    upgradeLoadDialog!!.dismissLoading()
                                }
                        } else
                            ToastUtils.showToast(R.string.str_upgrade_success)
                        presenter.refreshDeviceInfo()
                    }
                }
            }
        } else {
            // When the status is not tracked, a running upgrade is cleared silently and its dialog
            // closes after 2 s without a result.
            if (upgrading) {
                upgrading = false
                binding.tvUpgrade.isEnabled = true
                binding.llUpgrading.visibility = View.GONE
                if (upgradeLoadDialog!!.isLoading) {
                    Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe {
                            upgradeLoadDialog!!.dismissLoading()
                        }
                }
            }
        }
        // Same badge order as showDeviceInfo, so the new reboot and upgrade flags show without
        // waiting for router info.
        if (isRebooting) {
            binding.tvStatus.text = resources.getString(R.string.change_network_warn_rebooting)
            binding.tvStatus.background =
                getResources().getDrawable(R.drawable.upgrading_status_bg)
            binding.tvRuntime.text =
                resources.getString(R.string.run_time_, FormatUtils.formatDuration(runTime))
        } else if (upgrading) {
            binding.tvStatus.text = resources.getString(R.string.devId_upgrading)
            binding.tvStatus.background =
                getResources().getDrawable(R.drawable.upgrading_status_bg)
            binding.tvRuntime.text =
                resources.getString(R.string.run_time_, FormatUtils.formatDuration(runTime))
        } else {
            binding.tvStatus.text =
                resources.getString(if (isOnline) R.string.user_online else R.string.status_offline)
            binding.tvStatus.background =
                getResources().getDrawable(if (isOnline) R.drawable.shape_online else R.drawable.shape_offline)
            binding.tvRuntime.text = resources.getString(
                if (!isOnline) R.string.free_runntime else R.string.run_time_,
                FormatUtils.formatDuration(runTime)
            )
        }
        updateActionState(
            isOnline, routerConnected, gatewayLocal, oldFirmware,
            isRebooting, upgrading
        )
    }

    /**
     * The tip hides when the device is fully manageable or busy rebooting or upgrading. Whenever
     * it is visible, at least one of the four conditions below holds, so it always gets text,
     * chosen in the order offline, router mode, local management, old firmware.
     */
    private fun updateBottomTip() {
        binding.tvBottomTip.visibility =
            if ((!oldFirmware && isOnline && !gatewayLocal && !routerConnected) || isRebooting || upgrading) View.GONE else View.VISIBLE
        when {
            !isOnline -> binding.tvBottomTip.setText(R.string.router_offline_tip)
            routerConnected -> binding.tvBottomTip.setText(R.string.connect_mode_cloud_tip)
            gatewayLocal -> binding.tvBottomTip.setText(R.string.router_config_tip)
            oldFirmware -> binding.tvBottomTip.setText(R.string.router_version_need_update_tip)
        }
    }

    /**
     * The parameters shadow the fields of the same names; both callers pass the fields themselves.
     */
    private fun updateActionState(
        isOnline: Boolean, routerConnected: Boolean, gatewayLocal: Boolean,
        oldFirmware: Boolean, isRebooting: Boolean, upgrading: Boolean
    ) {
        // Editing, DHCP, VLAN, routes, mapping, upgrade and restart need every condition. For
        // example, an online device under local management keeps the online user entry and delete
        // but loses the edit actions.
        val enable = isOnline && !routerConnected && !gatewayLocal && !oldFirmware &&
                !upgrading && !isRebooting
        binding.ivEditName.isEnabled = enable
        binding.ivEditName.setImageResource(if (enable) R.mipmap.ic_edit_on else R.mipmap.ic_edit_off)
        binding.tvStaticRoute.isEnabled = enable
        binding.tvPortMapping.isEnabled = enable
        binding.tvVlan.isEnabled = enable
        binding.tvDhcp.isEnabled = enable
        binding.llOnlineUser.isEnabled = isOnline && !isRebooting
        binding.llTerminal.isEnabled = isOnline
        binding.ivNewVer.visibility =
            if (enable && routerInfo != null && routerInfo!!.dev_info.is_new_ver == 1) View.VISIBLE else View.GONE
        binding.tvUpgrade.isEnabled = enable
        binding.tvRestart.isEnabled = enable
        // Delete depends only on router mode.
        binding.tvDelete.isEnabled = !routerConnected
        binding.tvEweb.isEnabled = !routerConnected && !gatewayLocal && !isRebooting && !upgrading
        // The port row is rebound so highlight and icons follow the new state, then the saved
        // scroll position is reapplied.
        portAdapter?.apply {
            notifyDataSetChanged()
            val layoutManager = binding.recyclerPorts.layoutManager
            layoutManager!!.onRestoreInstanceState(recyclerState)
        }
    }

    /**
     * Inner class so each bind can read selectedIndex, aggSelected, aggGroup and routerInfo from
     * the activity.
     */
    inner class PortListAdapter(list: List<IfStatus.DevicePort>?) :
        BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder>(
            R.layout.item_gateway_port_item,
            list
        ) {
        /**
         * speedType -1, 0 and 1 pick the port, 2_5g and 10g icon sets, and other values pick the
         * 1g set. portSpfType 0 picks the left variant, and any other value picks the right one.
         */
        private fun getPortIcon(port: IfStatus.DevicePort): Int {
            return when (port.speedType) {
                -1 -> if (port.portSpfType == 0) R.mipmap.ic_port_left_on else R.mipmap.ic_port_right_on
                0 -> if (port.portSpfType == 0) R.mipmap.ic_port_2_5g_left_on else R.mipmap.ic_port_2_5g_right_on
                1 -> if (port.portSpfType == 0) R.mipmap.ic_port_10g_left_on else R.mipmap.ic_port_10g_right_on
                else -> if (port.portSpfType == 0) R.mipmap.ic_port_1g_left_on else R.mipmap.ic_port_1g_right_on
            }
        }

        /**
         * For the matching route_poe entry, the checks run in priority order: power exception,
         * then enable == 2, then enabled with power above 0. It returns 0 when nothing matches,
         * which leaves the light view without an image.
         */
        private fun getPoeIcon(port: IfStatus.DevicePort): Int {
            routerInfo?.apply {
                val routePoes =
                    routerInfo?.manage_config?.router_config?.route_poe
                routePoes?.forEach {
                    if (it.port_name == port.portNameNum) {
                        if (it.power_exception == 1) return R.mipmap.ic_poe_light_on
                        if (it.enable == 2) return R.mipmap.ic_poe_flash_on
                        if (it.enable != 0 && it.power > 0.0) return R.mipmap.ic_poe_static_on
                    }
                }
            }
            return 0
        }

        /**
         * Binds one port cell: name, port and PoE icons, highlight, group label and the row's
         * start and end decorations.
         */
        override fun convert(helper: BaseViewHolder, item: IfStatus.DevicePort) {
            // A cell is highlighted when it is the selected position or belongs to the highlighted
            // aggregation group.
            val showLeftBorder = helper.layoutPosition == selectedIndex ||
                    (aggSelected && item.aggGroup == aggGroup)
            helper.setText(R.id.tv_name, item.portName)
                .setImageResource(R.id.iv_port, getPortIcon(item))
                .setImageResource(R.id.iv_light, getPoeIcon(item))
                .setTextColor(R.id.tv_name, getResources().getColor(if (showLeftBorder) R.color.color_main else R.color.text_gray))
                .setTypeface(
                    R.id.tv_name,
                    if (showLeftBorder) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                )
                .setText(
                    R.id.tv_group,
                    (item.aggGroup ?: "").replace("AGG", "", ignoreCase = true)
                )
                .setGone(R.id.tv_group, !item.aggGroup.isNullOrEmpty())
                .setGone(R.id.iv_start, helper.layoutPosition == 0)
                .setGone(R.id.iv_end, helper.layoutPosition == itemCount - 1)
                .setGone(R.id.v_line_right, helper.adapterPosition != itemCount - 1)
            helper.getView<View>(R.id.ll_port).isSelected = showLeftBorder
        }
    }

    /**
     * Binds one line of the upgrade description per row.
     */
    class VersionListAdapter(list: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_version_des, list) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(R.id.tv_des, item)
        }
    }
}
