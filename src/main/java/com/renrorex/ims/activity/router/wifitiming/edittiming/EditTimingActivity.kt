/*
 * Lets the user view, add, edit and delete the time groups of one Wi-Fi network, which arrives as
 * a serialized WifiBean extra. Every change is sent as the whole schedule: one cron string of
 * "HH:MM-HH:MM;" ranges plus a matching week string with one entry per range, each ending in "-",
 * handed to the presenter's saveTiming. The presenter answers through onSaveResult or errorResult.
 * A successful body is parsed back into timings, sorted by start and rebound to TimeAdapter, so
 * the list follows what was saved. A header clock shows the current time in the stored timezone
 * and refreshes every 60 seconds while the screen is resumed.
 */
package com.renrorex.ims.activity.router.wifitiming.edittiming

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewUtils
import util.countOccurrences
import util.createBottomDialog
import util.formatWeekDays
import util.parseIntOrDefault
import util.parseWeekBits
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.wifimanage.WifiTimeAdapter
import com.renrorex.ims.activity.router.wifitiming.WifiTimingActivity.WifiBean
import com.renrorex.ims.activity.router.wifitiming.WifiTimingActivity.WifiTiming
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.WifiTimingBody
import com.renrorex.ims.widget.ToastUtils
import presenter.BridgeRfPresenter
import presenter.EditTimingPresenter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.db.PrefsStore
import app.ui.binding.DateGridBinding
import app.ui.binding.ListPanelBinding
import app.ui.binding.ListScreenBinding2
import optionpicker.OptionSelectAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Also implements BridgeRfPresenter, so the presenter can deliver save outcomes back through
 * onSaveResult and errorResult.
 */
class EditTimingActivity : BaseActivity<EditTimingPresenter>(), BridgeRfPresenter {

    private lateinit var binding: ListScreenBinding2
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    /**
     * Network being edited. Its id is dereferenced with !! on every save, and its frequency list
     * is indexed at 0 to 2, so the caller must supply a bean with both.
     */
    private var wifiBean: WifiBean? = null
    private var timeAdapter: TimeAdapter? = null
    private var disposable: Disposable? = null

    /**
     * Zero-padded labels ("00".."23" here, "00".."59" below), so a picker's selection index equals
     * its numeric value.
     */
    private val hours = ArrayList<String>()
    private val minutes = ArrayList<String>()
    /**
     * Current schedule. The adapter is built on, and later given, this same list, and the dialog's
     * conflict scan and the delete handler read it. applyTimingResult clears and refills it in
     * place.
     */
    private var timings: MutableList<WifiTiming> = ArrayList()
    /**
     * Text appended to "GMT" to build the header clock's zone. It is read from PrefsStore once in
     * initActivity.
     */
    private var timeZone: String = ""

    /**
     * Orders timings by start time in minutes since midnight, so 08:30 gives 510. End times are
     * ignored, and lists come out ascending by start.
     */
    private object TimingComparator : Comparator<WifiTiming> {
        override fun compare(a: WifiTiming, b: WifiTiming): Int {
            val startA = a.startHour.parseIntOrDefault() * 60 + a.startMin.parseIntOrDefault()
            val startB = b.startHour.parseIntOrDefault() * 60 + b.startMin.parseIntOrDefault()
            return startA - startB
        }
    }

    override fun createPresenter(): EditTimingPresenter {
        return EditTimingPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_edit_timing
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)

        binding = ListScreenBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        // Null if the extra is absent; later code dereferences it with !!.
        wifiBean = intent.getSerializableExtra("wifiBean") as WifiBean?
        timeZone = PrefsStore.getTimezone()

        titleView = findViewById(R.id.title)
        backButton = findViewById(R.id.imgback)
        titleView?.text = getString(R.string.router_nav_edit_time)
        binding.secondButton.text = "＋ ${getString(R.string.time_add_time)}"
        binding.firstButton.text = "＋ ${getString(R.string.time_add_time)}"

        // The adapter is bound before any data is loaded; bindWifiInfo fills the shared list
        // afterwards.
        timeAdapter = TimeAdapter(timings)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        timeAdapter?.bindToRecyclerView(binding.recyclerView)

        for (i in 0 until 24) {
            if (i < 10) {
                hours.add("0$i")
            } else {
                hours.add(i.toString())
            }
        }

        for (i in 0 until 60) {
            if (i < 10) {
                minutes.add("0$i")
            } else {
                minutes.add(i.toString())
            }
        }

        bindListeners()
        bindWifiInfo()
    }

    private fun bindListeners() {
        backButton?.setOnClickListener {
            onBackPressed()
        }

        binding.secondButton.setOnClickListener {
            showTimingDialog(-1)
        }

        // This button caps the schedule at four groups before opening the dialog. secondButton
        // opens the dialog without this check, leaving the limit to the dialog's own range count.
        binding.firstButton.setOnClickListener {
            if (timings.size < 4) {
                showTimingDialog(-1)
            } else {
                ToastUtils.showToast(getString(R.string.time_up_to_x_groups, 4))
            }
        }

        // A long press on a row's edit text marks that row as the one showing its delete control;
        // the setter redraws all rows.
        timeAdapter?.setOnItemChildLongClickListener { _, view, position ->
            timeAdapter?.delete = position
            true
        }

        timeAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.txt_edit -> {
                    showTimingDialog(position)
                }

                // Deleting rebuilds the full schedule from every other timing and saves it with
                // isDelete true. The row leaves the list only when onSaveResult delivers the saved
                // body and applyTimingResult re-parses it.
                R.id.trash_CL -> {
                    var cron = ""
                    var week = ""
                    for (i in timings.indices) {
                        if (i != position) {
                            // The remaining rows 08:00-12:00 and 18:00-23:59 give cron
                            // "08:00-12:00;18:00-23:59;", with each row's date followed by "-" in
                            // the same order.
                            cron += timings[i].startHour + ":" + timings[i].startMin + "-" + timings[i].endHour + ":" + timings[i].endMin + ";"
                            week += timings[i].date + "-"
                        }
                    }

                    var timeBodies: MutableList<WifiTimingBody.TimeBody> = ArrayList()
                    timeBodies.add(WifiTimingBody.TimeBody(cron, week, wifiBean?.id!!))
                    val allTimeBody = WifiTimingBody(timeBodies)

                    presenter.saveTiming(allTimeBody, true)
                    showSavingConfigDialog()

                    // Hides the delete control at once, before the save result arrives.
                    timeAdapter?.delete = -1
                }
            }
        }
    }

    private fun bindWifiInfo() {
        binding.dateText.text = wifiBean?.ssid

        // Each of the first three frequency entries that equals 1 shows one of three labels; any
        // other value hides that label.
        binding.titleText.visibility = if (wifiBean?.frequency!![0] == 1) View.VISIBLE else View.GONE
        binding.valueText.visibility =
            if (wifiBean?.frequency!![1] == 1) View.VISIBLE else View.GONE
        binding.nameText.visibility = if (wifiBean?.frequency!![2] == 1) View.VISIBLE else View.GONE

        // With no timings in the bean the list stays empty and the footer shows instead.
        wifiBean?.time?.let { timings.addAll(it) }
        timeAdapter?.setNewData(timings)

        binding.footerLayout.visibility = if (timings.isEmpty()) View.VISIBLE else View.GONE
        // The unlocked icon is used only when the bean exists and hasPassword is false.
        binding.imageView.setImageResource(
            if (wifiBean != null && !wifiBean!!.hasPassword) R.mipmap.ic_wlan_unlocked
            else R.mipmap.ic_wlan_locked
        )
    }

    /**
     * A position of -1 adds a group. Any other value edits timings[position], which is left out of
     * the conflict scan so that the newly built range replaces it.
     */
    private fun showTimingDialog(position: Int) {
        createBottomDialog(mContext) { authDialog ->
            val b = DateGridBinding.inflate(LayoutInflater.from(mContext))

            // endTime and daySelect hold the start hour and minute, while startTime and
            // monthSelect hold the end hour and minute, as the selections below show. All four
            // wrap around.
            b.linearViewTwo.setBackgroundResource(R.drawable.bg_vertical_center_line_blue)
            b.endTime.setLabels(hours)
            b.endTime.setCycleEnable(true)
            b.daySelect.setLabels(minutes)
            b.daySelect.setCycleEnable(true)
            b.startTime.setLabels(hours)
            b.startTime.setCycleEnable(true)
            b.monthSelect.setLabels(minutes)
            b.monthSelect.setCycleEnable(true)

            // Seven flags, Monday at index 0 to Sunday at index 6, in the same order as names
            // below; 1 marks a selected day.
            var selectedWeeks: MutableList<Int> = mutableListOf(0, 0, 0, 0, 0, 0, 0)

            if (position == -1) {
                b.tvLeftTitle.setText(R.string.time_add_time)
                b.endTime.setSelection(0)
                b.daySelect.setSelection(0)
                b.startTime.setSelection(0)
                b.monthSelect.setSelection(0)
            } else {
                b.tvLeftTitle.setText(R.string.time_edit_group)
                b.endTime.setSelection(hours.indexOf(timings[position].startHour))
                b.daySelect.setSelection(minutes.indexOf(timings[position].startMin))

                // A stored end of 23:59 stands for midnight, so the end pickers open at 00:00.
                // This matches how TimeAdapter displays it.
                if (timings[position].time.contains("-23:59")) {
                    b.startTime.setSelection(0)
                    b.monthSelect.setSelection(0)
                } else {
                    b.startTime.setSelection(hours.indexOf(timings[position].endHour))
                    b.monthSelect.setSelection(minutes.indexOf(timings[position].endMin))
                }

                // Works on a copy of the stored weeks, so toggling days leaves the timing
                // unchanged unless the save goes through.
                selectedWeeks = timings[position].weeks.toMutableList()
            }

            val names = listOf(
                R.string.week_monday,
                R.string.week_tuesday,
                R.string.week_wednesday,
                R.string.week_thursday,
                R.string.week_friday,
                R.string.week_saturday,
                R.string.week_sunday
            )

            val timingAdapter = OptionSelectAdapter(
                mContext,
                names,
                selectedWeeks
            )

            b.gridView.setAdapter(timingAdapter)
            b.gridView.setOnItemClickListener { parent, view, index, dx ->
                timingAdapter.flipItem(index)
            }

            b.btnLeft.setOnClickListener {
                authDialog.dismiss()
            }

            b.btnRight.setOnClickListener {
                // At least one day must be selected.
                if (!timingAdapter.selected.contains(1)) {
                    ToastUtils.showToast(R.string.time_choose_weekday)
                    return@setOnClickListener
                }

                // Minutes since midnight; a start of 07:15 gives 7*60+15 = 435.
                var startTime = b.endTime.selection * 60 + b.daySelect.selection
                var endTime = b.startTime.selection * 60 + b.monthSelect.selection

                // cross12 holds the after-midnight part of a split range. cross12Start and
                // cross12End stay -1 when there is no split.
                var cross12 = ""
                var cross12WeekBits: MutableList<Int> = mutableListOf(0, 0, 0, 0, 0, 0, 0)
                var cross12Start = -1
                var cross12End = -1

                var dateTime =
                    (hours[b.endTime.selection] + ":" + minutes[b.daySelect.selection]) + "-" +
                            (hours[b.startTime.selection] + ":" + minutes[b.monthSelect.selection])

                // Equal start and end is rejected.
                if (startTime == endTime) {
                    ToastUtils.showToast(R.string.time_same_time)
                    return@setOnClickListener
                }

                // A range that passes midnight is split into start-00:00 and 00:00-end on the following days
                if (endTime < startTime && !dateTime.contains("-00:00")) {
                    // For example, 22:00 to 06:00 on Sunday becomes dateTime "22:00-00:00" on
                    // Sunday plus cross12 "00:00-06:00", with cross12Start 0 and cross12End 360.
                    // An end of exactly 00:00 is not split.
                    cross12 = "00:00-" + hours[b.startTime.selection] + ":" + minutes[b.monthSelect.selection]
                    startTime = hours[b.endTime.selection].toInt() * 60 + minutes[b.daySelect.selection].toInt()
                    dateTime = hours[b.endTime.selection] + ":" + minutes[b.daySelect.selection] + "-00:00"
                    cross12Start = 0
                    cross12End = hours[b.startTime.selection].toInt() * 60 + minutes[b.monthSelect.selection].toInt()

                    // The after-midnight part runs on the day after each selected one, so every
                    // flag shifts one index later and Sunday (6) wraps to Monday (0).
                    for (j in timingAdapter.selected.indices) {
                        if (timingAdapter.selected[j] == 1) {
                            if (j == cross12WeekBits.size - 1) {
                                cross12WeekBits[0] = 1
                            } else {
                                cross12WeekBits[j + 1] = 1
                            }
                        }
                    }

                    // The first part now ends at 1439, which is 23:59.
                    endTime = 24 * 60 - 1
                }

                // An end of 00:00 without a split, such as 22:00-00:00, also means end of day, so
                // it becomes 1439 for the comparisons below.
                if (endTime == 0) {
                    endTime = 24 * 60 - 1
                }

                // These collect the new full schedule: every kept stored range plus the new range
                // or ranges.
                var allDateTimes = ""
                var allWeekBits = ""
                var isConflict = false

                for (i in timings.indices) {
                    val timing = timings[i]
                    var timingStart = timing.startHour.toInt() * 60 + timing.startMin.toInt()
                    var timingEnd = timing.endHour.toInt() * 60 + timing.endMin.toInt()

                    // Stored ends of 00:00 get the same end-of-day treatment, so they compare
                    // equal to a new range ending at 1439.
                    if (timingEnd == 0) {
                        timingEnd = 24 * 60 - 1
                    }

                    // The timing being edited is skipped; it is neither kept nor checked for
                    // conflicts.
                    if (position == -1 || i != position) {
                        // A stored range identical to the new one absorbs it. Their day sets are
                        // ORed, the stored entry is written once, and dateTime is cleared so the
                        // new range is not appended again. For example, stored Monday 08:00-12:00
                        // plus new Wednesday 08:00-12:00 yields one entry covering Monday and
                        // Wednesday.
                        if (timingStart == startTime && timingEnd == endTime) {
                            val weekMerge = mutableListOf(0, 0, 0, 0, 0, 0, 0)
                            for (j in weekMerge.indices) {
                                weekMerge[j] = if (timingAdapter.selected[j] != 1 && timing.weeks[j] != 1) 0 else 1
                            }
                            allDateTimes += "${timing.time};"
                            allWeekBits += formatWeekDays(weekMerge) + "-"
                            dateTime = ""
                        } else if (cross12Start != -1 && timingStart == cross12Start && timingEnd == cross12End) {
                            val weekMerge = mutableListOf(0, 0, 0, 0, 0, 0, 0)
                            for (j in weekMerge.indices) {
                                weekMerge[j] = if (cross12WeekBits[j] != 1 && timing.weeks[j] != 1) 0 else 1
                            }
                            allDateTimes += "${timing.time};"
                            allWeekBits += formatWeekDays(weekMerge) + "-"
                            cross12 = ""
                        } else {
                            // Otherwise the ranges clash when they share a selected day and their
                            // half-open spans overlap. New 10:00-14:00 against stored 12:00-16:00
                            // clashes, since 600 <= 720 < 840. Ranges that only touch, such as
                            // 08:00-10:00 and 10:00-12:00, do not clash.
                            if (!isConflict) {
                                for (j in timing.weeks.indices) {
                                    if (timing.weeks[j] == 1 && timingAdapter.selected[j] == 1) {
                                        if ((startTime <= timingStart && timingStart < endTime) || (timingStart <= startTime && startTime < timingEnd)) {
                                            isConflict = true
                                            break
                                        }
                                    }
                                }
                            }

                            // The after-midnight part is checked only against the shifted days in
                            // cross12WeekBits.
                            if (cross12Start != -1 && !isConflict) {
                                for (j in timing.weeks.indices) {
                                    if (timing.weeks[j] == 1 && cross12WeekBits[j] == 1) {
                                        if ((cross12Start <= timingStart && timingStart < cross12End) || (timingStart <= cross12Start && cross12Start < timingEnd)) {
                                            isConflict = true
                                            break
                                        }
                                    }
                                }
                            }

                            // Stored ranges that were not merged are kept with their original text
                            // and date.
                            allDateTimes += "${timing.time};"
                            allWeekBits += "${timing.date}-"
                        }
                    }
                }

                // dateTime is empty only after merging into a stored range. An end written as
                // 00:00 is stored as 23:59.
                if (dateTime.length > 0) {
                    if (dateTime.contains("-00:00")) {
                        dateTime = dateTime.replace("-00:00", "-23:59")
                    }
                    allDateTimes += dateTime + ";"
                    allWeekBits += formatWeekDays(timingAdapter.selected) + "-"
                }

                if (cross12Start != -1 && cross12.isNotEmpty()) {
                    allDateTimes += cross12 + ";"
                    allWeekBits += formatWeekDays(cross12WeekBits) + "-"
                }

                // Each range ends in ";", so more than four semicolons means more than four
                // ranges. A midnight split counts as two ranges.
                if (allDateTimes.countOccurrences(";") > 4) {
                    val start = hours[b.endTime.selection] + ":" + minutes[b.daySelect.selection]
                    val end = hours[b.startTime.selection] + ":" + minutes[b.monthSelect.selection]
                    ToastUtils.showToast(getString(R.string.time_up_to_x_times, start, end))
                } else if (isConflict) {
                    ToastUtils.showToast(R.string.time_conflict)
                } else {
                    val timeBodies: MutableList<WifiTimingBody.TimeBody> = mutableListOf()
                    timeBodies.add(WifiTimingBody.TimeBody(allDateTimes, allWeekBits, wifiBean?.id!!))
                    val allTimeBody = WifiTimingBody(timeBodies)

                    // A split range is first shown as its two parts for confirmation; otherwise
                    // the body is saved at once and the dialog closes.
                    if (cross12Start != -1) {
                        val timingList: MutableList<WifiTiming> = mutableListOf()

                        timingList.add(WifiTiming(
                            hours[b.endTime.selection] + ":" + minutes[b.daySelect.selection] + "-00:00",
                            formatWeekDays(timingAdapter.selected)
                        ))
                        timingList.add(WifiTiming(
                            "00:00-" + hours[b.startTime.selection] + ":" + minutes[b.monthSelect.selection],
                            formatWeekDays(cross12WeekBits)
                        ))

                        val start = hours[b.endTime.selection] + ":" + minutes[b.daySelect.selection]
                        val end = hours[b.startTime.selection] + ":" + minutes[b.monthSelect.selection]

                        showConflictDialog(timingList, start, end, authDialog, allTimeBody)
                    } else {
                        presenter.saveTiming(allTimeBody, false)
                        showSavingConfigDialog()
                        authDialog.dismiss()
                    }
                }
            }

            b.root
        }.show()
    }

    /**
     * Shows the two parts that a midnight-crossing range will be stored as. Only the confirm
     * button saves. The close icon dismisses just this sheet and leaves the edit dialog open with
     * its choices.
     */
    private fun showConflictDialog(
        infos: List<WifiTiming>,
        start: String,
        end: String,
        dialog: Dialog,
        allTimeBody: WifiTimingBody
    ) {
        val recyclerViewAdapter = WifiTimeAdapter(infos)

        createBottomDialog(mContext) { authDialog ->
            val b = ListPanelBinding.inflate(LayoutInflater.from(mContext))

            b.recyclerView.layoutManager = LinearLayoutManager(mContext)
            b.recyclerView.adapter = recyclerViewAdapter
            b.textView2.text = getString(R.string.text_ok)
            b.textView1.text = getString(R.string.time_same_definition, start, end)

            b.imageView.setOnClickListener {
                authDialog.dismiss()
            }

            b.button.setOnClickListener {
                presenter.saveTiming(allTimeBody, false)
                showSavingConfigDialog()

                authDialog.dismiss()
                // Closes the edit dialog as well, since the save has been started.
                dialog.dismiss()
            }

            b.root
        }.show()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the header clock, which onPause stops.
        showCurrentTime()
    }

    private fun showCurrentTime() {
        // Checked on every timer tick, so the refresh loop stops once the activity is finishing.
        if (isFinishing) {
            return
        }

        val currentTime = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
        // TimeZone.getTimeZone falls back to GMT for an id it cannot parse, so an unreadable
        // stored value shows GMT time.
        sdf.timeZone = TimeZone.getTimeZone("GMT$timeZone")

        val dateString = sdf.format(Date(currentTime))
        // The zone's short standard-time name is appended after " UTC/".
        val utcIndex = " UTC/" + sdf.timeZone.getDisplayName(false, TimeZone.SHORT)
        binding.statusText.text = dateString + utcIndex

        // Each update schedules the next one, which forms the per-minute loop.
        startRefreshTimer()
    }

    /**
     * One-shot 60-second timer whose onNext calls showCurrentTime, which in turn starts a new
     * timer. onSubscribe disposes any earlier timer so that only one is pending.
     */
    private fun startRefreshTimer() {
        Observable.timer(60, TimeUnit.SECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable?.dispose()
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    if (disposable != null && !disposable!!.isDisposed()) {
                        disposable!!.dispose()
                        disposable = null
                    }
                }

                override fun onComplete() {
                }

                override fun onNext(t: Long) {
                    showCurrentTime()
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Disposing the pending timer ends the loop until onResume starts it again.
        if (disposable != null && !disposable!!.isDisposed()) {
            disposable!!.dispose()
        }
    }

    /**
     * Presenter callback for a successful save; isDelete only selects the toast text.
     */
    override fun onSaveResult(sync: WifiTimingBody, isDelete: Boolean) {
        applyTimingResult(sync, isDelete)
    }

    /**
     * Converts the saved [sync] body back into timings and refreshes the list.
     */
    fun applyTimingResult(sync: WifiTimingBody, isDelete: Boolean) {
        // Closes the progress dialog opened by showSavingConfigDialog.
        hideConfigDialog()

        val tip = if (isDelete) R.string.time_delete_success else R.string.set_success
        ToastUtils.showSuccess(tip)

        // Only the first TimeBody is read, and every save here sends exactly one. Ranges and week
        // entries pair by index, so "08:00-12:00;22:00-23:59;" gives two timings, and a missing
        // week entry becomes an empty string.
        val cron = sync.list[0].cron.split(";").filter { it.isNotEmpty() }
        val date = sync.list[0].week.split("-").filter { it.isNotEmpty() }

        timings.clear()

        for (i in cron.indices) {
            // Each range must have the form "HH:MM-HH:MM"; a range without "-" or ":" would throw
            // on the index lookups.
            val crons = cron[i].split("-")
            val startTime = crons[0].split(":")
            val endTime = crons[1].split(":")
            val week = if (i >= date.size) "" else date[i]
            val weekDays = parseWeekBits(week)

            timings.add(
                WifiTiming(
                    startTime[0],
                    startTime[1],
                    endTime[0],
                    endTime[1],
                    weekDays,
                    week,
                    cron[i].replace(";", "")
                )
            )
        }

        // Sorting keeps the list in start-time order whatever order the ranges came back in.
        timings.sortWith(TimingComparator)

        timeAdapter?.setNewData(timings)
        binding.footerLayout.visibility = if (timings.isEmpty()) View.VISIBLE else View.GONE
        binding.imageView.setImageResource(
            if (wifiBean != null && !wifiBean!!.hasPassword) R.mipmap.ic_wlan_unlocked
            else R.mipmap.ic_wlan_locked
        )
    }

    override fun errorResult(resultCode: Int) {
        hideConfigDialog()
    }

    /**
     * Declared inner so convert can resolve strings through the activity.
     */
    inner class TimeAdapter(data: List<WifiTiming>) :
        BaseQuickAdapter<WifiTiming, BaseViewHolder>(R.layout.activity_edit_timelayout, data) {

        /**
         * Index of the row whose delete control is shown, or -1 for none. Setting it redraws every
         * row.
         */
        var delete = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: WifiTiming) {
            var dateTime = item.startHour + ":" + item.startMin + "-" + item.endHour + ":" + item.endMin

            // Ends stored as 23:59 are shown as 00:00.
            if (dateTime.contains("-23:59")) {
                dateTime = dateTime.replace("-23:59", "-00:00")
            }

            var date = ""
            var count = 0

            // Day names are joined with two spaces in Monday-to-Sunday order. When all seven days
            // are selected, the list collapses into the every-day label.
            for (i in item.weeks.indices) {
                if (item.weeks[i] == 1) {
                    count++
                    when (i) {
                        0 -> date = getString(R.string.time_monday)
                        1 -> date = (if (TextUtils.isEmpty(date)) "" else "$date  ") + getString(R.string.time_tuesday)
                        2 -> date = (if (TextUtils.isEmpty(date)) "" else "$date  ") + getString(R.string.time_wednesday)
                        3 -> date = (if (TextUtils.isEmpty(date)) "" else "$date  ") + getString(R.string.str_thursday)
                        4 -> date = (if (TextUtils.isEmpty(date)) "" else "$date  ") + getString(R.string.str_fridge)
                        5 -> date = (if (TextUtils.isEmpty(date)) "" else "$date  ") + getString(R.string.str_saturday)
                        6 -> date = (if (TextUtils.isEmpty(date)) "" else "$date  ") + getString(R.string.str_sunday)
                    }
                }
            }

            if (count == 7) {
                date = getString(R.string.time_every_day)
            }

            // The helpline flag is true for every row but the last, and delete_layout is visible
            // only on the row at index delete. The child ids registered here are the ones handled
            // in bindListeners.
            helper.setText(R.id.txt_time_day, dateTime).setText(R.id.txt_time_content, date)
                .setGone(R.id.helpline, helper.getLayoutPosition() != itemCount - 1)
                .setVisible(R.id.delete_layout, mData.indexOf(item) == delete)
                .addOnClickListener(R.id.trash_CL).addOnClickListener(R.id.txt_edit)
                .addOnLongClickListener(R.id.txt_edit)
        }
    }

    /**
     * While a delete control is shown, a press outside that row's trash view hides it and returns
     * false without passing the event on, so that press does nothing else. Presses inside the
     * trash view, and all presses when no control is shown, dispatch normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && (timeAdapter == null || timeAdapter!!.delete != -1)) {
            if (ViewUtils.isTouchOutside(
                    timeAdapter?.getViewByPosition(
                        timeAdapter!!.delete,
                        R.id.trash_CL
                    ), ev
                )
            ) {
                timeAdapter?.delete = -1
                return false
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
