/*
 * Shows and edits an access point's management IP and subnet mask. On start it reads the serial
 * number and current IP from the intent extras, wires the buttons, subscribes to IpManageViewModel
 * and asks it to load the stored values into the two inputs. Confirm validates both fields, skips
 * saving when the IP equals the one passed in, and otherwise shows a saving dialog and sends an
 * IpManageBody. The save result closes that dialog and, on success, ends the screen.
 */
package com.renrorex.ims.activity.router.apdetail.ipconfig

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.binding.LabelFormBinding2
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnClickListeners
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.IpManageBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ConfirmDialog
import com.renrorex.ims.widget.ToastUtils
import java.util.regex.Pattern

class IpManageActivity : BaseActivity<BasePresenter<*>>() {
    private var serialNumber: String = ""
    private var originalIp: String = ""
    /**
     * The first access inflates the layout and calls setContentView with its root; here that
     * happens when initActivity sets the row label.
     */
    private val binding by lazy { LabelFormBinding2.inflate(layoutInflater).apply { setContentView(this.root) } }
    private val viewModel: IpManageViewModel by viewModels()
    /**
     * Used only as text in the IP range error and lists the same ranges that isValidIpAddress
     * accepts.
     */
    private val ipRanges = "10.0.0.1 - 10.255.255.254、172.16.0.1 - 172.31.255.254、192.168.0.1 - 192.168.255.254"

    override fun getContentViewResId() = R.layout.ac_ip_manage
    /**
     * There is no presenter; loading and saving go through viewModel.
     */
    override fun createPresenter() = null

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_F6F5FA)

        intent.extras?.let {
            serialNumber = it.getString("sn", "")
            originalIp = it.getString(ApDetailActivity.key_ip, "")
        }

        binding.includedRow.firstText.text = getString(R.string.devicemanage_ap_detail_label_tab6_mgmt_ip)

        bindClickListeners()
        observeViewModel()

        // serialNumber stays empty if the intent has no extras, and that empty value is still
        // sent.
        viewModel.getIpManage(serialNumber)
    }

    private fun bindClickListeners() {
        setOnClickListeners(binding.includedRow.firstButton, binding.confirmButton) { view ->
            when (view) {
                binding.includedRow.firstButton -> onBackPressedDispatcher.onBackPressed()
                binding.confirmButton -> {
                    // The form's name field holds the IP and its value field holds the mask.
                    val ip = binding.nameInput.text.toString()
                    val mask = binding.valueInput.text.toString()
                    // Both fields are checked separately, so errors can show on both at once;
                    // hasError stops the save if either fails.
                    var hasError = false
                    
                    if (ip.isEmpty()) {
                        binding.nameInput.showError(R.string.post_error_1099)
                        hasError = true
                    } else if (!DetectedDataValidation.isValidIp(ip)) {
                        binding.nameInput.showError(R.string.ralvorio_tips_fill_ip_format)
                        hasError = true
                    } else if (!isValidIpAddress(ip)) {
                        binding.nameInput.showError(getString(R.string.lan_check_ip_error, ipRanges))
                        hasError = true
                    }

                    if (mask.isEmpty()) {
                        binding.valueInput.showError(R.string.post_error_1099)
                        hasError = true
                    } else if (!DetectedDataValidation.isValidMask(mask)) {
                        binding.valueInput.showError(R.string.ralvorio_tips_fill_mask_format)
                        hasError = true
                    } else if (!isValidSubnetMask(mask)) {
                        binding.valueInput.showError(getString(R.string.quick_set_4_check_deputy_dns_error, "255.255.0.0", "255.255.255.252"))
                        hasError = true
                    }

                    if (!hasError) {
                        // The entered IP equals the one passed in: only show a notice instead of saving
                        if (ip == originalIp) {
                            // At this point ip and originalIp are equal, so the dialog shows the
                            // same address twice.
                            showIpConflictDialog(ip, originalIp)
                            return@setOnClickListeners
                        }
                        showSavingConfigDialog()
                        viewModel.setIpManage(IpManageBody(serialNumber, ip, mask))
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        // Fills both inputs with the stored values, which replaces anything the user has already
        // typed.
        viewModel.ipManageLiveData.observe(this, Observer { response ->
            binding.nameInput.setText(response.admin_ip)
            binding.valueInput.setText(response.admin_mask)
        })

        viewModel.saveStatusLiveData.observe(this, Observer {
            // The saving dialog closes on every result; on false nothing else happens and the form
            // stays open.
            hideConfigDialog()
            if (it) {
                ToastUtils.showToast(R.string.ap_detail_config_success)
                // Called after the success toast, with a value of 1500.
                delayFinish(1500)
            }
        })
    }

    private fun showIpConflictDialog(ip: String, originalIp: String) {
        ConfirmDialog(
            mContext,
            getString(R.string.setup_ip_config_dialog_title),
            getString(R.string.ap_detail_ip_existing, ip, originalIp),
        ).setOnConfirmListener { dialog ->
            dialog.dismiss()
        }.show()
    }

    /**
     * Check whether the IP address is an internal network address that conforms to RFC 1918
     * 10.0.0.1 - 10.255.255.254
     * 172.16.0.1 - 172.31.255.254
     * 192.168.0.1 - 192.168.255.254
     */
    private fun isValidIpAddress(ip: String): Boolean {
        val regex = "(^10\\.(([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.){2}([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$)" +
                "|(^172\\.(1[6-9]|2[0-9]|3[0-1])\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$)" +
                "|(^192\\.168\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$)"
        return Pattern.matches(regex, ip)
    }
    private fun isValidSubnetMask(mask: String): Boolean {
        val regex = "^255\\.255\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-2])$"
        return Pattern.matches(regex, mask)
    }
}
