/*
 * Shows one bridge group's topology and, when a signal node is tapped, a bottom sheet with that
 * link's details. The starting group, serial, MAC and mode come from the launching intent. The
 * presenter reloads the group on every resume using mode 1 for AP/extender and 2 for node. Its
 * results come back through showDetail, showBridgeName and the two error callbacks. The click
 * handlers, the mode-switch timer and those callbacks all read and write the same fields: apMode,
 * groupBean, selectedMac, lastClickTime and the single bottom sheet.
 */
package com.renrorex.ims.activity.router.bridge.bridgetopo

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.BridgeTopoDetailBinding
import app.ui.binding.ToolbarRowBinding
import app.ui.binding.LottieStatusBinding2
import app.util.FormatUtils
import app.util.LengthInputFilter
import app.util.ViewUtils
import util.createGravityDialog
import util.defaultIfEmpty
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.bridge.BridgeDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BridgeRemarkBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import java.text.Collator
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class BridgeTopoActivity : BaseActivity<BridgeTopoPresenter>(), BridgeTopoView {
    override fun getContentViewResId() = R.layout.bridge_topo_detail

    /**
     * True means the AP/extender view, sent to the presenter as mode 1; false means the node view,
     * sent as mode 2. Only the switch dialogs' timer flips it.
     */
    private var apMode = true
    private var apId = ""
    private var mac = ""
    /**
     * Uppercased MAC of the node whose bottom sheet is open. showDetail uses it to rebind the
     * sheet with fresh data, and dismissing the sheet clears it.
     */
    private var selectedMac = ""
    private var groupBean: MaintainListResp.MaintainBean? = null
    /**
     * Orders child nodes by MAC in showDetail, using English collation rules instead of raw string
     * order.
     */
    private val macCollator = Collator.getInstance(Locale.ENGLISH)
    /**
     * Read once at start; when true, the rename icon stays hidden and both rename taps are
     * ignored.
     */
    private var isNetworkOwner = false
    /**
     * setContentView runs inside the lazy block, so the layout is attached the first time
     * viewBinding is touched, which is at the top of initActivity's apply.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BridgeTopoDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Toolbar-row layout used as the bottom sheet's content. It is inflated once in initActivity
     * and refilled by bindDeviceInfo for every node tapped.
     */
    private var binding: ToolbarRowBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Shared by every debounced handler, so a tap within 500 ms of the last accepted tap on any of
     * them is dropped. For example, firstIcon at t=1000 followed by labelOne at t=1300 ignores the
     * labelOne tap.
     */
    private var lastClickTime = 0L
    private var rotateAnimator: ObjectAnimator? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.colorStatusBar)
        isNetworkOwner = NetworkHelper.getInstance().isRouterMode
        // Both extras go through toString on a nullable String, so a missing extra becomes the
        // text "null" instead of an empty string.
        apId = intent.getStringExtra(ApDetailActivity.KEY_HELPER.snKey).toString()
        mac = intent.getStringExtra("key_mac").toString()
        // Without a currentMode extra the screen starts in AP mode.
        apMode = intent.getIntExtra("currentMode", 1) == 1
        // A missing extra yields null, and showDetail(null) below then warns and closes the
        // screen.
        groupBean = intent.getSerializableExtra("groupDev") as MaintainListResp.MaintainBean?

        binding = ToolbarRowBinding.inflate(layoutInflater, null, false)
        // Built once for the close button and reused by the close listener set in bindDeviceInfo.
        rotateAnimator = ViewUtils.baseAnim(binding!!.closeButton, "rotation", 600, 0f, 360f)

        viewBinding.apply {
            section.apply {
                firstButton.setOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
                firstText.setText(R.string.BridgeTopo)
            }
            // Same label formula the switch timers use after flipping apMode.
            labelFour.text = "${getString(R.string.CurrentMode)}：" +getString(if (apMode) { R.string
                .ap_or_extender } else { R.string.Node })

            firstIcon.apply {
                // Visibility is set here only from the starting mode.
                visibility = if (apMode) View.VISIBLE else View.GONE
                setOnClickListener {

                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - lastClickTime < 500L) {
                        return@setOnClickListener
                    }
                    lastClickTime = currentClickTime
                    // Opens a centered dialog naming the target mode. A timer then closes it after
                    // 3500 ms, flips apMode, relabels, and reloads with the new mode.
                    createGravityDialog(
                        this@BridgeTopoActivity,
                        Gravity.CENTER
                    ) { dialog ->
                        LottieStatusBinding2.inflate(layoutInflater).apply {
                            // Names the mode being switched to, the opposite of apMode: in AP mode
                            // it reads Node.
                            messageText.text = getString(R.string.SwitchMode) + getString(
                                if (apMode) { R.string.Node } else { R
                                    .string.ap_or_extender })
                            // A new Timer is created for each accepted tap, and the 3500 ms delay
                            // is the only thing holding the dialog open.
                            Timer().schedule(object : TimerTask() {
                                override fun run() = runOnUiThread {
                                    // run() is called on the Timer's background thread, and the
                                    // dialog, the label and the presenter call are all reached
                                    // from the main thread.
                                    dialog.dismiss()
                                    apMode = !apMode
                                    labelFour.text = "${getString(R.string.CurrentMode)}：" + 
                                            getString(if (apMode) { R.string.ap_or_extender } else { R.string
                                        .Node})
                                    // The reload's result arrives through showDetail, which
                                    // redraws the topology view in the new mode.
                                    presenter.queryBridgeDetail(apId, if (apMode) 1 else 2)
                                }
                            }, 3500)
                        }.root

                    }.show()
                }
            }

            // Same switch flow as firstIcon, with the same debounce and the same visibility rule.
            labelFive.apply {
                visibility = if (apMode) View.VISIBLE else View.GONE
                setOnClickListener {
                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - lastClickTime < 500L) {
                        return@setOnClickListener
                    }
                    lastClickTime = currentClickTime
                    createGravityDialog(
                        this@BridgeTopoActivity,
                        Gravity.CENTER
                    ) { dialog ->
                        LottieStatusBinding2.inflate(layoutInflater).apply {
                            messageText.text = getString(R.string.SwitchMode) + getString(
                                if (apMode) { R.string.Node } else { R
                                    .string.ap_or_extender })
                            Timer().schedule(object : TimerTask() {
                                override fun run() = runOnUiThread {
                                    dialog.dismiss()
                                    apMode = !apMode
                                    labelFour.text = "${getString(R.string.CurrentMode)}：" + 
                                            getString(
                                        if (apMode) { R.string.ap_or_extender } else { R
                                            .string.Node}) 
                                    presenter.queryBridgeDetail(apId, if (apMode) 1 else 2)
                                }
                            }, 3500)
                        }.root

                    }.show()
                }
            }
            // Rename is allowed only when the group has a serial, status is 1 and this is not the
            // network owner. This matches the rule showDetail uses to show secondIcon.
            secondIcon.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime < 500L) {
                    return@setOnClickListener
                }
                lastClickTime = currentClickTime
                groupBean?.apply {
                    // return@apply leaves only the apply block; a null groupBean skips the block
                    // entirely.
                    if (sn.isNullOrEmpty() || status != 1 || isNetworkOwner) return@apply
                    //设置
                    showRemarkDialog(bridge_name ?: "")
                }

            }
            // Tapping the name label gives the same guarded rename path as secondIcon, so it does
            // nothing when that icon is hidden.
            labelOne.setOnClickListener {
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime < 500L) {
                    return@setOnClickListener
                }
                lastClickTime = currentClickTime
                groupBean?.apply {
                    if (sn.isNullOrEmpty() || status != 1 || isNetworkOwner) return@apply
                    //设置
                    showRemarkDialog(bridge_name ?: "")
                }
            }

            // Opens the router main list filtered to bridge devices, with no debounce.
            labelTwo.setOnClickListener {
                val bundle = Bundle().apply {
                    putInt(
                        "pageSize",
                        1
                    )
                    putString("devListType", "Bridge")
                }
                toNextActivity(RouterMainActivity::class.java, bundle)
            }
            topoDetailView.apply {
                setOnSignalClickListener {
                    val currentClickTime = System.currentTimeMillis()
                    if (currentClickTime - lastClickTime < 500L) {
                        return@setOnSignalClickListener
                    }
                    lastClickTime = currentClickTime
                    // Stored uppercased so showDetail can match it against reloaded children
                    // regardless of MAC case.
                    selectedMac = it.mac.uppercase(Locale.ROOT)
                    // isSingle is true only when the group has exactly one child node. groupBean!!
                    // relies on showDetail having accepted a bean before any node can be tapped.
                    bindDeviceInfo(it, groupBean!!.child_nodes!!.size == 1)
                }

                // Opens the device detail screen with the tapped item serialized under "info".
                setOnDevClickListener {
                    val bundle = Bundle().apply {
                        putSerializable("info", it)
                    }
                    toNextActivity(BridgeDetailActivity::class.java, bundle)
                }
            }
            // First render uses the intent's bean; onResume then replaces it with a fresh load.
            showDetail(groupBean)
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs after initActivity and again on every return to the foreground, so the group is
        // reloaded each time with the current mode.
        presenter.queryBridgeDetail(apId, if (apMode) 1 else 2)
    }

    override fun createPresenter() = BridgeTopoPresenter(this)

    /**
     * Replaces groupBean, sorts its children, and redraws. A null bean or one without children
     * ends the screen instead.
     */
    override fun showDetail(bean: MaintainListResp.MaintainBean?) {
        groupBean = bean
        if (bean != null && !bean.child_nodes.isNullOrEmpty()) {
            // Sorts the bean's own child list in place, so later index-based use in the topology
            // view sees MAC order.
            groupBean!!.child_nodes!!.sortWith { o1, o2 -> macCollator.compare(o1.mac, o2.mac) }
        } else {
            // finish plus return means nothing below runs for an empty or missing group.
            ToastUtils.showWarning(R.string.FailedToLoadData)
            finish()
            return
        }
        viewBinding.apply {
            // The name is shown only when the group has a serial; a blank name also shows "--".
            labelOne.text = if (groupBean!!.sn.isNullOrEmpty()) "--" else defaultIfEmpty( groupBean!!
                .bridge_name, "--")

            secondIcon.visibility = if (groupBean!!.sn.isNullOrEmpty() || groupBean!!
                    .status != 1 || isNetworkOwner
            ) View.GONE else View.VISIBLE
            // Counts the children plus one, so 3 child nodes show 4.
            labelThree.text = getString(R.string.BridgeCount, groupBean!!.child_nodes!!.size + 1)
            // Also copied into the bottom sheet's label13 when a node is bound.
            labelSix.text = getString(R.string.Wifi) + "：" + defaultIfEmpty(groupBean!!.bridge_wifi,
                "--")
            topoDetailView.setApMode(apMode)
            topoDetailView.setData(groupBean, false, true, mac, false)
            // When a sheet is open, it rebinds with the reloaded copy of the selected node. If
            // that node is gone, the sheet keeps its old contents.
            groupBean?.child_nodes?.forEach { child ->
                if (selectedMac.isNotEmpty()) {
                    if (child.mac.uppercase(Locale.ROOT) == selectedMac.uppercase(Locale.ROOT)) {
                        bindDeviceInfo(child, bean!!.child_nodes!!.size == 1)
                    }
                }
            }
        }

    }

    /**
     * Fills the shared bottom sheet for one node and makes sure it is showing. The checks run in
     * order: missing node, offline group, offline node, missing serial, missing link detail, then
     * full link details. Only the first that matches decides the content.
     */
    private fun bindDeviceInfo(
        child: MaintainListResp.MaintainBean?,
        isSingle: Boolean,
    ) {
        binding?.apply {

            root.setBackgroundResource(R.drawable.bridge_detail_bg)

            // These two rows are hidden in every case.
            row2.visibility = View.GONE
            row5.visibility = View.GONE

            // Every failure branch shows row3 with a message and icon and hides row1, the detail
            // rows.
            if (child == null) {
                row3.visibility = View.VISIBLE
                row1.visibility = View.GONE
                label7.text = getString(R.string.FailedToLoadData)
                iconStart.setImageResource(R.mipmap.ic_disconnect)
            } else {
                // The group's status is checked before the node's, so an offline group reports
                // Offline2 even for a node whose status is 1.
                if (groupBean!!.status != 1) {
                    row3.visibility = View.VISIBLE
                    row1.visibility = View.GONE
                    label7.text = getString(R.string.Offline2)
                    iconStart.setImageResource(R.mipmap.ic_offline)
                } else {

                    if (child.status != 1) {
                        row3.visibility = View.VISIBLE
                        row1.visibility = View.GONE
                        label7.text = getString(R.string.NodeDisconnected)
                        iconStart.setImageResource(R.mipmap.ic_offline)
                    } else {
                        // AP mode checks the group's serial; node mode checks the tapped node's
                        // serial.
                        if (apMode && groupBean!!.sn.isNullOrEmpty()) {
                            row3.visibility = View.VISIBLE
                            row1.visibility = View.GONE
                            label7.text = getString(R.string.NoAPLinked)
                            iconStart.setImageResource(R.mipmap.ic_disconnect)
                        } else if (!apMode && child.sn.isNullOrEmpty()) {
                            row3.visibility = View.VISIBLE
                            row1.visibility = View.GONE
                            label7.text = getString(R.string.NoNodeLinked)
                            iconStart.setImageResource(R.mipmap.ic_disconnect)
                        } else if (child.bridge_detail == null) {
                            row3.visibility = View.VISIBLE
                            row1.visibility = View.GONE
                            label7.text = getString(R.string.NoDeviceLinked)
                            iconStart.setImageResource(R.mipmap.ic_disconnect)
                        } else {

                            row3.visibility = View.GONE
                            row1.visibility = View.VISIBLE
                            // Distances over 1000 are divided by 1000 and shown in km with two
                            // decimals, so 1500 shows as 1.50. Exactly 1000 stays in metres as
                            // 1000.00. String.format uses the default locale, so the decimal
                            // separator can vary.
                            label6.text =
                                if (child.bridge_detail.distance > 1000) getString(R.string.DistanceKm,
                                    String.format("%.2f",
                                        child.bridge_detail.distance / 1000)) else getString(R.string
                                        .DistanceM,
                                    String.format("%.2f",
                                        child.bridge_detail.distance))
                            // Signal bands: -65 dBm or higher is strong, -75 to below -65 is ok,
                            // and anything lower is poor. For example, -70 gives Ok with the warn
                            // color, and -80 gives Poor.
                            if (child.bridge_detail.getSignal() >= -65) {
                                iconEnd.setImageResource(R.mipmap.ic_wifi4)
                                label9.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorPrimary
                                    )
                                )
                                row4.setBackgroundResource(R.drawable.signal_strong_bg)
                                label9.text = mContext.getString(R.string.Strong) + "(${child.bridge_detail.getSignal()}dBm)"
                            } else if (child.bridge_detail.getSignal() >= -75) {
                                iconEnd.setImageResource(R.mipmap.ic_wifi3)
                                label9.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorWarn
                                    )
                                )
                                row4.setBackgroundResource(R.drawable.signal_ok_bg)
                                label9.text =
                                    mContext.getString(R.string.Ok) + "(${child.bridge_detail.getSignal()}dBm)"
                            } else {
                                iconEnd.setImageResource(R.mipmap.ic_wifi2)
                                label9.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.colorDanger
                                    )
                                )
                                row4.setBackgroundResource(R.drawable.signal_poor_bg)
                                label9.text = mContext.getString(R.string.Poor) + "(${child.bridge_detail.getSignal()}dBm)"
                            }
                            // Repeats the header's Wi-Fi line in the sheet.
                            label13.text = viewBinding.labelSix.text
                            label8.text =
                                getString(R.string.TxRateAndRxRate,
                                        defaultIfEmpty(child.bridge_detail.tx_rate, "--") + "Mbps",
                                       defaultIfEmpty(child.bridge_detail.rx_rate, "--") + "Mbps")

                            // Durations from 1 to 59 show not_connect. Zero and values of 60 or
                            // more go through formatDurationShort and fall back to "--" when it
                            // returns empty.
                            label11.text = if (child.bridge_detail.duration in 1..59) getString(R
                                .string.not_connect)  else defaultIfEmpty(FormatUtils.formatDurationShort(child.bridge_detail.duration), "--")
                            // A bandwidth or channel of 0 is shown as Auto.
                            label3.text = if (child.bridge_detail.bandwidth == 0) getString(R.string.Auto) else child.bridge_detail.bandwidth.toString() + "MHz"
                            label4.text =  if (child.bridge_detail.channel== 0) getString(R.string.Auto) else defaultIfEmpty(child.bridge_detail.channel.toString(), "--")

                            // Label order depends on direction: DownUpload for a single-node group
                            // or node mode, UpDownload otherwise.
                            label10.text =
                                if (isSingle || !apMode) getString(R.string.DownUpload) else getString(
                                    R.string.UpDownload
                                )
                            // label2 gets the up throughput and label1 the down throughput, both
                            // passed to formatRate as strings.
                            label2.text =
                                ViewUtils.formatRate(child.bridge_detail.getUp_throughput()
                                    .toString())
                            label1.text =
                                ViewUtils.formatRate(child.bridge_detail.getDown_throughput()
                                    .toString())
                        }
                    }
                }
            }

            // Reassigned on every bind. It only starts the rotation when it is not already running
            // and does not dismiss the sheet itself.
            closeButton.setOnClickListener {
                if (!rotateAnimator!!.isStarted) {
                    rotateAnimator?.start()
                }
            }
        }
        // The sheet is created and shown once. Later binds reuse it and reshow it only if it was
        // dismissed, so the second check never shows it twice.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this@BridgeTopoActivity, R.style
                .CustomBottomSheetDialogTheme)
            bottomSheetDialog!!.setContentView(binding!!.root)
            // Clearing the selection stops later reloads in showDetail from reopening the sheet.
            bottomSheetDialog!!.setOnDismissListener {
                selectedMac = ""
            }
            bottomSheetDialog!!.show()
        }
        if (bottomSheetDialog != null) {
            if (!bottomSheetDialog!!.isShowing) {
                bottomSheetDialog!!.show()
            }
        }
    }
    /**
     * Called after a successful rename. Only the header label gets the new name; groupBean picks
     * it up on the next showDetail.
     */
    override fun showBridgeName(name: String?) {
        ToastUtils.showSuccess(R.string.SetupSuccess)
        hideConfigDialog()
        viewBinding.apply {
            labelOne.text = name
        }
    }

    /**
     * 15002 means the serial does not exist. Other codes show a generic failure unless ErrorCode
     * treats them as cloud errors, in which case no toast is shown here.
     */
    override fun showRemarkError(code: Int) {
        hideConfigDialog()
        when (code) {
            15002 -> {
                ToastUtils.showWarning(R.string.SnNotExist)
            }

            else -> {
                if (!ErrorCode.isCloudError(code)) {
                    ToastUtils.showFailure(R.string.SetupFailed)
                }
            }
        }
    }
    /**
     * 10410 closes the screen and 15002 warns. Any other code only hides the saving dialog.
     */
    override fun showDetailError(code: Int) {
        hideConfigDialog()
        when (code) {
            10410 -> finish()
            15002 -> ToastUtils.showWarning(R.string.SnNotExist)
        }
    }
    /**
     * Rename dialog prefilled with the current name. Input is limited by the 60-length filter plus
     * the special-character and emoji filters.
     */
    private fun showRemarkDialog(deviceName: String) {
        val inputDialog = InputDialog(mContext)
        inputDialog.setTitle(getString(R.string.Remark))
        inputDialog.setInputTextAndFilters(
            getString(R.string.DeviceName), deviceName, arrayOf(
                LengthInputFilter(60),
                ViewUtils.specialCharFilter(),
                ViewUtils.emojiFilter()
            )
        )
        // Empty input keeps the dialog open in its error state. Otherwise it shows the saving
        // dialog and sends the group serial (empty if groupBean is null) with the new name.
        // showBridgeName or showRemarkError later hides the saving dialog.
        inputDialog.setYesClickListener { r: String? ->
            if (TextUtils.isEmpty(r)) {
                ToastUtils.showToast(getString(R.string.DeviceNameCannotBeempty))
                inputDialog.setErrorState()
            } else {
                showSavingConfigDialog()
                presenter.saveRemark(
                    BridgeRemarkBody(
                        groupBean?.sn ?: "",
                        r!!
                    )
                )
                ViewUtils.hideKeyboard(this@BridgeTopoActivity)
                inputDialog.dismiss()
            }
        }
        // Cancel closes the dialog and keyboard without sending anything.
        inputDialog.setNoClickListener {
            ViewUtils.hideKeyboard(
                this@BridgeTopoActivity
            )
            inputDialog.dismiss()
        }
        inputDialog.show()
    }
}
