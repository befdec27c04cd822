/*
 * Shows one access point's status and settings, and runs its maintenance actions through
 * ApDetailPresenter. initActivity takes either a MaintainBean or a bare sn from the extras, shows
 * a skeleton and asks the presenter for data. The presenter answers through the ApDetailView
 * callbacks. Those callbacks write the shared fields routerInfo, online, mode_read, rebooting and
 * upgrading, which bindDeviceInfo, showMaintain and updateButtonsEnabled then read to draw labels
 * and enable buttons. Click handlers either open another screen with extras built from those
 * fields or start a presenter action behind a dialog, and later status callbacks confirm or clear
 * that action. Remote WEB state lives in remoteUrl, remoteWebReady and pollTask, and a non-null
 * pollTask means a switch-on is still waiting for confirmation.
 */
package com.renrorex.ims.activity.router.apdetail

import app.util.FormatUtils
import app.util.LengthInputFilter
import app.util.DeviceIconUtils
import app.util.ViewUtils
import utils.buildDialog
import util.hideView
import utils.setVisible
import utils.showRefreshingDialog
import util.showView
import app.ui.binding.ApDetailBinding
import app.ui.binding.DialogButtonsBinding2
import app.ui.binding.ItemGroupBinding
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.timeFlowInterval
import com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity
import com.renrorex.ims.activity.router.apdetail.ipconfig.IpConfigActivity
import com.renrorex.ims.activity.router.apdetail.ipconfig.IpManageActivity
import com.renrorex.ims.activity.router.apdetail.rfset.RFSetActivity
import com.renrorex.ims.activity.router.apdetail.vlan.ApVlanActivity
import com.renrorex.ims.activity.router.apdetail.wifilist.ApWifiNewActivity
import com.renrorex.ims.activity.router.aproam.APRoamingActivity
import com.renrorex.ims.activity.router.switchdetail.devpsw.DevPswActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.FuncSupportResp
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.mesh.RemoteWebBean
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.OnlineUserBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.RouterInfoBean.DeviceInfo
import com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.APConfig.APPort
import com.renrorex.ims.network.bean.router.RouterInfoBean.RunStatus
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.CommonLoadDialog
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.SkeletonBuilder
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.db.PrefsStore

/**
 * AP 详情页。
 */
class ApDetailActivity : BaseActivity<ApDetailPresenter>(), ApDetailView {

    /**
     * Keeps the extra key strings private and exposes them through getters under several names, so
     * callers read the same strings this screen writes into its bundles.
     */
    companion object {

        val key_ip get() = KEY_IP

        val key_ip_info get() = KEY_IP_INFO

        val key_is_ap get() = KEY_IS_AP

        val key_is_old get() = KEY_IS_OLD

        val key_mac get() = KEY_MAC

        val key_mode get() = KEY_MODE

        val key_name get() = KEY_NAME

        val key_product_key get() = KEY_PRODUCT_KEY

        val key_qvlan get() = KEY_QVLAN

        val key_sn get() = KEY_SN

        /** 设备 SN 参数 key。 */
        private val KEY_SN = "sn"

        /** 设备名称参数 key。 */
        private val KEY_NAME = "name"

        /** 设备网络信息 bundle key。 */
        private val KEY_IP_INFO = "ipInfo"

        /** 设备 MAC 参数 key。 */
        private val KEY_MAC = "mac"

        /** 设备 IP 参数 key。 */
        private val KEY_IP = "ip"

        /** Qvlan 参数 key。 */
        private val KEY_QVLAN = "qvlan"

        /** 设备模式参数 key。 */
        private val KEY_MODE = "mode"

        /** 当前是否为 AP 页面标识。 */
        private val KEY_IS_AP = "isAp"

        /** 旧版本标识参数 key。 */
        private val KEY_IS_OLD = "isOld"

        /** 产品 key 参数。 */
        private val KEY_PRODUCT_KEY = "product_key"

        /** 本地登录标识参数 key。 */
        private val KEY_IS_LOCAL = "isLocal"

        // The same keys under the names the other screens use.
        val snKey get() = KEY_SN
        val SNKEY get() = KEY_SN
        val modeKey get() = KEY_MODE
        val nameKey get() = KEY_NAME
        val isApKey get() = KEY_IS_AP
        val qvlanKey get() = KEY_QVLAN
        /**
         * snListKey, snKey and SNKEY all resolve to KEY_SN, so each of them reads or writes the
         * same "sn" extra.
         */
        val snListKey get() = KEY_SN

        // What the reboot and upgrade tick actions read and set on the screen.
        fun isRebooting(activity: ApDetailActivity) = activity.rebooting
        /**
         * Each accessor reads the live private field on every call. restartDialog and loadDialog
         * are null only until initActivity has created them.
         */
        fun getBinding(activity: ApDetailActivity) = activity.binding
        fun getLoadDialog(activity: ApDetailActivity) = activity.loadDialog
        fun getRestartDialog(activity: ApDetailActivity) = activity.restartDialog
        /**
         * Writes the flag only and redraws nothing. The status label and buttons show the new
         * value the next time bindDeviceInfo or showMaintain runs.
         */
        fun setUpgrading(activity: ApDetailActivity, upgrading: Boolean) {
            activity.upgrading = upgrading
        }
        fun showRebootDialog(activity: ApDetailActivity) = activity.showRebootConfirmDialog()
    }

    /** The extra keys, grouped for the screens this one opens. */
    object KEY_HELPER {
        val snKey get() = key_sn
        val modeKey get() = key_mode
        val nameKey get() = key_name
        val macKey get() = key_mac
        val ipKey get() = key_ip
        val ipInfoKey get() = key_ip_info
        val productKeyKey get() = key_product_key
        /**
         * This property names the companion property explicitly, because inside the object a bare
         * key_is_old would resolve to this property itself and recurse.
         */
        val key_is_old get() = ApDetailActivity.key_is_old
    }

    /**
     * Read once from NetworkHelper in initActivity. When true, updateButtonsEnabled disables
     * almost every action and updateRebootHint shows the local-mode tip.
     */
    private var localAdminEnabled = false
    /**
     * Null until showRouterInfo receives a non-null bean, so every reader goes through safe calls.
     * The VLAN and tuning handlers unwrap qvlan from it.
     */
    private var routerInfo: RouterInfoBean? = null

    // region ViewBinding 与本地状态
    // ApDetail 页面内 UI 绑定实例。
    private lateinit var binding: ApDetailBinding

    // 当前设备是否在线，对应 UI 层“在线/离线”标签与按钮可点状态。
    private var online: Boolean = false

    // 右上角详情展开状态（按钮与详情区联动）。
    private var detailsExpanded = false

    // 当前 RV 选中的端口索引，用于展示端口详情。
    private var selectedPort = -1

    // 远程 WEB 开启后的定时轮询任务。
    private var pollTask: kotlinx.coroutines.Job? = null

    // 当前内部WEB是否准备就绪。
    private var remoteWebReady = false

    // 远程 WEB 轮询次数。
    private var retryCount: Int = 0

    // endregion ViewBinding 与本地状态

    // region 选项与弹窗

    // 本页共享的端口 RV adapter。
    private lateinit var portAdapter: PortListAdapter

    // 端口列表数据来源。
    private var portList: List<APPort> = ArrayList()

    // 升级进度弹框。
    private var restartDialog: CommonLoadDialog? = null

    // 重启进度弹框。
    private var loadDialog: CommonLoadDialog? = null

    // 远程 WEB 面板中的状态视图缓存。
    private lateinit var ewebBinding: ItemGroupBinding

    // 叠加视图旋转渐变动画
    private lateinit var rotateAnimator: ObjectAnimator

    // 刷新按钮旋转动画。
    private var refreshAnimator: ObjectAnimator? = null

    // 手动刷新时的加载弹框。
    private var refreshDialog: com.orhanobut.dialogplus.DialogPlus? = null

    /**
     * Set by showMaintain when manageMode == 2. It turns off enableAll, but the Wi-Fi entry stays
     * clickable in this mode.
     */
    private var mode_read = false
    /**
     * Set to true as soon as the reboot is confirmed, before the request returns. onRebootFailed
     * clears it, and so does showMaintain once the device reports online without isReboot.
     */
    private var rebooting = false
    /**
     * Set only by showMaintain while the upgrade status is in progress. The success, failure and
     * no-status branches there clear it, as do showUpgradeError and the companion setter.
     */
    private var upgrading = false
    /**
     * This flag and the two below are filled by showFuncSupport. The fast-roaming and DFS flags go
     * to the roaming and radio screens as extras.
     */
    private var fastRoamingSupported = false
    private var dfsSupported = false
    private var netmodeBandSupported = false

    private var devName: String? = null
    private var sn: String? = null
    private var devType: String? = null
    private var mac: String? = null
    /**
     * The duration shown next to the status label. bindDeviceInfo picks its value, and
     * showMaintain reuses whatever value it last set.
     */
    private var devTime: Long = 0L

    // 远程 WEB 开启状态、链接与管理密码。
    private var remoteWebEnabled = false
    private var remoteUrl = ""
    /**
     * Decoded in showRemotePassword. Only its emptiness is read, to hide the admin-password entry.
     */
    private var remotePassword = ""

    // 收集自 presenter 回调的运行信息。
    private var productKey = ""

    // endregion 选项与弹窗

    /**
     * 初始化页面控件与初始请求。
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_F6F6F6)
        // The binding must exist before showSkeletonView runs, because the skeleton filters
        // reference its views.
        binding = ApDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showSkeletonView()
        // 初始化常用弹框，保持页面级单例状态。
        restartDialog = CommonLoadDialog(mContext)
        // From here on both dialogs are non-null, and the reboot and upgrade callbacks unwrap them
        // with !!.
        loadDialog = CommonLoadDialog(mContext)
        localAdminEnabled = NetworkHelper.getInstance().isRouterMode
        val extras = intent.extras
        if (extras != null) {
            // With an "info" bean, the MAC, local SN and online flag (status == 1) are filled in
            // before any network reply arrives. Without it, only the sn under "keySn" is read.
            val bean = extras.getSerializable("info") as MaintainListResp.MaintainBean?
            if (bean != null) {
                sn = bean.sn
                devType = bean.devType
                devName = bean.devName
                // Stored upper-cased so that this early label and the one bindDeviceInfo draws
                // later match.
                mac = bean.mac.uppercase(Locale.ROOT)
                binding.tvMac.text = getString(R.string.ap_detail_mac, mac)
                binding.tvSn.text = getString(
                    R.string.ap_detail_local_sn,
                    if (TextUtils.isEmpty(bean.localSn)) "--" else bean.localSn
                )
                online = bean.status == 1
            } else {
                sn = extras.getString("keySn")
            }
            // 初次进入加载详情信息。
            presenter.loadInfo(sn, bean?.mode)
        }
        // One 600 ms turn of the refresh icon. The click handler restarts it only when it is not
        // already running.
        refreshAnimator = ViewUtils.baseAnim(binding.ivRefresh, "rotation", 600, 0f, 360f)
        // The adapter must be assigned before setupClickListeners, which attaches a listener to
        // the lateinit portAdapter. It stays empty until showRouterInfo supplies ports.
        val adapter = PortListAdapter(ArrayList())
        adapter.bindToRecyclerView(binding.rvPort)
        portAdapter = adapter
        setupClickListeners()
        // Runs even when there were no extras, in which case sn is still null.
        presenter.loadStatus(sn, 0)
        presenter.logEvent("ap_detail")
    }

    override fun getContentViewResId(): Int = 2131492908

    /**
     * 创建当前页面的 Presenter 实例。
     */
    override fun createPresenter(): ApDetailPresenter {
        return ApDetailPresenter(this)
    }

    /** 页面进入时展示骨架屏，数据回包后再恢复正常布局。 */
    private fun showSkeletonView() {
        skeletonAttach(binding.rlApTop) { builder -> filterRlTop(builder) }
        skeletonAttach(binding.llWifi) { builder -> filterWifi(builder) }
        skeletonAttach(binding.llUser) { builder -> filterUser(builder) }
        // The skeleton stays up until showRouterInfo or showRouterError calls hideSkeleton.
        showSkeleton()
    }

    /**
     * 每 3 秒刷新一次状态，等待远程 WEB 可用，最多 5 次。
     */
    private fun startRetryPolling() {
        // Each 3 s tick asks for status; onRemoteWeb stops the timer once the link is ready,
        // otherwise after 5 polls the panel is reset and a failure toast is shown. A timer already
        // running is cancelled first, so only one polls.
        pollTask?.let { it.cancel() }
        // retryCount is not reset when this restarts, so the five-poll limit spans restarts. For
        // example, if showRemoteWeb restarts the timer after the third poll, only two more polls
        // happen before the reset branch runs.
        pollTask = timeFlowInterval(kotlinx.coroutines.MainScope(), 3000L) {
            if (retryCount < 5) {
                presenter.loadStatus(sn, 0)
                retryCount++
            } else {
                // The panel is redrawn before the counters are cleared, so it shows the not-ready
                // state (a failure image and the disconnected text).
                updateEwebView()
                retryCount = 0
                pollTask?.let { it.cancel() }
                pollTask = null
                ToastUtils.showToast(R.string.ap_tip_fail_open_remote)
            }
        }
    }

    // 头像与设备信息（模式、IP、MAC、运行时长等）。
    private fun bindDeviceInfo(
        deviceInfo: DeviceInfo, runStatus: RunStatus
    ) {
        // Online, upgrading or rebooting devices show run_status.run_time. Otherwise the duration
        // comes from dev_info.dev_time, shown with the offline text.
        devTime = if (online || upgrading || rebooting) {
            runStatus.run_time.toLong()
        } else {
            deviceInfo.dev_time
        }
        devName = deviceInfo.name
        mac = deviceInfo.mac.uppercase(Locale.ROOT)
        binding.tvApName.text = devName
        // The image is loaded by mode. The icon chosen from mode and dev_type serves as both the
        // placeholder and the fallback on error.
        Glide.with(mContext)
            .load(mApp.getDeviceImage(deviceInfo.mode))
            .placeholder(DeviceIconUtils.getIconRes(deviceInfo.mode, deviceInfo.dev_type))
            .error(DeviceIconUtils.getIconRes(deviceInfo.mode, deviceInfo.dev_type))
            .into(binding.ivDevice)
        binding.tvMode.text = deviceInfo.mode
        // rebooting is checked before upgrading, so a device in both states shows the rebooting
        // label. showMaintain repeats this same three-way choice.
        when {
            rebooting -> {
                binding.tvOnline.setText(R.string.device_rebooting)
                binding.tvOnline.background = resources.getDrawable(R.drawable.maintenance_blue_btn_bg)
                binding.tvOnlineTime.text =
                    getString(R.string.device_status_text, FormatUtils.formatDuration(devTime))
            }

            upgrading -> {
                binding.tvOnline.setText(R.string.device_upgrading)
                binding.tvOnline.background = resources.getDrawable(R.drawable.maintenance_blue_btn_bg)
                binding.tvOnlineTime.text =
                    getString(R.string.device_status_text, FormatUtils.formatDuration(devTime))
            }

            else -> {
                binding.tvOnline.setText(if (online) R.string.device_online else R.string.device_offline)
                binding.tvOnline.background =
                    resources.getDrawable(if (online) R.drawable.maintainance_green_btn else R.drawable.maintainance_gray_btn)
                binding.tvOnlineTime.text = getString(
                    if (online) R.string.device_status_text else R.string.device_offline_status_text,
                    FormatUtils.formatDuration(devTime)
                )
            }
        }
        // An empty management IP is shown as "--" after the label prefix.
        val managerIp = if (TextUtils.isEmpty(deviceInfo.manage_ip)) "--" else deviceInfo.manage_ip
        binding.tvIp.text = getString(R.string.ap_detail_ip) + managerIp
        val rawMac = if (TextUtils.isEmpty(mac)) "--" else mac!!.uppercase(Locale.ROOT)
        binding.tvMac.text = getString(R.string.ap_detail_mac, rawMac)
        // This visibility is provisional. updateButtonsEnabled runs right after in showRouterInfo
        // and also hides the badge whenever enableAll is false.
        binding.tvUpgradeNew.visibility = if (online && deviceInfo.is_new_ver == 1) View.VISIBLE else View.GONE
        // Any light_status other than 0 counts as on, for both the selected state and the text.
        binding.tvLight.isSelected = deviceInfo.light_status != 0
        binding.tvLight.text = getString(
            if (deviceInfo.light_status == 0) R.string.led_switch_off else R.string.led_switch_on
        )
        val cpu = runStatus.cpu_info
        val mem = runStatus.mem_info
        // Builds "cpu% / mem%", and the spans below color each part by its own value: below 90
        // uses the normal color, 90 or more uses the highlight color.
        val formatStr = StringBuffer().apply {
            append(cpu)
            append("% / ")
            append(mem)
            append("%")
        }
        // CPU/内存占用达到 90% 时标红
        val cpuFlg = ForegroundColorSpan(
            resources.getColor(if (cpu < 90) R.color.black_64 else R.color.color_FF5722))
        val memFlg = ForegroundColorSpan(
            resources.getColor(
            if (mem < 90) R.color.black_64 else R.color.color_FF5722))
        val result = SpannableStringBuilder(formatStr.toString())
        // Example with cpu=45 and mem=92 on "45% / 92%". cpuIndex=0, so the CPU span covers 0..4
        // ("45% "). memIndex=0+2+3=5 and end=5+2+2=9, so the memory span covers " 92%".
        val cpuIndex = formatStr.toString().indexOf(cpu.toString())
        val memIndex = cpuIndex + cpu.toString().length + 3
        val end = memIndex + mem.toString().length + 2
        result.setSpan(cpuFlg, cpuIndex, cpuIndex + cpu.toString().length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        result.setSpan(memFlg, memIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // An offline device, or a cpu value of -1, shows "- -" instead of the colored text.
        binding.tvCpuMem.text = if (online && cpu != -1) result else "- -"
        binding.tvVersion.text = getString(
            R.string.device_info_version_text,
            if (TextUtils.isEmpty(deviceInfo.soft_ver)) "--" else deviceInfo.soft_ver
        )
        // Only a non-empty local_sn replaces the label, so the value prefilled from the extras
        // stays when the reply has none.
        if (!TextUtils.isEmpty(deviceInfo.local_sn)) {
            binding.tvSn.text = getString(
                R.string.ap_detail_local_sn,
                if (TextUtils.isEmpty(deviceInfo.local_sn)) "--" else deviceInfo.local_sn
            )
        }
        // Wired users are the total minus the wireless counts. For example, total 10 with 3 on
        // 2.4G and 4+1 on the two 5G radios gives 10-3-4-1 = 2 wired.
        binding.tvUser24.text = runStatus.user_num_2.toString()
        binding.tvUser5.text = (runStatus.user_num_5_1 + runStatus.user_num_5_2).toString()
        binding.tvUserWire.text =
            (runStatus.user_num - runStatus.user_num_2 - runStatus.user_num_5_1 - runStatus.user_num_5_2).toString()
        // A ver_type below 4 hides the VLAN row, IP setting and LED toggle. The Wi-Fi click also
        // passes the same threshold as the "old" flag.
        binding.llVlan.visibility = if (deviceInfo.ver_type < 4) View.GONE else View.VISIBLE
        // This reads routerInfo rather than the parameters, so showRouterInfo has to store the
        // bean before calling here.
        if (deviceInfo.ver_type >= 4 && routerInfo?.manage_config?.ap_config != null) {
            val vlanStr = if (routerInfo?.manage_config?.ap_config?.vlan?.status == 1) {
                R.string.device_function_vlan_text_1
            } else {
                R.string.device_function_vlan_text_0
            }
            binding.tvVlanStatus.text = getString(vlanStr)
        }
        binding.tvIpSet.visibility = if (deviceInfo.ver_type < 4) View.GONE else View.VISIBLE
        binding.tvLight.visibility = if (deviceInfo.ver_type < 4) View.GONE else View.VISIBLE
        // A TextView only scrolls its marquee while it is selected, so both SSID rows are selected
        // here.
        binding.tvMarquee24.setSelected(true)
        binding.tvMarquee5.setSelected(true)
        // The tuning entry shows only when wireless_tuning_supports is exactly 1, and stays hidden
        // while routerInfo or its support list is null.
        val supportConfig = routerInfo?.manage_config?.support_list?.wireless_tuning_supports == 1
        binding.tvTuning.visibility = if (supportConfig) View.VISIBLE else View.GONE
        binding.tvPwd.visibility = if (deviceInfo.protocol_type == 1) View.VISIBLE else View.GONE
        // The password entry needs protocol_type 1. The transfer entry also needs that, and is
        // hidden whenever mesh is ready.
        binding.tvTransfer.visibility = if (NetworkHelper.getInstance().isMeshReady || deviceInfo.protocol_type != 1) View.GONE else View.VISIBLE
    }

    private fun filterRlTop(builder: SkeletonBuilder) {
        builder.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, binding.rlApTop, binding.table1, binding.tbRaw)
            .addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, binding.llMore)
    }

    private fun filterWifi(builder: SkeletonBuilder) {
        builder.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, binding.llWifi)
            .addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, binding.llWifiSet)
    }

    private fun filterUser(builder: SkeletonBuilder) {
        builder.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, binding.llUser, binding.llWire, binding.ll24g, binding.ll5g)
            .addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, binding.llUserTitle)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun setupClickListeners() {
        // Tapping the selected port clears the selection. For example, with port 2 selected,
        // tapping 2 gives -1 and shows the tip, while tapping 3 selects 3.
        portAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            selectedPort = if (position == selectedPort) -1 else position  // 更新选中位置
            setVisible(binding.tvPortTip, selectedPort == -1)
            setVisible(binding.layoutPortInfo, selectedPort != -1)
            if (-1 != selectedPort) {
                // portList is the same list handed to setNewData, so the adapter position indexes
                // it directly.
                val selectedItem = portList[selectedPort]
                var name = selectedItem.name
                // PoE ports get a "/PoE" suffix, matching how PortListAdapter labels them.
                if (selectedItem.is_poe == 1) name = "$name/PoE"
                binding.tvPortName.text = getString(R.string.ap_port_detail_name, name)
                binding.tvPortStatus.text = "${getString(R.string.ap_port_detail_link_status)}: ${
                    getString(
                        if (selectedItem.link_status == 0)
                            R.string.link_detail_status_down
                        else
                            R.string.link_detail_status_up
                    )
                }"
                // The rate line is hidden when the link is down. When shown it reads like "1000M"
                // followed by the half or full duplex text.
                setVisible(binding.tvPortRate, selectedItem.link_status != 0)
                binding.tvPortRate.text = "${getString(R.string.ap_port_detail_link_rate)}: ${
                    "${selectedItem.link_rate}M${
                        getString(
                            if (selectedItem.link_duplex == 0)
                                R.string.link_half
                            else
                                R.string.link_full
                        )
                    }"
                }"
            }
            // Rebinds every row, so the old highlight clears and the new row turns bold in
            // convert.
            portAdapter.notifyDataSetChanged()
        }
        binding.tvCpuTip.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                buildDialog(mContext) { dialog ->
                    val tipView = TextView(this@ApDetailActivity)
                    tipView.setOnClickListener { dialog.dismiss() }
                    tipView
                }.show()
            }
        })
        // Each tap flips detailsExpanded, and the panel, arrow and label follow the new value.
        binding.llMore.setOnClickListener { v ->
            detailsExpanded = !detailsExpanded
            // 切换详情面板显示
            binding.rlDetail.visibility = if (detailsExpanded) View.VISIBLE else View.GONE
            binding.ivMoreArrow.setImageResource(if (detailsExpanded) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)
            binding.tvMore.setText(if (detailsExpanded) R.string.ap_details_fold else R.string.ap_details_developtor)
        }
        this.binding.refreshLayout.setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh(2000)
            presenter.refreshStatus()
            presenter.loadStatus(sn, 0)
        }
        this.binding.ivBack.setOnClickListener { v: View? -> onBackPressed() }
        this.binding.ivEditName.setOnClickListener { v: View? -> this.showRenameDialog(devName.toString()) }
        this.binding.ivRefresh.setOnClickListener { v: View? ->
            if (!refreshAnimator!!.isStarted) {
                refreshAnimator?.start()
            }
            refreshDialog = showRefreshingDialog(this, 2000L)
            presenter.refreshStatus()
            presenter.loadStatus(sn, 0)
            presenter.loadExtraInfo(sn!!)
        }
        this.binding.tvToolReboot.setOnClickListener { v: View? -> this.showRebootConfirmDialog() }
        // A message dialog is shown, then checkUpgrade is called. showUpgradeDes hides the message
        // and shows the version dialog. Its confirm opens showUpgradeDialog, whose confirm sends
        // the upgrade.
        this.binding.tvToolUpgrade.setOnClickListener { v: View? ->
            this.showCustomConfigMsgDialog(2131823561)
            this.presenter.checkUpgrade()
        }
        this.binding.tvToolDelete.setOnClickListener { v: View? -> this.showRemoveDialog() }
        this.binding.tvUpgradeNew.setOnClickListener { v: View? ->
            this.showCustomConfigMsgDialog(2131823561)
            this.presenter.checkUpgrade()
        }
        this.binding.llUser.setOnClickListener { v: View? ->
            val body = OnlineUserBody("wlan", sn, null)
            val bundle = Bundle()
            bundle.putSerializable("data", body)
            bundle.putSerializable("showTypes", true)
            bundle.putBoolean("detail", true)
            this.toNextActivity(OnlineUserListActivity::class.java, bundle)
        }
        this.binding.llWifi.setOnClickListener { v: View? ->
            presenter.logEvent("ap_wifi")
            // A missing routerInfo counts as ver_type 0, so the Wi-Fi screen is told it is old (0
            // < 4).
            val old = (routerInfo?.dev_info?.ver_type ?: 0) < 4
            val bundle = Bundle()
            bundle.putString(KEY_SN, this.sn)
            bundle.putString(KEY_MODE, routerInfo?.dev_info?.mode)
            bundle.putString(KEY_NAME, this.devName)
            // Both modeRead and modeLocal carry mode_read.
            bundle.putBoolean("modeRead", this.mode_read)
            bundle.putBoolean("modeLocal", this.mode_read)
            bundle.putBoolean(KEY_IS_OLD, old)
            this.toNextActivity(ApWifiNewActivity::class.java, bundle)
        }
        this.binding.llVlan.setOnClickListener { v: View? ->
            val vlanBundle = Bundle()
            vlanBundle.putString(KEY_SN, this.sn)
            // Sends the sn and the ap_config qvlan to the VLAN screen.
            vlanBundle.putInt(KEY_QVLAN, routerInfo?.manage_config?.ap_config?.qvlan!!)
            this.toNextActivity(ApVlanActivity::class.java, vlanBundle)
        }
        this.binding.tvIpSet.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                presenter.logEvent("ap_lan")
                val s = Bundle()
                // Sends the "sn", "mac", "ip" and "ipInfo" keys, with the IP and its info taken
                // from the last router info.
                s.putString(key_sn, sn)
                s.putString(key_mac, mac)
                s.putString(key_ip, routerInfo?.dev_info?.manage_ip)
                s.putSerializable(
                    key_ip_info,
                    routerInfo?.dev_info?.ip_info
                )
                this@ApDetailActivity.toNextActivity(IpConfigActivity::class.java, s)
            }
        })
        this.binding.rlRf.setOnClickListener { tv: View? ->
            // Radio
            presenter.logEvent("ap_radio")
            val radioBundle = Bundle()
            radioBundle.putString(KEY_SN, sn)
            // dfsSupported comes from showFuncSupport and stays false until that reply arrives.
            radioBundle.putBoolean("support_dfs", dfsSupported)
            this.toNextActivity(RFSetActivity::class.java, radioBundle)
        }
        this.binding.tvLight.setOnClickListener { view: View? ->
            presenter.logEvent("ap_led")
            showSavingConfigDialog()
            // Sends the opposite of the stored LED state. A light_status of 0, or a missing router
            // info, sends 1, and any other value sends 0. showLightState or showLightError then
            // closes the saving dialog.
            presenter.toggleLed(if ((routerInfo?.dev_info?.light_status ?: 0) == 0) 1 else 0)
        }
        this.binding.tvTuning.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // Without a loaded qvlan the tap does nothing, which keeps the unwrap below from
                // running on null.
                if (routerInfo?.manage_config?.ap_config?.qvlan == null) {
                    return
                }
                presenter.logEvent("ap_wireless_tuning")
                val radio = Bundle()
                radio.putString("sn", sn)
                radio.putInt(key_qvlan, routerInfo?.manage_config?.ap_config?.qvlan!!)
                this@ApDetailActivity.toNextActivity(APWirelessTuningActivity::class.java, radio)
            }
        })
        this.binding.tvRoamTest.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                presenter.logEvent("ap_roaming")
                val bundle = Bundle()
                bundle.putString(key_sn, sn)
                // productKey is "" when the router info had none.
                bundle.putString(key_product_key, productKey)
                bundle.putBoolean("fast_support", fastRoamingSupported)
                toNextActivity(APRoamingActivity::class.java, bundle)
            }
        })
        this.binding.tvIpManage.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val bundle = Bundle()
                bundle.putString("sn", sn)
                bundle.putString(key_ip, routerInfo?.dev_info?.manage_ip)
                this@ApDetailActivity.toNextActivity(IpManageActivity::class.java, bundle)
            }
        })
        this.binding.tvEweb.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // While the device is bound, the remote WEB panel is not opened and a warning is
                // shown instead.
                if (NetworkHelper.getInstance().isDeviceBound) {
                    ToastUtils.showWarning(R.string.ap_tip_remote_fail)
                    return
                }
                showWebPasswordDialog()
            }
        })
        this.binding.tvPwd.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                presenter.logEvent("ap_admin_pwd")
                val passwordBundle = Bundle()
                passwordBundle.putString("sn", sn)
                passwordBundle.putString(
                    "key_mode",
                    routerInfo?.dev_info?.mode
                )
                passwordBundle.putString("key_mac", mac)
                passwordBundle.putString(
                    "key_ip",
                    routerInfo?.dev_info?.manage_ip
                )
                passwordBundle.putString("key_name", devName)
                passwordBundle.putString("key_dev_type", devType)
                toNextActivity(DevPswActivity::class.java, passwordBundle)
            }
        })
        this.binding.tvTransfer.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                if (NetworkHelper.getInstance().isDeviceBound) {
                    // A bound device is blocked only when noSupportAPIs maps the transfer path to
                    // exactly 0.0. A missing key or any other value lets the transfer screen open.
                    val noSupportApis = NetworkHelper.getInstance().noSupportAPIs
                    if (noSupportApis.containsKey("/SystemTool/TransferDevice")
                        && NetworkHelper.getInstance().noSupportAPIs["/SystemTool/TransferDevice"] == 0.0
                    ) {
                        ToastUtils.showWarning(R.string.transfer_offline_tips)
                        return
                    }
                }
                presenter.logEvent("ap_dev_transfer")
                val bundle = Bundle()
                bundle.putBoolean("key_transfer", true)
                bundle.putBoolean("has_ap", true)
                bundle.putBoolean("has_gate", false)
                bundle.putBoolean("enter_project", true)
                bundle.putString("sn", sn)
                bundle.putInt("project_type", 0)
                this@ApDetailActivity.toNextActivity(AddDevToProjectActivity::class.java, bundle)
            }
        })

    }

    private fun updateEwebView() {
        // Returns early until showWebPasswordDialog has built the panel at least once, so
        // callbacks that arrive before that have nothing to redraw.
        if (!::ewebBinding.isInitialized) return
        // 停止初始旋转渐变动画
        if (::rotateAnimator.isInitialized) rotateAnimator.cancel()
        // 开关图标状态以及文字性提示信息
        ewebBinding.ivSwitch.isEnabled = true
        // The switch icon follows remoteWebReady, and re-enabling it undoes the disable set when
        // the switch was tapped.
        ewebBinding.ivSwitch.setImageResource(if (remoteWebReady) R.drawable.copy_icon else R.drawable.copy_icon_gray)
        setVisible(ewebBinding.groupUrl, remoteWebReady)
        ewebBinding.tvUrl.text = remoteUrl
        val imageEweb = ewebBinding.imageEweb
        imageEweb.setRotation(0f)
        // Any running spin is cancelled and its rotation reset. The image shows the failure
        // picture whenever the link is not ready and is hidden when it is.
        setVisible(imageEweb, !remoteWebReady)
        imageEweb.setImageResource(R.drawable.gif_fail)
        ewebBinding.tvStatus.text =
            getString(if (remoteWebReady) R.string.interenal_connected else R.string.interenal_disconnected)
    }

    private fun showWebPasswordDialog() {
        // An enabled remote WEB gets the interactive panel with the switch. Otherwise a bottom
        // sheet only shows remoteUrl to copy or open.
        if (remoteWebEnabled) {
            buildDialog(mContext) { dialog ->
                val body = ItemGroupBinding.inflate(layoutInflater)
                setVisible(body.groupUrl, remoteWebReady)
                setVisible(body.imageEweb, !remoteWebReady)
                // A non-null pollTask means a switch-on is still pending, so reopening the panel
                // shows the spinner again instead of a stale state.
                if (pollTask != null) {
                    body.imageEweb.setImageResource(2131624151)
                    body.tvStatus.setText(2131821669)
                    val animator = ViewUtils.baseAnim(body.imageEweb, "rotation", 1200, 0f, 360f)
                    // 设置重复次数为无限
                    animator.repeatCount = ValueAnimator.INFINITE
                    // 设置插值器为线性插值器
                    animator.interpolator = LinearInterpolator()
                    animator.start()
                    rotateAnimator = animator
                }
                body.tvUrl.text = remoteUrl
                body.tvStatus.setText(if (remoteWebReady) R.string.interenal_connected else R.string.interenal_disconnected)
                body.ivClose.setOnClickListener { v: View? -> dialog.dismiss() }
                val switchView = body.ivSwitch
                switchView.setImageResource(if (remoteWebReady) R.drawable.copy_icon else R.drawable.copy_icon_gray)
                // Sends 2 when the link is ready (turn off) and 1 otherwise (turn on). The reply
                // arrives in onRemoteWebSwitched or onRemoteWebSwitchFailed.
                switchView.setOnClickListener { icon: View? ->
                    presenter.setRemoteWeb(
                        sn!!,
                        0,
                        NetworkHelper.getInstance().projectId,
                        "",
                        if (remoteWebReady) 2 else 1
                    )
                    // The icon flips before the reply arrives, and the switch stays disabled until
                    // updateEwebView or onRemoteWebSwitchFailed enables it again.
                    switchView.setImageResource(if (remoteWebReady) R.drawable.copy_icon_gray else R.drawable.copy_icon)
                    switchView.isEnabled = false
                    // Only turning off shows the saving dialog. onRemoteWebSwitched with flag 2
                    // hides it.
                    if (remoteWebReady) {
                        showSavingDialog()
                    }
                }
                body.tvCopy.setOnClickListener { tv: View? ->
                    presenter.logEvent("ap_copy_remote_link")
                    val cpr =
                        mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cpr.text = remoteUrl
                    ToastUtils.showSuccess(R.string.interenal_copy_success)
                }
                body.tvUrl.setOnClickListener {
                    if (remoteUrl.isBlank()) return@setOnClickListener
                    presenter.logEvent("ap_click_remote_link")
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    if (!remoteUrl.startsWith("http")) {
                        remoteUrl = "http://$remoteUrl"
                    }
                    val webUrl = Uri.parse(remoteUrl)
                    intent.data = webUrl
                    this@ApDetailActivity.startActivity(intent)
                }
                val dismissListener = DialogInterface.OnDismissListener { _ ->
                    if (::rotateAnimator.isInitialized) rotateAnimator.cancel()
                }
                // Each opening replaces the cached panel, so later callbacks always update the
                // panel built most recently.
                ewebBinding = body
                ewebBinding.root
            }.show()
            return
        }
        // The click handler below tells three view ids apart: one closes the sheet, one copies the
        // link and one opens it.
        val view = LayoutInflater.from(mContext).inflate(2131493238, null)
        val message = view.findViewById<TextView>(2131300336)
        message.text = remoteUrl
        com.orhanobut.dialogplus.DialogPlus.newDialog(mContext).setContentHolder(com.orhanobut.dialogplus.ViewHolder(view)).setCancelable(true)
            .setGravity(Gravity.BOTTOM).setOnClickListener { dialog, v ->
                when (v.id) {
                    2131297623 -> dialog.dismiss()

                    2131299589 -> {
                        presenter.logEvent("ap_copy_remote_link")
                        val cpr = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cpr.text = remoteUrl
                        ToastUtils.showSuccess(R.string.interenal_copy_success)
                        dialog.dismiss()
                    }

                    // Unlike the panel, this path opens remoteUrl as it is, without adding a
                    // scheme.
                    2131300336 -> {
                        if (remoteUrl.isBlank()) return@setOnClickListener
                        presenter.logEvent("ap_click_remote_link")
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        val url = Uri.parse(remoteUrl)
                        intent.data = url
                        startActivity(intent)
                        dialog.dismiss()
                    }
                }
            }.setMargin(ViewUtils.dpToPx(mContext, 0f), 0, ViewUtils.dpToPx(mContext, 0f), 0)
            .setContentBackgroundResource(2131231019).create().show()
    }

    private fun showRemoveDialog() {
        val b = com.orhanobut.dialogplus.DialogPlus
            .newDialog(this)
        val dialogBinding = DialogButtonsBinding2.inflate(
            layoutInflater,
            null,
            false
        )
        dialogBinding.textView.text = getString(2131822931)
        dialogBinding.textView2.text = getString(2131821365)
        dialogBinding.negativeButton.text = getString(2131821276)
        dialogBinding.confirmButton.text = getString(2131821364)
        b.setContentHolder(com.orhanobut.dialogplus.ViewHolder(dialogBinding.root))
            .setCancelable(false).setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.dialog_remote)
            .setOnClickListener { a, v ->
                when (v.id) {
                    R.id.negative_button -> {
                        a.dismiss()
                        return@setOnClickListener
                    }

                    R.id.positive_button -> {
                        a.dismiss()
                        // The request carries the current project id and a single entry with this
                        // device's dev_type and sn and no mesh id. showRemoveSuccess closes the
                        // screen.
                        val sub = NodeRemoveBody()
                        sub.setId(PrefsStore.getCurManageProjectId())
                        val snList = NodeRemoveBody.SnListBean()
                        snList.setDev_type(devType)
                        snList.setSn(sn)
                        snList.setMesh_id(null)
                        sub.setSnBean(snList)
                        showCustomConfigMsgDialog(R.string.add_removing_tips)
                        presenter.removeNode(sub)
                        return@setOnClickListener
                    }
                }
            }.create().show()
    }

    private fun showRebootConfirmDialog() {
        val b = com.orhanobut.dialogplus.DialogPlus
            .newDialog(this)
        val dialogBinding = DialogButtonsBinding2.inflate(
            layoutInflater,
            null,
            false
        )
        dialogBinding.textView.text = getString(2131821446)
        dialogBinding.textView2.text = getString(2131823545)
        dialogBinding.negativeButton.text = getString(2131823542)
        dialogBinding.confirmButton.text = getString(2131821452)
        b.setContentHolder(com.orhanobut.dialogplus.ViewHolder(dialogBinding.root))
            .setCancelable(false).setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.dialog_remote)
            .setOnClickListener { a, v ->
                when (v.id) {
                    R.id.negative_button -> {
                        a.dismiss()
                        return@setOnClickListener
                    }

                    R.id.positive_button -> {
                        presenter.logEvent("ap_restart")
                        a.dismiss()
                        // rebooting is set before the request, so the next showMaintain or
                        // showRouterInfo draws the rebooting label. The saving dialog appears 600
                        // ms after the confirm dialog closes.
                        rebooting = true
                        presenter.reboot(sn, null)
                        io.reactivex.Observable.timer(600L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe {
                                showSavingDialog()
                            }
                        return@setOnClickListener
                    }
                }
            }.create().show()
    }

    private fun showUpgradeDialog() {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null)
        val title = view.findViewById<TextView>(R.id.dialog_line_one)
        val message = view.findViewById<TextView>(R.id.dialog_line_two)
        val confirm = view.findViewById<Button>(R.id.dialog_btn_confirm)
        val cancel = view.findViewById<Button>(R.id.dialog_btn_cancel)
        title.setText(R.string.ap_upgrade_prompt_title)
        message.setText(R.string.ap_upgrade_prompt_desc2)
        confirm.setText(R.string.ap_upgrade_btn_confirm)
        cancel.setText(R.string.ap_upgrade_btn_cancel)
        com.orhanobut.dialogplus.DialogPlus
            .newDialog(mContext)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.dialog_remote)
            .setOnClickListener { a, v ->
                when (v.id) {
                    R.id.dialog_btn_cancel -> {
                        a.dismiss()
                        return@setOnClickListener
                    }

                    R.id.dialog_btn_confirm -> {
                        presenter.logEvent("ap_upgrade")
                        a.dismiss()
                        val con0 = RouterUpgradeBody.SnInfoBean()
                        con0.setSn(this.sn)
                        con0.setMesh_id(null)
                        val data = ArrayList<RouterUpgradeBody.SnInfoBean>()
                        data.add(con0)
                        // Sends a list with this sn only. upgrading is not set here; it becomes
                        // true when showMaintain reports the upgrade in progress.
                        this.presenter.upgrade(data)
                        io.reactivex.Observable.timer(600L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe {
                                showSavingDialog()
                            }
                        return@setOnClickListener
                    }
                }
            }
            .create()
            .show()
    }

    // 根据在线状态、本地登录、只读模式以及重启/升级状态切换按钮可点态。
    private fun updateButtonsEnabled(
        isOnline: Boolean,
        localAdmin: Boolean,
        modeRead: Boolean,
        rebooting: Boolean,
        upgrading: Boolean
    ) {
        // Example: online, not local, read-only, and neither rebooting nor upgrading gives
        // enableAll false. Most actions are disabled, but llWifi stays enabled through its
        // modeRead term.
        val enableAll = isOnline && !localAdmin && !modeRead && !upgrading && !rebooting

        binding.ivEditName.isEnabled = enableAll
        binding.ivEditName.setImageResource(if (enableAll) R.drawable.icon_device_name_enable else R.drawable.icon_device_name_unenable)
        binding.rlRf.isEnabled = enableAll
        binding.tvRfTitle.isEnabled = enableAll
        binding.ivRf.alpha = if (enableAll) 1.0f else 0.5f
        binding.tvRf.alpha = if (enableAll) 1.0f else 0.5f

        // The Wi-Fi entry ignores read-only mode in the first term and is forced on by it in the
        // second, so read-only users can still open it.
        binding.llWifi.isEnabled = (isOnline && !localAdmin && !upgrading && !rebooting) || modeRead
        binding.tvWifiNum.isEnabled = enableAll
        // The user list needs only the device to be online, and delete needs only non-local mode.
        binding.llUser.isEnabled = isOnline

        binding.ivArrow.isEnabled = enableAll
        binding.tvUpgradeNew.visibility =
            if (enableAll && routerInfo != null && routerInfo!!.dev_info.is_new_ver == 1) View.VISIBLE else View.GONE
        binding.tvToolUpgrade.isEnabled = enableAll
        binding.tvToolReboot.isEnabled = enableAll
        binding.tvToolDelete.isEnabled = !localAdmin
        binding.tvLight.isEnabled = enableAll
        binding.tvLight.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (enableAll) R.color.colorPrimary else R.color.black_23
            )
        )
        binding.tvIpSet.isEnabled = enableAll
        binding.llVlan.isEnabled = enableAll
        binding.tvVlan.isEnabled = enableAll
        binding.tvVlanStatus.isEnabled = enableAll
        binding.tvRoamTest.isEnabled = enableAll
        // The remote WEB entry does not check online, unlike enableAll.
        binding.tvEweb.isEnabled = !localAdmin && !modeRead && !upgrading && !rebooting
        binding.tvPwd.isEnabled = enableAll
        binding.tvTuning.isEnabled = enableAll
        binding.tvIpManage.isEnabled = enableAll
        binding.tvTransfer.isEnabled = enableAll
        // The hint reads the fields, not these parameters. Both callers pass the same fields, so
        // they agree.
        updateRebootHint()
    }

    private fun updateRebootHint() {
        // && binds tighter than ||, so the tip hides when (online, not read-only and not local) or
        // when rebooting or upgrading. Example: offline and not rebooting shows it.
        binding.tvTip.visibility = if (online && !mode_read && !localAdminEnabled || rebooting || upgrading) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The text is chosen in order offline, local, read-only. A visible tip with none of these
        // true keeps its previous text.
        if (!online) {
            binding.tvTip.setText(R.string.restart_device_promit)
        } else if (localAdminEnabled) {
            binding.tvTip.setText(R.string.local_upgrade_not_support)
        } else if (mode_read) {
            binding.tvTip.setText(R.string.no_promit)
        }
    }

    private fun showRenameDialog(name: String) {
        val dialog = InputDialog(this)
        dialog.setTitleRes(R.string.input_device_rename)
        // Names are limited to 60 by LengthInputFilter and pass through the emoji and
        // special-character filters.
        dialog.setInputTextAndFilters(
            getString(R.string.input_device_name), name,
            arrayOf<InputFilter>(LengthInputFilter(60), ViewUtils.emojiFilter(), ViewUtils.specialCharFilter())
        )
        dialog.setYesClickListener { newName: String? ->
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showToast(getString(R.string.tip_device_name_none))
                dialog.setErrorState()
                return@setYesClickListener
            }
            showSavingConfigDialog()
            presenter.renameDevice(newName, sn)
            ViewUtils.hideKeyboard(this)
            dialog.dismiss()
        }
        dialog.setOnCancelListener {
            ViewUtils.hideKeyboard(this)
            dialog.dismiss()
        }
        dialog.show()
    }

    inner class PortListAdapter(data: List<APPort>) :
        BaseQuickAdapter<APPort, BaseViewHolder>(R.layout.item_link_detail, data) {

        /**
         * link_status 1 gets the blue icon. Any other status picks the icon by rate: below 1000
         * gets the grey one, 1000 or more the orange one.
         */
        private fun iconFor(item: APPort): Int {
            if (item.link_status == 1) {
                return R.drawable.icon_ap_led_Blue
            }
            return if (item.link_rate < 1000) R.drawable.icon_ap_led_ash else R.drawable.icon_ap_led_Orange
        }

        override fun convert(helper: BaseViewHolder, item: APPort) {
            // Compares the row's position with the activity's selectedPort, so the highlight shows
            // only after notifyDataSetChanged rebinds the rows.
            val selected = helper.layoutPosition == selectedPort
            helper.setText(R.id.tvPort, if (item.is_poe == 1) "${item.name}/PoE" else item.name)
                .setImageResource(R.id.iv_link_type, iconFor(item))
                .setTextColor(
                    R.id.tvPort,
                    this@ApDetailActivity.resources.getColor(if (selected) R.color.color_2E8DDD else R.color.colorPrimary)
                )
                .setTypeface(
                    R.id.tvPort,
                    if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                )
                .setGone(R.id.tvNeed, false)
                .setGone(R.id.v_link_gone, false)
            val lineView = helper.getView<View>(R.id.vLine)
            lineView.isSelected = selected
        }
    }

    override fun showRemoteWeb(remoteWeb: RemoteWebBean) {
        // 同步远程 web 状态，控制入口图标与弹框展示。
        remoteUrl = remoteWeb.url
        remoteWebEnabled = remoteWeb.status > 0
        remoteWebReady = remoteUrl.isNotEmpty() && remoteWeb.status == 1
        // When disabled, the entry is still shown if a url exists. When enabled, it is shown with
        // an icon that reflects ready or not.
        if (!remoteWebEnabled) {
            binding.tvEweb.setVisibility(if (remoteUrl.isEmpty()) View.GONE else View.VISIBLE)
        } else {
            showView(binding.tvEweb)
            binding.tvEweb.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (remoteWebReady) R.drawable.connect_icon else R.drawable.connect_icon_error,
                0,
                0
            )
        }
        // Becoming ready while polling stops the timer, resets the counter and shows the success
        // toast once. The panel is redrawn in either case.
        if (remoteWebReady) {
            if (pollTask != null) {
                pollTask?.let { it.cancel() }
                pollTask = null
                retryCount = 0
                ToastUtils.showSuccess(R.string.ap_tip_success_open_remote)
            }
            updateEwebView()
            return
        }
        // While still polling and not ready, the timer is restarted, but retryCount keeps
        // counting.
        if (pollTask != null) startRetryPolling()
    }

    override fun showRouterError(code: Int) {
        hideSkeleton()
        hideConfigDialog()
        when (code) {
            // Code 10410 closes the screen after 1.5 s, and 15002 shows the retry warning. Every
            // code first drops the skeleton and the config dialog.
            10410 -> delayFinish(1500L)
            15002 -> ToastUtils.showWarning(R.string.operation_fail_try)
        }
    }

    override fun showUpgradeError(code: Int) {
        // Any upgrade error clears the upgrading state and re-enables the upgrade tool before the
        // code is looked at.
        binding.tvToolUpgrade.isEnabled = true
        binding.tvUpgrading.visibility = View.GONE
        upgrading = false
        if (code == 15002) {
            ToastUtils.showWarning(R.string.operation_fail_try)
            // 15002 shows the warning and just closes an open progress dialog, without a failure
            // result.
            if (restartDialog!!.isLoading) {
                restartDialog!!.dismissLoading()
            }
            return
        }
        // With the progress dialog open, the failure result stays up for 2 s before it closes.
        // Without it, a toast is shown.
        if (restartDialog!!.isLoading) {
            restartDialog!!.showResult(false, R.string.roam_upgrade_failed_tip1)
            io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { restartDialog!!.dismissLoading() }
            return
        }
        ToastUtils.showToast(R.string.upgrade_failed)
    }

    override fun onOperationFailed(errorCode: Int) {
        hideConfigDialog()
        if (errorCode == 15002) {
            ToastUtils.showWarning(R.string.operation_fail_try)
            return
        }
        if (errorCode == 10410) {
            delayFinish(1500L)
            return
        }
        // A code that ErrorCode does not mark as handled gets the generic failure toast. Handled
        // codes show nothing here.
        if (!ErrorCode.isHandled(errorCode)) {
            ToastUtils.showError(R.string.operation_failed)
        }
    }

    override fun showLightState(on: Boolean) {
        hideConfigDialog()
        // The message is chosen only by the on flag passed in.
        ToastUtils.showSuccess(if (on) R.string.ap_tip_fail_led_open else R.string.ap_tip_fail_led_close)
    }

    override fun showRemotePassword(entity: RemotePasswordResponse) {
        // The password is Base64 decoded (URL-safe, no wrap) as UTF-8, then every occurrence of
        // "_" plus the timestamp is removed. Example: "abc_42" with timestamp 42 becomes "abc".
        remotePassword = String(
            Base64.decode(entity.pwd, Base64.URL_SAFE or Base64.NO_WRAP),
            Charsets.UTF_8
        ).replace("_" + entity.timestamp, "")
        if (TextUtils.isEmpty(remotePassword)) hideView(binding.tvPwd)
    }

    override fun showWirelessCfg(cfg: NewDevWirelessCfg) {
        // 展示 WiFi 数量与前三个 SSID。
        val wirelessInfos = ArrayList<NewWirelessInfo>()
        val ssidInfos = ArrayList<NewWirelessInfo>()
        // Entries with an id above 0 go into one list, and the rest go into an ssid-sorted list
        // that is shown after them.
        for (info in cfg.data.list) {
            if (info.id!!.toInt() > 0) {
                wirelessInfos.add(info)
            } else {
                ssidInfos.add(info)
            }
        }
        // The positive ids are sorted descending. Example: ids 1, 3 and two zero-id entries named
        // "b" and "a" give the order id 3, id 1, "a", "b".
        wirelessInfos.sortWith { o1, o2 -> o2.id!!.toInt() - o1.id!!.toInt() }
        Collections.sort(ssidInfos, Comparator { o1, o2 -> o1.ssid.compareTo(o2.ssid) })
        val wifiInfos = ArrayList<String>()
        for (info in wirelessInfos) {
            wifiInfos.add(info.ssid)
        }
        for (info in ssidInfos) {
            wifiInfos.add(info.ssid)
        }
        // The count is blank rather than "0" when no entries came back.
        binding.tvWifiNum.text = if (wifiInfos.isEmpty()) "" else wifiInfos.size.toString()
        binding.tvSsid1.text = getString(R.string.new_wireless_set_disable)
        binding.tvSsid2.text = ""
        binding.tvSsid3.text = ""
        // Rows are filled from the third down. The first row keeps the disabled text when the list
        // is empty, and the other two stay blank.
        if (wifiInfos.size > 2) {
            binding.tvSsid3.text = wifiInfos[2]
        }
        if (wifiInfos.size > 1) {
            binding.tvSsid2.text = wifiInfos[1]
        }
        if (wifiInfos.isNotEmpty()) {
            binding.tvSsid1.text = wifiInfos[0]
        }
    }

    override fun showWebError(code: Int) {
        // Without a pending switch-on, the error only toggles the entry by whether a url exists.
        // With one, polling stops and the open failure is reported.
        if (pollTask == null) {
            binding.tvEweb.visibility = if (remoteUrl.isEmpty()) View.GONE else View.VISIBLE
            return
        }
        updateEwebView()
        pollTask?.let { it.cancel() }
        pollTask = null
        retryCount = 0
        ToastUtils.showToast(R.string.ap_tip_fail_open_remote)
    }

    override fun showFuncSupport(resp: FuncSupportResp?) {
        // A null reply makes every flag false and hides the IP-manage entry and both band labels.
        netmodeBandSupported = (resp != null
                && resp.netmode_and_band_support == 1)
        fastRoamingSupported = (resp != null
                && resp.fast_roaming_support == 1) // 快速漫游
        dfsSupported = (resp?.dfs_support ?: 0) > 0
        binding.tvIpManage.visibility = if (resp != null && resp.admin_ip_support == 1) View.VISIBLE else View.GONE
        binding.tvBand24Label.visibility = if (netmodeBandSupported) View.VISIBLE else View.GONE
        binding.tvBand5Label.visibility = if (netmodeBandSupported) View.VISIBLE else View.GONE
    }

    override fun onRemoteWebSwitched(flag: Int) {
        // Does nothing until the panel has been built once, since every branch below draws on it.
        if (!::ewebBinding.isInitialized) return
        // Flag 2 (turn off) clears the link and ready state, closes the saving dialog and redraws
        // the panel as disconnected.
        if (flag == 2) {
            hideDialog()
            remoteUrl = ""
            remoteWebReady = false
            binding.tvEweb.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.connect_icon_error,
                0,
                0
            )
            updateEwebView()
            return
        }
        // Any other flag hides the link, spins the image indefinitely and starts polling until
        // showRemoteWeb reports ready or the polls run out.
        hideView(ewebBinding.groupUrl)
        ewebBinding.imageEweb.setImageResource(2131624151)
        ewebBinding.tvStatus.setText(2131821669)
        val animator = ViewUtils.baseAnim(ewebBinding.imageEweb, "rotation", 1200, 0f, 360f)
        // 设置重复次数为无限
        animator.repeatCount = ValueAnimator.INFINITE
        // 设置插值器为线性插值器
        animator.interpolator = LinearInterpolator()
        animator.start()
        rotateAnimator = animator
        startRetryPolling()
    }

    class VersionListAdapter(data: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_simple_circle_text, data) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(R.id.tvName, item)
        }
    }

    override fun onSaveFailed(code: Int) {
        hideConfigDialog()
        // 15002 gets the retry warning. Other unhandled codes get the connection-failure toast.
        if (code == 15002) {
            ToastUtils.showWarning(R.string.operation_fail_try)
            return
        }
        if (!ErrorCode.isHandled(code)) {
            ToastUtils.showToast(R.string.ap_tip_connect_fail)
        }
    }

    override fun onRebootFailed(code: Int) {
        // The reboot state is cleared and the tool re-enabled before the code is looked at.
        rebooting = false
        binding.tvToolReboot.isEnabled = true
        binding.tvRebooting.visibility = View.GONE
        if (code == 15002) {
            // For 15002, an open progress dialog is simply closed. Without it, nothing more
            // happens.
            if (loadDialog!!.isLoading) {
                loadDialog!!.dismissLoading()
                return
            }
        } else {
            // For other codes, an open dialog shows the failure result for 2 s. Otherwise, an
            // unhandled code gets a toast.
            if (loadDialog!!.isLoading) {
                loadDialog!!.showResult(false, 2131823490)
                io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { loadDialog!!.dismissLoading() }
                return
            }
            if (!ErrorCode.isHandled(code)) {
                ToastUtils.showToast(2131823490)
            }
        }
    }

    override fun showPasswordError(code: Int) {
        // Only the stored password's emptiness decides this. The error code is not read.
        if (TextUtils.isEmpty(remotePassword)) hideView(binding.tvPwd)
    }

    override fun showRemoveSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.success)
        // Closes the screen once the node is removed.
        finish()
    }

    override fun showRenamed(devName: String?) {
        // 设备重命名成功更新 UI。
        ToastUtils.showToast(R.string.rename_success)
        hideConfigDialog()
        // The new name also becomes the default text the next time the rename dialog opens.
        this.devName = devName
        binding.tvApName.text = this.devName
    }

    override fun showUpgradeDes(maintenanceBean: UpgradeDesBean?) {
        // 展示升级包版本与更新说明弹框。
        hideConfigDialog()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_upgrade, null)
        val tvVersion = view.findViewById<TextView>(R.id.tv_version)
        val rvDesc = view.findViewById<RecyclerView>(R.id.rv_desc)
        // A null bean leaves the version blank and the description list empty.
        tvVersion.text = maintenanceBean?.ver
        // A missing description gives an empty list; blank lines are dropped.
        val desc = maintenanceBean?.desc?.split("\n") ?: emptyList()
        val newDesc: MutableList<String> = ArrayList()
        desc.forEach {
            if (it.isNotEmpty()) {
                newDesc.add(it)
            }
        }
        val adapter = VersionListAdapter(newDesc)
        rvDesc.layoutManager = LinearLayoutManager(mContext)
        rvDesc.adapter = adapter
        com.orhanobut.dialogplus.DialogPlus
            .newDialog(mContext)
            .setContentHolder(com.orhanobut.dialogplus.ViewHolder(view))
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), ViewUtils.dpToPx(mContext, 70f))
            .setContentBackgroundResource(2131100598)
            .setGravity(Gravity.CENTER)
            .setCancelable(false).setOnClickListener { dialog, v ->
                when (v.id) {
                    R.id.dialog_btn_cancel -> {
                        dialog.dismiss()
                        return@setOnClickListener
                    }

                    R.id.dialog_btn_confirm -> {
                        dialog.dismiss()
                        // The confirm dialog opens 600 ms after this one closes. The actual
                        // upgrade request is sent from that dialog.
                        io.reactivex.Observable.timer(600L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe {
                                showUpgradeDialog()
                            }
                        return@setOnClickListener
                    }
                }
            }
            .create()
            .show()
    }

    override fun showMaintain(maintenanceBean: MaintainListResp.MaintainBean) {
        // 根据运维状态刷新重启/升级进度与射频信息。
        online = maintenanceBean.status != 0
        val statusRebooting = maintenanceBean.isReboot == 1
        // The upgrade status is ignored only when wholeUpgradeStatus is -1 and status is not 3.
        // Example: -1 with status 3 is still evaluated and falls into the in-progress branch.
        val hasUpgradeStatus = !(maintenanceBean.wholeUpgradeStatus == -1 && maintenanceBean.status != 3)
        mode_read = maintenanceBean.manageMode == 2
        val wholeUpgradeStatus = maintenanceBean.wholeUpgradeStatus
        // isReboot == 1 keeps the rebooting state. A reboot started here ends only when a later
        // reply has no isReboot and the device is online.
        if (statusRebooting) {
            rebooting = true
            binding.tvToolReboot.isEnabled = false
            binding.tvRebooting.visibility = View.VISIBLE
        } else if (rebooting && online) {
            rebooting = false
            binding.tvToolReboot.isEnabled = true
            binding.tvRebooting.visibility = View.GONE
            if (loadDialog!!.isLoading) {
                loadDialog!!.showResult(true, R.string.success_reboot)
                io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { loadDialog!!.dismissLoading() }
            } else ToastUtils.showSuccess(R.string.success_reboot)
        }
        if (hasUpgradeStatus) {
            // 11 and 12 lead to the failure branch. Otherwise the state stays in progress unless
            // wholeUpgradeStatus or status is 2, which leads to the success branch. Example:
            // wholeUpgradeStatus 5 with status 1 means in progress.
            if (wholeUpgradeStatus != 11 && wholeUpgradeStatus != 12) {
                if (wholeUpgradeStatus != 2 && maintenanceBean.status != 2) {
                    // 升级中
                    upgrading = true
                    binding.tvToolUpgrade.isEnabled = false
                    binding.tvUpgrading.visibility = View.VISIBLE
                } else if (upgrading) {
                    // 升级成功
                    upgrading = false
                    binding.tvToolUpgrade.isEnabled = true
                    binding.tvUpgrading.visibility = View.GONE
                    if (restartDialog!!.isLoading) {
                        restartDialog!!.showResult(true, R.string.ap_tip_success_upgraded)
                        io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe { restartDialog!!.dismissLoading() }
                    } else ToastUtils.showSuccess(2131821472)
                    // After success, status is refreshed so the new version and details are loaded
                    // again.
                    presenter.refreshStatus()
                }
            } else if (upgrading) {
                // 升级失败
                upgrading = false
                binding.tvToolUpgrade.isEnabled = true
                binding.tvUpgrading.visibility = View.GONE
                if (restartDialog!!.isLoading) {
                    restartDialog!!.showResult(
                        false,
                        R.string.roam_upgrade_failed_tip1
                    )
                    io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe { restartDialog!!.dismissLoading() }
                } else ToastUtils.showToast(R.string.upgrade_failed)
            }
        } else if (upgrading) {
            // 无升级状态时结束升级中状态
            upgrading = false
            // When the upgrade status disappears mid-upgrade, the state is cleared and an open
            // dialog closes after 2 s without a result.
            binding.tvToolUpgrade.isEnabled = true
            binding.tvUpgrading.visibility = View.GONE
            if (restartDialog!!.isLoading) {
                io.reactivex.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { restartDialog!!.dismissLoading() }
            }
        }
        // The same priority as bindDeviceInfo: rebooting, then upgrading, then online or offline,
        // all using the last devTime.
        if (rebooting) {
            binding.tvOnline.setText(R.string.device_rebooting)
            binding.tvOnline.background = resources.getDrawable(R.drawable.maintenance_blue_btn_bg)
            binding.tvOnlineTime.text =
                getString(R.string.device_status_text, FormatUtils.formatDuration(devTime))
        } else if (upgrading) {
            binding.tvOnline.setText(R.string.device_upgrading)
            binding.tvOnline.background = resources.getDrawable(R.drawable.maintenance_blue_btn_bg)
            binding.tvOnlineTime.text =
                getString(R.string.device_status_text, FormatUtils.formatDuration(devTime))
        } else {
            binding.tvOnline.setText(if (online) R.string.device_online else R.string.device_offline)
            binding.tvOnline.background = resources.getDrawable(
                if (online) R.drawable.maintainance_green_btn else R.drawable.maintainance_gray_btn
            )
            binding.tvOnlineTime.text = getString(
                if (online) R.string.device_status_text else R.string.device_offline_status_text,
                FormatUtils.formatDuration(devTime)
            )
        }
        // The "closed" overlay shows unless the radio enable flag is exactly 1.
        binding.rlClose24.visibility = if (maintenanceBean.radioEnable2G == 1) View.GONE else View.VISIBLE
        binding.rlClose5.visibility = if (maintenanceBean.radioEnable5G1 == 1) View.GONE else View.VISIBLE
        // A channel or bandwidth containing "(-)" is shown as the auto text. Any other value is
        // shown as it is.
        binding.tvChannel24.text = if (maintenanceBean.channel2G.contains("(-)")) {
            getString(R.string.channel_auto)
        } else maintenanceBean.channel2G
        binding.tvBand24.text = if (maintenanceBean.bandwidth2G.contains("(-)")) {
            getString(R.string.channel_auto)
        } else maintenanceBean.bandwidth2G
        // Power is shown as the raw number followed by "dBm".
        binding.tvPower24.text = "${maintenanceBean.power2G}dBm"
        // 5G
        binding.tvChannel5.text = if (maintenanceBean.channel5G1.contains("(-)")) {
            getString(R.string.channel_auto)
        } else maintenanceBean.channel5G1
        binding.tvBand5.text = if (maintenanceBean.bandwidth5G1.contains("(-)")) {
            getString(R.string.channel_auto)
        } else maintenanceBean.bandwidth5G1
        binding.tvPower5.text = "${maintenanceBean.power5G1}dBm"
        // Buttons are recomputed last, so they reflect the reboot and upgrade flags this reply
        // just set.
        updateButtonsEnabled(
            online,
            localAdminEnabled,
            mode_read,
            rebooting,
            upgrading
        )
    }

    override fun onRefreshDone() {
        // 结束下拉刷新并加载项目/模式信息。
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        // Both the id and the project_id come from the project currently being managed.
        val info = ProjectInfoBody(sn, null)
        info.setId(PrefsStore.getCurManageProjectId())
        info.setProject_id(PrefsStore.getCurManageProjectId())
        presenter.checkProject(info)
        // A missing sn or mode is sent as an empty string.
        presenter.fetchMode(
            sn ?: "",
            routerInfo?.dev_info?.mode ?: ""
        )
    }

    override fun showLightError(code: Int) {
        hideConfigDialog()
        if (code == 15002) {
            ToastUtils.showWarning(R.string.operation_fail_try)
            return
        }
        if (!ErrorCode.isHandled(code)) {
            ToastUtils.showToast(R.string.ap_tip_obtain_led)
        }
    }

    override fun showRouterInfo(status: RouterInfoBean?) {
        // 保存设备信息并刷新设备信息、按钮状态与端口列表。
        hideSkeleton()
        // A null reply still drops the skeleton but keeps the previous router info and UI.
        if (status == null) return
        routerInfo = status
        online = status.status != 0
        // productKey becomes "" when dev_info has none, so the roaming screen never gets null.
        productKey =
            if (!status.dev_info.product_key.isNullOrEmpty()) status.dev_info.product_key else ""
        val roamingSupport = status.manage_config.support_list.roaming_support // 漫游
        setVisible(binding.tvRoamTest, roamingSupport != 0)
        // routerInfo is stored above first, because bindDeviceInfo and updateButtonsEnabled read
        // it.
        bindDeviceInfo(status.dev_info, status.run_status)
        updateButtonsEnabled(
            online,
            localAdminEnabled,
            mode_read,
            rebooting,
            upgrading
        )
        val apConfig = status.manage_config.ap_config
        if (apConfig != null) {
            // An empty port list hides the section and leaves portList and the adapter as they
            // were.
            val portEmpty = ViewUtils.isEmpty(apConfig.port)
            setVisible(binding.layoutPort, !portEmpty)
            if (!portEmpty) {
                portList = apConfig.port
                binding.tvPortNum.text = getString(R.string.ap_port_hint_num, portList.size)
                portAdapter.setNewData(portList)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops remote WEB polling so it does not keep calling the presenter after the screen is
        // gone.
        pollTask?.let { it.cancel() }
    }

    override fun onRemoteWebSwitchFailed(code: Int) {
        // The switch is re-enabled and its icon restored to the current ready state. Code 1 keeps
        // the dialog up with a toast, while other codes close it.
        val switchView = ewebBinding.ivSwitch
        switchView.isEnabled = true
        switchView.setImageResource(if (remoteWebReady) R.drawable.copy_icon else R.drawable.copy_icon_gray)
        if (code == 1) {
            ToastUtils.showToast(R.string.ap_tip_fail_open_remote)
            return
        }
        hideDialog()
    }

}
