/*
 * Shows the WiFi networks of a router together with their scheduled on-time slots, and lets the
 * user give several networks one new time range at once. The presenter delivers data through
 * onTimingLoaded, which rebuilds wifiTimingList and feeds TimeAdapter. In edit mode the user
 * selects networks by tapping rows, using the select-all checkbox or dragging across rows through
 * the ApListAdapter touch listener. WeekPickerDialog then merges the chosen range and weekdays
 * into each selected network's existing slots and sends the result through
 * presenter.setWifiTiming. The shared counters selectedCount and wifiCount, together with isEdit,
 * drive showResult and row rendering, and onResume/onPause start and stop a once-a-minute clock
 * refresh.
 */
package com.renrorex.ims.activity.router.wifitiming

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apvlan.ApListAdapter
import com.renrorex.ims.activity.router.wifimanage.WifiManageNewActivity
import com.renrorex.ims.activity.router.wifimanage.WifiTimeAdapter
import com.renrorex.ims.activity.router.wifitiming.edittiming.EditTimingActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.WifiTimingBody
import com.renrorex.ims.network.bean.WifiTimingResponse
import com.renrorex.ims.widget.SkeletonBuilder
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import app.ui.binding.DateGridBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.RecyclerListBinding
import app.db.PrefsStore
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import optionpicker.OptionSelectAdapter
import timing.WifiTimingPresenter
import timing.WifiTimingView
import app.util.ViewUtils
import util.countOccurrences
import util.createBottomDialog
import util.formatWeekDays
import util.parseIntOrZero
import util.parseWeekBits
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Implements WifiTimingView so the presenter can report loaded data (onTimingLoaded), finished
 * saves (onSaveResult) and failures (errorResult) back to this screen.
 */
class WifiTimingActivity : BaseActivity<WifiTimingPresenter>(), WifiTimingView {

    private lateinit var recyclerListBinding: RecyclerListBinding
    private var tvTitle: TextView? = null//标题
    private var tvSubTitle: TextView? = null//副标题
    private var imgBack: ImageButton? = null//返回按钮
    private var timeAdapter: TimeAdapter? = null
    /**
     * Read by TimeAdapter.convert to show checkboxes instead of arrows, and by the row click
     * handler to choose between toggling selection and opening EditTimingActivity.
     */
    private var isEdit = false//是否在编辑状态
    /**
     * Changed incrementally by row taps and drag ranges, recomputed by the select-all checkbox,
     * and reset to 0 when edit mode is left or data is reloaded.
     */
    private var selectedCount = 0//选中数量
    /**
     * Counts networks with fewer than four slots; showResult checks the select-all box only when
     * selectedCount equals this value.
     */
    private var wifiCount = 0//可配置的WiFi数量
    /**
     * Registered as an item touch listener on the list; it reports dragged position ranges through
     * setListener, and those ranges are applied only in edit mode.
     */
    private var updateToplistMode: ApListAdapter? = null
    /**
     * Holds only the latest one-shot 60-second timer; onSubscribe disposes the previous one before
     * replacing it.
     */
    private var countdownDisposable: Disposable? = null//定时刷新订阅
    /**
     * Appended to "GMT" to build the TimeZone used by the clock text.
     */
    private var timezone: String = ""//时区
    /**
     * Zero-padded labels "00".."23", so a wheel's selection index equals the hour it shows.
     */
    private var hourList = ArrayList<String>()//小时
    /**
     * Zero-padded labels "00".."59", so a wheel's selection index equals the minute it shows.
     */
    private var minuteList = ArrayList<String>()//分钟
    /**
     * Backing list shared with TimeAdapter; row handlers change the WifiBean objects in place, so
     * selection state survives setNewData calls.
     */
    private var wifiTimingList: MutableList<WifiBean> = ArrayList()

    override fun getContentViewResId() = R.layout.recuclear_and_bottom_layout

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_tab_selected)
        recyclerListBinding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(recyclerListBinding.root)
        // Read before the first clock update in onResume, which formats the time in this zone.
        timezone = PrefsStore.getTimezone()
        tvTitle = findViewById(R.id.tv_title)
        tvSubTitle = findViewById(R.id.tv_sub_title)
        imgBack = findViewById(R.id.img_back)
        tvTitle?.text = getString(R.string.wifi_timing_title)
        tvSubTitle?.text = getString(R.string.farm_enable)
        tvSubTitle?.isEnabled = true
        val wifiTimeHintText=getString(R.string.wifi_timing_hint)
        val wifiTimeHintRichText=getString(R.string.view_wifi)
        setLinkText(recyclerListBinding.tvLeft,wifiTimeHintText,wifiTimeHintRichText)
        // The adapter starts out holding the same list instance, so clearing and refilling it in
        // onTimingLoaded affects what the adapter holds.
        timeAdapter = TimeAdapter(wifiTimingList)
        recyclerListBinding.listview.layoutManager = LinearLayoutManager(mContext)
        timeAdapter!!.bindToRecyclerView(recyclerListBinding.listview)
        updateToplistMode = ApListAdapter()
        updateToplistMode!!.setSelecting(true)
        val display = resources.displayMetrics
        // Touch slop is 10% of half the screen width; for example, a 1080-pixel-wide screen gives
        // 540 and then a slop of 54 pixels before a drag counts as a range selection.
        val maxDragOffset = display.widthPixels / 2.0f
        updateToplistMode!!.setTouchSlop((maxDragOffset * 0.1).toFloat())
        // Also disables the apply button until onTimingLoaded re-enables it, so the edit flow
        // cannot start before data exists.
        showSkeletonView()
        // Must run before the picker opens, because the wheels index into hourList and minuteList.
        initTimeOptions()
        bindListeners()
    }

    private fun bindListeners() {
        // Tapping the label forwards to the checkbox so both go through the same select-all logic.
        recyclerListBinding.tvLeftTitle.setOnClickListener {
            recyclerListBinding.cb.performClick()
        }
        recyclerListBinding.cb.setOnClickListener {
            // Recomputed from scratch rather than adjusted, so previous partial selections cannot
            // skew the count.
            selectedCount = 0
            wifiTimingList.forEach { wifiBean ->
                if (wifiBean.isTimeMax == 0) {
                    // Only networks with fewer than four slots (isTimeMax 0) follow the checkbox;
                    // full networks keep their state and are not counted.
                    wifiBean.isSelect = recyclerListBinding.cb.isChecked
                    if (wifiBean.isSelect) selectedCount++
                }
            }
            showResult()
            timeAdapter?.setNewData(wifiTimingList)
        }
        imgBack?.setOnClickListener {
            onBackPressed()
        }
        recyclerListBinding.btnRight.setOnClickListener {
            // Enters edit mode: the subtitle becomes the cancel control and the bottom action bar
            // appears.
            isEdit = true
            tvSubTitle?.visibility = View.VISIBLE
            recyclerListBinding.btnRight.visibility = View.GONE
            recyclerListBinding.linearTwo.visibility = View.VISIBLE
            recyclerListBinding.tvRightTop.text = getString(R.string.wifi_timing_cancel)
            // The adapter receives a new list holding the same WifiBean objects, so selection
            // changes still show through wifiTimingList.
            val wifiBeans: List<WifiBean> = ArrayList(wifiTimingList)
            showResult()
            timeAdapter?.setNewData(wifiBeans)
        }
        tvSubTitle?.setOnClickListener {
            // Leaves edit mode and clears every selection; onTimingLoaded also triggers this
            // handler to reset the screen after each load.
            isEdit = false
            tvSubTitle?.visibility = View.GONE
            recyclerListBinding.btnRight.visibility = View.VISIBLE
            recyclerListBinding.tvRightTop.text = getString(R.string.wifi_timing_apply)
            recyclerListBinding.linearTwo.visibility = View.GONE
            wifiTimingList.forEach { wifiBean -> wifiBean.isSelect = false }
            selectedCount = 0
            showResult()
            timeAdapter?.setNewData(wifiTimingList)
        }
        recyclerListBinding.listview.run {
            // The range listener below ignores drags outside edit mode, so the touch listener can
            // stay attached permanently.
            addOnItemTouchListener(updateToplistMode!!)
        }
        updateToplistMode!!.setListener { start, end ->
            if (isEdit) timeAdapter?.selectRangeChange(start, end)
        }
        recyclerListBinding.btnLeft.setOnClickListener {
            // btnLeft is enabled by showResult only while at least one network is selected.
            showWeekPicker()
        }
        timeAdapter?.setOnItemChildLongClickListener { adapter, view, position ->
            val wifiBean = adapter.data[position] as WifiBean
            // Outside edit mode, a long press on a network with at least one slot marks that row
            // for deletion; returning true consumes the long press.
            if (isEdit.not() && wifiBean.time.size > 0) {
                // Setting delete redraws every row, so only this row shows the delete control.
                timeAdapter?.delete = position
                return@setOnItemChildLongClickListener true
            }
            false
        }
        timeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val wifiBean = adapter.data[position] as WifiBean
            // In edit mode, networks that already have four slots ignore taps; outside edit mode,
            // every tap is handled.
            if (wifiBean.time.size < 4 || isEdit.not()) {
                when (view.id) {
                    R.id.img_delete -> {
                        val requestCrons: MutableList<WifiTimingBody.TimeBody> = ArrayList()
                        // Deletion sends empty cron and date strings for the network id, which
                        // clears its whole schedule rather than a single slot.
                        requestCrons.add(WifiTimingBody.TimeBody("", "", wifiBean.id))
                        val wifiTimingBody = WifiTimingBody(requestCrons)
                        // The true flag makes onSaveResult show the delete message instead of the
                        // generic success message.
                        presenter.setWifiTiming(wifiTimingBody, true)
                        showSavingConfigDialog()
                        // Hides the delete control right away instead of waiting for the reload.
                        timeAdapter?.delete = -1
                    }
                    R.id.cons_child -> {
                        if (isEdit) {
                            // In edit mode a tap only toggles selection and adjusts the counter;
                            // the return skips navigation.
                            wifiBean.isSelect = !wifiBean.isSelect
                            timeAdapter?.notifyItemChanged(position)
                            if (wifiBean.isSelect) selectedCount++ else selectedCount--
                            showResult()
                            return@setOnItemChildClickListener
                        }
                        val bundle = Bundle()
                        // WifiBean and its WifiTiming list are Serializable, which lets the whole
                        // bean travel in the Bundle under the key "wifiBean".
                        bundle.putSerializable("wifiBean", wifiBean)
                        toNextActivity(EditTimingActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    /**
     * Inner class so convert and dataSelect can read isEdit and update selectedCount and
     * showResult on the activity.
     */
    inner class TimeAdapter(data: List<WifiBean>) :
        BaseQuickAdapter<WifiBean, BaseViewHolder>(
            R.layout.layout_edit_timing_item,
            data
        ) {
        /**
         * Adapter position of the row showing the delete control, or -1 for none; the setter
         * redraws all rows so the previously marked row hides its control.
         */
        var delete: Int = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * setGone shows a view when its flag is true and hides it otherwise; frequency must hold
         * at least three entries, since indices 0, 1 and 2 decide the three band tags. The divider
         * is hidden on the last row, and the checkbox and arrow swap with isEdit.
         */
        override fun convert(helper: BaseViewHolder, item: WifiBean) {
            helper.getView<CheckBox>(R.id.checkbox).isChecked = item.isSelect
            helper.setText(R.id.textView2, item.ssid)
                .setText(R.id.textView4, (if (item.time.isEmpty()) getString(R.string.wifi_timing_not_configured) else getString(R.string.wifi_timing_already_configured)))
                .setGone(R.id.tv_type_two, item.frequency[0] == 1)
                .setGone(R.id.tv_type_three, item.frequency[1] == 1)
                .setGone(R.id.tv_type_five, item.frequency[2] == 1)
                .setGone(R.id.view_split, helper.layoutPosition != itemCount - 1)
                .setGone(R.id.recycler_item_time, item.time.isNotEmpty())
                .setGone(R.id.checkbox, isEdit)
                .setGone(R.id.img_arrow, !isEdit)
                .setVisible(2131298585, this.mData.indexOf(item) == delete)
                .addOnClickListener(R.id.img_delete)
                .addOnClickListener(R.id.cons_child)
                .addOnLongClickListener(R.id.cons_child)
                .setImageResource(R.id.img_wifi_signal, if (item.hasPassword) R.drawable.wifi_has_pwd_high else R.drawable.wifi_no_pwd_high)
                // In edit mode, rows of networks with four slots are drawn disabled to match the
                // click handler that ignores them; outside edit mode every row is enabled.
                helper.getView<CheckBox>(R.id.checkbox).isEnabled = item.isTimeMax == 0 || isEdit.not()
                helper.getView<TextView>(R.id.textView2).isEnabled = item.isTimeMax == 0 || isEdit.not()
                helper.getView<TextView>(R.id.tv_type_two).isEnabled = item.isTimeMax == 0 || isEdit.not()
                helper.getView<TextView>(R.id.tv_type_three).isEnabled = item.isTimeMax == 0 || isEdit.not()
                helper.getView<TextView>(R.id.tv_type_five).isEnabled = item.isTimeMax == 0 || isEdit.not()
                helper.getView<ImageView>(R.id.img_arrow).isEnabled = item.isTimeMax == 0 || isEdit.not()
                helper.getView<TextView>(R.id.textView4).isEnabled = item.isTimeMax == 0 || isEdit.not()

            // The nested slot list is filled only when slots exist; otherwise the setGone call
            // above hides it.
            if (item.time.isNotEmpty()) {
                val timeAdapter = WifiTimeAdapter(item.time)
                val rvTime = helper.getView<RecyclerView>(R.id.recycler_item_time)
                rvTime.layoutManager = LinearLayoutManager(mContext)
                rvTime.adapter = timeAdapter
                // Tapping a slot performs a click on the row container, so it acts like tapping
                // the network row.
                timeAdapter.setOnItemClickListener { _, _, _ ->
                    helper.getView<View>(R.id.cons_child).performClick()
                }
            }
        }

        /**
         * Toggles every row in the inclusive range except full networks; for example, dragging
         * rows 2..4 with row 3 full toggles rows 2 and 4 and changes the counter twice.
         */
        private fun dataSelect(start: Int, end: Int) {
            for (i in start..end) {
                val wifiBean = getItem(i)
                if (wifiBean != null && wifiBean.isTimeMax == 0) {
                    wifiBean.isSelect = !wifiBean.isSelect
                    if (wifiBean.isSelect) selectedCount++ else selectedCount--
                    notifyItemChanged(i)
                    showResult()
                }
            }
        }

        fun selectRangeChange(start: Int, end: Int) {
            // Out-of-range drags are ignored silently; if start is greater than end, the loop in
            // dataSelect runs zero times.
            if (start < 0 || end >= itemCount) {
                return
            }
            dataSelect(start, end)
        }

    }

    /**
     * A content factory for createBottomDialog that receives the dialog it builds content for, so
     * its buttons can dismiss that dialog.
     */
    private inner class WeekPickerDialog : Function1<Dialog, View> {
        override fun invoke(d: Dialog): View {
                // A new binding is made each time the picker opens, so the wheels start at 00:00
                // and no weekday is selected.
                val binding = DateGridBinding.inflate(LayoutInflater.from(mContext))
                binding.linearViewTwo.setBackgroundResource(R.drawable.shape_white_bottom_radius_5)
                binding.tvRightTitle.visibility = View.VISIBLE
                // The title shows selectedCount as it stands when the picker opens.
                binding.tvRightTitle.text = getString(R.string.wifi_timing_set, selectedCount)
                // startTime and monthSelect are the start hour and minute wheels; endTime and
                // daySelect are the end hour and minute wheels.
                binding.startTime.setLabels(hourList)
                binding.startTime.setCycleEnable(true)
                binding.monthSelect.setLabels(minuteList)
                binding.monthSelect.setCycleEnable(true)
                binding.endTime.setLabels(hourList)
                binding.endTime.setCycleEnable(true)
                binding.daySelect.setLabels(minuteList)
                binding.daySelect.setCycleEnable(true)
                binding.tvLeftTitle.setText(R.string.text_timer)
                binding.startTime.setSelection(0)
                binding.monthSelect.setSelection(0)
                binding.endTime.setSelection(0)
                binding.daySelect.setSelection(0)
                // Monday comes first, so index 0 is Monday and index 6 is Sunday in
                // adapter.selected, selectList and every weeks list.
                val labels: List<Int> = listOf(
                    R.string.day_name_monday,
                    R.string.day_name_tuesday,
                    R.string.day_name_wednesday,
                    R.string.day_name_thursday,
                    R.string.day_name_friday,
                    R.string.day_name_saturday,
                    R.string.day_name_sunday
                )
                // adapter.selected holds seven 0/1 flags parallel to labels, and each tap flips
                // one of them.
                val adapter = OptionSelectAdapter(mContext, labels, MutableList(7) { 0 })
                binding.gridView.adapter = adapter
                binding.gridView.setOnItemClickListener { _, _, pos, _ -> adapter.flipItem(pos) }
                binding.btnLeft.setOnClickListener { d.dismiss() }
                binding.btnRight.setOnClickListener {
                    // At least one weekday must be chosen before any range is built.
                    if (!adapter.selected.contains(1)) {
                        ToastUtils.showError(R.string.wifi_timing_error_1)
                        return@setOnClickListener
                    }
                    // Times become minutes since midnight; for example, 22:30 gives 22 * 60 + 30 =
                    // 1350.
                    var startTime =
                        hourList[binding.startTime.selection].toInt() * 60 + minuteList[binding.monthSelect.selection].toInt()
                    var endTime =
                        hourList[binding.endTime.selection].toInt() * 60 + minuteList[binding.daySelect.selection].toInt()
                    val selectList = MutableList(7) { 0 }
                    // The range as "HH:mm-HH:mm"; it becomes the new first segment unless it is
                    // merged into an existing slot.
                    var start1=hourList[binding.startTime.selection]+":"+minuteList[binding.monthSelect.selection]+"-"+hourList[binding.endTime.selection]+":"+minuteList[binding.daySelect.selection]
                    // A zero-length range is rejected, which also covers 00:00-00:00.
                    if (endTime == startTime) {
                        ToastUtils.showError(R.string.wifi_timing_error_2)
                        return@setOnClickListener
                    }
                    val end1: String
                    val startTime2: Int
                    val endTime2: Int
                    if (endTime < startTime && start1.contains("-00:00").not()) {
                        //结束时间在开始时间之前，拆分为跨天的两个时间段
                        startTime =
                            hourList[binding.startTime.selection].toInt() * 60 + minuteList[binding.monthSelect.selection].toInt()
                        start1 = hourList[binding.startTime.selection] + ":" + minuteList[binding.monthSelect.selection] + "-00:00"
                        end1 = "00:00-" + hourList[binding.endTime.selection]+ ":" +minuteList[binding.daySelect.selection]
                        // The second segment's end in minutes; in the 22:00-06:00 example it is
                        // 360.
                        endTime2 =
                            minuteList[binding.daySelect.selection].toInt() + hourList[binding.endTime.selection].toInt() * 60
                        //第二段的星期顺延一天
                        for (i in 0 until adapter.selected.size) {
                            // Each chosen day moves one day later and Sunday wraps to Monday; for
                            // example, Friday and Sunday become Saturday and Monday.
                            if (adapter.selected[i] == 1) {
                                if (i == selectList.size - 1) {
                                    selectList[0] = 1
                                } else {
                                    selectList[i + 1] = 1
                                }
                            }
                        }
                        // The first segment is treated as ending at 23:59 (1439) for merging and
                        // overlap checks.
                        endTime = 1439
                        startTime2 = 0
                    } else {
                        // -1 in startTime2 and endTime2 marks that there is no second segment;
                        // later steps test startTime2 against -1.
                        end1 = ""
                        endTime2 = -1
                        startTime2 = -1
                    }
                    if (endTime == 0) endTime = 1439
                    val requestCrons: MutableList<WifiTimingBody.TimeBody> = ArrayList()
                    // Every selected network gets its full slot list rebuilt: existing slots are
                    // copied or merged, then the new segments are appended.
                    wifiTimingList.forEach { item ->
                        if (item.isSelect) {
                            var dates = ""
                            var crons = ""
                            // Per-network copies, because a merge clears them for this network
                            // only.
                            var end2 = end1
                            // The cron list and the date list are built in step, one entry per
                            // slot, each cron ending in ";" and each date in "-".
                            var start2 = start1
                            var isSelectTimeError = false
                            for (i in 0 until item.time.size) {
                                //设备配置时间
                                val wifiStart = item.time[i].startHour.toInt() * 60 + item.time[i].startMin.toInt()
                                var wifiEnd = item.time[i].endHour.toInt() * 60 + item.time[i].endMin.toInt()
                                // A stored end of 00:00 counts as 1439 so it can match a new range
                                // that ends at midnight.
                                if (wifiEnd == 0) wifiEnd = 1439
                                //与已配置时间段相同时合并星期
                                if (wifiStart == startTime && wifiEnd == endTime) {
                                    // Same range as an existing slot: the weekdays are merged as a
                                    // union, the slot keeps its cron, and start2 is cleared so the
                                    // new first segment is not added twice.
                                    val weekTwo = MutableList(7) { 0 }
                                    for (j in weekTwo.indices)
                                        weekTwo[j] = if (adapter.selected[j] != 1 && item.time[i].weeks[j] != 1) 0 else 1
                                    crons += item.time[i].time + ";"
                                    dates += formatWeekDays(weekTwo) + "-"
                                    start2 = ""
                                } else if (startTime2 != -1 && wifiStart == startTime2 && wifiEnd == endTime2) {
                                    // The second segment matches an existing slot: its shifted
                                    // weekdays are merged the same way and end2 is cleared.
                                    val weekTwo = MutableList(7) { 0 }
                                    for (j in weekTwo.indices) {
                                        weekTwo[j] = if (selectList[j] != 1 && item.time[i].weeks[j] != 1) 0 else 1
                                    }
                                    crons += item.time[i].time + ";"
                                    dates += formatWeekDays(weekTwo) + "-"
                                    end2 = ""
                                } else {
                                    //判断选择的时间是否与已配置时间重叠
                                    if (!isSelectTimeError) {
                                        // Overlap is checked only on weekdays both ranges share,
                                        // and the check stops at the first conflict found for this
                                        // network.
                                        for (j in item.time[i].weeks.indices) {
                                            if (item.time[i].weeks[j] == 1 && adapter.selected[j] == 1) {
                                                // Ranges are treated as half-open; for example,
                                                // existing 08:00-12:00 (480-720) and new 10:00-14:00
                                                // (600-840) conflict because 480 <= 600 < 720, while
                                                // 12:00-14:00 would not conflict.
                                                if (startTime <= wifiStart && wifiStart < endTime || wifiStart <= startTime && startTime < wifiEnd) {
                                                    isSelectTimeError = true
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    // The second segment is checked against the shifted weekdays,
                                    // using 0 to endTime2.
                                    if (startTime2 != -1 && !isSelectTimeError) {
                                        for (j in item.time[i].weeks.indices) {
                                            if (item.time[i].weeks[j] == 1 && selectList[j] == 1) {
                                                if (startTime2 <= wifiStart && wifiStart < endTime2 || wifiStart <= startTime2 && startTime2 < wifiEnd) {
                                                    isSelectTimeError = true
                                                    break
                                                }
                                            }
                                        }
                                    }
                                    // An unrelated existing slot is kept unchanged, with its
                                    // original cron and date strings.
                                    crons += item.time[i].time + ";"
                                    dates += item.time[i].date + "-"
                                }
                            }
                            // A new first segment is added only if no existing slot absorbed it;
                            // for example, "22:00-00:00" is sent as "22:00-23:59".
                            if (start2.isNotEmpty()) {
                                if (start2.contains("-00:00"))
                                    start2=start2.replace("-00:00","-23:59")
                                crons += start2 + ";"
                                dates += formatWeekDays(adapter.selected) + "-"
                            }
                            // The second segment of an overnight range is added only when it was
                            // not merged into an existing slot.
                            if (startTime2 != -1 && end2.isNotEmpty()) {
                                crons += end2 + ";"
                                dates += formatWeekDays(selectList) + "-"
                            }
                            // Each slot adds one ";", so more than four means more than four
                            // slots; the return exits the whole click handler, so no network is
                            // saved.
                            if (crons.countOccurrences(";") > 4) {
                                ToastUtils.showError(
                                    getString(
                                        R.string.wifi_timing_error_3,
                                        hourList[binding.startTime.selection] + ":" + minuteList[binding.monthSelect.selection],
                                        hourList[binding.endTime.selection] + ":" + minuteList[binding.daySelect.selection]
                                    )
                                )
                                return@setOnClickListener
                            }
                            // Checked after the slot limit, and like it, this aborts the save for
                            // all selected networks.
                            if (isSelectTimeError) {
                                ToastUtils.showError(R.string.wifi_timing_error_4)
                                return@setOnClickListener
                            }
                            requestCrons.add(
                                WifiTimingBody.TimeBody(
                                    crons,
                                    dates,
                                    item.id
                                )
                            )
                        }
                    }
                    // Holds one TimeBody per selected network, each carrying that network's
                    // complete slot list.
                    val wifiTimingBody = WifiTimingBody(requestCrons)
                    // An overnight range is not saved directly: a confirmation lists both
                    // segments, and the save happens only if the user confirms.
                    if (startTime2 != -1) {
                        val wifiList: MutableList<WifiTiming> = ArrayList()
                        wifiList.add(
                            WifiTiming(
                                hourList[binding.startTime.selection] + ":" + minuteList[binding.monthSelect.selection] + "-00:00",
                                formatWeekDays(adapter.selected)
                            )
                        )
                        wifiList.add(
                            WifiTiming(
                                "00:00-" + hourList[binding.endTime.selection] + ":" + minuteList[binding.daySelect.selection],
                                formatWeekDays(selectList)
                            )
                        )
                        showTimingConfirmDialog(
                            wifiList,
                            hourList[binding.startTime.selection] + ":" + minuteList[binding.monthSelect.selection],
                            hourList[binding.endTime.selection] + ":" + minuteList[binding.daySelect.selection],
                            d,
                            wifiTimingBody
                        )
                        return@setOnClickListener
                    }
                    // false marks this as a save, not a delete, for the message shown in
                    // onSaveResult.
                    presenter.setWifiTiming(wifiTimingBody, false)
                    showSavingConfigDialog()
                    d.dismiss()
                }
                return binding.root
        }
    }

    private fun showWeekPicker() {
        // Each call builds a new picker, so earlier wheel and weekday choices are not kept.
        val dialog = createBottomDialog(mContext, WeekPickerDialog())
        dialog.show()
    }

    /**
     * Appends to the lists without clearing them, so it relies on being called once, from
     * initActivity.
     */
    fun initTimeOptions() {
        for (hour in 0..23) {
            if (hour < 10) hourList.add("0$hour") else hourList.add(hour.toString())
        }
        for (minute in 0..59) {
            if (minute < 10) minuteList.add("0$minute") else minuteList.add(minute.toString())
        }
    }

    override fun onTimingLoaded(response: WifiTimingResponse?) {
        hideSkeleton()
        // Leaves edit mode and clears old selections before the list is replaced.
        tvSubTitle?.performClick()
        wifiTimingList.clear()
        // Recounted below from the new data, so showResult compares against current networks only.
        wifiCount = 0
        if (response?.data != null) {
            response.data!!.forEach { wifiCron ->
                val wifiBeanList = ArrayList<WifiTiming>()
                for (i in wifiCron.cron.indices) {
                    // Each cron is expected as "HH:mm-HH:mm", with an optional ";"; for example,
                    // "08:00-12:30;" gives start "08","00" and end "12","30".
                    val cronsStartAndEnd = wifiCron.cron[i].replace(";", "").split("-")
                    val startAndEnd = cronsStartAndEnd[0].split(":")
                    val endTime = cronsStartAndEnd[1].split(":")
                    // Week strings are matched to crons by index; a missing list or a missing
                    // entry falls back to an empty string before parseWeekBits.
                    val week: String = if (wifiCron.week == null || wifiCron.week!!.isEmpty()) {
                        ""
                    } else if (i < wifiCron.week!!.size) {
                        wifiCron.week!![i]
                    } else {
                        ""
                    }
                    val weeks = parseWeekBits(week)
                    val wifiBean = WifiTiming(
                        startAndEnd[0],
                        startAndEnd[1],
                        endTime[0],
                        endTime[1],
                        weeks,
                        week,
                        wifiCron.cron[i].replace(";", "")
                    )
                    wifiBeanList.add(wifiBean)
                }
                // Slots are shown in order of start time.
                wifiBeanList.sortWith(StartTimeComparator)
                // Networks with fewer than four slots count as configurable and get isTimeMax 0;
                // those with four or more get 1 and cannot be selected.
                if (wifiBeanList.size < 4) wifiCount++
                wifiTimingList.add(
                    WifiBean(
                        wifiCron.id,
                        wifiCron.ssid,
                        wifiCron.is_passwd,
                        wifiCron.radio,
                        wifiBeanList,
                        false,
                        if (wifiBeanList.size < 4) 0 else 1
                    )
                )
            }
        }
        // Sorts by id descending, then by isTimeMax in a stable sort; for example, ids 3 (full), 5
        // and 1 end up as 5, 1, 3, with configurable networks first.
        wifiTimingList.sortWith(WifiIdComparator)
        wifiTimingList.sortWith(TimeMaxComparator)
        recyclerListBinding.btnRight.isEnabled = true
        selectedCount = 0
        // Shows the list bar when there is data and the empty view when there is none.
        recyclerListBinding.linearOne.visibility = if (wifiTimingList.size > 0) View.VISIBLE else View.GONE
        recyclerListBinding.linearView.visibility = if (wifiTimingList.size > 0) View.GONE else View.VISIBLE
        recyclerListBinding.btnRight.isEnabled = true
        timeAdapter?.setNewData(wifiTimingList)
        showResult()
    }

    override fun createPresenter(): WifiTimingPresenter {
        return WifiTimingPresenter(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN)
            // Only while a delete control is shown, a touch-down outside it hides the control, and
            // returning false keeps that touch from reaching anything else.
            if (timeAdapter?.delete == -1) return super.dispatchTouchEvent(ev) else if (ViewUtils.isTouchOutside(
                    timeAdapter?.let {
                        it.getViewByPosition(
                            it.delete,
                            R.id.img_delete
                        )
                    }, ev
                )
            ) {
                timeAdapter?.delete = -1
                return false
            }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The list is left as it was, so after a failed reload the previous data stays on screen.
     */
    override fun errorResult(code: Int) {
        hideSkeleton()
        hideConfigDialog()
        recyclerListBinding.linearOne.visibility = if (wifiTimingList.size > 0) View.VISIBLE else View.GONE
        recyclerListBinding.linearView.visibility = if (wifiTimingList.size > 0) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so changes made in EditTimingActivity appear on return, and
        // starts the clock chain.
        presenter.getWifiTiming()
        updateCurrentTime()
    }

    override fun onPause() {
        super.onPause()
        // Stops the clock chain so no update runs while the screen is paused.
        if (countdownDisposable != null && !countdownDisposable!!.isDisposed) countdownDisposable?.dispose()
    }

    // 更新当前时间
    private fun updateCurrentTime() {
        // Stops the chain once the activity is finishing, so no further timer is scheduled.
        if (isFinishing) return
        val currentTime = System.currentTimeMillis()
        val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        // TimeZone.getTimeZone falls back to GMT when the resulting id cannot be parsed.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT" + timezone)
        recyclerListBinding.tvRightTwo.text = "${dateFormat.format(Date(currentTime))} UTC/${dateFormat.timeZone.getDisplayName(false, TimeZone.SHORT)}"
        // Each update schedules the next, giving one refresh per minute until paused.
        startRefreshTimer()
    }

    private fun startRefreshTimer() {
        // A one-shot timer rather than an interval; onNext runs on the main thread and schedules
        // the following timer through updateCurrentTime.
        Observable.timer(60, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(t: Long) = updateCurrentTime()
                override fun onError(e: Throwable) {
                    if (countdownDisposable != null && !countdownDisposable!!.isDisposed) {
                        countdownDisposable?.dispose()
                        countdownDisposable = null
                    }
                }

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {
                    // Disposes any pending timer first, so repeated resumes leave only one chain
                    // running.
                    countdownDisposable?.dispose()
                    countdownDisposable = d
                }
            })
    }

    private object StartTimeComparator : Comparator<WifiTiming> {
        override fun compare(left: WifiTiming, right: WifiTiming): Int {
            // Minutes since midnight; parseIntOrZero is used in place of toInt for the hour and
            // minute fields, and the totals stay within 0..1439, so the subtraction cannot
            // overflow.
            val leftTotal = parseIntOrZero(left.startHour) * 60 + parseIntOrZero(left.startMin)
            val rightTotal = parseIntOrZero(right.startHour) * 60 + parseIntOrZero(right.startMin)
            return leftTotal - rightTotal
        }
    }//根据开始时间升序排列

    private object WifiIdComparator : Comparator<WifiBean> {
        /**
         * Sorts by id in descending order; for example, id 5 comes before id 3.
         */
        override fun compare(left: WifiBean, right: WifiBean): Int = right.id - left.id
    }// 根据ID降序排列

    private object TimeMaxComparator : Comparator<WifiBean> {
        /**
         * Networks with isTimeMax 0 come before full ones (1).
         */
        override fun compare(left: WifiBean, right: WifiBean): Int = left.isTimeMax - right.isTimeMax
    }// 根据isTimeMax升序排列


    /**
     * Called for child views of the skeleton placeholder; only the nested slot list gets its own
     * three-row placeholder.
     */
    private class ChildViewInitializer(private val activity: WifiTimingActivity) : Function1<View, Unit> {
        override fun invoke(view: View) {
            if (view.id == R.id.recycler_item_time) {
                val builder = SkeletonBuilder(activity.mContext, view)
                builder.setLayoutId(R.layout.layout_edit_timing_wifi_time_item)
                builder.setLayoutManager(LinearLayoutManager(activity.mContext))
                builder.setItemCount(3)
                builder.setLayout(R.layout.layout_edit_timing_item)
                builder.show()
            }
        }
    }

    private fun showSkeletonView() {
        // Shows three placeholder rows until onTimingLoaded or errorResult hides the skeleton.
        skeletonAttach(recyclerListBinding.listview) { layout ->
            layout.setLayoutId(R.layout.layout_edit_timing_item)
            layout.setItemCount(3)
            layout.setOnChildListener(ChildViewInitializer(this))
            val type = ViewFilter.FilterType.IGNORE_SELF
            layout.addIdFilter(type, 2131297205, R.id.cons_child, 2131298671, 2131298914, 2131298940, 2131298222)
            layout.addIdFilter(type, 2131297205, 2131298641, R.id.cons_child, 2131298661, 2131298720, 2131298100, 2131298650, 2131298892)
        }
        // Re-enabled in onTimingLoaded, so edit mode cannot start before data arrives.
        recyclerListBinding.btnRight.isEnabled = false
    }

    private fun setLinkText(textView: TextView, contentText: String, linkText: String) {
        val spannableString = SpannableStringBuilder()
        spannableString.append(contentText)
        // The link covers the first occurrence of linkText, so linkText must appear inside
        // contentText.
        val startIndex = contentText.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        val clickableSpan = object : ClickableSpan() {
            // Tapping the linked words opens WifiManageNewActivity.
            override fun onClick(widget: View) =
                toNextActivity(WifiManageNewActivity::class.java)

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(2131099716)
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickableSpan, startIndex, endIndex, 0)
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        textView.setHighlightColor(ContextCompat.getColor(mContext, 2131100598))
    }

    fun showResult() {
        // Checked only when every configurable network is selected and at least one exists, so a
        // checked box always means an enabled box.
        recyclerListBinding.cb.isChecked = selectedCount == wifiCount && wifiCount > 0
        recyclerListBinding.cb.isEnabled = wifiCount > 0
        recyclerListBinding.tvRightTitle.text=getString(R.string.wifi_set_count,selectedCount)
        // Applying needs at least one selected network.
        recyclerListBinding.btnLeft.isEnabled = selectedCount > 0
        // Because a checked box is always enabled, a checked box gets the second label and the
        // darker color, and any other state gets the default label and theme color.
        recyclerListBinding.tvLeftTitle.setText(if (recyclerListBinding.cb.isChecked) if (recyclerListBinding.cb.isEnabled) R.string.check_box_all_select_two else R.string.check_box_all_select else R.string.check_box_all_select)
        recyclerListBinding.tvLeftTitle.setTextColor(ContextCompat.getColor(mContext, if (recyclerListBinding.cb.isChecked) if (recyclerListBinding.cb.isEnabled) R.color.color_333333 else R.color.bg_theme else R.color.bg_theme))
    }

    override fun onSaveResult(isRemove: Boolean) {
        hideConfigDialog()
        // isRemove is true only on the delete path, which picks the delete message; in both cases
        // the data is reloaded afterwards.
        ToastUtils.showSuccess(if (isRemove) R.string.wifi_timing_delete else R.string.set_success)
        presenter.getWifiTiming()
    }

    private fun showTimingConfirmDialog(wifiList: List<WifiTiming>, startTime: String, endTime: String, d: Dialog, wifiTimingBody: WifiTimingBody) {
        val timeAdapter2 = WifiTimeAdapter(wifiList)
        // Builds the confirmation from a plain WifiTimeAdapter that shows the two overnight
        // segments.
        val dialog = createBottomDialog(mContext, TimingConfirmDialog(timeAdapter2, startTime, endTime, d, wifiTimingBody))
        dialog.show()
    }

    /**
     * Holds the request built by the picker and the picker dialog itself, so confirming can send
     * the request and close both dialogs.
     */
    private inner class TimingConfirmDialog(
        private val timeAdapter2: WifiTimeAdapter,
        private val startTime: String,
        private val endTime: String,
        private val d: Dialog,
        private val wifiTimingBody: WifiTimingBody) : Function1<Dialog, View> {
        override fun invoke(dialog: Dialog): View {
            val binding = ListPanelBinding.inflate(LayoutInflater.from(mContext))
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            binding.recyclerView.adapter = timeAdapter2
            binding.textView2.text = getString(R.string.timing_confirm)
            binding.textView1.text = getString(R.string.wifi_timing_error_5,startTime,endTime)
            // Closing the confirmation leaves the picker open, so the user can change the range.
            binding.imageView.setOnClickListener { dialog.dismiss() }
            binding.button.setOnClickListener {
                // Sends the request exactly as built in the picker, then dismisses both this
                // dialog and the picker passed in as d.
                presenter.setWifiTiming(wifiTimingBody, false)
                showSavingConfigDialog()
                dialog.dismiss()
                d.dismiss()
            }
            return binding.root
        }
    }

    /**
     * One network row: frequency must hold at least three flags, time is sorted by start, isSelect
     * is selection state used only by this screen, and isTimeMax is 0 below four slots and 1
     * otherwise.
     */
    data class WifiBean(
        var id: Int,
        var ssid: String,
        var hasPassword: Boolean,
        var frequency: List<Int>,
        var time: List<WifiTiming>,
        var isSelect: Boolean,
        var isTimeMax: Int
    ) : Serializable

    /**
     * One slot: hours and minutes as parsed text, weeks as seven Monday-first flags, date as the
     * raw week string, and time as the cron range without its ";".
     */
    data class WifiTiming(
        var startHour: String,
        var startMin: String,
        var endHour: String,
        var endMin: String,
        var weeks: List<Int>,
        var date: String,
        var time: String
    ) : Serializable {
        /**
         * Used only to list overnight segments in the confirmation; the hour and minute fields
         * stay empty and weeks is set to all seven days.
         */
        constructor(timeStr: String, dateStr: String) : this(
            "",
            "",
            "",
            "",
            mutableListOf(1, 1, 1, 1, 1, 1, 1),
            dateStr,
            timeStr
        )
    }

}
