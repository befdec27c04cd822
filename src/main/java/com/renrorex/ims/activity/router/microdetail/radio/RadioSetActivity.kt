/*
 * Shows and edits the radio settings of one device, which is identified by the sn and meshid
 * intent extras, and saves them back through RadioPresenter. Startup asks the presenter for
 * channel data and shows a skeleton list. The presenter then calls back onChannelInfoLoaded, which
 * holds the per-country channel and bandwidth tables and the power limits, and onRadioListLoaded,
 * which holds the editable radios. Clicks on list rows open country, bandwidth and channel pickers
 * that change the RadioCfg items in radioList in place. saveData copies radioList into a RadioCfg
 * request slot by slot.
 */
package com.renrorex.ims.activity.router.microdetail.radio

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RadioCfg
import com.renrorex.ims.network.bean.RadioCfgBean
import com.renrorex.ims.network.bean.RadioChannelBean
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.SkeletonBuilder
import com.renrorex.ims.widget.SliderSelectorView
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import app.db.PrefsStore
import contract.RadioSetView
import databinding.ActivityRadioSetBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.ViewUtils
import util.parseIntOrDefault

/**
 * 调谐
 */
class RadioSetActivity : BaseActivity<RadioPresenter>(), RadioSetView {

    /**
     * Bound in initActivity, so it must not be read before that call.
     */
    private lateinit var mBinding: ActivityRadioSetBinding

    private var title: TextView? = null
    private var backBtn: ImageButton? = null
    /**
     * Device serial from the "sn" extra. It is sent with both the load request and the save
     * request.
     */
    private var sn: String? = null
    /**
     * Mesh id from the "meshid" extra. The adapter also uses it to pick the label of the second
     * row.
     */
    private var meshId: String? = null
    /**
     * Row index of the last child click. onActivityResult uses it to find which radio the country
     * result belongs to.
     */
    private var clickIndex: Int = 0
    /**
     * When true, the bottom save bar is hidden and rows get no click listeners, so the screen is
     * read-only.
     */
    private var modeRead: Boolean = false
    /**
     * Set from the hideCountry flag of onRadioListLoaded. When true, the country row is hidden in
     * every item.
     */
    private var noSupportCountry: Boolean = false
    private var isLocal: Boolean = false
    /**
     * Maps a radio's network_mode to its candidate bandwidths in MHz, where 0 means automatic.
     * Null until the channel info arrives.
     */
    private var bandWidthMap: Map<String, List<Int>>? = null
    private var adapter: RadioAdapter? = null

    private val defaultCountry = "other"
    /**
     * Request code for the country picker, checked again in onActivityResult.
     */
    private val reqCountryCode = 101

    /**
     * Rows shown by the adapter. onRadioListLoaded replaces the list with a new one, and
     * setNewData hands that list to the adapter, so both keep pointing at the same items.
     */
    private var radioList = arrayListOf<RadioCfgBean.Radio.RadioCfg>()

    //信道
    private var bandwidthChannList = arrayListOf<RadioChannelBean.BandwidthChannel>() //带宽信道map
    /**
     * Indexed by row position. Each entry gives power and RSSI slider limits and a comma-separated
     * band_width list for that row.
     */
    private var powerInfoList = arrayListOf<RadioChannelBean.PowerInfo>()//功率，rssi

    private var hasShowRadio = arrayListOf<Boolean>()

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        // The content view is set from the binding, so the title and back views found next belong
        // to this inflated layout.
        mBinding = ActivityRadioSetBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        title = findViewById<TextView>(R.id.common_center_title)
        backBtn = findViewById<ImageButton>(R.id.common_top_back)
        title?.text = getString(R.string.tuning)

        sn = intent.getStringExtra("sn")
        modeRead = intent.getBooleanExtra("modeRead", false)
        mBinding.layoutBottom.setVisibility(if (modeRead) View.GONE else View.VISIBLE)
        meshId = intent.getStringExtra("meshid")
        isLocal = intent.getBooleanExtra("local", false)
        // The adapter starts on the still-empty radioList. Rows appear only after
        // onRadioListLoaded calls setNewData.
        adapter = RadioAdapter(radioList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter?.bindToRecyclerView(mBinding.recyclerView)
        setListener()
        val bean = ProjectInfoBody(sn, meshId).apply {
            project_id = PrefsStore.getCurManageProjectId()
        }
        // Starts the load. The results come back asynchronously through onChannelInfoLoaded and
        // onRadioListLoaded.
        presenter.loadRadioChannels(bean)
        showSkeletonView()

        hasShowRadio.add(false)
        hasShowRadio.add(false)
        hasShowRadio.add(false)
    }

    private fun showSkeletonView() {
        // Puts placeholder rows over the list while data loads. The save button is disabled here
        // and is enabled again only in onRadioListLoaded, so a failed load leaves saving off.
        skeletonAttach(mBinding.recyclerView) { builder ->
            configureSkeleton(
                builder
            )
        }
        showSkeleton()
        mBinding.btnSave.setEnabled(false)
    }

    private fun configureSkeleton(builder: SkeletonBuilder) {
        builder.setLayoutId(R.layout.item_skeleton_radio_set)
        // Two placeholder rows are drawn from the same layout that real rows use.
        builder.setItemCount(2)
        builder.addIdFilter(
            ViewFilter.FilterType.IGNORE_SELF,
            R.id.rl_wireless_header,
            R.id.tv_action_desc,
            R.id.tv_edit_power_min,
            R.id.ll_area,
            R.id.ll_bandwidth_bandwidth,
            R.id.ll_bandwidth_channel
        )
    }

    private fun setListener() {
        backBtn?.setOnClickListener {
            onBackPressed()
        }
        mBinding.btnSave.setOnClickListener {
            saveData()
        }
        // Child clicks reach this listener only for views registered with addOnClickListener in
        // convert, which does not happen in read mode.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            clickIndex = position
            val item = radioList[position]

            when (view.id) {
                //开关
                R.id.cb_switch -> {
                    // The toggle has already flipped when this runs, so isChecked here is the
                    // state the user just chose.
                    val wireless =
                        adapter.getViewByPosition(position, R.id.cb_switch) as ToggleButton
                    if (wireless.isChecked) {
                        item.radioenable = 1
                    } else {
                        // Turning a radio off is not applied at once. The toggle is put back on,
                        // and only the Close button of the confirm dialog turns it off and sets
                        // radioenable to 0.
                        wireless.isChecked = !wireless.isChecked
                        showModeConfirmDialog(wireless, item)
                    }
                }

                //国家码
                R.id.ll_area -> {
                    val bundle = Bundle()
                    bundle.putString("country", item.country_code)
                    bundle.putBoolean("is_ap", false)
                    bundle.putSerializable("list_v7", this.bandwidthChannList)
                    // The picked country comes back in onActivityResult under request code
                    // reqCountryCode.
                    toNextActivityForResult(CountryAreaActivity::class.java, bundle, reqCountryCode)
                }

                //信道
                R.id.ll_bandwidth_channel -> {
                    //信道list
                    val currentValueStr =
                        if (item.channelValue == 0) getString(R.string.Automake) else item.channelValue.toString()
                    val currentBandwidthMHz = item.bindwidth
                    // 使用 for 循环遍历集合
                    var channelMap1 = this.bandwidthChannList.firstOrNull()?.channel_map_1
                    for (element in this.bandwidthChannList) {
                        if (TextUtils.equals(element.country_code, item.country_code)) {
                            channelMap1 =
                                if (position == 1) element.channel_map_2 else element.channel_map_1
                            break // 找到国家码与 item 匹配的结果后退出循环
                        }
                    }
                    //当前带宽一个能用的信道列表
                    val itemList = arrayListOf<String>()
                    // With no map, or no entry for the current bandwidth, the picker opens with no
                    // options.
                    if (channelMap1 != null && channelMap1.containsKey(currentBandwidthMHz)) {
                        for (list in channelMap1[currentBandwidthMHz]!!) {
                            // Channel values are strings, and "0" stands for the automatic choice.
                            if (list == "0") {
                                itemList.add(getString(R.string.Automake))
                            } else {
                                itemList.add(list.toString())
                            }
                        }
                    }
                    showChannelDialog(itemList, currentValueStr, item)
                }

                //带宽
                R.id.ll_bandwidth_bandwidth -> {
                    showBandwidthDialog(item, position)
                }
            }
        }
    }

    // 解析带宽字符串为整数
    fun parseBandwidth(bandwidthStr: String): Int {
        return if (bandwidthStr.contains(" MHz")) {
            bandwidthStr.replace(" MHz", "").parseIntOrDefault()
        } else {
            0
        }
    }

    // 解析信道字符串为整数
    fun parseChannel(channelStr: String): Int {
        // Reverses the display used in the channel picker: the automatic label maps to 0 and any
        // other text is read as a number.
        return if (channelStr == getString(R.string.Automake)) 0 else channelStr.toInt()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBandwidthDialog(item: RadioCfgBean.Radio.RadioCfg, position: Int) {
        val countryCode = item.country_code

        // The current value is rendered the same way as the options, so indexOf can find it. If it
        // is not among the options, the index is -1.
        val text = if (item.bindwidth == 0) {
            getString(R.string.Automake)
        } else {
            formatBandwidth(item.bindwidth)
        } //MHz
        val currentSelect = bandWidthMap?.get(item.network_mode)
        var channelMap1 = this.bandwidthChannList.firstOrNull()?.channel_map_1
        for (element in this.bandwidthChannList) {
            if (TextUtils.equals(element.country_code, countryCode)) {
                // Picks the channel map with the same country and row rule as the channel picker
                // and applyChannelLimits.
                channelMap1 = if (position == 1) element.channel_map_2 else element.channel_map_1
                break // 使用 break 退出 for 循环
            }
        }

        val itemList = arrayListOf<String>()
        // 遍历当前集合
        if (currentSelect != null && channelMap1 != null) {
            // Keeps the order of bandWidthMap and drops any bandwidth the country's map has no
            // channels for.
            for (i in currentSelect) {
                if (channelMap1.keys.contains(i)) {
                    if (i == 0) {
                        itemList.add(getString(R.string.Automake))
                    } else {
                        itemList.add(formatBandwidth(i))
                    }
                }
            }
        }

        // 添加 channelList 到 itemList
        val bandWidthList = if (powerInfoList.size > position) {
            val band = powerInfoList[position].band_width
            if (band.isNullOrEmpty()) {
                emptyList<String>() // 返回空列表
            } else {
                // For example, "0,20,40" becomes the automatic label, "20 MHz" and "40 MHz".
                val bandwidthList = band.split(",")
                bandwidthList.map { bandwidth ->
                    val bandWidthValue = bandwidth.parseIntOrDefault()
                    if (bandWidthValue == 0) {
                        getString(R.string.Automake)
                    } else {
                        formatBandwidth(bandWidthValue)
                    }
                }.distinct() // 去重
            }
        } else {
            emptyList<String>() // 返回空列表，表示 position 无效
        }

        // 将 bandWidthList 合并到 itemList
        val distinctItemList =
            if (bandWidthList.isNotEmpty()) {
                (itemList + bandWidthList).distinct()
            } else {
                itemList
            }


        // The index of the current text in the merged list is given to the dialog as the
        // preselected item.
        val dialog = SelectDialog(this, distinctItemList, false, distinctItemList.indexOf(text))
        dialog.setTitle(getString(R.string.bandwidth))
        dialog.setChildItemClickListener { _, _, str ->
            val parseInt = parseBandwidth(str)
            item.bindwidth = parseInt
            val channels = channelMap1?.get(item.bindwidth)
            // After a bandwidth change, a channel not allowed for the new width is replaced by
            // that width's first channel. For example, with channel 44 and a new list of
            // ["36","40"], the channel becomes 36.
            if (channels != null && !channels.contains(item.channelValue.toString())) {
                item.setChannel(channels[0].parseIntOrDefault())
            }
            adapter?.notifyDataSetChanged()
            dialog.hideDialog()
        }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showChannelDialog(
        itemList: ArrayList<String>,
        currentValueStr: String,
        item: RadioCfgBean.Radio.RadioCfg,
    ) {
        // The preselected index comes from matching the shown text, so channel 0 matches the
        // automatic label.
        val dialog = SelectDialog(this, itemList, false, itemList.indexOf(currentValueStr))
        dialog.setTitle(getString(R.string.channel))
        dialog.setChildItemClickListener { _, _, _ ->
            val s12 = dialog.getCheckedPosition()?.let { itemList[it] }
            item.setChannel(parseChannel(s12!!))
            adapter?.notifyDataSetChanged()
            dialog.hideDialog()
        }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    /**
     * The row layout is the same one the skeleton uses. Rows read the activity's shared tables
     * (powerInfoList, bandwidthChannList, modeRead), so notifyDataSetChanged is needed after any
     * of them change.
     */
    inner class RadioAdapter(data: List<RadioCfgBean.Radio.RadioCfg>?) :
        BaseQuickAdapter<RadioCfgBean.Radio.RadioCfg, BaseViewHolder>(
            R.layout.item_skeleton_radio_set,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: RadioCfgBean.Radio.RadioCfg) {
            // Labels depend on the row position. Row 1 takes one of two labels: the first when
            // there is no mesh id or the list has at most two radios, the second otherwise. Row 2
            // has its own label, and every other row uses a third.
            val position = helper.layoutPosition
            val type =
                if (position == 1) {
                    mContext.getString(
                        if (TextUtils.isEmpty(getMeshId()) || radioList.size <= 2) {
                            R.string.Microhome_horn_71am
                        } else {
                            R.string.Microhome_horn_11ac
                        }
                    )
                } else if (position == 2) {
                    mContext.getString(R.string.Microhome_horn_11ax)
                } else {
                    mContext.getString(R.string.Microhome_horn_24)
                }
            val isChecked = item.radioenable == 1

            helper.setText(R.id.tv_wireless_tip, type)
                .setText(R.id.tv_area, resolveAreaName(item.country_code))
                .setText(R.id.tv_bandwidth_channel, item.channel)
                .setText(
                    R.id.tv_bandwidth_bandwidth,
                    if (item.bindwidth == 0) {
                        getString(R.string.Automake)
                    } else {
                        formatBandwidth(item.bindwidth)
                    }
                ).setGone(R.id.ll_area, noSupportCountry)
                .setGone(R.id.ll_action1, false)
                .setGone(R.id.ll_action2, false)

            // Click listeners are registered only when editing is allowed, which is why the click
            // handler never runs in read mode.
            if (!modeRead) {
                helper.addOnClickListener(R.id.cb_switch)
                    .addOnClickListener(R.id.ll_area)
                    .addOnClickListener(R.id.ll_bandwidth_bandwidth)
                    .addOnClickListener(R.id.ll_bandwidth_channel)
                    .addOnClickListener(R.id.rl_power)
                    .addOnClickListener(R.id.rl_rssi)
            }
            val checkbox = helper.getView<ToggleButton>(R.id.cb_switch)
            checkbox.isChecked = isChecked
            checkbox.isEnabled = !modeRead
            val sliderPower = helper.getView<SliderSelectorView>(R.id.seekBar_power)
            var powerInfo1: RadioChannelBean.PowerInfo? = null


            // When no power info exists for this row yet, fixed limits are used: power 8 to 26 and
            // RSSI -100 to -60.
            if (ViewUtils.isEmpty(powerInfoList)
                || powerInfoList.size < position + 1
            ) {
                powerInfo1 = RadioChannelBean.PowerInfo().apply {
                    power_start = 8
                    power_end = 26
                    rssi_lower_limit = -100
                    rssi_upper_limit = -60
                }
            } else {
                powerInfo1 = powerInfoList[position]
            }

            val power = item.power

            sliderPower.enableSlide = !modeRead
            sliderPower.minValue = powerInfo1.power_start.toFloat()
            sliderPower.maxValue = powerInfo1.power_end.toFloat()
            // The slider starts at the item's power. Sliding writes straight back into the item,
            // so the value is kept when rows are rebound.
            sliderPower.value = power.toFloat()
            sliderPower.decimalLimit = 0
            sliderPower.tvMinValue.text = formatPower(powerInfo1.power_start)
            sliderPower.tvMaxValue.text = formatPower(powerInfo1.power_end)
            sliderPower.setOnSlidingListener { _, sliderValue, _, _ ->
                item.power = sliderValue.toInt()
            }

            val sliderRssi = helper.getView<SliderSelectorView>(R.id.seekBar_rssi)

            sliderRssi.enableSlide = !modeRead
            // A lower RSSI limit of 0 is treated as having no limits, and both bounds then fall
            // back to -100 and -60. The upper bound is also chosen by testing rssi_lower_limit.
            sliderRssi.minValue = if (powerInfo1.rssi_lower_limit == 0) -100f else powerInfo1.rssi_lower_limit.toFloat()
            sliderRssi.maxValue = if (powerInfo1.rssi_lower_limit == 0) -60f else powerInfo1.rssi_upper_limit.toFloat()
            sliderRssi.value = item.rssi.toFloat()
            sliderRssi.decimalLimit = 0
            // The RSSI end labels come from the bounds finally applied, so they match the fallback
            // too.
            sliderRssi.tvMaxValue.text = formatPower(sliderRssi.maxValue.toInt())
            sliderRssi.tvMinValue.text = formatPower(sliderRssi.minValue.toInt())
            sliderRssi.setOnSlidingListener { _, sliderValue, _, _ ->
                item.rssi = sliderValue.toInt()
            }
        }
    }

    override fun onChannelInfoLoaded(bean: RadioChannelBean?) {
        bean?.let {
            bandWidthMap = it.bandwidth_map
            // Both lists are cast to ArrayList and replace the earlier ones. Rebinding then
            // refreshes area names, power limits and RSSI limits.
            bandwidthChannList = it.bandwidth_channel_list as ArrayList<RadioChannelBean.BandwidthChannel>
            powerInfoList = it.power_info as ArrayList<RadioChannelBean.PowerInfo>
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Items are run through applyChannelLimits before they are shown. That call does nothing
     * unless onChannelInfoLoaded has already stored the channel data, so bandwidth and channel are
     * corrected only when channel info arrives first.
     */
    override fun onRadioListLoaded(
        hideCountry: Boolean,
        radioList: List<RadioCfgBean.Radio.RadioCfg>?,
    ) {
        hideSkeleton()
        mBinding.btnSave.isEnabled = true
        noSupportCountry = hideCountry
        hideDialog()
        mBinding.recyclerView.visibility = View.VISIBLE

        // A null or empty result keeps the previous list, but the skeleton is still hidden and
        // saving is enabled.
        if (!ViewUtils.isEmpty(radioList)) {
            this.radioList = ArrayList()
            val num = radioList!!.size
            for (j in 0 until num) {
                val item = radioList[j]
                applyChannelLimits(item, j)
                this.radioList.add(item)
            }
        }
        // Skips touching the adapter once the activity is closing.
        if (!isFinishing) {
            adapter?.setNewData(this.radioList)
        }
    }

    override fun onSaveResult(ret: Int) {
        hideDialog()
        // Only 0 counts as success. It shows a toast and closes the screen after 1500 ms. Any
        // other code only removes the saving dialog.
        if (ret == 0) {
            ToastUtils.showSuccess(R.string.setting_succeed)
            delayFinish(1500)
        }
    }

    /**
     * Clears the loading views only. The save button stays as it was.
     */
    override fun onRequestFailed(requestType: Int) {
        hideSkeleton()
        hideDialog()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_radio_set
    }

    override fun createPresenter(): RadioPresenter {
        return RadioPresenter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The row is looked up from clickIndex. Its country is replaced only for an OK result from
        // the country picker, and the list is rebound in every case.
        val item = radioList[clickIndex]
        if (requestCode == reqCountryCode) {
            if (resultCode == RESULT_OK) {
                val country = data?.getStringExtra("country")
                item.country_code = country
                // A new country can change the allowed bandwidths and channels, so both are
                // checked again against the new tables.
                applyChannelLimits(item, clickIndex)
            }
        }
        adapter?.notifyDataSetChanged()
    }

    fun saveData() {
        val bean = RadioCfg().apply {
            this.sn = this@RadioSetActivity.sn
            this.mesh_id = this@RadioSetActivity.meshId
        }

        // Radios map by index into radio1, radio2 and radio3. Entries past the third are not sent.
        val num = radioList.size
        for (j in 0 until num) {
            val item = radioList[j]
            val radioCfg = RadioCfg.RadioConfig().apply {
                this.channel = item.channelValue
                this.power = item.power

                // The return sits in an inline apply block, so it leaves saveData. The first radio
                // with power outside its powerstart to powerend range aborts the whole save before
                // anything reaches the presenter.
                if (item.power < item.powerstart || item.power > item.powerend) {
                    ToastUtils.showError(getString(R.string.failed_save_power, item.powerstart, item.powerend))
                    return
                }

                val countryCode = item.country_code
                // The default country "other", in any letter case, is sent as "-1". Every other
                // code is sent unchanged.
                this.country_code = if (countryCode.equals(defaultCountry, ignoreCase = true)) {
                    "-1" // 如果是默认国家，则设为特定代码
                } else {
                    countryCode
                }

                this.rssi = item.rssi
                this.radioenable = item.radioenable
                this.wireless_enable = item.wireless_enable
                this.bindwidth = item.bindwidth
            }
            when (j) {
                0 -> bean.radio1 = radioCfg
                1 -> bean.radio2 = radioCfg
                2 -> bean.radio3 = radioCfg
            }
        }

        // The request is sent only after all radios pass the power check. The result comes back
        // through onSaveResult, which removes the saving dialog.
        presenter.saveRadioConfig(bean)
        showSavingDialog()
    }

    /**
     * Used by the inner adapter to choose the label of row 1.
     */
    fun getMeshId(): String? {
        return meshId
    }

    private fun formatPower(power: Int): String {
        return "$power dBm"
    }

    /**
     * The " MHz" suffix must match the one parseBandwidth strips off.
     */
    private fun formatBandwidth(bandwidth: Int): String {
        return "$bandwidth MHz"
    }

    // 根据国家代码获取地区名
    private fun resolveAreaName(countryCode: String): String {
        // Falls back to the country code itself when no table entry matches or the table is still
        // empty.
        var areaName = countryCode
        if (!ViewUtils.isEmpty(bandwidthChannList)) {
            for (bandwidthChannel in this.bandwidthChannList) {
                if (TextUtils.equals(bandwidthChannel.country_code, countryCode)) {
                    areaName = bandwidthChannel.area
                    break
                }
            }
        }
        return areaName
    }

    /**
     * Forces a radio's bandwidth and channel into what its country and row allow. For example, if
     * the network_mode lists [0,20,40], the map has keys {20,40} and bindwidth is 80, then
     * bindwidth becomes 20. If 20's channels are ["36","40"] and the channel is 44, the channel
     * becomes 36.
     */
    private fun applyChannelLimits(item: RadioCfgBean.Radio.RadioCfg, position: Int) {
        // Returns without changes until both tables from onChannelInfoLoaded are present.
        if (bandWidthMap == null || bandwidthChannList.isEmpty()) return

        val network_mode = item.network_mode
        val countryCode = item.country_code
        val bindwidth = item.bindwidth

        val currentSelect = bandWidthMap?.get(network_mode)

        var channelMap1 = this.bandwidthChannList[0].channel_map_1
        for (element in this.bandwidthChannList) {
            if (TextUtils.equals(element.country_code, countryCode)) {
                channelMap1 = if (position == 1) element.channel_map_2 else element.channel_map_1
                break // 使用 break 退出 for 循环
            }
        }

        val itemList = arrayListOf<Int>()
        // 遍历当前集合
        if (currentSelect != null && channelMap1 != null) {
            for (i in currentSelect) {
                if (channelMap1.keys.contains(i)) {
                    itemList.add(i)
                }
            }
        }

        // 检查 bindwidth 是否在 itemList 中，如果不在则设置为第一个能用的值
        if (itemList.size > 0 && !itemList.contains(bindwidth)) {
            item.bindwidth = itemList[0]
        }
        val itemList2 = channelMap1[item.bindwidth]
        // 检查信道是否在当前带宽的信道列表中，如果不在则设置为第一个能用的值
        if (itemList2 != null && !itemList2.contains(item.channelValue.toString())) {
            item.setChannel(itemList2[0].toInt())
        }

    }

    /**
     * The toggle is passed in so that the dialog can flip it off only when the user confirms
     * closing.
     */
    @SuppressLint("InflateParams")
    private fun showModeConfirmDialog(wireless: ToggleButton, radioCfg: RadioCfgBean.Radio.RadioCfg) {

        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_radio_tip, null, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_show_mode_title)
        val tvTip = view.findViewById<TextView>(R.id.tv_show_mode_tip)
        val tvClose = view.findViewById<TextView>(R.id.tv_mode_close)

        tvTitle.setText(R.string.Whether_to_close_radio)
        tvTip.setText(R.string.Radio_switch_off_flow_miss)
        tvClose.setText(R.string.Common_Close)
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.dialog_corner_bg)
            .setOnClickListener { popupDialog: PopupDialog, viewT: View? ->
                when (viewT!!.id) {
                    R.id.tv_mode_close -> {
                        // Flips the toggle, which the click handler had set back to on, and
                        // disables the radio in the item that saveData will send.
                        wireless.isChecked = !wireless.isChecked
                        radioCfg.radioenable = 0
                        popupDialog.dismiss()
                    }

                    // The OK button only dismisses the dialog, so the radio stays enabled.
                    R.id.tv_dialog_ok -> {
                        popupDialog.dismiss()
                    }

                    else -> {}
                }
            }.create().show()
    }
}
