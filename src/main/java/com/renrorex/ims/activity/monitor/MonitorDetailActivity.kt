/*
 * Shows and controls one NVR device: its status, load, bandwidth, PoE power, ports, disks, camera
 * counts, recording calendar and reboot schedule. initActivity reads the device from the intent
 * extras into fields, gives the serial number to MonitorDetailViewModel, builds both adapters, and
 * then registers the LiveData observers and click listeners. onResume starts polling and onPause
 * stops the timers. Observers copy incoming values into shared fields such as online, rebooting,
 * upgrading, diskInstalled and selectedPorts. applyDetail, updateToolState and refreshPortPanel
 * then read those fields to redraw the screen and decide which controls are enabled. Dialogs
 * opened from clicks call view-model methods, and the results come back through the same
 * observers, which close loading dialogs and show toasts.
 */
package com.renrorex.ims.activity.monitor

import adapter.WeekSelectAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.haibin.calendarview.Calendar
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.onQuickClick
import com.renrorex.ims.activity.ralvorio.onClick
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.activity.router.gateway.GateWayActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.CameraStoreInfo
import com.renrorex.ims.network.bean.DistributeBody
import com.renrorex.ims.network.bean.NVRDetail
import com.renrorex.ims.network.bean.NVRPoe
import com.renrorex.ims.network.bean.NVRSchedule
import com.renrorex.ims.network.bean.NVRScheduleResp
import com.renrorex.ims.network.bean.PoeReboot
import com.renrorex.ims.network.bean.PortEditBody
import com.renrorex.ims.network.bean.PortMark
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.CommonLoadDialog
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.VideoMonthView
import com.renrorex.ims.widget.ViewFilter
import databinding.ActivityMonitorDetailBinding
import databinding.DialogNvrScheduleBinding
import databinding.DialogNvrTokenBinding
import databinding.DialogVideoCalendarBinding
import kotlinx.coroutines.MainScope
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.ViewUtils
import utils.InputFilterLength
import utils.SpanBuilder
import utils.TimeUtils
import utils.buildDialog
import utils.getStr
import util.hideView
import util.orDefault
import utils.toFloatOrDefault
import util.parseIntOrDefault
import util.showView
import util.setViewVisible
import utils.visibleOrInvisible
import wechat.WxShareHelper as WeChatHelper
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

/**
 * The activity gets no presenter, because createPresenter returns null. All data comes from
 * viewModel. The flags below persist between LiveData updates, so each observer has to keep them
 * consistent for later updateToolState and refreshPortPanel calls.
 */
class MonitorDetailActivity : BaseActivity<BasePresenter<*>>() {

    // ── 弹窗 ──────────────────────────────────────────────────────────
    var rebootLoadDialog: CommonLoadDialog? = null
    /**
     * Each loading dialog is created once in initActivity. Observers check isLoading to choose
     * between showing a result inside the dialog and showing a toast.
     */
    var upgradeLoadDialog: CommonLoadDialog? = null
    /**
     * Dismissed whenever a deviceDetail update arrives. Nothing shown here assigns it.
     */
    var popupDialog: PopupDialog? = null

    // ── ViewBinding 引用 ──────────────────────────────────────────────
    private lateinit var mVideoBinding: DialogVideoCalendarBinding
    /**
     * Set only inside showTokenDialog. The bindToken observer checks isInitialized before touching
     * it, because a token can arrive before that dialog has ever been opened.
     */
    private lateinit var mTokenBinding: DialogNvrTokenBinding
    /**
     * Set at the end of the builder in showScheduleDialog. The rebootSchedule observer updates its
     * device-time text only once it is initialized.
     */
    private lateinit var mScheduleBinding: DialogNvrScheduleBinding
    /**
     * An endless 1200 ms rotation of the token dialog's loading icon. It is started when the
     * dialog is built and cancelled by the bindToken observer.
     */
    private lateinit var mRotateAnima: ObjectAnimator
    /**
     * A single 600 ms rotation of btnRefresh, restarted on each refresh click.
     */
    var refreshAnimator: ObjectAnimator? = null

    //═══════════════════════════════════════════════════════════════════════════════
    //region ▍ 数据模型
    //═══════════════════════════════════════════════════════════════════════════════

    private lateinit var mPortAdapter: NvrPortAdapter
    private lateinit var mDiskAdapter: DiskAdapter


    // ── 设备基本信息 ──────────────────────────────────────────────────
    var sn: String = ""
    private var localSn: String = ""
    private var mac: String = ""
    var deviceType: String = ""
    private var mode: String = ""
    private var deviceName: String = ""
    /**
     * Holds "--" when deviceDetail delivers null. It is shown with a prefix in tvIp and alone in
     * labelLanIp.
     */
    var manageIp: String = ""
    private var online = false
    /**
     * Set to true when the polled bean reports isReboot == 1. It is cleared only when the device
     * is back online, or when meshErrorCode fires.
     */
    var rebooting = false
    /**
     * Set to true while the polled upgrade status means in progress. It is cleared by the success,
     * failure and no-upgrade branches of the maintainBean observer and by snListError.
     */
    var upgrading = false
    private var poeSupported = false
    private var hasPermission = false   // 为 true 时无管理权限
    private var managedMode = false     // NVR 处于纳管模式
    private var firmwareLocked = false
    private var ipStatic = false  // ip_set_status == 1
    internal var moreExpanded = false
    /**
     * The last value from rebootSchedule. When it is null, showScheduleDialog treats the device as
     * having no saved schedule.
     */
    private var schedule: NVRScheduleResp? = null
    // ── 端口数据 ──────────────────────────────────────────────────────
    var selectedPorts = mutableListOf<Int>()
    /**
     * Holds the ports from nvrPorts plus hidden placeholder entries. Positions in this list, not
     * port ids, are what selectedPorts stores. Both mPortAdapter and refreshPortPanel index into
     * it.
     */
    var portList = mutableListOf<NVRPoe.NVRPort>()
    // ── 磁盘数据 ──────────────────────────────────────────────────────
    private var diskInstalled = false
    var diskList: MutableList<CameraStoreInfo> = mutableListOf()
    // ── 日历数据 ───────────────────────────────────────────────────────
    private var schemeDates = HashMap<String, Calendar>()
    /**
     * Holds the last recordDays value, with null stored as 0. A repeated value does not trigger
     * another calendar request.
     */
    private var selectedDayIndex = -1

    /**
     * Offline time or run time, whichever applyDetail picked from the last detail. Both the detail
     * observer and the maintainBean observer format it into tvDuration.
     */
    private var durationSeconds = 0L
    private var detail: NVRDetail? = null

    //endregion
    //═══════════════════════════════════════════════════════════════════════════════
    //region ▍ ViewBinding 主类
    //═══════════════════════════════════════════════════════════════════════════════

    val binding: ActivityMonitorDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Binds to the first child of the content frame, so it works only after the layout from
        // getContentViewResId has been inflated. The first access is in initActivity.
        ActivityMonitorDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    val viewModel: MonitorDetailViewModel by viewModels()

    //endregion
    //═══════════════════════════════════════════════════════════════════════════════
    //region ▍ 生命周期
    //═══════════════════════════════════════════════════════════════════════════════

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getContentViewResId(): Int = 2131493014

    /**
     * The order of steps matters. The fields from the intent and hasPermission must be set before
     * observers fire, and the adapters must exist before observeData and setupListeners refer to
     * mPortAdapter and mDiskAdapter.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)

        // Without extras, sn stays empty and viewModel.serialNumber is not set. The Serializable
        // lookup uses the typed overload from Android 13 on and the deprecated untyped one before
        // it.
        intent.extras?.let { bundle ->
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("info", MaintainListResp.MaintainBean::class.java) as MaintainListResp.MaintainBean
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("info") as MaintainListResp.MaintainBean
            }

            sn = info.sn
            localSn = info.localSn
            mac = info.mac.uppercase()
            deviceType = info.devType
            mode = info.mode
            online = info.status == 1
            viewModel.serialNumber = sn
        }

        // hasPermission is true when isNoPermission reports that the user lacks rights. Every
        // enablement check treats true as blocking.
        hasPermission = NetworkHelper.getInstance().isNoPermission()
        upgradeLoadDialog = CommonLoadDialog(mContext)
        rebootLoadDialog = CommonLoadDialog(mContext)

        // The skeleton stays visible until the first deviceDetail update calls hideSkeleton.
        showSkeletonView()
        binding.run {
            refreshAnimator = ViewUtils.baseAnim(btnRefresh, "rotation", 600, 0f, 360f)
            tvPortCount.text = getString(2131823525, 0)
            // Each adapter wraps the field list it is given. The nvrPorts observer refills
            // portList in place and passes it back through setNewData, while cameraStoreList
            // replaces diskList and hands the new list to the adapter.
            mPortAdapter = NvrPortAdapter(portList).apply { bindToRecyclerView(rvPort) }
            mDiskAdapter = DiskAdapter(diskList).apply { bindToRecyclerView(rvDisk) }
            rvDisk.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }

        // Observers are registered before checkFeature runs, so any LiveData value that call
        // produces is not missed.
        observeData()
        setupListeners()
        viewModel.checkFeature("nvr_detail")
    }

    /**
     * Timers stop while the screen is not visible. onResume starts polling again, which also
     * covers the first start, because onResume follows initActivity.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopTimers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun observeData() {
        // Runs on every polled bean. It recomputes managedMode and online, moves the reboot and
        // upgrade state machines, and then rewrites the status pill, the duration and the tool
        // buttons.
        viewModel.maintainBean.observe(this) { bean ->
            managedMode = bean.manageMode == 2
            online = bean.status != 0
            val isReboot = bean.isReboot == 1
            // Upgrade handling is skipped only when wholeUpgradeStatus is -1 and status is not 3.
            // For example, -1 with status 1 skips it, while -1 with status 3 enters it.
            val isUpgrade = !(bean.wholeUpgradeStatus == -1 && bean.status != 3)
            val wholeUpgradeStatus = bean.wholeUpgradeStatus
            // A reboot ends once isReboot is no longer 1 and the device reports online. The
            // loading dialog then shows success and closes after 2 s, or a success toast is shown
            // if no dialog is loading.
            if (isReboot) {
                rebooting = true
                binding.tvToolReboot.isEnabled = false
                binding.tvRebootStatus.showView()
            } else if (rebooting && online) {
                rebooting = false
                binding.tvToolReboot.isEnabled = true
                binding.tvRebootStatus.hideView()
                if (rebootLoadDialog?.isLoading == true) {
                    rebootLoadDialog?.showResult(true, 2131823491)
                    timeFlow(lifecycleScope, 2000L) { rebootLoadDialog?.dismissLoading() }
                } else {
                    ToastUtils.showSuccess(2131823491)
                }
            }
            // Within upgrade handling, status 11 or 12 ends the upgrade as failed. Otherwise, when
            // neither wholeUpgradeStatus nor status is 2 the upgrade counts as running, and a 2 in
            // either ends it as succeeded, followed by a refresh.
            if (isUpgrade) {
                if (wholeUpgradeStatus != 11 && wholeUpgradeStatus != 12) {
                    if (wholeUpgradeStatus != 2 && bean.status != 2) {
                        upgrading = true
                        binding.btnUpgrade.isEnabled = false
                        binding.tvUpgradeStatus.showView()
                    } else if (upgrading) {
                        upgrading = false
                        binding.btnUpgrade.isEnabled = true
                        binding.tvUpgradeStatus.hideView()
                        if (upgradeLoadDialog?.isLoading == true) {
                            upgradeLoadDialog?.showResult(true, 2131822281)
                            timeFlow(lifecycleScope, 2000L) { upgradeLoadDialog?.dismissLoading() }
                        } else {
                            ToastUtils.showSuccess(2131821472)
                        }
                        viewModel.refresh()
                    }
                } else if (upgrading) {
                    // Failure path, taken only if an upgrade was being tracked. The button is
                    // re-enabled and the failure result or toast is shown.
                    upgrading = false
                    binding.btnUpgrade.isEnabled = true
                    binding.tvUpgradeStatus.hideView()
                    if (upgradeLoadDialog?.isLoading == true) {
                        upgradeLoadDialog?.showResult(false, 2131822279)
                        timeFlow(lifecycleScope, 2000L) { upgradeLoadDialog?.dismissLoading() }
                    } else {
                        ToastUtils.showError(2131821471)
                    }
                }
            } else if (upgrading) {
                // The bean no longer reports an upgrade while one was tracked. The state is
                // cleared, and a loading dialog, if any, is closed after 2 s without a result.
                upgrading = false
                binding.btnUpgrade.isEnabled = true
                binding.tvUpgradeStatus.hideView()
                if (upgradeLoadDialog?.isLoading == true) {
                    timeFlow(lifecycleScope, 2000L) { upgradeLoadDialog?.dismissLoading() }
                }
            }
            // Priority is rebooting, then upgrading, then online, then offline. The background
            // uses one drawable for both busy states and separate ones for online and offline.
            binding.tvStatus.apply {
                text = getString(
                    when {
                        rebooting -> 2131821445
                        upgrading -> 2131821473
                        online -> 2131821130
                        else -> 2131821128
                    }
                )
                background = ResourcesCompat.getDrawable(
                    resources,
                    if (!rebooting && !upgrading) (if (online) 2131230946 else 2131230992) else 2131231032,
                    null
                )
            }
            // The offline-duration string is used only when the device is idle and offline.
            // durationSeconds here still holds whatever the last applyDetail chose.
            binding.tvDuration.text = getString(
                if (!rebooting && !upgrading && !online) 2131823511 else 2131823555,
                TimeUtils.formatDuration(durationSeconds)
            )
            updateToolState(online, hasPermission, managedMode, firmwareLocked, rebooting, upgrading)
        }

        // Ends the pull-to-refresh animation early when loading completes before the 2000 ms limit
        // set in the refresh listener.
        viewModel.refreshFinished.observe(this) {
            if (it && binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
        }

        // A non-empty name shows the success dialog and writes the name to tvName. An empty value
        // only closes the saving dialog.
        viewModel.portNameLiveData.observe(this) {
            if (it.isNotEmpty()) {
                showConfigSuccessDialog()
                binding.tvName.text = it
                return@observe
            }
            hideConfigDialog()
        }

        // After the toast, the activity closes with a 1500 ms delay, which leaves the toast
        // visible first.
        viewModel.kickedOutLiveData.observe(this) {
            ToastUtils.showToast(2131822419)
            delayFinish(1500L)
        }

        // Replaces the stored detail and redraws everything derived from it. updateToolState
        // follows applyDetail because applyDetail sets ipStatic, which updateToolState reads.
        viewModel.deviceDetail.observe(this) { nvrDetail ->
            hideSkeleton()
            popupDialog?.dismiss()
            detail = nvrDetail
            manageIp = nvrDetail?.manage_ip ?: "--"
            applyDetail(detail)
            updateToolState(online, hasPermission, managedMode, firmwareLocked, rebooting, upgrading)
        }

        // Rebuilds portList and inserts an empty placeholder with port_type -1 where the
        // two-column layout needs a gap. The adapter hides those placeholders with GONE.
        viewModel.nvrPorts.observe(this) { list ->
            portList.clear()
            binding.tvPortCount.text = getString(2131823525, list.size)
            // 占位端口（port_type == -1）在列表中隐藏
            val emptyPort = NVRPoe.NVRPort("", -1, -1, -1, -1, 0, 0, 0, 0.0, 0, "")
            // A placeholder goes before each port_label 4 port. Another goes before an
            // odd-position port whose next port has label 4. Labels [0,0,4] become [p0, gap, p1,
            // gap, p2], and [0,0,0,4] become [p0, p1, p2, gap, p3].
            for (i in 0 until list.size) {
                val port = list[i]
                if (i + 1 < list.size && list[i + 1].port_label == 4 && i % 2 != 0) {
                    portList.add(emptyPort)
                }
                if (list[i].port_label == 4) {
                    portList.add(emptyPort)
                }
                portList.add(port)
            }
            mPortAdapter.setNewData(portList)
            refreshPortPanel()
        }

        // Any value clears the reboot state first. Code 15002 just closes a loading dialog.
        // Otherwise a loading dialog shows failure and closes after 2 s, or, with no dialog, a
        // toast appears unless ErrorCode marks the code as common.
        viewModel.meshErrorCode.observe(this) { code ->
            rebooting = false
            binding.tvToolReboot.isEnabled = true
            binding.tvRebootStatus.hideView()
            // For code 15002, no failure message is shown at all.
            if (code != null && code == 15002) {
                if (rebootLoadDialog?.isLoading == true) {
                    rebootLoadDialog?.dismissLoading()
                }
                return@observe
            }
            if (rebootLoadDialog?.isLoading == true) {
                rebootLoadDialog?.showResult(false, 2131823490)
                timeFlow(lifecycleScope, 2000L) { rebootLoadDialog?.dismissLoading() }
                return@observe
            }
            if (!ErrorCode.isCommonError(code)) {
                ToastUtils.showError(2131823490)
            }
        }

        // Code 0 closes the activity and shows a success toast. 15002 gets its own toast. Any
        // other code shows an error unless ErrorCode treats it as common.
        viewModel.nodeRemoveResult.observe(this) { code ->
            hideConfigDialog()
            when (code) {
                0 -> {
                    finish()
                    ToastUtils.showSuccess(2131821349)
                }
                15002 -> ToastUtils.showToast(2131822241)
                else -> if (!ErrorCode.isCommonError(code)) ToastUtils.showError(2131821085)
            }
        }

        // Apart from 15002, which has its own toast, a warning is shown unless the code is common.
        // null also takes the warning path.
        viewModel.portEditError.observe(this) { code ->
            hideConfigDialog()
            if (code == null || code != 15002) {
                if (!ErrorCode.isCommonError(code)) {
                    ToastUtils.showWarning(2131823916)
                }
                return@observe
            }
            ToastUtils.showToast(2131822241)
        }

        // Builds a popup listing the new version and its description lines. A click on view
        // 2131296481 closes it and opens showUpgradeConfirmDialog 600 ms later, while any other
        // click only closes it.
        viewModel.upgradeDescription.observe(this) { bean ->
            hideConfigDialog()
            val view = LayoutInflater.from(mContext).inflate(2131493285, null)
            val tvVersion = view.findViewById<TextView>(2131300363)
            val rvDesc = view.findViewById<RecyclerView>(2131298710)
            tvVersion.text = bean?.ver
            // The description is split on newlines, and blank lines are dropped, so "a\n\nb" gives
            // two entries.
            val descList = (bean?.desc?.split("\n") as List<String>)
                .filterTo(ArrayList()) { it.isNotEmpty() }
            val adapter = GateWayActivity.VersionListAdapter(descList)
            rvDesc.layoutManager = LinearLayoutManager(mContext)
            rvDesc.adapter = adapter
            PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(view)).setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                ViewUtils.dpToPx(mContext, 70f)
            ).setContentBackgroundResource(2131100598).setGravity(Gravity.CENTER).setCancelable(false)
                .setOnClickListener { dialog, v ->
                    if (v.id == 2131296481) {
                        dialog.dismiss()
                        timeFlow(lifecycleScope, 600L) { showUpgradeConfirmDialog() }
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                }.create().show()
        }

        // Clears the upgrade state whatever the code. For anything but 15002, the loading dialog
        // shows failure and closes after 2 s, or an error toast appears. For 15002, a toast is
        // shown and a loading dialog is simply closed.
        viewModel.snListError.observe(this) { code ->
            binding.btnUpgrade.isEnabled = true
            binding.tvUpgradeStatus.hideView()
            upgrading = false
            if (code == null || code != 15002) {
                if (upgradeLoadDialog?.isLoading == true) {
                    upgradeLoadDialog?.showResult(false, 2131822279)
                    timeFlow(lifecycleScope, 2000L) { upgradeLoadDialog?.dismissLoading() }
                    return@observe
                }
                ToastUtils.showError(2131821471)
                return@observe
            }
            ToastUtils.showToast(2131822241)
            if (upgradeLoadDialog?.isLoading == true) {
                upgradeLoadDialog?.dismissLoading()
            }
        }

        // Replaces the disk list and recomputes diskInstalled and the total capacity shown in
        // textDiskCapacity. The list is scrolled back to the first disk after 100 ms.
        viewModel.cameraStoreList.observe(this) { list ->
            diskInstalled = false
            diskList = list.toMutableList()
            mDiskAdapter.setNewData(list)
            // The scroll is delayed so the adapter has laid out the new data first.
            timeFlow(MainScope(), 100L) { binding.rvDisk.scrollToPosition(0) }
            var totalCapacity = 0
            // Only installed disks count toward the total. Capacities of 1048576 and 524288 add to
            // 1572864, which formatStorage shows as "1.50TB".
            list.forEach { info ->
                if (info.disk_status != CameraStoreInfo.DiskState.STATE_UNINSTALL.ordinal) {
                    diskInstalled = true
                    totalCapacity += info.total_capacity
                }
            }
            binding.textDiskCapacity.text = if (!diskInstalled) "--" else formatStorage(totalCapacity.toDouble())
        }

        // A new record-day count clears the calendar marks and asks for recording dates for the
        // current month and its two neighbours. The first null becomes 0, so a later 0 does not
        // request again.
        viewModel.recordDays.observe(this) { days ->
            if (days == null || selectedDayIndex != days) {
                selectedDayIndex = days ?: 0
                schemeDates.clear()
                val currentYear = java.util.Calendar.getInstance()[java.util.Calendar.YEAR]
                val currentMonth = java.util.Calendar.getInstance()[java.util.Calendar.MONTH] + 1
                viewModel.submitVideoDistribute(buildDateBodies(currentYear, currentMonth))
            }
            binding.textRecordDays.text = if (days == null) "--" else "$days" + getString(2131821467)
        }

        // New marks are merged into schemeDates rather than replacing them. The calendar is
        // updated only if its dialog has been built.
        viewModel.dateMap.observe(this) { map ->
            schemeDates.putAll(map)
            if (this::mVideoBinding.isInitialized) {
                mVideoBinding.calendarView.setSchemeDate(schemeDates)
            }
        }

        // Each count gets a unit suffix, or "--" when info is null.
        viewModel.cameraStatistic.observe(this) { info ->
            binding.apply {
                var streamText = "--"
                textCameraTotal.text = if (info == null) "--" else "${info.total}" + getString(2131822263)
                textCameraManaged.text = if (info == null) "--" else "${info.managed}" + getString(2131822263)
                textOfflineCount.text = if (info == null) "--" else "${info.offline}" + getString(2131822263)
                // The stream total is formatted only when info is null, or when some cameras are
                // managed and not all of them are offline. With 5 managed and 5 offline, it stays
                // "--".
                if (info == null || info.managed != 0 && info.offline != info.managed) {
                    streamText = (if (info != null) formatSpeed(info.total_stream.toDouble()) else null).getStr()
                }
                textTotalStream.text = streamText
            }
        }

        // Stores the schedule and, if the schedule dialog exists, refreshes its device time.
        // devTime arrives in seconds and is multiplied by 1000 before formatting at offset "+0".
        viewModel.rebootSchedule.observe(this) { resp ->
            schedule = resp
            if (this::mScheduleBinding.isInitialized) {
                var devTime = 0L
                if ((schedule?.devTime ?: 0L) != 0L) {
                    devTime = schedule!!.devTime * 1000
                }
                mScheduleBinding.tvDevTime.text =
                    getString(2131822459, ViewUtils.formatTime(devTime, "yyyy-MM-dd HH:mm:ss", "+0"))
            }
            // With status 1, the rule shows the start time, a newline and the weekday text. Any
            // other status shows a fixed string.
            binding.textRebootRule.text = if (schedule?.status == 1) {
                schedule?.stime.orDefault("00:00") + "\n" +
                        getWeekText(schedule?.days ?: mutableListOf(0, 0, 0, 0, 0, 0, 0))
            } else {
                getString(2131823477)
            }
        }

        // The saving dialog closes on any result, but a toast appears only when the save
        // succeeded.
        viewModel.scheduleSaved.observe(this) {
            hideConfigDialog()
            if (it) {
                ToastUtils.showSuccess(2131821143)
            }
        }

        // Only has an effect once the token dialog has been built. It stops the spinner and shows
        // the link, copy button and token when the token is non-empty, or a state message
        // otherwise. The WeChat button is hidden in both cases.
        viewModel.bindToken.observe(this) { token ->
            if (this::mTokenBinding.isInitialized) {
                mTokenBinding.apply {
                    mRotateAnima.cancel()
                    groupLink.setViewVisible(token.isNotEmpty())
                    btnWechat.setViewVisible(false)
                    btnCopy.setViewVisible(token.isNotEmpty())
                    ivLoading.apply {
                        visibleOrInvisible(token.isNotEmpty())
                        setImageResource(if (token.isNotEmpty()) 2131624151 else 2131624680)
                        rotation = 0f
                    }
                    tvState.apply {
                        text = getString(if (token.isNotEmpty()) 2131822464 else 2131822463)
                        setViewVisible(token.isEmpty())
                    }
                    tvToken.text = getString(2131822428) + "[" + token + "]"
                }
            }
        }

        // Stored for later use by the port adapter, applyDetail and refreshPortPanel. None of them
        // is called from here, so the change shows only on their next run.
        viewModel.poeSupported.observe(this) {
            poeSupported = it
        }
    }
    //endregion
    //═══════════════════════════════════════════════════════════════════════════════
    //region ▍ 弹窗
    //═══════════════════════════════════════════════════════════════════════════════

    private fun showNameEditDialog() {
        // Edits the device name, starting from deviceName. Input passes through a length filter
        // and emoji and special-character filters.
        val nameEdit = InputDialog(mContext)
        nameEdit.setTitle(getString(2131823497))
        nameEdit.setInputTextAndFilters(getString(2131823496), deviceName,
            arrayOf<InputFilter>(
                InputFilterLength(60),
                ViewUtils.emojiFilter(),
                ViewUtils.specialCharFilter()
            )
        )
        // Empty input keeps the dialog open in its error state. Otherwise the saving dialog is
        // shown before renameDevice is called, and hideConfigDialog is called from several
        // observers above.
        nameEdit.setYesClickListener {
            if (TextUtils.isEmpty(it)) {
                ToastUtils.showToast(getString(2131821093))
                nameEdit.setErrorState()
                return@setYesClickListener
            }
            showSavingConfigDialog()
            viewModel.renameDevice(it)
            ViewUtils.hideKeyboard(this)
            nameEdit.dismiss()
        }
        nameEdit.setNoClickListener {
            ViewUtils.hideKeyboard(this)
            nameEdit.dismiss()
        }
        nameEdit.show()
    }

    /**
     * Edits the label of one port, identified by port id rather than list position. Unlike
     * renaming, no saving dialog is shown before the request.
     */
    fun showPortMarkDialog(portId: Int, mark: String) {
        val markEdit = InputDialog(mContext)
        markEdit.setTitle(getString(2131821368))
        markEdit.setInputTextAndFilters(getString(2131823523), mark,
            arrayOf<InputFilter>(
                InputFilterLength(60),
                ViewUtils.emojiFilter(),
                ViewUtils.specialCharFilter()
            )
        )
        // Sends a single-entry PortEditBody for this device. Failures come back through
        // portEditError.
        markEdit.setYesClickListener {
            if (it.isEmpty()) {
                ToastUtils.showToast(getString(2131821093))
                markEdit.setErrorState()
                return@setYesClickListener
            }
            viewModel.setPortName(PortEditBody(sn, mutableListOf(PortMark(portId, it))))
            ViewUtils.hideKeyboard(this)
            markEdit.dismiss()
        }
        markEdit.setNoClickListener {
            ViewUtils.hideKeyboard(this)
            markEdit.dismiss()
        }
        markEdit.show()
    }

    /**
     * 录像日历 */
    private fun showCalendarDialog() {
        // mYear and mMonth start at the current month, with month counted from 1. They follow the
        // calendar through the month-change listener.
        var mYear = java.util.Calendar.getInstance()[java.util.Calendar.YEAR]
        var mMonth = java.util.Calendar.getInstance()[java.util.Calendar.MONTH] + 1

        mContext.buildDialog { dialog ->
            mVideoBinding = DialogVideoCalendarBinding.inflate(layoutInflater).apply {
                calendarView.setMonthView(VideoMonthView::class.java)
                calendarView.setSchemeDate(schemeDates)
                tvYearMonth.text = getString(
                    2131822466,
                    calendarView.curYear,
                    calendarView.curMonth
                )

                btnClose.setOnClickListener { dialog.dismiss() }
                // The year buttons move a year while keeping the tracked month and the calendar's
                // current day. The month listener then resynchronises mYear and mMonth.
                btnPreYear.setOnClickListener {
                    mYear--
                    calendarView.scrollToCalendar(mYear, mMonth, calendarView.curDay)
                }
                btnPreMonth.setOnClickListener { calendarView.scrollToPre() }
                btnNextMonth.setOnClickListener { calendarView.scrollToNext() }
                btnNextYear.setOnClickListener {
                    mYear++
                    calendarView.scrollToCalendar(mYear, mMonth, calendarView.curDay)
                }

                // Each month change asks for recording dates around the new month. Results come
                // back through dateMap and are merged into schemeDates.
                calendarView.setOnMonthChangeListener { year, month ->
                    mYear = year
                    mMonth = month
                    tvYearMonth.text = getString(2131822466, year, month)
                    viewModel.submitVideoDistribute(buildDateBodies(year, month))
                }
            }
            mVideoBinding.root
        }.show()
    }

    /**
     * 查询的月份：当月及前后各一个月
     */
    private fun buildDateBodies(year: Int, month: Int): List<DistributeBody.DateBody> =
        when (month) {
            // For year Y, month 1 asks for December of Y-1 plus January and February of Y. Month
            // 12 asks for November and December of Y plus January of Y+1. Month 5 asks for April
            // to June of Y.
            1 -> mutableListOf(
                DistributeBody.DateBody(year - 1, mutableListOf(12)),
                DistributeBody.DateBody(year, mutableListOf(1, 2))
            )
            12 -> mutableListOf(
                DistributeBody.DateBody(year, mutableListOf(11, 12)),
                DistributeBody.DateBody(year + 1, mutableListOf(1))
            )
            else -> mutableListOf(
                DistributeBody.DateBody(year, mutableListOf(month - 1, month, month + 1))
            )
        }

    /**
     * days holds one 0/1 flag per weekday, in the same order as the weeks list. When every flag is
     * 1, or the list is empty, the all-days string is returned. That string is also the first
     * label in showScheduleDialog.
     */
    private fun getWeekText(days: List<Int>): String {
        val weeks = mutableListOf(
            getString(2131821174), getString(2131821179), getString(2131821180),
            getString(2131821178), getString(2131821173), getString(2131821175), getString(2131821177)
        )
        // Names of the days flagged 1 are joined with "、", and the trailing separator is removed.
        // Flags [1,0,1,0,0,0,0] give the first and third names.
        if (days.any { it == 0 }) {
            val buffer = StringBuffer()
            days.forEachIndexed { index, day ->
                if (day == 1) {
                    buffer.append(weeks[index])
                    buffer.append("、")
                }
            }
            // 去掉末尾的分隔符
            return Regex("、$").replace(buffer, "")
        }
        return getString(2131821172)
    }

    /**
     *
     * 定时重启
     *
     */
    fun showScheduleDialog() {
        // The hour and minute wheels use two-digit labels, so the selected labels join directly
        // into an "HH:mm" start time.
        val hours = (0..23).map { if (it < 10) "0$it" else it.toString() }
        val minutes = (0..59).map { if (it < 10) "0$it" else it.toString() }
        val weekLabels = mutableListOf(
            2131821172, 2131821174, 2131821179, 2131821180,
            2131821178, 2131821173, 2131821175, 2131821177
        )

        mContext.buildDialog { dialog ->
            val scheduleView = DialogNvrScheduleBinding.inflate(layoutInflater)
            // 第一项为“每天”
            val mSelectedList: MutableList<Int> = when {
                // Position 0 is an all-days flag placed in front of the seven weekday flags. It is
                // 1 only when every saved day is 1, and with no saved days all eight flags are 0.
                schedule?.days == null -> mutableListOf(0, 0, 0, 0, 0, 0, 0, 0)
                schedule!!.days!!.any { it == 0 } -> mutableListOf(0).apply { addAll(schedule!!.days!!) }
                else -> mutableListOf(1).apply { addAll(schedule!!.days!!) }
            }
            val mAdapter = WeekSelectAdapter(mContext, weekLabels, mSelectedList)
            scheduleView.apply {
                // Turning the switch off always enables confirm. Turning it on enables confirm
                // only if some flag, including the all-days one, is 1. The wheels, colon and day
                // grid follow the switch.
                labelSwitch.switchBtn.setOnCheckedChangeListener { _, checked ->
                    btnConfirm.isEnabled = !checked || mSelectedList.any { it == 1 }
                    wheelHour.apply {
                        isEnabled = checked
                        setLabelColor(ContextCompat.getColor(mContext, if (checked) 2131099848 else 2131099869))
                        setLabelSelectColor(ContextCompat.getColor(mContext, if (checked) 2131099686 else 2131099869))
                    }
                    wheelMinute.apply {
                        isEnabled = checked
                        setLabelColor(ContextCompat.getColor(mContext, if (!checked) 2131099869 else 2131099848))
                        setLabelSelectColor(ContextCompat.getColor(mContext, if (checked) 2131099686 else 2131099869))
                    }
                    tvColon.isEnabled = checked
                    mAdapter.setSelectEnabled(checked)
                }
                // Both wheels start disabled and grey. They are enabled by the switch listener
                // when the schedule is turned on.
                wheelHour.apply {
                    setLabels(hours)
                    setCycleEnable(true)
                    isEnabled = false
                    setLabelColor(ContextCompat.getColor(mContext, if (isEnabled) 2131099848 else 2131099869))
                    setLabelSelectColor(ContextCompat.getColor(mContext, if (isEnabled) 2131099686 else 2131099869))
                }
                wheelMinute.apply {
                    setLabels(minutes)
                    setCycleEnable(true)
                    isEnabled = false
                    setLabelColor(ContextCompat.getColor(mContext, if (!isEnabled) 2131099869 else 2131099848))
                    setLabelSelectColor(ContextCompat.getColor(mContext, if (isEnabled) 2131099686 else 2131099869))
                }
                tvColon.isEnabled = false
                mAdapter.setSelectEnabled(false)
                // When a schedule exists, its status sets the switch and its saved time sets the
                // wheels. A missing stime counts as "00:00".
                if (schedule != null) {
                    labelSwitch.setChecked(schedule!!.status == 1)
                    val times = schedule!!.stime.orDefault("00:00").split(":")
                    // The saved start time is "HH:mm". A field that cannot be parsed falls back to
                    // the parseIntOrDefault default.
                    wheelHour.setSelection(times[0].parseIntOrDefault())
                    wheelMinute.setSelection(times[1].parseIntOrDefault())
                }
                gridWeek.adapter = mAdapter
                // Taps are ignored while selection is disabled. Position 0 toggles all days and
                // other positions toggle one day, after which confirm depends on any flag being 1.
                gridWeek.setOnItemClickListener { _, _, position, _ ->
                    if (mAdapter.isSelectEnabled()) {
                        if (position == 0) {
                            mAdapter.toggleAll()
                        } else {
                            mAdapter.toggle(position)
                        }
                        btnConfirm.isEnabled = mSelectedList.any { it == 1 }
                    }
                }
                // A devTime of 0 or a missing schedule formats as time 0. Otherwise seconds are
                // converted to milliseconds.
                var devTime = 0L
                if ((schedule?.devTime ?: 0L) != 0L) {
                    devTime = schedule!!.devTime * 1000
                }
                tvDevTime.text = getString(2131822459, ViewUtils.formatTime(devTime, "yyyy-MM-dd HH:mm:ss", "+0"))
                btnCancel.setOnClickListener { dialog.dismiss() }
                btnConfirm.setOnClickListener {
                    // btnConfirm reads the selection from mSelectedList, the list given to
                    // WeekSelectAdapter. The all-days flag at position 0 is dropped, leaving seven
                    // weekday flags.
                    val days = mSelectedList.subList(1, mSelectedList.size)
                    val startTime = wheelHour.selectLabel + ":" + wheelMinute.selectLabel
                    // With no saved schedule and the switch off, an all-zero schedule at "00:00"
                    // is sent. With no schedule, the switch state and the chosen values are used.
                    // With the switch on, status 1 and the chosen values are sent. Turning an
                    // existing schedule off sends status 0 with its saved days and time.
                    val nvrSchedule = when {
                        !labelSwitch.isSwitchChecked() && schedule == null ->
                            NVRSchedule(sn, 0, mutableListOf(0, 0, 0, 0, 0, 0, 0), "00:00")
                        schedule == null ->
                            NVRSchedule(sn, if (labelSwitch.isSwitchChecked()) 1 else 0, days, startTime)
                        labelSwitch.isSwitchChecked() ->
                            NVRSchedule(sn, 1, days, startTime)
                        else -> NVRSchedule(
                            sn,
                            0,
                            schedule!!.days ?: mutableListOf(0, 0, 0, 0, 0, 0, 0),
                            schedule!!.stime.orDefault("00:00")
                        )
                    }
                    // The saving dialog is closed by the scheduleSaved observer.
                    showSavingConfigDialog()
                    viewModel.checkFeature("nvr_time_restart")
                    viewModel.saveRebootSchedule(nvrSchedule)
                    dialog.dismiss()
                }
            }
            mScheduleBinding = scheduleView
            mScheduleBinding.root
        }.show()
    }

    private fun showTokenDialog() {
        // Builds the token dialog and starts its spinner immediately. The token is requested 2 s
        // after the dialog is shown, and the bindToken observer fills in the result.
        mContext.buildDialog { dialog ->

            mTokenBinding = DialogNvrTokenBinding.inflate(layoutInflater).apply {
                SpanBuilder(mContext, themeColor = 2131099716)
                    .setText(getString(2131822432), getString(2131822431))
                    .applyTo(tvTip, false)
                // ObjectAnimator.INFINITE keeps the spinner turning until the bindToken observer
                // cancels it.
                mRotateAnima = ViewUtils.baseAnim(ivLoading, "rotation", 1200, 0f, 360f).apply {
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    start()
                }

                btnClose.setOnClickListener { dialog.dismiss() }

                btnWechat.setOnClickListener {
                    if (!WeChatHelper.getInstance(mContext).isInstalled()) {
                        ToastUtils.showToast(2131821833)
                    } else WeChatHelper.getInstance(mContext)
                        .shareText(tvToken.text.toString(), 0)
                }

                btnCopy.setOnClickListener {
                    ToastUtils.showSuccess(2131822583)
                    ViewUtils.copyToClipboard(tvToken.text.toString())
                }
            }
            mTokenBinding.root
        }.show()
        // The token request is delayed by 2000 ms through timeFlow on lifecycleScope.
        viewModel.checkFeature("nvr_time_restart")
        timeFlow(lifecycleScope, 2000L) {
            viewModel.loadBindToken()
        }

    }

    @SuppressLint("InflateParams")
    private fun showUpgradeConfirmDialog() {
        // Confirming calls checkFeature("nvr_upgrade") and sends deleteSnList with this device's
        // serial number and a null mesh id. A refresh follows 600 ms later, and any other click
        // only closes the dialog.
        val view = LayoutInflater.from(mContext).inflate(2131493257, null)

        view.findViewById<TextView>(2131300255).setText(2131823557)
        view.findViewById<TextView>(2131300246).setText(2131823558)
        view.findViewById<Button>(2131296481).setText(2131823556)
        view.findViewById<Button>(2131296468).setText(2131820572)

        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(view)).setCancelable(false)
            .setGravity(Gravity.CENTER).setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            ).setContentBackgroundResource(2131231020).setOnClickListener { dialog, v ->
                if (v.id == 2131296481) {
                    // The dialog is closed before the request. The outcome shows up through
                    // polling in the maintainBean observer or through snListError.
                    viewModel.checkFeature("nvr_upgrade")
                    dialog.dismiss()
                    val bean = RouterUpgradeBody.SnInfoBean().apply {
                        setSn(this@MonitorDetailActivity.sn)
                        setMesh_id(null)
                    }
                    viewModel.deleteSnList(mutableListOf(bean))
                    timeFlow(lifecycleScope, 600L) { viewModel.refresh() }
                    return@setOnClickListener
                }
                dialog.dismiss()
            }.create().show()
    }


    /**
     * PoE 重启确认弹窗
     */
    @SuppressLint("InflateParams")
    fun showPoeRebootDialog(body: PoeReboot) {
        // Asks for confirmation before rebooting PoE on the ports in body. View 2131296468 cancels
        // and view 2131296481 sends rebootPoe.
        val view = LayoutInflater.from(mContext).inflate(2131493257, null)

        view.findViewById<TextView>(2131300255).setText(2131823543)
        view.findViewById<TextView>(2131300246).setText(2131821422)

        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(view)).setCancelable(false)
            .setGravity(Gravity.CENTER).setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            ).setContentBackgroundResource(2131231020).setOnClickListener { dialog, v ->
                when (v.id) {
                    2131296468 -> dialog.dismiss()

                    2131296481 -> {
                        dialog.dismiss()
                        viewModel.rebootPoe(body)
                    }
                }
            }.create().show()
    }

    //endregion
    //═══════════════════════════════════════════════════════════════════════════════
    //region ▍ 骨架屏
    //═══════════════════════════════════════════════════════════════════════════════

    private fun showSkeletonView() {
        // Each section gets a skeleton overlay that leaves the section container itself undrawn.
        // The top section also excludes tvMore and its children.
        skeletonAttach(binding.layoutInfoTop) {
            it.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, binding.layoutInfoTop)
            it.addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, binding.tvMore)
        }
        skeletonAttach(binding.layoutInputBand) {
            it.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, binding.layoutInputBand)
        }
        skeletonAttach(binding.layoutOutBand) {
            it.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, binding.layoutOutBand)
        }
        // The disk skeleton shows four placeholder items in a horizontal list, using the same item
        // layout as DiskAdapter.
        skeletonAttach(binding.rvDisk) {
            it.setLayoutId(2131493417)
            it.setItemCount(4)
            it.setLayoutManager(LinearLayoutManager(mContext, 0, false))
            it.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, 2131297989)
        }
        showSkeleton()
    }
//endregion
//═══════════════════════════════════════════════════════════════════════════════
//region ▍ 列表适配器
//═══════════════════════════════════════════════════════════════════════════════

    /**
     * 端口列表适配器
     */
    inner class NvrPortAdapter(
        data: MutableList<NVRPoe.NVRPort>,
    ) : BaseQuickAdapter<NVRPoe.NVRPort, BaseViewHolder>(
        2131493457,
        data
    ) {
        /**
         * type is true for left-column items. When link_status is 0, the icon depends on whether
         * link_rate is at least 1000 and on the column. Any other link_status uses a third pair of
         * icons.
         */
        private fun getPortIconRes(type: Boolean, port: NVRPoe.NVRPort): Int {
            return if (port.link_status == 0) {
                if (port.link_rate>=1000) if (type) 2131624971 else 2131624969
                else if (type) 2131624993 else 2131624991
            } else {
                if (type) 2131624968 else 2131624966
            }
        }

        /**
         * Binds one port. Placeholders are hidden, and the selection state comes from whether this
         * adapter position is in selectedPorts.
         */
        override fun convert(helper: BaseViewHolder, item: NVRPoe.NVRPort) {
            // Even positions are the left column. The placeholders inserted by the nvrPorts
            // observer keep this parity aligned.
            val leftRow = helper.adapterPosition % 2 == 0
            val selected = selectedPorts.contains(helper.adapterPosition)//多选
            helper.itemView.visibility = if (item.port_type == -1) View.GONE else View.VISIBLE

            helper.getView<ConstraintLayout>(2131297566).isSelected = selected

            // The port number appears in one of two text views, depending on the column. The icon
            // 2131297488 becomes the label-4 icon for label 4 ports. Its setGone argument is true
            // for those ports, or when PoE is supported, the port draws power and link_status is
            // 0.
            helper
                .setText(2131299226, item.port_id.toString())
                .setText(2131299217, item.port_id.toString())
                .setImageResource(2131297469, getPortIconRes(leftRow, item))
                .setImageResource( 2131297488, if (item.port_label ==4) 2131624990 else 2131624978)
                .setGone(2131297488, (poeSupported && item.poe_power > 0.0 && item.link_status == 0) || item.port_label ==4)
                .setGone(2131299226, !leftRow)
                .setGone(2131299217, leftRow)

                .setTextColor(
                    2131299226,
                    ContextCompat.getColor(
                        mContext, if (selected) 2131099716 else 2131099842
                    )
                )
                .setTypeface(
                    2131299226,
                    if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                )
                .setTextColor(
                    2131299217,
                    ContextCompat.getColor(mContext, if (selected) 2131099716 else 2131099842)
                )
                .setTypeface(
                    2131299217,
                    if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                )
        }
    }

    /**
     * Shows each disk with a status icon, its number and its capacity.
     */
    inner class DiskAdapter(
        data: MutableList<CameraStoreInfo>,
    ) : BaseQuickAdapter<CameraStoreInfo, BaseViewHolder>(2131493417, data) {
        override fun convert(helper: BaseViewHolder, item: CameraStoreInfo) {
            // The icon is picked from three states: abnormal, uninstalled, or any other state.
            helper.setImageResource(2131297433,
                if (item.disk_status == CameraStoreInfo.DiskState.STATE_ABNOR.ordinal) 2131624133 else if (item.disk_status == CameraStoreInfo.DiskState.STATE_UNINSTALL.ordinal) 2131624131 else 2131624132)
                .setText(2131299060, getString(2131822436) + item.disk_id)
            helper.getView<AppCompatTextView>(2131299003).apply {
                text  = if (item.disk_status == CameraStoreInfo.DiskState.STATE_UNINSTALL.ordinal) {
                    "--"
                } else formatStorage(item.total_capacity.toDouble())
                isEnabled = item.disk_status != CameraStoreInfo.DiskState.STATE_UNINSTALL.ordinal
                // A disk counts as selected from 1048576 upward, the size at which formatStorage
                // switches to TB.
                isSelected = item.total_capacity >= 1048576
            }
        }
    }

    /**
     * Copies the detail into fields and redraws the info panel. A null detail shows "--" in most
     * places. Offline state, PoE values and the "--" text in CPU, IP and bandwidth also depend on
     * online, rebooting and upgrading.
     */
    @SuppressLint("SetTextI18n")
    private fun applyDetail(detail: NVRDetail?) {

        // An idle offline device shows how long it has been offline, and any other state shows run
        // time. A missing duration gives 0.
        durationSeconds = if (!online && !upgrading && !rebooting) {
            detail?.duration?.offline ?: 0L
        } else {
            detail?.duration?.run ?: 0L
        }
        deviceName = detail?.name.orDefault("")
        mac        = detail?.mac.getStr().uppercase()

        mode = detail?.mode.getStr()
        ipStatic  = (detail?.ip_set_status ?: 0) == 1

        // The tip is shown when any restriction applies and no reboot or upgrade is running. The
        // text is chosen in order: offline, no permission, managed, locked, static IP. An online
        // managed device with a static IP shows the managed text.
        binding.tvStatusTip.apply {
            setViewVisible(
                (firmwareLocked  ||
                !online          || managedMode || hasPermission ||ipStatic)
                && !rebooting && !upgrading )

            setText( when {
                !online ->  2131823568
                hasPermission -> 2131821464
                managedMode -> 2131821378
                firmwareLocked ->  2131821466
                ipStatic ->  2131822455
                else -> {
                    hideView()
                    2131823568
                }
            })
        }

        // The name and image are updated only for a non-null detail. The image falls back to the
        // local device icon while loading and on error.
        if (detail != null) {
            binding.tvName.text = deviceName
            Glide.with(mContext).load(mApp.getDeviceImageUrl(mode))
                .placeholder(ViewUtils.getDeviceIcon(mode, deviceType))
                .error(ViewUtils.getDeviceIcon(mode, deviceType))
                .into(binding.ivDevice)
        }

        binding.tvMode.text = mode
        binding.tvStatus.apply {
            text = getString(
                when {
                    rebooting -> 2131821445
                    upgrading -> 2131821473
                    online -> 2131821130
                    else -> 2131821128
                }
            )
            background = ResourcesCompat.getDrawable(
                resources,
                if (!rebooting && !upgrading) (if (online) 2131230946 else 2131230992) else 2131231032,
                null
            )
        }
        binding.tvIp.text = getString(2131823227) +  manageIp
        binding.tvDuration.text = getString(if ( detail != null && !rebooting && !upgrading && !online) 2131823511 else 2131823555, TimeUtils.formatDuration(durationSeconds))

        binding.tvMac.text = getString(2131823509, mac)

        // Builds "prefix cpu% / memory%" and colours each value from 90 upward. For cpu 45 and
        // memory 60, the first span covers "45% " and the second covers " 60%".
        binding.tvCpuMemory.run {
            text = if ( detail == null ) getString(2131823488) + "--" else {
                val  (cpu, memory) = detail.usage.run { cpu to memory }
                val ss = StringBuffer(getString(2131823488))
                ss.append(cpu)
                ss.append("% / ")
                ss.append(memory)
                ss.append("%")
                val cpuColor = if (cpu >= 90) 2131100567 else 2131099882
                val memColor = if (memory >= 90) 2131100567 else 2131099882
                val mCpuSpan = ForegroundColorSpan(ContextCompat.getColor(mContext,cpuColor))
                val mMemorySpan = ForegroundColorSpan(ContextCompat.getColor(mContext,memColor))
                val sp = SpannableStringBuilder(ss.toString())
                val startIndex =
                    ss.toString().indexOf(cpu.toString())
                val endIndex = startIndex + cpu.toString().length + 2
                sp.setSpan(mCpuSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val startIndexMemory = endIndex + 1
                val endIndexMemory =
                    startIndexMemory + memory.toString().length + 2
                sp.setSpan(mMemorySpan, startIndexMemory, endIndexMemory, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Offline devices, or cpu -1, show "--" even though the spans were already built.
                if (!online || cpu == -1) getString(2131823488) + "--" else sp
            }
        }


        binding.tvSoftVer.text =  getString(2131823560, detail?.soft_ver.getStr())
        binding.tvLocalSn.text =  getString(2131823548, if(detail == null) "--" else localSn)

        binding.labelLanIp.run {
            setValueText(if (detail == null) "--" else manageIp)
            isEnabled = detail != null
        }
        val inUsed = detail?.bandwidth?.input?.used ?: 0
        val inLeft = detail?.bandwidth?.input?.left ?: 0
        binding.run{
            tvInUsed.text = if (detail == null ) "--" else formatSpeed(inUsed.toDouble())
            tvInLeft.text = if (detail == null ) "--" else formatSpeed(inLeft.toDouble())
            // Left bandwidth is highlighted when used reaches 90% of used plus left. Used 900 and
            // left 100 give 900 <= 900, so it is highlighted. Zero for both also meets the check.
            tvInLeft.setTextColor(ContextCompat.getColor(mContext,if ( (inUsed+inLeft)*0.9 <= inUsed   ) 2131100567 else 2131099694))
        }

        val outUsed = detail?.bandwidth?.output?.used ?: 0
        val outLeft = detail?.bandwidth?.output?.left ?: 0

        binding.tvOutUsed.text = if (detail == null ) "--" else formatSpeed(outUsed.toDouble())
        binding.tvOutLeft.text = if (detail == null ) "--" else formatSpeed(outLeft.toDouble())
        binding.tvOutLeft.setTextColor(ContextCompat.getColor(mContext,if ( (outUsed+outLeft)*0.9 <= outUsed   ) 2131100567 else 2131099694))

        // PoE values arrive as strings and are turned into floats by toFloatOrDefault. Missing
        // values start out as empty strings.
        val puUse = (detail?.poe_power?.used ?: "").toFloatOrDefault()
        val puLeft = (detail?.poe_power?.left ?: "").toFloatOrDefault()

        binding.run {
            // Formatting with Locale.US keeps a dot as the decimal separator, giving "12.50W". The
            // highlight on the remaining PoE power also requires the device to be online.
            tvPoeUsed.text = if (online) String.format(Locale.US, "%.2f", puUse) + "W" else "--"
            tvPoeLeft.text = if (online) String.format(Locale.US, "%.2f", puLeft) + "W" else "--"
            tvPoeLeft.setTextColor(ContextCompat.getColor(mContext,if ( (puLeft+puUse)*0.9 <= puUse && online   ) 2131100567 else 2131099694))
            tvUuid.text = getString(
                2131822145, detail?.uuid.getStr()
            )


            // The PoE power and port sections follow the poeSupported value at the moment
            // applyDetail runs.
            poePowerLayout.setViewVisible(poeSupported)
            layoutPort.setViewVisible(poeSupported)
        }

    }

    /**
     * speed is in Kbps and is divided by 1024 per step with HALF_UP rounding. 512 gives
     * "512.00Kbps", 1536 gives "1.50Mbps", and 1572864 gives "1.50Gbps".
     */
    private fun formatSpeed(speed: Double): String {
        val format = DecimalFormat("0.00").apply { roundingMode = RoundingMode.HALF_UP }
        return when {
            speed >= 1048576.0 -> format.format(speed / 1024.0 / 1024.0) + "Gbps"
            speed >= 1024.0 -> format.format(speed / 1024.0) + "Mbps"
            else -> format.format(speed) + "Kbps"
        }
    }

    /**
     * size is in MB and is divided by 1024 per step. 2048 gives "2.00GB", and 1048576 gives
     * "1.00TB".
     */
    private fun formatStorage(size: Double): String {
        val format = DecimalFormat("0.00").apply { roundingMode = RoundingMode.HALF_UP }
        return when {
            size >= 1048576.0 -> format.format(size / 1024.0 / 1024.0) + "TB"
            size >= 1024.0 -> format.format(size / 1024.0) + "GB"
            else -> format.format(size) + "MB"
        }
    }

    /**
     * Sets every tool control from the given state. ipStatic is read from the field rather than
     * passed in, so applyDetail must have run for the current detail.
     */
    private fun updateToolState(
        isOnline: Boolean,
        noPermission: Boolean,
        isManaged: Boolean,
        isLocked: Boolean,
        isRebooting: Boolean,
        isUpgrading: Boolean
    ) {
        // Configuration needs all of these at once: online, permitted, not managed, not locked,
        // idle and no static IP. refreshPortPanel repeats the same rule.
        val configurable = isOnline && !noPermission && !isManaged && !isLocked && !isUpgrading && !isRebooting && !ipStatic
        binding.apply {
            btnEdit.isEnabled = configurable
            tvToolReboot.isEnabled = configurable
            // Delete depends only on permission, so it stays available while the device is offline
            // or busy.
            tvToolDelete.isEnabled = !noPermission
            textFormat.isEnabled = configurable && diskInstalled
            textVideo.isEnabled = isOnline && !isRebooting && !isUpgrading
            textRoadDetail.isEnabled = isOnline && !isRebooting && !isUpgrading
            btnUpgrade.isEnabled = configurable
            btnReboot.isEnabled = configurable
            // Three colours are used: grey when not configurable, one colour for an active
            // schedule with status 1, and another otherwise.
            textRebootRule.apply {
                isEnabled = configurable
                setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (!configurable) 2131099869 else if (schedule?.status == 1) 2131099716 else 2131099842
                    )
                )
            }
            btnToken.isEnabled = configurable
            labelLanIp.apply {
                isEnabled = configurable
                tvLabel.setTextColor(ContextCompat.getColor(mContext, if (configurable) 2131099686 else 2131099869))
                tvValue.setTextColor(ContextCompat.getColor(mContext, if (!configurable) 2131099869 else 2131099842))
            }
        }
    }

    /** One more round of every load. */
    fun refreshData() = viewModel.refresh()

    /**
     * Stores the state in moreExpanded so the tvMore click can flip it.
     */
    private fun setMoreExpanded(expanded: Boolean) {
        moreExpanded = expanded
        binding.apply {
            groupMore.setViewVisible(expanded)
            tvMore.text = getString(if (expanded) 2131823506 else 2131822115)
            tvMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (expanded) 2131624562 else 2131624141, 0)
        }
    }

    /**
     * Wires refresh, port selection and two groups of click targets. Views without their own case
     * go to ViewClickHandler or ActionClickHandler, and a new handler is built for each click.
     */
    @SuppressLint("InflateParams", "NotifyDataSetChanged")
    private fun setupListeners() = binding.apply {
        // The indicator is told to finish within 2000 ms whatever happens. The refreshFinished
        // observer can end it sooner.
        refreshLayout.setOnRefreshListener {
            it.finishRefresh(2000)
            viewModel.refresh()
        }

        // Toggles the clicked position in selectedPorts. remove is given an Int element, so it
        // removes that value rather than an index, and the whole list is redrawn.
        mPortAdapter.setOnItemClickListener { _, _, i ->
            if (selectedPorts.contains(i)) {
                selectedPorts.remove(i)
            } else {
                selectedPorts.add(i)
            }
            refreshPortPanel()
            mPortAdapter.notifyDataSetChanged()
        }

        // These views go through onClick and the group below through onQuickClick.
        arrayOf<View>(
            btnEdit, tvDiagram, btnPortSet, btnPortReboot, textFormat, textVideo,
            textRoadDetail, labelLanIp, btnReboot, textRebootRule, btnToken,
        ).onClick { v ->
            when (v) {
                btnEdit -> showNameEditDialog()
                // Uses the first selected position. refreshPortPanel sorts selectedPorts and
                // enables btnPortSet only when exactly one port is selected.
                btnPortSet -> portList[selectedPorts[0]].let { showPortMarkDialog(it.port_id, it.mark) }
                // Sends the port ids of every selected position as strings, together with this
                // device's serial number.
                btnPortReboot -> showPoeRebootDialog(PoeReboot(selectedPorts.map { portList[it].port_id.toString() }, sn))
                textVideo ->  showCalendarDialog()
                textRebootRule ->  showScheduleDialog()
                btnToken ->  showTokenDialog()
                else -> ViewClickHandler(binding, this@MonitorDetailActivity)(v)
            }
        }

        // Back, refresh, expand and upgrade are handled here, while tool reboot and delete go to
        // ActionClickHandler.
        arrayOf<View>(btnBack, btnRefresh, tvToolReboot, tvToolDelete, tvMore, tvUpgrade, btnUpgrade).onQuickClick { v ->
            when (v) {
                btnBack -> finish()
                btnRefresh -> {
                    refreshAnimator?.start()
                    viewModel.refresh()
                }
                tvMore -> setMoreExpanded(!moreExpanded)
                tvUpgrade, btnUpgrade -> showUpgradeConfirmDialog()
                else -> ActionClickHandler(binding, this@MonitorDetailActivity)(v)
            }
        }
    }

    /**
     * Shows either the selection hint or the panel for the selected ports. The panel lists their
     * ids, and for a single port also its mark, rate, PoE power and PoE reboot state.
     */
    private fun refreshPortPanel() {
        binding.apply {

            // The same rule as in updateToolState, recomputed from the fields.
            val configurable = online && !hasPermission && !managedMode && !firmwareLocked && !rebooting && !upgrading && !ipStatic

            tvPortTip.setViewVisible(selectedPorts.isEmpty())
            rlPortLanSet.setViewVisible(selectedPorts.isNotEmpty())

            // Sorting puts the ids in list order and makes position 0 the lowest one. That port
            // supplies the single-port details.
            if (selectedPorts.isNotEmpty() && portList.isNotEmpty()) {
                selectedPorts.sort()
                val port = portList[selectedPorts[0]]
                val portStr = StringBuffer()
                var isDpa = false //是否dpa
                // If any selected port has label 4, the panel is in DPA mode. That mode hides PoE
                // power, the centre line and the reboot button.
                selectedPorts.forEach { i ->
                    if (portList[i].port_label == 4) isDpa = true
                    portStr.append(portList[i].port_id)
                    portStr.append("、")
                }

                // The trailing separator is removed. Positions [3,0] become [0,3] and read
                // "p0、p3".
                tvSelectedPort.text = getString(
                    2131823533,
                    portStr.substring(0, portStr.length - 1)
                )

                groupMark.visibility = if (selectedPorts.size == 1) View.VISIBLE else View.GONE
                textPortMark.text = port.mark.ifEmpty { port.name }


                tvPortRate.run {
                    // A single port shows its rate and duplex, for example 1000 with duplex 0
                    // gives "1000M/FDX". Several ports show a combined string.
                    text = if (selectedPorts.size == 1) "${port.link_rate}M" + (if (port.link_duplex == 0) "/FDX" else "/HDX") else getString(2131821312) + getString(2131823648)
                    setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (selectedPorts.size > 1) 2131099686 else if (port.link_rate >= 1000) 2131099882 else 2131100613
                        )
                    )
                }

                // poe_power is divided by 1000 for display, so 12500 shows "12.50W". A port with
                // reboot_status 1 shows "0.00W".
                tvPoePower.run {
                    visibility = if (poeSupported && !isDpa) View.VISIBLE else View.GONE
                    text = getString(
                        2131823531, if (selectedPorts.size == 1) {
                            (if (port.reboot_status != 1) String.format(
                                Locale.US,
                                "%.2f",
                                port.poe_power / 1000.0f
                            ) else "0.00") + "W"
                        } else getString(2131823648)
                    )
                }


                // The reboot state comes from the lowest selected port only. 1 plays the animation
                // and 2 shows the success image.
                val rebootStatus = if (selectedPorts.isNotEmpty()) port.reboot_status else 0

                layoutPoeStatus.visibility = if (rebootStatus != 0) View.VISIBLE else View.GONE
                lottieReboot.run {
                    setViewVisible(rebootStatus == 1)
                    if (rebootStatus == 1) playAnimation() else cancelAnimation()
                }
                imageRebootSuccess.visibility = if (rebootStatus == 2) View.VISIBLE else View.GONE

                tvPoeStatus.text = getString(if (rebootStatus == 2) 2131823529 else 2131823530)

                // Renaming is possible only for one port in a configurable state. PoE reboot also
                // needs reboot_status 0 and PoE support.
                btnPortSet.isEnabled = selectedPorts.size == 1 && configurable
                // In DPA mode, the set button stretches to the parent's end because the centre
                // line and the reboot button are hidden. Otherwise it ends at the centre line.
                ConstraintSet().apply {
                    clone(layoutPortSet)
                    if (isDpa) {
                        connect(btnPortSet.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    } else {
                        connect(btnPortSet.id, ConstraintSet.END, lineCenter.id, ConstraintSet.START)
                    }
                    applyTo(layoutPortSet)
                }
                lineCenter.visibility = if (!isDpa) View.VISIBLE else View.GONE
                btnPortReboot.run {
                    visibility = if (!isDpa) View.VISIBLE else View.GONE
                    isEnabled = rebootStatus == 0 && configurable && poeSupported
                }

            }
        }

    }

    //endregion
}
