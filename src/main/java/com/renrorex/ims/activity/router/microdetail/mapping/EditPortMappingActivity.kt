/*
 * Creates or edits one port-forwarding rule on a gateway and sends insert, edit or delete requests
 * through PortConfigPresenter. initActivity reads the intent extras and takes the edited rule out
 * of the full list, so the list given to checkPortMapping holds only the other rules. It then
 * collects the WAN port names, fills the form and calls initEvent to wire the save button,
 * protocol labels and WAN grid. Saving clears the old errors, validates the four inputs and
 * submits only when none is in error. The deleting flag, set before each request, picks the toast
 * shown in onConfigSuccess.
 */
package com.renrorex.ims.activity.router.microdetail.mapping

import micro.detail.MinuteGridAdapter
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.router.GatewayConfigBody
import com.renrorex.ims.network.bean.router.IfStatus
import com.renrorex.ims.network.bean.router.PortConfig
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.GridFormBinding
import app.db.PrefsStore
import kotlin.LazyThreadSafetyMode
import log.Logger
import app.util.ViewUtils
import util.addInputFilters
import util.limitInputLength
import util.regexRejectFilter
import util.parseIntOrDefault

class EditPortMappingActivity : BaseActivity<PortConfigPresenter>(), PortConfigView {
    /**
     * The first access inflates the layout and installs it as the content view, so the first use
     * of binding in initActivity is what puts the screen on display.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GridFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var localManage = false

    private var editMode = false

    private var serialNumber: String? = null

    /**
     * 0, 1 or 2, matching firstLabel, fifthLabel and sixthLabel; copied into the saved PortConfig.
     */
    private var protocol = 0

    /**
     * True only after a delete request has been sent; a save resets it to false.
     */
    private var deleting = false

    /**
     * After initActivity this holds every rule except the one being edited.
     */
    private var allMappings: MutableList<PortConfig> = ArrayList()
    private var devPorts: MutableList<IfStatus.DevicePort> = ArrayList()
    private val wanPortNames = mutableListOf<String>()
    /**
     * Stays a blank PortConfig when the index extra is missing or out of range.
     */
    private var editingPort = PortConfig()

    /**
     * WAN number without its "WAN" prefix, e.g. "WAN2" becomes "2"; parsed to an Int (0 if
     * unparsable) for the wan field.
     */
    private var wanName = "0"

    private lateinit var wanAdapter: MinuteGridAdapter

    override fun createPresenter() = PortConfigPresenter(this)

    override fun getContentViewResId() = R.layout.layout_grid_form

    override fun initActivity(savedInstanceState: Bundle?) {
        editMode = intent.getBooleanExtra("editMappingKey", false)
        serialNumber = intent.getStringExtra("snKey")
        localManage = intent.getBooleanExtra("localManageKey", false)
        // Falls back to an empty list when the extra is absent.
        devPorts = intent.getSerializableExtra("devPortsKey") as? MutableList<IfStatus.DevicePort> ?: ArrayList<IfStatus.DevicePort>()
        allMappings = intent.getSerializableExtra("allMappingKey") as? MutableList<PortConfig>
            ?: ArrayList()
        // -1 means no row was passed; an index at or past the list size is ignored, so editingPort
        // stays blank.
        val index = intent.getIntExtra("portMappingKey", -1)
        if (allMappings.size > index && index != -1) {
            editingPort = allMappings[index]
            allMappings.removeAt(index)
        }

        // Ports with portType 1 become the WAN choices, kept in device order with duplicate names
        // dropped.
        for (devPort in devPorts) {
            if (devPort.portType == 1 && !wanPortNames.contains(devPort.portName)) {
                wanPortNames.add(devPort.portName)
            }
        }
        setColor(R.color.adapt_status)
        val navView = binding.includedBinding
        navView.firstText.text = getString(if (editMode) R.string.port_mapping_setting else R.string.add_port_mapping)
        navView.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        if (editMode) {
            navView.secondButton.visibility = View.VISIBLE
            navView.secondButton.setImageResource(R.drawable.icon_delete)
            navView.secondButton.setOnClickListener {
                deleteMapping()
            }
        }
        if (editMode) {
            // A rule with a null or empty name shows the default-name string instead.
            binding.thirdSelector.setEtText(if (editingPort.name.isNullOrEmpty()) getString(R.string.detail_default) else editingPort.name)
            binding.secondSelector.setEtText(editingPort.in_ip)
            binding.firstSelector.setEtText(editingPort.in_port)
            binding.fourthSelector.setEtText(editingPort.out_port)
            selectProtocol(editingPort.protocol)
            wanName = editingPort.wan.toString()
            binding.fourthLabel.text = getString(if (editingPort.status == 1) R.string.enabled else R.string.disabled)
            binding.fourthLabel.setTextColor(ContextCompat.getColor(this, if (editingPort.status == 1) R.color.blue_acb6fe else R.color.adapt_logout_bg))
            binding.fourthLabel.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    if (editingPort.status == 1) R.color.blue_3343e7 else R.color.adapt_status
                )
            )
        } else {
            // A new rule defaults to the first WAN port, e.g. "WAN1" gives "1", or to "1" when no
            // WAN port exists.
            wanName = if (wanPortNames.size > 0) wanPortNames[0].replace("WAN", "") else "1"
            binding.fifthSelector.visibility = View.GONE
            selectProtocol(0)
        }
        binding.firstSelector.linkViews(binding.fourthSelector)
        binding.secondSelector.etInput.addInputFilters(regexRejectFilter("^[0-9.]"))
        // Assigning filters replaces any already on these two fields, whereas the IP and name
        // fields keep theirs through addInputFilters.
        binding.firstSelector.etInput.filters = arrayOf<InputFilter>(regexRejectFilter("[0-9~;]"))
        binding.fourthSelector.etInput.filters = arrayOf<InputFilter>(regexRejectFilter("[0-9~;]"))
        binding.thirdSelector.etInput.addInputFilters(ViewUtils.emojiFilter(), ViewUtils.getFilterRemark())
        binding.thirdSelector.etInput.limitInputLength(60)
        binding.firstSelector.etInput
            .limitInputLength(32)
        binding.fourthSelector.etInput
            .limitInputLength(32)
        // indexOf gives -1 when "WAN" + wanName is not in the list, e.g. for an edited rule whose
        // WAN port is no longer reported.
        wanAdapter = MinuteGridAdapter(mContext, wanPortNames, wanPortNames.indexOf("WAN" + wanName))
        binding.gridView.adapter = wanAdapter

        initEvent()
    }

    /**
     * Keeps the stored protocol and the label highlight in step; a value outside 0..2 leaves no
     * label selected.
     */
    private fun selectProtocol(type: Int) {
        protocol = type
        binding.firstLabel.isSelected = type == 0
        binding.fifthLabel.isSelected = type == 1
        binding.sixthLabel.isSelected = type == 2
    }


    /**
     * Sends a DELETE request carrying the rule's conf_id and the whole original rule as the old
     * entry.
     */
    private fun deleteMapping() {
        showCustomConfigMsgDialog(R.string.deleting)
        deleting = true
        presenter.submitConfig(GatewayConfigBody().apply {
            setReq(GatewayConfigBody.Option.DELETE)
            setMode(GatewayConfigBody.CONFIG.PORT)
            conf_id = editingPort.conf_id
            sn = serialNumber
            project_id = PrefsStore.getCurManageProjectId()
            old = GatewayConfigBody.Old().apply {
                port_fwd = editingPort
            }
        })
    }

    private fun initEvent() {
        binding.button.setOnClickListener {
            val nameInput = binding.thirdSelector
            val ipInput = binding.secondSelector
            val localPortInput = binding.firstSelector
            val mappingPortInput = binding.fourthSelector
            // Focus and error state are cleared first, so errors from an earlier attempt do not
            // block this one.
            arrayOf(nameInput,ipInput, localPortInput, mappingPortInput).forEach {
                it.clearFocus()
                it.resetState()
            }
            arrayOf(nameInput,ipInput, localPortInput, mappingPortInput).forEach {
                if (it.etInput.text.isNullOrEmpty() || it.etInput.text.toString().isEmpty()) it.showErrorResId(R.string.input_is_null)
            }

            // The IP format check runs only if the field was not already flagged as empty, so the
            // empty-field message is kept.
            if (!ipInput.isError() && !DetectedDataValidation.isValidIp(ipInput.etText.toString())) ipInput.showErrorResId(R.string.input_ip_error)
            // Conflicts found against the other rules come back through the callback and are
            // routed to the matching fields by onVerifyError.
            DetectedDataValidation.checkPortMapping(allMappings,
                ipInput.etText.toString(),
                localPortInput.etText.toString(),
                wanName.parseIntOrDefault(0),
                mappingPortInput.etText.toString()) { type, messageRes ->
                onVerifyError(binding,type,messageRes)
            }
            // Nothing is sent while any of the four inputs shows an error.
            if (arrayOf(nameInput,ipInput, localPortInput, mappingPortInput).all { !it.isError() }) {

                val config = PortConfig().apply {
                    name = nameInput.etText.toString().trim()
                    in_ip = ipInput.etText.toString()
                    in_port = formatPortRange(localPortInput.etText.toString())
                    out_port = formatPortRange(mappingPortInput.etText.toString())
                    protocol = this@EditPortMappingActivity.protocol
                    wan = wanName.parseIntOrDefault(0)
                    // New rules start enabled (status 1); an edit keeps the rule's current status.
                    status = if (editMode) editingPort.status else 1
                    if (editMode) {
                        conf_id = editingPort.conf_id
                    }
                }
                showSavingConfigDialog()
                deleting = false
                // An edit sends conf_id, the new rule in newBean and the original in old; an
                // insert sends only old, carrying the new rule.
                presenter.submitConfig(GatewayConfigBody().apply {
                    project_id = PrefsStore.getCurManageProjectId()
                    setMode(GatewayConfigBody.CONFIG.PORT)
                    sn = serialNumber
                    if (editMode) {
                        conf_id = editingPort.conf_id
                    }

                    if (editMode) {
                        newBean = GatewayConfigBody.NewBean().apply {
                            port_fwd = config
                        }
                    }
                    old = GatewayConfigBody.Old().apply {
                        port_fwd = if (editMode) editingPort else config
                    }

                    setReq(if (editMode) GatewayConfigBody.Option.EDIT else GatewayConfigBody.Option.INSERT)
                })
            }
        }
        binding.firstLabel.setOnClickListener {
            selectProtocol(0)
        }
        binding.fifthLabel.setOnClickListener {
            selectProtocol(1)
        }
        binding.sixthLabel.setOnClickListener {
            selectProtocol(2)
        }
        // Updates both the stored WAN number and the adapter's highlighted cell.
        binding.gridView.setOnItemClickListener { _, _, position, _ ->
            wanName = wanPortNames[position].replace("WAN", "")
            wanAdapter.selectedIndex = position
        }
    }

    // Strips leading zeros and turns an "a-b" range into "a~b"
    private fun formatPortRange(source: String): String {
        // Text with no "-" only loses its leading zeros: "0080" gives "80" and "000" gives an
        // empty string. With a dash, "007-0080" gives "7~80"; only the first two parts are used.
        return buildString {
            if (!source.contains("-")) {
                append(source.replace("^(0+)".toRegex(), ""))
            } else {
                val split = source.split("-".toRegex()).toTypedArray()
                append(split[0].replace("^(0+)".toRegex(), ""))
                append("~")
                append(split[1].replace("^(0+)".toRegex(), ""))
            }
        }
    }

    /**
     * The toast text depends on whether the request was a delete, and the screen closes after 2000
     * ms.
     */
    override fun onConfigSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(if (deleting) R.string.delete_succeeded else R.string.edit_succeeded)
        delayFinish(2000L)
    }

    /**
     * On failure the dialog is hidden and the code is logged; the form stays open so the user can
     * try again.
     */
    override fun onConfigFailed(code: Int) {
        hideConfigDialog()
        Logger.e("editFailed:$code")
    }

    /**
     * INNER_PORT marks the local port field and OUTER_PORT the mapping port field, each with
     * messageRes. PORT marks both port fields and IP_INNER_PORT marks the IP and local port
     * fields, each with showErrorRecursive rather than messageRes. A field that already shows an
     * error keeps its current message. Null and any other type change nothing.
     */
    private inline fun onVerifyError(binding: GridFormBinding, type: DetectedDataValidation.VerifyPortListener.ErrType?, messageRes: Int) {
        when (type) {
            DetectedDataValidation.VerifyPortListener.ErrType.INNER_PORT ->
                binding.firstSelector.showErrorResId(messageRes)

            DetectedDataValidation.VerifyPortListener.ErrType.OUTER_PORT ->
                binding.fourthSelector.showErrorResId(messageRes)

            DetectedDataValidation.VerifyPortListener.ErrType.PORT -> {
                if (!binding.firstSelector.isError()) binding.firstSelector.showErrorRecursive()
                if (!binding.fourthSelector.isError()) binding.fourthSelector.showErrorRecursive()
            }

            DetectedDataValidation.VerifyPortListener.ErrType.IP_INNER_PORT -> {
                if (!binding.secondSelector.isError()) binding.secondSelector.showErrorRecursive()
                if (!binding.firstSelector.isError()) binding.firstSelector.showErrorRecursive()
            }

            else -> {}
        }
    }

    companion object
}
