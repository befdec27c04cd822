/*
 * Builds and checks a wireless network (SSID) setup form, then sends it as a create-wireless
 * request through WirelessSetupPresenter. It runs either as a full page inside one of several
 * add-device activities or, in dialog mode, inside RalvoRioFragment, and each step back, forward
 * or on success is sent to whichever host is present. Pressing save runs field checks, then
 * confirmAndSubmit may show a warning dialog, and then a device-clearing dialog or a direct
 * submit. Presenter callbacks (showWifiDevices, onClearLocalResult, onWirelessCreateResult) feed
 * the router count and the submitReady flag, and these decide which of those paths the next save
 * takes.
 */
package app.ralvorio

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonBarBinding
import app.ui.binding.ScreenLayoutBinding
import app.ui.binding.TwoButtonBinding
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.addInputFilters
import util.createGravityDialog
import util.isBrandedBuild
import util.limitInputLength
import app.util.parsePortOrDefault
import util.regexAcceptFilter
import util.regexRejectFilter
import app.util.securityIndexFromLabel
import util.setMarginsPx
import util.setViewInvisible
import util.setViewVisible
import util.showView
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceActivity
import com.renrorex.ims.activity.adddevice.ManualAddActivity
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.devicenotify.DeviceNotifyActivity
import com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.WifiDevInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.react.ReactAddDevActivity
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.DialogBottomList
import com.renrorex.ims.widget.ToastUtils
import app.lifecycle.ServiceLocator

/**
 * Implements WirelessSetupView so the presenter can report back the router list, the clear-local
 * result and the create result. All mode and band state lives in the private fields below and is
 * read again on every save.
 */
class WirelessSetupFragment : BasePresenterFragment<WirelessSetupPresenter>(),
    WirelessSetupView {
    companion object FACTORY {
        /**
         * z selects dialog mode (hosted inside RalvoRioFragment) and i seeds maxRouters. The
         * defaults give a full-page, zero-router screen.
         */
        fun newInstance(z: Boolean, i: Int=0): WirelessSetupFragment {
            return WirelessSetupFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_dialog", z)
                    putInt("w_router", i)
                }
            }
        }
    }

    private lateinit var binding: ScreenLayoutBinding
    /**
     * True when the fragment is hosted by RalvoRioFragment rather than a full page. It switches
     * both the layout styling and every host callback target.
     */
    private var dialogMode = false
    /**
     * Starts from the "w_router" argument and is raised by showWifiDevices for each "wrouter"
     * device. A value above 1 skips the device-clearing dialog.
     */
    private var maxRouters = 0
    private var advanceExpanded = false
    /**
     * Starts true and is overwritten by each create result. While true, a confirmed save goes to
     * the clearing step. After a failed create it is false, and the next save calls
     * submitWifiConfig directly.
     */
    private var submitReady = true
    /**
     * True when the seeded router count is above zero or showWifiDevices has seen a "v7" or
     * "wrouter" device. Used for the single-band warning.
     */
    private var hasRouterDevice = false
    /**
     * The two band flags start enabled. Save is refused when both are off, and they become the
     * first two entries of the bands list sent to the server.
     */
    private var band24gEnabled = true
    private var band5gEnabled = true
    /**
     * Dialogs are kept in fields so that dismissAllDialogs and onClearLocalResult can close them
     * later from outside their creating method.
     */
    private var clearDialog: Dialog? = null
    private var securityDialog: Dialog? = null
    private var passwordDialog: Dialog? = null

    override fun createPresenter(): WirelessSetupPresenter {
        return WirelessSetupPresenter(this)
    }

    /**
     * Reads the factory arguments once. With no arguments, dialogMode stays false and maxRouters
     * stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dialogMode = it.getBoolean("is_dialog", false)
            maxRouters = it.getInt("w_router", 0)
            hasRouterDevice = maxRouters > 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view comes from the generated binding. getLayoutId still names a layout resource for
        // the base class, and every view access in this fragment goes through binding.
        binding = ScreenLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wireless_setup
    }

    /**
     * Styles the screen for the current mode, sets input limits, fills a default SSID and wires
     * the click handlers. It needs binding, so it must run after onCreateView.
     */
    override fun loadData() {
        val vb = binding
        with(vb.footerBinding) {
            firstText.text = getString(R.string.series_wireless_network_setup)
        }
        // In dialog mode the float entry is shown and the footer's first button is hidden. Dialog
        // mode also uses a dark bottom area with 36dp top padding and no side margins, while page
        // mode uses a light background and 12dp side margins on both containers.
        vb.layoutFloat.setViewVisible(dialogMode)
        vb.footerBinding.firstButton.setViewInvisible(dialogMode)
        vb.bottomLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), if (dialogMode) R.color.color_333 else R.color.color_F5F6F8))
        vb.bottomLayout.setPadding(0, ViewUtils.dpToPx(requireContext(), if (dialogMode) 36f else 0f), 0, 0)
        vb.linearLayout.setBackgroundResource(if (dialogMode) R.drawable.bg_white_top else R.drawable.bg_white)
        vb.containerLayout.layoutParams = (vb.containerLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = if (dialogMode) 0 else ViewUtils.dpToPx(requireContext(), 12f)
            marginEnd = if (dialogMode) 0 else ViewUtils.dpToPx(requireContext(), 12f)
        }
        vb.layoutWifiPwd.dividerBottom.setViewVisible(dialogMode)
        vb.viewGrayDivider.setViewVisible(!dialogMode)
        vb.contentLayout.layoutParams = (vb.contentLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = if (dialogMode) 0 else ViewUtils.dpToPx(requireContext(), 12f)
            marginEnd = if (dialogMode) 0 else ViewUtils.dpToPx(requireContext(), 12f)
        }
        // The SSID field is capped at 32 characters and the password fields at 64. The port field
        // takes up to 5 characters and the labelSelectionFourth field up to 3. The regex filters
        // come from util helpers.
        val ssidInput = vb.labelSelectionEighth.etInput
        ssidInput.addInputFilters(ViewUtils.emojiFilter())
        ssidInput.limitInputLength(32)
        val pwdInput = vb.layoutWifiPwd.etInput
        pwdInput.addInputFilters(regexAcceptFilter("[^\\x00-\\x80]+"), regexAcceptFilter("\\s+"))
        pwdInput.limitInputLength(64)
        vb.csvRadiusIp.etInput.addInputFilters(regexRejectFilter("^[0-9.]"))
        vb.csvRadiusPort.etInput.apply {
            limitInputLength(5)
            addInputFilters(regexAcceptFilter("[^0-9]"))
        }
        vb.csvRadiusPassword.etInput.apply {
            addInputFilters(regexAcceptFilter("[^\\x00-\\x80]+"), regexAcceptFilter("\\s+"))
            limitInputLength(64)
        }
        vb.labelSelectionFourth.etInput.apply {
            limitInputLength(3)
            addInputFilters(regexAcceptFilter("[^0-9]"))
        }
        // Default SSID depends on the project's scene type
        vb.labelSelectionEighth.etText = when (NetworkHelper.getInstance().sceneName) {
            "restaurant" -> if (isBrandedBuild()) "Contoso_coffe" else "Fabrikam_coffe"
            "smartHome" -> if (isBrandedBuild()) "Contoso_smarthome" else "Fabrikam_smarthome"
            "enterprise" -> if (isBrandedBuild()) "Contoso_office" else "Fabrikam_office"
            "hotel" -> if (isBrandedBuild()) "Contoso_hotel" else "Fabrikam_hotel"
            else -> ""
        }
        // Listeners are attached last, after the default values above have been set.
        bindClickListeners()
    }

    /**
     * Dialog mode hands control to the parent RalvoRioFragment. Otherwise the host must be one of
     * the listed activities; any other host fails the AddDeviceActivity cast.
     */
    private fun closeHostPage() {
        if (dialogMode) {
            (parentFragment as RalvoRioFragment).showLoadingDialog(true)
            return
        }
        when (val host = activity) {
            is AddDevToProjectActivity -> host.addDevToProject()
            is ManualAddActivity -> host.startDeviceCheck()
            is DeviceNotifyActivity -> host.submitSelected()
            is ReactAddDevActivity -> host.submitDevices()
            else -> (host as AddDeviceActivity).startAddDevices()
        }
    }

    /**
     * Returns true only for the static-allocation and dynamic-allocation labels. These are the
     * same two choices that show the RADIUS group in showSecurityTypeDialog. confirmAndSubmit uses
     * this to choose its first warning.
     */
    private fun isOpenSecurity(value: String): Boolean {
        val op = getString(R.string.router_os_allocation_static)
        return op == value || getString(R.string.router_os_allocation_dynamic) == value

    }

    private fun bindClickListeners() {
        val vb = binding
        val footer = vb.footerBinding
        // One shared handler serves all six views, and the when below tells them apart by
        // reference.
        setOnClickHandlers(
            footer.firstButton,
            vb.layoutFloat,
            vb.layoutExpand,
            vb.tvBand24g,
            vb.tvBand5g,
            vb.btnSave
        ) { view ->
            when (view) {
                // The footer's first button asks the host activity to leave its edit state,
                // passing false. Any host not listed must be an AddDeviceActivity, or the cast
                // fails.
                footer.firstButton -> when (val host = activity) {
                    is AddDevToProjectActivity -> host.hideDialogOnly(false)
                    is ManualAddActivity -> host.setFragmentVisible(false)
                    is DeviceNotifyActivity -> host.switchEditFragment(false)
                    is ReactAddDevActivity -> host.setEditMode(false)
                    else -> (host as AddDeviceActivity).toggleEditFragment(false)
                }
                vb.layoutFloat -> (parentFragment as RalvoRioFragment).showWifiPage()
                // Toggles the advanced section. The label text, the arrow icon and the visibility
                // of groupAdvance all follow the single advanceExpanded flag.
                vb.layoutExpand -> {
                    advanceExpanded = !advanceExpanded
                    vb.textViewSecond.text = getString(
                        if (advanceExpanded) R.string.common_hide else R.string.ralvorio_expand
                    )
                    vb.imageView.setImageResource(
                        if (advanceExpanded) R.drawable.icon_new_arrow_up else R.drawable.icon_common_arrow_down
                    )
                    vb.groupAdvance.setViewVisible(advanceExpanded)
                }
                // Each band chip flips its flag, then restyles its text colour, background and
                // check mark to match. Both chips can be turned off here, and the check happens
                // only on save.
                vb.tvBand24g -> {
                    band24gEnabled = !band24gEnabled
                    vb.tvBand24g.setTextColor(ContextCompat.getColor(requireContext(),
                        if (band24gEnabled) R.color.result_btn_bg_color else R.color.color_002C59)
                    )
                    vb.tvBand24g.setBackgroundResource(
                        if (band24gEnabled) R.drawable.bg_blue_frame else R.drawable.bg_blue_frame_f5f6f8
                    )
                    vb.imageChoice2g.setViewVisible(band24gEnabled)
                }
                vb.tvBand5g -> {
                    band5gEnabled = !band5gEnabled
                    vb.tvBand5g.setTextColor(ContextCompat.getColor(requireContext(),
                        if (band5gEnabled) R.color.result_btn_bg_color else R.color.color_002C59)
                    )
                    vb.tvBand5g.setBackgroundResource(
                        if (band5gEnabled) R.drawable.bg_blue_frame else R.drawable.bg_blue_frame_f5f6f8
                    )
                    vb.imageChoice5g.setViewVisible(band5gEnabled)
                }
                // Runs every check instead of stopping at the first one, so that all errors are
                // marked at once. invalid collects the outcome, and only a fully valid form
                // reaches confirmAndSubmit.
                vb.btnSave -> {
                    val ssid = vb.labelSelectionEighth.etText.toString().trim()
                    val password = vb.layoutWifiPwd.etText.toString().trim()
                    val port = parsePortOrDefault(vb.csvRadiusPort.etText.toString(), 1812)
                    val radiusIp = vb.csvRadiusIp.etText.toString()
                    vb.csvRadiusPassword.etText.toString()
                    val radiusSecret = vb.labelSelectionFourth.etText.toString().trim()
                    var invalid = false
                    // An empty password in a visible password field writes a tip into the security
                    // row's value text. It does not set invalid. The password text listener below
                    // replaces this tip once typing starts.
                    if (password.isEmpty() && vb.layoutWifiPwd.visibility == View.VISIBLE) {
                        vb.layoutSafeMode.valueText = getString(R.string.tips_need_fill_password)
                    }
                    if (ssid.isEmpty()) {
                        vb.labelSelectionEighth.showErrorResId(R.string.common_enter)
                        invalid = true
                    } else if (!DetectedDataValidation.isValidSsid(ssid)) {
                        vb.labelSelectionEighth.showErrorResId(R.string.ssid_pre_check_tips)
                        invalid = true
                    }
                    if (vb.layoutWifiPwd.visibility == View.VISIBLE) {
                        // A length of exactly 64, or any length from 1 to 7, is rejected. Example:
                        // "abc" (3) fails, "abcdefgh" (8) passes, and an empty password passes
                        // this check.
                        if (password.length == 64 || password.length in 1..7) {
                            vb.layoutWifiPwd.showErrorResId(R.string.resting_hotspot_password_tip)
                            invalid = true
                        }
                    }
                    // The port is checked only while the RADIUS group is visible. A blank field
                    // gets the "enter" error first. Otherwise the parsed value, which falls back
                    // to the passed 1812, must lie in 1025..65535, so 1812 itself fails and 8080
                    // passes.
                    if (vb.csvRadiusPort.visibility == View.VISIBLE) {
                        when {
                            vb.csvRadiusPort.etText.isBlank() -> {
                                vb.csvRadiusPort.showErrorResId(R.string.common_enter)
                                invalid = true
                            }
                            port !in 1025..65535 -> {
                                vb.csvRadiusPort.showErrorText(
                                    getString(R.string.port_tips, 1025, 65535)
                                )
                                invalid = true
                            }
                        }
                    }
                    if (vb.csvRadiusIp.visibility == View.VISIBLE) {
                        when {
                            vb.csvRadiusIp.etText.isBlank() -> {
                                vb.csvRadiusIp.showErrorResId(R.string.common_enter)
                                invalid = true
                            }
                            // A non-blank IP must also pass DetectedDataValidation.isValidIp, or
                            // the field shows the server-IP message.
                            !DetectedDataValidation.isValidIp(radiusIp) -> {
                                vb.csvRadiusIp.showErrorResId(R.string.authentication_server_ip)
                                invalid = true
                            }
                        }
                    }
                    if (vb.csvRadiusPassword.visibility == View.VISIBLE) {
                        if (vb.csvRadiusPassword.etText.isBlank()) {
                            vb.csvRadiusPassword.showErrorResId(R.string.common_enter)
                            invalid = true
                        }
                    }
                    // With both bands off, only a toast is shown, because there is no single field
                    // to mark.
                    if (!band24gEnabled && !band5gEnabled) {
                        ToastUtils.showToast(R.string.cloundscan_44)
                        invalid = true
                    }
                    // This field is always checked, whatever the security type. Example: "0" or
                    // "200" is outside 1..128 and is rejected, while "20" is accepted.
                    if (radiusSecret.isEmpty()) {
                        vb.labelSelectionFourth.showErrorResId(R.string.common_enter)
                        invalid = true
                    } else if (radiusSecret.toInt() !in 1..128) {
                        vb.labelSelectionFourth.showErrorResId(R.string.share_register_hint)
                        invalid = true
                        // Reveal the advanced section so the error is visible
                        if (!advanceExpanded) {
                            // performClick goes through the layoutExpand branch above, so the
                            // flag, label, icon and group visibility all change together.
                            vb.layoutExpand.performClick()
                        }
                    }
                    if (!invalid) {
                        confirmAndSubmit()
                    }
                }
            }
        }
        // Opening the security picker is debounced, so rapid taps do not stack several bottom
        // lists.
        vb.layoutSafeMode.tvValue.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                showSecurityTypeDialog(vb.layoutSafeMode, vb.layoutWifiPwd)
            }
        })
        // The title click has the same host dispatch as closeHostPage, but passes true to each
        // host method. In dialog mode it instead resets the parent to its Wi-Fi page.
        vb.titleText.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(view: View) {
                if (dialogMode) {
                    (parentFragment as RalvoRioFragment).resetToWifiPage()
                    return
                }
                when (val host = activity) {
                    is AddDevToProjectActivity -> host.addDevToProject(true)
                    is ManualAddActivity -> host.startDeviceCheck(true)
                    is DeviceNotifyActivity -> host.submitSelected(true)
                    is ReactAddDevActivity -> host.submitDevices(true)
                    else -> (host as AddDeviceActivity).startAddDevices(true)
                }
            }
        })
        vb.layoutWifiPwd.setTextChangeListener { text ->
            if (text?.isNotEmpty() == true && vb.layoutSafeMode.valueText == getString(R.string.tips_need_fill_password)) {
                vb.layoutSafeMode.valueText = getString(R.string.des_wpa3)
            }
        }
    }

    /**
     * Gathers the devices to clear, then asks whether to keep them. Both buttons call
     * presenter.clearLocal and leave the dialog open; onClearLocalResult closes it when the result
     * arrives.
     */
    private fun showClearDeviceDialog() {
        val ssidText = binding.labelSelectionEighth.etText.toString().trim()
        // In dialog mode the serial list comes from FloatingWindowService through ServiceLocator.
        // If the service or its list is null, an empty list is sent. In page mode each host
        // activity supplies its own list.
        val devices: List<ClearDevBean> = if (dialogMode) {
            (ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?)?.getSnListForMacs()?.map {
                ClearDevBean(it)
            } ?: arrayListOf()
        } else when (val host = activity) {
            is AddDevToProjectActivity -> host.getClearDevList()
            is ManualAddActivity -> host.getClearDevices()
            is DeviceNotifyActivity -> host.getClearDevList()
            is ReactAddDevActivity -> host.toClearDevBeans()
            else -> (host as AddDeviceActivity).getClearDeviceList()
        }
        clearDialog = createGravityDialog(requireContext(), Gravity.CENTER) {
            ButtonBarBinding.inflate(layoutInflater).let {
                it.labelThree.setText(R.string.common_remind)
                // The reminder text has the current SSID inserted and highlighted in it.
                HighlightTextBuilder(requireContext(), false, R.color.color_highlight)
                    .clickTargets(getString(R.string.ralvorio_41, ssidText), ssidText)
                    .applyTo(it.labelTwo, false)
                it.labelThree.showView()
                it.labelThree.text = StringBuffer().apply {
                    append(getString(R.string.tip_keep_mes_only))
                    append("\n")
                    append(getString(R.string.ralvorio_46))
                    append("\n")
                    append(getString(R.string.tip_keep_ssid_password_only))
                }.toString()
                it.negativeButton.text = getString(R.string.common_cancel)
                it.negativeButton.setOnClickListener {
                    // The two buttons differ only in the mode value passed with the same device
                    // list: 1 for cancel and 2 for OK.
                    presenter.clearLocal(ClearLocalBean(devices, 1))
                }
                it.positiveButton.text = getString(R.string.common_ok)
                it.positiveButton.setOnClickListener {
                    presenter.clearLocal(ClearLocalBean(devices, 2))
                }
                it.root
            }
        }?.apply {
            show()
        }
    }

    private fun showSecurityTypeDialog(
        view: CommonLabelSelectionView,
        passwordInput: CommonLabelSelectionView
    ) {
        // Hides the keyboard first so the bottom list is not covered.
        ViewUtils.hideKeyboard(requireContext(), binding.layoutWifiPwd.etInput)
        val options = arrayListOf<String>().apply {
            add(getString(R.string.common_none))
            add(getString(R.string.des_wpa_mixed))
            add(getString(R.string.des_wpa2))
            add(getString(R.string.des_wpa3))
            add(getString(R.string.des_wpa2_wpa3))
            add(getString(R.string.router_os_wan_ip_mode_dhcp))
            add(getString(R.string.router_os_allocation_static))
            add(getString(R.string.router_os_allocation_dynamic))
        }
        securityDialog = DialogBottomList(
            requireContext(),
            getString(R.string.router_os_wan_wif_mode)
        ).apply {
            setMaxLines(8)
            // The current value is marked as selected before the data is set. The max-lines value
            // of 8 matches the eight options above.
            setSelectedItem(view.valueText.toString())
            setData(options)
            setOnItemSelectedListener { value ->
                if (value == getString(R.string.common_none)) {
                    passwordInput.etText = ""
                }
                view.valueText = value
                // The static-allocation and dynamic-allocation labels switch the form to RADIUS:
                // the server group is shown and the password field is hidden. Every other choice
                // does the reverse. This visibility decides which fields the save handler checks.
                val isSecurity = value == getString(R.string.router_os_allocation_static) ||
                        value == getString(R.string.router_os_allocation_dynamic)
                binding.groupRadius.setViewVisible(isSecurity)
                binding.layoutWifiPwd.setViewVisible(!isSecurity)
                binding.labelSelectionEighth.setDividerBottomVisibility(if (isSecurity) View.GONE else View.VISIBLE)
                dismiss()
            }
            show()
        }
    }

    /**
     * Picks at most one warning, in priority order. First comes the RADIUS-type warning, then the
     * WPA2 warning when routers exist, then the single-band warning when a router device is known.
     * With no warning it continues at once. Example: WPA2 with maxRouters 2 shows ralvorio_23 with
     * a second confirm button.
     */
    private fun confirmAndSubmit() {
        // bandCount is 0, 1 or 2. Only a count of exactly 1 triggers the hide-Wi-Fi warning.
        var bandCount = if (band24gEnabled) 1 else 0
        if (band5gEnabled) bandCount++
        var message = ""
        var showClearOption = false
        val vb = binding
        if (isOpenSecurity(vb.layoutSafeMode.valueText.toString())) {
            message = getString(R.string.newcloudscan14)
        } else if (maxRouters > 0 && vb.layoutSafeMode.valueText.toString() == getString(R.string.des_wpa2)) {
            message = getString(R.string.ralvorio_23)
            showClearOption = true
        } else if (hasRouterDevice && bandCount == 1) {
            message = getString(R.string.dialog_wifi_hide_msg)
        }
        if (message.isNotEmpty()) {
            passwordDialog = createGravityDialog(requireContext(), Gravity.CENTER) { dialog ->
                TwoButtonBinding.inflate(layoutInflater).let {
                    it.contentLayout.setBackgroundResource(R.drawable.radius_white_24)
                    // The first two margin arguments each get 24dp in pixels plus 0.5 for
                    // rounding. At density 2.0 that is 48.5.
                    it.contentLayout.setMarginsPx(
                        RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                        RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                        0f,
                        0f
                    )
                    it.textView3.text = getString(R.string.common_remind)
                    it.textView2.text = message
                    it.button2.apply {
                        // button2 continues the flow along the same route as the no-warning path
                        // below. Its label is "clear" only for the WPA2 warning.
                        text = if (showClearOption) getString(R.string.common_clear) else getString(R.string.common_reset_again)
                        setOnClickListener {
                            dialog.dismiss()
                            if (submitReady) {
                                if (maxRouters > 1) {
                                    onClearLocalResult(true)
                                } else {
                                    showClearDeviceDialog()
                                }
                            } else {
                                submitWifiConfig()
                            }
                        }
                    }
                    // The confirm button is shown only with the WPA2 warning, and it just closes
                    // the dialog without submitting.
                    it.button1.apply {
                        text = getString(R.string.common_confirm)
                        setViewVisible(showClearOption)
                        setOnClickListener { dialog.dismiss() }
                    }
                    it.root
                }
            }?.apply { show() }
            // The return stops the no-warning path below from also running, which would start the
            // flow twice.
            return
        }
        // While submitReady is true, more than one router skips the clearing dialog and closes the
        // host page at once. At most one router opens the clearing dialog. While submitReady is
        // false, the form is submitted directly.
        if (submitReady) {
            if (maxRouters > 1) {
                onClearLocalResult(true)
            } else {
                showClearDeviceDialog()
            }
        } else {
            submitWifiConfig()
        }
    }

    // Counts wireless routers among the devices and notes whether any router exists
    override fun showWifiDevices(mRouterDevs: List<WifiDevInfo>) {
        // Only "v7" and "wrouter" entries count. Both set hasRouterDevice, and only "wrouter"
        // raises maxRouters. Example: [wrouter, v7, other] adds 1 to the seeded count and sets the
        // flag. The count is added to, not reset, on each call.
        for (info in mRouterDevs) {
            val devType = info.dev_type
            if (devType != "v7" && devType != "wrouter") {
                continue
            }
            if (devType == "wrouter") {
                maxRouters++
            }
            hasRouterDevice = true
        }
    }

    override fun onWirelessCreateResult(success: Boolean) {
        // The loading dialog was opened by submitWifiConfig. It is dismissed whether the create
        // succeeded or failed.
        dismissLoadingDialog2()
        // Storing the result here changes where the next confirmed save goes, as described in
        // confirmAndSubmit.
        submitReady = success
        if (success) {
            // On success the next step depends on the host: the parent fragment refreshes its
            // status, or the host activity moves on. On failure nothing else happens here.
            if (dialogMode) {
                (parentFragment as RalvoRioFragment).refreshStatus(true)
                return
            }
            when (val host = activity) {
                is AddDevToProjectActivity -> host.showChoiceDialog()
                is ManualAddActivity -> host.navigateByResult()
                is DeviceNotifyActivity -> host.goNextPage()
                is ReactAddDevActivity -> host.showAddResult()
                else -> (host as AddDeviceActivity).navigateNext()
            }
        }
    }

    /**
     * Reads the form, builds one NewWirelessInfo and sends it inside a NewWirelessCreate. The
     * result comes back through onWirelessCreateResult.
     */
    fun submitWifiConfig() {
        val vb = binding
        val ssid = vb.labelSelectionEighth.etText.toString().trim()
        val password = vb.layoutWifiPwd.etText.toString().trim()
        val secondPassword = vb.labelSelectionFourth.etText.toString().trim()
        // The hidden-SSID switch becomes the integer 1 or 0 for the request.
        val hiddenSsid = if (vb.labelSelectionSeventh.isSwitchChecked()) 1 else 0
        // The port goes through the same parse with the same 1812 fallback used by the save check,
        // then is sent as a string.
        val port = parsePortOrDefault(vb.csvRadiusPort.etText.toString(), 1812)
            .toString()
        val radiusIp = vb.csvRadiusIp.etText.toString()
        val radiusSecret = vb.csvRadiusPassword.etText.toString()
        val networkType = NetworkHelper.getInstance().networkType
        val securityLabel = vb.layoutSafeMode.valueText.toString()
        val securityType =
            securityIndexFromLabel(securityLabel, requireContext())
        // The save handler checks that this field is in 1..128 before any path from it reaches
        // here.
        val txPower = secondPassword.toInt()
        // The bands list is 2.4G flag, 5G flag, then a fixed 0. Example: only 5G on gives [0, 1,
        // 0].
        val bands = listOf(
            if (band24gEnabled) 1 else 0,
            if (band5gEnabled) 1 else 0,
            0
        )
        val wireless =
            NewWirelessInfo(
                networkType,
                null,
                ssid,
                password,
                securityType,
                null,
                hiddenSsid,
                null,
                null,
                0,
                0,
                1,
                0,
                0,
                0,
                null,
                txPower,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                radiusSecret,
                port,
                radiusIp,
                null,
                1,
                null,
                null,
                bands
            )
        // The loading dialog opens before the request. The request is one wireless entry in an
        // otherwise empty create, with a trailing 1.
        showLoadingDialogById(R.string.network_task_config_state)
        val create = NewWirelessCreate(arrayListOf(), arrayListOf(wireless), 1)
        presenter.createWireless(create)
        // The shared NetworkHelper gets the SSID, and routerName gets the Wi-Fi password when that
        // field is visible, otherwise the RADIUS secret. These values are set right after the
        // request is sent and do not depend on its result.
        NetworkHelper.getInstance().wifiSsid = ssid
        NetworkHelper.getInstance().routerName =
            if (vb.layoutWifiPwd.visibility == View.VISIBLE) password else radiusSecret
    }

    /**
     * Closes any of the three dialogs that were created. Fields that are still null are skipped.
     */
    fun dismissAllDialogs() {
        passwordDialog?.dismiss()
        clearDialog?.dismiss()
        securityDialog?.dismiss()
    }

    /**
     * Closes the clearing dialog in every case. Only a successful clear moves on through
     * closeHostPage.
     */
    override fun onClearLocalResult(success: Boolean) {
        clearDialog?.dismiss()
        if (success) {
            closeHostPage()
        }
    }

}
