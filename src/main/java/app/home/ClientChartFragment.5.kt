package app.home

import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.DashboardBinding2
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.SimpleMarkerView
import com.renrorex.ims.widget.ToastUtils
import io.realm.P_2
import io.realm.c0_2

class ClientChartFragment :
    Fragment(),
    P_2<c0_2<GoingOnlineDB?>> {
    private lateinit var mBinding: DashboardBinding2
    private var title2: String = ""
    private var title: String? = null
    private val colorAccent: Int

    private val dayLimitB: Int

    private val colorIndex: Int
    private val axisLabelCount: Int

    private val axisStepT: Int

    private val axisStepU: Int

    private val axisStepV: Int

    private val intervalX: Int

    private val axisMaxMin: Int

    private val axisMaxZ: Int

    private val axisMaxMid: Int

    private val axisMaxHigh: Int

    private val chartIconId: Int

    private var selectedIndex = 0

    private var pageIndex = 0
    private var devRangeHours = 0
    private var clientRangeHours = 0
    private var flowRangeHours = 0
    private var downloadIndex = 0
    private var loadTotal = 0
    private var flagU = false
    private var hasNotice = false
    private var clientFlag = false

    private lateinit var mOptions: List<String>
    private lateinit var mDefChartList: List<Int>
    private lateinit var mChartIndexList: List<Int>
    private lateinit var mShowChartList: List<Int>
    private lateinit var mCheckArr: List<Boolean>

    private lateinit var mWirelessNum: HistoryClientNum
    private var fiveGOnly = false

    private val apLoadComparator: Comparator<APLoad>

    companion object {
        fun newInstance(
            param1: String,
            param2: String
        ): ClientChartFragment {
            val fragment = ClientChartFragment()
            val args =
                Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            fragment.arguments = args
            return fragment
        }
    }

    private fun drawLineChart(
        chart: LineChart,
        showFirst: Boolean,
        showSecond: Boolean
    ) {
        // The label step is tied to the selected range; for the dayLimitB range only every 72nd
        // point is labelled, and the X axis below is forced to 8 labels with the step as
        // granularity.
        val interval =
            when (flowRangeHours) {
                colorAccent -> 9
                dayLimitB -> 72
                else -> 6
            }
        // Returns without drawing until history data has been assigned; a null time list or series
        // also leaves the chart unchanged.
        if (!this::mWirelessNum.isInitialized) {
            return
        }
        val history = mWirelessNum
        val labels = history.getHistoryTime() ?: return
        val two4Data = history.two_four_num ?: return
        val fifth5Data = history.fifth_g_num ?: return
        val entries2 = arrayListOf<Entry>()
        val entries5 = arrayListOf<Entry>()
        for (i in labels.indices) {
            entries2.add(
                Entry(
                    i.toFloat(),
                    if (i > two4Data.lastIndex) 0f else (two4Data[i].toFloat())
                )
            )
            entries5.add(
                Entry(
                    i.toFloat(),
                    if (i > fifth5Data.lastIndex) 0f else (fifth5Data[i].toFloat())
                )
            )
        }
        // max() throws on an empty list, so both series need at least one value even when labels
        // is not empty.
        val maxValue =
            maxOf(
                two4Data.max(),
                fifth5Data.max()
            )
        // Snap the axis maximum to the next fixed level; above the top level round up to a multiple of 40.
        val axisMax =
            when {
                maxValue > chartIconId -> {
                    if (maxValue % 40 != 0) {
                        (maxValue / 40 + 1) * 40
                    } else {
                        maxValue
                    }
                }
                maxValue > axisMaxHigh -> chartIconId
                maxValue > axisMaxMid -> axisMaxHigh
                maxValue > axisMaxZ -> axisMaxMid
                maxValue > axisMaxMin -> axisMaxZ
                else -> axisMaxMin
            }
        chart.getAxisLeft().apply {
            setLabelCount(axisLabelCount)
            setAxisMaximum(axisMax.toFloat())
            // The granularity is a quarter of the maximum, so the left axis grid falls on quarter
            // steps, e.g. 40, 80, 120 and 160 for a maximum of 160.
            setGranularity((axisMax / 4).toFloat())
        }
        chart.getXAxis().apply {
            setLabelCount(
                if (flowRangeHours == dayLimitB) {
                    8
                } else {
                    labels.size
                },
                flowRangeHours == dayLimitB
            )
            setGranularity(if (flowRangeHours == dayLimitB) interval.toFloat() else 1.0f)
        }
        chart.getXAxis().setValueFormatter(
            object : IAxisValueFormatter {
                override fun getFormattedValue(
                    pt: Float,
                    axis: com.github.mikephil.charting.components.AxisBase?
                ): String {
                    val index = pt.toInt()
                    // In the week view every index with a label is formatted; otherwise only
                    // indices on the interval step are, and the rest stay blank.
                    return if (getSortIndex() == getWeekHours()) {
                        if (index < labels.size) {
                            formatLabel(labels[index], true)
                        } else {
                            ""
                        }
                    } else if (index % interval == 0) {
                        if (index < labels.size) {
                            formatLabel(labels[index], false)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                }
            }
        )
        // The two-series marker is used when both lines show, the single-series marker when only
        // one shows (showFirst picks which), and no marker when neither shows.
        if (showFirst && showSecond) {
            val markerView =
                SimpleMarkerView(
                    requireContext(),
                    chart,
                    labels,
                    colorIndex
                )
            chart.setMarker(markerView)
            markerView.setMChart(chart)
        } else if (showFirst || showSecond) {
            val markerView =
                ClientMarkerView(
                    requireContext(),
                    chart,
                    labels,
                    colorIndex,
                    showFirst
                )
            chart.setMarker(markerView)
            markerView.setMChart(chart)
        } else {
            chart.setMarker(null)
        }
        val set2 =
            LineDataSet(entries2, "").apply {
                setHighlightEnabled(true)
                setHighLightColor(ContextCompat.getColor(requireContext(), R.color.color_dashboard_line_1))
                enableDashedHighlightLine(8f, 8f, 0f)
                setHighlightLineWidth(1.0f)
                setLineWidth(1.5f)
                setDrawHorizontalHighlightIndicator(false)
                setColor(ContextCompat.getColor(requireContext(), R.color.color_FF6DA7F4))
                setDrawCircles(false)
                setDrawValues(false)
                setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
                setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_gradient_blue_to_white))
                setDrawFilled(true)
                // Each set's visibility follows its flag, so a hidden series keeps its data but is
                // not drawn.
                setVisible(showFirst)
            }
        val set5 =
            LineDataSet(entries5, "").apply {
                setHighlightEnabled(true)
                setHighLightColor(ContextCompat.getColor(requireContext(), R.color.color_dashboard_line_1))
                enableDashedHighlightLine(8f, 8f, 0f)
                setHighlightLineWidth(1.0f)
                setLineWidth(1.5f)
                setDrawHorizontalHighlightIndicator(false)
                setColor(ContextCompat.getColor(requireContext(), R.color.color_FF00E1FF))
                setDrawCircles(false)
                setDrawValues(false)
                setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
                setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.shape_gradient_green_to_white))
                setDrawFilled(true)
                setVisible(showSecond)
            }
        val data = LineData(set2, set5)
        chart.setData(data)
        chart.invalidate()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showChartOptionsDialog() {
        val view= layoutInflater.inflate(R.layout.view_bottom_dialog, null, false)
        view.findViewById<TextView>(R.id.dialogTitle).text =
            getString(R.string.dialog_title_count_limit_placeholder, 3)
        val grid = view.findViewById<GridView>(R.id.dialogGrid)
        // The dialog starts from the currently shown charts, not the defaults.
        mCheckArr = mShowChartList.map { it == 1 }
        val adapter =
            DataManager(
                mOptions,
                mCheckArr,
                requireContext(),
                R.layout.item_image_grid
            )
        grid.setAdapter(adapter)
        grid.setOnItemClickListener { parent, view, pos, id ->
            if (!adapter.isChecked(pos) && adapter.getCheckedCount() >= 3) {
                ToastUtils.showToast(R.string.prompt_select_only_2_items)
                return@setOnItemClickListener
            }
            adapter.toggleChecked(pos)
        }
        adapter.setOnBindView { view, label, selected, pos ->
            val tv = view.findViewById<TextView>(R.id.tv_name)
            val layout = view.findViewById<ConstraintLayout>(R.id.cl_data)
            val icon = view.findViewById<ImageView>(R.id.iv_check)
            tv.text = label
            tv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (selected) R.color.color_0BA6FF else R.color.colorText
                )
            )
            layout.isSelected = selected
            icon.visibility = if (selected) View.VISIBLE else View.GONE
        }
        DialogPlus
            .newDialog(activity)
            .setContentHolder(ViewHolder(view))
            .setCancelable(true)
            .setContentBackgroundResource(R.drawable.java_blue_bg_radius10)
            .setGravity(Gravity.BOTTOM)
            .setOnClickListener { dialog, v ->
                when (v.id) {
                    R.id.btnCancel -> {
                        // Cancel resets the checks to the default set and keeps the dialog open.
                        // Only Confirm sends the selection and dismisses it.
                        val tempList = mDefChartList.map { it == 1 }
                        mCheckArr = tempList
                        adapter.setCheckedList(tempList)
                    }
                    R.id.btnConfirm -> {
                        val selected = adapter.getCheckedList()
                        (activity as RouterMainActivity).requestNetStatus(selected)
                        dialog.dismiss()
                    }
                }
            }.create()
            .show()
    }

    private fun applyChartVisibility(indices: List<Int>) {
        mShowChartList =
            when {
                // An empty list falls back to the default visibility list rather than hiding every
                // chart.
                indices.isEmpty() -> mDefChartList
                // A six-item list is spread over the eight chart slots.
                indices.size == 6 -> {
                    MutableList(8) { 0 }.apply {
                        this[0] = indices[0]
                        this[1] = indices[5]
                        this[2] = indices[2]
                        this[4] = indices[1]
                        this[6] = indices[3]
                        this[7] = indices[4]
                    }
                }
                else -> indices
            }
        mBinding.wanChartLayout.visibility = if (mShowChartList[0] == 1) View.VISIBLE else View.GONE
        mBinding.textView2.text =
            if (pageIndex > colorAccent) {
                getString(R.string.unit_count_placeholder, pageIndex / colorAccent)
            } else {
                getString(R.string.unit_count_singular, pageIndex)
            }
        mBinding.userChartLayout.visibility = if (mShowChartList[1] == 1) View.VISIBLE else View.GONE
        mBinding.textView4.text =
            if (clientRangeHours > colorAccent) {
                getString(R.string.unit_count_placeholder, clientRangeHours / colorAccent)
            } else {
                getString(R.string.unit_count_singular, clientRangeHours)
            }
        mBinding.downChartLayout.visibility = if (mShowChartList[2] == 1) View.VISIBLE else View.GONE
        mBinding.userWirelessChartLayout.visibility = if (mShowChartList[3] == 1) View.VISIBLE else View.GONE
        mBinding.textView5.text =
            if (flowRangeHours > colorAccent) {
                getString(R.string.unit_count_placeholder, flowRangeHours / colorAccent)
            } else {
                getString(R.string.unit_count_singular, flowRangeHours)
            }
        mBinding.onlineChartLayout.visibility = if (mShowChartList[4] == 1) View.VISIBLE else View.GONE
        mBinding.textView1.text =
            if (devRangeHours > colorAccent) {
                getString(R.string.unit_count_placeholder, devRangeHours / colorAccent)
            } else {
                getString(R.string.unit_count_singular, devRangeHours)
            }
        mBinding.upChartLayout.visibility = if (mShowChartList[5] == 1) View.VISIBLE else View.GONE
        mBinding.loadBarLayout.visibility = if (mShowChartList[6] == 1) View.VISIBLE else View.GONE
        mBinding.throughChartLayout.visibility = if (mShowChartList[7] == 1) View.VISIBLE else View.GONE
        mBinding.textView3.text = getString(R.string.unit_count_total, downloadIndex)
    }
}
