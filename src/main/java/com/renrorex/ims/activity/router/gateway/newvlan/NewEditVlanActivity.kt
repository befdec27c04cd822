/*
 * An Android screen that creates, edits or deletes one VLAN entry of a router configuration handed
 * in through intent extras. initActivity reads the extras, pulls the entry being edited out of the
 * configuration's list and collects the remaining names and IDs, then fills the form and locks
 * fields. bindListeners validates the form on confirm and sends the presenter a VlanModifyBody
 * whose op is 0 for a new entry, 1 for an edit and 2 for a delete. The presenter answers through
 * the NewVlanView callbacks: showVlanRanges narrows the allowed VLAN ID range, and showProgress
 * closes the screen.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import android.content.Intent
import android.os.Bundle
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnViewsClickListener
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.VlanRange
import com.renrorex.ims.network.bean.router.VlanBean
import com.renrorex.ims.network.bean.router.VlanConfigBean
import com.renrorex.ims.network.bean.router.VlanModifyBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.TwoButtonConfirmDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.LabelEditFormBinding
import util.setViewVisible
import kotlinx.coroutines.MainScope

class NewEditVlanActivity : BaseActivity<NewEditVlanPresenter>(), NewVlanView {

    /**
     * Inflating the binding also calls setContentView, so the first access to binding is what puts
     * this layout on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelEditFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * -1 means a new VLAN; any other value is the position of the edited entry in vlanConfig.vlan
     * and selects edit mode throughout the class.
     */
    private var vlanIndex = -1
    private var editingVlan: VlanBean? = null
    /**
     * When true, an edited entry keeps its IP, mask and switch locked and cannot be deleted.
     */
    private var isLocal = false
    private var sn = ""
    private var devMode = ""
    private var vlanConfig: VlanConfigBean? = null
    /**
     * Names and IDs of every other VLAN in the configuration, used to reject duplicates; the
     * edited entry is excluded because it is removed from the list before these are filled.
     */
    private val vlanNames = mutableListOf<String>()
    private val vlanIds = mutableListOf<Int>()
    /**
     * Set when the IP and mask pass format checks but still clash, and cleared when either field
     * changes, so the error marks on both fields stay linked.
     */
    private var validationPending = false
    /**
     * Default VLAN ID bounds, used unless showVlanRanges finds a matching range.
     */
    private var minVlan: Int = 2
    private var maxVlan: Int = 4090

    override fun getContentViewResId() = R.layout.local_space_form

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.my_theme_color)
        intent.extras?.run {
            isLocal = this.getBoolean("local", false)
            vlanIndex = getInt("index", -1)
            // If vlanConfig is null, sn stays empty, editingVlan stays null and no duplicate lists
            // are built, even in edit mode.
            vlanConfig = getSerializable("vlanConfigBean") as VlanConfigBean?
            devMode = getString("devMode", "")
            vlanConfig?.let {
                sn = it.sn
                if (vlanIndex != -1) {
                    editingVlan =
                        vlanConfig?.vlan!!.removeAt(vlanIndex) // 如果是编辑，先保存数据在列表里踢出，以便做字段的重复性检测
                    // The removed entry is the one sent back as the old value on edit or delete,
                    // so its lan list is emptied first.
                    editingVlan?.lan = arrayListOf()
                }
                vlanConfig?.vlan?.forEach {
                    vlanNames += it.name
                    vlanIds += it.vlan
                }
            }
        }
        binding.view.firstText.setText(if (vlanIndex == -1) R.string.new_vlan else R.string.edit_vlan)
        // The delete button shows only when editing a non-local entry whose type is not 1; with a
        // null editingVlan it still shows if vlanIndex is set.
        binding.view.secondButton.setViewVisible(vlanIndex != -1 && !isLocal && (editingVlan == null || editingVlan!!.type != 1))
        binding.view.secondButton.setImageResource(R.drawable.isearch_delete_icon)
        binding.view.secondButton.isEnabled = true
        run {
            if (vlanIndex != -1) {
                binding.input4.text = editingVlan?.name
                binding.input1.text = editingVlan?.vlan.toString()
                binding.input2.text = editingVlan?.ip
                binding.input3.text = editingVlan?.mask
                binding.labelSelectionView.setChecked(editingVlan?.exchange == 1)
                // Name and VLAN ID cannot change on edit, so the duplicate checks in the confirm
                // handler pass for the entry's own unchanged values.
                binding.input4.setDisable(R.color.text_black_c)
                binding.input1.setDisable(R.color.text_black_c)
                if (isLocal || editingVlan?.type == 1) {
                    binding.input2.setDisable(R.color.text_black_c)
                    binding.input3.setDisable(R.color.text_black_c)
                    val switchBtn = binding.labelSelectionView.switchBtn
                    switchBtn.isEnabled = false
                    switchBtn.alpha = 0.5f
                }
            } else {
                binding.labelSelectionView.setChecked(true)
            }
        }
        // The local-space section is hidden only for type 1 entries; for a new VLAN editingVlan is
        // null and the section shows.
        binding.localSpaceLayout.setViewVisible(!(editingVlan?.type == 1))
        bindListeners()
    }

    private fun bindListeners() {
        setOnViewsClickListener(binding.view.firstButton, binding.view.secondButton, binding.confirmButton) {
            when (it) {
                binding.view.firstButton -> {
                    onBackPressedDispatcher.onBackPressed()
                }

                binding.view.secondButton -> {
                    showSaveConfirmDialog()
                }

                binding.confirmButton -> {
                    // All fields are checked before deciding, so every invalid field shows its
                    // error at once rather than stopping at the first.
                    var hasError = false

                    val inputName = binding.input4.text.trim()
                    if (inputName.isEmpty()) {
                        binding.input4.showError(R.string.input_required)
                        hasError = true
                    } else {
                        // Duplicates are checked before the reserved name, and the IPTV comparison
                        // is exact and case-sensitive, so "iptv" passes.
                        when (true) {
                            vlanNames.contains(inputName) -> {
                                hasError = true
                                binding.input4.showError(R.string.invalid_vlan_name)
                            }

                            (inputName == "IPTV") -> {
                                hasError = true
                                binding.input4.showError(R.string.invalid_vlan_iptv)
                            }

                            else -> {

                            }
                        }
                    }

                    val inputVlanText = binding.input1.text
                    // Whitespace-only input becomes 0; it is not empty, so it falls to the range
                    // check, and 0 < minVlan (2 by default) shows the range error.
                    val inputVlan = when (inputVlanText.isBlank()) {
                        true -> 0
                        else -> inputVlanText.trim().toInt()
                    }
                    when (true) {
                        inputVlanText.isEmpty() -> {
                            binding.input1.showError(R.string.input_required)
                            hasError = true
                        }

                        (maxVlan < inputVlan || inputVlan < minVlan) -> {
                            binding.input1.showError(getString(R.string.invalid_vlan_id, minVlan, maxVlan))
                            hasError = true
                        }

                        vlanIds.contains(inputVlan) -> {
                            binding.input1.showError(R.string.failed)
                            hasError = true
                        }

                        else -> {

                        }
                    }

                    val ipText = binding.input2.text
                    if (ipText.isEmpty()) {
                        binding.input2.showError(R.string.input_required)
                        hasError = true
                    } else if (!DetectedDataValidation.isValidIp(ipText)) {
                        binding.input2.showError(R.string.invalid_ip)
                        hasError = true
                    }

                    val maskText = binding.input3.text
                    if (maskText.isEmpty()) {
                        binding.input3.showError(R.string.input_required)
                        hasError = true
                    } else if (!DetectedDataValidation.isValidMask(maskText)) {
                        binding.input3.showError(R.string.input_invalid_mask)
                        hasError = true
                    }

                    // The clash checks run only when a configuration exists and both fields
                    // already have a valid format.
                    if (vlanConfig != null && DetectedDataValidation.isValidIp(ipText) && DetectedDataValidation.isValidMask(
                            maskText
                        )
                    ) {
                        // validationPending is recomputed on each confirm from the segment check
                        // against WAN, other VLAN and br0 networks, then may be forced true by the
                        // IP error cases below.
                        validationPending = !DetectedDataValidation.isNetworkSegmentUnique(
                            ipText,
                            maskText,
                            vlanConfig?.wanArr,
                            vlanConfig?.vlan,
                            vlanConfig?.br0
                        )
                        when (DetectedDataValidation.checkIpError(ipText, ipText, maskText)) {
                            DetectedDataValidation.IpError.IP_GATEWAY_NOT_MATCH -> {
                                ToastUtils.showError(R.string.vlan_ip_equ_lanip_error)
                                validationPending = true
                            }

                            DetectedDataValidation.IpError.NETWORK_ADDRESS -> {
                                ToastUtils.showError(R.string.address_lease_error)
                                validationPending = true
                            }

                            DetectedDataValidation.IpError.BROADCAST_ADDRESS -> {
                                ToastUtils.showError(R.string.vlan_broadcast_error)
                                validationPending = true
                            }

                            else -> {

                            }
                        }
                        // An empty error text marks both fields without adding a message; the
                        // toast above or the segment clash is the reason.
                        if (validationPending) {
                            // 标记ip和mask为错误，直到其中一项被修改
                            binding.input2.showError("")
                            binding.input3.showError("")
                            hasError = true
                        }
                    }
                    // Nothing is sent unless every check above passed; a failing confirm only
                    // shows errors.
                    if (!hasError) {
                        val newVlan = VlanBean().apply {
                            name = inputName
                            vlan = inputVlan
                            ip = ipText
                            mask = maskText
                            exchange = when (binding.labelSelectionView.isSwitchChecked()) {
                                true -> 1
                                else -> 0
                            }
                            // An edit copies note, confId and status from the original entry,
                            // which requires editingVlan to be non-null in edit mode.
                            when (vlanIndex) {
                                -1 -> status = 1 // new
                                else -> {
                                    // edit
                                    note = editingVlan?.note
                                    lan = arrayListOf()
                                    confId = editingVlan?.confId!!
                                    status = editingVlan?.status!!
                                }
                            }
                        }
                        val body = VlanModifyBody()
                        body.sn = sn
                        body.op = when (vlanIndex) {
                            -1 -> 0
                            else -> 1
                        }
                        // An edit sends the original entry followed by the new one, so the list
                        // holds old and new values in that order.
                        body.vlanArr = when (vlanIndex) {
                            -1 -> listOf(newVlan)
                            else -> listOf(editingVlan, newVlan)
                        }
                        showSavingConfigDialog()
                        // The saving dialog stays up until the presenter calls showProgress or
                        // onSaveSuccess, both of which hide it.
                        presenter.modifyVlan(body, false)
                    }
                }
            }
        }
        binding.input2.setTextChangeListener { // 修改ip后取消mask的错误标记
            if (validationPending) {
                validationPending = false
                binding.input3.clearError()
            }
        }
        // Mirrors the IP listener: changing the mask clears the linked flag and the IP field's
        // error mark.
        binding.input3.setTextChangeListener {
            if (validationPending) {
                validationPending = false
                binding.input2.clearError()
            }
        }
    }

    /**
     * The delete confirmation shows the name currently in the name field, which on edit is the
     * locked original name.
     */
    private fun showSaveConfirmDialog() {
        val inputName = binding.input4.text.trim()
        TwoButtonConfirmDialog(
            mContext,
            getString(R.string.save_tip),
            getString(R.string.delete_vlan_tip, inputName),
            getString(R.string.no_delete),
            getString(R.string.fixed_delete),
        ).apply {
            setSpanContent(inputName)
            setOnCancelListener { dismiss() }
            setOnConfirmListener {
                dismiss()
                showSavingConfigDialog()
                val body = VlanModifyBody()
                body.op = 2
                body.sn = sn
                // Delete sends only the original entry, with its lan list emptied, and passes true
                // to modifyVlan where save passes false.
                body.vlanArr = listOf(editingVlan!!.apply {
                    lan = arrayListOf()
                })
                presenter.modifyVlan(body, true)
            }
        }.show()
    }

    override fun createPresenter() = NewEditVlanPresenter(this)

    /**
     * delBoth picks the toast text only: true gives the delete message, false the edit message.
     */
    override fun showProgress(delBoth: Boolean) {
        hideConfigDialog()
        ToastUtils.showSuccess(if (delBoth) R.string.delete_success else R.string.edit_success)
        // The block given to timeFlow with 2000L sets RESULT_OK and finishes, so the toast is
        // shown before the screen closes.
        timeFlow(MainScope(), 2000L) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Only hides the saving dialog; unlike showProgress it neither shows a toast nor closes the
     * screen.
     */
    override fun onSaveSuccess() {
        hideConfigDialog()
    }

    /**
     * Sorts the caller's list in place by model_renrorex, so each find below returns the
     * alphabetically first match. For devMode "M80V2" with models "M8" and "M80", "M8" sorts first
     * and wins the prefix match.
     */
    override fun showVlanRanges(ranges: List<VlanRange>) {
        // The sort works on a copy, so the order of the list passed in is unchanged.
        val mRangeList = ranges.toMutableList()
        mRangeList.sortWith(ModelComparator)
        // A router range whose model field on either side is "default" sets the baseline bounds; a
        // model-specific match below overrides it.
        mRangeList.find {
            it.dev_type == "router" && (it.model_renrorex == "default" || it.model_tenda == "default")
        }?.let {
            minVlan = it.min_vlan
            maxVlan = it.max_vlan
        }
        // A prefix match on either model field, ignoring case, is tried first; only when none
        // matches does the suffix search run, so "M80V2" matches a range for "M80" by prefix
        // before any suffix range is considered.
        mRangeList.find {
            it.dev_type == "router" && (
                    (it.model_renrorex.isNotEmpty() && devMode.startsWith(prefix = it.model_renrorex, ignoreCase = true)) || (!it.model_tenda.isNullOrEmpty() && devMode.startsWith(
                        prefix = it.model_tenda, ignoreCase = true
                    ))
                    )
        }?.let {
            minVlan = it.min_vlan
            maxVlan = it.max_vlan
        } ?: mRangeList.find {
            it.dev_type == "router" && (
                    (it.model_renrorex.isNotEmpty() && devMode.endsWith(suffix = it.model_renrorex, ignoreCase = true)) || (!it.model_tenda.isNullOrEmpty() && devMode.endsWith(
                        suffix = it.model_tenda, ignoreCase = true
                    ))
                    )
        }?.let {
            // If neither prefix nor suffix matches, the bounds stay at the default range or at 2
            // and 4090.
            minVlan = it.min_vlan
            maxVlan = it.max_vlan
        }
    }
}
