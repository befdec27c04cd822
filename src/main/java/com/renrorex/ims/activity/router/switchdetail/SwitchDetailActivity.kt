/*
 * Shows one switch and leads to its settings screens. The serial, and when present the name and
 * online flag, come from the intent. The serial goes to the presenter, whose callbacks fill in the
 * rest: showRouterInfo stores the RouterInfoBean and the ports, showMaintainStatus and
 * showRouterInfo set online and busy, and updateEnabled turns those flags into enabled buttons and
 * status text. The VLAN and speed screens open only once a RouterInfoBean has arrived. The loading
 * dialog opened by initActivity closes on the first router-info result, router-info error or
 * general error.
 */
package com.renrorex.ims.activity.router.switchdetail

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.loopprevention.LoopPreventionActivity
import com.renrorex.ims.activity.router.switchconfig.SwitchConfigActivity
import com.renrorex.ims.activity.router.switchdetail.devpsw.DevPswActivity
import com.renrorex.ims.activity.router.switchdetail.port.SpeedModeActivity
import com.renrorex.ims.activity.router.switchdetail.vlan.VlanSetActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.PoeRebootBean
import com.renrorex.ims.network.bean.router.PoeRebootBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.widget.ToastUtils
import contract.ISwitchDetailView
import app.db.PrefsStore

/**
 * The switch's home: name, model, state and ports, with the ways into its settings and a reboot of
 * the PoE on all ports. Opened with
 * the "info" extra (a maintain-list entry) or the "keySn" extra (a serial number).
 */
class SwitchDetailActivity : BaseActivity<SwitchDetailPresenter>(), ISwitchDetailView {

    /** The views that the port row's scroll indicator reads. */
    class Views(root: View) {
        @JvmField val scrollContent: RecyclerView = root.findViewById(R.id.switch_scroll_content)
        @JvmField val scrollIndicator: View = root.findViewById(R.id.switch_scroll_indicator)
    }

    lateinit var binding: Views
    /**
     * Starts with no rows; showRouterInfo replaces them with the switch's interfaces.
     */
    private val portAdapter = PortTerminalAdapter(ArrayList(), true)
    private var sn = ""
    private var devName = ""
    /**
     * Whichever of initActivity, showRouterInfo or showMaintainStatus ran last decides it;
     * updateEnabled and showPoeInfo read it.
     */
    private var online = false
    private var busy = false
    /**
     * Null until showRouterInfo gets a non-null bean; until then the settings and password screens
     * receive null for mode, MAC and IP.
     */
    private var routerInfo: RouterInfoBean? = null

    override fun createPresenter() = SwitchDetailPresenter(this)

    override fun getContentViewResId(): Int = R.layout.activity_switch_detail

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = Views(window.decorView)
        // The safe cast gives null both when "info" is absent and when it holds another type, and
        // either case falls back to "keySn".
        val bean = intent.getSerializableExtra("info") as? MaintainListResp.MaintainBean
        if (bean != null) {
            sn = bean.sn
            devName = bean.devName ?: ""
            // Only status 1 counts as online here; 0 or any other value starts the screen offline.
            online = bean.status == 1
        } else {
            // With neither extra the serial stays "", and that empty serial reaches the presenter
            // and every screen opened from here.
            sn = intent.getStringExtra("keySn") ?: ""
        }
        // Done before any listener is set, so every presenter call from a button already has the
        // serial.
        presenter.setSn(sn)
        findViewById<TextView>(R.id.switch_sn).text = sn
        // An empty name leaves the layout's own text until showRouterInfo or onDeviceNameChanged
        // supplies one.
        if (devName.isNotEmpty()) findViewById<TextView>(R.id.switch_name).text = devName
        binding.scrollContent.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.scrollContent.adapter = portAdapter
        findViewById<View>(R.id.switch_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<View>(R.id.switch_settings).setOnClickListener {
            toNextActivity(SwitchConfigActivity::class.java, Bundle().apply {
                putString("keySn", sn)
                putString("devName", devName)
                putBoolean("keyDevIsOnline", online)
                putString("devMode", routerInfo?.dev_info?.mode)
            })
        }
        findViewById<View>(R.id.switch_vlan).setOnClickListener { openWithInfo(VlanSetActivity::class.java) }
        findViewById<View>(R.id.switch_port_rate).setOnClickListener { openWithInfo(SpeedModeActivity::class.java) }
        findViewById<View>(R.id.switch_loop).setOnClickListener {
            toNextActivity(LoopPreventionActivity::class.java, Bundle().apply {
                putSerializable(LoopPreventionActivity.PAGE_TYPE_KEY, LoopPreventionActivity.PageType.LOOP_CONFIG)
            })
        }
        findViewById<View>(R.id.switch_password).setOnClickListener {
            val info = routerInfo?.dev_info
            toNextActivity(DevPswActivity::class.java, Bundle().apply {
                putString("sn", sn)
                putString("key_mode", info?.mode)
                putString("key_mac", info?.mac)
                putString("key_ip", info?.manage_ip)
                putString("key_name", devName)
                putString("key_dev_type", "switch")
            })
        }
        findViewById<View>(R.id.switch_poe_reboot).setOnClickListener {
            presenter.rebootPoe(PoeRebootBody().apply {
                // Qualified because inside apply a bare sn would be the body's own property,
                // assigned to itself.
                sn = this@SwitchDetailActivity.sn
                project_id = PrefsStore.getCurManageProjectId()
                // A single REBOOT_ALL operation for every port; the outcome comes back through
                // showPoeInfo or showPoeError.
                conf = PoeRebootBody.Conf().apply { op = PoeRebootBody.REBOOT_ALL }
            })
        }
        // When the click listener runs the box has already toggled, so isChecked is the wanted
        // state: ticked sends 1, unticked 0. The saving dialog stays until onLightConfigured,
        // setSuccess or showError, and onLightConfigured then sets the box to the state the
        // presenter reports.
        findViewById<CheckBox>(R.id.switch_light).setOnClickListener { v ->
            showSavingConfigDialog()
            presenter.lightConfig(if ((v as CheckBox).isChecked) 1 else 0)
        }
        showLoadingDialog()
    }

    /** Screens that read the switch from the ROUTER_INFO extra wait until it has loaded. */
    private fun openWithInfo(target: Class<*>) {
        val info = routerInfo ?: return
        toNextActivity(target, Bundle().apply {
            putString("keySn", sn)
            putSerializable("ROUTER_INFO", info)
        })
    }

    private fun updateEnabled() {
        // Online true and busy false enable the four controls; any other mix disables them. Loop
        // prevention, password and PoE reboot are left untouched here.
        val usable = online && !busy
        for (id in intArrayOf(R.id.switch_settings, R.id.switch_vlan, R.id.switch_port_rate, R.id.switch_light)) {
            findViewById<View>(id).isEnabled = usable
        }
        findViewById<TextView>(R.id.switch_status).setText(
            when {
                // Busy is tested first, so a switch that is rebooting or upgrading reads busy even
                // while online.
                busy -> R.string.p14_busy
                online -> R.string.p14_online
                else -> R.string.p14_offline
            }
        )
    }

    override fun showRouterInfo(bean: RouterInfoBean?, showProgress: Boolean) {
        // Closed before the null check so an empty answer still removes the dialog.
        dismissLoadingDialog()
        if (bean == null) return
        routerInfo = bean
        online = bean.status == 1
        bean.dev_info?.let { info ->
            if (!info.name.isNullOrEmpty()) devName = info.name
            findViewById<TextView>(R.id.switch_name).text = devName
            findViewById<TextView>(R.id.switch_model).text = info.mode
            findViewById<CheckBox>(R.id.switch_light).isChecked = info.light_status == 1
        }
        // Any missing level in this chain yields an empty list, shown as a count of 0 and no port
        // rows.
        val ports = bean.manage_config?.switch_config?.newInterface_info ?: emptyList()
        findViewById<TextView>(R.id.switch_ports).text = getString(R.string.p14_ports, ports.size)
        portAdapter.setNewData(ports)
        // Posted so the indicator is worked out after the RecyclerView has taken in the new rows.
        binding.scrollContent.post { ScrollIndicatorConsumer(this).accept(0L) }
        // Needed here because online has just been replaced from the bean's status.
        updateEnabled()
    }

    override fun showRouterInfoError(code: Int) {
        dismissLoadingDialog()
    }

    /** The first flag is the maintain entry's status != 0: the device is online, as every device screen reads it. */
    override fun showMaintainStatus(isBusy: Boolean, isReboot: Boolean, isUpgrade: Boolean, isCloud: Boolean, status: Int) {
        online = isBusy
        // A reboot and an upgrade both count as busy.
        busy = isReboot || isUpgrade
        updateEnabled()
    }

    /** While the switch reboots PoE on any port, the whole-switch PoE reboot waits. */
    override fun showPoeInfo(bean: PoeRebootBean?) {
        // A null bean or a count of 0 means no port is rebooting; any non-zero count, say 3, swaps
        // the text and disables the button.
        val rebooting = (bean?.total_poe_rebooting ?: 0) != 0
        findViewById<TextView>(R.id.switch_poe_reboot).apply {
            setText(if (rebooting) R.string.p14_poe_rebooting else R.string.device_poe_all_reset)
            // Uses online as it stands now; updateEnabled never touches this button, so a later
            // status change shows only at the next PoE result.
            isEnabled = online && !rebooting
        }
    }

    /**
     * Here and below, the empty overrides mean these presenter results change nothing on this
     * screen.
     */
    override fun showPoeError(code: Int) {}

    override fun showRemotePassword(response: RemotePasswordResponse) {}

    override fun showRemotePasswordError(code: Int) {}

    override fun openRemoteWeb(url: String?, openWeb: Boolean) {}

    override fun showRemoteWebError(code: Int) {}

    override fun showUpgradeDes(bean: UpgradeDesBean?) {}

    override fun showUpgradeVersion(code: Int) {}

    override fun showUpgradeSnsError(code: Int) {}

    override fun onDeviceConfigCleared() {
        ToastUtils.showSuccess(R.string.successfully_configure)
    }

    override fun onNodeRemoved() {
        finish()
    }

    override fun showRemoveError(code: Int) {}

    override fun onDeviceFlagSet(code: Int) {}

    override fun showDeviceFlagError(code: Int) {}

    override fun onLightConfigured(isOn: Boolean) {
        hideConfigDialog()
        // The box ends on isOn whatever state the tap left it in.
        findViewById<CheckBox>(R.id.switch_light).isChecked = isOn
    }

    override fun onDeviceNameChanged(name: String?) {
        devName = name ?: devName
        findViewById<TextView>(R.id.switch_name).text = devName
    }

    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.successfully_configure)
    }

    override fun showError(code: Int) {
        // Closes both the saving and the loading dialog, since either request may have failed;
        // both end in hideDialog in BaseActivity.
        hideConfigDialog()
        dismissLoadingDialog()
    }
}
