/*
 * Edits a timed radio optimization schedule and submits it. initActivity reads the schedule body,
 * the device list, the project info and an enable flag from the intent extras. setupViews then
 * fills the hour and minute wheels and the weekday grid, and initChooseDev builds a sliding device
 * chooser. A bottom dialog switches between the whole project and a chosen device subset, sharing
 * isWholeProject and selectedDevs with the chooser's confirm handler. saveData checks the input,
 * writes it back into the same OptimizeBody, sends it, and on success uploads the project info and
 * closes the screen.
 */
package com.renrorex.ims.activity.router.wirelessopt

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.ModifyProjectInfo
import com.renrorex.ims.network.bean.OptimizeBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.widget.ChooseDevLayout
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.bindClick

import kotlin.LazyThreadSafetyMode

import app.db.LocalDbManager
import app.network.CoroutineReqManager
import app.ui.binding.CheckableRowBinding
import app.ui.binding.DatePickerBinding
import app.util.ViewUtils
import util.attachToActivity
import util.createBottomDialog
import optionpicker.OptionSelectAdapter

class OptTimingActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Created in setupViews, so saveData can only run after setupViews has been called.
     */
    private lateinit var weekGridAdapter: OptionSelectAdapter
    /**
     * Read from the "has_enable" extra; when false the confirm button and the scope selector stay
     * disabled and the chooser is never filled.
     */
    private var hasEnable = false
    private lateinit var chooseDevLayout: ChooseDevLayout<MaintainListResp.MaintainBean>
    private var optimizeBody: OptimizeBody? = null
    private var projectInfo: ModifyProjectInfo? = null
    /**
     * The first access inflates the layout and makes it the content view, so views are attached
     * the first time setupViews touches binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DatePickerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Zero-padded wheel labels, filled in setupViews; label index equals the hour or minute value.
     */
    private var hours = ArrayList<String>()
    private var minutes = ArrayList<String>()

    // List of selected week days (0 or 1), initially 0, index positions align with weekNameResIds
    private var selectedWeeks: MutableList<Int> = mutableListOf(0, 0, 0, 0, 0, 0, 0) // Week selection states
    /**
     * Monday comes first and Sunday last, which is why the cycle code maps index 6 to "0".
     */
    private var weekNameResIds: List<Int> = listOf(
        R.string.monday, R.string.tuesday, R.string.wednesday,
        R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday
    )
    private var selectedDevs: MutableList<MaintainListResp.MaintainBean> = mutableListOf()
    private var allDevs: MutableList<MaintainListResp.MaintainBean> = mutableListOf()
    /**
     * SN list from the loaded schedule; it is kept so the device selection can be rebuilt after
     * the whole-project option clears selectedDevs.
     */
    private var selectedSns: List<String> = mutableListOf()
    /**
     * Filled with the full screen size in initChooseDev to place the chooser just below the
     * screen.
     */
    private val displayMetrics = DisplayMetrics()
    /**
     * Defaults to whole project; initActivity overwrites it from the body's whole field (1 means
     * whole project).
     */
    private var isWholeProject = true

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // For example, 7 becomes "07" and 15 stays "15".
        hours = ArrayList((0..23).map { if (it < 10) "0$it" else it.toString() })
        minutes = ArrayList((0..59).map { if (it < 10) "0$it" else it.toString() })
        // Must run before the adapter is built, since the adapter receives the selectedWeeks list
        // this call marks.
        parseCycle(optimizeBody?.cycle ?: "")
        // Initialize the week grid adapter
        weekGridAdapter = OptionSelectAdapter(mContext, weekNameResIds, selectedWeeks)

        with(binding) {
            headerBar.firstText.text = getString(R.string.setting)
            headerBar.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // 绑定自动全网优化开关
            labelSelectorA.setChecked(optimizeBody?.autoflag == 1)
            // The device-mode label counts the SNs stored in the loaded body, not selectedDevs.
            labelSelectorB.setValueText(if (isWholeProject) getString(R.string.whole_project) else "${getString(R.string.device_name)}(${optimizeBody?.sn?.size ?: 0})")
            with(dateWheelA) {
                setLabels(hours)
                // The stored hour is used directly as the wheel index, which works because the
                // labels start at "00".
                setSelection(optimizeBody?.time ?: 0)
                setCycleEnable(true)
                // While a finger is down on the wheel, the scroll view may not intercept, so
                // vertical drags spin the wheel instead of scrolling the page; returning false
                // leaves the event to the wheel itself.
                setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            scrollView.requestDisallowInterceptTouchEvent(true)
                        }

                        MotionEvent.ACTION_CANCEL -> scrollView.requestDisallowInterceptTouchEvent(false)

                        else -> {

                        }
                    }
                    false
                }
            }
            with(dateWheelB) {
                setLabels(minutes)
                setSelection(optimizeBody?.minute ?: 0)
                setCycleEnable(true)
                setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            scrollView.requestDisallowInterceptTouchEvent(true)
                        }

                        MotionEvent.ACTION_CANCEL -> scrollView.requestDisallowInterceptTouchEvent(false)

                        else -> {

                        }
                    }
                    false
                }
            }
            // Bind and handle the week selection grid view
            with(gridView) {
                adapter = weekGridAdapter
                // Tapping a weekday toggles its state inside the adapter.
                setOnItemClickListener { _, _, position, _ -> weekGridAdapter.flipItem(position) }
            }
            bindClick(labelSelectorB) {
                showWholeDialog(labelSelectorB)
            }
            // Only the enable flag is checked here; the device-count rules are applied later in
            // onConfirm and saveData.
            confirmButton.setEnabled(hasEnable)
            confirmButton.setOnClickListener { saveData() }
            labelSelectorB.setEnabled(hasEnable)
            // Dimmed to 40% opacity when editing is not allowed.
            labelSelectorB.tvValue.alpha = if (hasEnable) 1f else 0.4f
            labelSelectorB.ivNext.alpha = if (hasEnable) 1f else 0.4f
        }
    }

    /**
     * Build the cycle string for scheduling
     * Example: [1, 0, 1, 0, 1, 0, 0] produces "1,3,5", [0, 1, 0, 0, 1, 1, 0] produces "2,5,6"
     * Example: [0, 0, 0, 0, 0, 0, 1] produces "0", [0, 0, 0, 0, 0, 1, 1] produces "6,0"
     *
     * @param selectedWeeks List of selected weeks (0 or 1)
     * @return Formatted cycle string
     */
    private fun buildCycleString(selectedWeeks: List<Int>): String {
        val sb = StringBuilder()
        selectedWeeks.forEachIndexed { idx, selected ->
            if (selected == 1) {
                // The last index (Sunday) is written as "0" with no comma, so a trailing comma
                // appears only when Sunday is unselected; all zeros yields an empty string.
                if (idx == selectedWeeks.size - 1) {
                    sb.append("0")
                } else {
                    sb.append((idx + 1).toString()).append(",")
                }
            }
        }
        var cycleString = sb.toString()
        if (cycleString.endsWith(",")) {
            cycleString = cycleString.substring(0, cycleString.length - 1)
        }
        return cycleString
    }

    /**
     * Sends the project info; on success the project type is also stored in the local database,
     * and a failure is ignored.
     */
    private fun uploadProjectInfo(info: ModifyProjectInfo) {
        CoroutineReqManager.getInstance().request({
            it.setProjectInfo(info)
        }, {
            LocalDbManager.getInstance().setProjectType(info.id, info.type, info.type_flag)
        }, {
        })
    }

    private fun showWholeDialog(view: CommonLabelSelectionView) {
        createBottomDialog(this) { dialog ->
            CheckableRowBinding.inflate(layoutInflater).apply {
                labelText4.text = getString(R.string.project_note)
                labelText6.text = getString(R.string.whole_project)
                labelText5.text = getString(R.string.whole_project_note)
                labelText3.text = getString(R.string.device_name)
                labelText2.text = getString(R.string.devcice_name_note)
                // The current mode is found by comparing the selector's text with the
                // whole-project label, and the device count line is only filled in device mode.
                if (labelText6.text.toString() != view.valueText) {
                    labelText1.text = getString(R.string.select_ap, selectedDevs.size)
                }
                secondRow.isSelected = labelText6.text.toString() == view.valueText
                arrayOf(labelText6, labelText5).forEach { it.isSelected = labelText6.text.toString() == view.valueText }
                secondCheckBox.setChecked(labelText6.text.toString() == view.valueText)
                firstRow.isSelected = labelText6.text.toString() != view.valueText
                arrayOf(labelText3, labelText2).forEach { it.isSelected = labelText6.text.toString() != view.valueText }
                firstCheckBox.setChecked(labelText6.text.toString() != view.valueText)
                secondRow.setOnClickListener {
                    isWholeProject = true
                    view.setValueText(labelText6.text)
                    // Whole-project mode does not depend on how many devices are picked, so only
                    // the enable flag decides.
                    binding.confirmButton.setEnabled(hasEnable)
                    // Picking whole project drops the manual selection. A later switch back to
                    // device mode rebuilds it from the saved selectedSns in firstRow's handler.
                    selectedDevs.clear()
                    dialog.dismiss()
                }
                firstRow.setOnClickListener {
                    // Rebuilds the selection only when it is empty, keeping allDevs order;
                    // otherwise the chooser reopens with the current choice.
                    if (selectedDevs.isEmpty()) {
                        allDevs.forEach {
                            if (selectedSns.contains(it.sn)) {
                                selectedDevs.add(it)
                            }
                        }
                    }
                    chooseDevLayout.setItems(selectedDevs)
                    chooseDevLayout.slideIn()
                    dialog.dismiss()
                }
                iconImage.setOnClickListener {
                    dialog.dismiss()
                }
            }.root
        }.show()
    }

    /**
     * Parse the cycle string and mark the selected week days
     */
    private fun parseCycle(cycle: String) {
        // Inverse of buildCycleString: "1,3,0" marks indices 0, 2 and 6; empty pieces such as in
        // "1,,3" are skipped, and each other piece is converted with toInt and used as a one-based
        // index.
        if (cycle.isNotBlank()) {
            cycle.split(",").filter { it.isNotEmpty() }.forEach {
                if (it == "0") {
                    selectedWeeks[selectedWeeks.size - 1] = 1
                } else {
                    selectedWeeks[it.toInt() - 1] = 1
                }
            }
        }
    }

    private fun initChooseDev() {
        // Real metrics give the full display height, including system bars.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // The chooser's root is placed at the bottom edge of the screen (y equals the screen
        // height) and attached to the activity, so slideIn can move it up into view. Rows for
        // devices that are offline, in manageMode 2, below ver_type 4 or without cloud
        // optimization support are shown disabled. The status text checks offline first, then
        // manageMode 2, then the version and support checks. Search matches a field or a status
        // label exactly, ignoring case. Items in the body's SN list get priority, which needs
        // optimizeBody to be non-null, and items are sorted by SN as strings. Confirming switches
        // to device mode and enables saving only when at least one device is chosen.
        chooseDevLayout =
            ChooseDevLayout(this,
                R.layout.item_choose_device,
                layoutInit = {
                    it.root.y = displayMetrics.heightPixels.toFloat()
                    it.root.attachToActivity(this)
                    displayMetrics.heightPixels.toFloat()
                },
                itemBinder = { helper, data ->
                    val device = data.getData2()
                    val disabled = (device.manageMode == 2 || device.status != 1 || device.ver_type < 4 || device.cloud_rf_optimize_support == 0)
                    helper.getView<View>(R.id.imgCheckMark).isEnabled = !disabled
                    helper.getView<ImageView>(R.id.imgApChoose).isEnabled = !disabled
                    helper.getView<TextView>(R.id.tvApModel).isEnabled = !disabled
                    helper.getView<TextView>(R.id.tvType).isEnabled = !disabled
                    helper.getView<TextView>(R.id.tvMan).isEnabled = !disabled
                    helper.getView<TextView>(R.id.tvMac).isEnabled = !disabled
                    helper.setGone(R.id.imgCheckMark, true)
                    helper.setGone(R.id.imgApChoose, false)
                    helper.setGone(R.id.imgNextApChoose, false)
                    helper.setGone(R.id.tvOnline, true)
                    helper.setGone(R.id.tvManMode, true)
                    helper.setTextColor(R.id.tvOnline, mContext.resources.getColor(if (device.status == 1) R.color.color_up_green_fc else R.color.color_red_fd))
                    helper.setText(
                        R.id.tvOnline, getString(
                            if (device.status == 1) R.string.nav_online else R.string.nav_offline
                        )
                    )
                    helper.setText(R.id.tvApModel, device.devName)
                    helper.setText(R.id.tvType, device.mode)
                    helper.setText(R.id.tvMan, device.manageIp)
                    helper.setText(R.id.tvMac, device.mac.uppercase())
                    helper.setText(
                        R.id.tvManMode, when {
                            device.status != 1 -> {
                                getString(R.string.nav_offline_optimize)
                            }

                            device.manageMode == 2 -> {
                                getString(R.string.detection_not_support)
                            }

                            device.ver_type < 4 || device.cloud_rf_optimize_support == 0 -> {
                                getString(R.string.nav_not_support_update)
                            }

                            else -> {
                                getString(R.string.supported)
                            }
                        }
                    )
                    helper.setChecked(R.id.imgCheckMark, data.isChecked())
                    Glide.with(mContext)
                        .load(mApp.getDevIconUrl(device.mode))
                        .placeholder(ViewUtils.getDeviceIcon(device.mode, "ap"))
                        .error(ViewUtils.getDeviceIcon(device.mode, "ap"))
                        .into(helper.getView<View>(R.id.imgApIcon) as ImageView)
                    helper.addOnClickListener(R.id.imgCheckMark)
                    helper.addOnClickListener(R.id.ivNote)
                },
                itemChecker = { item, query ->
                    item.devName.equals(query, true) || item.mode.equals(
                        query, true
                    ) || item.manageIp.equals(query, true) || item.mac.equals(
                        query, true
                    ) || (item.status == 1 && getString(R.string.nav_online).equals(
                        query, true
                    )) || (item.status == 0 && getString(R.string.nav_offline).equals(
                        query, true
                    )) || (item.status == 0 && getString(R.string.nav_offline_optimize).equals(
                        query, true
                    )) || ((item.ver_type < 4 || item.cloud_rf_optimize_support == 0) && getString(
                        R.string.nav_not_support_update
                    ).equals(query, true)) || (item.manageMode == 2 && getString(R.string.detection_not_support).equals(
                        query, true
                    )) || (item.status == 1 && item.manageMode == 1 && item.ver_type >= 4 && item.cloud_rf_optimize_support == 1) && getString(
                        R.string.supported
                    ).equals(query, true)
                },
                // Devices that cannot take part in the optimization
                { it.manageMode == 2 || it.status != 1 || it.ver_type < 4 || it.cloud_rf_optimize_support == 0 },
                checkedItemPriority = { optimizeBody!!.sn.contains(it.sn) },
                sortBy = { a, b -> a.sn.compareTo(b.sn) },
                onConfirm = {
                    isWholeProject = false
                    selectedDevs = it
                    binding.labelSelectorB.setValueText(
                        getString(R.string.device_name) + "(" + selectedDevs.size + ")"
                    )
                    binding.confirmButton.setEnabled(hasEnable && selectedDevs.size > 0)
                },
                false,
                true)
        // Converts 96 dp to pixels with rounding; at density 1.33, 127.68 + 0.5 gives 128.
        chooseDevLayout.setItemHeight(((96 * RenrorexApplication.getContext()!!.resources.displayMetrics.density) + 0.5f).toInt())
        if (hasEnable) {
            chooseDevLayout.updateItems(allDevs)
        } else {
            binding.labelSelectorB.setValueText(getString(R.string.no_have_available_ap))
        }
    }

    /**
     * Three rules must pass in order: at least one weekday, then at least two usable devices, then
     * the request is sent.
     */
    private fun saveData() {
        if (!weekGridAdapter.getSelected().contains(1)) {
            ToastUtils.showError(R.string.invalid_cycle)
            return
        }
        // Whole-project mode counts devices in allDevs that are online, in manageMode 1, at
        // ver_type 4 or higher and with support set to 1; device mode counts the chosen devices.
        // For example, three online devices with one at ver_type 3 count as 2 and pass.
        if ((if (isWholeProject) allDevs.count {
                it.status == 1 && it.manageMode == 1 && it.ver_type >= 4 && it.cloud_rf_optimize_support == 1
            } else selectedDevs.size) < 2) {
            ToastUtils.showError(R.string.two_ap_at_least)
            return
        }
        val autoflag = if (binding.labelSelectorA.isSwitchChecked()) 1 else 0
        optimizeBody!!.apply {
            time = binding.dateWheelA.getSelection()
            minute = binding.dateWheelB.getSelection()
            // Set selected cycle string
            cycle = buildCycleString(selectedWeeks)
            whole = if (isWholeProject) 1 else 0
            // In whole-project mode the SN list already in the body is left as it is.
            if (!isWholeProject) {
                sn = selectedDevs.mapTo(mutableListOf()) { it.sn }
            }
            this.autoflag = autoflag
        }
        // The saving dialog is hidden on both success and failure; on failure the screen stays
        // open so the user can retry.
        showSavingConfigDialog()
        CoroutineReqManager.getInstance().request({
            it.doTimeRadioOptimize(optimizeBody!!)
        }, {
            // Requires the "pro_info" extra; the project info is uploaded only after the schedule
            // request succeeds.
            uploadProjectInfo(projectInfo!!)
            hideConfigDialog()
            ToastUtils.showSuccess(R.string.success_opt)
            // Closes the screen after showing the success message, with 1000 passed as the delay.
            delayFinish(1000)
        }, {
            hideConfigDialog()
        })
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_opt_timing
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.common_black)
        // "time_schedule" must be read before "dev_aps", because the SN list used to preselect
        // devices comes from that body.
        intent.extras?.run {
            getSerializable("time_schedule")?.let {
                optimizeBody = it as OptimizeBody
                isWholeProject = optimizeBody!!.whole == 1
            }
            getSerializable("dev_aps")?.let {
                allDevs = it as MutableList<MaintainListResp.MaintainBean>
                selectedSns = optimizeBody?.sn ?: emptyList()
                // Preselects the devices whose SN appears in the stored list, keeping the order of
                // allDevs.
                allDevs.forEach { if (selectedSns.contains(it.sn)) selectedDevs.add(it) }
            }
            getSerializable("pro_info")?.let { projectInfo = it as ModifyProjectInfo }
            hasEnable = getBoolean("has_enable", false)
        }
        // setupViews must run before initChooseDev: it creates binding and the week adapter, and
        // initChooseDev writes to the scope label.
        setupViews()
        initChooseDev()
    }
}
