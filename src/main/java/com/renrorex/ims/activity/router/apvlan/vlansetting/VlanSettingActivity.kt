/*
 * Shows and edits the VLAN settings of one or more access points, whose ids arrive in the
 * launching intent. initActivity binds two list adapters to one shared items list, asks the
 * presenter for the current settings and shows a skeleton placeholder. The presenter answers
 * through showVlanInfo or errorResult. showVlanInfo fills the inputs and rebuilds items. On
 * submit, saveData validates the form, asks for confirmation and hands a DevBatchBody to the
 * presenter, which replies through setSuccess or errorResult. Mode 1 and a switched-off toggle
 * both make the form read-only, and every adapter row checks the same two flags.
 */
package com.renrorex.ims.activity.router.apvlan.vlansetting

import app.util.ViewUtils

import app.ui.binding.SettingsFormBinding

import app.vlan.VlanSettingPresenter
import vlan.VlanSettingView

import dialog.DialogCustomView
import dialog.PopupDialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.APVlanBody
import com.renrorex.ims.network.bean.DevBatchBody
import com.renrorex.ims.network.bean.DevVlanResponse
import com.renrorex.ims.widget.LabelEditText
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import com.renrorex.ims.widget.VlanEditText

class VlanSettingActivity : BaseActivity<VlanSettingPresenter>(), VlanSettingView {

    private lateinit var binding: SettingsFormBinding
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    /**
     * Set only by showVlanInfo. saveData does nothing while it is still null, so submitting before
     * the first response has no effect.
     */
    private var vlanResponse: DevVlanResponse? = null
    private var ssidAdapter: SsidAdapter? = null
    private var lanAdapter: LanAdapter? = null
    /**
     * Set when the fetched data shows a second LAN port. It is never cleared, and saveData uses it
     * to decide whether the default payload gets a second port entry.
     */
    private var hasSecondLan = false
    private var mode = 0
    private var selectedIds: MutableList<String> = mutableListOf()
    /**
     * One list instance is shared by both adapters and by saveData. It is cleared and refilled in
     * place, never reassigned, so both lists always show the same ports.
     */
    private var items: MutableList<InputItem> = mutableListOf()
    private var vlanEnabled = true

    override fun getContentViewResId() = R.layout.settings_form

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_bg)
        binding = SettingsFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Ids of the chosen access points. More than one id switches the screen into batch
        // behaviour throughout.
        selectedIds = intent.getSerializableExtra(ApDetailActivity.snKey) as MutableList<String>
        mode = intent.getIntExtra(ApDetailActivity.qvlanKey, 0)
        // labelTwo appears only in mode 1, the same mode that keeps every input disabled.
        binding.labelTwo.visibility = if (mode == 1) View.VISIBLE else View.GONE
        // With three chosen devices this shows choose_ap_count formatted with 3; with one device
        // it shows pc_dash.
        binding.labelThree.text = if (selectedIds.size > 1) {
            getString(R.string.choose_ap_count, selectedIds.size)
        } else {
            getString(R.string.pc_dash)
        }
        binding.rowFour.visibility = if (selectedIds.size > 1) View.VISIBLE else View.GONE

        titleView = findViewById(R.id.toolbar_title)
        backButton = findViewById(R.id.navigation_left)
        titleView?.text = getString(R.string.vlan_setting)

        ssidAdapter = SsidAdapter(items)
        binding.listTwo.layoutManager = LinearLayoutManager(mContext)
        // The SSID-style list shows one VLAN input per port in items, stacked vertically.
        ssidAdapter!!.bindToRecyclerView(binding.listTwo)

        lanAdapter = LanAdapter(items)
        // The same ports appear here as horizontal icons; tapping one flips its trunk flag.
        binding.listOne.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        lanAdapter!!.bindToRecyclerView(binding.listOne)

        binding.enableToggle.setChecked(true)
        bindListeners()
        // Starts the fetch. The reply comes back through showVlanInfo or errorResult, and both
        // hide the skeleton shown next.
        presenter.applyVlanSetting(APVlanBody(selectedIds))
        showSkeletonView()
    }

    private fun bindListeners() {
        backButton?.setOnClickListener { onBackPressed() }
        binding.enableToggle.setOnClickListener {
            vlanEnabled = binding.enableToggle.isChecked
            updateEditState(vlanEnabled)
        }
        binding.submitButton.setOnClickListener { saveData() }
        lanAdapter?.setOnItemClickListener { _, _, position ->
            if (vlanEnabled && mode != 1) {
                // Toggling a LAN port to trunk locks its VLAN input field
                items[position].isTrunk = !items[position].isTrunk
                // The LAN icon and the VLAN input share a position because both adapters display
                // the same items list.
                val lanEditText = ssidAdapter?.getViewByPosition(position, R.id.item_vlan_input) as VlanEditText
                lanEditText.setViewEnable(!items[position].isTrunk)
                lanAdapter?.notifyItemChanged(position)
            }
        }
    }

    private fun updateEditState(enabled: Boolean) {
        // A field is editable only when the toggle is on and mode is not 1.
        binding.nameInput.setViewEnable(enabled && mode != 1)
        binding.emailInput.setViewEnable(enabled && mode != 1)
        binding.labelFour.setEnabled(enabled && mode != 1)
        // Resubmitting the same list makes both adapters rebind every row, so icons and input
        // enablement pick up the new flag.
        lanAdapter?.setNewData(items)
        ssidAdapter?.setNewData(items)
    }

    override fun createPresenter() = VlanSettingPresenter(this)

    /**
     * Re-enables submit and clears the skeleton and the saving dialog. Only error code 10183 also
     * passes 1500 to delayFinish.
     */
    override fun errorResult(errCode: Int) {
        binding.submitButton.isEnabled = true
        hideSkeleton()
        hideConfigDialog()
        if (errCode == 10183) delayFinish(1500)
    }

    override fun showVlanInfo(response: DevVlanResponse?) {
        binding.submitButton.isEnabled = true
        hideSkeleton()
        // A null response leaves the form empty, although submit is enabled again.
        if (response == null) return
        vlanResponse = response
        when (selectedIds.size) {
            1 -> {
                // A status of 1 means VLAN is on; any other value leaves the toggle off.
                binding.enableToggle.setChecked(response.data[0].status == 1)
                vlanEnabled = response.data[0].status == 1
                binding.nameInput.setText(response.data[0].basic?.pvid.toString())
                binding.emailInput.setText(response.data[0].basic?.manage_vlan.toString())
                items.clear()
                response.data[0].wired?.let { wired ->
                    if (wired.trunk_port == null) return@let
                    // Once trunk_port is present, vlanid must also be present, and it needs at
                    // least as many entries as trunk_port. For example, trunk_port [1,0] with
                    // vlanid [10,20] gives LAN0 "10" as a trunk and LAN1 "20" as an access port.
                    val ids = wired.vlanid!!
                    val ports = wired.trunk_port!!
                    items.add(InputItem("LAN0", ids[0].toString(), ports[0] == 1))
                    if (ports.size > 1) {
                        hasSecondLan = true
                        items.add(InputItem("LAN1", ids[1].toString(), ports[1] == 1))
                    }
                }
            }
            else -> {
                // Batch mode: show defaults instead of the per-device values
                vlanEnabled = true
                binding.enableToggle.setChecked(true)
                binding.nameInput.setText("1")
                binding.emailInput.setText("1")
                items.clear()
                // return@forEach skips a record without trunk ports. Any record with more than one
                // trunk port entry turns on the second LAN.
                response.data?.forEach { record ->
                    record.wired?.let { wired ->
                        if (wired.trunk_port == null) return@forEach
                        if (wired.trunk_port!!.size > 1) hasSecondLan = true
                    }
                }
                // The batch defaults are VLAN 1 everywhere, with LAN0 as a trunk and LAN1, when
                // present, as an access port.
                items.add(InputItem("LAN0", "1", true))
                if (hasSecondLan) items.add(InputItem("LAN1", "1", false))
            }
        }
        // The port row is hidden when there is at most one port.
        binding.rowThree.visibility = if (items.size <= 1) View.GONE else View.VISIBLE
        updateEditState(vlanEnabled)
    }

    override fun setSuccess() {
        hideConfigDialog()
        delayFinish(1500)
        ToastUtils.showSuccess(R.string.successfully_configure)
    }

    private fun saveData() {
        // confirmBatch shows a non-cancelable confirmation dialog. Only the commit button shows
        // the saving dialog and sends the body.
        vlanResponse?.let { response ->
            val confirmBatch: (DevBatchBody) -> Unit = { body ->
                val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_topic, null)
                contentView.findViewById<TextView>(R.id.tv_msg_title).setText(R.string.confirm)
                contentView.findViewById<TextView>(R.id.tv_msg).setText(R.string.are_you_sure_apply)
                PopupDialog.newDialog(mContext)
                    .setContentHolder(DialogCustomView(contentView))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setPadding(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
                    .setContentBackgroundResource(R.drawable.bg_dialog)
                    .setOnClickListener { dialog, view ->
                        when (view.id) {
                            R.id.cancel -> dialog.dismiss()
                            R.id.btn_commit -> {
                                dialog.dismiss()
                                showSavingConfigDialog()
                                presenter.applyBatchSetting(body)
                            }
                        }
                    }
                    .create()
                    .show()
            }
            // Full validation runs only when the fields are editable. Otherwise the else branch
            // sends fixed or fetched values.
            if (binding.enableToggle.isChecked && mode != 1) {
                var hasError = false
                val trunkList = mutableListOf<Int>()
                val vlanList = mutableListOf<Int>()
                val name = binding.nameInput.getText()
                // Each field must be non-empty and a number from 1 to 4094. For example, 0 and
                // 4095 both fail, while 4094 passes.
                if (name.isEmpty()) {
                    binding.nameInput.showError(R.string.pc_enter_tip)
                    hasError = true
                } else if (name.toInt() !in 1..4094) {
                    binding.nameInput.showError(getString(R.string.enter_pvid_between, 1, 4094))
                    hasError = true
                }
                val email = binding.emailInput.getText()
                if (email.isEmpty()) {
                    binding.emailInput.showError(R.string.pc_enter_tip)
                    hasError = true
                } else if (email.toInt() !in 1..4094) {
                    binding.emailInput.showError(getString(R.string.enter_value_between, 1, 4094))
                    hasError = true
                }

                // With one port the value comes from items, which the input's text listener keeps
                // in sync. With several ports the value is read from each input view directly.
                if (items.size == 1) {
                    val vlanText = items[0].vlanId
                    val vlanEditText = ssidAdapter?.getViewByPosition(0, R.id.item_vlan_input) as? VlanEditText
                    if (vlanText.isEmpty()) {
                        vlanEditText?.showErrorResource(R.string.pc_enter_tip)
                        hasError = true
                    } else if (vlanText.toInt() !in 1..4094) {
                        vlanEditText?.showErrorMessage(getString(R.string.enter_value_between, 1, 4094))
                        hasError = true
                    } else {
                        trunkList.add(if (items[0].isTrunk) 1 else 0)
                        vlanList.add(vlanText.toInt())
                    }
                } else {
                    var hasTrunk = false
                    for (i in items.indices) {
                        val vlanEditText = ssidAdapter?.getViewByPosition(i, R.id.item_vlan_input) as VlanEditText
                        val vlanText = vlanEditText.getText()
                        if (vlanText.isEmpty()) {
                            vlanEditText.showErrorResource(R.string.pc_enter_tip)
                            hasError = true
                        } else if (vlanText.toInt() !in 1..4094) {
                            vlanEditText.showErrorMessage(getString(R.string.enter_value_between, 1, 4094))
                            hasError = true
                        } else {
                            trunkList.add(if (items[i].isTrunk) 1 else 0)
                            vlanList.add(vlanEditText.getText().toInt())
                        }
                        // The trunk flag is counted even when this port's VLAN value failed
                        // validation.
                        if (items[i].isTrunk) hasTrunk = true
                    }
                    // With several ports at least one of them must be a trunk
                    if (!hasTrunk && items.size > 1) {
                        hasError = true
                        ToastUtils.showError(R.string.set_at_least_one_trunk)
                    }
                }
                // Errors from all fields are collected first, so every bad field shows its message
                // before anything is sent. The status is fixed at 1 because this branch requires
                // the toggle to be on.
                if (!hasError) {
                    val basicInfo = DevVlanResponse.VlanInfo.BasicInfo(
                        name.toInt(), email.toInt()
                    )
                    val wireInfo = DevVlanResponse.VlanInfo.WireInfo(trunkList, vlanList)
                    confirmBatch(DevBatchBody(selectedIds, 1, basicInfo, wireInfo, null))
                }
            } else {
                val enabledStatus = if (binding.enableToggle.isChecked) 1 else 0
                // For a single device the fetched basic and wired blocks are sent back unchanged;
                // only the status follows the toggle.
                if (selectedIds.size == 1) {
                    confirmBatch(
                        DevBatchBody(
                            selectedIds, enabledStatus, response.data[0].basic, response.data[0].wired, null
                        )
                    )
                } else {
                    // For several devices, defaults are sent. Turning the toggle off with two LAN
                    // ports gives trunk [1,0], vlan [1,1] and status 0.
                    val trunkList = mutableListOf<Int>().apply { add(1) }
                    val vlanList = mutableListOf<Int>().apply { add(1) }
                    if (hasSecondLan) {
                        trunkList.add(0)
                        vlanList.add(1)
                    }
                    val basicInfo = DevVlanResponse.VlanInfo.BasicInfo(1, 1)
                    val wireInfo = DevVlanResponse.VlanInfo.WireInfo(trunkList, vlanList)
                    confirmBatch(DevBatchBody(selectedIds, enabledStatus, basicInfo, wireInfo, null))
                }
            }
        }
    }

    /**
     * Placeholders cover the form and both lists until a response or error calls hideSkeleton.
     * Submit stays disabled until then.
     */
    private fun showSkeletonView() {
        skeletonAttach(binding.rowFive) { builder ->
            builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.tv_view)
            builder.addTypeFilter(ViewFilter.FilterType.IGNORE_SELF, LabelEditText::class.java)
            builder.addTypeFilter(ViewFilter.FilterType.IGNORE_SELF, LinearLayout::class.java)
        }
        skeletonAttach(binding.listOne) { builder ->
            builder.setLayoutId(R.layout.item_skeleton_lan)
            // The LAN placeholder shows three horizontal items, using the same layout as the real
            // LanAdapter rows.
            builder.setItemCount(3)
            builder.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))
            builder.addTypeFilter(ViewFilter.FilterType.IGNORE_SELF, LinearLayout::class.java)
            builder.addTypeFilter(ViewFilter.FilterType.IGNORE_SELF, RelativeLayout::class.java)
        }
        skeletonAttach(binding.listTwo) { builder ->
            builder.setLayoutId(R.layout.item_vlan_ssid)
            builder.setItemCount(3)
            builder.addTypeFilter(ViewFilter.FilterType.IGNORE_SELF, VlanEditText::class.java)
            builder.addIdFilter(
                ViewFilter.FilterType.IGNORE_SELF,
                R.id.view_0, R.id.view_1, R.id.view_2, R.id.view_3, R.id.view_4
            )
        }
        showSkeleton()
        binding.submitButton.isEnabled = false
    }

    /**
     * vlanId is a String so that an empty input can be held and reported by validation before it
     * is parsed.
     */
    data class InputItem(val name: String, var vlanId: String, var isTrunk: Boolean)

    inner class SsidAdapter(data: MutableList<InputItem>) : BaseQuickAdapter<InputItem, BaseViewHolder>(R.layout.item_vlan_ssid, data) {
        override fun convert(helper: BaseViewHolder, item: InputItem) {
            val title = item.name + " " + getString(R.string.vlan_hint)
            val vlanEditText = helper.getView<VlanEditText>(R.id.item_vlan_input)
            vlanEditText.setContent(
                title,
                getString(R.string.enter_value_between_hint, 1, 4094),
                item.vlanId,
                helper.layoutPosition != itemCount - 1
            )
            // A trunk port's VLAN input stays disabled even when the form is otherwise editable.
            vlanEditText.setViewEnable(vlanEnabled && mode != 1 && !item.isTrunk)
            // Typed text is written back by the holder's current position, which keeps items in
            // step for saveData.
            vlanEditText.setTextChangeListener { value ->
                items[helper.layoutPosition].vlanId = value!!
            }
        }
    }

    inner class LanAdapter(data: MutableList<InputItem>) : BaseQuickAdapter<InputItem, BaseViewHolder>(R.layout.item_skeleton_lan, data) {
        override fun convert(helper: BaseViewHolder, item: InputItem) {
            // The icon comes from two flags: whether the form is editable and whether the port is
            // a trunk. Trunk ports get the check variants, and read-only states use the unenable
            // variants.
            val iconRes = if (vlanEnabled && mode != 1) {
                if (item.isTrunk) R.mipmap.ic_lan_check else R.mipmap.ic_lan_default
            } else {
                if (item.isTrunk) R.mipmap.ic_lan_check_unenable else R.mipmap.ic_lan_default_unenable
            }
            val textColor = if (vlanEnabled && mode != 1) R.color.color_qos_inactive else R.color.color_qos_inactive_2
            helper.setText(R.id.vlan_item_title, item.name)
                .setImageResource(R.id.vlan_item_icon, iconRes)
                .setTextColor(R.id.vlan_item_title, resources.getColor(textColor))
                .setGone(R.id.card_slot_one, false)
                .setGone(R.id.card_slot_two, false)
        }
    }
}
