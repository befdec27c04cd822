/*
 * Shows the local Wi-Fi SSIDs reported by the presenter as one selectable row per SSID per radio,
 * and deletes the chosen rows after a confirm dialog. getLocalWifiSuccess flattens the device list
 * into wifiInfo and hands it to WifiLocalAdapter. Checks change through a row checkbox, a row
 * click, a drag range from the ApListAdapter touch listener, or the select-all box, and each path
 * ends in checkIsCheckAll, which syncs the header, count and action button. The dialog's confirm
 * sends the checked rows to presenter.deleteLocalWireless. clearLocalSuccess then either finishes
 * the screen, when isClear says every row was sent, or removes the checked rows from wifiInfo and
 * refreshes.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecordDetailBinding
import app.ui.binding.TwoButtonBinding
import util.createGravityDialog
import util.dp2Px
import util.isDefaultSsid
import util.setMarginsPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apvlan.ApListAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.DelLocalWifiBean
import com.renrorex.ims.network.bean.LocalDevInfo
import com.renrorex.ims.network.bean.LocalWifiInfo
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.SsidInfo
import log.Logger
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import java.util.Collections

class WifiManageLocalActivity : BaseActivity<WifiManageLocalPrestener>(), IWifiManageLocal {

    /**
     * The first access inflates the binding and also calls setContentView with its root, so
     * whichever member touches mBinding first installs the screen's layout.
     */
    private val mBinding: RecordDetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        RecordDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * One list row: a single SSID on a single radio of one device, so a device with two 2.4G SSIDs
     * and one 5G SSID yields three rows that share sn and name.
     */
    data class DataLocalWifi(
        var isCheck: Boolean,
        var devStatus: Int, // 0 正常/可配置 1 离线 2 不可配置
        var isEdit: Boolean,
        var type: String = "",
        var model: String = "",
        var ssid: String = "",
        var sn: String = "",
        var name: String = "",
        var first_nw: Boolean,
        var ssididx: Int,
        var radio: List<Int> = listOf(0, 0, 0) // 0 2.4G 1 5G
    )

    /**
     * Flattened rows in display order. Row positions from the adapter are used as indexes into
     * this list, so it must stay in the same order as the adapter data.
     */
    val wifiInfo = mutableListOf<DataLocalWifi>()

    inner class WifiLocalAdapter(data: MutableList<DataLocalWifi>) : BaseQuickAdapter<DataLocalWifi, BaseViewHolder>(R.layout.item_local_wifi_manage, data) {

        /**
         * Only rows that are online/configurable (devStatus 0) and editable can change state.
         * Other rows keep isCheck false from creation, so they are never counted as checked.
         */
        fun checkItem(position:Int, checkStatus : Boolean){
            val item = mData[position]
            if (item.devStatus == 0 && item.isEdit) {
                item.isCheck = checkStatus
            }
        }

        /**
         * 获取选中的个数
         */
        fun getCheckedCount(): Int {
            return mData.count {
                it.isCheck
            }
        }


        /**
         * 不可点击的个数
         */
        private fun getDisableCount() : Int = mData.count {
            !(it.devStatus == 0 && it.isEdit)
        }


        /**
         * 全选
         */
        fun isCheckAll(): Boolean {
            // Example: 5 rows, 2 of them disabled, 3 checked gives 3 == 5 - 2, which is true. With
            // 0 selectable rows it stays false because of the > 0 test.
            return getCheckedCount() > 0 && getCheckedCount() == mData.size - getDisableCount()
        }

        fun getCheckedItem(): List<DataLocalWifi> {
            return mData.filter {
                it.isCheck
            }
        }

        /**
         * 设置选中
         */
        fun setCheckAll(checked: Boolean) {
            // Only selectable rows are toggled. replaceData is then called with the adapter's own
            // list so every bound row redraws its checkbox.
            for (i in 0 until mData.size) {
                val item = mData[i]
                if (item.devStatus == 0 && item.isEdit) {
                    item.isCheck = checked
                }
            }
            replaceData(mData)
        }

        fun onSelectItem(position: Int) {
            // Clicking the row's checkbox runs the same toggle-and-sync path as a user tap, via
            // the child click listener.
            getViewByPosition(mBinding.recyclerView, position, R.id.rb)?.performClick()
        }

        fun selectRangeChange(from: Int, to: Int) {
            // Ignores ranges that fall outside the list. A range with from greater than to yields
            // an empty rangeTo loop, so nothing is selected.
            if (from >= 0 && to < itemCount) {
                dataSelect(from, to)
            }
        }

        private fun dataSelect(start: Int, end: Int) {
            // Inclusive range: from=2, to=4 clicks rows 2, 3 and 4, toggling each one. A row with
            // no bound view gives null and is skipped.
            for (i in start.rangeTo(end)) {
                getViewByPosition(mBinding.recyclerView, i, R.id.rb)?.performClick()
            }
        }

        /**
         * Binds one row. A row counts as enabled only when devStatus is 0 and isEdit is true;
         * otherwise its checkbox is disabled, its views drop to 0.4 alpha and its band labels turn
         * grey.
         */
        override fun convert(helper: BaseViewHolder, item: DataLocalWifi) {
            val resources = this@WifiManageLocalActivity.resources
            // The dual-band icon is used only when both the 2.4G and the 5G flags are 1.
            helper.setImageResource(R.id.iv_wifis, if (item.radio.size > 1 && item.radio[0] == 1 && item.radio[1] == 1) R.mipmap.dlist_hlds_n_1x else R.mipmap.dlist_hlds_n)
            helper.setChecked(R.id.rb, item.isCheck)
            helper.setText(R.id.tv_main_router_ssid, item.ssid)
            helper.setText(R.id.tv_ap_name, item.name)
            // The status badge is visible only for devStatus 1 or 2, and shows the offline text
            // for 1 and the unconfigurable text for anything else.
            helper.setGone(R.id.btn_add_caping, item.devStatus != 0)
            helper.setText(R.id.btn_add_caping, if (item.devStatus == 1) R.string.txt_ssid_picker_offline else R.string.txt_ssid_picker_unconfigurable)
            // Each band label is visible only when its radio flag is 1, so a flattened row shows
            // exactly one band.
            helper.setGone(R.id.tv_wifi_2_4, item.radio[0] == 1)
            helper.setGone(R.id.tv_wifi_5, item.radio[1] == 1)
            val rb = helper.getView<CheckBox>(R.id.rb)
            rb.isEnabled = item.devStatus == 0 && item.isEdit
            helper.setAlpha(R.id.iv_wifis, if (item.devStatus == 0 && item.isEdit) 1f else 0.4f)
            helper.setAlpha(R.id.tv_main_router_ssid, if (item.devStatus == 0 && item.isEdit) 1f else 0.4f)
            helper.setAlpha(R.id.tv_ap_name, if (item.devStatus == 0 && item.isEdit) 1f else 0.4f)
            helper.setAlpha(R.id.btn_add_caping, if (item.devStatus == 0 && item.isEdit) 1f else 0.4f)
            helper.setAlpha(R.id.tv_wifi_2_4, if (item.devStatus == 0 && item.isEdit) 1f else 0.4f)
            helper.setTextColor(R.id.tv_wifi_2_4, resources.getColor(if (item.devStatus == 0 && item.isEdit) R.color.text_blue_4591FF else R.color.text_grey))
            helper.setAlpha(R.id.tv_wifi_5, if (item.devStatus == 0 && item.isEdit) 1f else 0.4f)
            helper.setTextColor(R.id.tv_wifi_5, resources.getColor(if (item.devStatus == 0 && item.isEdit) R.color.text_blue_4591FF else R.color.text_grey))
            // Routes checkbox clicks to the item child click listener set in initEvent, where the
            // new state is stored.
            helper.addOnClickListener(R.id.rb)
        }
    }

    /**
     * Built with an empty list. Rows arrive later through replaceData in getLocalWifiSuccess.
     */
    val mAdapter = WifiLocalAdapter(mutableListOf())

    /**
     * True when at least one device is online, not in manage_mode 2, edited and has SSIDs. It
     * enables the select-all box.
     */
    private var hasEnable = false
    /**
     * Touch listener that reports drag ranges for multi-select. It is created in initActivity and
     * registered in initEvent.
     */
    private var touchListener: ApListAdapter? = null

    override fun getContentViewResId(): Int = R.layout.activity_wifi_manage_local

    override fun createPresenter(): WifiManageLocalPrestener = WifiManageLocalPrestener(this)

    override fun initActivity(savedInstanceState: Bundle?) {

        setColor(R.color.bg_content)
        touchListener = ApListAdapter().apply {
            setSelecting(true)
        }
        // The drag slop is 10% of half the screen width. For example, 1080 px gives 540 × 0.1 = 54
        // px.
        val halfWidth = resources.displayMetrics.widthPixels / 2f
        touchListener!!.setTouchSlop((halfWidth * 0.1).toFloat())
        mBinding.includedItemBinding.firstText.text = getString(R.string.txt_wifime_import)
        mBinding.includedItemBinding.firstButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mBinding.recyclerView)

        mBinding.subtitleText.text = getString(R.string.txt_found_router, 0)
        mBinding.actionButton.isEnabled = false

        // Placeholder rows are shown until hideSkeleton runs in either fetch callback. The
        // checkbox is kept out of the skeleton effect, and two text views get fixed placeholder
        // text.
        mBinding.recyclerView.skeletonAttach {
            setLayoutId(R.layout.item_local_wifi_manage)
            setItemCount(5)
            addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.rb)
            setOnChildListener {
                if (it.id == R.id.tv_wifi_pwd) {
                    (it as TextView).text = "12345678"
                } else if (it.id == R.id.tv_wifi_name) {
                    (it as TextView).text = "骨架屏wifi名称占位"
                }
            }
        }.show()

        initEvent()
    }

    private var isAllDefault = true

    /**
     * Rebuilds every row from scratch, so the flags and wifiInfo are reset before the loop.
     */
    override fun getLocalWifiSuccess(result: LocalWifiList) {
        hideSkeleton()
        hasEnable = false
        isAllDefault = true
        wifiInfo.clear()
        // Devices are sorted by sn, and each device's SSIDs by ssididx, so the rows group by
        // device, then by radio, then by index.
        Collections.sort(result.data, comparator)
        result.data.map {
            // Status priority: offline (status 0) wins over manage_mode 2, and only the remaining
            // devices count as configurable (0).
            var devStatus = 0
            if (it.status == 0) {
                devStatus = 1
            } else if (it.manage_mode == 2) {
                devStatus = 2
            } else {
                // Only a configurable, edited device with at least one SSID makes select-all
                // usable.
                if (it.edited && (it.info.radio1.isNotEmpty() || it.info.radio2.isNotEmpty()))
                    hasEnable = true
            }
            Collections.sort(it.info.radio1, ssidSort)
            it.info.radio1.map { radio1 ->
                if (isAllDefault && !radio1.ssid.isDefaultSsid()) isAllDefault = false
                // Rows of selectable devices start checked. The subtitle below therefore first
                // shows every selectable row as chosen.
                wifiInfo.add(
                    DataLocalWifi(
                        devStatus == 0 && it.edited,
                        devStatus,
                        it.edited,
                        it.type,
                        it.model,
                        radio1.ssid,
                        it.sn,
                        it.name,
                        radio1.first_nw,
                        radio1.ssididx,
                        listOf(1, 0, 0)
                    )
                )
            }
            Collections.sort(it.info.radio2, ssidSort)
            it.info.radio2.map { radio2 ->
                if (isAllDefault && !radio2.ssid.isDefaultSsid()) isAllDefault = false
                wifiInfo.add(
                    DataLocalWifi(
                        devStatus == 0 && it.edited,
                        devStatus,
                        it.edited,
                        it.type,
                        it.model,
                        radio2.ssid,
                        it.sn,
                        it.name,
                        radio2.first_nw,
                        radio2.ssididx,
                        listOf(0, 1, 0)
                    )
                )
            }
        }
        // The subtitle shows the checked count, which here equals the number of preselected rows.
        mAdapter.replaceData(wifiInfo)
        mBinding.subtitleText.text = getString(R.string.txt_found_router, mAdapter.getCheckedCount())
        mBinding.selectCheckBox.isEnabled = hasEnable
        checkIsCheckAll()
        // The default-SSID tip is used only when no SSID on any radio failed isDefaultSsid.
        mBinding.footerText.text = if (isAllDefault) {
            getString(R.string.manage_local_default_tip, wifiInfo.size)
        } else {
            getString(R.string.manage_local_footer, wifiInfo.size)
        }
    }

    /**
     * The list stays empty after a failure. Only the skeleton is removed and the code is logged.
     */
    override fun getLocalWifiFailed(value: Int) {
        hideSkeleton()
        Logger.e("getLocalWifiFailed: $value")
    }

    override fun clearLocalSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(R.string.txt_srm_delete_succes)
        // isClear was set when every row was sent for deletion. The screen then closes after 1500
        // ms instead of refreshing.
        if (isClear) {
            delayFinish(1500)
        } else {
            // remove matches by data class equality, so it drops the first row whose fields all
            // equal a checked row.
            mAdapter.getCheckedItem().map {
                wifiInfo.remove(it)
            }
            mAdapter.replaceData(wifiInfo)
            mBinding.subtitleText.text = getString(R.string.txt_found_router, mAdapter.getCheckedCount())
            mBinding.selectCheckBox.isEnabled = hasEnable
            checkIsCheckAll()
            mBinding.footerText.text = if (isAllDefault) {
                getString(R.string.manage_local_default_tip, wifiInfo.size)
            } else {
                getString(R.string.manage_local_footer, wifiInfo.size)
            }
        }
    }

    override fun clearLocalFailed(value: Int) {
        Logger.e("clearLocalFailed: $value")
    }

    /**
     * Single place that syncs the select-all box, title text and colour, action button and checked
     * count with the adapter state.
     */
    private fun checkIsCheckAll() {
        // With select-all disabled, nothing below runs, so the action button and subtitle keep
        // their earlier values.
        if (!mBinding.selectCheckBox.isEnabled) return
        val isCheckAll = mAdapter.isCheckAll()
        // isChecked is written only when it differs from the computed state.
        if (mBinding.selectCheckBox.isChecked != isCheckAll) {
            mBinding.selectCheckBox.isChecked = isCheckAll
        }
        mBinding.titleText.setText(if (isCheckAll) R.string.txt_local_checked else R.string.txt_all_select)
        mBinding.titleText.setTextColor(ContextCompat.getColor(this, if (isCheckAll) R.color.select_all_checked else R.color.text_grey))
        mBinding.actionButton.isEnabled = mAdapter.getCheckedCount() > 0
        mBinding.subtitleText.text = getString(R.string.txt_found_router, mAdapter.getCheckedCount())
    }

    // Looks up a child view of the item at the given data position, accounting for header views
    private inline fun <reified T : View> getViewAt(position: Int, viewId: Int): T? {
        // as? gives null when the found view is not of type T, instead of throwing.
        return mAdapter.getViewByPosition(
            mBinding.recyclerView,
            position + mAdapter.headerLayoutCount,
            viewId
        ) as? T
    }

    /**
     * Set only when the checked count equals wifiInfo.size at confirm time. It decides whether a
     * successful delete closes the screen.
     */
    var isClear = false

    private fun initEvent() {
        // The click has already toggled the box, so its new isChecked value is applied to every
        // selectable row.
        mBinding.selectCheckBox.setOnClickListener {
            mAdapter.setCheckAll(mBinding.selectCheckBox.isChecked)
            checkIsCheckAll()
        }
        mBinding.titleText.setOnClickListener {
            mBinding.selectCheckBox.performClick()
        }
        mBinding.actionButton.setOnClickListener {
            isClear = false
            var isFirstNW = false
            var firstNameText = ""
            // Finds the first checked row that is a first network. Its SSID switches the dialog to
            // the first-network warning and is highlighted in blue.
            mAdapter.getCheckedItem().map {
                if (it.first_nw && !isFirstNW) {
                    isFirstNW = true
                    firstNameText = it.ssid
                }
            }
            val stringBuffer = StringBuffer()
            if (!isFirstNW) {
                stringBuffer.append(getString(R.string.manage_local_import, mAdapter.getCheckedCount()))
            } else {
                stringBuffer.append(getString(R.string.wifimanage_clear_first_nw, firstNameText))
            }
            val style = ForegroundColorSpan(resources.getColor(R.color.text_blue_4591FF))
            val ss = SpannableStringBuilder(stringBuffer.toString())
            val indexStart = stringBuffer.toString().indexOf(firstNameText)
            val indexEnd = firstNameText.length + indexStart
            // The span is applied only when the name occurs in the message (index 0 or more) and
            // is non-empty, which keeps the range valid.
            if (indexStart in 0..<indexEnd) {
                ss.setSpan(style, indexStart, indexEnd, 0x21)
            }
            createGravityDialog(Gravity.CENTER) { dialog ->
                val dialogBinding = TwoButtonBinding.inflate(layoutInflater)
                dialogBinding.contentLayout.setBackgroundResource(R.drawable.rounded_corner_20dp)
                dialogBinding.contentLayout.setMarginsPx(24f.dp2Px, 24f.dp2Px, 0f, 0f)
                dialogBinding.textView3.text =
                    if (isFirstNW) getString(R.string.manage_local_paos) else getString(R.string.manage_local_tips)
                dialogBinding.textView2.text = ss
                dialogBinding.button2.text = if (isFirstNW) getString(R.string.btn_delete_first_nw) else getString(R.string.share_del)
                dialogBinding.button2.setOnClickListener {
                    dialog.dismiss()
                    // Each checked row becomes one LocalDevInfo carrying its sn, type, model, SSID
                    // and radio flags.
                    val list = mutableListOf<LocalDevInfo>()
                    mAdapter.getCheckedItem().map {
                        list.add(
                            LocalDevInfo(
                                it.sn,
                                it.type,
                                it.model,
                                "",
                                it.ssid,
                                it.radio
                            )
                        )
                    }
                    // Example: with 4 rows, all 4 checked, isClear becomes true and a successful
                    // delete finishes the screen.
                    if (mAdapter.getCheckedCount() == wifiInfo.size) {
                        isClear = true
                    }
                    presenter.deleteLocalWireless(DelLocalWifiBean(list))
                }
                dialogBinding.button1.text = getString(R.string.cancel)
                dialogBinding.button1.setOnClickListener { dialog.dismiss() }
                dialogBinding.root
            }.show()
        }
        // Tapping anywhere on a row clicks its checkbox, so the row goes through the same
        // child-click handling.
        mAdapter.setOnItemClickListener { _, _, position ->
            getViewAt<CheckBox>(position, R.id.rb)?.performClick()
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.rb) {
                // The checkbox has already toggled when this runs, so its current state is the
                // wanted state.
                val checkStatus = if (view is CheckBox) view.isChecked else false
                mAdapter.checkItem(position, checkStatus)
                // For these device types, the rows of the same device and the same ssididx on the
                // other radio follow the tapped row. For example, checking sn X index 1 on 2.4G
                // also checks sn X index 1 on 5G.
                if ((wifiInfo[position].type == "v7" || wifiInfo[position].type == "wrouter")) {
                    wifiInfo.indices.map { otherIndex ->
                        if (otherIndex != position) {
                            if (wifiInfo[otherIndex].sn == wifiInfo[position].sn && wifiInfo[otherIndex].ssididx == wifiInfo[position].ssididx) {
                                mAdapter.checkItem(otherIndex, checkStatus)
                                mAdapter.notifyItemChanged(otherIndex)
                            }
                        }
                    }
                }
                checkIsCheckAll()
            }
        }
        // Drag ranges reported by the listener are forwarded to selectRangeChange, which clicks
        // each row in the range.
        mBinding.recyclerView.addOnItemTouchListener(touchListener!!)
        touchListener!!.setListener { from, to ->
            mAdapter.selectRangeChange(from, to)
        }
    }

    /**
     * Lexicographic order on sn, used to group the rows by device.
     */
    var comparator = Comparator<LocalWifiInfo> { item1, item2 ->
        item1.sn.compareTo(item2.sn)
    }

    /**
     * Ascending order on ssididx within one radio of a device.
     */
    var ssidSort = Comparator<SsidInfo> { item1, item2 ->
        item1.ssididx.compareTo(item2.ssididx)
    }
}
