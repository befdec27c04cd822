/*
 * An Android screen that edits a bridge radio's RF settings: radio on/off, network mode, channel,
 * bandwidth, transmit power, DFS, transparent mode, ip_max and country. initActivity fills the
 * form from the RfRule and SupportFunRes intent extras and then asks the presenter to load channel
 * data. showRadioChannel stores the channel, power and net-band tables and sets the country, then
 * refreshBandwidth runs refreshChannel so the shown bandwidth and channel stay valid for the
 * current country, radio mode, net mode and DFS state. The pickers build their options from those
 * same tables, and each choice reruns part of that chain. Save parses the labels back into
 * numbers, sends a BridgeRfBody through the presenter and closes the screen on success.
 */
package com.renrorex.ims.activity.router.bridge.radioset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.ui.binding.SelectionPageBinding
import log.Logger
import app.util.ViewUtils
import util.parseIntOrDefault
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.router.microdetail.radio.CountryAreaActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.BridgeRfBody
import com.renrorex.ims.network.bean.RadioChannelBean
import com.renrorex.ims.network.bean.RfRule
import com.renrorex.ims.network.bean.SupportFunRes
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import java.io.Serializable

/**
 * Implements RadioSetView, so the presenter reports back through showRadioChannel, onLoadFailure,
 * onSaveFailure and setSuccess.
 */
class BridgeRFActivity : BaseActivity<RadioSetPresenter>(),
    RadioSetView {
    /**
     * Inflating the binding also sets it as the content view; the first access happens inside
     * initActivity.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SelectionPageBinding.inflate(layoutInflater).apply { setContentView(root) }
    }
    /**
     * Per-country channel tables from the presenter. The list stays empty until showRadioChannel
     * runs, so until then pickers show no options and refreshChannel returns at once.
     */
    private var bandwidthChannels: List<RadioChannelBean.BandwidthChannel> = ArrayList()
    /**
     * Power entries indexed by radioMode - 1; null until the load succeeds.
     */
    private var powerInfoList: List<RadioChannelBean.PowerInfo>? = null
    /**
     * A value of 1 selects the *_map_1 and radio1 tables and the radio2 label; any other value
     * selects the second set. The saved radio index is radioMode - 1.
     */
    private var radioMode = 1
    private val countryRequestCode = 101
    /**
     * Selects which bandwidthChannels entry applies. It starts empty, is set from rfRule in
     * showRadioChannel, and is set again from the country picker result.
     */
    private var countryCode = ""

    /**
     * Mirrors the DFS switch; when true, the DFS channels for the current bandwidth are appended
     * to the channel options.
     */
    private var dfsEnabled = false
    private var dfsSupported = false
    private var rfRule: RfRule? = null
    /**
     * Maps a network-mode label to the bandwidths allowed for the current radio.
     */
    private var netBandMap: Map<String, List<Int>>? = null
    private var sn = ""
    /**
     * Any currentMode other than 1 greys out most of the form through setFormEnabled.
     */
    private var isCurrentModeOne = true
    override fun createPresenter() = RadioSetPresenter(this)

    override fun getContentViewResId() = R.layout.activity_bridge_rf

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_status_primary_dark)
        with(binding) {
            // If this extra is missing, rfRule stays null, the form keeps its layout defaults, and
            // the slider later starts at the minimum power.
            rfRule = intent.getSerializableExtra("bridgeRf") as RfRule?
            sn = intent.getStringExtra("sn").toString()
            //支持的功能
            val bridgeSupport = intent.getSerializableExtra("bridgeSupport") as SupportFunRes?
            isCurrentModeOne = (intent.getIntExtra("currentMode", 1) == 1)
            topBar.apply {
                firstText.setText(R.string.bridge_rf_title)
                firstButton.setOnClickListener { onBackClicked(this@BridgeRFActivity, it) }
            }
            //初始化开关、网络模式等数据
            rfRule?.let {
                seventhSelection.setChecked(it.radioenable == 1)
                secondSelection.setValueText(it.net_mode_str)
                // A channel of 0 means automatic. For example, channel 0 with real_channel 36
                // shows the auto label followed by "(36)". Readers of this label treat any text
                // that contains the auto label as 0.
                val channelText = when {
                    it.channel == 0 && it.real_channel == 0 -> getString(R.string.link_state_auto)
                    it.channel == 0 -> "${getString(R.string.link_state_auto)}(${it.real_channel})"
                    else -> "${it.channel}"
                }
                sixthSelection.setValueText(channelText)
                // Bandwidth uses the same pattern. Bandwidth 0 with real_bandwidth 80 shows auto
                // followed by "(80MHz)"; a bandwidth of 40 shows "40MHz", which the parsers turn
                // back into 40 by removing "MHz".
                val bandwidthText = when {
                    it.bandwidth == 0 && it.real_bandwidth == 0 -> getString(R.string.link_state_auto)
                    it.bandwidth == 0 -> "${getString(R.string.link_state_auto)}(${it.real_bandwidth}MHz)"
                    else -> "${it.bandwidth}MHz"
                }
                thirdSelection.setValueText(bandwidthText)
                // The slider range is set later in showRadioChannel, after this value is assigned.
                slider.value = it.power.toFloat()
                fourthSelection.setChecked(it.dfs == 1)
                eighthSelection.setChecked(it.transparent == 1)
                fifthSelection.setChecked(it.ip_max == 1)
            }
            //根据设备支持的功能显示相应的功能
            bridgeSupport?.let {
                dfsSupported = it.dfs_support == 1
                fifthSelection.visibility = if (it.ip_max_support == 1) View.VISIBLE else View.GONE
                eighthSelection.visibility = if (it.transparent_support == 1) View.VISIBLE else View.GONE//透传功能是否展示
                // The optional-features block is shown when at least one of ip_max, transparent or
                // DFS is supported.
                firstLayout.visibility = if (it.ip_max_support == 1 || it.transparent_support == 1 || it.dfs_support == 1) View.VISIBLE else View.GONE//任一功能支持时展示该区域
                // radioMode comes from cpe_wifi_radio only when support info is present; otherwise
                // it stays 1.
                radioMode = it.cpe_wifi_radio
            }
            secondText.text = getString(if (radioMode == 1) R.string.radio2 else R.string.radio5)
            setFormEnabled(isCurrentModeOne)
            bindListeners()
        }
        // Starts the channel load, whose result arrives in showRadioChannel or onLoadFailure.
        presenter.loadRadioChannel(sn)
    }

    /**
     * 点击返回按钮
     */
    private fun onBackClicked(c: BridgeRFActivity, it: View) {
        c.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Labels are turned back into numbers. "Auto(36)" gives channel 0 because it contains the auto
     * text, and "80MHz" gives bandwidth 80.
     */
    private fun onSaveClicked(b: SelectionPageBinding, c: BridgeRFActivity, it: View) {
        val channel = if (b.sixthSelection.valueText.contains(getString(R.string.link_state_auto))) {
            0
        } else {
            (b.sixthSelection.valueText).toString().parseIntOrDefault(0)
        }
        val bandwidth = if (!b.thirdSelection.valueText.contains(getString(R.string.link_state_auto))) {
            (b.thirdSelection.valueText).toString().replace("MHz", "").parseIntOrDefault(0)
        } else {
            0
        }
        // The RadioRule arguments in order are: radio index (0 or 1 for modes 1 and 2), channel,
        // bandwidth, slider power truncated to an integer, the enable switch, countryCode, the
        // net-mode label, then DFS, transparent and ip_max as 1 or 0.
        val radioRule = BridgeRfBody(
            c.sn, BridgeRfBody.RadioRule(
                radioMode - 1, channel, bandwidth, b.slider.value.toInt(),
                if (b.seventhSelection.isSwitchChecked()) 1 else 0,
                c.countryCode,
                b.secondSelection.valueText.toString(),
                if (b.fourthSelection.isSwitchChecked()) 1 else 0,
                if (b.eighthSelection.isSwitchChecked()) 1 else 0,
                if (b.fifthSelection.isSwitchChecked()) 1 else 0
            )
        )
        // The saving dialog shown here is hidden again in setSuccess or onSaveFailure.
        c.showSavingConfigDialog()
        presenter.saveRadioConfig(radioRule)
    }

    /**
     * After the DFS switch changes, refreshChannel may replace the chosen channel if it drops out
     * of the new list.
     */
    private fun SelectionPageBinding.onDfsToggled(c: BridgeRFActivity, it: View) {
        c.dfsEnabled = fourthSelection.isSwitchChecked()
        c.refreshChannel()
    }

    private fun onNetModeClicked(c: BridgeRFActivity, it: View) = c.showNetModeDialog()

    private fun onBandwidthClicked(c: BridgeRFActivity, it: View) = c.showBandwidthDialog()

    /**
     * Builds the same channel list that refreshChannel checks against, but shows it as a picker.
     */
    private fun SelectionPageBinding.showChannelDialog(c: BridgeRFActivity, it: View) {
        val currentChannel = if (sixthSelection.valueText.contains(getString(R.string.link_state_auto))) {
            0
        } else {
            (sixthSelection.valueText).toString().parseIntOrDefault(0)
        }

        var originList = mutableListOf<Int>()
        // Unlike currentChannel, this bandwidth label is not checked for the auto text; only "MHz"
        // is removed before parsing.
        var bandwidth = (thirdSelection.valueText).toString().replace("MHz", "").parseIntOrDefault(0)
        for (channel in c.bandwidthChannels) {
            // Only the first entry whose country_code matches is used. When no entry matches, the
            // list stays empty.
            if (channel.country_code != c.countryCode) continue
            // 获取当前模式的信道映射表
            val fullChannelMap = if (c.radioMode == 1) channel.channel_map_1 else channel.channel_map_2
            val dfsChannelMap = if (c.radioMode == 1) channel.dfs_channel_map_1 else channel.dfs_channel_map_2
            //获取到对应带宽得有全部信道
            originList = (fullChannelMap[bandwidth]?.map { it.parseIntOrDefault(0) }?.toMutableList()
                ?: originList)
            //是否开启dfs
            if (c.dfsEnabled) {
                // DFS entries are trimmed before parsing, so " 52" becomes 52.
                originList.addAll(dfsChannelMap[bandwidth]?.map { it.trim().parseIntOrDefault(0) } ?: listOf())
            }
            break
        }

        // Sorts ascending. For example, [36,40] with DFS [52,56] appended gives [36,40,52,56]; a 0
        // entry sorts first and is shown as the auto label.
        originList.sortWith { a, b -> a - b }
        val channels = originList.map { if (it == 0) c.getString(R.string.link_state_auto) else "$it" }.toMutableList()
        // indexOf returns -1 when the current channel is not among the options.
        c.showChannelSelectDialog(channels, originList.indexOf(currentChannel))
    }

    override fun showRadioChannel(radioChannelBean: RadioChannelBean) {
        // The tables and countryCode must be set before getAreaByCountry and refreshBandwidth run,
        // because both filter by country.
        bandwidthChannels = radioChannelBean.bandwidth_channel_list
        powerInfoList = radioChannelBean.power_info
        val radioNetBands = if (radioMode == 1) {
            radioChannelBean.radio_net_band_map.radio1
        } else {
            radioChannelBean.radio_net_band_map.radio2
        }
        netBandMap = radioNetBands
        // When rfRule is null, the country code becomes an empty string.
        countryCode = rfRule?.let { it.country_code } ?: ""
        //根据国家码展示国家地区名称
        binding.firstSelection.setValueText(getAreaByCountry(countryCode))
        //是否展示dfs开关
        binding.fourthSelection.visibility = if (countryCode != "CN" && dfsSupported) View.VISIBLE else View.GONE
        //国家码为中国时默认关闭dfs开关
        if (countryCode == "CN") {
            binding.fourthSelection.setChecked(false)
        }
        // Syncs dfsEnabled with the switch, so the saved DFS setting decides whether DFS channels
        // are offered.
        dfsEnabled = binding.fourthSelection.isSwitchChecked()
        //过滤带宽和信道信息
        refreshBandwidth()
        //功率
        var powerInfo =
            if (powerInfoList.isNullOrEmpty() || (powerInfoList?.size ?: 0) < radioMode) {
                //默认值
                RadioChannelBean.PowerInfo().apply {
                    power_start = 8
                    power_end = 26
                    rssi_lower_limit = -90
                    rssi_upper_limit = -60
                }
            } else {
                powerInfoList!![radioMode - 1]
            }
        //更新功率显示
        binding.slider.apply {
            minValue = powerInfo.power_start.toFloat()
            maxValue = powerInfo.power_end.toFloat()
            // Starts at the saved power if an rfRule exists, otherwise at the range minimum.
            value = (rfRule?.power ?: powerInfo.power_start).toFloat()
            decimalLimit = 0
            tvMinValue.text = "${powerInfo.power_start} dBm"
            tvMaxValue.text = "${powerInfo.power_end} dBm"
        }
    }

    private fun bindListeners() {
        val c = this@BridgeRFActivity
        binding.apply {
            secondSelection.setOnClickListener { onNetModeClicked(c, it) }
            // Opens the country picker with the current code and the channel tables; the choice
            // returns in onActivityResult under countryRequestCode.
            firstSelection.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    val bundle = Bundle().apply {
                        putString("country", c.countryCode)
                        putBoolean("is_ap", false)
                        putSerializable("list_v7", c.bandwidthChannels as Serializable)
                    }
                    c.toNextActivityForResult(CountryAreaActivity::class.java, bundle, c.countryRequestCode)
                }
            })
            thirdSelection.setOnClickListener { onBandwidthClicked(c, it) }
            // The DFS listener is attached to the inner switch button, not to the whole row.
            fourthSelection.switchBtn.setOnClickListener { onDfsToggled(c, it) }
            sixthSelection.setOnClickListener { showChannelDialog(c, it) }
            button.setOnClickListener { onSaveClicked(this, c, it) }
        }
    }

    /**
     * The listed views and firstSelection get the same enabled state and alpha. The DFS, ip_max
     * and transparent rows, the slider and the save button are not included.
     */
    private fun setFormEnabled(enabled: Boolean) {
        // firstSelection is handled separately but gets the same enabled state and the same 0.4 alpha
        // as these views.
        val viewList = listOf<View>(binding.secondSelection,binding.thirdSelection, binding.sixthSelection, binding.firstText, binding.seventhSelection.tvLabel, binding.seventhSelection.switchBtn)
        binding.firstSelection.let {
            it.isEnabled = enabled
            it.alpha = if (enabled) 1f else 0.4f
        }
        viewList.forEach {
            it.isEnabled = enabled
            it.alpha = if (enabled) 1f else 0.4f
        }
    }

    /**
     * 刷新页面带宽和信道选项
     */
    private fun refreshBandwidth() {
        // The net-mode label shown on screen is the key into netBandMap.
        val modeKey = binding.secondSelection.valueText
        //根据国家码获取当前频段的所有带宽
        var allChannels = mutableListOf<Int>()
        // Bandwidth candidates are the map keys of the first entry that matches the country.
        for (channel in bandwidthChannels) {
            if (channel.country_code == countryCode) {
                allChannels =
                    if (radioMode == 1) channel.channel_map_1.keys.toMutableList() else channel.channel_map_2.keys.toMutableList()
                break
            }
        }
        //根据网络模式筛选频段
        var originBands = netBandMap?.get(modeKey) ?: listOf()
        //更新以网络模式为标准过滤信道和频段
        if (allChannels.isNotEmpty()) {
            // The intersection keeps originBands order. When no country entry matches, the
            // net-mode bands are used unfiltered.
            originBands = originBands.intersect(allChannels.toSet()).toMutableList()
        }
        //频段选中
        val bandwidth =
            if (binding.thirdSelection.valueText.contains(getString(R.string.link_state_auto))) {
                0
            } else {
                binding.thirdSelection.valueText.toString().replace("MHz", "").parseIntOrDefault(0)
            }
        // For example, bands [20,40,80] with "160MHz" shown switch the label to "20MHz"; a leading
        // 0 switches it to the auto label. An empty band list leaves the label unchanged.
        if (originBands.isNotEmpty() && !originBands.contains(bandwidth)) {
            binding.thirdSelection.setValueText(if (originBands[0] == 0) getString(R.string.link_state_auto) else "${originBands[0]}MHz")
        }
        // The bandwidth may have just changed, so the channel is checked against it next.
        refreshChannel()
    }

    /**
     * 获取页面选中带宽和信道，赋值页面信道选项
     */
    private fun refreshChannel() {
        // Nothing is checked before the tables arrive.
        if (bandwidthChannels.isEmpty()) return
        // A current channel that parses to 0 is left unchanged by the check below.
        var currentChannel = binding.sixthSelection.valueText.toString().parseIntOrDefault(0)
        var originList = mutableListOf<Int>()
        var bandwidth =
            binding.thirdSelection.valueText.toString().replace("MHz", "").parseIntOrDefault(0)
        for (bandwidthChannel in bandwidthChannels) {
            if (bandwidthChannel.country_code == countryCode) {
                val channelMap =
                    if (radioMode == 1) bandwidthChannel.channel_map_1 else bandwidthChannel.channel_map_2
                val dfsMap =
                    if (radioMode == 1) bandwidthChannel.dfs_channel_map_1 else bandwidthChannel.dfs_channel_map_2
                originList =
                    channelMap[bandwidth]?.map { it.parseIntOrDefault(0) }?.toMutableList()
                        ?: originList
                if (dfsEnabled) {
                    originList.addAll((dfsMap[bandwidth]?.map {
                        it.trim().parseIntOrDefault(0)
                    }) ?: listOf())
                }
                break
            }
        }
        // For example, options [36,40,44] with "149" shown set the label to "36". An empty option
        // list leaves the label unchanged.
        if (originList.isNotEmpty() && !originList.contains(currentChannel) && currentChannel != 0) {
            binding.sixthSelection.setValueText(if (originList[0] == 0) getString(R.string.link_state_auto) else "${originList[0]}")
        }
    }

    /**
     * A load failure is only logged, so the slider keeps its layout range and the pickers stay
     * empty.
     */
    override fun onLoadFailure(errCode: Int) {
        Logger.e("getDeviceChannelFailed:$errCode")

    }

    /**
     * A save failure only hides the dialog, and the form stays open for another attempt.
     */
    override fun onSaveFailure(errCode: Int) {
        hideConfigDialog()
    }

    //根据国别码获取区域名称显示
    private fun getAreaByCountry(countryCode: String): String {
        if (!ViewUtils.isEmpty(bandwidthChannels)) {
            bandwidthChannels.forEach {
                if (TextUtils.equals(it.country_code, countryCode)) {
                    return it.area
                }
            }
        }
        return ""
    }


    /**
     * Bandwidth options come from the country's bandwidth keys, intersected with the net-mode
     * bands and then with the power entry's band list.
     */
    private fun showBandwidthDialog() {
        //网络模式对应得所有频段
        val modeBands = netBandMap?.get(binding.secondSelection.valueText)
        //信道全部带宽
        var allChannels = mutableListOf<Int>()
        for (channel in bandwidthChannels) {
            if (TextUtils.equals(channel.country_code, countryCode)) {
                allChannels = if (radioMode == 1) channel.channel_map_1.keys.toMutableList() else channel.channel_map_2.keys.toMutableList()
                break
            }
        }
        //功率带宽
        val powerBands = if (powerInfoList.isNullOrEmpty()) {
            mutableListOf<Int>()
        } else {
            var tempBands = ""
            if (powerInfoList!!.size > 0 && radioMode == 1) {
                tempBands = powerInfoList?.get(0)!!.band_width
            } else if (powerInfoList!!.size > 1 && radioMode == 2) {
                tempBands = powerInfoList?.get(1)!!.band_width
            }
            tempBands.split(",").filter { it.isNotEmpty() }.map { it.parseIntOrDefault() }
        }
        var bands = mutableListOf<Int>()
        //更新以网络模式为标准过滤信道和频段
        if (!modeBands.isNullOrEmpty()) {
            bands = allChannels.intersect(modeBands.toSet()).toMutableList()
        }
        //过滤功率带宽
        if(powerBands.isNotEmpty()){
            bands = bands.intersect(powerBands.toSet()).toMutableList()
        }
        // Sorted ascending, so a 0 (auto) entry comes first.
        bands = bands.sorted().toMutableList()

        val supportList = mutableListOf<String>()
        bands.forEach {
            if (it == 0) {
                supportList.add(getString(R.string.link_state_auto))
            } else {
                supportList.add("${it}MHz")
            }
        }

        // A label such as auto followed by "(80MHz)" is reduced to the bare auto text, so indexOf
        // can match the option.
        val selectBand = if (binding.thirdSelection.valueText.contains(getString(R.string.link_state_auto))) {
            getString(R.string.link_state_auto)
        } else {
            binding.thirdSelection.valueText
        }

        val selectDialog = SelectDialog(this, supportList, true, supportList.indexOf(selectBand))
        selectDialog.setTitle(getString(R.string.link_state_bandwidth))
        selectDialog.setCancelable(false)
        selectDialog.setCancelable(false)
        selectDialog.setCloseClickListener { selectDialog.hideDialog() }
        // Choosing a bandwidth reruns refreshChannel so the shown channel stays in the new list.
        selectDialog.setChildItemClickListener { _, _, item ->
            binding.thirdSelection.setValueText(item)
            refreshChannel()
            selectDialog.hideDialog()
        }
        selectDialog.showDialog()
    }

    private fun showNetModeDialog() {
        val modes = mutableListOf<String>()
        // net_mode_sup is split on commas without trimming, and the pieces are used as netBandMap
        // keys exactly as they appear.
        powerInfoList?.getOrNull(radioMode - 1)?.let {
            // This reads power_info at radioMode - 1 and lists no modes when that entry is
            // missing.
            val netModes = it.net_mode_sup
            netModes.split(",").forEach {
                modes.add(it)
            }
        }
        val selectDialog = SelectDialog(this, modes, true, modes.indexOf(binding.secondSelection.valueText))
        selectDialog.setTitle(getString(R.string.net_mode))
        selectDialog.setCancelable(false)
        selectDialog.setCancelable(false)
        // Choosing a mode reruns refreshBandwidth, which then refreshes the channel.
        selectDialog.setChildItemClickListener { _, _, item ->
            binding.secondSelection.setValueText(item)
            refreshBandwidth()
            selectDialog.hideDialog()
        }
        selectDialog.setCloseClickListener { selectDialog.hideDialog() }
        selectDialog.showDialog()
    }

    /**
     * Picking a channel only updates its label, because no other field is derived from the
     * channel.
     */
    private fun showChannelSelectDialog(channelList: List<String>, value: Int) {
        val selectDialog = SelectDialog(this, channelList, value)
        selectDialog.setTitle(getString(R.string.channel))
        selectDialog.setChildItemClickListener { position, viewHolder, value ->
            binding.sixthSelection.setValueText(value.toString())
            selectDialog.hideDialog()
        }
        selectDialog.setCloseClickListener { selectDialog.hideDialog() }
        selectDialog.setCancelable(false)
        selectDialog.showDialog()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the country picker is handled; a cancel keeps the current values.
        if (requestCode == countryRequestCode && resultCode == Activity.RESULT_OK) {
            countryCode = data!!.getStringExtra("country").toString()
            binding.firstSelection.setValueText(getAreaByCountry(countryCode))
            //是否展示dfs开关
            binding.fourthSelection.visibility = if (countryCode != "CN" && dfsSupported) View.VISIBLE else View.GONE
            //国家码为中国时默认关闭dfs开关
            if (countryCode == "CN") {
                binding.fourthSelection.setChecked(false)
                // For a country other than CN, dfsEnabled is not resynced here and keeps its
                // previous value.
                dfsEnabled = false
            }
            // A new country re-filters the bandwidth and then the channel.
            refreshBandwidth()
        }

    }

    /**
     * On success the dialog is hidden and a toast is shown before the delayed finish.
     */
    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(R.string.modify_success)
        delayFinish(1500)
    }

}
