/*
 * Shows one router-type device and lets the user manage it. The device's serial number and listing
 * data come from the launching intent, details are requested from MicroDetailPresenter, and the
 * screen redraws from the MicroDetailView callbacks (onRouterInfo, onMaintainInfo,
 * onWirelessConfig, onWanList, and the remote link and password results). Those callbacks update
 * the shared flags online, readOnly, localMode, notNewVersion, rebooting and upgrading, and
 * updateControlStates and updatePasswordHint turn the flags into enabled views and hint text.
 * Rename, restart, upgrade, removal and remote-password actions go through dialogs to presenter
 * calls, and their results return through the same callbacks. A horizontal port strip lets one
 * port be selected; a WAN port then shows link details taken from wanList.
 */
package com.renrorex.ims.activity.router.microdetail

import app.util.FormatUtils
import app.util.LengthInputFilter
import app.util.ViewUtils
import util.addInputFilters
import util.createGravityDialog
import util.limitInputLength
import util.regexAcceptFilter
import util.showCenterDialogFor
import util.toggleTextVisibility

import micro.detail.MicroDetailPresenter
import micro.detail.MicroDetailView

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.apdetail.wifilist.ApWifiNewActivity
import com.renrorex.ims.activity.router.microdetail.dhcp.DhcpServerActivity
import com.renrorex.ims.activity.router.microdetail.mapping.PortMappingActivity
import com.renrorex.ims.activity.router.microdetail.radio.RadioSetActivity
import com.renrorex.ims.activity.router.microdetail.staticrouter.StaticListActivity
import com.renrorex.ims.activity.router.microdetail.wanset.WanSetActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RemotePasswordResponse
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.IfStatus
import com.renrorex.ims.network.bean.router.OnlineUserBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.CommonLoadDialog
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter

import io.reactivex.Observable

import java.io.Serializable
import java.util.Collections
import java.util.concurrent.TimeUnit

import log.Logger
import dialog.DialogCustomView
import dialog.PopupDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import app.db.PrefsStore

import app.ui.binding.IndicatorFormBinding
import app.ui.binding.ActivityMicroDetailBinding

/**
 * The presenter from createPresenter reports back through the MicroDetailView callbacks below.
 * Each callback touches views directly, so Android requires that it runs on the main thread.
 */
class MicroDetailActivity : BaseActivity<MicroDetailPresenter>(), MicroDetailView {
    /**
     * Assigned in initActivity before anything else reads it. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityMicroDetailBinding

    private var titleText: TextView? = null
    private var backButton: ImageButton? = null

    /**
     * Holds the last non-null bean from onRouterInfo. onWifiClick reads its device mode and
     * updateControlStates reads its is_new_ver flag.
     */
    private var routerInfo: RouterInfoBean? = null
    /**
     * initActivity seeds this from the intent with status == 1. onRouterInfo and onMaintainInfo
     * later overwrite it using status != 0.
     */
    private var online = false
    /**
     * Read once from NetworkHelper in initActivity and never changed. When true, it blocks
     * editing, removal and the remote link.
     */
    private var readOnly = false
    /**
     * Set only in onMaintainInfo, from manageMode == 2. It blocks editing, but updateControlStates
     * still enables the Wi-Fi entry.
     */
    private var localMode = false
    /**
     * Set in onRouterInfo when support_list.is_new is 0. It blocks editing and chooses one of the
     * status hints.
     */
    private var notNewVersion = false
    private var devName: String? = null
    private var sn: String? = null
    private var devType: String? = null

    private var portAdapter: PortListAdapter? = null
    /**
     * Saved by the port strip's scroll listener. After each notifyDataSetChanged,
     * updateControlStates restores it so the strip keeps its position.
     */
    private var scrollState: Parcelable? = null

    /**
     * These two are changed by the restart and upgrade confirm handlers, by the failure callbacks
     * and by onMaintainInfo. They decide the status badge text and block editing while true.
     */
    internal var rebooting = false
    internal var upgrading = false
    /**
     * Filled by bindDeviceInfo from run_time while the device is online, rebooting or upgrading,
     * and from dev_time otherwise. Both status badge paths format it.
     */
    private var devTime = 0L
    private var expanded = false

    private var refreshPopup: PopupDialog? = null
    private var rotateAnimator: ObjectAnimator? = null

    private var maintainInfo: MaintainListResp.MaintainBean? = null
    private var portList: List<IfStatus.DevicePort> = ArrayList()
    private var wanList: List<WanListBean.WanData> = ArrayList()
    private var mac = ""
    /**
     * selectedIndex -1 means no port is selected. bindSelectedPort checks the index, not
     * selectedPort, to decide whether to show port details, and selectedPort may still hold the
     * last tapped port after deselection.
     */
    private var selectedPort = IfStatus.DevicePort()
    private var selectedIndex = -1
    private var remoteLink = ""
    /**
     * remotePwd is the decoded plain password and fills both dialog fields. encryptedPwd is the
     * raw server value, sent back unchanged with the next setRemotePassword call.
     */
    private var remotePwd: String = ""
    private var encryptedPwd: String = ""
    /**
     * The default is "v7". The values "wrouter" and "wrouter_child" change which views
     * updateModeVisibility shows and which flags other screens receive.
     */
    private var mode: String = "v7"

    /**
     * Both are created in initActivity. Later callbacks dereference them with !!, so those
     * callbacks must not run before initActivity.
     */
    internal var rebootLoadDialog: CommonLoadDialog? = null
    internal var upgradeLoadDialog: CommonLoadDialog? = null


    override fun getContentViewResId() = 2131493003

    /**
     * Runs once at creation. It builds views and dialogs, reads the intent, then starts the first
     * presenter requests. The order matters: mode must come from the extras before
     * updateModeVisibility runs. portAdapter must exist before bindClickListeners, which attaches
     * the item listener through a safe call and would attach nothing if the adapter were null.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)
        binding = ActivityMicroDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The skeleton stays until onRouterInfo or onDetailFailed calls hideSkeleton.
        showSkeletonView()
        titleText = findViewById(2131299346)
        backButton = findViewById(2131296463)
        // The count starts at 0 and onRouterInfo replaces it once router_config carries the port
        // list.
        binding.tvPortCount.text = getString(2131823525, 0)
        upgradeLoadDialog = CommonLoadDialog(mContext)
        rebootLoadDialog = CommonLoadDialog(mContext)

        readOnly = NetworkHelper.getInstance().isRouterMode
        intent.extras?.let {
            // With the "info" extra, all listing fields are copied from it. Without it, only the
            // serial number from "keySn" is known until the presenter answers.
            maintainInfo = it.getSerializable("info") as MaintainListResp.MaintainBean?
            if (maintainInfo != null) {
                mode = it.getString("modeType").toString()
                // An empty modeType falls back to "v7", the same as the field default.
                if (mode.isEmpty()) mode = "v7"
                sn = maintainInfo?.sn
                devType = maintainInfo?.devType
                devName = maintainInfo?.devName
                mac = maintainInfo?.mac.toString().uppercase()
                binding.tvMac.text = getString(2131823509, mac)
                // Shows "--" when the listing has no local serial number. bindDeviceInfo replaces
                // this text only when the device reports a non-empty local_sn.
                val localSn = if (TextUtils.isEmpty(maintainInfo!!.localSn)) "--" else maintainInfo!!.localSn
                binding.tvLocalSn.text = getString(2131823548, localSn)
                online = maintainInfo!!.status == 1
            } else sn = it.getString("keySn")
        }
        updateModeVisibility()
        // Builds a full 0-to-360 degree rotation of the refresh icon. onRefreshClick starts it.
        rotateAnimator = ViewUtils.baseAnim(
            binding.ivRefresh,
            "rotation",
            600,
            0f,
            360f
        )
        // The adapter starts on the empty list; onRouterInfo later swaps in the real ports with
        // setNewData.
        portAdapter = PortListAdapter(portList)
        binding.rvPort.adapter = portAdapter
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPort.layoutManager = layoutManager
        bindClickListeners()
        // getRemoteLink is called with false for its last argument, so onRemoteLink only shows the
        // link row and does not open the popup on startup.
        presenter.initDevice(sn, maintainInfo?.mode, mode)
        presenter.getRemoteLink(sn, 0, false)
        presenter.trackEvent("wire_detail")
    }

    /**
     * Wires each view to its handler. Some handler names differ from the view: tvUpgrade runs
     * onResetClick, which fetches upgrade info; tvRemoveDevice runs onUpgradeClick, which opens
     * the removal dialog; tvNewVersion runs onUpgradeCheckClick, which also fetches upgrade info.
     */
    private fun bindClickListeners() = binding.run {
        llLan.setOnClickListener { onLanClick(it) }
        llWifi.setOnClickListener { onWifiClick(it) }
        llUser.setOnClickListener { onOnlineUsersClick(it) }
        llDhcp.setOnClickListener { onDhcpClick(it) }
        llRadio.setOnClickListener { onRadioClick(it) }
        tvStaticRoute.setOnClickListener { onStaticRouteClick(it) }
        tvPortMapping.setOnClickListener { onPortMappingClick(it) }
        llMore.setOnClickListener { onExpandToggleClick(it) }
        refreshLayout.setOnRefreshListener { onRefreshLayoutRefresh(it) }
        btnBack.setOnClickListener { onBackClick(it) }
        btnEditName.setOnClickListener { onNameUpdatedClick(it) }
        ivRefresh.setOnClickListener { onRefreshClick(it) }
        tvRemoteLink.setOnClickListener { onRemoteLinkClick(it) }
        tvRestart.setOnClickListener { onRestartClick(it) }
        tvUpgrade.setOnClickListener { onResetClick(it) }
        tvRemotePassword.setOnClickListener { onPasswordSetClick(it) }
        tvRemoveDevice.setOnClickListener { onUpgradeClick(it) }
        tvNewVersion.setOnClickListener { onUpgradeCheckClick(it) }

        rvPort.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Saves the layout state on every scroll-state change, so a later
                // notifyDataSetChanged can restore the position.
                scrollState = recyclerView.layoutManager!!.onSaveInstanceState()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalWidth = rvPort.computeHorizontalScrollRange()
                // Progress is the scroll fraction from 0 to 1, and 0 when the content fits.
                // Example: range 1000, extent 400, offset 300 gives 300 / 600 = 0.5.
                val progress = if (totalWidth - recyclerView.computeHorizontalScrollExtent() <= 0) 0.0 else recyclerView.computeHorizontalScrollOffset() / (totalWidth - recyclerView.computeHorizontalScrollExtent()).toDouble()
                // The indicator can travel 16 dp (32 dp minus 16 dp). At progress 0.5 it moves by
                // half of that.
                val maxTranslation=(ViewUtils.dpToPx(mContext, 32f) - ViewUtils.dpToPx(mContext, 16f))
                viewIndicator.translationX=(maxTranslation*progress).toFloat()
            }
        })

        ivPortHelp.setOnClickListener { onPortsClick(it) }
        tvWanSet.setOnClickListener { onWanClick(it) }
        // Attached only if portAdapter already exists, which is why initActivity creates the
        // adapter before calling this.
        portAdapter?.setOnItemClickListener { adapter, view, position -> onPortItemClick(adapter,view,position) }
    }
    private fun onNameUpdatedClick(view: View) = showEditNameDialog(devName.toString())

    /**
     * Success path of setDeviceName. It updates the stored and shown name locally without another
     * device request.
     */
    override fun onNameUpdated(name: String?) {
        ToastUtils.showToast(2131821355)
        hideConfigDialog()
        devName = name
        binding.tvName.text = devName
    }

    /**
     * Stops any pull-to-refresh animation, then asks for project info for the current project id.
     * It also requests the wireless config, answered by onWirelessConfig, and the remote password,
     * answered by onRemotePasswordResult or onGetRemotePasswordFailed.
     */
    override fun onRefreshData() {
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.finishRefresh()
        val body = ProjectInfoBody(sn, null)
        body.id = PrefsStore.getCurManageProjectId()
        presenter.getProjectInfo(body)
        presenter.getWirelessConfig()
        presenter.getRemotePassword(sn.orEmpty())
    }

    /**
     * Only closes the saving dialog and logs the code. remotePwd keeps the new value assigned in
     * onPasswordConfirm.
     */
    override fun onSetRemotePasswordFailed(code: Int) {
        hideConfigDialog()
        Logger.error("setRemotePasswordFailed:$code")
    }

    private fun onRefreshClick(view: View) {
        // Starts the spin only when it is not already running, so repeated taps do not restart it
        // mid-turn.
        if (!rotateAnimator!!.isStarted) {
            rotateAnimator?.start()
        }
        // The center popup is closed by the helper after 2000 ms. presenter.refreshDetail and
        // presenter.fetchWanList then reload the device data.
        refreshPopup = showCenterDialogFor(this, 2000L)
        presenter.refreshDetail()
        presenter.fetchWanList()
    }

    private fun onLanClick(view: View) {
        var bundle = Bundle()
        bundle.putString("sn", sn)
        toNextActivity(LanSetActivity::class.java, bundle)
    }

    private fun onWifiClick(view: View) {
        presenter.trackEvent("wire_wifi")
        var bundle = Bundle()
        bundle.putString(ApDetailActivity.snKey, sn)
        bundle.putString(ApDetailActivity.modeKey, routerInfo?.dev_info?.mode)
        bundle.putString(ApDetailActivity.nameKey, devName)
        bundle.putBoolean(ApDetailActivity.isApKey, false)
        // The Wi-Fi screen is read-only for "wrouter_child" devices and in local management mode.
        // isV20 covers both "wrouter" modes.
        bundle.putBoolean("modeRead", mode == "wrouter_child" || localMode)
        bundle.putBoolean("modeLocal", localMode)
        bundle.putBoolean("isV20", mode == "wrouter" || mode == "wrouter_child")
        toNextActivity(ApWifiNewActivity::class.java, bundle)
    }

    private fun onOnlineUsersClick(view: View) {
        val body = OnlineUserBody("wlan", sn, null)
        val bundle = Bundle()
        bundle.putSerializable("data", body)
        bundle.putBoolean("detail", true)
        bundle.putSerializable("showTypes", true)
        // Only the plain "wrouter" mode sets isV20MPP; "wrouter_child" does not.
        bundle.putSerializable("isV20MPP", mode == "wrouter")
        toNextActivity(OnlineUserListActivity::class.java, bundle)
    }

    private fun onDhcpClick(view: View) {
        presenter.trackEvent("wire_dhcp")
        toNextActivity(DhcpServerActivity::class.java)
    }

    private fun onRadioClick(view: View) {
        presenter.trackEvent("wire_radio")
        val bundle = Bundle()
        bundle.putString("sn", sn)
        bundle.putString("meshid", "")
        // Passes localMode, and a read-only flag that is set only for "wrouter_child".
        bundle.putBoolean("local", localMode)
        bundle.putBoolean("modeRead", mode == "wrouter_child")
        toNextActivity(RadioSetActivity::class.java, bundle)
    }

    private fun onStaticRouteClick(view: View) {
        presenter.trackEvent("wire_static_route")
        toNextActivity(StaticListActivity::class.java)
    }

    private fun onPortMappingClick(view: View) {
        presenter.trackEvent("wire_port_mapping")
        val bundle = Bundle()
        // Passes the current port list to the mapping screen through the bundle.
        bundle.putSerializable("portData", portList as Serializable)
        toNextActivity(PortMappingActivity::class.java, bundle)
    }

    /**
     * Flips expanded and updates the panel visibility, arrow icon and label together, so all three
     * always agree.
     */
    private fun onExpandToggleClick(view: View) {
        expanded = !expanded
        binding.llMoreInfo.visibility = if (expanded) View.VISIBLE else View.GONE
        binding.ivMore.setImageResource(if (expanded) 2131624562 else 2131624141)
        binding.tvMore.setText(if (expanded) 2131823506 else 2131822115)
    }

    private fun onRefreshLayoutRefresh(refreshlayout: RefreshLayout) {
        // The refresh header closes after 2000 ms whatever the requests return. Results arrive
        // through the usual callbacks.
        refreshlayout.finishRefresh(2000)
        presenter.refreshDetail()
        presenter.fetchWanList()
    }

    private fun onBackClick(view: View) = onBackPressed()

    private fun onRemoteLinkClick(view: View) {
        showRemoteLinkPopup()
    }

    private fun onRestartClick(view: View) = showRestartDialog()

    private fun onResetClick(view: View) {
        // The message dialog stays open while the upgrade info loads. onUpgradeInfo closes it, and
        // so does any error callback that calls hideConfigDialog.
        showCustomConfigMsgDialog(2131823561)
        presenter.getUpgradeInfo()
    }

    private fun onPasswordSetClick(view: View) { showPasswordDialog() }

    private fun onUpgradeClick(view: View) = showResetDialog()

    private fun onUpgradeCheckClick(view: View) {
        showCustomConfigMsgDialog(2131823561)
        presenter.getUpgradeInfo()
    }

    private fun onPortsClick(view: View) { showBottomPopup() }

    /**
     * Opens WAN settings for the last tapped port's name, even when the selection has since been
     * cleared.
     */
    private fun onWanClick(view: View) {
        val bundle = Bundle()
        bundle.putString("sn", sn)
        bundle.putString("wan", selectedPort.portName)
        toNextActivity(WanSetActivity::class.java, bundle)
    }

    private fun onPortItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position:Int
    ) {
        // tapping the selected port again clears the selection
        selectedIndex = if (position == selectedIndex) -1 else position
        // Example: tapping position 2 selects it. Tapping 2 again sets selectedIndex to -1 but
        // selectedPort stays the port at 2. bindSelectedPort then hides the details because it
        // checks the index.
        selectedPort = portList[position]
        bindSelectedPort(selectedPort)
        // Rebuilds every row so convert compares each row's position with the new selectedIndex.
        // This redraws both the old and the new highlighted row.
        portAdapter?.notifyDataSetChanged()
    }

    /**
     * Prefills the current name and limits input to 60 characters, with emoji and space filters.
     */
    private fun showEditNameDialog(s: String) {
        val dialog = InputDialog(mContext)
        dialog.setTitle(getString(2131823497))
        dialog.setInputTextAndFilters(
            getString(2131823496),
            s,
            arrayOf<InputFilter>(LengthInputFilter(60), ViewUtils.emojiFilter(), ViewUtils.getSpaceFilter())
        )
        dialog.setYesClickListener { s1 -> onEditNameConfirm(dialog, s1) }
        dialog.setNoClickListener { onEditNameCancel(dialog) }
        dialog.show()
    }

    /**
     * Empty input keeps the dialog open and marks it as an error. Otherwise the saving dialog is
     * shown, setDeviceName is sent, and the result arrives through onNameUpdated or an error
     * callback.
     */
    private fun onEditNameConfirm(dialog: InputDialog, s: String?) {
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showToast(getString(2131821093))
            dialog.setErrorState()
            return
        }
        showSavingConfigDialog()
        presenter.setDeviceName(s, sn)
        ViewUtils.hideKeyboard(this)
        dialog.dismiss()
    }

    private fun onEditNameCancel(dialog: InputDialog) {
        ViewUtils.hideKeyboard(this)
        dialog.dismiss()
    }


    /**
     * Main detail callback. A null bean only removes the skeleton. Otherwise it refreshes online,
     * device info, notNewVersion and the ports, then redraws the hint, the selected port and the
     * control states from the updated flags.
     */
    @SuppressLint("StringFormatMatches")
    override fun onRouterInfo(bean: RouterInfoBean?) {
        hideSkeleton()
        if (bean == null) return
        routerInfo = bean
        online = bean.status != 0
        val devInfo = bean.dev_info
        val runStatus = bean.run_status
        bindDeviceInfo(devInfo, runStatus)
        // A device whose support list has is_new == 0 counts as not new. The editable rule in
        // updateControlStates and the status hint both use this flag.
        notNewVersion = bean.manage_config.support_list.is_new == 0
        val routerConfig = bean.manage_config.router_config
        // Without router_config, the previous port list and its count stay on screen.
        if (routerConfig != null) {
            portList = routerConfig.if_status.devicePort
            binding.tvPortCount.text = getString(2131823525, portList.size)
            portAdapter?.setNewData(portList)
        }

        // show the scroll indicator only when the port list can scroll
        Observable.timer(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs 50 ms later so the RecyclerView has laid out the new items. Direction 1
                // tests scrolling to the right and -1 to the left, so the indicator shows if
                // either way is open.
                val canSwipe = binding.rvPort.canScrollHorizontally(1)
                val hasRight = canSwipe || binding.rvPort.canScrollHorizontally(-1)
                binding.llIndicator.visibility = if (hasRight) View.VISIBLE else View.GONE
            }
        // These three run after bindDeviceInfo, so they see the fresh online state.
        // updateControlStates runs last and overrides tvNewVersion visibility set earlier by
        // bindDeviceInfo.
        updatePasswordHint()
        bindSelectedPort(selectedPort)
        updateControlStates(online, readOnly, localMode, notNewVersion, rebooting, upgrading)
    }

    /**
     * Code 10410 closes the screen after 1500 ms and 15002 shows a warning. Any other code only
     * removes the skeleton and the config dialog.
     */
    override fun onDetailFailed(code: Int) {
        hideSkeleton()
        hideConfigDialog()
        when (code) {
            10410 -> delayFinish(1500)
            15002 -> ToastUtils.showWarning(2131822241)
        }
    }

    /**
     * Code 15002 gets a warning. Other codes get an error toast unless ErrorCode.isCloudError
     * accepts them, in which case nothing is shown here.
     */
    override fun onRequestError(code: Int) {
        hideConfigDialog()
        if (code == 15002) {
            ToastUtils.showWarning(2131822241)
            return
        }
        if (!ErrorCode.isCloudError(code)) {
            ToastUtils.showError(2131821354)
        }
    }

    /**
     * Same pattern as onRequestError, with a different message for codes outside 15002 and the
     * cloud set.
     */
    override fun onActionError(code: Int) {
        hideConfigDialog()
        if (code == 15002) {
            ToastUtils.showWarning(2131822241)
            return
        }
        if (!ErrorCode.isCloudError(code)) {
            ToastUtils.showToast(2131823916)
        }
    }

    /**
     * Same pattern again, with a failure toast for codes outside 15002 and the cloud set.
     */
    override fun onSaveError(code: Int) {
        hideConfigDialog()
        if (code == 15002) {
            ToastUtils.showWarning(2131822241)
            return
        }
        if (!ErrorCode.isCloudError(code)) {
            ToastUtils.showFailure(2131821085)
        }
    }

    override fun onSaveSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(2131821143)
    }

    /**
     * Closes the screen after a successful removal, which the removal dialog's confirm button
     * started.
     */
    override fun onRemoveSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(2131821349)
        finish()
    }

    /**
     * Expects a non-null url, because url!! throws on null. The link row stays hidden for
     * "wrouter_child". The popup opens only when the caller passes newWindow = true.
     */
    override fun onRemoteLink(url: String?, newWindow: Boolean) {
        if (mode != "wrouter_child") {
            binding.tvRemoteLink.visibility = View.VISIBLE
        }
        remoteLink = url!!
        if (newWindow) {
            showRemoteLinkPopup()
        }
    }

    override fun onRemoteLinkFailed(code: Int) {
        binding.tvRemoteLink.visibility = View.GONE
    }

    /**
     * Clears the reboot state first. For code 15002, an open load dialog is closed without a
     * message. For other codes, an open load dialog shows a failure result and closes after 2000
     * ms. If no load dialog is open, a toast appears unless the code is a cloud error.
     */
    override fun onRebootFailed(code: Int) {
        rebooting = false
        binding.tvRestart.isEnabled = true
        binding.rebootingView.visibility = View.GONE
        if (code == 15002) {
            if (rebootLoadDialog!!.isLoading) {
                rebootLoadDialog!!.dismissLoading()
                return
            }
        } else {
            if (rebootLoadDialog!!.isLoading) {
                rebootLoadDialog!!.showResult(false, 2131823490)
                Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { rebootLoadDialog!!.dismissLoading() }
                return
            }
            if (!ErrorCode.isCloudError(code)) {
                ToastUtils.showFailure(2131823490)
            }
        }
    }

    /**
     * Clears the upgrade state. Code 15002 shows a warning and closes the load dialog if it is
     * open. For other codes, an open load dialog shows a failure result and closes after 2000 ms;
     * otherwise a failure toast appears. Unlike onRebootFailed, cloud errors are not filtered
     * here.
     */
    override fun onUpgradeFailed(code: Int) {
        binding.tvUpgrade.isEnabled = true
        binding.upgradingView.visibility = View.GONE
        upgrading = false
        if (code == 15002) {
            ToastUtils.showWarning(2131822241)
            if (upgradeLoadDialog!!.isLoading) upgradeLoadDialog!!.dismissLoading()
            return
        }
        if (upgradeLoadDialog!!.isLoading) {
            upgradeLoadDialog!!.showResult(false, 2131822279)
            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe{ upgradeLoadDialog!!.dismissLoading() }
        } else {
            ToastUtils.showFailure(2131821471)
        }
    }

    override fun onUpgradeInfo(bean: UpgradeDesBean?) {
        hideConfigDialog()
        val view = LayoutInflater.from(mContext).inflate(2131493285, null)
        val title = view.findViewById<TextView>(2131300363)
        val content = view.findViewById<RecyclerView>(2131298710)
        title.text = bean?.ver
        // Splits the description into lines, drops duplicates, then drops empty lines. Example:
        // "a\n\na\nb" becomes ["a", "b"].
        val lines = (bean?.desc?.split("\n") ?: emptyList()).distinct().filter { it.isNotEmpty() }
        val adapter = VersionListAdapter(lines)
        content.layoutManager = LinearLayoutManager(mContext)
        content.adapter = adapter
        // The popup cannot be dismissed by tapping outside. It closes only through the buttons
        // handled in onVersionPopupClick.
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                ViewUtils.dpToPx(mContext, 70f)
            )
            .setContentBackgroundResource(2131100598)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setOnClickListener { dialog, v -> onVersionPopupClick(dialog, v) }
            .create()
            .show()
    }

    /**
     * Enables or disables all management views from the six flags, which are passed in as copies
     * of the fields. The parameters shadow the fields, so the body reads what the caller passed.
     */
    private fun updateControlStates(
        online: Boolean,
        readOnly: Boolean,
        localMode: Boolean,
        notNewVersion: Boolean,
        rebooting: Boolean,
        upgrading: Boolean
    ) = binding.run {
        // Every condition must hold. Example: online, not readOnly, not local, new version, and
        // not rebooting or upgrading gives true; any one failing gives false.
        val editable = online && !readOnly && !localMode && !notNewVersion && !upgrading && !rebooting
        btnEditName.isEnabled = editable
        btnEditName.setImageResource(if (editable) 2131624677 else 2131624678)
        tvLanIpTitle.isEnabled = editable
        tvLanIp.isEnabled = editable
        llLan.isEnabled = editable
        llDhcp.isEnabled = editable
        tvDhcpTitle.isEnabled = editable
        tvDhcpStatus.isEnabled = editable
        llRadio.isEnabled = editable
        tvRadioSet.isEnabled = editable
        llRadio2gInfo.alpha = if (editable) 1f else 0.5f
        llRadio5gInfo.alpha = if (editable) 1f else 0.5f
        tvStaticRoute.isEnabled = editable
        tvPortMapping.isEnabled = editable
        tvWanSet.isEnabled = editable
        tvWifiCount.isEnabled = editable
        llWifiMore.isEnabled = editable
        llWifiEntry.isEnabled = editable
        // Wi-Fi has its own rule: local mode enables it even when the device is offline or
        // editable is false.
        llWifi.isEnabled = (online && !readOnly && !upgrading && !rebooting) || localMode
        llUser.isEnabled = online
        tvPortTip.setText(if (editable) 2131821326 else 2131823540)
        val enableUpgrade = editable
        // The new-version label shows only when the device is editable and its last routerInfo
        // reports is_new_ver == 1.
        tvNewVersion.visibility = if (enableUpgrade && (routerInfo?.dev_info?.is_new_ver == 1)) View.VISIBLE else View.GONE
        tvUpgrade.isEnabled = editable
        tvRestart.isEnabled = editable
        tvRemotePassword.isEnabled = editable
        // Removal depends only on readOnly, so it stays available for offline devices.
        tvRemoveDevice.isEnabled = !readOnly
        tvRemoteLink.isEnabled = !readOnly && !localMode && !rebooting && !upgrading
        portAdapter?.let {
            it.notifyDataSetChanged()
            // Restores the scroll position saved by the strip's scroll listener after the rows are
            // rebound.
            rvPort.layoutManager!!.onRestoreInstanceState(scrollState)
        }
    }

    /**
     * Controls tvStatusTip. The tip is hidden when the device is fully manageable, or while a
     * reboot or upgrade is running. Otherwise it explains the first condition that blocks
     * management.
     */
    private fun updatePasswordHint() = binding.run {
        val availableIfAuthorized = online && !notNewVersion && !localMode && !readOnly
        // the hint explains why the device cannot be managed right now
        val hidden = availableIfAuthorized || rebooting || upgrading
        tvStatusTip.visibility = if (hidden) View.GONE else View.VISIBLE
        // The checks run in order, and the first match wins. Example: an offline, readOnly device
        // shows the offline text; an online, readOnly, local device shows the readOnly text.
        when {
            !online -> tvStatusTip.setText(2131823568)
            readOnly -> tvStatusTip.setText(2131821464)
            localMode -> tvStatusTip.setText(2131821378)
            notNewVersion -> tvStatusTip.setText(2131821466)
        }
    }

    /**
     * Builds the remote-password dialog from an IndicatorFormBinding. Both fields are prefilled
     * with remotePwd, limited to 63 characters and filtered. Confirm goes to onPasswordConfirm,
     * which validates the input and sends it.
     */
    private fun showPasswordDialog() {
        createGravityDialog(this, 17) { dialog ->
            val sheetWindow = dialog.window
            sheetWindow?.setSoftInputMode(16)
            val form = IndicatorFormBinding.inflate(
                this@MicroDetailActivity.layoutInflater,
                null,
                false
            )
            val activity = this@MicroDetailActivity
            val passwordInput = form.firstInput
            val filter = ViewUtils.emojiFilter()
            passwordInput.addInputFilters(filter, "[^\\x00-\\xff]+".regexAcceptFilter())
            passwordInput.limitInputLength(63)
            passwordInput.setText(activity.remotePwd)
            passwordInput.setOnFocusChangeListener { view, hasFocus -> this@MicroDetailActivity.onPasswordFocusChanged(form, view, hasFocus) }
            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Confirm is enabled only when both fields hold at least 5 UTF-8 bytes. Example:
                // "abcd" (4 bytes) keeps it disabled and "abcde" enables it. Both watchers apply
                // the same rule, so editing either field rechecks both.
                override fun afterTextChanged(s: Editable?) {
                    form.secondButton.isEnabled =
                        form.secondInput.text.toString().toByteArray(Charsets.UTF_8).size >= 5 &&
                            form.firstInput.text.toString().toByteArray(Charsets.UTF_8).size >= 5
                }
            })

            val confirmInput = form.secondInput
            val filter1 = ViewUtils.emojiFilter()
            confirmInput.addInputFilters(filter1, "[^\\x00-\\xff]+".regexAcceptFilter())
            confirmInput.limitInputLength(63)
            confirmInput.setText(activity.remotePwd)
            confirmInput.setOnFocusChangeListener { view, hasFocus -> this@MicroDetailActivity.onConfirmFocusChanged(form, view, hasFocus) }
            confirmInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    form.secondButton.isEnabled =
                        form.secondInput.text.toString().toByteArray(Charsets.UTF_8).size >= 5 &&
                            form.firstInput.text.toString().toByteArray(Charsets.UTF_8).size >= 5
                }
            })


            // The two clear icons empty their own field, which fires that field's watcher and
            // disables confirm.
            form.thirdIcon.setOnClickListener { form.firstInput.setText("") }
            form.fourthIcon.setOnClickListener { form.secondInput.setText("") }
            form.firstIcon.setOnClickListener { form.firstIcon.toggleTextVisibility(form.firstInput) }
            form.secondIcon.setOnClickListener { form.secondIcon.toggleTextVisibility(form.secondInput) }

            // Runs each visibility toggle once as the dialog opens.
            form.firstIcon.performClick()
            form.secondIcon.performClick()
            form.firstButton.setOnClickListener { dialog.dismiss() }
            val confirmButton = form.secondButton
            // Confirm starts disabled even when both prefilled fields already hold 5 or more
            // bytes. The prefill happens before any watcher is attached, so nothing has enabled
            // the button yet. Focusing either field or typing reruns the check.
            confirmButton.setEnabled(false)
            confirmButton.setOnClickListener { onPasswordConfirm(form, activity, dialog) }
            form.root
        }
            .show()
    }

    /**
     * When the first field gains focus, this repeats the watcher's 5-byte check on both fields.
     * That is what first enables confirm for a prefilled password.
     */
    private fun onPasswordFocusChanged(form: IndicatorFormBinding, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val c = form.secondButton
            val confirmText = form.secondInput.getText().toString()
            val utf8 = confirmText.toByteArray(Charsets.UTF_8)
            val bothFilled = utf8.size >= 5 && form.firstInput.getText().toString()
                .toByteArray(Charsets.UTF_8).size >= 5
            c.setEnabled(bothFilled)
        }
    }

    /**
     * Same check as onPasswordFocusChanged, run when the confirmation field gains focus.
     */
    private fun onConfirmFocusChanged(form: IndicatorFormBinding, view: View, hasFocus: Boolean) {
        if (hasFocus) {
            val secondButton = form.secondButton
            val confirmText = form.secondInput.getText().toString()
            val utf8 = confirmText.toByteArray(Charsets.UTF_8)
            val bothFilled = utf8.size >= 5 && form.firstInput.getText().toString()
                .toByteArray(Charsets.UTF_8).size >= 5
            secondButton.setEnabled(bothFilled)
        }
    }

    /**
     * Validation runs in order: the first field must pass DetectedDataValidation.isValidPassword,
     * then both fields must match. Each failure marks the offending field and keeps the dialog
     * open. On success, remotePwd is updated before the request, so it keeps the new value even if
     * saving fails.
     */
    private fun onPasswordConfirm(
        form: IndicatorFormBinding,
        activity: MicroDetailActivity,
        dialog: Dialog
    ) {
        if (!DetectedDataValidation.isValidPassword(form.firstInput.getText().toString())) {
            ToastUtils.showWarning(2131821311)
            form.firstLayout.setBackgroundResource(2131230987)
            return
        } else if (form.firstInput.getText().toString() != form.secondInput.getText().toString()) {
            form.secondLayout.setBackgroundResource(2131230987)
            ToastUtils.showWarning(2131821307)
            return
        } else {
            activity.remotePwd = form.firstInput.getText().toString()
            dialog.dismiss()
            val detailPresenter = activity.presenter
            val devSn = activity.sn.orEmpty()
            val password = activity.remotePwd
            // the password is sent as base64("<password>_<seconds>")
            val encoded = Base64.encodeToString(
                "${password}_${System.currentTimeMillis() / 1000}".toByteArray(Charsets.UTF_8),
                Base64.URL_SAFE or Base64.NO_WRAP
            )
            // The seconds value is read again for the timestamp argument, and encryptedPwd is the
            // raw server value last received. Example: password "abcde" at second 100 is encoded
            // from "abcde_100".
            detailPresenter.setRemotePassword(devSn, encoded, activity.encryptedPwd, (System.currentTimeMillis() / 1000).toString())
            activity.showSavingConfigDialog()
        }
    }

    /**
     * The id the dialogs use as the cancel button only dismisses. The id they use as the confirm
     * button dismisses, then opens the upgrade confirmation dialog 600 ms later.
     */
    private fun onVersionPopupClick(
        dialog: PopupDialog,
        view: View
    ) {
        when (view.id) {
            2131296468 -> {
                dialog.dismiss()
            }

            2131296481 -> {
                dialog.dismiss()
                val interval = Observable.timer(600, TimeUnit.MILLISECONDS)
                interval.observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showUpgradeDialog()
                    }
            }
        }
    }

    override fun onRemotePasswordResult(result: RemotePasswordResponse) {
        // Example: if pwd decodes to "abcde_100" and timestamp is 100, the "_100" text is removed,
        // leaving "abcde".
        val decoded = Base64.decode(result.pwd, Base64.URL_SAFE or Base64.NO_WRAP)
        val cleanPwd = String(decoded, Charsets.UTF_8)
            .replace("_${result.timestamp}", "")
        remotePwd = cleanPwd
        // The raw value is kept so onPasswordConfirm can send it back with the next change.
        encryptedPwd = result.pwd.orEmpty()
        if (remotePwd.isEmpty()) {
            binding.tvRemotePassword.visibility = View.GONE
        } else {
            // Repeats the same decode inside a try block. An exception is printed, and remotePwd
            // keeps the value set just above.
            decodeRemotePassword(result)
        }
    }

    override fun onGetRemotePasswordFailed(code: Int) {
        // The password row is hidden only when no password is known yet. A previously loaded one
        // keeps the row visible.
        if (remotePwd.isEmpty()) binding.tvRemotePassword.visibility = View.GONE
        Logger.error("getRemotePasswordFailed:$code")
    }

    private fun decodeRemotePassword(result: RemotePasswordResponse) {
        try {
            val decoded = Base64.decode(result.pwd, Base64.URL_SAFE or Base64.NO_WRAP)
            val cleanPwd = String(decoded, Charsets.UTF_8).replace("_${result.timestamp}", "")
            remotePwd = cleanPwd
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits the wireless list by id. Entries with id 1 or more go to wifiList. The others go to
     * band5List when their radio holds 0 then 1, and to band2List otherwise. Each 5G entry is then
     * attached to its paired 2.4G entry, and up to three SSIDs are shown with the total count.
     */
    override fun onWirelessConfig(result: NewDevWirelessCfg) {
        val wifiList = mutableListOf<NewWirelessInfo>()
        val band2List = mutableListOf<NewWirelessInfo>()
        val band5List = mutableListOf<NewWirelessInfo>()

        result.data.list.forEach { wifiInfo ->
            when (wifiInfo.id!!.toInt()) {
                in 1..Int.MAX_VALUE -> wifiList.add(wifiInfo)
                else -> {
                    // Uses only the first two radio elements, so any other combination, such as 1
                    // then 0, counts as 2.4G.
                    if (wifiInfo.radio!![0].toInt() == 0 && wifiInfo.radio!![1].toInt() == 1) {
                        band5List.add(wifiInfo)
                    } else {
                        band2List.add(wifiInfo)
                    }
                }
            }
        }
        // attach each 5G entry to the entry it is paired with
        if (band5List.isNotEmpty()) {
            // A 5G entry pairs with each 2.4G entry whose first idx equals the 5G entry's second
            // idx. Example: 5G idx [4, 2] pairs with a 2.4G entry whose idx starts with 2. A 5G
            // entry with no match is not shown or counted.
            band5List.forEach { wifi5 ->
                band2List.forEach { wifi2 ->
                    if (wifi2.idx!![0].toInt() == wifi5.idx!![1].toInt()) {
                        wifi2.band5g = wifi5
                    }
                }
            }
        }

        // wifiList is ordered by id and band2List by its first idx, so the SSID order on screen is
        // stable.
        wifiList.sortWith(Comparator { o1, o2 -> o1.id!!.compareTo(o2.id!!) })
        Collections.sort(band2List, Comparator { o1, o2 -> o1.idx!![0].compareTo(o2.idx!![0]) })
        // Order: all wifiList SSIDs, then each 2.4G SSID followed by its paired 5G SSID. Example:
        // one id-1 entry plus one paired 2.4G/5G pair gives three names and count 3.
        val ssidAll = mutableListOf<String>()
        wifiList.forEach { ssidAll.add(it.ssid) }
        band2List.forEach {
            ssidAll.add(it.ssid)
            if (it.band5g != null) ssidAll.add(it.band5g!!.ssid)
        }
        Logger.log("ssswwwww${ssidAll.size}")
        // An empty list shows no count instead of "0".
        binding.tvWifiCount.text = if (ssidAll.isEmpty()) "" else ssidAll.size.toString()

        // The first line shows a fixed string when there are no SSIDs. Lines two and three stay
        // blank unless the list is long enough to fill them.
        binding.tvSsid1.text = getString(2131821296)
        binding.tvSsid2.text = ""
        binding.tvSsid3.text = ""
        if (ssidAll.size > 2) binding.tvSsid3.text = ssidAll[2]
        if (ssidAll.size > 1) binding.tvSsid2.text = ssidAll[1]
        if (ssidAll.size > 0) binding.tvSsid1.text = ssidAll[0]
    }

    /**
     * Fills the header, status badge, addresses, CPU and memory, user counts and network mode from
     * one routerInfo. It also overwrites devName and mac, so later dialogs and labels use the
     * device's own values.
     */
    private fun bindDeviceInfo(
        devInfo: RouterInfoBean.DeviceInfo,
        devRunTime: RouterInfoBean.RunStatus
    ) = binding.run {
        devTime = if (online || upgrading || rebooting) devRunTime.run_time.toLong() else devInfo.dev_time
        devName = devInfo.name
        mac = devInfo.mac.uppercase()
        tvName.text = devName
        // The icon is loaded from a URL built from the model. The local device icon is used while
        // loading and when loading fails.
        val iconUrl = mApp.getIconUrl(devInfo.mode)
        Glide.with(mContext)
            .load(iconUrl)
            .placeholder(ViewUtils.getDeviceIcon(devInfo.mode, devInfo.dev_type))
            .error(ViewUtils.getDeviceIcon(devInfo.mode, devInfo.dev_type))
            .into(ivDevice)
        tvModel.text = devInfo.mode
        // Badge precedence is rebooting, then upgrading, then online or offline. The first two
        // always show the run time.
        if (rebooting) {
            tvStatus.text = getString(2131821445)
            tvStatus.background = resources.getDrawable(2131231032)
            tvRunTime.text = getString(2131823555, FormatUtils.formatDuration(devTime))
        } else if (upgrading) {
            tvStatus.text = getString(2131821473)
            tvStatus.background = resources.getDrawable(2131231032)
            tvRunTime.text = getString(2131823555, FormatUtils.formatDuration(devTime))
        } else {
            tvStatus.text = getString(if (online) 2131821130 else 2131821128)
            tvStatus.background = resources.getDrawable(if (online) 2131230946 else 2131230992)
            tvRunTime.text = getString(
                if (online) 2131823555 else 2131823511,
                FormatUtils.formatDuration(devTime)
            )
        }
        val manageIp = if (TextUtils.isEmpty(devInfo.manage_ip)) "--" else devInfo.manage_ip
        tvManageIp.text = getString(2131823227) + manageIp
        val macStr = if (TextUtils.isEmpty(mac)) "--" else mac.uppercase()
        tvMac.text = getString(2131823509, macStr)
        // updateControlStates later sets this label's visibility again with a stricter rule, and
        // its result is the one shown.
        tvNewVersion.visibility = if (online && devInfo.is_new_ver == 1) View.VISIBLE else View.GONE
        val cpu = devRunTime.cpu_info
        val memory = devRunTime.mem_info
        // Example: cpu 45 and memory 90 give the text "45% / 90%".
        val availableText=StringBuffer().apply {
            append(cpu)
            append("% / ")
            append(memory)
            append("%")
        }
        // values of 90% or more are highlighted
        val cpuSpan = ForegroundColorSpan(
            resources.getColor(if (cpu >= 90) 2131100567 else 2131099882)
        )
        val memSpan =
            ForegroundColorSpan(resources.getColor(if (memory >= 90) 2131100567 else 2131099882)
            )
        val spanText = SpannableStringBuilder(availableText.toString())
        val availableStr = availableText.toString()
        val cpuStart = availableStr.indexOf(cpu.toString())
        val cpuEnd = cpuStart + cpu.toString().length
        val memStart = cpuEnd + 3
        val memEnd = memStart + memory.toString().length + 2
        // Traced for "45% / 90%": cpuStart 0 and cpuEnd 2, so the CPU span covers indices 0 to 4
        // ("45% "). memStart 5 and memEnd 9, so the memory span covers " 90%". The memory span is
        // colored because 90 is at or above 90.
        spanText.setSpan(cpuSpan, cpuStart, cpuEnd + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(memSpan, memStart, memEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // An offline device, or a CPU value of -1, shows "- -" instead of the spans.
        tvCpuMem.text = if (!online || cpu == -1) "- -" else spanText
        tvSoftVer.text = getString(2131823560, devInfo.soft_ver)
        // The local serial number from the intent is replaced only when the device reports a
        // non-empty one.
        if (!TextUtils.isEmpty(devInfo.local_sn)) {
            val localSn =
                if (TextUtils.isEmpty(devInfo.local_sn)) "--" else devInfo.local_sn
            tvLocalSn.text = getString(2131823548, localSn)
        }
        tvUser24g.text = devRunTime.user_num_2.toString()
        tvUser5g.text = (devRunTime.user_num_5_1 + devRunTime.user_num_5_2).toString()
        // Wired users are the total minus all wireless users. Example: total 10, 2.4G 3, 5G 2 + 1
        // gives 4 wired users, and the 5G field shows 3.
        tvUserWire.text = (devRunTime.user_num -
                devRunTime.user_num_2 -
                devRunTime.user_num_5_1 -
                devRunTime.user_num_5_2).toString()
        tvLanIp.text = if (devInfo.lan_ip.isNullOrEmpty()) "--" else devInfo.lan_ip
        tvDhcpStatus.text = getString(if (devInfo.dhcp_status == 0) 2131821322 else 2131821323)
        val networkModeStr =
            getString(if (devInfo.wrouter_mode == 0) 2131824156 else 2131824157)
        val statement = StringBuffer()
            .append(getString(2131824155))
            .append(networkModeStr)
        val modeSpan = ForegroundColorSpan(
            resources.getColor(2131099716)
        )
        val stringBuilder = SpannableStringBuilder(statement.toString())
        // Colors only the mode name appended after the fixed prefix. indexOf finds where it
        // starts.
        val startIndex = stringBuilder.toString().indexOf(networkModeStr)
        stringBuilder.setSpan(
            modeSpan,
            startIndex,
            startIndex + networkModeStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvNetworkMode.text = stringBuilder
        // Extra lines for "wrouter_child": the upper node type with its signal in dBm, and the
        // negotiated rate. Both show "--" when offline.
        if (mode == "wrouter_child") {
            val upperNodeTypeStr = getString(
                if (devRunTime.connect_top_type == 0) 2131823693 else 2131823694
            )
            val signalStr = "${devRunTime.upperNodeRssi}dBm"
            tvUpperNode.text = getString(2131821324) +
                    "：" +
                    (if (online) "$upperNodeTypeStr / $signalStr" else "--")
            val rateStr = if (online) {
                "${devRunTime.negotiatespeed} " + getString(2131821167)
            } else {
                "--"
            }
            tvNegotiateRate.text = getString(2131821272) + "：" + rateStr
        }
    }

    /**
     * Called once in initActivity, because mode is set only there. "wrouter_child" hides the
     * configuration entries, the remote link and password rows, and shows the upper-node and rate
     * lines. Any mode other than "v7" shows the network mode.
     */
    private fun updateModeVisibility() = binding.run {
        tvNetworkMode.visibility = if (mode != "v7") View.VISIBLE else View.GONE
        tvUpperNode.visibility = if (mode == "wrouter_child") View.VISIBLE else View.GONE
        tvNegotiateRate.visibility = if (mode == "wrouter_child") View.VISIBLE else View.GONE
        llConfig.visibility = if (mode == "wrouter_child") View.GONE else View.VISIBLE
        llLan.visibility = if (mode == "wrouter_child") View.GONE else View.VISIBLE
        llDhcp.visibility = if (mode == "wrouter_child") View.GONE else View.VISIBLE
        tvStaticRoute.visibility = if (mode == "wrouter_child") View.GONE else View.VISIBLE
        tvPortMapping.visibility = if (mode == "wrouter_child") View.GONE else View.VISIBLE
        tvRemoteLink.visibility = if (mode == "wrouter_child") View.GONE else View.VISIBLE
        tvRemotePassword.visibility = if (mode == "wrouter_child") View.GONE else View.VISIBLE
    }

    /**
     * Clears the port details first, and returns there when no port is selected. portType 1 shows
     * WAN details from the wanList entry with the same name; any other type shows only the port
     * setting label.
     */
    private fun bindSelectedPort(port: IfStatus.DevicePort) {
        binding.tvPortTip.visibility = if (selectedIndex == -1) View.VISIBLE else View.GONE
        binding.llWanInfo.visibility = View.GONE
        binding.tvPortSetting.visibility = View.GONE
        if (selectedIndex == -1) return
        binding.tvPortTitle.text = getString(2131823533, port.portName)
        binding.tvPortSetting.text = getString(2131823533, port.portName)
        val showWan = port.portType == 1
        binding.llWanInfo.visibility = if (showWan) View.VISIBLE else View.GONE
        binding.tvPortSetting.visibility = if (port.portType != 1) View.VISIBLE else View.GONE
        if (port.portType == 1) {
            // Matches by name. If no wanList entry matches, the WAN views keep the texts from the
            // previous selection.
            wanList.forEach { wan ->
                if (port.portName == wan.wanName) {
                    val statusText = if (wan.conStatus== 2) {
                        getString(2131822303)
                    } else {
                        getString(2131823263)
                    }
                    binding.tvConStatus.text = getString(2131823262) + statusText
                    val unit = getString(if (wan.duplex == 0) 2131821441 else 2131821440)
                    val negotiatingRate = if (wan.autoNeg == 1) {
                        getString(2131823212) + "_"
                    } else ""
                    // Example: autoNeg 1, ifStatus 3, duplex 0 gives the auto string plus "_1G"
                    // plus the duplex unit. Any ifStatus outside 1 to 4 shows a fixed fallback
                    // string.
                    val rateText = when (wan.ifStatus) {
                        1 -> "${negotiatingRate}10M$unit"
                        2 -> "${negotiatingRate}100M$unit"
                        3 -> "${negotiatingRate}1G$unit"
                        4 -> "${negotiatingRate}10/100M"
                        else -> getString(2131822307)
                    }
                    binding.tvRate.text = rateText
                    // ifStatus 0 gets its own color. Any rate text containing "G" or "1000M" gets
                    // a second color, and everything else a third.
                    if (wan.ifStatus == 0) {
                        binding.tvRate.setTextColor(resources.getColor(2131100566))
                    } else if (rateText.contains("G") || rateText.contains("1000M")) {
                        binding.tvRate.setTextColor(resources.getColor(2131099882))
                    } else {
                        binding.tvRate.setTextColor(resources.getColor(2131100613))
                    }

                    // Connection types 0, 1 and 2 have their own labels; any other value uses a
                    // shared fallback label.
                    val internetType = when (wan.conType) {
                        0 -> getString(2131823239)
                        1 -> getString(2131823245)
                        2 -> getString(2131823242)
                        else -> getString(2131823032)
                    }
                    binding.tvConType.text = getString(2131823231) + internetType
                    binding.tvWanIp.text = getString(2131821325) + (if (TextUtils.isEmpty(wan.ip)) "--" else wan.ip)
                    binding.tvGateway.text = getString(2131822987) + (if (TextUtils.isEmpty(wan.gateway)) "--" else wan.gateway)
                    val downSpeed = ViewUtils.formatRate(wan.downRate)
                    val upSpeed = ViewUtils.formatRate(wan.upRate)
                    // A rate that parses to 0.0 shows "--" instead of the formatted speed.
                    binding.tvDownSpeed.text = "${if (ViewUtils.parseRate(wan.downRate)==0.0) "--" else downSpeed  }"
                    binding.tvUpSpeed.text = "${if (ViewUtils.parseRate(wan.upRate)==0.0) "--" else upSpeed}"

                }
            }
        }
    }

    /**
     * Expects a non-null list, because !! throws on null. The WAN details on screen change only at
     * the next bindSelectedPort call, from a port tap or onRouterInfo.
     */
    override fun onWanList(wanListData: List<WanListBean.WanData>?) {
        wanList = wanListData!!
    }

    private fun showBottomPopup() {
        val view = LayoutInflater.from(mContext).inflate(2131493265, null)
        val dialog = PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(2131231019)
            .setOnClickListener { dialog, v -> onBottomPopupClick(dialog, v) }
            .create()
        dialog.show()
    }

    /**
     * Only the confirm-button id closes this help sheet.
     */
    private fun onBottomPopupClick(dialog: PopupDialog, view: View) {
        when (view.id) {
            2131296481 -> dialog.dismiss()
        }
    }

    /**
     * A bottom sheet with the current remoteLink. Its clicks go to onRemoteLinkPopupClick.
     */
    private fun showRemoteLinkPopup() {
        val view = LayoutInflater.from(mContext).inflate(2131493238, null)
        val text = view.findViewById<TextView>(2131300336)
        text.text = remoteLink
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener { dialog, v -> onRemoteLinkPopupClick(dialog, v) }
            .setMargin(
                ViewUtils.dpToPx(mContext, 0f),
                0,
                ViewUtils.dpToPx(mContext, 0f),
                0
            )
            .setContentBackgroundResource(2131231019)
            .create()
            .show()
    }

    private fun onRemoteLinkPopupClick(
        dialog: PopupDialog,
        view: View
    ) {
        // One id closes the sheet, one copies the link to the clipboard, and tapping the link text
        // opens it with an ACTION_VIEW intent. The copy and open actions are each tracked before
        // they run.
        when (view.id) {
            2131297623 -> dialog.dismiss()
            2131299589 -> {
                presenter.trackEvent("wire_copy_remote_link")
                val clipboard =
                    this@MicroDetailActivity.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = this@MicroDetailActivity.remoteLink
                ToastUtils.showSuccess(2131822583)
                dialog.dismiss()
            }

            2131300336 -> {
                presenter.trackEvent("wire_click_remote_link")
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                val url = Uri.parse(this@MicroDetailActivity.remoteLink)
                intent.data = url
                this@MicroDetailActivity.startActivity(intent)
                dialog.dismiss()
            }
        }
    }

    private fun showRestartDialog() {
        val view = LayoutInflater.from(mContext).inflate(2131493257, null)
        val title = view.findViewById<TextView>(2131300255)
        val desc = view.findViewById<TextView>(2131300246)
        val enterBtn = view.findViewById<Button>(2131296481)
        val cancelBtn = view.findViewById<Button>(2131296468)
        title.setText(2131821446)
        desc.setText(2131823545)
        enterBtn.setText(2131821452)
        cancelBtn.setText(2131823542)
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            )
            .setContentBackgroundResource(2131231020)
            .setOnClickListener { dialog, v ->
                onRestartConfirmClick(dialog, v)
            }
            .create()
            .show()
    }

    /**
     * On confirm, rebooting is set before the request. The load dialog appears 600 ms later.
     * onMaintainInfo reports success once the device is online again, and onRebootFailed reports
     * failure.
     */
    private fun onRestartConfirmClick(dialog: PopupDialog, v: View) {
        when (v.id) {
            2131296468 -> dialog.dismiss()
            2131296481 -> {
                presenter.trackEvent("wire_restart")
                dialog.dismiss()
                rebooting = true
                presenter.rebootDevice(sn, null)
                Observable.timer(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        rebootLoadDialog?.show()
                    }
            }
        }
    }

    /**
     * Uses the same dialog layout as restart, with removal texts. Confirm goes to
     * onResetConfirmClick, which removes the device.
     */
    private fun showResetDialog() {
        val view = LayoutInflater.from(mContext).inflate(2131493257, null)
        val title = view.findViewById<TextView>(2131300255)
        val desc = view.findViewById<TextView>(2131300246)
        val enterBtn = view.findViewById<Button>(2131296481)
        val cancelBtn = view.findViewById<Button>(2131296468)
        title.setText(2131822931)
        desc.setText(2131821365)
        enterBtn.setText(2131821364)
        cancelBtn.setText(2131821276)

        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            )
            .setContentBackgroundResource(2131231020)
            .setOnClickListener { dialog, v ->
                onResetConfirmClick(dialog, v)
            }
            .create()
            .show()
    }

    /**
     * Builds a removal body for the current project with this device's type and serial number and
     * no mesh id. It then shows a progress message and calls removeDevice. Success finishes the
     * screen in onRemoveSuccess.
     */
    private fun onResetConfirmClick(dialog: PopupDialog, v: View) {
        when (v.id) {
            2131296468 -> {
                dialog.dismiss()
            }
            2131296481 -> {
                dialog.dismiss()
                val body = NodeRemoveBody()
                body.setId(PrefsStore.getCurManageProjectId())
                val snListBean = NodeRemoveBody.SnListBean()
                snListBean.setDev_type(devType)
                snListBean.setSn(sn)
                snListBean.setMesh_id(null)
                body.setSnBean(snListBean)
                showCustomConfigMsgDialog(2131823654)
                presenter.removeDevice(body)
            }
        }
    }

    /**
     * Opened from the version popup 600 ms after it closes. Confirm goes to onUpgradeConfirmClick.
     */
    internal fun showUpgradeDialog() {
        val view = LayoutInflater.from(mContext).inflate(2131493257, null)
        val title = view.findViewById<TextView>(2131300255)
        val desc = view.findViewById<TextView>(2131300246)
        val enterBtn = view.findViewById<Button>(2131296481)
        val cancelBtn = view.findViewById<Button>(2131296468)
        title.setText(2131823557)
        desc.setText(2131823558)
        enterBtn.setText(2131823556)
        cancelBtn.setText(2131820572)

        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            )
            .setContentBackgroundResource(2131231020)
            .setOnClickListener { dialog, v ->
                onUpgradeConfirmClick(dialog, v)
            }
            .create()
            .show()
    }

    /**
     * Sends a one-item upgrade list for this serial number. upgrading is set only when the 600 ms
     * timer fires, together with showing the load dialog. onMaintainInfo then follows the
     * progress.
     */
    private fun onUpgradeConfirmClick(dialog: PopupDialog, v: View) {
        when (v.id) {
            2131296468 -> {
                dialog.dismiss()
            }
            2131296481 -> {
                presenter.trackEvent("wire_upgrade")
                dialog.dismiss()
                val snInfoBean = RouterUpgradeBody.SnInfoBean()
                snInfoBean.setSn(sn)
                snInfoBean.setMesh_id(null)
                val list = ArrayList<RouterUpgradeBody.SnInfoBean>()
                list.add(snInfoBean)
                presenter.upgradeDevice(list)
                Observable.timer(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        upgrading = true
                        upgradeLoadDialog?.show()
                    }
            }
        }
    }

    /**
     * Each container gets skeleton placeholders. IGNORE_SELF filters exclude the named container
     * views themselves, and IGNORE_WITH_CHILD filters exclude the more-info toggle, the Wi-Fi
     * settings row and the user title together with their children.
     */
    private fun showSkeletonView() = binding.run {
        skeletonAttach(rlTop) { builder ->
            builder.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, rlTop, table1, tbRaw)
                .addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, llMore)
        }
        skeletonAttach(llWifi) { builder ->
            builder.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, llWifi)
                .addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, llWifiSet)
        }
        skeletonAttach(llUser) { builder ->
            builder.addViewFilter(ViewFilter.FilterType.IGNORE_SELF, llUser, llWire, ll24g, ll5g)
                .addViewFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD, llUserTitle)
        }
        showSkeleton()
    }

    /**
     * Periodic state callback that drives reboot and upgrade progress. It updates online and
     * localMode, resolves the reboot and upgrade state machines, redraws the badge and radio
     * summaries, and then reapplies control states.
     */
    override fun onMaintainInfo(maintainBean: MaintainListResp.MaintainBean) {
        online = maintainBean.status != 0
        val isRebootNew20Error = maintainBean.isReboot == 1
        val upgradeStatus = maintainBean.wholeUpgradeStatus
        // Any wholeUpgradeStatus other than -1, or a device status of 3, sends the upgrade checks
        // below down the first branch.
        val isUpgradingOrError =
            upgradeStatus != -1 || maintainBean.status == 3
        localMode = maintainBean.manageMode == 2

        // isReboot == 1 forces the rebooting state. Otherwise a pending reboot ends once the
        // device is back online, with a success result in the load dialog or a toast. The two
        // cases cannot both run.
        when {
            isRebootNew20Error -> {
                rebooting = true
                binding.tvRestart.isEnabled = false
                binding.rebootingView.visibility = View.VISIBLE
            }

            rebooting && online -> {
                rebooting = false
                binding.tvRestart.isEnabled = true
                binding.rebootingView.visibility = View.GONE
                if (rebootLoadDialog!!.isLoading) {
                    rebootLoadDialog!!.showResult(true, 2131823491)
                    Observable.timer(2000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { rebootLoadDialog!!.dismissLoading() }
                } else {
                    ToastUtils.showSuccess(2131823491)
                }
            }
        }

        if (isUpgradingOrError) {
            when {
                // Statuses 11 and 12 end a running upgrade with a failure result. If no upgrade
                // was running, nothing changes.
                upgradeStatus == 11 || upgradeStatus == 12 -> {
                    if (upgrading) {
                        upgrading = false
                        binding.tvUpgrade.isEnabled = true
                        binding.upgradingView.visibility = View.GONE
                        if (upgradeLoadDialog!!.isLoading) {
                            upgradeLoadDialog!!.showResult(false, 2131822279)
                            Observable.timer(2000L, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {upgradeLoadDialog!!.dismissLoading() }
                        } else {
                            ToastUtils.showFailure(2131821471)
                        }
                    }
                }

                // Any other reported status, while neither it nor the device status is 2, marks
                // the device as upgrading and shows the upgrading overlay.
                upgradeStatus != 2 && maintainBean.status != 2 -> {
                    upgrading = true
                    binding.tvUpgrade.isEnabled = false
                    binding.upgradingView.visibility = View.VISIBLE
                }

                // Reached when a status of 2 is seen while upgrading. The upgrade ends with a
                // success result and the details are reloaded.
                upgrading -> {
                    upgrading = false
                    binding.tvUpgrade.isEnabled = true
                    binding.upgradingView.visibility = View.GONE
                    if (upgradeLoadDialog!!.isLoading) {
                        upgradeLoadDialog!!.showResult(true, 2131822281)
                        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {upgradeLoadDialog!!.dismissLoading()}
                    } else {
                        ToastUtils.showSuccess(2131821472)
                    }
                    presenter.refreshDetail()
                }
            }
        } else if (upgrading) {
            // With no upgrade status at all, a running upgrade is cleared without a success or
            // failure message, and an open load dialog closes after 2000 ms.
            upgrading = false
            binding.tvUpgrade.isEnabled = true
            binding.upgradingView.visibility = View.GONE
            if (upgradeLoadDialog!!.isLoading) {
                Observable.timer(2000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {upgradeLoadDialog!!.dismissLoading()}
            }
        }

        // Same badge precedence as bindDeviceInfo, using the devTime computed there.
        if (rebooting) {
            binding.tvStatus.text = getString(2131821445)
            binding.tvStatus.background = resources.getDrawable(2131231032)
            binding.tvRunTime.text = getString(2131823555, FormatUtils.formatDuration(devTime))
        } else if (upgrading) {
            binding.tvStatus.text = getString(2131821473)
            binding.tvStatus.background = resources.getDrawable(2131231032)
            binding.tvRunTime.text = getString(2131823555, FormatUtils.formatDuration(devTime))
        } else {
            binding.tvStatus.text = getString(
                if (online) 2131821130 else 2131821128
            )
            binding.tvStatus.background =
                resources.getDrawable(if (online) 2131230946 else 2131230992)
            binding.tvRunTime.text = getString(
                if (online) 2131823555 else 2131823511,
                FormatUtils.formatDuration(devTime)
            )
        }
        // The "off" labels show unless the matching radio enable value is exactly 1.
        binding.tvRadioOff2g.visibility = if (maintainBean.radioEnable2G == 1) View.GONE else View.VISIBLE
        binding.tvRadioOff5g.visibility = if (maintainBean.radioEnable5G1 == 1) View.GONE else View.VISIBLE
        // A channel value containing "(-)" is replaced by a fixed string; any other value is shown
        // as given.
        binding.tvChannel2g.text =
            if (maintainBean.channel2G.contains("(-)")) {
                getString(2131823212)
            } else {
                maintainBean.channel2G
            }
        binding.tvPower2g.text = "${maintainBean.power2G}dBm"
        binding.tvChannel5g.text =
            if (maintainBean.channel5G1.contains("(-)")) {
                getString(2131823212)
            } else {
                maintainBean.channel5G1
            }

        binding.tvPower5g.text = "${maintainBean.power5G1}dBm"
        // Runs last so the flags changed above are applied to every control.
        updateControlStates(online, readOnly, localMode, notNewVersion, rebooting, upgrading)
    }

    override fun createPresenter() = MicroDetailPresenter(this)

    /**
     * An inner class, so convert can read selectedIndex. onPortItemClick rebinds all rows after
     * each selection change.
     */
    inner class PortListAdapter(list: List<IfStatus.DevicePort>?) :
        BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder>(2131493546, list) {
        override fun convert(helper: BaseViewHolder, item: IfStatus.DevicePort) {
            // A row is highlighted by its layout position. Its name color, bold typeface and
            // selected background all follow the same check.
            val selected = helper.getLayoutPosition() == selectedIndex
            helper.setText(2131299216, item.portName)
                .setTextColor(
                    2131299216,
                    this@MicroDetailActivity.getResources().getColor(if (selected) 2131099716 else 2131099842)
                )
                .setTypeface(
                    2131299216,
                if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                )
                .setImageResource(
                    2131297470,
                    getPortIcon(item)
                )
                .setGone(2131300465, false)
                .setGone(2131300466, false)
                .getView<View>(2131298616).setSelected(selected)
        }

        // speedType -1, 0, 1 and 2 each map to an icon, and any other value uses the same icon as
        // 0.
        private fun getPortIcon(port: IfStatus.DevicePort): Int {
            when (port.speedType) {
                -1 -> return 2131624744
                0 -> return 2131624968
                1 -> return 2131624993
                2 -> return 2131624971
                else -> return 2131624968
            }
        }
    }

    /**
     * Shows one upgrade note line per row for the popup built in onUpgradeInfo.
     */
    protected class VersionListAdapter(list: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(2131493383, list) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(2131299623, item)
        }
    }

    companion object {
    }
}
