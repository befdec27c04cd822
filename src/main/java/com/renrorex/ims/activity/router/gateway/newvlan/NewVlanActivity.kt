/*
 * Shows a router's VLAN setup as a grid of VLAN groups against LAN ports, with a list of VLANs
 * below it. The port list from the intent is split into copper and SFP lists and into
 * link-aggregation maps. The presenter then fills the grid through showNewVlans and the list
 * through showVlanConfig. Status edits change vlanPorts and the groups' vlan_ports in place, and
 * Save sends vlanGroups through saveVlanMap. Adding or editing a VLAN opens NewEditVlanActivity,
 * and a RESULT_OK return reloads through subscribeVlanMap. Grid cells run column by column: index
 * = sfpIndex * groupCount + groupIndex.
 */
package com.renrorex.ims.activity.router.gateway.newvlan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnViewsClickListener
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.NewVlanBean
import com.renrorex.ims.network.bean.NewVlans
import com.renrorex.ims.network.bean.VlanPort
import com.renrorex.ims.network.bean.router.IfStatus
import com.renrorex.ims.network.bean.router.VlanBean
import com.renrorex.ims.network.bean.router.VlanConfigBean
import com.renrorex.ims.network.bean.router.VlanModifyBody
import com.renrorex.ims.widget.TwoButtonConfirmDialog
import com.renrorex.ims.widget.DialogBottomList
import com.renrorex.ims.widget.ToastUtils
import coroutine.mainScope
import app.ui.binding.HomeLayoutBinding
import util.dpToPx
import util.isTouchInside
import util.setViewInvisible
import util.setViewVisible

/**
 * Implements VlanConfigView, so NewVlanPresenter drives it through showNewVlans, showVlanConfig,
 * showProgress and onDeleteSuccess.
 */
class NewVlanActivity : BaseActivity<NewVlanPresenter>(), VlanConfigView {

    /**
     * Last config from the presenter; it is passed unchanged to NewEditVlanActivity for both add
     * and edit.
     */
    private var vlanConfig: VlanConfigBean? = null
    /**
     * The first access to binding, the with(binding) in initActivity, inflates the layout and
     * calls setContentView with its root.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HomeLayoutBinding.inflate(layoutInflater).also {setContentView(it.root) } }
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var lanHeaderAdapter: LanHeaderAdapter
    private lateinit var vlanNameAdapter: VlanNameAdapter
    private lateinit var vlanConfigAdapter: VlanConfigAdapter
    private lateinit var vlanListAdapter: VlanListAdapter
    /**
     * Read from the "local" extra and only forwarded to the edit screen.
     */
    private var localMode = false
    private var expanded = false
    /**
     * Blocks a second port-status dialog until the open one fires its dismiss listener.
     */
    private var dialogShowing = false
    /**
     * Timestamp for the 800 ms guard on VLAN list row clicks.
     */
    private var lastClickTime = 0L
    private var sfpPorts   = mutableListOf<IfStatus.DevicePort>()
    private var copperPorts   = mutableListOf<IfStatus.DevicePort>()
    private var vlanGroups = mutableListOf<NewVlanBean>()
    /**
     * Grid cells, one per (SFP column, VLAN group row). Filled in column order by showNewVlans.
     */
    private var vlanPorts     = mutableListOf<VlanPort>()
    private var devMode = ""
    private var deviceSn = ""
    /**
     * Used by the add button until showVlanConfig replaces it with maxVlanConfig.
     */
    private var maxVlanCount = 15
    /**
     * Aggregation group key to the name of its first LAN port, in intent order.
     */
    private var aggGroupFirstPorts = HashMap<String, String>()
    /**
     * Aggregation group key to the LAN numbers of all its members. For LAN1 and LAN2 both in group
     * "a", this gives "a" -> [1, 2] and aggGroupFirstPorts gives "a" -> "LAN1".
     */
    private var aggGroupLanIds     = HashMap<String, MutableList<Int>>()

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun createPresenter(): NewVlanPresenter {
        return NewVlanPresenter( this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.home_layout
    }

    /**
     * Builds the port lists and maps from the intent extras before creating the adapters, because
     * the header and config adapters are built from them.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.back_color)
        intent.extras?.let { extras ->
            localMode = extras.getBoolean("local", false)
            devMode = extras.getString("devMode", "")
            // An unchecked cast of the serialized extra.
            val portData: MutableList<IfStatus.DevicePort> = extras.getSerializable("portData") as MutableList<IfStatus.DevicePort>
            portData.forEach { port->
                if (port.portName.contains("LAN", true)&&!port.aggGroup.isNullOrEmpty()){
                    // Only the first port seen for each group is kept.
                    if (!aggGroupFirstPorts.containsKey(port.aggGroup)){
                        aggGroupFirstPorts[port.aggGroup] = port.portName
                    }
                    // The LAN number comes from stripping "LAN" in any case, so "lan3" gives 3.
                    if (aggGroupLanIds.containsKey(port.aggGroup)){
                        aggGroupLanIds[port.aggGroup]!!.add(port.portName.replace("LAN", "", true).toInt())
                    }else{
                        aggGroupLanIds[port.aggGroup] = mutableListOf(port.portName.replace("LAN", "", true).toInt())
                    }
                }
                 // Every LAN port, aggregated or not, goes to the copper list when portSpfType is
                 // 0 and to the SFP list otherwise.
                 if (port.portName.contains("LAN", true)) {
                     if (port.portSpfType==0){
                         copperPorts.add(port)
                     }else{
                         sfpPorts.add(port)
                     }
                }
            }
        }

        with(binding) {
            //标题
            titleBar.tvTitle.setText(getString(R.string.setting_vlan_config))

            // RecyclerViews
            this@NewVlanActivity.layoutManager = GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false).also {
                // Horizontal grid with one span for now. showNewVlans later sets the span count to
                // the number of VLAN groups, so each column holds one port's cells.
                recyclerConfig.layoutManager = it
            }

            vlanNameAdapter = VlanNameAdapter(vlanGroups).apply { bindToRecyclerView(recyclerVlanName) }
            lanHeaderAdapter = LanHeaderAdapter(sfpPorts,copperPorts).apply { bindToRecyclerView(recyclerLanHeader) }
            vlanConfigAdapter = VlanConfigAdapter(vlanPorts).apply {
                var mData = mutableListOf<IfStatus.DevicePort>().apply {
                    addAll(sfpPorts)
                    addAll(copperPorts)
                }
                // The adapter gets the aggregation first-port map and a combined list with the SFP
                // ports ahead of the copper ports.
                setLanPortData(aggGroupFirstPorts,mData)
                bindToRecyclerView(recyclerConfig) }
            // Starts empty. showVlanConfig fills it.
            vlanListAdapter   = VlanListAdapter(mutableListOf()).apply { bindToRecyclerView(recyclerList) }
            setupListeners()
        }
    }

    private fun setupListeners(): Unit = with(binding) {
        // Registered here, inside initActivity, so it exists before any add or edit click can
        // launch.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onEditResult(result)
        }
        btnAddVlan.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // The limit is checked against the rows already in the list.
                if (vlanListAdapter.data.size >= maxVlanCount) {
                    ToastUtils.showToast(R.string.setting_vlan_max_count_tip)
                } else {
                    val bundle = Bundle().apply {
                        putBoolean("local", localMode)
                        putString("devMode", devMode)
                        putSerializable("vlanConfigBean", vlanConfig)
                    }
                    activityLauncher.launch(
                        Intent(mContext, NewEditVlanActivity::class.java).putExtras(bundle)
                    )

                }
            }
        })
        setOnViewsClickListener(titleBar.btnBack, layoutExpand, btnSave ) { v ->
            when (v) {
                titleBar.btnBack -> onBackPressedDispatcher.onBackPressed()
                layoutExpand  -> {
                    expanded = !expanded
                    tvExpand.setText(if (expanded) R.string.text_packup_details else R.string.text_expand_details)
                    ivExpand.setImageResource(if (expanded) R.drawable.arrows_up_white_12 else R.drawable.arrow_row)
                    recyclerList.setViewVisible(expanded)
                }
                btnSave-> {
                    showSavingConfigDialog()
                    // Sends the whole group list with the current status values. deviceSn stays
                    // empty until showVlanConfig has run.
                    presenter.saveVlanMap(NewVlans(vlanGroups,deviceSn,""))
                }
            }
        }

        recyclerLanHeader.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Only a scroll that the user or a fling drives is mirrored. scrollBy leaves the
                // other list idle, so its own listener does not echo the scroll back.
                if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) recyclerConfig.scrollBy(dx, dy)
            }
        })


        recyclerConfig.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)

                // This is the range the grid can scroll. When the content fits, it is 0 and
                // progress stays 0.
                val offset = recyclerConfig.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent()
                // Fraction scrolled from 0 to 1. For example, a range of 1000 and an extent of 600
                // give an offset of 400; a scroll offset of 200 then gives 0.5.
                val progress = if (offset <= 0) 0.0 else rv.computeHorizontalScrollOffset() * 1.0 / offset
                // The indicator travels 32dp − 16dp = 16dp, so a progress of 0.5 moves it 8dp.
                val left = dpToPx(mContext, 32f) - dpToPx(mContext, 16f)
                viewIndicator.translationX = (left * progress).toFloat()



                if (rv.scrollState != RecyclerView.SCROLL_STATE_IDLE) recyclerLanHeader.scrollBy(dx, dy)
            }
        })


        vlanConfigAdapter.setOnItemChildClickListener { adapter, view, pos ->
            onConfigChildClick(adapter, view, pos)
        }

        vlanListAdapter.apply {
            setOnItemLongClickListener { _, _, position ->
                var item = data[position] as VlanBean
                if (item.type!=0){
                    selectedPosition = -1
                }else{
                    selectedPosition = position
                }
                // Returns false, so the long press is not reported as consumed.
                false
            }

            // 子控件点击
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.vlan_layout -> {
                        val currentTime = System.currentTimeMillis()
                        // A second tap within 800 ms of the last accepted tap is dropped.
                        if (currentTime - lastClickTime < 800) { // 防抖处理 800ms
                            return@setOnItemChildClickListener
                        }
                        lastClickTime = System.currentTimeMillis()
                        val bundle = Bundle().apply {
                            putBoolean("local", localMode)
                            // The "index" extra marks an edit of an existing row. The add button
                            // sends no index.
                            putInt("index", position)
                            putString("devMode", devMode)
                            putSerializable("vlanConfigBean", vlanConfig)
                        }
                        activityLauncher.launch(
                            Intent(this@NewVlanActivity.mContext, NewEditVlanActivity::class.java).putExtras(bundle)
                        )

                    }
                    R.id.tv_del -> {
                        showDeleteConfirm(position)
                    }
                    R.id.tv_cancel -> {
                        selectedPosition = -1
                    }
                }
            }
        }
    }

    private fun onEditResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code leaves the screen as it was.
            presenter.subscribeVlanMap()
        }
    }

    private fun onConfigChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_port_info) {

            showPortStatusDialog(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showPortStatusDialog(position: Int) {
        // Also returns early while a dialog is open.
        if (dialogShowing) return
        val mlanId = vlanPorts[position].lan_id
        val rows = vlanGroups.size
        // Column-major layout: with 3 groups, position 7 is row 7 % 3 = 1 and column 7 / 3 = 2.
        val mrow = position % rows
        val mcol = position / rows
        // 本端口未加入聚合组时，按相同 LAN 号到电口中查找聚合组
        val aggGroup = if (sfpPorts[mcol].aggGroup.isNullOrEmpty()) {
            // The port's LAN number is matched against the copper list. If no copper port matches,
            // the group is "" and members is empty.
            copperPorts.firstOrNull { it.portName.replace("LAN", "", true).toInt() == mlanId }?.aggGroup ?: ""
        } else {
            sfpPorts[mcol].aggGroup ?: ""
        }
        // LAN numbers that should change together with the tapped port.
        val members = aggGroupLanIds.get(aggGroup)?: arrayListOf()
        val rowPositions = mutableListOf<Int>()
        val colPositions = mutableListOf<Int>()
        colPositions.add(position)
        // rowPositions holds SFP column indexes and colPositions holds grid indexes, both starting
        // with the tapped cell.
        rowPositions.add(mcol)
        for (i in members){
            val lanpos = sfpPorts.indexOfFirst { it.portName.replace("LAN", "", true).toInt() == i }
            if (lanpos != mcol && lanpos != -1){
                rowPositions.add(lanpos)
                // Same group row in another member's column. From position 7 (row 1, column 2), a
                // member in column 0 gives (0 − 2) * 3 + 7 = 1.
                val lanSelectPos =  (lanpos - mcol)*rows + position
                colPositions.add(lanSelectPos)
            }
        }
        val options = mutableListOf(
            getString(R.string.setting_vlan_lan_port_info_tag_close),
            getString(R.string.setting_vlan_lan_port_info_tag_up),
            getString(R.string.setting_vlan_lan_port_info_tag_down)
        )
        val title = "${vlanGroups[mrow].name} LAN${vlanPorts[position].lan_id}"
        val currentText = when (vlanPorts[position].status) {
            0 -> getString(R.string.setting_vlan_lan_port_info_tag_close)
            1 -> getString(R.string.setting_vlan_lan_port_info_tag_up)
            2 -> getString(R.string.setting_vlan_lan_port_info_tag_down)
            else -> getString(R.string.setting_off_keep_in)
        }!!
        DialogBottomList(mContext,title, maxLines = 3).apply {
            dialogShowing = true
            setData(options)
            hideCloseButton()
            setSelectedItem(currentText)

            setOnItemSelectedListener { status: String ->
                var converStatus = when (status) {
                    getString(R.string.setting_vlan_lan_port_info_tag_up) -> 1
                    getString(R.string.setting_vlan_lan_port_info_tag_down) -> 2
                    else -> 0
                }

                // Status 2 may be held by only one VLAN for a LAN or its aggregation group.
                // Choosing 2 while another cell already has it shows an error and keeps the dialog
                // open.
                for (index in vlanPorts.indices) {
                    var duplicate = false
                    if (members.isEmpty()) {
                        // Without aggregation, only the same LAN number in another row can
                        // collide.
                        duplicate =  (mlanId == vlanPorts[index].lan_id) && index != position && vlanPorts[index].status == 2 && converStatus == 2
                    }else{
                        // With aggregation, a collision is a member LAN's cell outside the cells
                        // being changed now.
                        duplicate = !colPositions.contains(index) && members.contains(vlanPorts[index].lan_id) && vlanPorts[index].status ==2 && converStatus==2
                    }

                    if (duplicate) {

                        ToastUtils.showError(getString(R.string.setting_vlan_lan_port_info_tag_collide_err,"LAN${mlanId}"))
                        return@setOnItemSelectedListener
                    }
                }
                // Writes the same status into the group's vlan_ports at each member column index,
                // and into every matching grid cell.
                for (pos in rowPositions) vlanGroups[mrow].vlan_ports[pos].status = converStatus
                for (pos in colPositions) vlanPorts[pos].status = converStatus
                vlanConfigAdapter.notifyDataSetChanged()
                this.dismiss()
            }
            // Clears dialogShowing on any dismiss, including after a successful selection.
            setOnDismissListener { dialog ->

                onStatusDialogDismiss(dialog)
            }
            show()
        }


    }

     private fun onStatusDialogDismiss(dialog: DialogInterface) {
        dialogShowing = false
    }

    private fun showDeleteConfirm(position: Int) {
        val name = (vlanListAdapter.data[position] as VlanBean).name
        TwoButtonConfirmDialog(
            mContext,
            getString(R.string.setting_captiver_del),
            getString(R.string.setting_captiver_del_tip, name),
            getString(R.string.cancel),
            getString(R.string.confirm)
        ).apply {
            // Marks the VLAN name inside the confirm message.
            setSpanContent(name!!)
            setOnCancelListener { dismiss() }
            setOnConfirmListener {
                dismiss()
                val delVlan = vlanListAdapter.data[position] as VlanBean
                // The delete request is the row itself with its lan list emptied and op 2.
                delVlan.lan = ArrayList()
                val submitData = VlanModifyBody().apply {
                    sn = deviceSn
                    op = 2
                    vlanArr = mutableListOf(delVlan)
                }
                showSavingConfigDialog()
                presenter.modifyVlan(submitData)
            }
            show()
        }
    }

    /***************** 以下为 Presenter 回调实现 *****************/
    override fun onDeleteSuccess() {
        hideConfigDialog()
        // Clears the swipe-style selection once the server confirms the delete.
        vlanListAdapter.selectedPosition = -1
        ToastUtils.showSuccess(R.string.router_config_tip_succ)
    }

    override fun showProgress(show: Boolean) {
        if(show){
            // Progress uses the same config dialog that the save and delete flows show directly.
            showConfigSuccessDialog()
        }else{
            hideConfigDialog()
        }

    }

    override fun showNewVlans(newVlans: NewVlans) {
        // Replaces the group list with a new list. Save then sends this list, while vlanPorts is
        // refilled in place.
        vlanGroups = newVlans.vlans.toMutableList()
        vlanNameAdapter.setNewData(vlanGroups)
        // 收集 vlan_ports
        val portsAll = mutableListOf<VlanPort>()
        // Ports are editable only in groups of type 0. Each group's ports are sorted by LAN
        // number.
        vlanGroups.forEach { vg ->
            vg.vlan_ports.forEach { it.portEnable = (vg.type==0) }
            vg.vlan_ports = vg.vlan_ports.sortedWith { port, port1 -> port.lan_id - port1.lan_id }
            portsAll += vg.vlan_ports
        }
        vlanPorts.clear()
        // Cells are ordered by SFP port and then by group, which gives the column-major order the
        // dialog math relies on. Copper-only LAN numbers get no cell.
        sfpPorts.forEach {
            val portName = it.portName.replace("LAN", "")
            portsAll.forEachIndexed{ index, vlanPort ->
                if (portName== vlanPort.lan_id.toString()) vlanPorts.add(vlanPort)
            }
        }
        vlanConfigAdapter.setNewData(vlanPorts)

        (binding.recyclerConfig.layoutManager as GridLayoutManager).apply {
            // One span per group, so each column shows one port across all VLANs.
            spanCount = vlanGroups.size
            requestLayout()
        }
        timeFlow(mainScope(), 100) {
            // The mask bar stays visible only while the grid can scroll in either direction. It is
            // checked in the timeFlow callback rather than right after requestLayout.
            val showMask = binding.recyclerConfig.canScrollHorizontally(-1) || binding.recyclerConfig.canScrollHorizontally(1)
            binding.rlBar.setViewInvisible(!showMask)
        }
    }

    override fun showVlanConfig(config: VlanConfigBean?) {
        vlanConfig = config
        // A null config keeps the earlier serial number, limit and list.
        config?.let {
            deviceSn = it.sn
            maxVlanCount = it.maxVlanConfig
            vlanListAdapter.setNewData(it.vlan)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && vlanListAdapter.selectedPosition != -1) {
            // 按下时检查删除按钮区域，未命中则取消选中
            val deleteView= vlanListAdapter.getViewByPosition(binding.recyclerList,vlanListAdapter.selectedPosition,R.id.tv_del)
            // A press outside the delete button of the selected row clears the selection and
            // consumes the event. The press then does not reach the view under it.
            if (!deleteView.isTouchInside(ev)){
                vlanListAdapter.selectedPosition = -1
                return false
            }
            // A press on the delete button is passed on, so the tv_del child click can open the
            // delete confirmation.
            return super.dispatchTouchEvent(ev)
        }

        return super.dispatchTouchEvent(ev)
    }
}
