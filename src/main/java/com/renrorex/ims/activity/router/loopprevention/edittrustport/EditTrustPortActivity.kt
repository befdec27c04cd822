/*
 * Lets the user pick which ports of one switch go into the def_router ntrust_port list, then saves
 * the choice. initActivity reads the PrivateConfigInfo extra and asks the presenter for the switch
 * config. onSwitchConfigLoaded lays out the port grid and seeds the adapter's selectedPorts, where
 * a grouped port is stored under its group name. Taps change selectedPorts. Saving compares it
 * with the loaded ntrstPorts, expands groups back into member ports and sends a LoopConfigBody,
 * and results come back through the EditTrustPortView callbacks.
 */
package com.renrorex.ims.activity.router.loopprevention.edittrustport

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerPanelBinding
import app.ui.binding.TwoButtonBinding
import util.haveSameElements
import util.placeholderFor
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.LoopConfigBody
import com.renrorex.ims.network.bean.PrivateConfigResponse.PrivateConfigInfo
import com.renrorex.ims.network.bean.router.SwitchConfigBean
import com.renrorex.ims.network.bean.router.SwitchConfigBean.ReqData.PortInfo
import kotlin.LazyThreadSafetyMode
import log.Logger
import dialog.DialogCustomView
import dialog.PopupDialog

class EditTrustPortActivity : BaseActivity<EditTrustPortPresenter>(), EditTrustPortView {

    /**
     * The first read inflates the layout and makes its root the content view; that first read
     * happens in initActivity.
     */
    private val binding: RecyclerPanelBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RecyclerPanelBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Assigned in initActivity; if the extra is missing, the method returns before this is set and
     * before any load is requested.
     */
    private lateinit var mPrivateConfigInfo: PrivateConfigInfo
    /**
     * Rows handed to the adapter, including spacer rows with port_type 2. The click handler
     * indexes this list by adapter position, so it must stay equal to the adapter's data.
     */
    private var portInfoList: MutableList<PortInfo> = arrayListOf()

    private var mDevSn: String = ""

    private val portAdapter = PortAdapter(null)

    /**
     * Baseline selection as loaded, with grouped member ports folded into their group name;
     * hasChanges compares the current selection against it.
     */
    private var ntrstPorts = mutableListOf<String>()

    override fun getContentViewResId(): Int {
        return R.layout.activity_edit_trust_port
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_bg_two)

        // Without the extra there is no device to edit, so the screen closes.
        val info = intent.extras?.getSerializable("pageTypeKey")
        if (info == null) {
            onBackPressed()
            Logger.error("switchInfo null exception!!!")
            return
        }

        // Throws ClassCastException if the extra has another type.
        mPrivateConfigInfo = info as PrivateConfigInfo
        val bd = binding
        val barDg = bd.includedLayout
        barDg.firstText.text = getString(R.string.utl_trust_port)
        barDg.firstButton.setOnClickListener { onBackPressed() }

        val switchInfo = mPrivateConfigInfo
        mDevSn = switchInfo.sn

        Glide.with(mContext).load(mApp.imageUrl(switchInfo.mode))
            .placeholder(switchInfo.mode.placeholderFor("switch"))
            .error(switchInfo.mode.placeholderFor("switch"))
            .into(bd.iconThree
                )
        bd.textThree.text = switchInfo.name
        bd.textTwo.text = switchInfo.mode

        // Asynchronous; the answer arrives in onSwitchConfigLoaded or onSwitchConfigFailed.
        presenter.loadSwitchConfig(switchInfo.sn)



        // (1 shl 30) - 1 is the largest size a MeasureSpec can hold. Measuring here gives both
        // panels a measuredWidth before the first layout, and ScrollSyncListener reads those
        // widths.
        val specV = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.EXACTLY)
        val specH = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        bd.secondPanel.measure(specV, specH)
        bd.firstPanel.measure(specV, specH)

        bd.listView.apply {
            // Temporary two-row grid until the loaded model decides one or two rows. In a
            // horizontal grid the spans are rows, so with two spans even positions fill the top
            // row and odd positions the bottom row.
            layoutManager = GridLayoutManager(this@EditTrustPortActivity, 2, RecyclerView.HORIZONTAL, false)
            adapter = portAdapter
            addOnScrollListener(ScrollSyncListener(bd))
        }

        initEvent()
    }

    override fun onSwitchConfigLoaded(result: SwitchConfigBean) {
        // isSingleColumn picks one or two spans; buildPortRows also stores it on the adapter,
        // which happens before replaceData below.
        val isOne = mApp.isSingleColumn(mPrivateConfigInfo.mode)

        binding.listView.layoutManager =
            GridLayoutManager(this@EditTrustPortActivity, if (isOne) 1 else 2, RecyclerView.HORIZONTAL, false)
        //采集source
        portInfoList = buildPortRows(result.resp_data.port_info, isOne)

        //更新状态
        ntrstPorts = result.resp_data?.def_router?.ntrust_port ?: arrayListOf()
        // Folds grouped ports into group names. For ntrstPorts ["3","4"] with ports 3 and 4 in
        // group "AGG1", row 3 replaces "3" with "AGG1". Row 4 then finds "AGG1" already present
        // and removes "4", leaving ["AGG1"].
        portInfoList.forEach {
            if (ntrstPorts.contains(it.port) && !TextUtils.isEmpty(it.group)) {
                val portIndex = ntrstPorts.indexOf(it.port)
                if (!ntrstPorts.contains(it.group)) {
                    ntrstPorts[portIndex] = it.group
                } else {
                    ntrstPorts.removeAt(portIndex)
                }
            }
        }
        // selectedPorts gets the elements, not the list, so later taps leave ntrstPorts as the
        // baseline.
        portAdapter.selectedPorts.addAll(ntrstPorts)
        portAdapter.replaceData(portInfoList)

        // canScrollHorizontally depends on laid-out rows, so the check waits 50 ms for the new
        // data to be laid out.
        delayAction(50) {
            updateScrollHint()
        }
    }

    private fun updateScrollHint() {
        // The second panel is shown only when the list can scroll in either direction.
        val scrollable = binding.listView.canScrollHorizontally(1) || binding.listView.canScrollHorizontally(-1)
        binding.secondPanel.visibility = if (scrollable) View.VISIBLE else View.GONE
    }

    override fun onSwitchConfigFailed(code: Int) {
        Logger.error("getSwitchConfigFailed: $code")
    }

    override fun onSaveSuccess() {
        showConfigSuccessDialog()
        // Closes the screen 2000 ms after the success dialog appears.
        delayAction(2000) { onBackPressed() }
    }

    private fun hasChanges(): Boolean {
        // Uses haveSameElements on the current and loaded selections; true means they differ.
        return !haveSameElements(portAdapter.selectedPorts, ntrstPorts)
    }

    private fun onSaveClicked(view: View) {
        // Nothing changed, so the screen just closes without a request.
        if (hasChanges().not()) {
            onBackPressed()
            return
        }

        val panel1Bd = TwoButtonBinding.inflate(layoutInflater, null, false)
        panel1Bd.textView3.text = getString(R.string.dialog_not_save_exit)
        panel1Bd.textView2.text = getString(R.string.utl_give_up_modification)
        panel1Bd.button1.text = getString(R.string.utl_cancel)
        panel1Bd.button2.text = getString(R.string.confirm)

        // Not cancelable, so only the dialog's buttons close it; their clicks go to
        // onConfirmSaveClicked.
        val dialog = PopupDialog
            .newDialog(this@EditTrustPortActivity)
            .setCancelable(false)
            .setContentHolder(DialogCustomView(panel1Bd.root))
            .setGravity(Gravity.CENTER)
            .setContentBackgroundResource(R.drawable.shape_dialog)
            .setOnClickListener(this::onConfirmSaveClicked)
            .create()

        dialog.show()

    }

    private fun onConfirmSaveClicked(dialog: PopupDialog, view: View) {
        when (view.id) {
            R.id.first_button -> dialog.dismiss()
            R.id.second_button -> {
                showSavingConfigDialog()

                // This local list shadows the field, so the baseline stays untouched. It starts as
                // the selection, group names included, and then adds every row whose group is
                // selected. For example, ["AGG1","5"] with ports 3 and 4 in AGG1 becomes
                // ["AGG1","5","3","4"].
                val ntrstPorts = mutableListOf<String>().apply { addAll(portAdapter.selectedPorts) }
                portAdapter.data.forEach {
                    if (!TextUtils.isEmpty(it.group) && portAdapter.selectedPorts.contains(it.group)) {
                        ntrstPorts.add(it.port)
                    }
                }

                // Targets only this one device; only DefRouterConfig carries the port list, and
                // the other numeric arguments are fixed.
                val body = LoopConfigBody(
                    listOf(mPrivateConfigInfo.sn), LoopConfigBody.LoopConfig(
                        -1, -1,
                        LoopConfigBody.LoopConfig.DefRouterConfig(
                            1, ntrstPorts
                        ),
                        -1, -1, -1
                    ),
                    1
                )

                presenter.saveConfig(body)
                // The dialog closes right after the request starts; the result arrives in
                // onSaveSuccess or onSaveFailed.
                dialog.dismiss()
            }
        }
    }

    /**
     * Builds grid rows from the server's list. In two-row mode a spacer goes before a port when it
     * has port_type 0, or has port_type 1 at an even index followed by a port_type 0 entry. A
     * spacer also goes before a port whose even index equals the count of ports without "AGG" in
     * their name minus one. Indices refer to originList, not result. For example, types [1, 1, 0]
     * give [p0, p1, spacer, p2], so p2 lands at position 3, the bottom row.
     */
    private fun buildPortRows(originList: List<SwitchConfigBean.ReqData.PortInfo>, isOne: Boolean): MutableList<SwitchConfigBean.ReqData.PortInfo> {
        val result = mutableListOf<SwitchConfigBean.ReqData.PortInfo>()
        val normalPortCount = originList.count { !it.port.contains("AGG") }
        // Sets the adapter's mode as a side effect, before the caller hands it the rows.
        portAdapter.isSingleColumn = isOne
        for (index in originList.indices) {

            val current = originList[index]
            // Incoming port_type 2 entries are dropped, so only spacers made here carry that type,
            // and the adapter hides those.
            if (current.port_type == 2) continue

            val nextPortInfo = originList.getOrNull(index + 1)
            if (isOne.not()) {

                val needEmpty = nextPortInfo != null && nextPortInfo.port_type == 0 && current.port_type == 1 && index % 2 == 0
                if (needEmpty) {
                    result.add(
                        SwitchConfigBean.ReqData.PortInfo().apply {
                            this.port_type = 2
                        }
                    )
                }

                val needEnd = current.port_type == 0 || (index == normalPortCount - 1 && index % 2 == 0)
                if (needEnd) {
                    result.add(
                        SwitchConfigBean.ReqData.PortInfo().apply {
                            this.port_type = 2
                        }
                    )
                }
            }

            result.add(current)
        }
        return result
    }

    override fun createPresenter() = EditTrustPortPresenter(this)

    @SuppressLint("InflateParams")
    private fun initEvent() {
        // A tap removes the port if it is selected. Otherwise, if its group is selected, the group
        // is removed, which clears every member. Failing both, the tap adds the group name for a
        // grouped port or the port name for others. replaceData then redraws all rows with the new
        // icons.
        portAdapter.setOnItemClickListener { adapter, view, position ->
            val portInfo = portInfoList[position]
            val isAggPort = !TextUtils.isEmpty(portInfo.group)
            if (portAdapter.selectedPorts.contains(portInfo.port)) {
                portAdapter.selectedPorts.remove(portInfo.port)
            } else if (portAdapter.selectedPorts.contains(portInfo.group)) {
                portAdapter.selectedPorts.remove(portInfo.group)
            } else {
                val finalGroup = if (isAggPort) portInfo.group else portInfo.port
                portAdapter.selectedPorts.add(finalGroup)
            }
            adapter.replaceData(portInfoList)
        }
        binding.actionButton.setOnClickListener(this::onSaveClicked)
    }

    /**
     * Moves firstPanel along secondPanel in step with list scrolling, like a scroll thumb.
     */
    class ScrollSyncListener(private val bd: RecyclerPanelBinding) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val totalWidth = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent().toFloat()
            // Shifts by the scroll fraction of the travel length. With range 1000 and extent 600
            // the list scrolls 400 px; for panel widths 200 and 50 the travel is 150, so dx 40
            // shifts firstPanel by 15 px. A list that cannot scroll moves nothing.
            val translation = if (totalWidth <= 0) 0f else (bd.secondPanel.measuredWidth - bd.firstPanel.measuredWidth) * (dx / totalWidth)
            bd.firstPanel.x = bd.firstPanel.x + translation
        }
    }

    override fun onSaveFailed(code: Int) {
        Logger.error("saveConfigFailed: $code")
        // Cloud errors only hide the progress dialog, and code 8899 also reloads the config from
        // the server; other codes show the failure dialog.
        if (ErrorCode.isCloudError(code)) {
            hideConfigDialog()
            if (code == 8899) {
                presenter.loadSwitchConfig(mDevSn)
            }
        } else {
            showConfigFailedDialog()
        }
    }


    inner class PortAdapter(data: MutableList<SwitchConfigBean.ReqData.PortInfo>?) :
        BaseQuickAdapter<SwitchConfigBean.ReqData.PortInfo, BaseViewHolder>(R.layout.grid_item_port_support_mcast, data) {

        /**
         * Mixes port names and group names; a group name marks every row of that group as
         * selected.
         */
        val selectedPorts = mutableListOf<String>()

        /**
         * Set by buildPortRows; when true the grid has one row and every cell is drawn as a head.
         */
        var isSingleColumn = false

        override fun convert(helper: BaseViewHolder, item: SwitchConfigBean.ReqData.PortInfo) {

            // The item's position in data decides its row: an odd position in two-row mode is the
            // bottom row.
            val dataIndex = data.indexOf(item)
            val isAggNode = !TextUtils.isEmpty(item.group)

            // A row with a group but a port_label other than 4 shows the group badge; port_label 4
            // rows use the aggregate icons instead.
            val isAggChild = isAggNode && item.port_label != 4

            helper.itemView.visibility = if (item.port_type == 2) View.GONE else View.VISIBLE

            when {
                // Bottom-row and top-row cells swap which of the two port labels is gone.
                dataIndex % 2 != 0 && isSingleColumn.not() -> {
                    helper.setGone(R.id.port_label_right, true)
                    helper.setGone(R.id.port_label, false)
                }
                else -> {
                    helper.setGone(R.id.port_label_right, false)
                    helper.setGone(R.id.port_label, true)
                }
            }

            helper.setText(R.id.port_label_right, item.port)
            helper.setText(R.id.port_label, item.port)

            val iconRes = getPortIconRes(item, dataIndex % 2 == 0 || isSingleColumn)
            helper.setImageResource(R.id.port_image, iconRes)

            helper.setVisible(R.id.port_group, isAggChild)
            //控制右虚框
            val needRightVirtualBox = (helper.layoutPosition % 2 == 0 || isSingleColumn) && item.port_type != 0
            helper.setGone(R.id.port_image_right, needRightVirtualBox)
            // Strips "AGG" from the group, so "AGG1" shows as "1".
            val groupText = if (isAggChild.not()) "" else item.group.replace("AGG", "")
            helper.setText(R.id.port_group, groupText)
            // control the right port line
            if (!isSingleColumn) {
                // Splits the two-row grid into blocks of four columns. Positions 6 and 7 (mod 8)
                // form every fourth column, whose right line is hidden unless they are the last
                // two items: dataIndex 6 gives 7 and dataIndex 7 gives 0. With one row the same
                // happens every fourth cell except the last.
                val norRightPointIndex = (dataIndex + 1) % 8
                val shouldHideRightLine = (norRightPointIndex == 0 || norRightPointIndex == 7) &&
                        ((dataIndex + 2 == itemCount) || (dataIndex + 1 == itemCount)).not()
                helper.setGone(R.id.right_circle, shouldHideRightLine)
            } else {
                helper.setGone(R.id.right_circle, ((dataIndex + 1) % 4 == 0) && (dataIndex + 1 != itemCount))
            }
        }

        /**
         * Picks one of four icon sets: aggregate (port_label 4) or normal, each selected or not.
         * Within a set, port_type 0 uses the up icon; otherwise isHead (top row or single row)
         * uses the head icon and the rest the plain port icon. A row counts as selected if its
         * port or its group is in selectedPorts.
         */
        private fun getPortIconRes(item: SwitchConfigBean.ReqData.PortInfo, isHead: Boolean): Int {

            val isOpen = selectedPorts.contains(item.port) || selectedPorts.contains(item.group)
            val isUp = item.port_type == 0
            var isAgg = item.port_label == 4

            val resId = if (isOpen.not() && isAgg) {
                when {
                    isUp -> R.mipmap.agg_up
                    isHead -> R.mipmap.agg_head
                    else -> R.mipmap.agg_utp
                }
            } else if (isAgg) {
                when {
                    isUp -> R.mipmap.agg_up_on
                    isHead -> R.mipmap.agg_head_on
                    else -> R.mipmap.agg_utp_on
                }
            } else if (isOpen.not()) {
                when {
                    isUp -> R.mipmap.up_off
                    isHead -> R.mipmap.head_off
                    else -> R.mipmap.port_off
                }
            } else {
                when {
                    isUp -> R.mipmap.up_on
                    isHead -> R.mipmap.head_on
                    else -> R.mipmap.port_on
                }
            }
            return resId

        }
    }

    companion object

}
