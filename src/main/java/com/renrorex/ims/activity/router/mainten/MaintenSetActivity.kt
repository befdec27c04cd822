/*
 * Configures scheduled reboot maintenance for the devices passed in through the intent.
 * initActivity fills the hour and minute wheels, the weekday grid and the interval grid. For one
 * device it parses the stored maintain JSON into MaintenBean to preselect either an interval or a
 * weekday-and-time schedule; for several devices it only turns the switch on if any of them has a
 * config. typeCircle is set by the two type tabs and by the parsed rule, and it decides which
 * panels showType shows and which branch saveData takes. saveData validates the form, builds a
 * MaintenBody with action "cyc_boot", "sch_boot" or "clear_boot", shows the saving dialog and
 * passes the body to the presenter; setSuccess and setFail then close that dialog.
 */
package com.renrorex.ims.activity.router.mainten

import micro.detail.MinuteGridAdapter
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ScheduleFormBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.MaintenBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import optionpicker.OptionSelectAdapter
import app.util.JsonSerializer
import app.util.ViewUtils
import util.parseIntOrDefault

class MaintenSetActivity : BaseActivity<MaintenSetPresenter>(), IMaintenSet {
    /**
     * Shape of a device's stored maintain JSON. type is compared with "cyc_boot", and rule
     * supplies cycle_minute, or boot_day and boot_time.
     */
    data class MaintenBean(var type: String, var rule: MaintenBody.RuleBody)

    /**
     * Replaced in initActivity by the list from the intent. saveData sends one SnInfo per entry.
     */
    private var devList = mutableListOf<MaintenTimingActivity.DevInfo>()

    /**
     * Holds "00" to "23", so a wheel index equals its hour. saveData reads the boot time string
     * back by wheel index.
     */
    private var hours = ArrayList<String>()

    /**
     * Holds "00" to "59", so a wheel index equals its minute.
     */
    private var mins = ArrayList<String>()

    /**
     * true means periodic-interval mode (cyc_boot); false means weekly exact-time mode (sch_boot).
     */
    private var typeCircle: Boolean = false
    private lateinit var weekGridAdapter: OptionSelectAdapter
    private lateinit var minGridAdapter: MinuteGridAdapter
    /**
     * The first access inflates the binding and calls setContentView, so the first mBinding use in
     * initActivity is what puts the view on screen.
     */
    private val mBinding: ScheduleFormBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val binding = ScheduleFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }

    override fun getContentViewResId(): Int {
        return R.layout.device_capability_item_layout
    }

    override fun createPresenter(): MaintenSetPresenter {
        return MaintenSetPresenter(this)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // 状态栏颜色
        setColor(R.color.white)
        // The code after this reads devList[0] when the size is not above 1, so the extra must
        // hold at least one device.
        devList = intent.getSerializableExtra(MaintenTimingActivity.KEY_CHOOSE_DEVS) as MutableList<MaintenTimingActivity.DevInfo>

        // 填充小时和分钟选择滚轮
        for (i in 0..23) {
            // Zero-pads single digits, so 7 becomes "07". This keeps labels in the "HH:mm" form
            // that saveData builds.
            if (i < 10) {
                hours.add("0$i")
            } else {
                hours.add("$i")
            }
        }



        for (i in 0..59) {
            if (i < 10) {
                mins.add("0$i")
            } else {
                mins.add("$i")
            }
        }

        val els = listOf(
            R.string.sunday,
            R.string.monday,
            R.string.tuesday,
            R.string.wednesday,
            R.string.thursday,
            R.string.friday,
            R.string.saturday
        )
        // Parallel to els, from Sunday at 0 to Saturday at 6; a 1 marks a chosen day. By default
        // only Saturday is chosen.
        val selected = mutableListOf<Int>(0, 0, 0, 0, 0, 0, 1)
        weekGridAdapter = OptionSelectAdapter(mContext, els, selected)

        // The order of these entries must match both the index-to-minutes table in saveData and
        // the reverse mapping when a rule is loaded. Index 9 is the free-entry option.
        val iels = listOf(
            "10" + getString(R.string.minutes_),
            "30" + getString(R.string.minutes_),
            "1" + getString(R.string.hour_),
            "12" + getString(R.string.hour_),
            "1" + getString(R.string.day_),
            "2" + getString(R.string.day_),
            "3" + getString(R.string.day_),
            "4" + getString(R.string.day_),
            "5" + getString(R.string.day_),
            getString(R.string.other_hint)
        )
        // -1 means no interval is chosen yet; saveData rejects that case with a toast.
        minGridAdapter = MinuteGridAdapter(mContext, iels, -1)

        // 标题栏
        mBinding.includedBar.firstText.text = getString(R.string.maintenance)
        mBinding.includedBar.firstButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // 滚轮
        mBinding.startDateWheel.setLabels(hours)
        mBinding.startDateWheel.setCycleEnable(true)
        mBinding.endDateWheel.setLabels(mins)
        mBinding.endDateWheel.setCycleEnable(true)

        // 预设的任务周期
        mBinding.secondGrid.adapter = weekGridAdapter
        mBinding.secondGrid.setOnItemClickListener { parent, view, position, id ->
            weekGridAdapter.flipItem(position)
        }

        mBinding.firstGrid.adapter = minGridAdapter
        mBinding.firstGrid.setOnItemClickListener { parent, view, position, id ->
            minGridAdapter.selectedIndex = position
            // Index 9 reveals the custom minute input. Any other choice hides the keyboard and
            // clears the input and its error note, so stale text is not saved later.
            if (position == 9) {
                mBinding.subtitleView.visibility = View.VISIBLE
                mBinding.searchInput.visibility = View.VISIBLE
            } else {
                ViewUtils.hideKeyboard(this@MaintenSetActivity)
                mBinding.searchInput.setText("")
                mBinding.noteView.visibility = View.GONE
                mBinding.subtitleView.visibility = View.GONE
                mBinding.searchInput.visibility = View.GONE
            }
        }

        // Typing clears the error note and error background that saveData sets on invalid input.
        mBinding.searchInput.setTextChangeListener {
            mBinding.noteView.visibility = View.GONE
            mBinding.searchInput.setBackground(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.default_that_shape
                )
            )
        }

        mBinding.startDateWheel.setOnTouchListener { v, event ->
            // 时、分滚轮与ScrollView的滑动有冲突
            // 按下时禁止父视图拦截触摸事件，ScrollView就不会跟着上下滑动
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mBinding.scrollView.requestDisallowInterceptTouchEvent(
                    true
                )

                MotionEvent.ACTION_CANCEL -> mBinding.scrollView.requestDisallowInterceptTouchEvent(
                    false
                )

                else -> {}
            }
            // Returning false leaves the event unconsumed, so the wheel still scrolls.
            false
        }

        mBinding.endDateWheel.setOnTouchListener { v, event ->
            // 时、分滚轮与ScrollView的滑动有冲突
            // 按下时禁止父视图拦截触摸事件，ScrollView就不会跟着上下滑动
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mBinding.scrollView.requestDisallowInterceptTouchEvent(
                    true
                )

                MotionEvent.ACTION_CANCEL -> mBinding.scrollView.requestDisallowInterceptTouchEvent(
                    false
                )

                else -> {}
            }
            false
        }

        // The hint shows the same bounds saveData enforces: 10 to 7200 minutes.
        mBinding.searchInput.hint = getString(R.string.hint_input_minutes, 10, 120 * 60)

        mBinding.labelSelector.setSwitchClickListener { v ->
            ViewUtils.hideKeyboard(this)
            // Switching off hides both config panels. saveData then sends clear_boot.
            mBinding.thirdPanel.visibility = if (v.isChecked) View.VISIBLE else View.GONE
            mBinding.contentLayout.visibility = if (v.isChecked) View.VISIBLE else View.GONE
        }


        // footerView selects the exact-time mode.
        mBinding.footerView.setOnClickListener {
            typeCircle = false
            showType(typeCircle)
        }

        // titleView selects the interval mode.
        mBinding.titleView.setOnClickListener {
            typeCircle = true
            showType(typeCircle)
        }

        mBinding.actionButton.setOnClickListener {
            saveData()
        }

        // Default schedule time is 03:00. A loaded rule may override it below.
        mBinding.startDateWheel.setSelection(3)
        mBinding.endDateWheel.setSelection(0)

        // With several devices, only a count is shown, and no stored rule is loaded into the form.
        if (devList.size > 1) {
            mBinding.relativePanel.visibility = View.GONE
            mBinding.captionView.visibility = View.VISIBLE
            mBinding.captionView.text = getString(R.string.select_device_amount, devList.size)
            // 多个设备中任一已配置即视作启用开关
            var enabled = false
            // The switch turns on if any device has a non-empty maintain string, but the form
            // keeps its defaults.
            for (item in devList) {
                if (item.maintain.isNotEmpty()) {
                    enabled = true
                }
            }
            mBinding.thirdPanel.visibility = if (enabled) View.VISIBLE else View.GONE
            mBinding.contentLayout.visibility = if (enabled) View.VISIBLE else View.GONE
            mBinding.labelSelector.setChecked(enabled)

        } else {
            mBinding.relativePanel.visibility = View.VISIBLE
            mBinding.captionView.visibility = View.GONE
            // 赋值
            mBinding.valueView.text = devList[0].name
            mBinding.statusView.text = devList[0].mode
            mBinding.labelView.text = devList[0].ip
            mBinding.hintView.text = devList[0].mac
            Glide.with(mContext)
                .load(mApp.routerIconUrl(devList[0].mode))
                .placeholder(ViewUtils.getDeviceIcon(devList[0].mode, "ap"))
                .error(ViewUtils.getDeviceIcon(devList[0].mode, "ap"))
                .into(mBinding.firstIcon)

            // 解析已有的维护配置
            var rule: MaintenBean? = null
            JsonSerializer()
            val info = devList[0].maintain
            if (info.isNotEmpty()) {
                // A parse failure is only printed and leaves rule null. The device then shows as
                // unconfigured, with the switch off.
                try {
                    val type = object : TypeToken<MaintenBean>() {}.type
                    rule = Gson().fromJson(info, type)
                } catch (e: Exception) {
                    System.out.println("try exception," + e.message)
                }
            }


            if (rule != null) {
                mBinding.labelSelector.setChecked(true)
                mBinding.thirdPanel.visibility = View.VISIBLE
                mBinding.contentLayout.visibility = View.VISIBLE
                if (rule.type == "cyc_boot") {
                    typeCircle = true

                    // Maps stored minutes back to a grid index; for example, 1440 selects index 4
                    // ("1 day"). Any other value, such as 90, selects index 9 and puts "90" in the
                    // input.
                    when (rule.rule.cycle_minute) {
                        10 -> minGridAdapter.selectedIndex = 0
                        30 -> minGridAdapter.selectedIndex = 1
                        60 -> minGridAdapter.selectedIndex = 2
                        720 -> minGridAdapter.selectedIndex = 3
                        1440 -> minGridAdapter.selectedIndex = 4
                        2880 -> minGridAdapter.selectedIndex = 5
                        4320 -> minGridAdapter.selectedIndex = 6
                        5760 -> minGridAdapter.selectedIndex = 7
                        7200 -> minGridAdapter.selectedIndex = 8
                        else -> {
                            minGridAdapter.selectedIndex = 9
                            mBinding.searchInput.setText(rule.rule.cycle_minute.toString())
                            mBinding.searchInput.visibility = View.VISIBLE
                            mBinding.subtitleView.visibility = View.VISIBLE
                        }
                    }
                } else {
                    typeCircle = false
                    // boot_time is "HH:mm". Because wheel labels are zero-padded values, "04:30"
                    // selects hour index 4 and minute index 30.
                    val bootTime = rule.rule.boot_time
                    val times = bootTime?.split(":")
                    mBinding.startDateWheel.setSelection(times?.get(0)?.parseIntOrDefault(3) ?: 3)
                    mBinding.endDateWheel.setSelection(times?.get(1)?.parseIntOrDefault(3) ?: 0)
                    // boot_day is the same 7-entry 0/1 list that saveData sends, Sunday first.
                    weekGridAdapter.setSelected(rule.rule.boot_day!!.toMutableList())
                }
            } else {
                mBinding.labelSelector.setChecked(false)
                mBinding.thirdPanel.visibility = View.GONE
                mBinding.contentLayout.visibility = View.GONE
            }
        }
        // Runs for every path so the visible panels and tab state match the final typeCircle.
        showType(typeCircle)
    }

    /**
     * Closes the saving dialog, shows a success toast and finishes after 1.5 s.
     */
    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.save_success)
        delayFinish(1500L)
    }

    /**
     * Only closes the dialog, leaving the form open for another attempt.
     */
    override fun setFail() {
        hideConfigDialog()
    }

    /**
     * Builds and submits the request from the current form state. Every validation failure returns
     * before the dialog is shown or the presenter is called.
     */
    private fun saveData() {
        val devs = mutableListOf<MaintenBody.SnInfo>()
        for (item in devList) {
            // All selected devices get the same action and rule.
            devs.add(MaintenBody.SnInfo(sn = item.sn, null))
        }
        var action = ""
        var rule: MaintenBody.RuleBody

        if (mBinding.labelSelector.isSwitchChecked()) {
            if (typeCircle) {
                val index = minGridAdapter.selectedIndex
                if (index == -1) {
                    ToastUtils.showError(R.string.maintenance_tips)
                    return
                }
                var minutes = -1
                // The inverse of the table used when loading a rule; for example, index 3 gives
                // 720 minutes (12 hours).
                when (minGridAdapter.selectedIndex) {
                    0 -> minutes = 10
                    1 -> minutes = 30
                    2 -> minutes = 60
                    3 -> minutes = 720
                    4 -> minutes = 1440
                    5 -> minutes = 2880
                    6 -> minutes = 4320
                    7 -> minutes = 5760
                    8 -> minutes = 7200
                    9 -> {
                        val keyword = mBinding.searchInput.text.toString()
                        // Non-numeric text parses to 0 and then fails the range check. The empty
                        // check comes first so it gets its own message.
                        minutes = keyword.parseIntOrDefault(0)
                        if (keyword.isEmpty()) {
                            mBinding.noteView.visibility = View.VISIBLE
                            mBinding.noteView.text = getString(R.string.retry)
                            mBinding.searchInput.background = ContextCompat.getDrawable(
                                mContext,
                                R.drawable.bg_edittext_input_error
                            )
                            return
                        }
                        // The range is 10 to 7200 minutes. For example, "5" and "7201" are
                        // rejected and "7200" is accepted.
                        if (minutes < 10 || minutes > 120 * 60) {
                            mBinding.noteView.visibility = View.VISIBLE
                            mBinding.noteView.text =
                                getString(R.string.hint_input_minutes, 10, 120 * 60)
                            mBinding.searchInput.background = ContextCompat.getDrawable(
                                mContext,
                                R.drawable.bg_edittext_input_error
                            )
                            return
                        }
                    }
                }

                action = "cyc_boot"
                rule = MaintenBody.RuleBody(minutes, null, null)

            } else {
                // A list of seven 0/1 flags, Sunday first. At least one day must be chosen.
                val week = weekGridAdapter.getSelected()
                if (!week.contains(1)) {
                    ToastUtils.showError(R.string.weekdays_hint)
                    return
                }
                // Wheel indexes 3 and 0 give "03:00".
                val bootTime =
                    hours[mBinding.startDateWheel.getSelection()] + ":" + mins[mBinding.endDateWheel.getSelection()]

                action = "sch_boot"
                rule = MaintenBody.RuleBody(null, week, bootTime)
            }
        } else {
            // The switch is off, so an all-null rule asks the devices to drop their schedule.
            action = "clear_boot"
            rule = MaintenBody.RuleBody(null, null, null)
        }

        // The dialog stays up until setSuccess or setFail closes it.
        showSavingConfigDialog()
        presenter.setMaintain(
            MaintenBody(devs, NetworkHelper.getInstance().getNetworkType(), action, rule)
        )
    }

    /**
     * third = true shows the interval panels (detailView, firstPanel) and marks titleView
     * selected. false shows compatPanel and secondPanel and marks footerView selected. The badge
     * text names the mode.
     */
    private fun showType(third: Boolean) {
        ViewUtils.hideKeyboard(this)
        mBinding.titleView.isSelected = third
        mBinding.detailView.visibility = if (third) View.VISIBLE else View.GONE
        mBinding.footerView.isSelected = !third
        mBinding.compatPanel.visibility = if (!third) View.VISIBLE else View.GONE
        mBinding.firstPanel.visibility = if (third) View.VISIBLE else View.GONE
        mBinding.secondPanel.visibility = if (!third) View.VISIBLE else View.GONE
        mBinding.badgeView.text =
            getString(if (third) R.string.maintenance_type_cycle else R.string.maintenance_type_exact)
    }


}
