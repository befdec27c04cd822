/*
 * Lets the user view and edit the DHCP server settings of one LAN entry, read through and saved by
 * the presenter. initActivity builds the lease options, wires listeners and asks the presenter to
 * load. onDhcpConfigLoaded keeps the config and copies the first entry's LAN ip and mask, which
 * the range checks depend on. The save button runs validateInputs, which reaches submitConfig only
 * when no check failed. submitConfig sends the stored entry together with an edited copy. The
 * ipError and dnsError flags tie each pair of inputs together, so editing one clears the other's
 * error.
 */
package com.renrorex.ims.activity.router.microdetail.dhcp

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.LabelFormBinding
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.router.DhcpBean
import com.renrorex.ims.network.bean.router.DhcpConfigBean
import com.renrorex.ims.network.bean.router.DhcpModifyBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import app.util.ViewUtils
import contract.DhcpView

class DhcpServerActivity : BaseActivity<DhcpPresenter>(), DhcpView {

    /**
     * Lease time in minutes. It is set to 30 by initTenancyOptions before any dialog or submit can
     * read it with !!.
     */
    private var tenancy: Int? = null
    /**
     * Set when an error marks both start and end inputs at once. Either input's change listener
     * then clears the other one's error.
     */
    private var ipError = false
    private var dnsError = false
    /**
     * Stays null until the presenter answers, and submitConfig returns without sending while it is
     * null.
     */
    private var dhcpConfig: DhcpConfigBean? = null

    private val tenancyOptions = arrayListOf<String>()
    /**
     * LAN address and mask of the loaded entry. They stay empty until a config with at least one
     * entry arrives.
     */
    private var ip = ""
    private var mask = ""

    private lateinit var mBinding: LabelFormBinding

    private var tvTitle: TextView? = null
    private var ivBack: ImageButton? = null

    /**
     * The labels must stay in the same order as the cases in indexToMinutes, because a dialog
     * position is turned into minutes by that index.
     */
    fun initTenancyOptions() {
        tenancyOptions += "30${getString(R.string.mesh_dhcp_unit_minutes)}"
        tenancyOptions += getString(R.string.mesh_dhcp_unit_hours, 1)
        tenancyOptions += getString(R.string.mesh_dhcp_unit_hours, 6)
        tenancyOptions += getString(R.string.mesh_dhcp_unit_hours, 12)
        tenancyOptions += getString(R.string.mesh_dhcp_unit_days, 1)
        tenancyOptions += getString(R.string.mesh_dhcp_unit_days, 3)
        tenancyOptions += getString(R.string.mesh_dhcp_unit_days, 7)
        tenancy = 30
    }

    /**
     * Runs every check instead of stopping at the first one, so all faulty fields show errors
     * together, and ORs each failure into error. fourthInput holds the start address, firstInput
     * the end address, and secondInput and thirdInput hold the two DNS servers.
     */
    fun validateInputs() {
        var error = false
        val startIp = mBinding.fourthInput.getText()
        val endIp = mBinding.firstInput.getText()
        val dns1 = mBinding.secondInput.getText()
        val dns2 = mBinding.thirdInput.getText()

        when {
            startIp.isNullOrEmpty() -> {
                mBinding.fourthInput.showError(R.string.please_enter_ipv4_address)
                error = true
            }
            !DetectedDataValidation.isValidIp(startIp) -> {
                mBinding.fourthInput.showError(R.string.mesh_float_ip_error)
                error = true
            }
            !DetectedDataValidation.isSameSegment(startIp, ip, mask) -> {
                mBinding.fourthInput.showError(R.string.mesh_client_ip_not_same_as_lan_set)
                error = true
            }
        }

        when {
            endIp.isNullOrEmpty() -> {
                mBinding.firstInput.showError(R.string.please_enter_ipv4_address)
                error = true
            }
            !DetectedDataValidation.isValidIp(endIp) -> {
                mBinding.firstInput.showError(R.string.enter_correct_ipv4_address)
                error = true
            }
            !DetectedDataValidation.isSameSegment(endIp, ip, mask) -> {
                mBinding.firstInput.showError(R.string.err_ip_not_belong_same_net_segment)
                error = true
            }
        }

        // These range checks need both addresses to be valid, because they split them into octets.
        if (DetectedDataValidation.isValidIp(startIp) && DetectedDataValidation.isValidIp(endIp)) {
            val ipArray = ip.split("\\.".toRegex()).toTypedArray()
            val maskArray = mask.split("\\.".toRegex()).toTypedArray()
            val startArray = startIp!!.split("\\.".toRegex()).toTypedArray()
            val endArray = endIp!!.split("\\.".toRegex()).toTypedArray()

            val sIp = DetectedDataValidation.ipToLong(ipArray)
            val sMask = DetectedDataValidation.ipToLong(maskArray)
            val sStart = DetectedDataValidation.ipToLong(startArray)
            val sEnd = DetectedDataValidation.ipToLong(endArray)

            // first and last usable host address of the LAN subnet
            val minIp: Long = (sMask and sIp) + 1L
            val maxIp = ((Math.pow(2.0, 32.0) - 1).toLong() and sMask.inv() or sIp) - 1L

            val minDhcpIp = DetectedDataValidation.ipToLong(arrayOf("1", "0", "0", "1"))
            val maxDhcpIp = DetectedDataValidation.ipToLong(arrayOf("223", "254", "254", "254"))

            // Both ends of the pool must lie inside the fixed span shown in the message.
            if (minDhcpIp > sStart || sStart > maxDhcpIp) {
                mBinding.fourthInput.showError(
                    getString(R.string.mesh_ipv4_input_error, "1.0.0.1 - 223.254.254.254")
                )
                error = true
            }

            if (minDhcpIp > sEnd || sEnd > maxDhcpIp) {
                mBinding.firstInput.showError(
                    getString(R.string.mesh_ipv4_input_error, "1.0.0.1 - 223.254.254.254")
                )
                error = true
            }

            if (sStart > sEnd) {
                ipError = true
                // An empty error marks both fields without text, while the toast gives the reason.
                // The ipError flag lets an edit to either field clear both.
                mBinding.fourthInput.showError("")
                mBinding.firstInput.showError("")
                ToastUtils.showError(R.string.dhcp_address_range_error)
                error = true
            }

            if (minIp > sStart || maxIp < sEnd) {
                val sMinIp = ViewUtils.longToIp(minIp)
                val sMaxIp = ViewUtils.longToIp(maxIp)
                val range = StringBuffer().append(sMinIp).append("-").append(sMaxIp)
                // The hint shows the subnet's own host range only when that range lies inside the
                // allowed span. Otherwise it falls back to the fixed span.
                if (minIp >= minDhcpIp && maxIp <= maxDhcpIp) {
                    ToastUtils.showError(getString(R.string.mesh_ipv4_input_error, range.toString()))
                } else {
                    ToastUtils.showError(getString(R.string.mesh_ipv4_input_error, "1.0.0.1 - 223.254.254.254"))
                }
                ipError = true
                mBinding.fourthInput.showError("")
                mBinding.firstInput.showError("")
                error = true
            }

            // Start and end must fall into the same subnet under the LAN mask.
            if (!DetectedDataValidation.isSameSegment(endIp, startIp, mask)) {
                ipError = true
                mBinding.fourthInput.showError("")
                mBinding.firstInput.showError("")
                ToastUtils.showError(R.string.mesh_dhcp_error_ip_count)
                error = true
            }
        }

        when {
            dns1.isNullOrEmpty() -> {
                mBinding.secondInput.showError(R.string.please_enter_ipv4_address)
                error = true
            }
            !DetectedDataValidation.isValidDns(dns1) -> {
                mBinding.secondInput.showError(R.string.mesh_dhcp_error_dns_format)
                error = true
            }
        }

        when {
            // A second DNS is optional and is checked only when it is filled in. Submission
            // happens only in the else branch, so a bad format here also blocks saving, even
            // though error is not set.
            !dns2.isNullOrEmpty() && !DetectedDataValidation.isValidDns(dns2) -> {
                mBinding.thirdInput.showError(R.string.mesh_dhcp_error_dns_format2)
            }
            // Two equal DNS entries are refused. Both fields are marked, and dnsError lets an edit
            // to either one clear both.
            !dns2.isNullOrEmpty() && dns1 == dns2 -> {
                dnsError = true
                mBinding.secondInput.showError("")
                mBinding.thirdInput.showError("")
                ToastUtils.showError(R.string.mesh_dhcp_error_dns_equal)
                error = true
            }
            else -> {
                if (!error) {
                    submitConfig()
                }
            }
        }
    }

    /**
     * Each change listener clears only the partner field's error, and only while the shared flag
     * is set.
     */
    fun bindListeners() {
        if (ivBack != null) ivBack!!.setOnClickListener { onBackPressed() }
        mBinding.button.setOnClickListener { validateInputs() }
        mBinding.firstLayout.setOnClickListener { showTenancyDialog() }
        mBinding.fourthInput.setTextChangeListener {
            if (ipError) {
                ipError = false
                mBinding.firstInput.clearError()
            }
        }
        mBinding.firstInput.setTextChangeListener {
            if (ipError) {
                ipError = false
                mBinding.fourthInput.clearError()
            }
        }
        mBinding.secondInput.setTextChangeListener {
            if (dnsError) {
                dnsError = false
                mBinding.thirdInput.clearError()
            }
        }
        mBinding.thirdInput.setTextChangeListener {
            if (dnsError) {
                dnsError = false
                mBinding.secondInput.clearError()
            }
        }
    }

    private fun showTenancyDialog() {
        ViewUtils.hideKeyboard(this)
        // The current lease is turned back into its label to find the preselected row. A value
        // that is not in the option list formats to a label that is not in the list, so indexOf
        // gives -1.
        val index = tenancyOptions.indexOf(formatTenancy(tenancy!!))
        val selectDialog = SelectDialog(this, tenancyOptions, false, index)
        val string = getString(R.string.mesh_lease_time)
        selectDialog.setTitle(string)
        selectDialog.setChildItemClickListener { position, _, _ ->
            tenancy = indexToMinutes(position)
            val value = selectDialog.getCheckedPosition()?.let { tenancyOptions[it] }
            mBinding.textView.text = value
            selectDialog.hideDialog()
        }
        selectDialog.setCloseClickListener {
            selectDialog.hideDialog()
        }
        selectDialog.showDialog()
    }

    /**
     * Maps a dialog position to minutes, in the order of tenancyOptions. For example, 4 gives
     * 1440, one day. A null or unknown position falls back to 30.
     */
    fun indexToMinutes(index: Int?): Int {
        return when (index) {
            0 -> {
                30
            }
            1 -> {
                60
            }
            2 -> {
                360
            }
            3 -> {
                720
            }
            4 -> {
                1440
            }
            5 -> {
                4320
            }
            6 -> {
                10080
            }
            else -> {
                30
            }
        }
    }

    override fun createPresenter(): DhcpPresenter {
        return DhcpPresenter(this)
    }

    fun isValidTenancy(minutes: Int): Boolean {
        return minutes == 30 ||
                minutes == 60 ||
                minutes == 360 ||
                minutes == 720 ||
                minutes == 1440 ||
                minutes == 4320 ||
                minutes == 10080
    }

    /**
     * For 360 the result is the hours label with 6. For 4320 it is 4320/60/24 = 3 days. A value
     * outside the fixed set, such as 45, is shown as plain minutes.
     */
    fun formatTenancy(minutes: Int): String {
        return when {
            !isValidTenancy(minutes) -> {
                "$minutes${getString(R.string.mesh_dhcp_unit_minutes)}"
            }
            minutes < 60 -> {
                "$minutes${getString(R.string.mesh_dhcp_unit_minutes)}"
            }
            minutes < 1440 -> {
                getString(R.string.mesh_dhcp_unit_hours, minutes / 60)
            }
            else -> {
                getString(R.string.mesh_dhcp_unit_days, minutes / 60 / 24)
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.label_form
    }

    /**
     * Listeners are bound before loading starts, and tenancy gets its default before the presenter
     * can answer.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_ffffff)
        mBinding = LabelFormBinding.inflate(layoutInflater)
        setContentView(mBinding.root)


        tvTitle = findViewById(R.id.toolbar_title)
        ivBack = findViewById(R.id.toolbar_back)

        tvTitle?.text = getString(R.string.mesh_detail_dhcp_range)

        initTenancyOptions()
        bindListeners()
        presenter.loadDhcpConfig()
    }

    /**
     * Identity fields such as conf_id, name, lan, vlan, ip, gate, mask and type are copied from
     * the first loaded entry. Only the switch, the address range, the DNS values and the lease
     * come from the form.
     */
    fun submitConfig() {
        if (dhcpConfig == null) {
            return
        }

        val dhcpModifyBody = DhcpModifyBody()
        val dhcpModify = arrayListOf<DhcpBean>()
        val newDhcp = DhcpBean()

        newDhcp.setConfId(dhcpConfig!!.dhcp[0].conf_id)
        newDhcp.dhcpSrv = if (mBinding.toggleButton.isChecked) 1 else 0
        newDhcp.name = dhcpConfig!!.dhcp[0].name
        newDhcp.lan = dhcpConfig!!.dhcp[0].lan
        newDhcp.vlan = dhcpConfig!!.dhcp[0].vlan
        newDhcp.ip = dhcpConfig!!.dhcp[0].ip
        newDhcp.gate = dhcpConfig!!.dhcp[0].gate
        newDhcp.startIp = mBinding.fourthInput.getText()
        newDhcp.endIp = mBinding.firstInput.getText()
        newDhcp.tenancy = tenancy!!
        newDhcp.mask = dhcpConfig!!.dhcp[0].mask
        newDhcp.dns1 = mBinding.secondInput.getText()
        newDhcp.dns2 = mBinding.thirdInput.getText()
        newDhcp.type = dhcpConfig!!.dhcp[0].type
        newDhcp.leftAdd = dhcpConfig!!.dhcp[0].leftAdd
        newDhcp.isDelete = dhcpConfig!!.dhcp[0].isDelete

        // The list holds the stored entry first and the edited copy second, together with the
        // device's sn.
        dhcpModifyBody.op = 1
        dhcpModify.add(dhcpConfig!!.dhcp[0])
        dhcpModify.add(newDhcp)
        dhcpModifyBody.dhcpArr = dhcpModify
        dhcpModifyBody.sn = dhcpConfig?.sn
        // The saving dialog stays up until onSaveResult or onRequestFailed hides it.
        showSavingDialog()
        presenter.saveDhcpConfig(dhcpModifyBody)
    }

    override fun onDhcpConfigLoaded(config: DhcpConfigBean?) {
        // The config is stored even when it has no entries. The form, ip and mask are filled only
        // from a non-empty list, and only from its first entry.
        dhcpConfig = config
        if (config != null && !config.dhcp.isNullOrEmpty()) {
            val dhcp = config.dhcp[0]
            ip = dhcp.ip
            mask = dhcp.mask
            mBinding.toggleButton.isChecked = dhcp.dhcpSrv == 1
            mBinding.fourthInput.setText(dhcp.startIp)
            mBinding.firstInput.setText(dhcp.endIp)
            mBinding.secondInput.setText(dhcp.dns1)
            mBinding.thirdInput.setText(dhcp.dns2)
            tenancy = dhcp.tenancy
            mBinding.textView.text = formatTenancy(tenancy!!)
        }
    }

    override fun onSaveResult(status: Int) {
        hideDialog()
        // Only status 0 counts as success and closes the screen after the delay. Any other status
        // just removes the dialog and leaves the form as it is.
        if (status == 0) {
            ToastUtils.showSuccess(R.string.save_success)
            delayFinish(1500)
        }
    }

    override fun onRequestFailed(failureType: Int) {
        hideDialog()
    }
}
