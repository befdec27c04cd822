/*
 * Lets a user view and edit the per-radio settings of one access point: enable state, country or
 * area, channel, work mode, bandwidth, transmit power and RSSI threshold. The presenter delivers
 * channel tables through showChannelInfo and the radio list through showRadioConfig, which
 * corrects each radio's bandwidth and channel before the list adapter draws it. Row taps go
 * through bindListeners, which opens a dialog or the country screen. Each choice is written
 * straight into the RadioCfg objects held in radioCfgList. saveData copies those objects into a
 * RadioCfg request, and showSaveResult closes the screen after a successful save.
 */
package com.renrorex.ims.activity.router.apdetail.rfset

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import app.ui.binding.DialogButtonsBinding2
import app.ui.binding.FrameListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.microdetail.radio.CountryAreaActivity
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
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.ViewUtils
import util.showView
import util.parseIntOrDefault
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

/**
 * Acts as the presenter's view. Row 0 is treated as the first band in every branch, while rows 1
 * and 2 select different tables depending on whether bandwidth mode is on.
 */
class RFSetActivity : BaseActivity<RadioSetPresenter>(), RadioSetView {

    companion object {
        /**
         * Request code for the country screen; onActivityResult matches it to apply the returned
         * country to the selected row.
         */
        private const val SELECT_AP_COUNTRY = 101
    }

    /**
     * Serial number from the "sn" extra; it is sent with the channel request and placed in the
     * save request.
     */
    private var serialNumber: String? = null
    /**
     * Compared case-insensitively in saveData, where a matching country code is sent as "-1".
     */
    private val defaultCountryCode = "other"
    /**
     * Filled by showRadioConfig and null until the radio list arrives, in which case saveData does
     * nothing. Dialogs and sliders edit its items in place.
     */
    private var radioCfgList: MutableList<RadioCfgBean.Radio.RadioCfg>? = null
    /**
     * Per-country channel_info tables; used when bandwidth mode is off, for area names and for the
     * country screen.
     */
    private var channelInfoList: List<RadioChannelBean.ChannelInfo>? = null
    /**
     * Per-band limits indexed like the rows: power range, RSSI range, supported work modes and
     * allowed bandwidths.
     */
    private var powerInfoList: List<RadioChannelBean.PowerInfo>? = null
    private lateinit var radioAdapter: RadioAdapter
    /**
     * Row of the last child click. onActivityResult and showNetModeDialog act on this row, so it
     * must be set before they run.
     */
    private var selectedPosition = 0
    /**
     * When true, each row shows its country picker arrow.
     */
    private var countryAreaEditable = false
    /**
     * Chooses the channel source: bandwidth_channel_list keyed by bandwidth when true, otherwise
     * the fixed per-country lists in channelInfoList. It also shows the work-mode and bandwidth
     * pickers.
     */
    private var bandwidthSupported = false
    /**
     * Maps a work mode to its allowed bandwidths for each band. It is lateinit, so showChannelInfo
     * must set it before adjustBandwidth or showBandwidthDialog read it.
     */
    private lateinit var radioNetMap: RadioChannelBean.RadioNetMap
    private var bandwidthChannelList: List<RadioChannelBean.BandwidthChannel> = ArrayList()
    /**
     * From the "support_dfs" extra; when true, DFS channels for the chosen bandwidth are appended
     * to the row's channel list.
     */
    private var supportsDfs = false

    /**
     * Inflating also sets the content view, so the first access to binding installs the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FrameListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getContentViewResId(): Int = R.layout.frame_list

    /**
     * Starts the screen in a loading state. The adapter begins empty, the save button stays
     * disabled until showRadioConfig runs, skeleton rows cover the list, and the channel request
     * goes out for the current project and serial number.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        setContentView(binding.root)

        intent.extras?.let { bundle ->
            serialNumber = bundle.getString("sn")
            supportsDfs = bundle.getBoolean("support_dfs")
        }

        radioAdapter = RadioAdapter(radioCfgList)
        binding.emptyState.firstText.text = getString(R.string.radio_setting)
        binding.emptyState.firstButton.setOnClickListener(::onBackClicked)
        binding.actionButton.isEnabled = false

        radioAdapter.bindToRecyclerView(binding.recyclerView)
        showSkeletonView()
        bindListeners()
        presenter.loadChannel(ProjectInfoBody(PrefsStore.getCurManageProjectId(), serialNumber, null))
    }

    override fun createPresenter(): RadioSetPresenter = RadioSetPresenter(this)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the country screen counts; a cancel leaves the row
        // unchanged. After the new code is set, filterChannels resets the channel to auto if the
        // new country does not allow it.
        if (requestCode == SELECT_AP_COUNTRY && resultCode == android.app.Activity.RESULT_OK) {
            val cfg = radioCfgList!![selectedPosition]
            cfg.country_code = data!!.getStringExtra("country")
            filterChannels(cfg, selectedPosition)
            radioAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null bean leaves the previous tables in place.
     */
    override fun showChannelInfo(bean: RadioChannelBean?) {
        bean?.let {
            channelInfoList = it.channel_info
            powerInfoList = it.power_info
            radioNetMap = it.radio_net_band_map
            bandwidthChannelList = it.bandwidth_channel_list
        }
    }

    /**
     * Only ends the loading indicators; the save button stays disabled.
     */
    override fun showChannelError(errCode: Int) {
        hideSkeleton()
        hideDialog()
    }

    private fun bindListeners() {
        binding.actionButton.setOnClickListener(::onSaveClicked)
        // Each child view id maps to one editor. The position is stored first so that later
        // callbacks know which row to change.
        radioAdapter.setOnItemChildClickListener { _, view, position ->
            selectedPosition = position
            val cfg = radioCfgList!![position]
            when (view.id) {
                R.id.tb_radio_status -> {
                    val toggleButton = radioAdapter.getViewByPosition(position, R.id.tb_radio_status) as ToggleButton
                    // The toggle has already changed state when this runs. Turning it on takes
                    // effect at once. Turning it off is undone on screen and raises a confirmation
                    // dialog, and only that dialog's confirm button switches the radio off.
                    if (toggleButton.isChecked) {
                        cfg.radioenable = 1
                    } else {
                        toggleButton.isChecked = !toggleButton.isChecked
                        showEnableDialog(toggleButton, cfg)
                    }
                }
                R.id.iv_enable_show -> {
                    val country = cfg.country_code
                    val channel = cfg.channelValue
                    var limitList: MutableList<Int>? = cfg.channellimit

                    // Builds the allowed channel list the same way filterChannels does. Example
                    // with bandwidth mode on, row 0, bandwidth 40, channel_map_1[40] = ["36","44"]
                    // and DFS on with dfs_channel_map_1[40] = ["52"]: the list becomes [36, 44,
                    // 52]. Rows other than 0 use the second maps.
                    if (bandwidthSupported) {
                        val bandwidth = cfg.bindwidth
                        bandwidthChannelList.find { it.country_code == country }?.let { bwChannel ->
                            if (position == 0) {
                                bwChannel.channel_map_1[bandwidth]?.let { channels ->
                                    limitList = channels.map { it.parseIntOrDefault() }.toMutableList()
                                }
                                if (supportsDfs) {
                                    bwChannel.dfs_channel_map_1[bandwidth]?.map { it.trim().parseIntOrDefault(0) }
                                        ?.let { limitList!!.addAll(it) }
                                }
                            } else {
                                bwChannel.channel_map_2[bandwidth]?.let { channels ->
                                    limitList = channels.map { it.parseIntOrDefault() }.toMutableList()
                                }
                                if (supportsDfs) {
                                    bwChannel.dfs_channel_map_2[bandwidth]?.map { it.trim().parseIntOrDefault(0) }
                                        ?.let { limitList!!.addAll(it) }
                                }
                            }
                        }
                    } else {
                        // Without bandwidth mode, the first entry whose country matches wins. Row
                        // 1 takes channel_list_2, row 2 takes channel_list_3, and every other row
                        // takes channel_list_1. If no entry matches, cfg.channellimit stays in
                        // use.
                        for (info in channelInfoList!!) {
                            if (TextUtils.equals(info.country_code, country)) {
                                limitList = when (position) {
                                    1 -> info.channel_list_info.channel_list_2
                                    2 -> info.channel_list_info.channel_list_3
                                    else -> info.channel_list_info.channel_list_1
                                }
                                break
                            }
                        }
                    }

                    // Sorts the list and puts 0 at the front as the auto entry; this changes the
                    // list object itself, which can be cfg.channellimit. Example: [11, 1, 6]
                    // becomes [0, 1, 6, 11], shown as Auto, 1, 6, 11, and a current channel of 6
                    // preselects index 2. If there is no list, no dialog appears.
                    val channelNames = ArrayList<String>()
                    limitList?.let { list ->
                        list.sort()
                        if (!list.contains(0)) {
                            list.add(0, 0)
                        }
                        list.forEach { value ->
                            if (value == 0) {
                                channelNames.add(getString(R.string.auto))
                            } else {
                                channelNames.add(value.toString())
                            }
                        }
                        showChannelDialog(channelNames, list.indexOf(channel), cfg)
                    }
                }
                R.id.iv_country_area_show -> {
                    // The country screen gets the current code, an AP flag and the full
                    // channel_info list to choose from; its result comes back through
                    // onActivityResult.
                    val bundle = Bundle()
                    bundle.putString("country", cfg.country_code)
                    bundle.putBoolean("is_ap", true)
                    bundle.putSerializable("list_ap", channelInfoList as Serializable)
                    toNextActivityForResult(CountryAreaActivity::class.java, bundle, SELECT_AP_COUNTRY)
                }
                R.id.iv_net_mode_show -> {
                    showNetModeDialog(cfg)
                }
                R.id.iv_bandwidth_show -> {
                    showBandwidthDialog(cfg, position == 0)
                }
            }
        }
    }

    private fun onSaveClicked(view: View) {
        saveData()
    }

    /**
     * Handles the two buttons of the disable confirmation built in showEnableDialog.
     */
    private fun onEnableDialogClicked(tb: ToggleButton, radioCfg: RadioCfgBean.Radio.RadioCfg, dialog: PopupDialog, v: View) {
        when (v.id) {
            R.id.negative_button -> dialog.dismiss()
            // The other button confirms the disable: it flips the toggle back off and records
            // radioenable = 0. The cancel button only dismisses, which leaves the radio enabled.
            R.id.positive_button -> {
                tb.isChecked = !tb.isChecked
                radioCfg.radioenable = 0
                dialog.dismiss()
            }
        }
    }

    private fun showSkeletonView() {
        skeletonAttach(binding.recyclerView) { builder -> configureSkeleton(builder) }
        showSkeleton()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showChannelDialog(channelNames: ArrayList<String>, selectedIndex: Int, cfg: RadioCfgBean.Radio.RadioCfg) {
        val dialog = SelectDialog(this, channelNames, selectedIndex)
        dialog.setTitle(getString(R.string.channel))
        dialog.setChildItemClickListener { _, _, _ ->
            val channelName = channelNames[dialog.getCheckedPosition()!!.toInt()]
            cfg.setChannel(parseChannel(channelName))
            val realChannel = channelNames[dialog.getCheckedPosition()!!.toInt()]
            cfg.real_channel = parseChannel(realChannel)
            radioAdapter.notifyDataSetChanged()
            dialog.hideDialog()
        }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.setCancelable(false)
        dialog.showDialog()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showBandwidthDialog(cfg: RadioCfgBean.Radio.RadioCfg, isBand1: Boolean) {
        val netModeStr = cfg.net_mode_string
        val country = cfg.country_code
        val bandwidthChannelList = ArrayList<Int>()

        for (bwChannel in this.bandwidthChannelList) {
            if (bwChannel.country_code == country) {
                if (isBand1) {
                    bandwidthChannelList.addAll(bwChannel.channel_map_1.keys)
                } else {
                    bandwidthChannelList.addAll(bwChannel.channel_map_2.keys)
                }
                break
            }
        }

        val bandwidthStrings = ArrayList<String>()
        // A work mode that is missing from the map gives an empty list, so no bandwidth is
        // offered.
        val mode0Bws = if (isBand1) radioNetMap.radio1[netModeStr] ?: ArrayList() else radioNetMap.radio2[netModeStr] ?: ArrayList()
        var mergedBws: List<Int> = mode0Bws

        // Example: the work mode allows [20, 40, 80, 0] and the country map has keys [20, 40], so
        // the result is [20, 40]. intersect keeps the order of the first list.
        if (bandwidthChannelList.isNotEmpty()) {
            mergedBws = mode0Bws.intersect(bandwidthChannelList).toMutableList()
        }

        // The power info may further restrict the bandwidths offered for each radio
        val firstBandWidth = powerInfoList?.get(0)?.band_width
        if (!firstBandWidth.isNullOrEmpty()) {
            // Band 1 uses power entry 0 and band 2 uses entry 1. A missing entry gives an empty
            // filter, which removes every bandwidth, and unparsable items become -1, which matches
            // nothing. Example: "20,40" with [20, 40, 80] gives [20, 40].
            val filterBwList: MutableList<Int> = if (isBand1) {
                if ((powerInfoList?.size ?: 0) >= 1) {
                    powerInfoList!![0].band_width.split(",").map { it.parseIntOrDefault(-1) }.toMutableList()
                } else {
                    ArrayList()
                }
            } else {
                if ((powerInfoList?.size ?: 0) >= 2) {
                    powerInfoList!![1].band_width.split(",").map { it.parseIntOrDefault(-1) }.toMutableList()
                } else {
                    ArrayList()
                }
            }
            mergedBws = mergedBws.intersect(filterBwList).toMutableList()
        }

        // 0 stands for auto. It is left out of the MHz labels and shown once as Auto at the top
        // instead.
        var hasAuto = false
        val selectedIndex = mergedBws.indexOf(cfg.bindwidth)
        for (bw in mergedBws) {
            if (bw != 0) {
                bandwidthStrings.add(bw.toString() + "MHz")
            } else {
                hasAuto = true
            }
        }
        if (hasAuto) {
            bandwidthStrings.add(0, getString(R.string.auto))
        }

        val dialog = SelectDialog(this, bandwidthStrings, true, selectedIndex)
        dialog.setTitle(getString(R.string.band_width))
        dialog.setCancelable(false)
        dialog.setCancelable(false)
        dialog.setCloseClickListener { dialog.hideDialog() }
        // Turns the chosen label back into a number: Auto gives 0 and "40MHz" gives 40. Auto also
        // clears radiobwflag, the value formatBandwidth shows in brackets. The channel is then
        // checked against the list for the new bandwidth.
        dialog.setChildItemClickListener { _, _, bandwidthName ->
            dialog.hideDialog()
            cfg.bindwidth = if (bandwidthName.contains(getString(R.string.auto))) 0 else bandwidthName.replace("MHz", "").parseIntOrDefault()
            if (cfg.bindwidth == 0) {
                cfg.radiobwflag = 0
            }
            filterChannels(cfg, if (isBand1) 0 else 1)
            radioAdapter.notifyDataSetChanged()
        }
        dialog.showDialog()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showNetModeDialog(cfg: RadioCfgBean.Radio.RadioCfg) {
        val netModeStrings = ArrayList<String>()
        powerInfoList?.let { powerList ->
            for (mode in powerList[selectedPosition].net_mode_sup.split(",")) {
                netModeStrings.add(mode)
            }
        }

        // Sorts alphabetically first, then by length ignoring slashes. The second sort is stable,
        // so shorter modes come first and modes of equal length stay in alphabetical order.
        // Example: "11b/g/n" counts as 5 and "11g" as 3, so "11g" is listed first.
        netModeStrings.sort()
        netModeStrings.sortWith { o1, o2 ->
            o1.replace("/", "").length - o2.replace("/", "").length
        }

        val selectedIndex = netModeStrings.indexOf(cfg.net_mode_string)
        val dialog = SelectDialog(this, netModeStrings, true, selectedIndex)
        dialog.setTitle(getString(R.string.work_mode))
        dialog.setCancelable(false)
        dialog.setCancelable(false)
        // Stores both the label and its numeric code. adjustBandwidth then moves the bandwidth to
        // one the new mode allows and rechecks the channel.
        dialog.setChildItemClickListener { _, _, selectedNetMode ->
            dialog.hideDialog()
            cfg.net_mode = netModeToCode(selectedNetMode, selectedPosition == 0)
            cfg.net_mode_string = selectedNetMode
            adjustBandwidth(cfg, selectedPosition == 0)
            radioAdapter.notifyDataSetChanged()
        }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    /**
     * The flags are stored before the loop because adjustBandwidth and filterChannels read
     * bandwidthSupported. An empty or null list leaves radioCfgList as it was. The adapter is not
     * updated if the screen is closing.
     */
    override fun showRadioConfig(
        supportBandwidth: Boolean,
        countryAreaEditable: Boolean,
        list: List<RadioCfgBean.Radio.RadioCfg>?
    ) {
        hideSkeleton()
        binding.actionButton.isEnabled = true
        hideDialog()
        bandwidthSupported = supportBandwidth
        this.countryAreaEditable = countryAreaEditable
        showView(binding.recyclerView)

        if (!ViewUtils.isEmpty(list)) {
            radioCfgList = ArrayList()
            for (i in list!!.indices) {
                // For bandwidth purposes, the first item is treated as band 1 and every later item
                // as band 2.
                adjustBandwidth(list[i], i == 0)
                radioCfgList!!.add(list[i])
            }
        }

        if (!isFinishing) {
            radioAdapter.setNewData(radioCfgList)
        }
    }

    /**
     * Keeps the bandwidth consistent with the work mode without a dialog. The allowed values are
     * the work mode's list, narrowed to the country's channel map keys for this band when the
     * country has any. If the current bandwidth is not allowed, the first allowed value replaces
     * it, while an empty allowed list leaves it unchanged. Example: allowed [20, 40] and bandwidth
     * 80 gives 20. Unlike showBandwidthDialog, this does not consult power info.
     */
    private fun adjustBandwidth(cfg: RadioCfgBean.Radio.RadioCfg, isBand1: Boolean) {
        val netModeStr = cfg.net_mode_string
        val country = cfg.country_code
        val bandwidthChannelList = ArrayList<Int>()

        for (bwChannel in this.bandwidthChannelList) {
            if (bwChannel.country_code == country) {
                if (isBand1) {
                    bandwidthChannelList.addAll(bwChannel.channel_map_1.keys)
                } else {
                    bandwidthChannelList.addAll(bwChannel.channel_map_2.keys)
                }
                break
            }
        }

        val mode0Bws = if (isBand1) radioNetMap.radio1[netModeStr] ?: ArrayList() else radioNetMap.radio2[netModeStr] ?: ArrayList()
        val mergedBws = if (bandwidthChannelList.isEmpty()) {
            mode0Bws.toMutableList()
        } else {
            mode0Bws.intersect(bandwidthChannelList).toMutableList()
        }

        if (!mergedBws.contains(cfg.bindwidth) && mergedBws.isNotEmpty()) {
            cfg.bindwidth = mergedBws[0]
        }
        filterChannels(cfg, if (isBand1) 0 else 1)
    }

    /**
     * Resets the channel to auto when this row's allowed list does not contain it. It does nothing
     * until channel_info has arrived, and nothing when no list is found. Example: allowed [36, 40,
     * 44] and channel 149 sets both channel and real_channel to 0. Channel 0 is always kept.
     */
    private fun filterChannels(cfg: RadioCfgBean.Radio.RadioCfg, position: Int) {
        if (channelInfoList.isNullOrEmpty()) return
        val country = cfg.country_code
        val channel = cfg.channelValue
        var limitList: MutableList<Int>? = cfg.channellimit

        if (bandwidthSupported) {
            val bandwidth = cfg.bindwidth
            // A country with no bandwidth entry, or a bandwidth with no map entry, keeps
            // cfg.channellimit as the list. DFS channels are appended to whichever list is
            // current.
            bandwidthChannelList.find { it.country_code == country }?.let { bwChannel ->
                if (position == 0) {
                    bwChannel.channel_map_1[bandwidth]?.let { channels ->
                        limitList = channels.map { it.parseIntOrDefault() }.toMutableList()
                    }
                    if (supportsDfs) {
                        bwChannel.dfs_channel_map_1[bandwidth]?.map { it.trim().parseIntOrDefault(0) }
                            ?.let { limitList!!.addAll(it) }
                    }
                } else {
                    bwChannel.channel_map_2[bandwidth]?.let { channels ->
                        limitList = channels.map { it.parseIntOrDefault() }.toMutableList()
                    }
                    if (supportsDfs) {
                        bwChannel.dfs_channel_map_2[bandwidth]?.map { it.trim().parseIntOrDefault(0) }
                            ?.let { limitList!!.addAll(it) }
                    }
                }
            }
        } else {
            for (info in channelInfoList!!) {
                if (TextUtils.equals(info.country_code, country)) {
                    limitList = when (position) {
                        1 -> info.channel_list_info.channel_list_2
                        2 -> info.channel_list_info.channel_list_3
                        else -> info.channel_list_info.channel_list_1
                    }
                    break
                }
            }
        }

        limitList?.let { list ->
            if (!list.contains(channel) && channel != 0) {
                cfg.setChannel(0)
                cfg.real_channel = 0
            }
        }
    }

    /**
     * Maps the work-mode label to the code stored on the config. On the first band "11b/g/n/ax"
     * gives 4, and on the second band "11a/n/ac/ax" gives 3. Any label not listed gives 0.
     */
    private fun netModeToCode(netMode: String, isBand1: Boolean): Int {
        if (isBand1) {
            return when (netMode) {
                "11b/g/n/ax" -> 4
                "11b/g/n" -> 3
                "11g" -> 2
                "11b" -> 1
                else -> 0
            }
        } else {
            return when (netMode) {
                "11a/n/ac/ax" -> 3
                "11a/n" -> 2
                "11ac" -> 1
                else -> 0
            }
        }
    }

    /**
     * Receives radiobwflag as channel. Bandwidth 0 with flag 40 shows Auto(40MHz), and bandwidth 0
     * with flag 0 shows just Auto. Any other bandwidth, such as 80, shows 80MHz.
     */
    private fun formatBandwidth(channel: Int, bandwidth: Int): String {
        return if (bandwidth == 0) {
            if (channel == 0) getString(R.string.auto) else "${getString(R.string.auto)}(${channel}MHz)"
        } else {
            "${bandwidth}MHz"
        }
    }

    /**
     * Used for the ends of both the power and RSSI sliders, so both carry the dBm unit.
     */
    private fun formatPower(power: Int): String {
        return "$power dBm"
    }

    /**
     * Returns the area name of the first channel_info entry with this exact code. It returns ""
     * when no entry matches or no table has arrived yet.
     */
    private fun findAreaByCountry(country: String): String {
        if (ViewUtils.isEmpty(channelInfoList)) return ""
        channelInfoList!!.forEach { info ->
            if (TextUtils.equals(info.country_code, country)) {
                return info.area
            }
        }
        return ""
    }

    /**
     * Reverses the labels of showChannelDialog: the Auto string becomes 0 and any other label is
     * read as a number.
     */
    fun parseChannel(channelStr: String): Int {
        return if (channelStr == getString(R.string.auto)) 0 else channelStr.toInt()
    }

    /**
     * Shows two placeholder rows in the radio row layout; the listed views are left out of the
     * skeleton effect.
     */
    private fun configureSkeleton(builder: SkeletonBuilder) {
        builder.setLayoutId(R.layout.item_ap_list_temp)
        builder.setItemCount(2)
        builder.addIdFilter(
            ViewFilter.FilterType.IGNORE_SELF,
            R.id.iv_network_status,
            R.id.tv_mgmt_mode,
            R.id.skeleton_ignore_view,
            R.id.iv_country_area_show,
            R.id.iv_net_mode_show,
            R.id.iv_bandwidth_show,
            R.id.light_type,
            R.id.iv_enable_show
        )
    }

    @SuppressLint("InflateParams")
    private fun showEnableDialog(tb: ToggleButton, cfg: RadioCfgBean.Radio.RadioCfg) {
        val builder = PopupDialog.newDialog(this)
        val dialogBinding = DialogButtonsBinding2.inflate(layoutInflater, null, false)
        dialogBinding.textView2.text = getString(R.string.message_disable_radio)
        dialogBinding.textView.text = getString(R.string.title_disable_radio)
        dialogBinding.negativeButton.text = getString(R.string.cancel)
        builder.setContentHolder(DialogCustomView(dialogBinding.root))
        builder.setCancelable(false)
        builder.setGravity(Gravity.CENTER)
        builder.setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
        builder.setContentBackgroundResource(R.drawable.bg_dialog_round_corner)
        builder.setOnClickListener { dialog, view -> onEnableDialogClicked(tb, cfg, dialog, view) }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * A non-zero code only closes the saving dialog and keeps the screen open for another try.
     */
    override fun showSaveResult(errCode: Int) {
        hideDialog()
        if (errCode == 0) {
            ToastUtils.showToast(R.string.save_setting_ok)
            delayFinish(1500L)
        }
    }

    /**
     * Copies each row into a RadioConfig. Rows 0, 1 and 2 fill radio1, radio2 and radio3, and any
     * further row is not sent. mesh_id stays null.
     */
    fun saveData() {
        if (radioCfgList == null) {
            return
        }

        val radioCfg = RadioCfg()
        radioCfg.sn = serialNumber
        radioCfg.mesh_id = null

        for (i in radioCfgList!!.indices) {
            val cfg = radioCfgList!![i]
            val config = RadioCfg.RadioConfig()
            config.channel = cfg.channelValue
            config.power = cfg.power
            val country = cfg.country_code
            // Example: "other" or "OTHER" is sent as "-1"; any other code is sent unchanged.
            if (defaultCountryCode.equals(country, ignoreCase = true)) {
                config.country_code = "-1"
            } else {
                config.country_code = country
            }
            config.rssi = cfg.rssi
            config.radioenable = cfg.radioenable
            config.wireless_enable = cfg.wireless_enable
            config.bindwidth = cfg.bindwidth
            config.net_mode_string = cfg.net_mode_string

            when (i) {
                0 -> radioCfg.radio1 = config
                1 -> radioCfg.radio2 = config
                2 -> radioCfg.radio3 = config
            }
        }
        showSavingDialog()
        presenter.saveRadioConfig(radioCfg)
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    inner class RadioAdapter(list: List<RadioCfgBean.Radio.RadioCfg>?) :
        BaseQuickAdapter<RadioCfgBean.Radio.RadioCfg, BaseViewHolder>(R.layout.item_ap_list_temp, list) {

        /**
         * Draws one radio row. The row position sets the band label: 0 is 2.4G, 1 is 5G and 2 is
         * the sub 5G band.
         */
        override fun convert(helper: BaseViewHolder, item: RadioCfgBean.Radio.RadioCfg) {
            val pos = helper.layoutPosition
            var radioType = mContext.getString(R.string._2_4g)

            when (pos) {
                1 -> radioType = mContext.getString(R.string._5g)
                2 -> radioType = mContext.getString(R.string.sub_5g)
            }

            val isEnabled = item.radioenable == 1
            // A row whose country is empty, or has no area in channel_info, shows the raw code and
            // disables the channel picker.
            val disableCountryArea = if (item.country_code.isNotEmpty()) {
                findAreaByCountry(item.country_code).isEmpty()
            } else {
                true
            }

            val countryDisplay = if (disableCountryArea) {
                item.country_code
            } else {
                findAreaByCountry(item.country_code)
            }

            // setGone shows a view only when its flag is true. The country arrow follows
            // countryAreaEditable, the work-mode and bandwidth arrows follow bandwidthSupported,
            // and light_type is always hidden.
            helper.setText(R.id.tv_radio_type, radioType)
                .setText(R.id.tv_country_area, countryDisplay)
                .setText(R.id.tv_channel, item.channel)
                .setText(R.id.tv_net_mode, item.net_mode_string)
                .setText(R.id.tv_bandwidth, formatBandwidth(item.radiobwflag, item.bindwidth))
                .setGone(R.id.iv_country_area_show, countryAreaEditable)
                .setGone(R.id.light_type, false)
                .setGone(R.id.iv_net_mode_show, bandwidthSupported)
                .setGone(R.id.iv_bandwidth_show, bandwidthSupported)
                .addOnClickListener(R.id.tb_radio_status)
                .addOnClickListener(R.id.iv_country_area_show)
                .addOnClickListener(R.id.iv_net_mode_show)
                .addOnClickListener(R.id.iv_bandwidth_show)
                .addOnClickListener(R.id.iv_enable_show)

            helper.getView<ToggleButton>(R.id.tb_radio_status).isChecked = isEnabled
            helper.getView<LinearLayout>(R.id.iv_enable_show).isEnabled = !disableCountryArea
            helper.getView<TextView>(R.id.tv_channel_title).isEnabled = !disableCountryArea
            helper.getView<TextView>(R.id.tv_channel).isEnabled = !disableCountryArea

            val sliderPower = helper.getView<SliderSelectorView>(R.id.slider_power)
            // Uses the power entry with the same index as the row. Without one, the defaults of 8
            // to 26 dBm for power and -90 to -60 for RSSI apply.
            val powerInfo = if (!ViewUtils.isEmpty(powerInfoList) && powerInfoList!!.size >= pos + 1) {
                powerInfoList!![pos]
            } else {
                RadioChannelBean.PowerInfo().apply {
                    power_start = 8
                    power_end = 26
                    rssi_lower_limit = -90
                    rssi_upper_limit = -60
                }
            }

            val currentPower = item.power
            sliderPower.minValue = powerInfo.power_start.toFloat()
            sliderPower.maxValue = powerInfo.power_end.toFloat()
            sliderPower.value = currentPower.toFloat()
            sliderPower.decimalLimit = 0
            sliderPower.tvMinValue.text = formatPower(powerInfo.power_start)
            sliderPower.tvMaxValue.text = formatPower(powerInfo.power_end)
            // Slider moves write straight into the row's item, so saveData picks them up without a
            // redraw.
            sliderPower.setOnSlidingListener { _, value, _, _ -> item.power = value.toInt() }

            val sliderRssi = helper.getView<SliderSelectorView>(R.id.slider_rssi)
            val currentRssi = item.rssi
            // A lower limit of 0 is taken as unset and restores the -90 to -60 defaults for both
            // ends.
            val rssiMin = if (powerInfo.rssi_lower_limit == 0) -90 else powerInfo.rssi_lower_limit
            val rssiMax = if (powerInfo.rssi_lower_limit == 0) -60 else powerInfo.rssi_upper_limit
            sliderRssi.minValue = rssiMin.toFloat()
            sliderRssi.maxValue = rssiMax.toFloat()
            sliderRssi.value = currentRssi.toFloat()
            sliderRssi.decimalLimit = 0
            sliderRssi.tvMaxValue.text = formatPower(sliderRssi.maxValue.toInt())
            sliderRssi.tvMinValue.text = formatPower(sliderRssi.minValue.toInt())
            sliderRssi.setOnSlidingListener { _, value, _, _ -> item.rssi = value.toInt() }
        }
    }
}
