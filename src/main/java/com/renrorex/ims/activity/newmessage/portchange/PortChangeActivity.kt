/*
 * Shows one device's port alarm and lets the user pick ports on a grid of switch ports, together
 * with an on/off router switch, and then save that choice. initActivity fills the header from the
 * "PORT_ALARM" extra, then asks the presenter for the maintain list and the switch config.
 * showMaintainList decides whether editing is allowed. showSwitchConfig sets ntrustPorts and
 * routerSwitchOn as the saved baseline and loads the grid. Taps edit only the adapter's own
 * selection list, and saveData compares that list against the baseline. showLoopConfigSuccess then
 * moves the baseline forward.
 */
package com.renrorex.ims.activity.newmessage.portchange

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.LoopConfigBody
import com.renrorex.ims.network.bean.project.NoticeAlarmBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.SwitchConfigBean
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ToggleListBinding
import switchport.PortChangeView
import switchport.SwitchPortPresenter
import app.util.ViewUtils
import java.util.Arrays

class PortChangeActivity : BaseActivity<SwitchPortPresenter>(), PortChangeView {
    private lateinit var binding: ToggleListBinding

    private  var titleView: TextView? = null
    /**
     * Switch state last loaded or saved; isDataChanged compares the toggle against it.
     */
    private var routerSwitchOn = false
    lateinit var portAlarm: NoticeAlarmBean.MessageBody

    private var sn = ""
    private  var portAdapter = SwitchPortAdapter()

    private var switchConfig: SwitchConfigBean = SwitchConfigBean()

    private var portInfos = arrayListOf<SwitchConfigBean.ReqData.PortInfo>()

    /**
     * Saved selection as port or group names. The adapter holds its own copy, so taps do not
     * change this baseline.
     */
    private var ntrustPorts = arrayListOf<String>()

    /**
     * Keys selected when the toggle is turned on. It is only appended to, never cleared, and
     * duplicates are skipped.
     */
    private var allPorts = arrayListOf<String>()
    /**
     * Becomes false once and never turns back to true within this screen.
     */
    private var editable: Boolean = true
    override fun createPresenter(): SwitchPortPresenter {
        return SwitchPortPresenter(this)
    }

    /**
     * Any entry with this device's sn and a status other than 1 locks the save button, the toggle
     * and item taps.
     */
    override fun showMaintainList(maintainListResp: MaintainListResp) {
        maintainListResp.result.forEach {
            if (it.sn == sn && it.status != 1) {
                editable = false
            }
        }
        binding.button.isEnabled = editable
        binding.toggleButton.isEnabled = editable
    }

    override fun showSwitchConfig(switchConfigBean: SwitchConfigBean) {
        val modal = mApp.isSingleRowModel(portAlarm.dev_mode)
        switchConfig = switchConfigBean
        routerSwitchOn = switchConfigBean.resp_data.def_router.router_switch == 1
        // The server list is used in place, so the rewriting below changes it directly.
        switchConfigBean.resp_data.def_router.ntrust_port?.let {
            ntrustPorts = it as ArrayList<String>
        }
        val aggPorts = ArrayList<String>()
        // Grouped ports are stored under their group name. For ntrust ["ge1","ge2"] where both
        // have group "AGG1": ge1 becomes "AGG1", then ge2 is removed because "AGG1" is already
        // present, which gives ["AGG1"].
        switchConfigBean.resp_data.port_info.forEach {
            if (ntrustPorts.contains(it.port) && !TextUtils.isEmpty(it.group)) {
                val index = ntrustPorts.indexOf(it.port)
                if (!ntrustPorts.contains(it.group)) {
                    ntrustPorts[index] = it.group
                } else {
                    ntrustPorts.removeAt(index)
                }
            }
            // allPorts gets each group once and each ungrouped port whose port_label is not 4.
            // Groups of label-4 ports are collected into aggPorts.
            if (!TextUtils.isEmpty(it.group)) {
                if (!allPorts.contains(it.group)) {
                    allPorts.add(it.group)
                }
                if (it.port_label == 4 && !aggPorts.contains(it.group)) {
                    aggPorts.add(it.group)
                }
            } else {
                if (!allPorts.contains(it.port) && it.port_label != 4) {
                    allPorts.add(it.port)
                }
            }
        }
        // Removes the label-4 groups, so "select all" never includes them.
        allPorts.removeAll(aggPorts.toList())
        binding.toggleButton.isChecked = routerSwitchOn
        binding.bottomLayout.isVisible = binding.toggleButton.isChecked
        // Single-row models get one row; other models get two rows. This replaces the two-span
        // manager set in initActivity.
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, if (!modal) 2 else 1, GridLayoutManager.HORIZONTAL, false)
        // portInfos must be the same list given to the adapter, because click positions index into
        // it, placeholders included.
        portInfos = buildPortList(switchConfig.resp_data.port_info, modal) as ArrayList<SwitchConfigBean.ReqData.PortInfo>
        portAdapter.setSelectedPorts(ntrustPorts)
        portAdapter.setNewData(portInfos)
    }

    /**
     * Copies the ports in order and drops any incoming placeholders (port_type 2). Only in the
     * two-row layout does it insert hidden placeholders. Indices i refer to the input list, not
     * datalist.
     */
    private fun buildPortList(
        portInfoList: List<SwitchConfigBean.ReqData.PortInfo>,
        showAll: Boolean
    ): List<SwitchConfigBean.ReqData.PortInfo> {
        val datalist = arrayListOf<SwitchConfigBean.ReqData.PortInfo>()
        var portAvailableCount = 0
        // Counts the entries whose port name does not contain "AGG".
        portInfoList?.filter { it.port.contains("AGG") }?.run {
            portAvailableCount = portInfoList.size - size
        }
        portInfoList?.let {
            portAdapter.setShowAll(showAll)
            for (i in portInfoList.indices) {
                val portInfo = portInfoList[i]
                if (portInfo.port_type == 2) {
                    continue
                }
                var nextPortInfo: SwitchConfigBean.ReqData.PortInfo? = null
                if (i + 1 < portInfoList.size) {
                    nextPortInfo = portInfoList[i + 1]
                }
                // In the two-row layout, hidden placeholder items (port_type 2) keep the ports aligned
                if (!showAll) {
                    // Input types [1,1,1,0] give [p0,p1,PH,p2,PH,p3]. At i=2 the next type is 0
                    // and i is even, so one placeholder is added. Then at i=3 the port is type 0,
                    // so another is added.
                    if (nextPortInfo != null && nextPortInfo.port_type == 0 && portInfo.port_type == 1 && (i % 2 == 0)) {
                        val placeHolderItem = SwitchConfigBean.ReqData.PortInfo()
                        placeHolderItem.port_type = 2
                        datalist.add(placeHolderItem)
                    }
                    // Also pads before the last non-AGG entry when its input index is even.
                    if (portInfo.port_type == 0 || (i == portAvailableCount - 1 && i % 2 == 0)) {
                        val placeHolderItem = SwitchConfigBean.ReqData.PortInfo()
                        placeHolderItem.port_type = 2
                        datalist.add(placeHolderItem)
                    }
                }
                datalist.add(portInfo)
            }
        }
        return datalist
    }

    /**
     * Converts dp to px with rounding. At density 2.0, 32dp gives 64 px.
     */
    private fun dp2px(value: Float): Int {
        val scale = mContext.resources.displayMetrics.density
        return (value * scale + 0.5f).toInt()
    }

    override fun getContentViewResId(): Int {
        return R.layout.toggle_list
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.black0)
        binding = ToggleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra makes this cast fail, and the screen cannot open without it.
        portAlarm = intent.getSerializableExtra("PORT_ALARM") as NoticeAlarmBean.MessageBody
        titleView = findViewById(R.id.head_title_tv)
        sn = portAlarm.sn
        titleView?.text = getString(R.string.port_change)
        Glide.with(mContext)
            .load(RenrorexApplication.getInstance()!!.getDeviceImageUrl(portAlarm.dev_mode))
            .placeholder(ViewUtils.getDeviceIcon(portAlarm.dev_mode, portAlarm.dev_type))
            .error(ViewUtils.getDeviceIcon(portAlarm.dev_mode, portAlarm.dev_type))
            .into(binding.imageView)
        binding.text2.text = portAlarm.dev_name
        binding.text1.text = portAlarm.dev_mode
        binding.text3.text = "SN：" + if (TextUtils.isEmpty(portAlarm.localSn)) "--" else portAlarm.localSn
        binding.text4.text = portAlarm.content
        val backBtn = findViewById<ImageButton>(R.id.back)
        backBtn.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager =
            GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        portAdapter.bindToRecyclerView(binding.recyclerView)
        // Turning the toggle on replaces the selection with every port in allPorts. Turning it off
        // hides the bottom layout but keeps the selection.
        binding.toggleButton.setOnClickListener {
            binding.bottomLayout.isVisible = binding.toggleButton.isChecked
            if (binding.toggleButton.isChecked) {
                portAdapter.setSelectedPorts(allPorts)
            }

        }
        binding.button.setOnClickListener { saveData() }
        // A grouped port toggles its group name, so every member of that group changes state
        // together.
        portAdapter.setOnItemClickListener { _, _, position ->
            if (!editable) {
                return@setOnItemClickListener
            }
            if (!TextUtils.isEmpty(portInfos[position].group)) {
                val port = portInfos[position].group
                portAdapter.toggleSelect(port)
                return@setOnItemClickListener
            }
            val port = portInfos[position].port
            portAdapter.toggleSelect(port)

        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val offset = binding.recyclerView.computeHorizontalScrollRange()
                val range = (offset - recyclerView.computeHorizontalScrollExtent()).toDouble()
                // Gives the scroll fraction from 0 to 1. When the content fits (range <= 0), it is
                // 0, which avoids dividing by zero.
                val fraction = if (range <= 0) 0.0 else recyclerView.computeHorizontalScrollOffset() * 1.0 / range
                // The divider slides at most 32dp minus 16dp. At density 2.0 that is 64 - 32 = 32
                // px, so halfway through the scroll it moves 16 px.
                val maxDx: Int = dp2px(32f) - dp2px(16f)
                binding.divider.translationX = (maxDx * fraction).toFloat()
            }
        })
        // Both calls answer through the showMaintainList and showSwitchConfig callbacks.
        presenter.loadMaintainList()
        presenter.loadSwitchConfig(sn)

    }

    /**
     * A different count means a change right away. Otherwise both sets are compared ignoring
     * order, and the switch state is checked too.
     */
    private fun isDataChanged(): Boolean {
        if (ntrustPorts.size != portAdapter.getSelectedPorts().size) {
            return true
        }
        // toTypedArray makes copies, so sorting does not reorder the adapter's list or the
        // baseline.
        val intArray = ntrustPorts.toTypedArray()
        val serverArray = portAdapter.getSelectedPorts().toTypedArray()
        Arrays.sort(intArray)
        Arrays.sort(serverArray)
        return !(Arrays.equals(intArray, serverArray) && routerSwitchOn == binding.toggleButton.isChecked)
    }

    override fun showSwitchConfigFail() {

    }

    /**
     * Moves the baseline to what was just saved, so an unchanged second save is skipped.
     */
    override fun showLoopConfigSuccess() {
        routerSwitchOn = binding.toggleButton.isChecked
        ntrustPorts.clear()
        ntrustPorts.addAll(portAdapter.getSelectedPorts())
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.save_success)
    }

    override fun showLoopConfigFail() {
        hideConfigDialog()
        ToastUtils.showError(R.string.net_error)
    }

    /**
     * When nothing changed, the dialog is closed at once and no request is sent.
     */
    private fun saveData() {
        showSavingConfigDialog()
        if (!isDataChanged()){
            hideConfigDialog()
            return
        }
        showSavingConfigDialog()
        // Sends this device's sn, the switch as 1 or 0, and the current selection. The remaining
        // fields are fixed at -1, and the last argument is 1.
        presenter.saveLoopConfig(LoopConfigBody(listOf(sn),LoopConfigBody.LoopConfig(-1,-1, LoopConfigBody.LoopConfig.DefRouterConfig(
            if(binding.toggleButton.isChecked) 1 else 0,
            portAdapter.getSelectedPorts()
        ),-1,-1,-1), 1))
    }

    /**
     * Draws each port with a drawable chosen by port type, label, position and selection.
     * Selection is held as port or group names.
     */
    class SwitchPortAdapter :
        BaseQuickAdapter<SwitchConfigBean.ReqData.PortInfo, BaseViewHolder>(R.layout.item_switch_port) {
        private var showAll = false
        private var selectedPorts = ArrayList<String>()
        override fun convert(helper: BaseViewHolder, item: SwitchConfigBean.ReqData.PortInfo) {
            // Placeholders stay in the list but are not shown.
            helper.itemView.isVisible = item.port_type != 2
            // Even positions, and every position in showAll mode, show the label below the icon.
            // Odd positions show it above.
            if (helper.layoutPosition % 2 == 0 || showAll) {
                helper.setVisible(R.id.top_text, false)
                helper.setVisible(R.id.bottom_text, true)
            } else {
                helper.setVisible(R.id.top_text, true)
                helper.setVisible(R.id.bottom_text, false)
            }
            // The tag appears for grouped ports not labelled 4. "AGG2" shows as "2".
            val isAgg = !TextUtils.isEmpty(item.group) && item.port_label != 4
            helper.setText(
                R.id.top_text,
                if (TextUtils.isEmpty(item.real_name)) item.port else item.real_name
            )
                .setText(
                    R.id.bottom_text,
                    if (TextUtils.isEmpty(item.real_name)) item.port else item.real_name
                )
                .setImageResource(
                    R.id.iv,
                    getItemLayout(item, helper.layoutPosition % 2 == 0 || showAll)
                )
                .setVisible(R.id.agg_tag, isAgg)
                .setGone(
                    R.id.bottom_line, ((helper.layoutPosition % 2 == 0
                            || showAll) && item.port_type != 0)
                )
                .setText(R.id.agg_tag,
                    if (!isAgg) "" else item.group.replace("AGG", ""))

            // In the two-row layout, the left line is hidden where (pos+1)%8 is 0 or 7, for
            // example at positions 6, 7, 14 and 15, except for the last two items.
            if (!showAll) {
                helper.setGone(
                    R.id.left_line, ((helper.layoutPosition + 1) % 8 == 0
                            || (helper.layoutPosition + 1) % 8 == 7)
                            &&  (helper.layoutPosition + 2) != itemCount
                            && (helper.layoutPosition + 1) !=  itemCount)
            } else {
                // In single-row mode, it is hidden on every fourth item (positions 3, 7, …) except
                // the last one.
                helper.setGone(R.id.left_line, (helper.layoutPosition + 1) % 4 == 0
                        &&  (helper.layoutPosition + 1) !=  itemCount)
            }

        }

        /**
         * A port counts as selected when its port or its group is in the selection. port_type 0
         * always uses the "up" variant. Other types use "out" on even slots and "in" on odd ones.
         * Label 4 uses the agg set.
         */
        private fun getItemLayout(
            item: SwitchConfigBean.ReqData.PortInfo,
            even: Boolean
        ): Int {
            val selected = selectedPorts.contains(item.port) || (selectedPorts.contains(item.group))
            // The "choose_" drawables are used for unselected ports, and the plain ones for
            // selected ports.
            val pt = item.port_type == 0
            val agg = item.port_label == 4
            if (!selected && agg) {
                return if (pt) R.drawable.choose_agg_up_out
                else if (even) R.drawable.choose_agg_normal_out else R.drawable.choose_agg_normal_in
            } else if (agg) {
                return if (pt) R.drawable.agg_up_out
                else if (even) R.drawable.agg_normal_out else R.drawable.agg_normal_in
            }
            if (!selected) {
                return if (pt) R.drawable.choose_up_out
                else if (even) R.drawable.choose_normal_out else R.drawable.choose_normal_in
            }
            return if (pt) R.drawable.normal_port_up_out
            else if (even) R.drawable.normal_port_out else R.drawable.normal_port_in
        }

        fun toggleSelect(port: String) {
            if (selectedPorts.contains(port)) {
                selectedPorts.remove(port)
            } else {
                selectedPorts.add(port)
            }
            // Every item is redrawn, because several items may share one group key.
            notifyDataSetChanged()
        }

        /**
         * Copies the contents, so later changes to the caller's list do not affect this selection.
         */
        fun setSelectedPorts(all: ArrayList<String>) {
            selectedPorts.clear()
            selectedPorts.addAll(all)
            notifyDataSetChanged()
        }

        /**
         * Must be set before data is loaded; buildPortList calls it before setNewData.
         */
        fun setShowAll(showAll: Boolean) {
            this.showAll = showAll
        }

        /**
         * Returns the live list, not a copy.
         */
        fun getSelectedPorts(): ArrayList<String> {
            return selectedPorts
        }

    }
}
