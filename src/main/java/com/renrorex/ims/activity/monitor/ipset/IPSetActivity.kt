/*
 * Shows a screen where a device's IP settings can be viewed and changed, either to DHCP or to a
 * static address with mask, gateway and DNS. On start it reads the device identifiers from the
 * intent extras, asks the view model for the current config, and fills both panels from the reply.
 * On save, static entries are checked field by field. Depending on the device type and whether the
 * address leaves its old subnet, the save goes to the view model directly or through one or two
 * confirmation dialogs. A progress dialog stays up until the view model's result closes it and, on
 * success, ends the screen.
 */
package com.renrorex.ims.activity.monitor.ipset

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.NVRIpInfoResp
import com.renrorex.ims.network.bean.SetIpBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ConfirmDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.LabelFormBinding3
import app.ui.binding.TwoButtonBinding
import app.util.ViewUtils
import util.createGravityDialog
import util.defaultIfEmpty
import util.orPlaceholder
import util.setMarginsPx
import util.setViewVisible

/**
 * Holds no presenter; all network work goes through IPSetViewModel, whose two LiveData outputs
 * drive the screen.
 */
class IPSetActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * The first access inflates the layout and also installs it as the content view, so nothing is
     * shown until some code touches binding.
     */
    private val binding: LabelFormBinding3 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelFormBinding3.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val viewModel: IPSetViewModel by viewModels()

    /**
     * Mode last reported by the device, where 0 means DHCP (see the ipInfo observer); the save
     * logic compares it with the user's choice.
     */
    private var ipMode = 0
    /**
     * Mode currently selected on screen; it is changed only through applyIpMode.
     */
    private var dhcpMode = true

    /**
     * deviceIp, oldIp, deviceType, manageIp and macAddress come from the intent extras and fall
     * back to "" when absent.
     */
    private var deviceIp: String = ""
    private var macAddress: String = ""
    private var oldIp: String = ""
    private var manageIp: String = ""
    private var deviceType: String = ""

    /**
     * Last config reply, kept so populateFields can read it after the observer stores it.
     */
    private var currentIpInfo: NVRIpInfoResp? = null
    /**
     * Time of the last accepted save tap, used to drop rapid repeats.
     */
    private var lastClickTime: Long = 0

    /**
     * A flag of true selects DHCP: it marks the DHCP tab, shows the read-only DHCP panel and its
     * indicator, and hides the static ones; false does the reverse.
     */
    private fun applyIpMode(flag: Boolean) {
        dhcpMode = flag
        binding.tvStatic.let {
            it.isSelected = !flag
        }
        binding.imageChoice.let {
            it.setViewVisible(!flag)
        }
        binding.llStatic.let {
            it.setViewVisible(!flag)
        }
        binding.tvDhcp.let {
            it.isSelected = flag
        }
        binding.imageChoice1.let {
            it.setViewVisible(flag)
        }
        binding.llDhcp.let {
            it.setViewVisible(flag)
        }
        // Errors are cleared on each switch so marks from an earlier failed save do not linger on
        // the static fields.
        listOf(
            binding.labelField3,
            binding.labelField5,
            binding.labelField1,
            binding.labelField7,
            binding.labelField9
        ).forEach {
            it.clearError()
        }
    }

    /**
     * Routes the back, tab and save taps through one handler; save holds the whole
     * validate-then-confirm flow.
     */
    private fun bindClicks() {
        setOnClickHandlers(
            binding.includedPanel.firstButton,
            binding.tvStatic,
            binding.tvDhcp,
            binding.btnSave
        ) { view ->
            when (view) {
                binding.includedPanel.firstButton -> {
                    onBackPressedDispatcher.onBackPressed()
                }

                binding.tvStatic -> {
                    applyIpMode(false)
                }

                binding.tvDhcp -> {
                    // Switching to DHCP hides the editable static fields, so the keyboard is
                    // dismissed first.
                    ViewUtils.hideKeyboard(this)
                    applyIpMode(true)
                }

                binding.btnSave -> {
                    // Example: taps at 1000 ms and 1300 ms differ by 300, under 500, so the second
                    // is ignored and lastClickTime stays 1000.
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime < 500L) return@setOnClickHandlers
                    lastClickTime = now

                    // The request uses 0 for DHCP and 1 for static, the same coding as ipMode.
                    val selectedMode = if (dhcpMode) 0 else 1
                    // config stays null in DHCP mode and is filled only after static validation
                    // succeeds.
                    val body = SetIpBody(deviceIp, selectedMode, null)

                    var hasError = false
                    val staticMode = !dhcpMode

                    val ip: String?
                    val mask: String?
                    val gateway: String?
                    val dns1: String?
                    val dns2: String?
                    var err = false
                    // Every check runs even after one fails, so all bad fields are marked in a
                    // single pass before the early return.
                    if (staticMode) {
                        ip = binding.labelField3.text
                        mask = binding.labelField5.text
                        gateway = binding.labelField1.text
                        dns1 = binding.labelField7.text
                        dns2 = binding.labelField9.text

                        // A CPE must not take its own management IP as the new address
                        if (deviceType == "cpe" && manageIp == ip) {
                            // The CPE clash is only recorded here; its dialog appears after
                            // validation, and only if every field passed.
                            err = true
                        }

                        if (ip.isNullOrEmpty()) {
                            binding.labelField3.showError(R.string.com_lang_1095)
                            hasError = true
                        } else if (!DetectedDataValidation.isValidIp(ip)) {
                            binding.labelField3.showError(R.string.wired_cliet_ip_golang)
                            hasError = true
                        }

                        if (mask.isNullOrEmpty()) {
                            binding.labelField5.showError(R.string.com_lang_1095)
                            hasError = true
                        } else if (!DetectedDataValidation.isValidMask(mask)) {
                            binding.labelField5.showError(R.string.com_lang_subnet_mask_invalid)
                            hasError = true
                        }

                        if (gateway.isNullOrEmpty()) {
                            binding.labelField1.showError(R.string.com_lang_1095)
                            hasError = true
                        } else if (!DetectedDataValidation.isValidIp(gateway)) {
                            binding.labelField1.showError(R.string.com_lang_gateway_invalid)
                            hasError = true
                        } else if (DetectedDataValidation.isValidIp(ip) && gateway == ip) {
                            ToastUtils.showWarning(R.string.com_lang_ip_conflict)
                            binding.labelField1.showError("")
                            binding.labelField3.showError("")
                            hasError = true
                        }
                        // The subnet consistency check needs all three values valid. Any result
                        // other than the three listed errors is treated as acceptable.
                        if (DetectedDataValidation.isValidIp(ip) && DetectedDataValidation.isValidMask(
                                mask
                            ) && DetectedDataValidation.isValidIp(gateway)
                        ) {
                            val validator =
                                DetectedDataValidation.checkIpError(ip, gateway, mask)

                            when (validator) {
                                DetectedDataValidation.IpError.IP_GATEWAY_NOT_MATCH -> {
                                    ToastUtils.showWarning(R.string.com_lang_gateway_not_match)
                                    // An empty message is passed to each involved field, so the
                                    // toast carries the explanation.
                                    binding.labelField3.showError("")
                                    binding.labelField5.showError("")
                                    binding.labelField1.showError("")
                                    hasError = true
                                }

                                DetectedDataValidation.IpError.BROADCAST_ADDRESS -> {
                                    ToastUtils.showWarning(R.string.com_lang_broadcast_address)
                                    binding.labelField3.showError("")
                                    binding.labelField5.showError("")
                                    binding.labelField1.showError("")
                                    hasError = true
                                }

                                DetectedDataValidation.IpError.NETWORK_ADDRESS -> {
                                    ToastUtils.showWarning(R.string.com_lang_network_address)
                                    binding.labelField3.showError("")
                                    binding.labelField5.showError("")
                                    binding.labelField1.showError("")
                                    hasError = true
                                }

                                else -> {

                                }
                            }
                        }

                        if (dns1.isNullOrEmpty()) {
                            binding.labelField7.showError(R.string.com_lang_1095)
                            hasError = true
                        } else if (!DetectedDataValidation.isValidDns(dns1)) {
                            binding.labelField7.showError(R.string.com_lang_dns_invalid)
                            hasError = true
                        } else if (DetectedDataValidation.isValidIp(ip) && dns1 == ip) {
                            ToastUtils.showWarning(R.string.com_lang_ip_conflict)
                            binding.labelField7.showError("")
                            binding.labelField3.showError("")
                            hasError = true
                        }

                        // The second DNS is optional: an empty value skips all three checks, and
                        // at most one of them reports, in this order.
                        if (!TextUtils.isEmpty(dns2) && !DetectedDataValidation.isValidDns(dns2)) {
                            binding.labelField9.showError(R.string.com_lang_dns2_invalid)
                            hasError = true
                        } else if (!TextUtils.isEmpty(dns2) && dns1 == dns2) {
                            binding.labelField7.showError("")
                            binding.labelField9.showError("")
                            ToastUtils.showWarning(R.string.com_lang_dns1_dns2_conflict)
                            hasError = true
                        } else if (DetectedDataValidation.isValidIp(ip) && !TextUtils.isEmpty(dns2) && dns2 == ip) {
                            ToastUtils.showWarning(R.string.com_lang_ip_conflict)
                            binding.labelField9.showError("")
                            binding.labelField3.showError("")
                            hasError = true
                        }

                        // Returning here means neither config nor the CPE clash dialog is reached
                        // while any field is in error.
                        if (hasError) return@setOnClickHandlers
                        body.config = SetIpBody.Config(ip!!, mask!!, gateway!!, dns1!!, dns2!!)
                    }

                    // For a CPE, typing its management IP as the new address is reported and
                    // nothing is sent.
                    if (err) {
                        showErrorDialog(body.config?.ip.toString())
                        return@setOnClickHandlers
                    }

                    // A static address outside oldIp's subnet, judged with the new mask, always
                    // goes through the IP-change dialog first.
                    if (!dhcpMode && !DetectedDataValidation.isSameSegment(
                            body.config?.ip,
                            oldIp,
                            body.config?.mask
                        )
                    ) {

                        showIpChangeDialog(
                            newIp = body.config?.ip!!,
                            previousIp = oldIp,
                            body = body
                        )
                        return@setOnClickHandlers

                    } else if ((dhcpMode && ipMode == selectedMode) || deviceType == "cpe") {
                        showSavingConfigDialog()
                        viewModel.setIp(body)

                    } else {

                        // In DHCP mode config is null, so this compares null with oldIp and is
                        // always true. Example: the device reports ip_mode 1, the user picks DHCP,
                        // selectedMode 0 differs from ipMode, and the confirmation appears. A
                        // static IP equal to oldIp saves at once.
                        if (body.config?.ip != oldIp) {
                            showSaveConfirmDialog(body)

                        } else {
                            showSavingConfigDialog()
                            viewModel.setIp(body)
                        }
                        return@setOnClickHandlers
                    }


                }


            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showErrorDialog(ip: String) {
        val title = getString(R.string.com_tixing1)
        val content = getString(R.string.com_lang_cpe_change_toast, ip, manageIp)
        val ok = getString(R.string.com_lang_1018)
        val confirmDialog = ConfirmDialog(this, title, content, ok)
        confirmDialog.setOnConfirmListener {
            it.dismiss()
        }.show()
    }

    @SuppressLint("InflateParams")
    private fun showIpChangeDialog(newIp: String, previousIp: String, body: SetIpBody) {
        createGravityDialog(this, Gravity.CENTER) { dialog ->
            val layout = TwoButtonBinding.inflate(layoutInflater).apply {
                contentLayout.setBackgroundResource(R.drawable.update_white_layout)
                // Converts 24 dp to pixels, rounded by the added 0.5, for the first two margins.
                // Example: density 3.0 gives 72.5.
                contentLayout.setMarginsPx(
                    RenrorexApplication.appContext!!.resources.displayMetrics.density * 24f + 0.5f,
                    RenrorexApplication.appContext!!.resources.displayMetrics.density * 24f + 0.5f,
                    0f,
                    0f
                )
                textView3.text = getString(R.string.com_tixing1)
                textView2.text =
                    getString(if (deviceType == "cpe") R.string.com_lang_1627 else R.string.com_lang_2006, newIp, previousIp)
                button2.text = getString(R.string.com_lang_save)
                button2.setOnClickListener {
                    dialog.dismiss()
                    // For a non-CPE device with a changed address, a second confirmation follows;
                    // otherwise the save starts right away.
                    if (previousIp != newIp && deviceType != "cpe") {
                        showSaveConfirmDialog(body)
                    } else {
                        showSavingConfigDialog()
                        viewModel.setIp(body)
                    }
                }
                button1.text = getString(R.string.com_lang_cancel)
                button1.setOnClickListener {
                    dialog.dismiss()
                }

            }
            layout.root
        }.show()
    }

    /**
     * No presenter is used; the screen relies on IPSetViewModel instead.
     */
    override fun createPresenter(): BasePresenter<*>? = null

    override fun getContentViewResId(): Int = R.layout.activity_ip_set

    /**
     * Observers are registered before the config request is sent, so the reply is not missed.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)

        intent.extras?.run {
            deviceIp =
                getString(ApDetailActivity.KEY_HELPER.snKey, "")
            oldIp =
                getString(ApDetailActivity.KEY_HELPER.ipKey, "")
            deviceType =
                getString("key_dev_type", "")
            manageIp =
                getString("manageIp", "")
            macAddress =
                getString("key_mac", "")
        }
        binding.messageText.apply {
            text = getString(R.string.com_lang_2357, macAddress)
            visibility = if (deviceType == "cpe") View.VISIBLE else View.GONE
        }
        binding.titleText.text =
            getString(if (deviceType == "cpe") R.string.eu_cpe_set else R.string.ims_dev_set)
        binding.includedPanel.firstText.text = getString(R.string.ims_device_ip_config)
        // The device's mode selects the panel before populateFields runs, so both panels hold the
        // reported values whichever is shown.
        viewModel.ipInfo.observe(this) { ipInfo ->
            ipMode = ipInfo.ip_mode
            applyIpMode(ipMode == 0)
            currentIpInfo = ipInfo
            populateFields()
        }

        // The progress dialog is hidden on either result. Only success shows the toast and closes
        // the screen after 1500 ms.
        viewModel.setIpResult.observe(this) {
            hideConfigDialog()
            if (it) {
                ToastUtils.showToast(R.string.com_lang_1441)
                delayFinish(1500)
            }
        }

        bindClicks()
        // deviceIp, taken from the snKey extra, identifies the device for both the read and the
        // later save.
        viewModel.getIPConfig(deviceIp)
    }

    /**
     * Fills the editable static fields, defaulting to "" when absent, and the disabled DHCP
     * mirrors from the same response.
     */
    private fun populateFields() {
        binding.labelField3.text = currentIpInfo?.manage_ip.defaultIfEmpty("")
        binding.labelField5.text = currentIpInfo?.mask.defaultIfEmpty("")
        binding.labelField1.text = currentIpInfo?.gateway.defaultIfEmpty("")
        binding.labelField7.text = currentIpInfo?.primary_dns.defaultIfEmpty("")
        binding.labelField9.text = currentIpInfo?.secondary_dns.defaultIfEmpty("")

        // The DHCP copies are display-only: they use orPlaceholder and are greyed with setDisable.
        binding.labelField4.text = currentIpInfo?.manage_ip.orPlaceholder()
        binding.labelField4.setDisable(R.color.disable_text)

        binding.labelField6.text = currentIpInfo?.mask.orPlaceholder()
        binding.labelField6.setDisable(R.color.disable_text)

        binding.labelField2.text = currentIpInfo?.gateway.orPlaceholder()
        binding.labelField2.setDisable(R.color.disable_text)

        binding.labelField8.text = currentIpInfo?.primary_dns.orPlaceholder()
        binding.labelField8.setDisable(R.color.disable_text)

        binding.labelField10.text = currentIpInfo?.secondary_dns.orPlaceholder()
        binding.labelField10.setDisable(R.color.disable_text)
    }

    /**
     * Final confirmation before saving. Cancel only dismisses; save dismisses, raises the progress
     * dialog and sends the request, whose result closes the progress dialog through setIpResult.
     */
    private fun showSaveConfirmDialog(body: SetIpBody) {
        createGravityDialog(mContext, Gravity.CENTER) { dialog ->
            val layout = TwoButtonBinding.inflate(layoutInflater).apply {
                contentLayout.setBackgroundResource(R.drawable.update_white_layout)
                contentLayout.setMarginsPx(
                    RenrorexApplication.appContext!!.resources.displayMetrics.density * 24f + 0.5f,
                    RenrorexApplication.appContext!!.resources.displayMetrics.density * 24f + 0.5f,
                    0f,
                    0f
                )
                textView3.text = getString(R.string.com_tixing1)
                textView2.text = getString(R.string.com_lang_2124)
                button1.text = getString(R.string.com_lang_cancel)
                button1.setOnClickListener {
                    dialog.dismiss()
                }
                button2.text = getString(R.string.com_lang_save)
                button2.setOnClickListener {
                    dialog.dismiss()
                    showSavingConfigDialog()
                    viewModel.setIp(body)

                }
            }
            layout.root
        }.show()
    }
}
