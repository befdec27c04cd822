/*
 * Lets the user pick a set of RF devices and write one shared radio configuration to all of them,
 * for two radios (config entry 0 and entry 1): country/area, bandwidth, transmit power, signal
 * threshold, enable switch and net mode. Loading is a chain: initActivity requests the device
 * list, showAllRf fills the choose-device panel and asks for channel data, showRadioChannel stores
 * the country, bandwidth, power and net-mode tables and asks for the current config, and
 * showGlobalRf renders it through refreshViews. The choose-device panel is a view attached over
 * the activity and slid in and out on translationY, and its adapter keeps the full row list apart
 * from the filtered rows it shows. Form rows hold display strings that onSaveClick parses back
 * into numbers and codes, so the format and parse helpers must stay in step. The pickers read
 * channelInfoList, bandwidthChannelList, powerInfoList and radioNetMap, which are filled only once
 * showRadioChannel has run.
 */
package com.renrorex.ims.activity.router.globalrf

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.microdetail.radio.CountryAreaActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.AllRfResponse
import com.renrorex.ims.network.bean.GlobalRfBody
import com.renrorex.ims.network.bean.GlobalRfResponse
import com.renrorex.ims.network.bean.RadioChannelBean
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.bindClick
import app.ui.binding.EditFormBinding2
import app.ui.binding.ImageTextItemBinding
import app.ui.binding.SelectionFormBinding
import app.ui.binding.TwoButtonBinding
import log.Logger
import app.util.ViewUtils
import util.addInputFilters
import util.attachToActivity
import utils.createFloatAnimator
import util.createGravityDialog
import util.hideView
import util.parseIntOrDefault
import utils.setHidden
import util.setMarginsPx
import util.setViewVisible
import util.showView
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class GlobalRFActivity : BaseActivity<GlobalRfPresenter>(), GlobalRfView {

    /**
     * onBackPressed reads this to close the panel instead of leaving the screen.
     */
    private var chooseDevShown = false //是否显示dev弹窗
    /**
     * Count of devices that passed the canCheck test in showAllRf. hideChooseDev compares the
     * checked count with it to choose the all, N-selected or none label, and refreshViews shows
     * the warning row only when it is above zero.
     */
    private var selectedCount = 0 //可选中设备数
    /**
     * Set only in showGlobalRf. Each reader checks isInitialized first, because row clicks and
     * save can happen before the config has loaded.
     */
    private lateinit var globalRfResponse: GlobalRfResponse
    /**
     * Set in showRadioChannel; maps a net-mode string to the bandwidths each radio allows.
     * showBandDialog, showNetModeDialog and updateBandValues read it, so they need channel data to
     * have arrived first.
     */
    private lateinit var radioNetMap: RadioChannelBean.RadioNetMap
    /**
     * Copied from the response in refreshViews. It controls the four net-mode and bandwidth rows,
     * the warning row, and each adapter row's warning.
     */
    private var netModeSupport: Boolean = false //net-mode支持与否
    /**
     * Panel binding, inflated on first use and attached to the activity in initChooseDev. It is
     * not part of the content layout.
     */
    private val chooseDevBinding: EditFormBinding2 by lazy { EditFormBinding2.inflate(layoutInflater) }
    /**
     * Binds to the first child of the content frame, so the content view must be set before first
     * access; initActivity is the first user.
     */
    internal val mainBinding: SelectionFormBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SelectionFormBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Filled with the real display size in initChooseDev. Its height is the off-screen offset the
     * panel animates from and back to.
     */
    private val displayMetrics: DisplayMetrics = DisplayMetrics() //屏幕度量

    /**
     * showRadioChannel puts a not-set entry with code "-1" at the front, so countryCodeOf and
     * areaOfCountry translate that label as well.
     */
    private var channelInfoList = mutableListOf<RadioChannelBean.ChannelInfo>() //国家/地区
    /**
     * Holds the same list object as result.info, after showAllRf removes entries whose model is
     * "2".
     */
    private var allRfInfoList = mutableListOf<AllRfResponse.AllRfInfo>() //所有设备

    /**
     * Shared by the panel list and the save path. Its committed selection (allInfoList) is what
     * onSaveClick turns into the list of target serials.
     */
    internal val chooseDevAdapter = ChooseDevAdapter()
    /**
     * Last swipe-select report from the list's left-area move listener: selectedLeft holds the
     * reported value and selectedRight the position. A repeat of the same pair is ignored. A
     * report of -1 sets selectedRight to -1, so the next report never counts as a repeat.
     */
    private var selectedLeft: Int = -1
    private var selectedRight: Int = -1


    /**
     * Searched by country_code in showBandDialog and updateBandValues. Keys of channel_map_1 serve
     * the first radio and keys of channel_map_2 the second.
     */
    private var bandwidthChannelList: MutableList<RadioChannelBean.BandwidthChannel> = mutableListOf()  //频宽数据
    /**
     * Index 0 describes the first radio and index 1 the second. Their band_width and net_mode_sup
     * comma lists narrow the bandwidth and net-mode pickers.
     */
    private var powerInfoList: MutableList<RadioChannelBean.PowerInfo> = mutableListOf() //功率数据
    /**
     * Request showRadioChannel sends to fetch the current config. It starts with no serials;
     * showAllRf replaces it with one listing every selectable device when there is at least one.
     * The local of the same name in onSaveClick shadows it.
     */
    private var globalRfBody = GlobalRfBody(mutableListOf(), null)

    /**
     * Keeps itemList, the full sorted set of rows, apart from the adapter data, which filter
     * narrows. allInfoList is the committed selection; syncChecked copies it back into the rows'
     * checks when the panel reopens. Every replaceData call fires the empty and all-changed
     * listeners, which keep the select-all box and the counter in step with the shown rows.
     */
    inner class ChooseDevAdapter :
        BaseQuickAdapter<ChooseDevItem, BaseViewHolder>(R.layout.layout_choose_info_item_2) {
        private var allInfoList: MutableList<AllRfResponse.AllRfInfo> = mutableListOf()
        private var itemList: MutableList<ChooseDevItem> = mutableListOf()
        // Counts shown rows that convert draws as disabled (model "2" or status other than 1).
        // isAllChecked subtracts them, so "all" means all enabled rows.
        private fun getDisableCount(): Int {
            var disableCount = 0
            for (data in this.data) {
                if (data.getInfo().model == "2" || data.getInfo().status != 1) {
                    disableCount++
                }
            }
            return disableCount
        }

        // Draws one device row. Disabled means model "2" or status other than 1; it dims the icon,
        // name and type to 0.4 alpha and disables the checkbox. The name falls back to devmodel
        // when devname is empty. The icon from ViewUtils.getDeviceIcon serves as both placeholder
        // and error image for the remote image.
        override fun convert(helper: BaseViewHolder, data: ChooseDevItem) {
            val devItem = data.getInfo()
            val offline = devItem.model == "2"
            val online = devItem.status == 1
            val disabled: Boolean = offline || !online
            helper.getView<View>(R.id.cb_select).isEnabled = !disabled
            helper.setText(
                R.id.tv_name, devItem.devname.ifEmpty {
                    devItem.devmodel
                }
            )
            helper.setText(R.id.tv_type, devItem.devmodel)
            helper.setText(
                R.id.tv_online_num, getString(2131823911, devItem.client_num)
            )
            // Removes every space from the ip for display only; filter still matches against the
            // raw ip.
            helper.setText(R.id.tv_mac, devItem.ip.trim().replace(" ", ""))
            helper.setText(
                R.id.tv_status,
                if (!online) getText(R.string.clients_offline) else getText(R.string.clients_online)
            )
            Glide.with(mContext).load(
                mApp.getDeviceImageUrl(devItem.devmodel)
            ).placeholder(
                ViewUtils.getDeviceIcon(devItem.devmodel, devItem.dev_type)
            ).error(
                ViewUtils.getDeviceIcon(devItem.devmodel, devItem.dev_type)
            ).into(helper.getView<View>(R.id.img_ap) as ImageView)
            // Status text turns grey for disabled rows and uses the icon colour otherwise.
            helper.setTextColor(
                R.id.tv_status, ContextCompat.getColor(
                    mContext, if (disabled) R.color.font_grey44 else R.color.icon_color
                )
            )
            helper.setChecked(R.id.cb_select, data.isChecked())
            helper.setAlpha(R.id.img_ap, if (disabled) 0.4f else 1.0f)
            helper.setAlpha(R.id.tv_name, if (disabled) 0.4f else 1.0f)
            helper.setAlpha(R.id.tv_type, if (disabled) 0.4f else 1.0f)
            // The status label and the online-count label take opposite conditions, so a row shows
            // one or the other.
            helper.setGone(R.id.tv_status, !online || disabled)
            helper.setVisible(R.id.tv_online_num, online && !disabled)
            helper.setGone(R.id.tv_work_mode, false)
            helper.setGone(R.id.cb_select, true)
            // Both the checkbox and the whole row report child clicks. onItemChildClick routes a
            // row click through the checkbox, so both take the same path.
            helper.addOnClickListener(R.id.cb_select).addOnClickListener(R.id.content_body)
            helper.setGone(R.id.rl_net_mode, false)
            helper.setGone(R.id.ll_net_freq, false)
            // The warning appears when net mode is supported overall but this device has
            // netmode_and_band_support 0, and only for rows that are online and not model "2".
            helper.setGone(R.id.ll_warning, netModeSupport && devItem.netmode_and_band_support == 0 && online && !offline)
            val mac = helper.getView<TextView>(R.id.tv_mac)
            // For such devices the ip label is hidden and the method returns early, so the
            // visibility rule below does not run.
            if (netModeSupport && devItem.netmode_and_band_support == 0) {
                mac.setHidden()
                return
            }
            // Otherwise the ip shows only for online, enabled rows whose ip text is not empty.
            mac.setViewVisible(online && !disabled && helper.getView<TextView>(R.id.tv_mac).text != "")
        }

        // Counts checked rows among the shown data only, so while a filter is active the count
        // reflects just the visible rows.
        fun getCheckedCount(): Int {
            var i = 0
            for (data in this.data) {
                if (data.isChecked()) {
                    i++
                }
            }
            return i
        }

        // Returns the committed selection, not the current checks. It changes only through
        // setAllInfo, which showAllRf and a confirmed hideChooseDev call.
        fun getAllInfo(): MutableList<AllRfResponse.AllRfInfo> {
            return allInfoList
        }

        // Builds a new list from the full itemList, so rows hidden by the current filter still
        // count. hideChooseDev stores this result as the new committed selection.
        fun getCheckedItem(): MutableList<AllRfResponse.AllRfInfo> {
            val list = ArrayList<AllRfResponse.AllRfInfo>()
            for (itemCheck in itemList) {
                if (itemCheck.isChecked()) {
                    list.add(itemCheck.getInfo())
                }
            }
            return list
        }

        // Counts shown rows whose canCheck flag, fixed when showAllRf creates the row, is set. The
        // all-changed listener uses it to enable the select-all box.
        fun getCanCheckCount(): Int {
            var i = 0
            for (data in this.data) {
                if (data.isCanCheck()) {
                    i++
                }
            }
            return i
        }

        // True only when at least one row is checked and no enabled row is left unchecked.
        // Example: 5 shown rows, 1 disabled and 4 checked, gives 4 == 5 - 1, so true. With no
        // enabled rows it stays false, because the checked count is zero.
        fun isAllChecked(): Boolean {
            return getCheckedCount() > 0 && getCheckedCount() == data.size - getDisableCount()
        }

        // Submits the current data again, so every row redraws and both listeners fire.
        fun refreshData() {
            this.replaceData(data)
        }

        // Case-insensitive substring match on devname, devmodel and ip across the full list. An
        // empty string matches every row, so clearing the search box restores the whole list.
        fun filter(str: String) {
            val list = mutableListOf<ChooseDevItem>()
            for (itemCheck in itemList) {
                if (itemCheck.getInfo().devname.contains(str, true) || itemCheck.getInfo().devmodel.contains(
                        str,
                        true
                    ) || itemCheck.getInfo().ip.contains(str, true)
                ) {
                    list.add(itemCheck)
                }
            }
            this.replaceData(list)
        }

        // Sets each row's check to whether its info is in the committed selection, which drops
        // unconfirmed changes from a cancelled panel, then shows the full list. contains compares
        // AllRfInfo values with equals.
        fun syncChecked() {
            for (itemCheck in itemList) {
                itemCheck.setChecked(allInfoList.contains(itemCheck.getInfo()))
            }
            this.replaceData(itemList)
        }

        // Stores the list reference as given. hideChooseDev passes a new list from getCheckedItem
        // each time.
        fun setAllInfo(list: MutableList<AllRfResponse.AllRfInfo>) {
            allInfoList = list
        }

        // Sorts the caller's list in place by id and keeps that same list as itemList, so rows
        // follow the order of the ids showAllRf assigned.
        fun setItems(value: MutableList<ChooseDevItem>) {
            value.sortWith { o1, o2 -> o1.getId().compareTo(o2.getId()) }
            itemList = value
            replaceData(value)
        }

        private var onEmptyListener: ((Boolean) -> Unit)? = null
        fun setOnEmptyListener(listener: (Boolean) -> Unit) {
            onEmptyListener = listener
        }

        private var onAllChangedListener: (() -> Unit)? = null
        fun setOnAllChangedListener(listener: () -> Unit) {
            onAllChangedListener = listener
        }

        // Each data swap (filter, syncChecked, setItems, refreshData) notifies the listeners after
        // the base class has the new data, so isAllChecked and getCheckedCount read the updated
        // rows.
        override fun replaceData(data: MutableCollection<out ChooseDevItem>) {
            super.replaceData(data)
            onEmptyListener?.invoke(data.isEmpty())
            onAllChangedListener?.invoke()
        }

        // Clicks the checkbox of the row at that position. When getViewByPosition finds no view
        // for it, nothing happens.
        fun onSelectItem(position: Int) {
            getViewByPosition(chooseDevBinding.choiceList, position, R.id.cb_select)?.performClick()
        }

        // Rows whose canCheck is false are left unchanged. Otherwise the flag is set on the shown
        // row and on the itemList row with the same id. position indexes the shown, possibly
        // filtered, data, and the id lookup keeps a check made while filtering after the filter is
        // cleared.
        fun setItemChecked(position: Int, isChecked: Boolean) {
            val itemCheck = data[position]
            if (itemCheck.isCanCheck()) {
                itemCheck.setChecked(isChecked)
                val itemCheck2 = itemList.firstOrNull { it.getId() == getData()[position].getId() } ?: return
                itemCheck2.setChecked(isChecked)
            }
        }
    }

    /**
     * Builds one radio's bandwidth choices from the bandwidths radioNetMap allows for the chosen
     * net mode. These are narrowed by the country's channel-map keys and then by the power info's
     * band_width list; each narrowing is skipped when its list is empty. Not set always comes
     * first, and value 0 becomes a single auto entry. Example: mode allows [0, 20, 40, 80] and
     * country keys are {0, 20, 40}, with no power list; the choices are Not set, auto, 20MHz,
     * 40MHz.
     */
    private fun showBandDialog(view: CommonLabelSelectionView, mode: String, isRadio5g: Boolean = false) {
        // The not-set label maps to "nochange", the key radioNetMap and the saved request use for
        // no change.
        val netMode = if (mode == getString(R.string.not_set)) "nochange" else mode
        // The first radio's country comes from the second selection row and the second radio's
        // from the third; countryCodeOf turns the label back into a code, "-1" for not set.
        val areaCode = countryCodeOf(if (isRadio5g) mainBinding.thirdSelection.valueText.toString() else mainBinding.secondSelection.valueText.toString())
        val channelList = mutableListOf<Int>()
        // With no country chosen, the country map does not narrow the list.
        if (areaCode != "-1") {
            val bandwidthChannel = bandwidthChannelList.firstOrNull { it.country_code == areaCode }
            if (bandwidthChannel != null) {
                if (isRadio5g) {
                    channelList.addAll(bandwidthChannel.channel_map_2.keys)
                } else {
                    channelList.addAll(bandwidthChannel.channel_map_1.keys)
                }
            }
        }

        val powerChannelList = mutableListOf<Int>()
        if (isRadio5g) {
            // Index 1 exists only when power info has two entries; otherwise power info does not
            // narrow the second radio's list.
            if (powerInfoList.size >= 2 && !TextUtils.isEmpty(powerInfoList[1].band_width)) {
                powerChannelList.addAll(powerInfoList[1].band_width.split(",").map { it.parseIntOrDefault(-1) })
            } else {
                powerChannelList.addAll(mutableListOf())
            }
        } else {
            if (powerInfoList.size >= 1 && !TextUtils.isEmpty(powerInfoList[0].band_width)) {
                powerChannelList.addAll(powerInfoList[0].band_width.split(",").map { it.parseIntOrDefault(-1) })
            } else {
                powerChannelList.addAll(mutableListOf())
            }
        }

        val itemList = mutableListOf<String>()
        itemList.add(getString(R.string.not_set))

        var autoFlag = false
        // A net mode missing from the map yields an empty list, so only not set is offered.
        var allChannel = if (isRadio5g) {
            radioNetMap.radio2[netMode] ?: mutableListOf()
        } else {
            radioNetMap.radio1[netMode] ?: mutableListOf()
        }

        // intersect keeps the order of allChannel and drops duplicates.
        if (channelList.isNotEmpty()) {
            allChannel = allChannel.intersect(channelList.toSet()).toMutableList()
        }
        if (powerChannelList.isNotEmpty()) {
            allChannel = allChannel.intersect(powerChannelList.toSet()).toMutableList()
        }

        allChannel.forEach {
            if (it == 0) {
                autoFlag = true
            } else {
                itemList.add("${it}MHz")
            }
        }

        // Auto goes right after not set, wherever 0 appeared in the list.
        if (autoFlag) {
            itemList.add(1, getString(R.string.g_auto))
        }

        // A label such as auto(40MHz) from formatBandwidth is matched as plain auto. A value not
        // in the list gives -1 as the preselection.
        val selected = if (view.valueText.contains(getString(R.string.g_auto))) itemList.indexOf(getString(R.string.g_auto)) else itemList.indexOf(view.valueText.toString())
        val selectDialog = SelectDialog(
            this@GlobalRFActivity,
            itemList, true, selected
        )
        selectDialog.setTitle(getString(R.string.select))
        selectDialog.setBottomVisible(false)
        selectDialog.setCancelable(false)
        selectDialog.setCloseClickListener { selectDialog.hideDialog() }
        // Writes the chosen text into the row; onSaveClick later turns it back into -1, 0 or the
        // MHz number.
        selectDialog.setChildItemClickListener { _, _, value ->
            if (value == getString(R.string.g_auto)) {
                view.setValueText(getString(R.string.g_auto))
            } else {
                view.setValueText(value)
            }
            selectDialog.hideDialog()
        }
        selectDialog.showDialog()
    }

    /**
     * Both radio switches start on; refreshViews later sets them from radioenable. initChooseDev
     * builds the panel and initEvent wires the form and adapter listeners before the device-list
     * request starts the load chain.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.activity_bg_color)
        mainBinding.titleBar.apply {
            firstText.setText(R.string.global_rf_config)
            firstButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        mainBinding.eighthSelection.setChecked(true)
        mainBinding.ninthSelection.setChecked(true)
        initChooseDev()
        initEvent()
        presenter.getAllRfConfig()
    }

    /**
     * Copies the committed selection back into the row checks, then animates translationY from the
     * screen height to 0.
     */
    private fun showChooseDev() {
        chooseDevAdapter.syncChecked()
        createFloatAnimator(chooseDevBinding.root, "translationY", 300, displayMetrics.heightPixels.toFloat(), 0f).start()
        chooseDevShown = true
    }

    /**
     * Measures the real screen, places the panel just below it and attaches it over the activity,
     * then wires the list, search box, select-all and buttons.
     */
    private fun initChooseDev() {
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        chooseDevBinding.root.y = displayMetrics.heightPixels.toFloat()
        chooseDevBinding.root.attachToActivity(this)
        chooseDevBinding.apply {
            chooseDevAdapter.setEmptyView(ImageTextItemBinding.inflate(layoutInflater).apply {
                titleText.text = getString(R.string.no_devices_available)
            }.root)
            headerBar.apply {
                firstText.text = getString(R.string.choose_devices)
            }
            choiceList.apply {
                adapter = chooseDevAdapter
                layoutManager = LinearLayoutManager(this@GlobalRFActivity)
                // Swipe selection on the list's left area. Only reported values 0 and 1 act, and
                // the same value and position reported twice in a row clicks the checkbox only
                // once.
                setmLeftAreaMoveListener { selected, position ->
                    if (selected == -1) {
                        selectedRight = selected
                    } else if (selected == 0 || selected == 1) {
                        if (!(selectedRight == position && selectedLeft == selected)) {
                            chooseDevAdapter.onSelectItem(position)
                            selectedLeft = selected
                            selectedRight = position
                        }
                    }
                }
            }
            // The counter starts at zero; the all-changed listener keeps it current after that.
            label3.text = getString(R.string.choose_devices_num, 0)

            inputText.apply {
                addInputFilters(ViewUtils.emojiFilter())
                // label1 shows only while the search box has focus. Tapping label1 hides the
                // keyboard and clears the search.
                setOnFocusChangeListener { _, hasFocus ->
                    label1.visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
                setOnClickListener {
                    ViewUtils.showKeyboard(this@GlobalRFActivity, inputText)
                }
            }.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Filters on every edit; clearing the text shows all rows again.
                override fun afterTextChanged(s: Editable?) {
                    chooseDevAdapter.filter(s.toString())
                }
            })

            imageView1.setOnClickListener {
                inputText.setText("")
            }
            label1.setOnClickListener {
                ViewUtils.hideKeyboard(this@GlobalRFActivity, inputText)
                imageView1.performClick()
            }

            // Confirm commits the checked rows as the new selection. The header button closes
            // without committing, and syncChecked undoes those changes on the next open.
            submitButton.setOnClickListener {
                hideChooseDev(true)
            }
            headerBar.firstButton.setOnClickListener {
                hideChooseDev(false)
            }

            // The indicator and its label toggle the box through a click, so toggleSelectAll runs
            // with the box's new state.
            indicatorLayout1.setOnClickListener {
                agreeCheckBox.performClick()
            }
            label2.setOnClickListener {
                agreeCheckBox.performClick()
            }
            agreeCheckBox.setOnClickListener {
                toggleSelectAll()
            }
            // An empty click listener takes taps on the panel, so they do not reach the form
            // underneath.
            root.setOnClickListener { }
        }
    }

    /**
     * Runs after the box has already flipped, so isChecked is the new state. Checking marks every
     * shown enabled row unless all are already checked; unchecking clears them. The data is
     * submitted again once, after the last index, which fires the listeners that update the
     * counter.
     */
    private fun toggleSelectAll() {
        chooseDevBinding.apply {
            if (agreeCheckBox.isEnabled) {
                val checked = agreeCheckBox.isChecked

                label2.setText(if (checked) R.string.unselect_all else R.string.select_all)
                label2.setTextColor(
                    ContextCompat.getColor(
                        this@GlobalRFActivity,
                        if (checked) R.color.font_color_support else R.color.font_grey44
                    )
                )
                if (checked && !chooseDevAdapter.isAllChecked()) {
                    for (i in chooseDevAdapter.data.indices) {
                        chooseDevAdapter.setItemChecked(i, true)
                        if (i == chooseDevAdapter.data.size - 1) {
                            chooseDevAdapter.refreshData()
                        }
                    }
                } else if (!checked) {
                    for (i in chooseDevAdapter.data.indices) {
                        chooseDevAdapter.setItemChecked(i, false)
                        if (i == chooseDevAdapter.data.size - 1) {
                            chooseDevAdapter.refreshData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Turning a radio off needs confirmation. The switch is forced back on without its animation,
     * and only the dialog's disable button sets it off. A switch turned on is left as it is.
     */
    internal fun showDisableDialog(buttonView: CompoundButton) {
        if (!buttonView.isChecked) {
            buttonView.isChecked = true
            buttonView.jumpDrawablesToCurrentState()
            createGravityDialog(
                this@GlobalRFActivity,
                Gravity.CENTER
            ) { dialog ->
                TwoButtonBinding.inflate(layoutInflater).apply {
                    contentLayout.setBackgroundResource(R.drawable.attention_layout_bg)
                    // The first two margins are 24 dp expressed in pixels; the other two are zero.
                    contentLayout.setMarginsPx(
                        RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                        RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                        0f,
                        0f
                    )

                    textView1.text = getString(R.string.single_disable_tip)
                    textView2.text = getString(R.string.single_disable_content)

                    button1.apply {
                        text = getString(R.string.cancel)
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    button2.apply {
                        text = getString(R.string.disable)
                        setOnClickListener {
                            buttonView.isChecked = false
                            buttonView.jumpDrawablesToCurrentState()
                            dialog.dismiss()
                        }
                    }
                }.root
            }.show()
        }
    }

    /**
     * Slides the panel back below the screen. On confirm it sets the first row's label, enables
     * save only when something is checked, commits the checked rows, and shows or hides the
     * net-mode rows based on what the chosen devices support. Both paths clear the search and hide
     * the keyboard; the early return does those two steps itself.
     */
    private fun hideChooseDev(isSelect: Boolean) {
        createFloatAnimator(chooseDevBinding.root, "translationY", 300, 0f, displayMetrics.heightPixels.toFloat()).start()
        chooseDevShown = false
        if (isSelect) {

            // Example with selectedCount 5: 5 checked shows the all label, 3 shows the
            // three-selected label, and 0 shows the none label.
            val selectAll = chooseDevAdapter.getCheckedItem().size == selectedCount && selectedCount > 0

            val chooseSize = chooseDevAdapter.getCheckedItem().size
            mainBinding.firstSelection.setValueText(
                when {
                    selectAll -> {
                        getString(R.string.g_all)
                    }

                    chooseSize in 1 until selectedCount -> {
                        getString(R.string.choose_selected_num, chooseSize)
                    }

                    else -> {
                        getString(R.string.choose_not)
                    }
                }
            )
            mainBinding.actionButton.isEnabled = chooseDevAdapter.getCheckedItem().size > 0
            chooseDevAdapter.setAllInfo(chooseDevAdapter.getCheckedItem())
            val warnningLl = mainBinding.firstIndicator
            // 所选设备均不支持网络模式/频宽设置时隐藏相关项
            if (chooseDevAdapter.getCheckedItem().none { it.netmode_and_band_support == 1 }) {
                mainBinding.apply {
                    warnningLl.hideView()
                    twelfthSelection.hideView()
                    tenthSelection.hideView()
                    thirteenthSelection.hideView()
                    eleventhSelection.hideView()
                }
                chooseDevBinding.inputText.setText("")
                ViewUtils.hideKeyboard(this@GlobalRFActivity, chooseDevBinding.inputText)
                return
            }

            // Once the return above is passed, at least one chosen device has support 1, so the
            // warning means some chosen devices have support 0 and others do not.
            warnningLl.setViewVisible(
                netModeSupport && chooseDevAdapter.getCheckedItem().any { it.netmode_and_band_support == 0 }
            )

            mainBinding.twelfthSelection.setViewVisible(netModeSupport)
            mainBinding.tenthSelection.setViewVisible(netModeSupport)
            mainBinding.thirteenthSelection.setViewVisible(netModeSupport)
            mainBinding.eleventhSelection.setViewVisible(netModeSupport)
        }
        chooseDevBinding.inputText.setText("")
        ViewUtils.hideKeyboard(this@GlobalRFActivity, chooseDevBinding.inputText)
    }


    /**
     * A checkbox click arrives after the box has toggled, so its new state goes to the item and
     * the list redraws, which fires the counter listeners. refreshData redraws from the items, so
     * a box toggled on a row that cannot be checked goes back to its stored state.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cb_select -> {
                val select = (view as? CheckBox)?.isChecked ?: false
                chooseDevAdapter.setItemChecked(position, select)
                chooseDevAdapter.refreshData()
            }

            R.id.content_body -> view.findViewById<CheckBox>(R.id.cb_select).performClick()
        }
    }


    /**
     * Finds the country code for a shown area label; the not-set entry maps its label to "-1". A
     * label not found, or any label before channel data arrives other than not set, is returned
     * unchanged and so is used as the code.
     */
    private fun countryCodeOf(country: String): String {
        channelInfoList.forEach {
            if (it.area == country) {
                return it.country_code
            }
        }
        return when {
            country == getString(R.string.not_set) -> "-1"
            else -> country
        }
    }

    /**
     * Reverse of countryCodeOf: code to area label, "-1" to the not-set label, and any unknown
     * code passed through unchanged.
     */
    private fun areaOfCountry(country: String): String {
        channelInfoList.forEach {
            if (it.country_code == country) {
                return it.area
            }
        }
        return when {
            country == "-1" -> getString(R.string.not_set)
            else -> country
        }
    }

    /**
     * -1 means not set; other values show as, for example, "20 dBm", the form parsePowerValue
     * reads back. Power and rssi both use it.
     */
    internal fun formatPower(power: Int): String =
        if (power == -1) getString(R.string.not_set) else "$power dBm"

    /**
     * value -1 is not set. Value 0 is auto, with flag shown in MHz when flag is not zero: flag 40
     * gives auto(40MHz). Other values read like 80MHz. onSaveClick and the band pickers treat any
     * label that contains the auto text as 0.
     */
    private fun formatBandwidth(flag: Int, value: Int): String {
        return when (value) {
            -1 -> getString(R.string.not_set)
            0 -> if (flag == 0) getString(R.string.g_auto) else "${getString(R.string.g_auto)}(${flag}MHz)"
            else -> "${value}MHz"
        }
    }

    /**
     * Gives the index the save request carries for a net-mode label, with a separate table for
     * each radio. Unknown labels, including not set, give -1. It must stay the reverse of
     * indexToNetMode: 11b/g is 0 on the first radio in both.
     */
    private fun netModeToIndex(netMode: String, is5g: Boolean): Int {
        return if (is5g) {
            when (netMode) {
                "11a" -> 0
                "11ac" -> 1
                "11a/n" -> 2
                "11a/n/ac/ax" -> 3
                else -> -1
            }
        } else {
            when (netMode) {
                "11b" -> 1
                "11g" -> 2
                "11b/g" -> 0
                "11b/g/n" -> 3
                "11b/g/n/ax" -> 4
                else -> -1
            }
        }
    }

    /**
     * An index outside the table falls back to the string field, shown as not set when it is empty
     * or "nochange".
     */
    private fun indexToNetMode(index: Int, netModeString: String?, is5g: Boolean): String {
        return if (is5g) {
            when (index) {
                0 -> "11a"
                1 -> "11ac"
                2 -> "11a/n"
                3 -> "11a/n/ac/ax"
                else -> when {
                    netModeString.isNullOrEmpty() || netModeString == "nochange" -> getString(R.string.not_set)
                    else -> netModeString
                }
            }
        } else {
            when (index) {
                0 -> "11b/g"
                1 -> "11b"
                2 -> "11g"
                3 -> "11b/g/n"
                4 -> "11b/g/n/ax"
                else -> when {
                    netModeString.isNullOrEmpty() || netModeString == "nochange" -> getString(R.string.not_set)
                    else -> netModeString
                }
            }
        }
    }


    /**
     * Offers the radio's net modes from power info's net_mode_sup list, or all radioNetMap keys
     * when that list is missing or empty. It drops "nochange", sorts by length and puts not set
     * first. Choosing a mode at once rechecks that radio's bandwidth row against the new mode.
     */
    private fun showNetModeDialog(view: CommonLabelSelectionView, is5g: Boolean = false) {

        // 第一步：获取 NetMode 列表
        val netModeList = mutableListOf<String>()
        val modeList = when {
            is5g -> {
                if (powerInfoList.size >= 2 && powerInfoList[1].net_mode_sup.isNotEmpty()) {
                    powerInfoList[1].net_mode_sup.split(",")
                } else {
                    radioNetMap.radio2.keys.toList()
                }
            }
            else -> {
                if (powerInfoList.isNotEmpty() && powerInfoList[0].net_mode_sup.isNotEmpty()) {
                    powerInfoList[0].net_mode_sup.split(",")
                } else {
                    radioNetMap.radio1.keys.toList()
                }
            }
        }
        // 第二步：遍历列表并过滤掉 "nochange"
        for (netMode in modeList) {
            if (netMode != "nochange") {
                netModeList.add(netMode)
            }
        }
        // The sort is stable, so modes of equal length keep their input order. Example: 11b/g/n,
        // 11b, 11g, 11b/g becomes 11b, 11g, 11b/g, 11b/g/n.
        netModeList.sortWith { o1, o2 -> o1.length.compareTo(o2.length) }
        // The check avoids a second not-set entry when the source list already holds that text.
        if (!netModeList.contains(getString(R.string.not_set))) {
            netModeList.add(0, getString(R.string.not_set))
        }


        val selectedItem = netModeList.indexOf(view.valueText.toString())
        val selectDialog = SelectDialog(
            this@GlobalRFActivity,
            netModeList, true, selectedItem
        )
        selectDialog.setTitle(getString(R.string.net_mode))
        selectDialog.setBottomVisible(false)
        selectDialog.setCancelable(false)
        selectDialog.setChildItemClickListener { _, _, value ->
            view.setValueText(value)
            // 网络模式变化后校正对应的频宽
            updateBandValues(
                if (is5g) mainBinding.eleventhSelection else mainBinding.tenthSelection,
                value,
                is5g
            )
            selectDialog.hideDialog()
        }
        selectDialog.setCloseClickListener { selectDialog.hideDialog() }
        selectDialog.showDialog()
    }

    /**
     * Offers two choices: not set, or the high option, which writes end as "<end> dBm". The
     * preselection is 0 when the current label parses to -1, and 1 otherwise.
     */
    private fun showPowerDialog(view: CommonLabelSelectionView, start: Int, end: Int) {
        val itemList = listOf(getString(R.string.not_set), getString(R.string.power_high))
        val selectedItem = if (parsePowerValue(view.valueText.toString()) == -1) 0 else 1

        val selectDialog = SelectDialog(
            this@GlobalRFActivity,
            itemList, true, selectedItem
        )
        selectDialog.setTitle(getString(R.string.transmit_power))
        selectDialog.setBottomVisible(false)
        selectDialog.setCancelable(false)
        selectDialog.setChildItemClickListener { _, _, value ->
            when (value) {
                getString(R.string.not_set) -> {
                    view.setValueText(getString(R.string.not_set))
                }

                getString(R.string.power_high) -> {
                    view.setValueText("$end dBm")
                }

                else -> {
                    view.setValueText("$end dBm")
                }
            }
            selectDialog.hideDialog()
        }
        selectDialog.setCloseClickListener { selectDialog.hideDialog() }
        selectDialog.showDialog()
    }

    /**
     * Same two-choice pattern for the signal threshold. The immunity option writes the upper limit
     * cut to an int, so -60f becomes "-60 dBm", which parsePowerValue reads back on save.
     */
    private fun showSignalDialog(view: CommonLabelSelectionView, start: Float, end: Float) {
        val itemList = listOf(getString(R.string.not_set), getString(R.string.signal_immunity))
        val selectedItem = if (parsePowerValue(view.valueText.toString()) == -1) 0 else 1

        val selectDialog = SelectDialog(
            this@GlobalRFActivity,
            itemList, true, selectedItem
        )
        selectDialog.setTitle(getString(R.string.signal_threshold))
        selectDialog.setBottomVisible(false)
        selectDialog.setCancelable(false)
        selectDialog.setChildItemClickListener { _, _, value ->
            when (value) {
                getString(R.string.not_set) -> {
                    view.setValueText(getString(R.string.not_set))
                }

                getString(R.string.signal_immunity) -> {
                    view.setValueText("${end.toInt()} dBm")
                }

                else -> {
                    view.setValueText("${end.toInt()} dBm")
                }
            }
            selectDialog.hideDialog()
        }
        selectDialog.setCloseClickListener { selectDialog.hideDialog() }
        selectDialog.showDialog()
    }

    /**
     * Returns -1 for the not-set label or for any text that fails to parse after " dBm" is
     * removed; "-75 dBm" gives -75.
     */
    internal fun parsePowerValue(str: String): Int {
        return try {
            if (str == getString(R.string.not_set)) -1
            else str.trim().replace(" dBm", "").toInt()
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Passes the current country code and the full channel list, not-set entry included, to the
     * picker. The pick comes back through onActivityResult under the given request code.
     */
    private fun openCountryPicker(v: CommonLabelSelectionView, requestCode: Int) {
        val bundle = Bundle().apply {
            putString("country", countryCodeOf(v.valueText.toString()))
            putBoolean("is_ap", true)
            putBoolean("is_global", true)
            putSerializable("list_ap", channelInfoList as Serializable)
        }
        toNextActivityForResult(
            CountryAreaActivity::class.java, bundle, requestCode
        )
    }

    /**
     * Wires every form row to its dialog or picker. Power and signal rows use radio_config entry 0
     * for the first radio and entry 1 for the second, and do nothing until a config with that
     * entry has loaded.
     */
    private fun initEvent() {
        mainBinding.apply {
            actionButton.setOnClickListener {
                onSaveClick()
            }
            firstSelection.setOnClickListener {
                showChooseDev()
            }

            eighthSelection.bindClick { }
            ninthSelection.bindClick { }
            eighthSelection.setSwitchClickListener {
                showDisableDialog(it)
            }
            ninthSelection.setSwitchClickListener {
                showDisableDialog(it)
            }
            secondSelection.bindClick {
                openCountryPicker(it, REQUEST_CODE_GHZ)
            }
            thirdSelection.bindClick {
                openCountryPicker(it, REQUEST_CODE_5G)
            }

            fourthSelection.bindClick { view ->
                if (!::globalRfResponse.isInitialized || globalRfResponse.radio_config.isEmpty()) return@bindClick
                val radioConfig = globalRfResponse.radio_config[0] // 获取第一个配置
                showPowerDialog(view, radioConfig.powerstart, radioConfig.powerend)
            }
            fifthSelection.bindClick { view ->
                if (!::globalRfResponse.isInitialized || globalRfResponse.radio_config.size < 2) return@bindClick
                val radioConfig = globalRfResponse.radio_config[1] // 获取第二个配置
                showPowerDialog(view, radioConfig.powerstart, radioConfig.powerend)
            }
            sixthSelection.bindClick { view ->
                if (!::globalRfResponse.isInitialized || globalRfResponse.radio_config.isEmpty()) return@bindClick
                val radioConfig = globalRfResponse.radio_config[0] // 获取第一个配置
                // A limit of 0 falls back to -90 for the lower bound and -60 for the upper one.
                val minSignal = if (radioConfig.rssi_lower_limit == 0) -90f else radioConfig.rssi_lower_limit.toFloat()
                val maxSignal = if (radioConfig.rssi_upper_limit == 0) -60f else radioConfig.rssi_upper_limit.toFloat()
                showSignalDialog(view, minSignal, maxSignal)
            }
            seventhSelection.bindClick { view ->
                if (!::globalRfResponse.isInitialized || globalRfResponse.radio_config.size < 2) return@bindClick
                val radioConfig = globalRfResponse.radio_config[1] // 获取第二个配置
                val minSignal = if (radioConfig.rssi_lower_limit == 0) -90f else radioConfig.rssi_lower_limit.toFloat()
                val maxSignal = if (radioConfig.rssi_upper_limit == 0) -60f else radioConfig.rssi_upper_limit.toFloat()
                showSignalDialog(view, minSignal, maxSignal)
            }

            twelfthSelection.bindClick {
                showNetModeDialog(it) // 调用显示模式选择对话框的方法
            }
            thirteenthSelection.bindClick {
                showNetModeDialog(it, true) // 调用显示模式选择对话框的方法
            }
            // Each bandwidth picker reads the current net-mode label of the same radio, so its
            // list matches that mode.
            tenthSelection.bindClick {
                showBandDialog(it, twelfthSelection.valueText.toString())
            }
            eleventhSelection.bindClick {
                showBandDialog(it, thirteenthSelection.valueText.toString(), true)
            }

            chooseDevAdapter.setOnItemChildClickListener { adapter, view, position ->
                this@GlobalRFActivity.onItemChildClick(adapter, view, position)
            }
            // After each data swap this brings the select-all box, its label and colour, and the
            // checked counter in line with the shown rows.
            chooseDevAdapter.setOnAllChangedListener {
                chooseDevBinding.apply {
                    agreeCheckBox.isEnabled = chooseDevAdapter.getCanCheckCount() > 0
                    val isAllChecked = chooseDevAdapter.isAllChecked()
                    agreeCheckBox.isChecked = isAllChecked
                    label2.setText(if (isAllChecked) R.string.unselect_all else R.string.select_all)
                    label2.setTextColor(
                        ContextCompat.getColor(
                            this@GlobalRFActivity,
                            if (isAllChecked) R.color.font_color_support else R.color.font_grey44
                        )
                    )
                    label3.text = getString(R.string.choose_devices_num, chooseDevAdapter.getCheckedCount())
                }
            }
            // An empty list (no devices, or no search match) disables select-all and resets its
            // label and the counter. A non-empty list only enables the box again.
            chooseDevAdapter.setOnEmptyListener {
                chooseDevBinding.apply {
                    agreeCheckBox.isEnabled = !it
                    if (it) {
                        label2.setText(R.string.select_all)
                        label2.setTextColor(
                            ContextCompat.getColor(
                                this@GlobalRFActivity,
                                R.color.font_grey44
                            )
                        )
                        label3.text = getString(R.string.choose_devices_num, 0)
                    }
                }
            }
        }
    }

    /**
     * Turns the form back into a request: serials from the committed selection, and for each radio
     * the country code, bandwidth (-1 not set, 0 auto, else the MHz number), the channel copied
     * from the loaded config or -1, power and signal through parsePowerValue, the switch as 1 or
     * 0, the net-mode index, and the net-mode string with not set sent as "nochange". Nothing
     * happens before the config has loaded. onSaveSuccess or onPowerChanged closes the saving
     * dialog.
     */
    private fun onSaveClick() {
        if (!::globalRfResponse.isInitialized) return
        showSavingConfigDialog()
        val snInfoList = chooseDevAdapter.getAllInfo().map { GlobalRfBody.SnInfo(it.sn, null) }
            .toMutableList()

        val radioConfigList = listOf(
            GlobalRfBody.RadioConfig(
                // 第一个 RadioConfig
                countryCodeOf(mainBinding.secondSelection.valueText.toString()),
                if (mainBinding.tenthSelection.valueText.toString() == getString(R.string.not_set)) {
                    -1
                } else if (mainBinding.tenthSelection.valueText.contains(getString(R.string.g_auto))) {
                    0
                } else {
                    // Example: "40MHz" becomes 40.
                    mainBinding.tenthSelection.valueText.toString().replace("MHz", "").toInt()
                },
                if (globalRfResponse.radio_config.size > 0) {
                    globalRfResponse.radio_config[0].channel
                } else {
                    -1
                },
                parsePowerValue(mainBinding.fourthSelection.valueText.toString()),
                parsePowerValue(mainBinding.sixthSelection.valueText.toString()),
                if (mainBinding.eighthSelection.isSwitchChecked()) 1 else 0,
                netModeToIndex(mainBinding.twelfthSelection.valueText.toString(), false),
                if (mainBinding.twelfthSelection.valueText.toString() == getString(
                        R.string.not_set
                    )
                ) "nochange" else mainBinding.twelfthSelection.valueText.toString()
            ), GlobalRfBody.RadioConfig(
                // 第二个 RadioConfig
                countryCodeOf(mainBinding.thirdSelection.valueText.toString()),
                if (mainBinding.eleventhSelection.valueText.toString() == getString(R.string.not_set)) {
                    -1
                } else if (mainBinding.eleventhSelection.valueText.contains(getString(R.string.g_auto))) {
                    0
                } else {
                    mainBinding.eleventhSelection.valueText.toString().replace("MHz", "").toInt()
                },
                if (globalRfResponse.radio_config.size > 1) {
                    globalRfResponse.radio_config[1].channel
                } else {
                    -1
                },
                parsePowerValue(mainBinding.fifthSelection.valueText.toString()),
                parsePowerValue(mainBinding.seventhSelection.valueText.toString()),
                if (mainBinding.ninthSelection.isSwitchChecked()) 1 else 0,
                netModeToIndex(mainBinding.thirteenthSelection.valueText.toString(), true),
                if (mainBinding.thirteenthSelection.valueText.toString() == getString(
                        R.string.not_set
                    )
                ) "nochange" else mainBinding.thirteenthSelection.valueText.toString()
            )
        )

        val globalRfBody = GlobalRfBody(snInfoList, radioConfigList)

        presenter.setGlobalRfConfig(globalRfBody)

    }

    override fun createPresenter(): GlobalRfPresenter {
        return GlobalRfPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.ipc_activity_custom_selection_form_t
    }

    /**
     * Rebuilds the country list with a not-set entry (code "-1") at the front and stores the
     * bandwidth, power and net-mode tables. It then asks for the current config with the body
     * showAllRf built.
     */
    override fun showRadioChannel(result: RadioChannelBean) {
        channelInfoList.clear()
        val channelInfo = RadioChannelBean.ChannelInfo().apply {
            country_code = "-1"
            area = getString(R.string.not_set)
            channel_type = "ap"
        }
        channelInfoList.add(channelInfo)
        channelInfoList.addAll(result.channel_info)
        radioNetMap = result.radio_net_band_map
        bandwidthChannelList = result.bandwidth_channel_list
        powerInfoList = result.power_info
        presenter.getGlobalRfConfig(globalRfBody)
    }

    /**
     * This and the other failure callbacks except onPowerChanged only log the code and leave the
     * screen as it is.
     */
    override fun onModifyFailed(code: Int) {
        Logger.e("getDeviceChannelFailed:$code")
    }

    override fun onChannelChanged(code: Int) {
        Logger.e("getAllRfConfigFailed:$code")
    }

    /**
     * Stores the response first, because refreshViews returns early without it.
     */
    override fun showGlobalRf(result: GlobalRfResponse) {
        globalRfResponse = result
        refreshViews()

    }

    /**
     * Returns early until both the config and the channel list are present. Country rows show only
     * when ver_type is 1, and the net-mode and bandwidth rows only with net-mode support. Each
     * radio's rows are then filled from radio_config entries 0 and 1 through the format helpers
     * that onSaveClick reverses.
     */
    fun refreshViews() {
        if (!::globalRfResponse.isInitialized) return
        if (channelInfoList.isEmpty()) return
        mainBinding.apply {
            thirdIndicator.showView()
            fourthIndicator.showView()
            netModeSupport = globalRfResponse.net_mode_support
            val isApClient = globalRfResponse.ver_type == 1
            arrayOf(secondSelection, thirdSelection).forEach {
                it.setViewVisible(isApClient)
            }

            arrayOf(twelfthSelection, tenthSelection, thirteenthSelection, eleventhSelection).forEach {
                it.setViewVisible(netModeSupport)
            }

            // The warning row needs net-mode support, at least one selectable device, and a
            // committed device with netmode_and_band_support 0.
            firstIndicator.setViewVisible(
                netModeSupport && selectedCount > 0 && chooseDevAdapter.getAllInfo()
                    .any { it.netmode_and_band_support == 0 })
            if (globalRfResponse.radio_config.isNotEmpty()) {
                with(globalRfResponse.radio_config[0]) {
                    eighthSelection.setChecked(radioenable == 1)
                    secondSelection.setValueText(areaOfCountry(country_code))
                    fourthSelection.setValueText(formatPower(power))
                    sixthSelection.setValueText(formatPower(rssi))
                    twelfthSelection.setValueText(indexToNetMode(net_mode, net_mode_string, false))
                    tenthSelection.setValueText(formatBandwidth(radiobwflag, bindwidth))
                }
            }
            if (globalRfResponse.radio_config.size > 1) {
                with(globalRfResponse.radio_config[1]) {
                    ninthSelection.setChecked(radioenable == 1)
                    thirdSelection.setValueText(areaOfCountry(country_code))
                    fifthSelection.setValueText(formatPower(power))
                    seventhSelection.setValueText(formatPower(rssi))
                    thirteenthSelection.setValueText(indexToNetMode(net_mode, net_mode_string, true))
                    eleventhSelection.setValueText(formatBandwidth(radiobwflag, bindwidth))
                }
            }
        }
    }


    /**
     * Closes the saving dialog, confirms with a toast, then passes 1500 to delayFinish.
     */
    override fun onSaveSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(R.string.tip_save_success)
        delayFinish(1500)
    }

    override fun onBandChanged(code: Int) {
        Logger.e("getGlobalRfConfigFailed:$code")
    }

    /**
     * Save failure path: closes the saving dialog so the form can be used again, and logs the
     * code.
     */
    override fun onPowerChanged(code: Int) {
        hideConfigDialog()
        Logger.e("setGlobalRfConfigFailed:$code")
    }

    /**
     * Drops devices whose model is "2", then builds one row per remaining device. A device is
     * selectable when its status is not 0. Each selectable device starts checked and committed,
     * and its serial goes into globalRfBody for the config fetch. The channel request gets a
     * serial only when exactly one device is selectable, and an empty string otherwise.
     */
    override fun showAllRf(result: AllRfResponse) {
        allRfInfoList = result.info
        allRfInfoList.removeAll { it.model == "2" }
        val snInfoList = mutableListOf<GlobalRfBody.SnInfo>()
        val list = mutableListOf<ChooseDevItem>()
        val allInfoList = mutableListOf<AllRfResponse.AllRfInfo>()
        selectedCount = 0

        allRfInfoList.forEachIndexed { idx, dataInfo ->
            val canCheck =
                dataInfo.model != "2" && dataInfo.status != 0

            if (canCheck) {
                selectedCount++
                snInfoList.add(GlobalRfBody.SnInfo(dataInfo.sn, null))
                allInfoList.add(dataInfo)
            }

            // Ids start at 1000 in list order, so the sort by id in setItems keeps the server
            // order.
            list.add(
                ChooseDevItem(
                    idx + 1000, dataInfo, canCheck, canCheck
                )
            )
        }

        chooseDevAdapter.setAllInfo(allInfoList)
        chooseDevAdapter.setItems(list)
        chooseDevBinding.choiceList.setItemViewCacheSize(list.size)
        mainBinding.apply {
            filterLayout.visibility = View.VISIBLE
            firstSelection.setValueText(if (selectedCount > 0) getString(R.string.g_all) else getString(R.string.choose_not))
            actionButton.isEnabled = selectedCount > 0

            if (selectedCount > 0) {
                globalRfBody = GlobalRfBody(snInfoList, null)
            }
        }
        val macString =
            if (snInfoList.size == 1)
                snInfoList[0].sn else ""

        presenter.fetchRadioChannel(macString)
    }

    /**
     * Row model. Equality covers all four fields, checked included, so two rows with the same id
     * stop being equal once their checks differ; setItemChecked and setItems compare ids instead.
     */
    class ChooseDevItem(
        private var id: Int, private var info: AllRfResponse.AllRfInfo, private var checked: Boolean, private var canCheck: Boolean
    ) {
        fun getInfo(): AllRfResponse.AllRfInfo = info
        fun getId(): Int = id
        fun isCanCheck(): Boolean = canCheck
        fun isChecked(): Boolean = checked
        fun setChecked(checked: Boolean) {
            this.checked = checked
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChooseDevItem) return false

            if (id != other.id) return false
            if (info != other.info) return false
            if (checked != other.checked) return false
            return canCheck == other.canCheck
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + info.hashCode()
            result = 31 * result + checked.hashCode()
            result = 31 * result + canCheck.hashCode()
            return result
        }

        override fun toString(): String {
            return "DataInfoCheck(id=$id, datainfo=$info, isChecked=$checked, isCanCheck=$canCheck)"
        }
    }

    /**
     * While the panel is shown, back closes it without committing; otherwise the dispatcher
     * handles back.
     */
    override fun onBackPressed() {
        if (chooseDevShown) {
            hideChooseDev(false)
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Builds the same choice list as showBandDialog, without the power-info narrowing, and resets
     * the row to not set when its current value is not in that list. Example: a row showing 80MHz
     * with new choices Not set, auto, 20MHz, 40MHz is reset to not set; a label auto(40MHz) is
     * compared as auto and kept when auto is offered.
     */
    internal fun updateBandValues(view: CommonLabelSelectionView, mode: String, is5g: Boolean) {
        val netMode = if (mode == getString(R.string.not_set)) "nochange" else mode
        val areaCode = countryCodeOf(
            if (is5g) mainBinding.thirdSelection.valueText.toString() else mainBinding.secondSelection.valueText.toString()
        )
        val channelList = mutableListOf<Int>()
        if (areaCode != "-1") {
            val bandwidthChannel = bandwidthChannelList.firstOrNull { it.country_code == areaCode }
            if (bandwidthChannel != null) {
                if (is5g) {
                    channelList.addAll(bandwidthChannel.channel_map_2.keys)
                } else {
                    channelList.addAll(bandwidthChannel.channel_map_1.keys)
                }
            }
        }

        val itemList = mutableListOf<String>()
        itemList.add(getString(R.string.not_set))

        var autoFlag = false
        var allChannel = if (is5g) {
            radioNetMap.radio2[netMode] ?: mutableListOf()
        } else {
            radioNetMap.radio1[netMode] ?: mutableListOf()
        }

        if (channelList.isNotEmpty()) {
            allChannel = allChannel.intersect(channelList.toSet()).toMutableList()
        }

        allChannel.forEach {
            if (it == 0) {
                autoFlag = true
            } else {
                itemList.add("${it}MHz")
            }
        }

        if (autoFlag) {
            itemList.add(1, getString(R.string.g_auto))
        }

        val current: CharSequence = if (view.valueText.contains(getString(R.string.g_auto))) {
            getString(R.string.g_auto)
        } else {
            view.valueText
        }
        if (!itemList.contains(current)) {
            view.setValueText(itemList[0])
        }
    }

    /**
     * On a confirmed pick, the returned code is shown as its area label and that radio's bandwidth
     * row is rechecked against the new country. Cancelled results leave the row unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_GHZ && resultCode == android.app.Activity.RESULT_OK) {
            mainBinding.secondSelection.setValueText(areaOfCountry(data!!.getStringExtra("country")!!))
            updateBandValues(mainBinding.tenthSelection, mainBinding.twelfthSelection.valueText.toString(), false)
        } else if (requestCode == REQUEST_CODE_5G && resultCode == android.app.Activity.RESULT_OK) {
            mainBinding.thirdSelection.setValueText(areaOfCountry(data!!.getStringExtra("country")!!))
            updateBandValues(mainBinding.eleventhSelection, mainBinding.thirteenthSelection.valueText.toString(), true)
        }
    }


    /**
     * Separate request codes tell the two country pickers apart in onActivityResult.
     */
    companion object {
        private const val REQUEST_CODE_GHZ = 10024
        private const val REQUEST_CODE_5G = 1005
    }
}
