/*
 * Edits VLAN settings of a managed device's ports. A horizontal grid (SwitchPortAdapter) selects
 * ports, tabs pick access, trunk or hybrid mode, and PVID, tagged and untagged fields feed a
 * SetVlanBody that is sent through the presenter. Device data arrives in onRouterInfo, first from
 * the intent and then after every resume and every successful save. Each arrival rebuilds
 * newInterFaceInfo and aggList, which the grid, the click handlers and doConfig all index by the
 * same positions. setDataSelectPort turns the adapter's selection into the form, where doConfig
 * and showSelect check the values against each other.
 */
package com.renrorex.ims.activity.router.switchdetail.vlan

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.SetVlanBody
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.FormPageBinding
import app.ui.binding.RelativeButtonBinding
import app.ui.binding.TwoButtonBinding
import app.util.ViewUtils
import mvp.ProductView
import mvp.VlanSetView
import dialog.DialogCustomView
import dialog.PopupDialog
import app.db.PrefsStore
import app.sort.ProductSorter
import app.util.KeyboardWatcher
import app.util.LengthInputFilter
import util.createBottomDialog
import util.createGravityDialog
import util.isValidVlanList
import util.splitVlanList
import util.parseIntOrDefault

/**
 * Implements VlanSetView so the presenter can call back onRouterInfo, setSuccess and showErr,
 * while requests go out through presenter.getDeviceInfo and presenter.setVlan.
 */
class VlanSetActivity: BaseActivity<ProductView>(), VlanSetView {

    companion object

    /**
     * Assigned in initActivity, and every form view is reached through it, so the listeners and
     * callbacks depend on initActivity having inflated it.
     */
    private lateinit var mBinding: FormPageBinding

    private var tvTitle: TextView? = null

    private var btnBack: ImageButton? = null

    private lateinit var mAdapter: SwitchPortAdapter
    private lateinit var vlanAdapter: SwitchVlanAdapter

    /**
     * Latest device data: first the ROUTER_INFO extra, then each onRouterInfo result. It is passed
     * on to ManageVlanIdActivity and read by initVlan and initActivity.
     */
    private lateinit var infoBean: RouterInfoBean

    /**
     * Set from mApp.isSwitchModel on each device update. When true, the port grid uses one row,
     * formatPortList adds no placeholder cells, and every cell takes the divider layout.
     */
    private var isSwitch = false

    /**
     * Expanded state of the port list below the grid. False shows at most the first 10 real ports;
     * secondLayout toggles it.
     */
    private var isPull = false

    /**
     * Options of the selector dialog, rebuilt by initVlan. Index 0 is keep-the-same and index 1 is
     * custom, and showSelect relies on that order.
     */
    private var selectOptions: ArrayList<String> = ArrayList()

    /**
     * Current port mode, one of access, hybrid or trunk once switchModel has run. It starts empty
     * so the first switchModel call is never skipped.
     */
    private var mMode = ""

    /**
     * Read from the keySn extra and sent in every device-info and VLAN request.
     */
    private var sn = ""

    /**
     * Recomputed by setDataSelectPort. True means no ports are selected or all selected ports
     * resolve to one name, which puts the form in direct-entry mode. False makes doConfig and the
     * field clicks use the keep-the-same/custom selectors.
     */
    private var sameName = true

    /**
     * Port list produced by formatPortList, placeholders included. SwitchPortAdapter shows this
     * list, so adapter positions, selected positions and the indices used in the click handlers
     * and in doConfig all point into it.
     */
    private var newInterFaceInfo: java.util.ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> = java.util.ArrayList()

    /**
     * PoE entries of the last device update, handed to the VLAN list adapter.
     */
    private var poeList: java.util.ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.Poe>? = java.util.ArrayList()

    /**
     * Port names containing AGG, refilled by formatPortList. The port adapter holds the same list
     * object through setAggs, and a grouped port can only be selected when its group is in this
     * list.
     */
    private var aggList: ArrayList<String> = ArrayList()

    /**
     * VLAN entries of the device, filled by initVlan. Its size is shown as the VLAN count, and
     * trunk mode uses its IDs to fill an empty tagged list.
     */
    private var vlanList: MutableList<RouterInfoBean.ManageConfig.SwitchConfig.Vlan> = ArrayList()


    /**
     * Joins the items with commas and no trailing separator. Null or empty input gives an empty
     * string, and [10, 20] gives 10,20.
     */
    private fun joinWithComma(list: List<String>?): String {
        val builder = StringBuilder()
        if (list != null) {
            val size = list.size
            for (i in 0 until size) {
                builder.append(list[i])
                if (i < list.size - 1) {
                    builder.append(",")
                }
            }
        }
        return builder.toString()
    }

    /**
     * Builds the data for the port list below the grid. It drops the port_type 2 placeholder
     * cells, shows the expand/collapse row only when more than 10 real ports remain, and sets that
     * row's text and arrow from isPull. With 24 real ports and isPull false it returns the first
     * 10; with isPull true it returns all 24.
     */
    private fun filterData(datas: MutableList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>): MutableList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> {
        var portList = ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>()
        datas.forEach {
            if (it.port_type != 2) {
                portList.add(it)
            }
        }
        mBinding.secondLayout.visibility = if (portList.size > 10) View.VISIBLE else View.GONE
        mBinding.fourthText.text = if (isPull) getString(R.string.iptv_rules_collapse) else getString(R.string.expand_vlan_id)
        mBinding.firstImage.setImageResource(if (isPull) R.drawable.up_gray else R.drawable.down_gray)
        return if (!isPull && portList.size > 10) {
            portList.subList(0, 10)
        } else {
            portList
        }

    }

    /**
     * Rebuilds aggList and the grid data from the raw port list. Ports of port_type 2 are dropped,
     * and on non-switch models blank port_type 2 cells are inserted ahead of some ports. Example:
     * types [1, 1, 0] for A, B, C give [A, B, blank, C]. Filled column by column in two rows, A
     * and B take the first column and blank and C the second.
     */
    fun formatPortList(interList: List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>): List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> {
        aggList.clear()
        // count is the number of ports whose name lacks AGG, so index count - 1 is the last of
        // them when the AGG ports come after all the others.
        var count = 0
        interList.forEach {
            if (!it.port.contains("AGG")) {
                count++
            }
        }
        val datas = java.util.ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>()
        for (index in interList.indices) {
            val tmp = interList[index]
            // AGG names are recorded even for entries that the port_type check below drops.
            if (tmp.port.contains("AGG")) {
                aggList.add(tmp.port)
            }
            if (tmp.port_type != 2) {
                val next = if (index + 1 < interList.size) {
                    interList[index + 1]
                } else {
                    null
                }
                // non-switch models get placeholder cells so the port grid lines up in two rows
                if (!isSwitch) {
                    // A type 1 port at an even index that is followed by a type 0 port gets a
                    // blank cell ahead of it.
                    if (next != null && next.port_type == 0 && tmp.port_type == 1 && index % 2 == 0) {
                        val item = RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo()
                        item.port_type = 2
                        datas.add(item)
                    }
                    // Every type 0 port also gets a blank cell ahead of it, and so does the port
                    // at index count - 1 when that index is even. Both rules can fire for one
                    // port, which adds two blanks.
                    if (tmp.port_type == 0 || (index == count - 1 && index % 2 == 0)) {
                        val item = RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo()
                        item.port_type = 2
                        datas.add(item)
                    }
                }
                datas.add(tmp)
            }
        }
        return datas
    }

    override fun createPresenter() = ProductView(this)

    /**
     * Receives device data from initActivity and from each getDeviceInfo reply. A null result is
     * ignored and keeps the previous state. The port list and aggregate names are rebuilt before
     * initData, which hands them to the adapters.
     */
    override fun onRouterInfo(data: RouterInfoBean?) {
        if (data == null) {
            return
        }
        infoBean = data
        isSwitch = mApp.isSwitchModel(data.dev_info.mode)

        // formatPortList returns an ArrayList, so this cast holds.
        newInterFaceInfo = formatPortList(data.manage_config.switch_config.newInterface_info) as ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>

        poeList = data.manage_config.switch_config.poe as ArrayList<RouterInfoBean.ManageConfig.SwitchConfig.Poe>?

        vlanAdapter.setPoeList(poeList)

        initData()
    }

    /**
     * After a save, the selection is cleared and the form is rebuilt first. Both buttons stay
     * disabled and the edit layouts hidden until the port list is reloaded through onRouterInfo.
     */
    override fun setSuccess() {
        mAdapter.clearData()
        setDataSelectPort()
        //刷新接口信息
        presenter.getDeviceInfo(ProjectInfoBody(sn, null).apply {
            id = PrefsStore.getCurManageProjectId()
        })
        showConfigSuccessDialog()
    }

    /**
     * Codes that ErrorCode.isCloudError accepts only close the progress dialog. Any other code
     * replaces it with the save-failed dialog.
     */
    override fun showErr(code: Int) {
        if (ErrorCode.isCloudError(code)) {
            hideConfigDialog()
        } else {
            showConfigFailedDialog(R.string.save_error)
        }
    }

    /**
     * initActivity replaces this layout with the FormPageBinding root through setContentView.
     */
    override fun getContentViewResId() = R.layout.activity_web

    /**
     * Wires the screen in an order the later calls need. Both adapters exist before switchModel,
     * which clears mAdapter's selection, and before onRouterInfo, which passes PoE data to
     * vlanAdapter. At the switchModel call newInterFaceInfo is still the empty initial list, so
     * trunk auto-selection finds nothing and the form starts with no selection.
     */
    override fun initActivity(savedInstanceState: Bundle?) {

        setColor(R.color.white)

        mBinding = FormPageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        tvTitle = findViewById(R.id.tv_title)
        btnBack = findViewById(R.id.btn_back)
        tvTitle?.text = getString(R.string.product_vlan)

        // The screen requires this extra, because onRouterInfo below renders it right away, before
        // any getDeviceInfo reply.
        infoBean = intent.getSerializableExtra("ROUTER_INFO") as RouterInfoBean

        sn = intent.getStringExtra("keySn").toString()
        // The adapter starts with the empty initial list; initData later gives it the real one
        // through setNewData.
        mAdapter = SwitchPortAdapter(newInterFaceInfo)
        mBinding.firstRecyclerView.adapter = mAdapter
        // initData replaces this with one or two rows, depending on isSwitch.
        mBinding.firstRecyclerView.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        vlanAdapter = SwitchVlanAdapter(filterData(newInterFaceInfo as MutableList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>))
        mBinding.secondRecyclerView.adapter = vlanAdapter
        mBinding.secondRecyclerView.layoutManager = LinearLayoutManager(mContext)

        // port_type_enable picks the mode tabs. A value of 1 hides access and trunk and starts in
        // hybrid. A value of 2 makes the hybrid tab invisible but keeps its space. Any other value
        // shows all three, and every value other than 1 starts in access.
        val port_type_enable = infoBean.manage_config.support_list.port_type_enable

        mBinding.firstText.visibility = if (port_type_enable == 1) View.GONE else View.VISIBLE
        mBinding.eleventhText.visibility = if (port_type_enable != 1) View.VISIBLE else View.GONE

        mBinding.secondText.visibility = if (port_type_enable == 2) View.INVISIBLE else View.VISIBLE

        switchModel(if (port_type_enable == 1) "hybrid" else "access")

        onRouterInfo(infoBean)


        btnBack?.setOnClickListener { onBackPressed() }

        // Moves the divider indicator in proportion to the grid's horizontal scroll, over a travel
        // of 32dp minus 16dp. Example: range 500, extent 200 and offset 150 give 150 / 300 = 0.5,
        // so the indicator moves half that travel. A list that cannot scroll gives 0.
        mBinding.firstRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val totalScrollRange = mBinding.firstRecyclerView.computeHorizontalScrollRange()

                val currentOffset = recyclerView.computeHorizontalScrollOffset()

                val extent = recyclerView.computeHorizontalScrollExtent()

                val scrollPercentage = if (totalScrollRange - extent <= 0) 0.0 else (currentOffset * 1.0) / (totalScrollRange - extent)

                val maxMove = ViewUtils.dpToPx(mContext, 32f) - ViewUtils.dpToPx(mContext, 16f)
                mBinding.divider.translationX = (maxMove * scrollPercentage).toFloat()

            }
        })

        // A port without a group toggles alone. A grouped port toggles its whole group, found by
        // matching group names across newInterFaceInfo, but only when the group is in aggList. If
        // the group is not in aggList, the handler returns early and leaves the selection and the
        // form as they were.
        mAdapter.setOnItemClickListener { _, _, position ->
            val hasGroup = !TextUtils.isEmpty(newInterFaceInfo[position].group)
            if (!hasGroup) {
                mAdapter.toggleSelection(position)
            } else {
                if (aggList.contains(newInterFaceInfo[position].group)) {
                    val groupPorts = ArrayList<Int>()
                    for (index in newInterFaceInfo.indices) {
                        if (!TextUtils.isEmpty(newInterFaceInfo[index].group) && newInterFaceInfo[index].group == newInterFaceInfo[position].group) {
                            groupPorts.add(index)
                        }
                    }
                    mAdapter.toggleGroupSelection(groupPorts)
                } else {
                    return@setOnItemClickListener
                }

            }
            // Hides the keyboard and rebuilds the form from the new selection.
            ViewUtils.hideKeyboard(this)
            setDataSelectPort()
        }



        // The three fields only open a selector when several ports with differing names are
        // selected. When all selected names match, they are edited directly.
        mBinding.firstEditText.setOnClickListener {
            if (mAdapter.getSelectedPositions().size > 1 && !sameName) {
                showSelect(0)
            }
        }
        mBinding.secondEditText.setOnClickListener {
            if (mAdapter.getSelectedPositions().size > 1 && !sameName) {
                showSelect(1)
            }
        }

        mBinding.thirdEditText.setOnClickListener {
            if (mAdapter.getSelectedPositions().size > 1 && !sameName) {
                showSelect(2)
            }
        }

        // Asks for confirmation before doConfig(true) resets the selected ports.
        mBinding.firstButton.setOnClickListener {
            showHint()
        }

        // Opens ManageVlanIdActivity with the same key and device data; onResume reloads the
        // device data on return.
        mBinding.firstLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("keySn", sn)
            bundle.putSerializable("ROUTER_INFO", infoBean)
            toNextActivity(ManageVlanIdActivity::class.java, bundle)
        }

        mBinding.secondButton.setOnClickListener { doConfig(false) }

        mBinding.secondImage.setOnClickListener {
            showTip()
        }


        // Toggles the lower list between the first 10 ports and all of them. filterData also
        // updates the row's label and arrow.
        mBinding.secondLayout.setOnClickListener {
            isPull = !isPull
            vlanAdapter.setNewData(filterData(newInterFaceInfo as MutableList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>))
        }

        //模式设置
        mBinding.firstText.setOnClickListener {
            switchModel("access")
        }

        mBinding.secondText.setOnClickListener {
            switchModel("hybrid")
        }

        mBinding.eleventhText.setOnClickListener {
            switchModel("trunk")
        }


        // Hides indicatorLayout while the soft keyboard is up and brings it back 50 ms after the
        // keyboard closes.
        KeyboardWatcher.attach(this,object : KeyboardWatcher.KeyboardListener{
            override fun keyBoardHide(height: Int) {
                delayAction(50) {
                    mBinding.indicatorLayout.visibility = View.VISIBLE
                }
            }

            override fun keyBoardShow(height: Int) {
                mBinding.indicatorLayout.visibility = View.GONE
            }

        })

    }


    /**
     * Requests fresh device data on every resume, including the first one and each return from
     * ManageVlanIdActivity. The reply lands in onRouterInfo and rebuilds the lists, while the
     * adapter's selected positions are left as they were.
     */
    override fun onResume() {
        super.onResume()
        presenter.getDeviceInfo(ProjectInfoBody(sn, null).apply {
            id = PrefsStore.getCurManageProjectId()
        })
    }

    /**
     * Resets the selector options and reloads vlanList from infoBean. If manage_config,
     * switch_config or vlan is missing, vlanList stays empty.
     */
    private fun initVlan() {
        selectOptions.clear()
        vlanList.clear()
        selectOptions.add(getString(R.string.keep_the_same))
        selectOptions.add(getString(R.string.custom))
        infoBean.manage_config?.let { manage ->
            manage.switch_config?.let { switch ->
                switch.vlan?.let {
                    vlanList.addAll(it)
                }
            }
        }
    }

    /**
     * Pushes the rebuilt data into both adapters. The grid gets one row on switch models and two
     * otherwise, plus the aggregate names and the full port list; the lower list gets the filtered
     * one. The scroll-bar check runs through delayAction after 50 ms, and the VLAN count shows
     * vlanList's size.
     */
    private fun initData() {
        initVlan()
        mBinding.firstRecyclerView.layoutManager = GridLayoutManager(mContext, if (isSwitch) 1 else 2, GridLayoutManager.HORIZONTAL, false)
        mAdapter.setAggs(aggList)
        mAdapter.setNewData(newInterFaceInfo)
        vlanAdapter.setNewData(filterData(newInterFaceInfo as MutableList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>))
        delayAction(50L) { updateScrollBar(it) }
        mBinding.fourteenthText.text = vlanList.size.toString()
    }

    /**
     * Builds and sends the VLAN request for the selected ports; isCancel marks the reset from
     * showHint. When sameName holds, the typed values are validated. Otherwise the selector values
     * are read: keep-the-same becomes -2 for the PVID and nochange for the lists, and an empty
     * custom list, shown as --, becomes empty.
     */
    private fun doConfig(isCancel: Boolean) {

        // Clears errors from a previous attempt so only the problems of this run show.
        mBinding.firstEditText.clearError()
        mBinding.secondEditText.clearError()
        mBinding.thirdEditText.clearError()

        val pvid: String
        var tagged = ""
        var unTagged = ""
        if (!isCancel && sameName) {
            var isErrorExist = false
            if (TextUtils.isEmpty(mBinding.firstEditText.text)) {
                isErrorExist = true
                pvid = ""
                mBinding.firstEditText.showError(getString(R.string.please_enter_content))
            } else {
                // The PVID must be non-empty and pass isValidVlanList; the error message quotes
                // the range 1 to 4094.
                if (isValidVlanList(mBinding.firstEditText.text)) {
                    pvid = mBinding.firstEditText.text
                } else {
                    isErrorExist = true
                    pvid = ""
                    mBinding.firstEditText.showError(getString(R.string.vlan_one_error, 1, 4094))
                }
            }

            var taggedList: List<String> = ArrayList()

            // Tagged VLANs apply to trunk and hybrid. An empty list is allowed, and a valid list
            // must not contain the PVID. Example: PVID 10 with tagged 10,20 marks the tagged
            // field.
            if (mMode != "access") {
                tagged = mBinding.secondEditText.text
                if (tagged.isNotEmpty() && !isValidVlanList(tagged)) {
                    isErrorExist = true
                    tagged = ""
                    mBinding.secondEditText.showError(getString(R.string.vlan_two_error))
                } else {
                    taggedList  = splitVlanList(mBinding.secondEditText.text)
                    tagged = mBinding.secondEditText.text
                    if (pvid.isNotEmpty() && taggedList.contains(pvid)) {
                        isErrorExist = true
                        mBinding.secondEditText.showError(getString(R.string.vlan_three_error))
                    }
                }
            } else {
                tagged = ""
            }


            // Untagged VLANs apply only to hybrid. An empty list is allowed, and no tagged VLAN
            // may appear in it. If the tagged list was invalid, taggedList stayed empty and this
            // overlap check is skipped.
            if (mMode == "hybrid") {
                unTagged = mBinding.thirdEditText.text
                if (unTagged.isNotEmpty() && !isValidVlanList(unTagged)) {
                    isErrorExist = true
                    unTagged = ""
                    mBinding.thirdEditText.showError(getString(R.string.vlan_two_error))
                } else {
                    val unTaggedList = splitVlanList(mBinding.thirdEditText.text)
                    unTagged = mBinding.thirdEditText.text

                    if (taggedList.isNotEmpty()) {
                        for (item in taggedList) {
                            if (unTaggedList.contains(item)) {
                                isErrorExist = true
                                mBinding.thirdEditText.showError(getString(R.string.tagged_untag_error))
                            }
                        }
                    }
                }
            } else {
                unTagged = ""
            }

            // All three checks run before this return, so every invalid field shows its error at
            // once.
            if (isErrorExist) {
                return
            }

        } else {
            // Reached for mixed selections and for the reset path. On the reset path these values
            // are overwritten later by the fixed cancel body.
            pvid = if (mBinding.firstEditText.select == getString(R.string.keep_the_same)) "-2" else mBinding.firstEditText.selectValue
            tagged = if (mBinding.secondEditText.select == getString(R.string.keep_the_same)) "nochange" else {
                if (mBinding.secondEditText.selectValue == "--") "" else mBinding.secondEditText.selectValue
            }
            unTagged = if (mBinding.thirdEditText.select == getString(R.string.keep_the_same)) "nochange" else {
                if (mBinding.thirdEditText.selectValue == "--") "" else mBinding.thirdEditText.selectValue
            }
        }

        val body = SetVlanBody()

        // Ports of a group are sent once, under the group name. Selecting indices 3 and 4, both in
        // AGG1, gives ports [AGG1]; ungrouped ports go by their own name.
        val ports = ArrayList<String>()
        var isAgg = false


        for (index in mAdapter.getSelectedPositions()) {
            // Any selected port with port_label 4, the label that gets the aggregate-port icon,
            // routes a normal save through showConfirmDialog.
            if (newInterFaceInfo[index].port_label == 4) {
                isAgg = true
            }
            if (!TextUtils.isEmpty(newInterFaceInfo[index].group)) {
                if (!ports.contains(newInterFaceInfo[index].group)) {
                    ports.add(newInterFaceInfo[index].group)
                }
            } else {
                ports.add(newInterFaceInfo[index].port)
            }
        }

        // The reset sends if_type nochange, PVID -1 and empty lists, whatever the form holds.
        if (isCancel) {
            body.if_type = "nochange"
            body.pvid = -1
            body.tagged = ""
            body.untagged = ""
        } else {
            body.if_type = mMode
            // A keep-the-same PVID reaches the request as -2.
            body.pvid = pvid.parseIntOrDefault(-2)
            // Lists the mode does not use are sent empty: access sends no tagged list, and only
            // hybrid sends an untagged list.
            body.tagged = if (mMode == "access") "" else tagged
            body.untagged = if (mMode == "hybrid") unTagged else ""
        }




        body.sn = sn
        body.port = ports

        // Reset requests skip the aggregate confirmation.
        if (isAgg && !isCancel) {
            showConfirmDialog(body)
            return
        }


        showSavingConfigDialog()
        presenter.setVlan(body)

    }


    /**
     * Opens the keep-the-same/custom selector for one field of the mixed-selection form: type 0 is
     * the PVID, 1 the tagged list and 2 the untagged list. The dialog starts on custom when the
     * field already holds a custom value.
     */
    private fun showSelect(type: Int) {

        val selectString = when (type) {
            0 -> mBinding.firstEditText.selectValue
            1 -> mBinding.secondEditText.selectValue
            2 -> mBinding.thirdEditText.selectValue
            else -> ""
        }
        val title = when (type) {
            0 -> getString(R.string.pvid2)
            1 -> getString(R.string.setting_vlan_vid2)
            2 -> getString(R.string.untagged_vid)
            else -> ""
        }
        val selectDialog = SelectDialog(this, selectOptions, if (selectString.isNotEmpty()) 1 else 0)
        selectDialog.setTitle(title)
        // Keep-the-same stores the label with an empty value, which doConfig turns into -2 or
        // nochange.
        selectDialog.setChildItemClickListener { position, _, _ ->
            if (position == 0) {
                when (type) {
                    0 -> mBinding.firstEditText.setSelectTexts(
                        getString(
                            R.string.keep_the_same
                        ), ""
                    )

                    1 -> mBinding.secondEditText.setSelectTexts(
                        getString(
                            R.string.keep_the_same
                        ), ""
                    )

                    2 -> mBinding.thirdEditText.setSelectTexts(
                        getString(
                            R.string.keep_the_same
                        ), ""
                    )
                }
                selectDialog.hideDialog()
                return@setChildItemClickListener
            }
            // 自定义
            val inputDialog = InputDialog(mContext)
            // Custom opens an input prefilled with the current value, with -- (the shown form of
            // an empty list) turned back into empty text.
            inputDialog.setTitle(getString(R.string.custom))
            var selectValue = when (type) {
                0 -> mBinding.firstEditText.selectValue
                1 -> mBinding.secondEditText.selectValue
                2 -> mBinding.thirdEditText.selectValue
                else -> ""
            }
            if (selectValue == "--") {
                selectValue = ""
            }
            // The PVID input takes up to 4 digits only. The list inputs take digits, commas and
            // dashes, with the other length filter.
            inputDialog.setInputTextAndFilters(
                if (type == 0) getString(R.string.vlan_input_title) else getString(R.string.vlan_list_input_title),
                selectValue,
                arrayOf<InputFilter>(LengthInputFilter(if (type == 0) 4 else -1))
            )
            inputDialog.setDigitsKeyListener(
                if (type == 0) "0123456789" else "0123456789,-",
                128
            )
            // The PVID may not be empty, but the lists may. Any non-empty value must pass
            // isValidVlanList. Each failure shows a toast, marks the input and keeps both dialogs
            // open.
            inputDialog.setYesClickListener { vlan ->
                if (type == 0 && TextUtils.isEmpty(vlan)) {
                    ToastUtils.showToast(getString(R.string.please_enter_content))
                    inputDialog.setErrorState()
                    return@setYesClickListener
                }
                if (!TextUtils.isEmpty(vlan)) {
                    if (!isValidVlanList(vlan!!)) {
                        ToastUtils.showToast( if (type == 0) getString(R.string.vlan_one_error, 1, 4094) else getString(R.string.vlan_two_error))
                        inputDialog.setErrorState()
                        return@setYesClickListener
                    }
                }
                when (type) {
                    0 -> {

                        // Outside access mode the PVID must not be a tagged VLAN. With tagged on
                        // keep-the-same, it is checked against each selected port's current tagged
                        // list; otherwise it is checked against the custom tagged value. Example:
                        // a port tagged 10,20 rejects PVID 20.
                        if (mMode != "access") {
                            if (mBinding.secondEditText.select == getString(R.string.keep_the_same)) {
                                for (index in mAdapter.getSelectedPositions()) {
                                    val portPosition = splitVlanList(newInterFaceInfo[index].vlan.tagged)
                                    if (portPosition.contains(vlan)) {
                                        ToastUtils.showToast(getString(R.string.vlan_three_error))
                                        inputDialog.setErrorState()
                                        return@setYesClickListener
                                    }
                                }
                            } else {
                                val portPosition = splitVlanList(mBinding.secondEditText.selectValue)
                                if (portPosition.contains(vlan)) {
                                    ToastUtils.showToast(getString(R.string.vlan_three_error))
                                    inputDialog.setErrorState()
                                    return@setYesClickListener
                                }
                            }
                        }

                        mBinding.firstEditText.setSelectTexts(
                            getString(R.string.custom),
                            vlan ?: ""
                        )
                    }
                    1 -> {

                        // The tagged list must not contain the PVID. That means each selected
                        // port's own PVID when the PVID is on keep-the-same, and the custom PVID
                        // otherwise.
                        val portPosition = splitVlanList(vlan)

                        if (mBinding.firstEditText.select == getString(R.string.keep_the_same)) {
                            for (index in mAdapter.getSelectedPositions()) {
                                if (portPosition.contains(newInterFaceInfo[index].vlan.pvid.toString())) {
                                    ToastUtils.showToast(getString(R.string.vlan_three_error))
                                    inputDialog.setErrorState()
                                    return@setYesClickListener
                                }
                            }
                        } else {
                            if (portPosition.contains(mBinding.firstEditText.selectValue)) {
                                ToastUtils.showToast(getString(R.string.vlan_three_error))
                                inputDialog.setErrorState()
                                return@setYesClickListener
                            }
                        }

                        // In hybrid mode with a custom untagged list, tagged and untagged may not
                        // share an ID.
                        if (mMode == "hybrid") {
                            if (mBinding.thirdEditText.select != getString(R.string.keep_the_same)) {
                                val untagList = splitVlanList(mBinding.thirdEditText.selectValue)
                                for (item in portPosition) {
                                    if (untagList.contains(item) ) {
                                        ToastUtils.showToast(getString(R.string.tagged_untag_error))
                                        inputDialog.setErrorState()
                                        return@setYesClickListener
                                    }
                                }
                            }
                        }

                        // An empty custom list is stored as --, so it differs from keep-the-same's
                        // empty value; doConfig sends it as an empty list.
                        mBinding.secondEditText.setSelectTexts(
                            getString(R.string.custom),
                            if (vlan.isNullOrEmpty()) "--" else vlan
                        )
                    }
                    2 -> {
                        val portPosition = splitVlanList(vlan)

                        // A custom untagged list may not share an ID with a custom tagged list.
                        // With tagged on keep-the-same, the ports' own tagged lists are not
                        // checked here.
                        if (mBinding.secondEditText.select != getString(R.string.keep_the_same)) {
                            val tagList = splitVlanList(mBinding.secondEditText.selectValue)
                            for (item in tagList) {
                                if (portPosition.contains(item) ) {
                                    ToastUtils.showToast(getString(R.string.tagged_untag_error))
                                    inputDialog.setErrorState()
                                    return@setYesClickListener
                                }
                            }
                        }


                        mBinding.thirdEditText.setSelectTexts(
                            getString(R.string.custom),
                            if (vlan.isNullOrEmpty()) "--" else vlan
                        )
                    }
                }
                // Only an accepted value closes the keyboard, the input and the selector.
                ViewUtils.hideKeyboard(this)
                selectDialog.hideDialog()
                inputDialog.dismiss()
            }
            inputDialog.setNoClickListener {
                ViewUtils.hideKeyboard(this)
                inputDialog.dismiss()
            }
            inputDialog.show()
        }

        // Shows the field's current custom value as the text of the custom row.
        selectDialog.setConvertListener { helper, _, position, _ ->
            if (position == 1 ) {
                helper.setText(R.id.tv_option_content, selectString)
            }
        }
        selectDialog.setCloseClickListener {
            selectDialog.hideDialog()
        }
        // The selector closes only through an option or its close button.
        selectDialog.setCancelable(false)
        selectDialog.showDialog()
    }

    /**
     * Confirmation dialog for the reset. Only the positive button runs doConfig(true), which sends
     * nochange for the selected ports.
     */
    private fun showHint() {
        val dialogView = LayoutInflater.from(mContext).inflate(
            R.layout.dialog_common_notice, null
        )
        val textTitle = dialogView.findViewById<TextView>(R.id.textTitle)
        val textMessage = dialogView.findViewById<TextView>(R.id.textMessage)
        val negativeButton = dialogView.findViewById<Button>(R.id.negativeButton)
        val positiveButton = dialogView.findViewById<Button>(R.id.positiveButton)
        textTitle.setText(R.string.product_main_tip1)
        textMessage.setText(R.string.product_main_tip2)
        positiveButton.setText(R.string.all_reset)
        negativeButton.setText(R.string.cancel)
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(dialogView))
            .setCancelable(false).setGravity(Gravity.CENTER).setMargin(ViewUtils.dpToPx(mContext,24f),0,ViewUtils.dpToPx(mContext,24f),0)
            .setContentBackgroundResource(R.drawable.dialog_radius_bg).setOnClickListener { dialog, view ->
                if (view.id == R.id.negativeButton) {
                    dialog.dismiss()
                } else if (view.id == R.id.positiveButton) {
                    doConfig(true)
                    dialog.dismiss()
                }
            }.create().show()
    }

    /**
     * Confirms a save that includes an aggregate port. Applying sends the body that doConfig
     * already built, unchanged; cancel drops it.
     */
    private fun showConfirmDialog(body: SetVlanBody) {
        createGravityDialog(this, Gravity.CENTER) { dialog ->
            val viewDialogBinding = TwoButtonBinding.inflate(layoutInflater)

            viewDialogBinding.textView3.text = getString(R.string.vlan_dialog_title)
            viewDialogBinding.textView2.text = getString(R.string.vlan_dialog_msg)

            viewDialogBinding.button2.text = getString(R.string.all_apply)
            viewDialogBinding.button2.setOnClickListener {
                dialog.dismiss()
                showSavingConfigDialog()
                presenter.setVlan(body)
            }

            viewDialogBinding.button1.text = getString(R.string.cancel)

            viewDialogBinding.button1.setOnClickListener { dialog.dismiss() }

            viewDialogBinding.root
        }.show()
    }

    /**
     * Bottom sheet whose right button only dismisses it.
     */
    private fun showTip() {
        createBottomDialog(mContext) { dialog ->
            val binding = RelativeButtonBinding.inflate(LayoutInflater.from(mContext))
            binding.btnRight.setOnClickListener { dialog.dismiss() }

            binding.root

        }.show()
    }


    /**
     * Turns the current selection into the form. Each selected port is named by its group, or else
     * by its port. A name is appended, and sameName cleared, only when the text built so far does
     * not start with it. Example: indices 3 and 4 in AGG1 give AGG1 and keep sameName true, while
     * P1 then P2 give both names and set it false.
     */
    private fun setDataSelectPort() {
        var port = ""
        sameName = true

        for (index in mAdapter.getSelectedPositions()) {

            val name = if (!TextUtils.isEmpty(newInterFaceInfo[index].group)) {
                newInterFaceInfo[index].group
            } else newInterFaceInfo[index].port

            if (TextUtils.isEmpty(port)) {
                port = name
            } else {
                if (!port.startsWith(name)) {
                    port = "$port"+ "\u3001" + name
                    sameName = false
                }
            }
        }
        var size = mAdapter.getSelectedPositions().size
        // No selection disables both buttons and hides the edit layouts.
        if (size > 0 ) {
            mBinding.thirdLayout.visibility = View.VISIBLE
            mBinding.fourthLayout.visibility = View.VISIBLE
            mBinding.firstButton.isEnabled = true
            mBinding.secondButton.isEnabled = true
        } else {
            mBinding.firstButton.isEnabled = false
            mBinding.secondButton.isEnabled = false
            mBinding.thirdLayout.visibility = View.GONE
            mBinding.fourthLayout.visibility = View.GONE
        }


        // Errors are cleared on every selection change, before the empty-selection return.
        mBinding.firstEditText.clearError()
        mBinding.secondEditText.clearError()
        mBinding.thirdEditText.clearError()

        if ( mAdapter.getSelectedPositions().size == 0 ) {
            return
        }


        // For mixed names, the per-port labels are hidden, the heading lists every name, and all
        // three fields reset to keep-the-same selectors.
        if (!sameName) {
            mBinding.fifthText.visibility = View.GONE
            mBinding.sixthText.visibility = View.GONE

            mBinding.seventhText.text = getString(R.string.product_port_more, port)

            mBinding.firstEditText.setSelectVisible(true)
            mBinding.secondEditText.setSelectVisible(true)
            mBinding.thirdEditText.setSelectVisible(true)

            mBinding.firstEditText.setSelectTexts(getString(R.string.keep_the_same),"")
            mBinding.secondEditText.setSelectTexts(getString(R.string.keep_the_same), "")
            mBinding.thirdEditText.setSelectTexts(getString(R.string.keep_the_same), "")

            return
        }

        // With one name, the first selected port supplies the shown values; it has the lowest
        // index because the selection is kept sorted.
        val data = newInterFaceInfo[mAdapter.getSelectedPositions()[0]]

        // hasAgg is true when this port has no group.
        val hasAgg = TextUtils.isEmpty(data.group)



        // The secondary label is the group text for a grouped port. Otherwise it is the first
        // non-empty of name, real_name and light_to_elect, or else the interface-name label
        // followed by the port.
        val tips = if (!hasAgg) {
            getString(R.string.port_list_group, data.group)
        } else if (!TextUtils.isEmpty(data.name)) {
            "(${data.name}"
        } else if (!TextUtils.isEmpty(data.real_name)) {
            "(${data.real_name}"
        } else if (!TextUtils.isEmpty(data.light_to_elect)) {
            "(${data.light_to_elect}"
        } else  {
            "(${getString(R.string.interface_name)}${data.port}"
        }

        if (!hasAgg) {
            mBinding.seventhText.text = getString(R.string.port_list_group, data.group)
        } else {
            mBinding.seventhText.text = getString(R.string.product_port_more, data.port)
        }
        // Grouped ports hide fifthText and sixthText and keep the group heading; ungrouped ports
        // show both.
        mBinding.fifthText.visibility = if (!hasAgg) View.GONE else View.VISIBLE
        mBinding.sixthText.visibility = if (hasAgg) View.VISIBLE else View.GONE

        mBinding.sixthText.text = tips

        mBinding.firstEditText.setSelectVisible(false)
        mBinding.secondEditText.setSelectVisible(false)
        mBinding.thirdEditText.setSelectVisible(false)

        mBinding.firstEditText.text = "${data.vlan.pvid}"

        // Lists that are null, empty or made only of dashes show as empty. So -- becomes empty,
        // while 10-20 stays as it is.
        val tagged = if ( data.vlan.tagged == null || data.vlan.tagged.isEmpty()) {
            ""
        } else if ( data.vlan.tagged.replace("-", "").isEmpty()) {
            ""
        } else {
            data.vlan.tagged
        }

        mBinding.secondEditText.text = tagged

        val untagged = if ( data.vlan.untagged == null || data.vlan.untagged.isEmpty()) {
            ""
        } else if ( data.vlan.untagged.replace("-", "").isEmpty()) {
            ""
        } else {
            data.vlan.untagged
        }

        mBinding.thirdEditText.text = untagged

        // In trunk mode an empty or dash-only tagged list is shown as every known VLAN ID except
        // the PVID, sorted by ProductSorter and joined with commas. Example: IDs 1, 10 and 20 with
        // PVID 1 give the IDs 10 and 20.
        if (mMode == "trunk" ) {
            if ( data.vlan.tagged == null || data.vlan.tagged.isEmpty()) {
                //trunk全
                val list =  java.util.ArrayList<Int>()
                vlanList.forEach {

                    if (it.vlan_ID != data.vlan.pvid) {
                        list.add(it.vlan_ID)
                    }
                }
                mBinding.secondEditText.text = joinWithComma(ProductSorter.toSortedStrings(list))
            } else if ( data.vlan.tagged.replace("-", "").isEmpty()) {
                //trunk全
                val list =  java.util.ArrayList<Int>()
                vlanList.forEach {
                    if (it.vlan_ID != data.vlan.pvid) {
                        list.add(it.vlan_ID)
                    }
                }
                mBinding.secondEditText.text = joinWithComma(ProductSorter.toSortedStrings(list))
            }
        }



    }

    /**
     * Changes the edit mode; choosing the current mode does nothing. The selection is cleared, and
     * the three tabs and the visible fields follow the mode: access shows only the PVID, trunk
     * adds tagged and hybrid adds untagged. The form is rebuilt at the end.
     */
    private fun switchModel(model: String) {
        if (mMode == model) {
            return
        }
        mAdapter.clearData()
        mMode = model
        mBinding.firstText.isSelected = mMode == "access"
        mBinding.secondText.isSelected = mMode == "hybrid"
        mBinding.eleventhText.isSelected = mMode == "trunk"
        when (model) {
            "access" -> {
                mBinding.firstEditText.visibility = View.VISIBLE
                mBinding.firstEditText.setLineVisible(false)
                mBinding.secondEditText.visibility = View.GONE
                mBinding.ninthText.visibility = View.GONE
                mBinding.thirdEditText.visibility = View.GONE
                mBinding.thirteenthText.visibility = View.GONE
            }
            "trunk" -> {
                mBinding.firstEditText.visibility = View.VISIBLE
                mBinding.firstEditText.setLineVisible(true)
                mBinding.secondEditText.visibility = View.VISIBLE
                mBinding.secondEditText.setLineVisible(false)
                mBinding.ninthText.visibility = View.VISIBLE
                mBinding.thirdEditText.visibility = View.GONE
                mBinding.thirteenthText.visibility = View.GONE
            }
            "hybrid" -> {
                mBinding.firstEditText.visibility = View.VISIBLE
                mBinding.firstEditText.setLineVisible(true)
                mBinding.secondEditText.visibility = View.VISIBLE
                mBinding.ninthText.visibility = View.VISIBLE
                mBinding.secondEditText.setLineVisible(true)
                mBinding.thirdEditText.visibility = View.VISIBLE
                mBinding.thirteenthText.visibility = View.VISIBLE
            }
        }

        // Entering trunk auto-selects every aggregate port (port_label 4) and scrolls to it. A group
        // is selected as a whole once, and members already selected are skipped.
        if ( model == "trunk") {
            // Scrolls to each aggregate port in turn, so the grid ends on the last one found.
            for (index in newInterFaceInfo.indices) {
              if (newInterFaceInfo[index].port_label == 4) {
                    if (!TextUtils.isEmpty(newInterFaceInfo[index].group)) {
                        if (aggList.contains(newInterFaceInfo[index].group) && !mAdapter.getSelectedPositions().contains(index)) {
                            val groupPorts = ArrayList<Int>()
                            for (i1 in newInterFaceInfo.indices) {
                                if (!TextUtils.isEmpty(newInterFaceInfo[i1].group) && newInterFaceInfo[i1].group == newInterFaceInfo[index].group) {
                                    groupPorts.add(i1)
                                }
                            }
                            mAdapter.toggleGroupSelection(groupPorts)
                        }

                    } else {
                        mAdapter.toggleSelection(index)
                    }
                  mBinding.firstRecyclerView.scrollToPosition(index)
                }
            }
        }
        // Redraws the grid for the cleared or auto-selected state, then rebuilds the form, which
        // after trunk may already show the aggregate ports.
        mAdapter.notifyDataSetChanged()
        setDataSelectPort()
    }


    /**
     * Shows relativeLayout only when the grid can scroll horizontally in at least one direction.
     */
    private fun updateScrollBar(timer:Long?)  {
        val scrollBarCanScrollHorizontally = mBinding.firstRecyclerView.canScrollHorizontally(1)
        val layoutCanScrollHorizontally = mBinding.firstRecyclerView.canScrollHorizontally(-1)

        val visibility = !(!scrollBarCanScrollHorizontally && !layoutCanScrollHorizontally)
        mBinding.relativeLayout.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * Grid adapter for newInterFaceInfo that also owns the selection. mSelectPosition holds
     * adapter positions, kept sorted ascending, and every toggle redraws the whole grid. As an
     * inner class it reads the activity's isSwitch while drawing.
     */
    inner class SwitchPortAdapter(datas: MutableList<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo>?) : BaseQuickAdapter<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo, BaseViewHolder>(R.layout.item_switch_port, datas) {

        private var mSelectPosition: ArrayList<Int> = ArrayList()

        /**
         * Aggregate names from setAggs; they decide whether a grouped port gets a mode icon.
         */
        private var mAgg: ArrayList<String> = ArrayList()


        /**
         * Picks the cell icon. A port counts as configured when if_type is set and it is either
         * ungrouped or its group is in mAgg. Unconfigured ports get the plain icon; configured
         * ones get the access, trunk or hybrid icon, with hybrid for any other if_type. port_type
         * 0 uses the _no set, which has no divider variant.
         */
        private fun findPortRes(item: RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo, isDivider: Boolean): Int {

            val hasGroup =
                !TextUtils.isEmpty(item.if_type) && (TextUtils.isEmpty(item.group) || mAgg.contains(
                    item.group
                ))

            if (item.port_type == 0) {
                if (!hasGroup) {
                    return R.drawable.wired_no
                }
                if (item.if_type == "access") {
                    return R.drawable.access_no
                }
                if (item.if_type == "trunk") {
                    return R.drawable.trunk_no
                }
                return R.drawable.hybrid_no
            }

            if (!hasGroup) {
                return if (isDivider) R.drawable.wireless_divider else R.drawable.wireless
            }

            if (item.if_type == "access") {
                return if (isDivider) R.drawable.access_divider else R.drawable.access
            }

            if (item.if_type == "trunk") {
                return if (isDivider) R.drawable.trunk_divider else R.drawable.trunk
            }

            return if (isDivider) R.drawable.hybrid_divider else R.drawable.hybrid

        }

        /**
         * Only port_label 4 gets an icon; every other port passes 0 as the resource.
         */
        private fun portSpeedRes(item: RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo): Int {
            if (item.port_label == 4) {
                return R.drawable.aggregateport
            }
            return 0
        }

        /**
         * Draws one cell from its layout position. Placeholders (port_type 2) are hidden, selected
         * cells get bold text, the darker color and a selected root, and the group label drops AGG
         * from the group name.
         */
        override fun convert(helper: BaseViewHolder, item: RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo) {

            helper.itemView.visibility =
                if (item.port_type == 2) View.GONE else View.VISIBLE

            val hasGroup = !TextUtils.isEmpty(item.group)

            // Even positions, or every cell on switch models, use the divider layout. The two name
            // labels get opposite flags, so exactly one of them applies to each cell.
            val isItemDivider = (helper.layoutPosition % 2 == 0) || isSwitch

            val isSelected = mSelectPosition.contains(helper.layoutPosition)

            helper.setText(R.id.tv_port_name, item.port)
                .setTextColor(
                    R.id.tv_port_name, mContext.getResources()
                        .getColor(if (isSelected) R.color.text_color else R.color.text_color_666)
                )
                .setTypeface(R.id.tv_port_name, if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                .setText(R.id.tv_port_name_2, item.port)
                .setTextColor(
                    R.id.tv_port_name_2, mContext.getResources()
                        .getColor(if (isSelected) R.color.text_color else R.color.text_color_666)
                )
                .setTypeface(R.id.tv_port_name_2, if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                .setText(
                    R.id.tv_port_group, if (!hasGroup) "" else {
                        item.group.replace("AGG", "")
                    }
                )
                .setImageResource(R.id.imgPort, findPortRes(item, isItemDivider))
                .setImageResource(R.id.iv_port_speed, portSpeedRes(item))
                .setGone(R.id.tv_port_group, !TextUtils.isEmpty(item.group) && item.port_label != 4)
                .setGone(R.id.viewPortSpace, isItemDivider && item.port_type != 0)
                .setGone(R.id.tv_port_name, !isItemDivider)
                .setGone(R.id.tv_port_name_2, isItemDivider)
                .setGone(R.id.groupLayout, false)

            // On non-switch grids the divider flag is set at positions whose next index is a
            // multiple of 8 or one less than one, such as 6 and 7, except for the last two cells.
            // On switch grids it is set at every fourth cell except the last.
            if (!isSwitch) {
                helper.setGone(R.id.viewDivider, ((helper.layoutPosition + 1) % 8 == 0 || (helper.layoutPosition + 1) % 8 == 7) && helper.layoutPosition + 2 != itemCount && helper.layoutPosition + 1 != itemCount)
            } else {
                helper.setGone(R.id.viewDivider, (helper.layoutPosition + 1) % 4 == 0 && helper.layoutPosition + 1 != itemCount)
            }


            helper.getView<View>(R.id.itemPortRoot).isSelected = mSelectPosition.contains(helper.layoutPosition)
        }

        /**
         * Returns the adapter's own list, so callers see later toggles.
         */
        fun getSelectedPositions(): ArrayList<Int> {
            return mSelectPosition
        }

        /**
         * Clears the selection without redrawing. switchModel redraws right after, and setSuccess
         * relies on the reload that follows.
         */
        fun clearData() {
            mSelectPosition.clear()
        }

        /**
         * Keeps a reference to the activity's aggList, so refills by formatPortList show here too.
         */
        fun setAggs(aggs:ArrayList<String>) {
           mAgg = aggs
        }

        /**
         * Toggles a whole group by the state of its first member: if it is selected, all members
         * are removed; otherwise all are added. The list must not be empty.
         */
        fun toggleGroupSelection(prots:ArrayList<Int>) {
            if (mSelectPosition.contains(prots[0])) {
                mSelectPosition.removeAll(prots)
            } else {
                mSelectPosition.addAll(prots)
            }
            mSelectPosition.sort()
            notifyDataSetChanged()
        }

        /**
         * Adds or removes one position; remove here takes the value, not an index.
         */
        fun toggleSelection(position: Int) {
            if (mSelectPosition.contains(position)) {
                mSelectPosition.remove(position)
            } else {
                mSelectPosition.add(position)
            }
            mSelectPosition.sort()
            notifyDataSetChanged()
        }

    }

}
