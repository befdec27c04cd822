/*
 * Shows a switch's VLANs from the RouterInfoBean passed in the intent, and lets the user add VLAN
 * IDs through an input dialog or delete one VLAN or all checked VLANs. Typed rules go through
 * parserVlanId, parseRange and parseSingles into addVlanLists, are checked against the existing
 * vlanList and the device limits, and are sent as a comma-joined add_vlan string by saveNewVlans
 * and addDelVlan. Deletes build a del_vlan string and go through delVlans, which on success prunes
 * vlanList and selectedVlans. VLAN 1 can never be selected or deleted. selectedVlans is shared by
 * the activity's listeners and the adapter's checkbox binding, and the select-all and footer
 * controls are recomputed after every list change.
 */
package com.renrorex.ims.activity.router.switchdetail.vlan

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiObserver
import app.ui.binding.CheckListBinding2
import app.sort.ProductSorter
import app.util.ViewUtils
import util.parseIntOrDefault
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.VlanAddDelBody
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.VlanIdInputDialog
import com.renrorex.ims.widget.ToastUtils

class ManageVlanIdActivity : BaseActivity<BasePresenter<*>?>() {
    private lateinit var mBinding: CheckListBinding2

    private var titleView: TextView? = null
    private var returnBtn: ImageButton? = null
    /**
     * A value of -1 means no upper limit; otherwise existing plus new VLANs must not exceed it.
     */
    private var vlanEntryMax = 0//最多能创建多少个
    /**
     * A value of 0 means no per-batch limit.
     */
    private var createVlanOnce = 0//一次性创建vlanId个数
    /**
     * Comma-joined IDs with no trailing comma, e.g. "3,5", sent as add_vlan.
     */
    private var addVlanString: String? = null
    private var remarkEnable = false

    /**
     * Current VLANs shown by the adapter; it is handed to the adapter again with setNewData after
     * every add or delete.
     */
    private var vlanList: MutableList<RouterInfoBean.ManageConfig.SwitchConfig.Vlan> = ArrayList()

    private var mSn = ""

    private var vlanAdapter = VlanAdapter()

    /**
     * IDs from the latest input. parserVlanId replaces this list, the confirm handler strips IDs
     * that already exist, and addDelVlan's success appends what remains to vlanList.
     */
    private var addVlanLists = ArrayList<Int>()
    /**
     * parseSingles accepts only IDs from addVlanMin to addVlanMax; VLAN 1 is below this range, so
     * it can't be added.
     */
    private val addVlanMax = 4094
    private val addVlanMin = 2

    //选中的vlanId
    private var selectedVlans = ArrayList<Int>()

    //输入框弹窗
    private fun showInputDialog() {
        // The dialog shows a remark field only when the device reports remark support.
        val dialog = VlanIdInputDialog(mContext, remarkEnable)
        dialog.setConfirmListener { ruleStr: String?, remarkStr: String? ->
            if (parserVlanId(ruleStr!!)) {
                var addVlanId = StringBuffer()
                // This count is taken before existing IDs are filtered out, so the per-batch check
                // below also counts IDs already present. For input "3,4,5" with VLAN 4 existing:
                // sumAddVlan is 3, and addVlanLists becomes [3,5].
                val sumAddVlan = addVlanLists.size
                run {
                    val iterator = addVlanLists.iterator()
                    while (iterator.hasNext()) {
                        val id = iterator.next()
                        var vlanExist = false
                        for (vlan in vlanList) {
                            if (vlan.vlan_ID == id) {
                                vlanExist = true
                                break
                            }
                        }
                        if (!vlanExist) {
                            addVlanId.append(id).append(",")
                        } else {
                            // Removing through the iterator keeps addVlanLists to new IDs only,
                            // which addDelVlan later appends to vlanList.
                            iterator.remove()
                        }
                    }
                }
                if (!addVlanId.isEmpty()) {
                    // Drops the trailing comma left by the loop, e.g. "3,5," becomes "3,5".
                    addVlanId = addVlanId.delete(addVlanId.length - 1, addVlanId.length)
                }

                // Example: with a max of 10 and 8 existing VLANs, 3 new IDs give 11, so a toast is
                // shown and the dialog stays open.
                if (vlanEntryMax != -1 && vlanEntryMax < vlanList.size + addVlanLists.size) {
                    ToastUtils.showToast(getString(R.string.vlan_exceeds_max_num2, vlanEntryMax.toString()))
                    return@setConfirmListener
                }
                if (createVlanOnce != 0 && createVlanOnce < sumAddVlan) {
                    ToastUtils.showToast(getString(R.string.vlan_once_min_num, createVlanOnce.toString()))
                    return@setConfirmListener
                }
                addVlanString = addVlanId.toString()
                // Spaces are stripped from the remark before it is sent.
                saveNewVlans(remarkStr!!.replace(" ", ""))
                dialog.dismiss()
                ViewUtils.hideKeyboard(this@ManageVlanIdActivity)
            } else {
                // On invalid input the dialog is not dismissed, so the user can correct the text.
                ToastUtils.showError(R.string.vlan_input_hint)
            }
        }
        dialog.setCancelListener {
            ViewUtils.hideKeyboard(this@ManageVlanIdActivity)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Joins the checked IDs with commas, e.g. [3,7] gives "3,7". Position -1 tells delVlans to
     * remove every selected VLAN rather than a single row.
     */
    private fun deleteCheckedVlans() {
        showCustomConfigMsgDialog(R.string.device_is_configuring)
        var allDel = ""
        for (i in selectedVlans) {
            if (allDel.isEmpty()) allDel = i.toString()
            else allDel = "$allDel,$i"
        }
        val addDelBody = VlanAddDelBody()
        val addDelVlan = VlanAddDelBody.EditVlan()
        addDelVlan.add_vlan = ""
        addDelVlan.del_vlan = allDel
        addDelBody.vlan_config = addDelVlan
        addDelBody.sn = mSn
        delVlans(addDelBody, -1)
    }

    /*添加vlan*/
    private fun addDelVlan(addDelVlan: VlanAddDelBody) {
        // On success, adds each new ID with the shared remark to vlanList, re-sorts it by ID and
        // refreshes the list and controls.
        RequestManager.getInstance().addDelVlan(addDelVlan, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                // Cloud errors only close the progress dialog, with no failure dialog shown.
                if (ErrorCode.isCloudError(code)) {
                    hideConfigDialog()
                    return
                }
                showConfigFailedDialog(R.string.setup_fail)
            }

            override fun onSuccess(response: BaseResponse?) {
                for (i in addVlanLists) {
                    val vlan = RouterInfoBean.ManageConfig.SwitchConfig.Vlan()
                    vlan.vlan_ID = i
                    // The remark comes from the request body and is empty when remarks are
                    // disabled and none was set.
                    val remark = addDelVlan.vlan_config?.remark ?: ""
                    vlan.remark = remark
                    vlanList.add(vlan)
                }
                vlanList.sortWith { o1: RouterInfoBean.ManageConfig.SwitchConfig.Vlan, o2: RouterInfoBean.ManageConfig.SwitchConfig.Vlan ->
                    o1.vlan_ID.compareTo(o2.vlan_ID)
                }
                vlanAdapter.setNewData(vlanList)
                val borderId = vlanList.size
                // Select-all stays enabled only while a selectable VLAN exists. [1] disables it,
                // while [1,5] or [5] enable it.
                mBinding.checkBox.isEnabled = borderId > 1 || (vlanList.size == 1 && vlanList[0].vlan_ID != 1)
                mBinding.footerText.isEnabled = selectedVlans.size > 0
                hideConfigDialog()
                ToastUtils.showSuccess(R.string.setup_success)
            }
        })
    }

    /**
     * The same add/delete request as addDelVlan, used here with an empty add_vlan. A position of
     * -1 means a bulk delete of selectedVlans; any other value is the index of the single row that
     * was deleted.
     */
    private fun delVlans(addDelVlan: VlanAddDelBody, position: Int) {
        RequestManager.getInstance().addDelVlan(addDelVlan, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                if (ErrorCode.isCloudError(code)) {
                    hideConfigDialog()
                    return
                }
                showConfigFailedDialog(R.string.set_failed)
            }

            override fun onSuccess(response: BaseResponse?) {
                hideConfigDialog()
                ToastUtils.showSuccess(R.string.save_succ)

                // Bulk delete removes every VLAN whose ID is selected, then clears the selection.
                if (position == -1) {
                    val it = vlanList.iterator()
                    while (it.hasNext()) {
                        val vlan = it.next()
                        if (selectedVlans.contains(vlan.vlan_ID)) it.remove()
                    }
                    selectedVlans.clear()
                } else {
                    // A single delete also drops the ID from the selection, so the footer's
                    // enabled state stays correct. The position was captured at click time, so
                    // vlanList must not change before the response arrives.
                    if (selectedVlans.contains(vlanList[position].vlan_ID)) selectedVlans.remove(vlanList[position].vlan_ID)
                    vlanList.removeAt(position)
                }

                vlanAdapter.setNewData(vlanList)
                val borderId = vlanList.size
                mBinding.checkBox.isEnabled = borderId > 1 || (vlanList.size == 1 && vlanList[0].vlan_ID != 1)
                mBinding.footerText.isEnabled = selectedVlans.size > 0
            }
        })
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.gray_ebf0f5)
        mBinding = CheckListBinding2.inflate(layoutInflater)
        setContentView(mBinding.root)
        titleView = findViewById(R.id.header_title)
        returnBtn = findViewById(R.id.header_btn_back)
        returnBtn?.setOnClickListener { onBackPressed() }
        // If the extra is missing, toString on null gives the text "null".
        mSn = intent.getStringExtra("keySn").toString()
        titleView?.text = getText(R.string.network_vlanid_manage)
        // The intent must carry a RouterInfoBean under "ROUTER_INFO", or this cast fails.
        val routerInfoBean = intent.getSerializableExtra("ROUTER_INFO") as RouterInfoBean
        //解析路由器信息
        applyRouterInfo(routerInfoBean)
        mBinding.listView.adapter = vlanAdapter
        mBinding.listView.layoutManager = LinearLayoutManager(mContext)
        vlanAdapter.bindToRecyclerView(mBinding.listView)
        vlanAdapter.setNewData(vlanList)

        val borderId = vlanList.size
        mBinding.checkBox.isEnabled = borderId > 1 || (vlanList.size == 1 && vlanList[0].vlan_ID != 1)
        mBinding.footerText.isEnabled = selectedVlans.size > 0
        // emptyText acts as the add button. It refuses once the list already holds vlanEntryMax
        // entries, unless the max is -1.
        mBinding.emptyText.setOnClickListener {
            if (vlanEntryMax != -1 && vlanEntryMax <= vlanList.size) {
                ToastUtils.showWarning(getString(R.string.vlan_createdvlan_exceeds_max_num))
                return@setOnClickListener
            }
            showInputDialog()
        }
        // Every child click on VLAN 1's row is ignored, so it can't be toggled or deleted.
        vlanAdapter.setOnItemChildClickListener { _, view, position ->
            if (vlanList[position].vlan_ID == 1) return@setOnItemChildClickListener
            when (view.id) {
                R.id.items -> {
                    if (selectedVlans.contains(vlanList[position].vlan_ID)) selectedVlans.remove(
                        vlanList[position].vlan_ID
                    )
                    else selectedVlans.add(vlanList[position].vlan_ID)
                    // The minus one accounts for VLAN 1, which can't be selected. With [1,3,5] and
                    // [3,5] selected, 2 == 2 checks select-all.
                    mBinding.checkBox.isChecked = selectedVlans.size == vlanList.size - 1
                    mBinding.footerText.isEnabled = selectedVlans.size > 0
                    // The label reads all_selected only while select-all is both checked and
                    // enabled.
                    mBinding.countText.setText(if (mBinding.checkBox.isChecked) if (mBinding.checkBox.isEnabled) R.string.all_selected else R.string.select_all2 else R.string.select_all2)
                    mBinding.countText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (mBinding.checkBox.isChecked) if (mBinding.checkBox.isEnabled) R.color.orange6274f3 else R.color.blue31363B else R.color.blue31363B
                        )
                    )
                    // A full redraw is needed because convert reads each row's checkbox state from
                    // selectedVlans.
                    vlanAdapter.notifyDataSetChanged()
                }
                // Sends a delete for this row's VLAN alone and hides its delete layout.
                R.id.iv_delete -> {
                    showCustomConfigMsgDialog(R.string.device_is_configuring)
                    val addDelBody = VlanAddDelBody()
                    val addDelVlan = VlanAddDelBody.EditVlan()
                    addDelVlan.add_vlan = ""
                    addDelVlan.del_vlan = vlanList[position].vlan_ID.toString()
                    addDelBody.vlan_config = addDelVlan
                    addDelBody.sn = mSn
                    delVlans(addDelBody, position)
                    // The delete setter itself triggers notifyDataSetChanged.
                    vlanAdapter.delete = -1
                }
                // Same toggle as a tap on the row, so both targets keep selectedVlans and the
                // header in sync.
                R.id.checkbox -> {
                    if (selectedVlans.contains(vlanList[position].vlan_ID)) selectedVlans.remove(
                        vlanList[position].vlan_ID
                    )
                    else selectedVlans.add(vlanList[position].vlan_ID)
                    mBinding.checkBox.isChecked = selectedVlans.size == vlanList.size - 1
                    mBinding.footerText.isEnabled = selectedVlans.size > 0
                    mBinding.countText.setText(if (mBinding.checkBox.isChecked) if (mBinding.checkBox.isEnabled) R.string.all_selected else R.string.select_all2 else R.string.select_all2)
                    mBinding.countText.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (mBinding.checkBox.isChecked) if (mBinding.checkBox.isEnabled) R.color.orange6274f3 else R.color.blue31363B else R.color.blue31363B
                        )
                    )
                    vlanAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        }
        // By the time this listener runs the click has already toggled isChecked. The selection is
        // rebuilt from scratch: every non-1 ID when checked, none when unchecked.
        mBinding.checkBox.setOnClickListener {
            selectedVlans.clear()
            if (mBinding.checkBox.isChecked) {
                for (i in 0 until vlanList.size) {
                    if (vlanList[i].vlan_ID != 1) selectedVlans.add(vlanList[i].vlan_ID)
                }
            }

            mBinding.countText.setText(if (mBinding.checkBox.isChecked) if (mBinding.checkBox.isEnabled) R.string.all_selected else R.string.select_all2 else R.string.select_all2)
            mBinding.footerText.isEnabled = selectedVlans.size > 0
            mBinding.countText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (mBinding.checkBox.isChecked) if (mBinding.checkBox.isEnabled) R.color.orange6274f3 else R.color.blue31363B else R.color.blue31363B
                )
            )
            vlanAdapter.notifyDataSetChanged()
        }
        // Tapping the label behaves like tapping the select-all checkbox.
        mBinding.countText.setOnClickListener { view: View? -> mBinding.checkBox.performClick() }
        // A long press shows the delete layout for that row by storing its index. Returning true
        // consumes the press so no click follows.
        vlanAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (vlanList[position].vlan_ID != 1) vlanAdapter.delete = position
            true
        }
        // The footer is enabled only while selectedVlans is not empty.
        mBinding.footerText.setOnClickListener { view: View? -> deleteCheckedVlans() }
    }

    /**
     * Copies the device's VLANs if it reports any, and reads the limits and remark support from
     * support_list.
     */
    private fun applyRouterInfo(info: RouterInfoBean) {
        if (info.manage_config?.switch_config != null && info.manage_config.switch_config.vlan != null) {
            vlanList.addAll(info.manage_config.switch_config.vlan)
        }
        vlanEntryMax = info.manage_config.support_list.vlan_entry_max
        createVlanOnce = info.manage_config.support_list.create_vlan_once
        // Remarks are supported only when remark_enable is exactly 1.
        remarkEnable = info.manage_config.support_list.remark_enable == 1
    }

    /*存储新vlan保存*/
    private fun saveNewVlans(remark: String) {
        showSavingConfigDialog()
        val addDelBody = VlanAddDelBody()
        val addDelVlan = VlanAddDelBody.EditVlan()
        addDelVlan.add_vlan = addVlanString
        addDelVlan.del_vlan = ""
        if (remarkEnable) {
            addDelVlan.remark = remark
        }
        addDelBody.vlan_config = addDelVlan
        addDelBody.sn = mSn
        addDelVlan(addDelBody)
    }

    /*过滤输入的vlan*/
    private fun parserVlanId(rule: String): Boolean {
        // Rejects empty input and input that starts or ends with a separator, e.g. ",3" or "5-".
        if (TextUtils.isEmpty(rule) || rule.startsWith(",") || rule.startsWith("-") || rule.endsWith(",") || rule.endsWith(
                "-"
            )
        ) return false
        // A fresh list each time, so a failed earlier attempt leaves nothing behind.
        addVlanLists = ArrayList()
        // Any "-" sends the whole rule to parseRange, which also handles comma lists around the
        // dashes.
        if (rule.contains("-")) {
            return parseRange(rule.split("-".toRegex()).toTypedArray(), rule)
        } else {
            return parseSingles(*rule.split(",".toRegex()).toTypedArray())
        }
    }

    /**
     * Each adjacent pair of "-" pieces forms a range. Comma lists inside a piece are parsed as
     * single IDs, and the last item before the dash and the first item after it become the bounds.
     * Example "2,5-8,10": the singles 2,5,8,10 are added, the bounds are 5 and 8, and 6,7 are
     * added, giving [2,5,8,10,6,7].
     */
    private fun parseRange(split: Array<String>, rule: String): Boolean {
        var i = 0
        //空值，边界符"-"出现在两端校验，"-,"情况统计
        while (i < split.size - 1) {
            var begin = split[i]
            // Pre-increment makes each middle piece the end of one range and the start of the
            // next: "3-5-7" gives the pairs (3,5) and (5,7).
            var end = split[++i]
            // Rejects empty pieces, as in "3--5", and a comma next to a dash, as in "3,-5" or
            // "3-,5".
            if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end) || begin.startsWith(",") || end.startsWith(
                    ","
                ) || begin.endsWith(",")
                || end.endsWith(",") || rule.contains(",-") || rule.contains("-,")
            )
                return false
            if (begin.contains(",")) {
                val sub = begin.split(",".toRegex()).toTypedArray()
                if (!parseSingles(*sub)) return false
                begin = sub[sub.size - 1]
            }
            if (end.contains(",")) {
                val sub = end.split(",".toRegex()).toTypedArray()
                if (!parseSingles(*sub)) return false
                end = sub[0]
            }
            if (!parseSingles(begin)) return false
            if (!parseSingles(end)) return false

            val startScope = begin.toInt()
            val endScope = end.toInt()
            // A reversed range fails. Equal bounds pass and add only that one ID.
            if (startScope > endScope) return false
            var start = startScope + 1
            // Only interior values are added here, because parseSingles already added both bounds.
            while (start < endScope) {
                if (!addVlanLists.contains(start)) addVlanLists.add(start)
                start++
            }
        }
        return true
    }

    /**
     * Each piece must be non-empty, at most five characters long and within 2..4094. Valid IDs are
     * added to addVlanLists only once, in input order.
     */
    private fun parseSingles(vararg subStrings: String): Boolean {
        for (string in subStrings) {
            //空值
            if (TextUtils.isEmpty(string)) return false
            //特征个数超出
            if (string.length > 5) return false
            //数字范围异常,不超过4094
            val num = string.toInt()
            if (num < addVlanMin || num > addVlanMax) return false
            if (!addVlanLists.contains(num)) addVlanLists.add(num)
        }
        return true
    }

    /**
     * Binds each VLAN row: its ID, remark and port lists, the checkbox state from selectedVlans,
     * and the delete layout, which is visible only on the row at index delete.
     */
    inner class VlanAdapter : BaseQuickAdapter<RouterInfoBean.ManageConfig.SwitchConfig.Vlan, BaseViewHolder>(
        R.layout.item_switch_vlan_connect
    ) {
        /**
         * Puts the device_port_txt label before each port and separates entries with a full-width
         * comma, e.g. ["1","3"] gives label1，label3.
         */
        private fun joinPorts(ports: List<String>?): String {
            val sb = StringBuilder()
            if (ports != null) {
                var i = 0
                val len = ports.size
                while (i < len) {
                    sb.append(mContext.getString(R.string.device_port_txt)).append(ports[i])
                    if (i < ports.size - 1) sb.append("，")
                    i++
                }
            }
            return sb.toString()
        }

        override fun convert(
            helper: BaseViewHolder,
            item: RouterInfoBean.ManageConfig.SwitchConfig.Vlan
        ) {
            val deleteView = helper.getView<ImageView>(R.id.iv_delete)
            val checkbox = helper.getView<CheckBox>(R.id.checkbox)
            // VLAN 1's delete button and checkbox are disabled so it can't be removed or selected.
            deleteView.isEnabled = item.vlan_ID != 1
            checkbox.isEnabled = item.vlan_ID != 1
            var accessPort = formatPorts(item.access_ports)
            var trunkPort = formatPorts(item.trunk_ports)
            var hybridPort = formatPorts(item.hybrid_ports)
            checkbox.isChecked = selectedVlans.contains(item.vlan_ID)

            // Each port and remark line is shown only when its text is non-empty, and the divider
            // is hidden on the last row.
            helper.setText(R.id.tv_vlan_id, "VLAN" + item.vlan_ID)
                .setVisible(R.id.delete_layout, mData.indexOf(item) == delete)
                .setVisible(R.id.spLine, mData.size - 1 != helper.layoutPosition)
                .setGone(R.id.remark, item.remark.isNotEmpty())
                .setGone(R.id.tv_txt_access, accessPort.isNotEmpty())
                .setGone(R.id.tv_txt_trunk, trunkPort.isNotEmpty())
                .setGone(R.id.tv_txt_hybrid, hybridPort.isNotEmpty())
                .setText(R.id.remark, item.remark)
                .setText(R.id.tv_txt_access, "Access：" + accessPort)
                .setText(R.id.tv_txt_trunk, "Trunk：" + trunkPort)
                .setText(R.id.tv_txt_hybrid, "Hybrid：" + hybridPort)
                .addOnClickListener(R.id.items)
                .addOnClickListener(R.id.checkbox)
                .addOnClickListener(R.id.iv_delete)
                .addOnLongClickListener(R.id.items)
        }

        /**
         * Returns "" for null or empty input, which hides that port line. Otherwise each port is
         * parsed to an int, with -1 when parsing fails, then sorted by ProductSorter and joined.
         */
        fun formatPorts(ports: List<String>?): String {
            //未获取到数据
            if (ports.isNullOrEmpty()) {
                return ""
            }
            //有完整数据
            val list: MutableList<Int> = java.util.ArrayList()
            for (port in ports) {
                list.add(port.parseIntOrDefault(-1))
            }
            val sorted = ProductSorter.sort(list)
            return joinPorts(sorted as List<String>?)
        }

        /**
         * The index of the row showing its delete layout, or -1 when none is shown. Setting it
         * redraws every row.
         */
        var delete = -1
            set(delete) {
                field = delete
                notifyDataSetChanged()
            }
    }

    /**
     * The screen calls RequestManager directly and uses no presenter.
     */
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_manage_vlan_id
    }

    companion object
}
