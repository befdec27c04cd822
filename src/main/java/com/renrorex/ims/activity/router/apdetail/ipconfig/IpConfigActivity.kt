/*
 * Shows a device's current IP settings and lets the user switch between DHCP and static
 * addressing, then submit the choice. initActivity reads the device's current values from the
 * launching intent and fills both the read-only and editable fields. The dhcpMode flag is shared
 * state: the two mode toggles change it, and saveData reads it. saveData checks the static fields
 * with DetectedDataValidation, asks for confirmation when the new address leaves the current
 * segment, then shows a saving dialog and calls presenter.setIp. The presenter reports back
 * through setSuccess or showError, and both close that dialog.
 */
package com.renrorex.ims.activity.router.apdetail.ipconfig

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.SetIpBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.LabelFormBinding5
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.KeyboardWatcher
import app.util.ViewUtils

/**
 * Screen that edits the addressing of one device, identified by the values passed in its intent.
 */
class IpConfigActivity : BaseActivity<IpConfigPresenter>(), IpConfigView {

    /**
     * Read from the extra under snKey and sent as the device identifier in every SetIpBody.
     */
    private var deviceMac: String? = null
    private var deviceName: String? = null
    /**
     * Current address of the device, shown in the read-only fields and used as the old address in
     * the segment check before saving.
     */
    private var ipAddress: String? = null
    private var ipInfo: RouterInfoBean.DeviceInfo.IpInfo? = null
    /**
     * True means ip_mode 0 is sent. It stays true when no ipInfo extra is present.
     */
    private var dhcpMode = true
    /**
     * The first access inflates the layout and calls setContentView, so the first binding use in
     * initActivity installs the screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelFormBinding5.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun createPresenter(): IpConfigPresenter = IpConfigPresenter(this)

    override fun getContentViewResId(): Int = R.layout.label_form5

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_F5F6F8)
        deviceMac = intent.getStringExtra(ApDetailActivity.KEY_HELPER.snKey)
        deviceName = intent.getStringExtra(ApDetailActivity.KEY_HELPER.macKey)
        ipAddress = intent.getStringExtra(ApDetailActivity.KEY_HELPER.ipKey)
        // The cast is to a nullable type, so a missing extra leaves ipInfo null and the fields
        // fall back to "--".
        ipInfo = intent.getSerializableExtra(ApDetailActivity.KEY_HELPER.ipInfoKey) as RouterInfoBean.DeviceInfo.IpInfo?

        binding.includedBinding.firstText.setText(R.string.ip_setting)
        binding.includedBinding.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.hintThree.text = getString(R.string.edit_ip_setting, deviceName)
        binding.fieldThree.text = ipAddress.toString()

        ipInfo?.apply {
            // Only ip_mode 0 selects DHCP; any other value starts the screen in static mode.
            dhcpMode = ip_mode == 0
            binding.fieldFive.text = mask.toString()
            binding.fieldOne.text = gateway.toString()
            binding.fieldSeven.text = primary_dns.toString()
            binding.fieldEight.text = secondary_dns.toString()
        }

        showIpMode(dhcpMode)

        binding.hintOne.setOnClickListener {
            dhcpMode = true
            showIpMode(dhcpMode)
        }

        binding.hintFour.setOnClickListener {
            dhcpMode = false
            showIpMode(dhcpMode)
        }

        binding.submitButton.setOnClickListener {
            saveData()
        }

        // Read-only fields with the current addressing
        if ((ipInfo != null) && (ipInfo?.ip_mode == 1))  {
            binding.fieldFour.text = "--"
            binding.fieldSix.text = "--"
            binding.fieldTwo.text = "--"
        } else {
            binding.fieldFour.text = if (ipAddress.isNullOrEmpty()) "--" else ipAddress
            binding.fieldSix.text = if (ipInfo?.mask.isNullOrEmpty()) "--" else ipInfo?.mask.toString()
            binding.fieldTwo.text = if (ipInfo?.gateway.isNullOrEmpty()) "--" else ipInfo?.gateway.toString()
        }

        binding.fieldFour.disableInput()
        binding.fieldSix.disableInput()
        binding.fieldTwo.disableInput()

        // These lines overwrite the values set above. For example, a null ipAddress shows "--"
        // here instead of the text "null" that toString produced earlier. Secondary DNS falls back
        // to an empty string rather than "--".
        binding.fieldThree.text = if (ipAddress.isNullOrEmpty()) "--" else ipAddress
        binding.fieldFive.text = if (ipInfo?.mask.isNullOrEmpty()) "--" else ipInfo?.mask.toString()
        binding.fieldOne.text = if (ipInfo?.gateway.isNullOrEmpty()) "--" else ipInfo?.gateway.toString()
        binding.fieldSeven.text = if (ipInfo?.primary_dns.isNullOrEmpty()) "--" else ipInfo?.primary_dns.toString()
        binding.fieldEight.text = if (ipInfo?.secondary_dns.isNullOrEmpty()) "" else ipInfo?.secondary_dns.toString()

        // The indicator layout is hidden while the soft keyboard is open and shown again when it
        // closes.
        KeyboardWatcher.attach(this, object : KeyboardWatcher.KeyboardListener {
            override fun keyBoardShow(height: Int) {
                binding.indicatorLayout.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                binding.indicatorLayout.visibility = View.VISIBLE
            }
        })
    }

    fun saveData() {
        // config starts as null and is filled only in static mode, so a DHCP request carries just
        // the identifier and mode 0.
        val configMode = SetIpBody(deviceMac.toString(), if (dhcpMode) 0 else 1,null)
        var hasFormatError = false
        // The checks do not return early. Each failing field is marked, so the user sees every
        // error at once, and the single return comes after all checks.
        if (!dhcpMode) {
            val ip = binding.fieldThree.getText()
            val mask = binding.fieldFive.getText()
            val gateway = binding.fieldOne.getText()
            val dns1 = binding.fieldSeven.getText()
            val dns2 = binding.fieldEight.getText()

            if (ip.isNullOrEmpty()) {
                binding.fieldThree.showError(R.string.common_null_warn)
                hasFormatError = true
            } else {
                if (!DetectedDataValidation.isValidIp(ip)) {
                    binding.fieldThree.showError(R.string.common_ip_format_error)
                    hasFormatError = true
                }
            }

            if (mask.isNullOrEmpty()) {
                binding.fieldFive.showError(R.string.common_null_warn)
                hasFormatError = true
            } else {
                if (!DetectedDataValidation.isValidMask(mask)) {
                    binding.fieldFive.showError(R.string.common_next_mask_format_error)
                    hasFormatError = true
                }
            }

            if (gateway.isNullOrEmpty()) {
                binding.fieldOne.showError(R.string.common_null_warn)
                hasFormatError = true
            } else {
                if (!DetectedDataValidation.isValidIp(gateway)) {
                    binding.fieldOne.showError(R.string.common_gateway_format_error)
                    hasFormatError = true
                } else if (DetectedDataValidation.isValidIp(ip) && gateway == ip) {
                    ToastUtils.showError(R.string.common_conflict_warn)
                    // An empty message marks a field as in error without adding text, because the
                    // toast already explains the conflict.
                    binding.fieldOne.showError("")
                    binding.fieldThree.showError("")

                    hasFormatError = true
                }
            }

            // Subnet checks run only when IP, mask and gateway are all well formed. Each IpError
            // case shows its own toast and marks all three fields; NONE adds nothing.
            if (DetectedDataValidation.isValidIp(ip) && DetectedDataValidation.isValidMask(mask) && DetectedDataValidation.isValidIp(gateway)) {
                when(DetectedDataValidation.checkIpError(ip, gateway, mask)) {
                    DetectedDataValidation.IpError.IP_GATEWAY_NOT_MATCH -> {
                        ToastUtils.showError(R.string.common_ip_gateway_no_conflict)
                        binding.fieldThree.showError("")
                        binding.fieldFive.showError("")
                        binding.fieldOne.showError("")

                        hasFormatError = true
                    }
                    DetectedDataValidation.IpError.NETWORK_ADDRESS -> {
                        ToastUtils.showError(R.string.common_ip_net_warn)
                        binding.fieldThree.showError("")
                        binding.fieldFive.showError("")
                        binding.fieldOne.showError("")

                        hasFormatError = true
                    }
                    DetectedDataValidation.IpError.BROADCAST_ADDRESS -> {
                        ToastUtils.showError(R.string.common_ip_rec_warn)
                        binding.fieldThree.showError("")
                        binding.fieldFive.showError("")
                        binding.fieldOne.showError("")

                        hasFormatError = true
                    }
                    DetectedDataValidation.IpError.NONE -> {}
                }
            }

            // Primary DNS is required in static mode, unlike the secondary one.
            if (dns1.isNullOrEmpty()) {
                binding.fieldSeven.showError(R.string.common_null_warn)
                hasFormatError = true
            } else {
                if (!DetectedDataValidation.isValidDns(dns1)) {
                    binding.fieldSeven.showError(R.string.common_dns_address_format_error)
                    hasFormatError = true
                } else if (DetectedDataValidation.isValidIp(ip) && dns1 == ip) {
                    ToastUtils.showError(R.string.common_conflict_warn)
                    binding.fieldSeven.showError("")
                    binding.fieldThree.showError("")
                    hasFormatError = true
                }
            }

            // Secondary DNS is checked only when non-empty. The else-if chain reports at most one
            // of three problems: a bad format, a duplicate of the primary, or equality with the
            // IP.
            if (!TextUtils.isEmpty(dns2) && !DetectedDataValidation.isValidDns(dns2)) {
                binding.fieldEight.showError(R.string.common_secondary_dns_format_error)
                hasFormatError = true
            } else if (!TextUtils.isEmpty(dns2) && dns1 == dns2) {
                binding.fieldSeven.showError("")
                binding.fieldEight.showError("")

                ToastUtils.showError(R.string.common_dns_no_conflict)
                hasFormatError = true
            } else if (DetectedDataValidation.isValidIp(ip) && !TextUtils.isEmpty(dns2) && dns2 == ip) {
                ToastUtils.showError(R.string.common_conflict_warn)
                binding.fieldEight.showError("")
                binding.fieldThree.showError("")
                hasFormatError = true
            }

            if (hasFormatError) {
                return
            }

            // ip, mask, gateway and dns1 are non-empty here, because an empty value would have set
            // hasFormatError and returned above.
            configMode.config = SetIpBody.Config(ip!!, mask!!, gateway!!, dns1!!, dns2!!)
        }

        // Ask for confirmation when the new address leaves the current network
        if ((!dhcpMode) && !DetectedDataValidation.isSameSegment(configMode.config?.ip, ipAddress.toString(), configMode.config?.mask)) {
            showConflictDialog(configMode.config?.ip!!, ipAddress.toString(), configMode)
            return
        }

        // The saving dialog stays up until the presenter calls setSuccess or showError.
        showSavingConfigDialog()
        presenter.setIp(configMode)
    }

    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.common_save_to_router)

        // The screen closes after the delay passed to delayFinish, which leaves time to see the
        // success toast.
        delayFinish(1500)
    }

    /**
     * The code is ignored; only the dialog is closed, so the user stays on the form with the
     * entered values.
     */
    override fun showError(code: Int) {
        hideConfigDialog()
    }

    /**
     * Switches the selected toggle, its icon and the visible row for the given mode. It also
     * clears error marks on every editable field, so marks left from a failed save do not persist
     * after a mode change.
     */
    private fun showIpMode(dhcp: Boolean) {
        binding.hintOne.isSelected = dhcp
        binding.firstIcon.visibility = if (dhcp) View.VISIBLE else View.GONE
        binding.hintFour.isSelected = !dhcp
        binding.secondIcon.visibility = if (dhcp) View.GONE else View.VISIBLE
        binding.secondRow.visibility = if (dhcp) View.VISIBLE else View.GONE
        binding.thirdRow.visibility = if (dhcp) View.GONE else View.VISIBLE
        binding.fieldThree.clearError()
        binding.fieldOne.clearError()
        binding.fieldFive.clearError()
        binding.fieldSeven.clearError()
        binding.fieldEight.clearError()
    }


    /**
     * A non-cancelable confirmation shown when the new address is outside the current segment.
     * btn2 sends the same configMode that saveData built, and btn1 only dismisses, leaving the
     * form unchanged.
     */
    private fun showConflictDialog(newIp: String, oldIp: String, configMode: SetIpBody) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.common_dialog_with_title, null)
        val title = view.findViewById<TextView>(R.id.tv_title)
        val message = view.findViewById<TextView>(R.id.tv_message)
        title.setText(R.string.common_ip_change)
        // The format string receives the new address first and the current one second.
        message.text = getString(R.string.common_ip_change_tips, newIp, oldIp)

        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24F), 0, ViewUtils.dpToPx(mContext, 24F), 0)
            .setContentBackgroundResource(R.drawable.shape_dialog_bg)
            .setOnClickListener { popupDialog, v ->
                when (v.id) {
                    R.id.btn2 -> {
                        popupDialog.dismiss()
                        showSavingConfigDialog()
                        presenter.setIp(configMode)
                    }
                    R.id.btn1 -> {
                        popupDialog.dismiss()
                    }
                }
            }
            .create()
            .show()
    }
}
