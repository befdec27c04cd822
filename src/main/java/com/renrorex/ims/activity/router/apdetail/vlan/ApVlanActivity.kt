/*
 * Shows and edits one access point's VLAN settings. The activity asks its presenter for the
 * current configuration, turns the reply into two lists of VlanItem rows (wireless SSIDs and LAN
 * ports), and renders them through three adapters. ssidItems and lanItems are the shared state,
 * and lanItems backs both the port-icon list and the LAN input list, so a trunk toggle in one
 * shows in the other. Text edits are written back into the items. Saving validates the form,
 * builds a DevBatchBody, asks for confirmation and only then calls the presenter, whose outcome
 * comes back through setSuccess or errorResult. When mode is 1 the VLAN fields are read-only, and
 * saving resends the fetched basic, wired and tag 0 wireless settings, with only the status taken
 * from the switch.
 */
package com.renrorex.ims.activity.router.apdetail.vlan

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import app.ui.binding.SettingsFormBinding2
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.DialogFactory
import app.util.KeyboardWatcher
import util.dpToFloatPx
import util.hideView
import util.setViewVisible
import util.showView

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

import java.text.Collator
import java.text.RuleBasedCollator
import java.util.Collections
import java.util.Locale

class ApVlanActivity : BaseActivity<ApVlanPresenter>(), VlanView {

    /**
     * Inflated on first access, which also calls setContentView, so the first use of binding in
     * initActivity is what puts this layout on screen; SYNCHRONIZED makes that happen only once.
     */
    private val binding: SettingsFormBinding2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SettingsFormBinding2.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Read from the extras. When it is 1, updateViewState, both adapters and the LAN click handler
     * keep the VLAN fields read-only, and saveData takes the pass-through branch.
     */
    private var mode = 0
    /**
     * Mirrors toggleButton and is set on each toggle click and after data loads. Both adapters
     * read it while binding rows, so it must be updated before setNewData re-renders them.
     */
    private var vlanEnabled = true
    /**
     * Serial of the access point, sent as the only entry of both the query and the batch save.
     */
    private var apName = ""
    /**
     * Last successful reply. saveData does nothing while it is null, e.g. before the query returns
     * or after it fails.
     */
    private var vlanResponse: DevVlanResponse? = null
    /**
     * One row per distinct SSID across the three radios, with rows whose tag is nonzero first;
     * rebuilt by showVlanInfo on every reply.
     */
    private val ssidItems = mutableListOf<VlanItem>()
    /**
     * One row per wired port. The same list object feeds lanAdapter and lanInputAdapter, so both
     * show the same items in the same order.
     */
    private val lanItems = mutableListOf<VlanItem>()
    private lateinit var ssidInputAdapter: InputAdapter
    private lateinit var lanInputAdapter: InputAdapter
    private lateinit var lanAdapter: LanAdapter


    /**
     * Reads the serial and mode from the extras, wires the three adapters to the two lists, shows
     * the skeleton and starts the query whose reply arrives in showVlanInfo or errorResult.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        intent.extras?.apply {
            apName = getString(ApDetailActivity.snKey, "")
            mode = getInt(ApDetailActivity.qvlanKey, 0)
        }

        binding.apply {
            includedPanel.firstText.text = getString(R.string.apvlan_abnormal)
            // The panel's button leaves the screen through the back dispatcher, the same path as
            // the system back key.
            includedPanel.firstButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            textSecond.setViewVisible(mode == 1)

            ssidInputAdapter = InputAdapter(ssidItems)
            ssidInputAdapter.bindToRecyclerView(binding.listSecond)
            lanInputAdapter = InputAdapter(lanItems)
            lanInputAdapter.bindToRecyclerView(binding.listThird)

            // LanAdapter uses the same lanItems instance as lanInputAdapter, so a position in
            // listFirst names the same port as that position in listThird.
            lanAdapter = LanAdapter(lanItems)
            lanAdapter.bindToRecyclerView(binding.listFirst)
            // Listeners are bound after the adapters exist, because the item click handlers refer
            // to them.
            bindListeners()

            // Also disables confirmButton until a reply or an error re-enables it.
            showSkeletonView()
            presenter.queryApVlan(APVlanBody(mutableListOf(apName)))
        }


    }

    private fun bindListeners() {

        binding.toggleButton.setOnClickListener {
            // Only the flag changes here; updateViewState re-renders every row with it and leaves
            // the entered values as they are.
            vlanEnabled = binding.toggleButton.isChecked
            updateViewState(vlanEnabled)
        }

        binding.confirmButton.setOnClickListener {
            saveData()
        }

        // Clicking a port flips its trunk flag, then disables the matching input row in listThird
        // when it has become a trunk and re-enables it otherwise. The same position works in both
        // lists because they share lanItems. Clicks are ignored while disabled or in mode 1.
        lanAdapter.setOnItemClickListener { adapter, view, position ->
            if (vlanEnabled && mode != 1) {
                lanItems[position].isTrunk = !lanItems[position].isTrunk
                (lanInputAdapter.getViewByPosition(
                    position,
                    R.id.inputEditText
                ) as VlanEditText).setViewEnable(!lanItems[position].isTrunk)
                // Redraws the row so getIconRes picks the trunk or the plain port icon.
                lanAdapter.notifyItemChanged(position)
            }
        }

        ssidInputAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tagImageView) {
                // The info dialog opens only for rows that are global guest, have identifier 2, or
                // have tag 1 or 2; taps on the tag icon of any other row do nothing.
                if ((ssidItems[position].isGlobalGuest || ssidItems[position].identifier == 2) || (ssidItems[position].tag == 1 || ssidItems[position].tag == 2)) {
                    showConfirmDialog(
                        ssidItems[position].isGlobalGuest,
                        ssidItems[position].identifier == 2
                    )

                }
            }
        }

        // Hides indicatorLayout while the soft keyboard is up and shows it again when the keyboard
        // closes.
        KeyboardWatcher.attach(this, object : KeyboardWatcher.KeyboardListener {
            override fun keyBoardShow(height: Int) {
                binding.indicatorLayout.hideView()
            }

            override fun keyBoardHide(height: Int) {
                binding.indicatorLayout.showView()
            }

        })
    }

    /**
     * Builds the batch request from the form. With the switch on and mode not 1 it validates every
     * field and collects the new values; otherwise it resends the stored reply with only the
     * status taken from the switch. Either way the request is sent only after showBatchDialog is
     * confirmed.
     */
    private fun saveData() {
        vlanResponse?.let {
            // Only the first device of the reply is used, matching the single serial that was
            // queried.
            val vlanInfo = it.data[0]

            if (binding.toggleButton.isChecked && mode != 1) {
                // formatCorrect is set to true as soon as any check fails, and the request is
                // built only if it is still false after all fields are checked. Every check runs,
                // so every bad field shows its own error.
                var formatCorrect = false
                // staticList, newSSIDList and newSSIDList2 collect the entries for radio3, radio1
                // and radio2 respectively. newLanList and newTrunkList are parallel lists with one
                // entry per LAN port, in list order.
                val staticList = mutableListOf<DevVlanResponse.VlanInfo.WirelessItem>()
                val newSSIDList = mutableListOf<DevVlanResponse.VlanInfo.WirelessItem>()
                val newSSIDList2 = mutableListOf<DevVlanResponse.VlanInfo.WirelessItem>()
                val newLanList = mutableListOf<Int>()
                val newTrunkList = mutableListOf<Int>()
                //基础参数验证
                if (binding.labeledInputFirst.getText().isEmpty()) {
                    binding.labeledInputFirst.showError(R.string.check_router_required)
                    formatCorrect = true
                } else {
                    // The accepted range is 1 to 4094 inclusive, so for example 0 and 4095 both
                    // show the range error.
                    if (binding.labeledInputFirst.getText()
                            .toInt() < 1 || binding.labeledInputFirst.getText()
                            .toInt() > 4094
                    ) {
                        binding.labeledInputFirst.showError(
                            getString(
                                R.string.check_router_ip_segment,
                                1,
                                4094
                            )
                        )
                        formatCorrect = true
                    } else {
                        formatCorrect = false
                    }
                }
                if (binding.labeledInputSecond.getText().isEmpty()) {
                    binding.labeledInputSecond.showError(R.string.check_router_required)
                    formatCorrect = true
                } else {
                    // Same 1 to 4094 bounds as the first field, checked as two separate
                    // comparisons that show the same message.
                    if (binding.labeledInputSecond.getText()
                            .toInt() < 1
                    ) {
                        binding.labeledInputSecond.showError(
                            getString(R.string.check_router_ip_only, 1, 4094)
                        )
                        formatCorrect = true
                    } else {
                        if (binding.labeledInputSecond.getText()
                                .toInt() > 4094
                        ) {
                            binding.labeledInputSecond.showError(
                                getString(R.string.check_router_ip_only, 1, 4094)
                            )
                            formatCorrect = true
                        }
                    }
                }

                // With a single port, its stored value and trunk flag are sent as they are,
                // without reading or checking its input row.
                if (lanItems.size == 1) {
                    newTrunkList.add(if (lanItems[0].isTrunk) 1 else 0)
                    newLanList.add(lanItems[0].vlanId.toInt())
                } else {
                    // With several ports, each input row is range-checked and at least one port
                    // must be a trunk. For example, LAN0 and LAN1 both non-trunk shows
                    // apvlan_alert and blocks the save.
                    var hasTrunk = false
                    // Values are read from each row's VlanEditText, not from lanItems. A port is
                    // added to both lists only when its value passes, which keeps the two lists
                    // aligned.
                    for (i in lanItems.indices) {
                        (lanInputAdapter.getViewByPosition(
                            i,
                            R.id.inputEditText
                        ) as VlanEditText).let { inputEditText ->
                            if (inputEditText.getText().isEmpty()) {
                                inputEditText.showErrorResource(R.string.check_router_required)
                                ToastUtils.showError(R.string.check_router_parameter_err)
                                formatCorrect = true
                            } else {
                                if (inputEditText.getText().toInt() < 1 || inputEditText.getText()
                                        .toInt() > 4094
                                ) {
                                    inputEditText.showErrorMessage(
                                        getString(
                                            R.string.check_router_ip_only,
                                            1,
                                            4094
                                        )
                                    )
                                    ToastUtils.showError(R.string.check_router_parameter_err)
                                    formatCorrect = true
                                } else {
                                    newTrunkList.add(
                                        if (lanItems[i].isTrunk) 1 else 0
                                    )
                                    newLanList.add(
                                        inputEditText.getText().toInt()
                                    )
                                }
                            }
                        }
                        // Trunk state is counted even for rows whose value failed, so the trunk
                        // rule is checked independently of the value errors.
                        if (lanItems[i].isTrunk) {
                            hasTrunk = true
                        }
                    }
                    if (!hasTrunk && lanItems.size > 1) {
                        formatCorrect = true
                        ToastUtils.showError(R.string.apvlan_alert)
                    }
                }
                // Each SSID row's value is checked like the port values. A valid row with tag 0
                // adds one entry per band it is on, while rows with a nonzero tag are validated
                // but never added to the request.
                for (i in ssidItems.indices) {
                    (ssidInputAdapter.getViewByPosition(
                        i,
                        R.id.inputEditText
                    ) as VlanEditText).let { inputEditText ->
                        if (inputEditText.getText().isEmpty()) {
                            inputEditText.showErrorResource(R.string.check_router_required)
                            formatCorrect = true
                            ToastUtils.showError(R.string.check_router_parameter_err)
                        } else {
                            if (inputEditText.getText().toInt() < 1 || inputEditText.getText()
                                    .toInt() > 4094
                            ) {
                                inputEditText.showErrorMessage(
                                    getString(R.string.check_router_ip_only, 1, 4094)
                                )
                                ToastUtils.showError(R.string.check_router_parameter_err)
                                formatCorrect = true
                            } else {
                                ssidItems[i].let { data ->
                                    //频段1
                                    if (data.frequency[0] == 1 && data.tag == 0) {
                                        // The entry with the same ssid and id in the stored reply
                                        // supplies the index sent back with the new VLAN value. A
                                        // row merged across bands, e.g. frequency [1,1,0],
                                        // produces one entry here and one in newSSIDList2.
                                        val filter = vlanInfo.wireless.radio1!!.find { item ->
                                            item.ssid == data.ssid && data.id == item.id
                                        }!!
                                        newSSIDList.add(
                                            DevVlanResponse.VlanInfo.WirelessItem(
                                                data.ssid,
                                                inputEditText.getText(),
                                                filter.index,
                                                data.id,
                                                identifier = data.identifier
                                            )
                                        )
                                    }
                                    //频段2
                                    if (data.frequency[1] == 1 && data.tag == 0) {
                                        // Second band: same lookup in radio2, collected into
                                        // newSSIDList2.
                                        val filter = vlanInfo.wireless.radio2!!.find { item ->
                                            item.ssid == data.ssid && data.id == item.id
                                        }!!
                                        newSSIDList2.add(
                                            DevVlanResponse.VlanInfo.WirelessItem(
                                                data.ssid,
                                                inputEditText.getText(),
                                                filter.index,
                                                data.id,
                                                identifier = data.identifier
                                            )
                                        )
                                    }
                                    //频段3
                                    if (data.frequency[2] == 1 && data.tag == 0) {
                                        // Third band: same lookup in radio3, collected into
                                        // staticList.
                                        val filter = vlanInfo.wireless.radio3!!.find { item ->
                                            item.ssid == data.ssid && data.id == item.id
                                        }!!
                                        staticList.add(
                                            DevVlanResponse.VlanInfo.WirelessItem(
                                                data.ssid,
                                                inputEditText.getText(),
                                                filter.index,
                                                data.id,
                                                identifier = data.identifier
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when no check failed. status is fixed at 1 because this branch runs
                // only with the switch on.
                if (!formatCorrect) {
                    val newBody = DevBatchBody(
                        sn_list = mutableListOf(apName.toString()),
                        status = 1,
                        basic = DevVlanResponse.VlanInfo.BasicInfo(
                            binding.labeledInputFirst.getText().toInt(),
                            binding.labeledInputSecond.getText().toInt()
                        ),
                        wired = DevVlanResponse.VlanInfo.WireInfo(
                            trunk_port = newTrunkList,
                            vlanid = newLanList

                        ),
                        wireless = DevVlanResponse.VlanInfo.WirelessInfo(
                            radio1 = newSSIDList,
                            radio2 = newSSIDList2,
                            radio3 = staticList
                        )
                    )
                    showBatchDialog(newBody)
                }

            } else {
                // Pass-through branch, taken when the switch is off or mode is 1. basic and wired
                // come unchanged from the reply, and each radio list keeps only its tag 0 entries;
                // e.g. a radio whose entries have tags [0,1,0] sends two items.
                val staticList = mutableListOf<DevVlanResponse.VlanInfo.WirelessItem>()
                val newSSIDList = mutableListOf<DevVlanResponse.VlanInfo.WirelessItem>()
                val newSSIDList2 = mutableListOf<DevVlanResponse.VlanInfo.WirelessItem>()
                vlanInfo.wireless.radio1?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { wireless ->
                            if (wireless.tag == 0) staticList.add(wireless)
                        }
                    }
                }
                vlanInfo.wireless.radio2?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { wireless ->
                            if (wireless.tag == 0) newSSIDList.add(wireless)
                        }
                    }
                }
                vlanInfo.wireless.radio3?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { wireless ->
                            if (wireless.tag == 0) newSSIDList2.add(wireless)
                        }
                    }
                }
                // status is the only value taken from the form in this branch.
                val body = DevBatchBody(
                    sn_list = mutableListOf(apName.toString()),
                    status = if (binding.toggleButton.isChecked) 1 else 0,
                    basic = vlanInfo.basic,
                    wired = vlanInfo.wired,
                    wireless = DevVlanResponse.VlanInfo.WirelessInfo(
                        radio1 = staticList,
                        radio2 = newSSIDList,
                        radio3 = newSSIDList2
                    )
                )
                showBatchDialog(body)
            }
        }
    }

    /**
     * Hides the skeleton and re-enables confirm even for a null reply. Otherwise it fills the
     * basic fields, rebuilds both lists from the first device and redraws them through
     * updateViewState.
     */
    override fun showVlanInfo(vlanInfo: DevVlanResponse?) {
        hideSkeleton()
        binding.confirmButton.isEnabled = true
        if (vlanInfo == null) return
        vlanResponse = vlanInfo

        val data = vlanInfo.data[0]

        binding.apply {
            toggleButton.isChecked = (data.status == 1)
            labeledInputFirst.setText(data.basic.pvid.toString())
            labeledInputSecond.setText(data.basic.manage_vlan.toString())
        }

        // Radio1 entries become rows first, each with frequency [1,0,0]; radio2 and radio3 entries
        // then either merge into those rows or add new ones.
        ssidItems.clear()
        vlanInfo.data[0].wireless.radio1.let {
            if (it != null && it.isNotEmpty()) {
                it.forEach { wireless ->
                    ssidItems.add(
                        VlanItem(
                            ssid = wireless.ssid,
                            frequency = mutableListOf(1, 0, 0),
                            index = wireless.index,
                            vlanId = wireless.vlanid,
                            tag = wireless.tag,
                            bindDevNum = wireless.bind_dev_num,
                            id = wireless.id,
                            isGlobalGuest = wireless.guest_tag == 1,
                            identifier = wireless.identifier
                        )
                    )
                }
            }
        }
        // A radio2 entry merges into any existing row with the same id and ssid, unless its
        // is_diff flag is set, by setting that row's second frequency flag. Example: radio1 {id 3,
        // Office} and radio2 {id 3, Office, is_diff false} give one row with frequency [1,1,0]
        // that keeps the radio1 VLAN value; with is_diff true they give two rows.
        vlanInfo.data[0].wireless.radio2.let {
            if (it != null && it.isNotEmpty()) {
                it.forEach { wireless ->
                    val tempFrequency = mutableListOf(0, 1, 0)
                    var isContinue = false
                    ssidItems.forEach { ssid ->
                        if (ssid.id == wireless.id && ssid.ssid == wireless.ssid && !wireless.is_diff) {
                            ssid.frequency[1] = 1
                            isContinue = true
                        }
                    }
                    if (!isContinue) {
                        ssidItems.add(
                            VlanItem(
                                ssid = wireless.ssid,
                                frequency = tempFrequency,
                                index = wireless.index,
                                vlanId = wireless.vlanid,
                                tag = wireless.tag,
                                bindDevNum = wireless.bind_dev_num,
                                id = wireless.id,
                                isGlobalGuest = wireless.guest_tag == 1,
                                identifier = wireless.identifier
                            )
                        )
                    }
                }
            }
        }

        // Same merge rule for the third band, setting frequency[2]; a row can end up with all
        // three flags set, e.g. [1,1,1].
        vlanInfo.data[0].wireless.radio3.let {
            if (it != null && it.isNotEmpty()) {
                it.forEach { wireless ->
                    val tempFrequency = mutableListOf(0, 0, 1)
                    var isContinue = false
                    ssidItems.forEach { ssid ->
                        if (ssid.id == wireless.id && ssid.ssid == wireless.ssid && !wireless.is_diff) {
                            ssid.frequency[2] = 1
                            isContinue = true
                        }
                    }
                    if (!isContinue) {
                        ssidItems.add(
                            VlanItem(
                                ssid = wireless.ssid,
                                frequency = tempFrequency,
                                index = wireless.index,
                                vlanId = wireless.vlanid,
                                tag = wireless.tag,
                                bindDevNum = wireless.bind_dev_num,
                                id = wireless.id,
                                isGlobalGuest = wireless.guest_tag == 1,
                                identifier = wireless.identifier
                            )
                        )
                    }
                }
            }
        }

        //sort ssidItems
        val specialList = mutableListOf<VlanItem>()
        // Rows with a nonzero tag go first, in descending id order, followed by tag 0 rows in
        // English collation order by ssid.
        val commonList = mutableListOf<VlanItem>()
        ssidItems.forEach {
            if (it.tag != 0) {
                specialList.add(it)
            } else {
                commonList.add(it)
            }
        }
        specialList.sortWith { o1, o2 ->
            o2.id.compareTo(o1.id)
        }
        Collections.sort(commonList, VlanItemComparator())

        ssidItems.clear()
        ssidItems.addAll(specialList)
        ssidItems.addAll(commonList)

        // Ports are named LAN0, LAN1, and so on by index, with trunk_port and vlanid read at the
        // same index. Nothing is listed unless wired and both of its arrays are present.
        lanItems.clear()
        data.wired.also {
            if (it!=null&&it.trunk_port!=null&&it.vlanid!=null) {
                // Iterates the indices of trunk_port, so vlanid is read at every one of those
                // indices.
                for (i in it.trunk_port!!.indices) {
                    val name = "LAN$i"
                    val defaultFrequency = mutableListOf(0, 0, 0)
                    val vlanId = data.wired!!.vlanid!![i].toString()
                    val isTrunk = data.wired!!.trunk_port!![i] == 1
                    val newItem = VlanItem(
                        isLan = true,
                        ssid = name,
                        frequency = defaultFrequency,
                        index = 0,
                        vlanId = vlanId,
                        tag = 0,
                        bindDevNum = 0,
                        isTrunk = isTrunk,
                        id = 0,
                        isGlobalGuest = false
                    )
                    lanItems.add(newItem)
                }
            }
        }

        // Synced from the switch before updateViewState, so the adapters render with the loaded
        // status.
        vlanEnabled = binding.toggleButton.isChecked
        if (ssidItems.size == 0 && lanItems.size < 2) {
            binding.layoutBottom.hideView()
        }

        // textFirst appears only when there are no SSID rows.
        binding.textFirst.setViewVisible(ssidItems.isEmpty())
        // This line sets the final visibility of layoutBottom: shown with two or more ports and
        // hidden otherwise, so a single port hides it.
        binding.layoutBottom.setViewVisible(lanItems.size > 1)
        updateViewState(vlanEnabled)
    }

    /**
     * Enables the two basic fields and textFifth only when enabled is true and mode is not 1. It
     * then hands the lists back to all three adapters, so every row is rebound with the current
     * flags.
     */
    private fun updateViewState(enabled: Boolean) {
        binding.apply {
            labeledInputFirst.setViewEnable(enabled && mode != 1)
            labeledInputSecond.setViewEnable(enabled && mode != 1)
            textFifth.isEnabled = enabled && mode != 1
            ssidInputAdapter.setNewData(ssidItems)
            lanAdapter.setNewData(lanItems)
            lanInputAdapter.setNewData(lanItems)
        }
    }

    /**
     * Information-only dialog. identifier 2 picks its own message; otherwise the guest message is
     * formatted with guest_network for a global guest or open_server for any other row. The
     * confirm button only dismisses it.
     */
    private fun showConfirmDialog(isGlobalGuest: Boolean, isIdentifierTwo: Boolean) {
        DialogFactory.createInfoDialog(
            this, "",
            if (isIdentifierTwo) "${getString(R.string.mes_enable_netfree_gust_disable_ssid_tag)}"
            else "${
                getString(
                    R.string.mes_enable_guest_disable_ssid_tag,
                    getString(if (isGlobalGuest) R.string.guest_network else R.string.open_server)
                )
            }",
            ""
        ).setOnClickListener { dialog, view ->
            when (view.id) {
                R.id.confirmTextView -> dialog.dismiss()
            }
        }.create().show()
    }

    /**
     * Non-cancelable confirmation. noButton just closes it; yesButton closes it, shows the saving
     * dialog and sends the body. The presenter's result then arrives in setSuccess or errorResult,
     * both of which hide the saving dialog.
     */
    private fun showBatchDialog(body: DevBatchBody) {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.layout_common_dialog, null)
        view.findViewById<TextView>(R.id.titleTextView).setText(R.string.hint)
        view.findViewById<TextView>(R.id.contentTextView).setText(R.string.apvlan_alert1)
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setPadding(mContext.dpToFloatPx(24f), 0, mContext.dpToFloatPx(24f), 0)
            .setContentBackgroundResource(R.drawable.dialog_shape_white)
            .setOnClickListener { popupDialog, view ->
                when (view.id) {
                    R.id.noButton -> {
                        popupDialog.dismiss()
                    }

                    R.id.yesButton -> {
                        popupDialog.dismiss()
                        showSavingConfigDialog()
                        presenter.batchSetApVlan(body)
                    }
                }
            }
            .create().show()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_ap_vlan
    }

    override fun createPresenter(): ApVlanPresenter {
        return ApVlanPresenter(this)
    }

    /**
     * Shows one port per row with its name and an icon from getIconRes. The name color depends
     * only on vlanEnabled, while the icon also depends on mode.
     */
    inner class LanAdapter(data: MutableList<VlanItem>) :
        BaseQuickAdapter<VlanItem, BaseViewHolder>(R.layout.layout_lan_item, data) {

        override fun convert(helper: BaseViewHolder, item: VlanItem) {
            // The two setGone(..., false) calls hide textImageView and typeTextView in every port
            // row.
            helper.setText(
                R.id.nameTextView,
                item.ssid
            ).setImageResource(
                R.id.statusImageView,
                getIconRes(item)
            ).setTextColor(
                R.id.nameTextView,
                resources.getColor(if (vlanEnabled) R.color.black_dark else R.color.black_desc)
            ).setGone(
                R.id.textImageView,
                false
            ).setGone(
                R.id.typeTextView,
                false
            )
        }

        /**
         * Chooses among four icons: trunk or plain port, from the normal set when editable
         * (enabled and mode not 1) and from the disabled set otherwise.
         */
        private fun getIconRes(item: VlanItem): Int {
            return if (vlanEnabled && mode != 1) {
                if (item.isTrunk) {
                    R.mipmap.icon_port_backbone
                } else {
                    R.mipmap.icon_port
                }
            } else {
                if (item.isTrunk) {
                    R.mipmap.icon_port_backbone_disable
                } else {
                    R.mipmap.icon_port_disable
                }
            }
        }

    }

    /**
     * One editable VLAN row per item, used for both SSIDs (listSecond) and ports (listThird). It
     * reads vlanEnabled and mode at bind time and writes typed text back into the bound item.
     */
    inner class InputAdapter(data: MutableList<VlanItem>) :
        BaseQuickAdapter<VlanItem, BaseViewHolder>(R.layout.layout_item_vlan_input, data) {

        override fun convert(holder: BaseViewHolder, item: VlanItem) {

            // Port rows get the port string after their name, e.g. LAN0 followed by that word.
            val ssid = if (item.isLan) item.ssid + " " + getString(R.string.port) else item.ssid

            holder.getView<VlanEditText>(R.id.inputEditText).apply {
                // The tag icon is visible only while enabled and when either the row has a nonzero
                // tag or mode is 1; its clicks reach the child-click listener bound in
                // bindListeners.
                holder.addOnClickListener(R.id.tagImageView)
                    .setGone(R.id.tagImageView, vlanEnabled && (item.tag != 0 || mode == 1))
                // The last argument is true for every row except the last one in the adapter.
                this.setContent(
                    ssid,
                    getString(R.string.integer, 1, 4094),
                    item.vlanId,
                    holder.layoutPosition != itemCount - 1
                )
                // A row is editable only when enabled, mode is not 1 and the row is not a trunk
                // port. Tagged rows keep the enabled look but reject input, so their value is
                // shown but cannot be changed.
                if (vlanEnabled && mode != 1 && !(item.isLan && item.isTrunk)) {
                    if (item.tag != 0) {
                        this.setViewEnable(true)
                        this.setInputEnabled(false)
                    } else {
                        this.setInputEnabled(true)
                        this.setViewEnable(true)
                    }
                } else {
                    this.setViewEnable(false)
                }
                // Port rows and tag 0 rows hide the error box. Tag 1 shows the guest text and any
                // other tag shows the sub text with bindDevNum; the header shows only for global
                // guests.
                if (item.isLan || item.tag == 0) hideErrorBox() else {
                    setHeaderVisible(item.isGlobalGuest)
                    showErrorBox((if (item.tag == 1) getString(R.string.apvlan_guest_text) else getString(R.string.apvlan_guest_sub_text, item.bindDevNum)))
                }
                // The three band flags map to the unit, suffix and tip views, so a [1,1,0] row
                // shows the first two.
                setUnitVisible(item.frequency[0] == 1)
                setSuffixVisible(item.frequency[1] == 1)
                setTipVisible(item.frequency[2] == 1)
                // Writes each edit back into the item at the holder's current position, in
                // whichever list the row belongs to, so lanItems and ssidItems hold what was
                // typed.
                setTextChangeListener {
                    if (item.isLan) {
                        val newList = lanItems[holder.layoutPosition]
                        newList.vlanId = it!!

                    } else {
                        val newList = ssidItems[holder.layoutPosition]
                        newList.vlanId = it!!
                    }
                }
            }
        }
    }

    /**
     * Row model shared by SSID and port rows. frequency holds one 0/1 flag per band, and vlanId
     * and isTrunk are the only fields that change after creation.
     */
    class VlanItem(
        val isLan: Boolean = false,
        val ssid: String,
        val frequency: MutableList<Int>,
        val index: Int,
        var vlanId: String,
        val tag: Int = 0,
        val bindDevNum: Int = 0,
        var isTrunk: Boolean = false,
        val id: Int,
        val isGlobalGuest: Boolean,
        val identifier: Int = 0
    ) {
        override fun toString(): String {
            return "InputItem(isLan=$isLan, name=$ssid, frequency=$frequency, index=$index, vlanId=$vlanId, tag=$tag, bind_dev_num=$bindDevNum, isTrunk=$isTrunk, id=$id, isGlobalGuest=$isGlobalGuest, identifier=$identifier)"
        }

        /**
         * Compares every field, including the mutable vlanId and isTrunk.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VlanItem) return false

            if (isLan != other.isLan) return false
            if (ssid != other.ssid) return false
            if (frequency != other.frequency) return false
            if (index != other.index) return false
            if (vlanId != other.vlanId) return false
            if (tag != other.tag) return false
            if (bindDevNum != other.bindDevNum) return false
            if (isTrunk != other.isTrunk) return false
            if (id != other.id) return false
            if (isGlobalGuest != other.isGlobalGuest) return false
            if (identifier != other.identifier) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier hash over the same fields as equals, so the hash changes
         * whenever vlanId or isTrunk is edited. Items should not stay in hash-based collections
         * across such edits.
         */
        override fun hashCode(): Int {
            var result = isLan.hashCode()
            result = 31 * result + ssid.hashCode()
            result = 31 * result + frequency.hashCode()
            result = 31 * result + index
            result = 31 * result + vlanId.hashCode()
            result = 31 * result + tag
            result = 31 * result + bindDevNum
            result = 31 * result + isTrunk.hashCode()
            result = 31 * result + id
            result = 31 * result + isGlobalGuest.hashCode()
            result = 31 * result + identifier
            return result
        }
    }

    /**
     * Puts a skeleton over layoutMiddle and a three-row placeholder in listSecond, with the listed
     * ids and types passed as IGNORE_SELF filters. Confirm stays disabled until showVlanInfo or
     * errorResult runs.
     */
    private fun showSkeletonView() {
        binding.layoutMiddle.skeletonAttach {
            val type = ViewFilter.FilterType.IGNORE_SELF
            addIdFilter(type, R.id.toggleButton)
            addTypeFilter(type, LabelEditText::class.java)
            addTypeFilter(type, LinearLayout::class.java)
        }
        binding.listSecond.skeletonAttach {
            setLayoutId(R.layout.layout_item_vlan_input)
            setItemCount(3)
            val type = ViewFilter.FilterType.IGNORE_SELF
            addTypeFilter(type, VlanEditText::class.java)
            addIdFilter(type, R.id.contentLayout, R.id.headerLayout, R.id.tipLayout, R.id.errorTextView, R.id.unitTextView)
        }
        binding.confirmButton.isEnabled = false
        showSkeleton()
    }

    /**
     * The code argument is not read. This only restores the screen so the user can retry or leave.
     */
    override fun errorResult(recode: Int) {
        hideSkeleton()
        binding.confirmButton.isEnabled = true
        hideConfigDialog()
    }

    /**
     * Closes the screen once the batch has been saved.
     */
    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.success_edit)
        finish()
    }

    /**
     * Orders SSIDs with an English collator rather than by raw character codes, so for example
     * apple sorts before Banana.
     */
    class VlanItemComparator : Comparator<VlanItem> {
        private val collator = Collator.getInstance(Locale.ENGLISH) as RuleBasedCollator

        override fun compare(item1: VlanItem, item2: VlanItem): Int {
            val ssid1 = item1.ssid
            val ssid2 = item2.ssid
            return collator.compare(ssid1, ssid2)
        }
    }
}
