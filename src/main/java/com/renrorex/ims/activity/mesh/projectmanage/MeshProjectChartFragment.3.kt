package com.renrorex.ims.activity.mesh.projectmanage

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.bean.project.WanRateBean
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.SimpleMarkerView
import app.ui.binding.DashboardBinding
import java.util.Collections

// This file holds part of the MeshProjectChartFragment class. It covers the pie charts for
// AP load, downstream flow, throughput and upstream flow, the WAN rate line chart and the
// companion factory. Members it uses but does not declare:
//   private fun formatRate(rate: Int): Float
//   private fun getFormattedLabel(timestamp: String, isWeekMode: Boolean): String
//   class ThroughputAxisFormatter
class MeshProjectChartFragment : Fragment() {
    private lateinit var mBinding: DashboardBinding

    private var nodeList: List<NodeInfo>? = null
    private var freeNodes: List<FreeNodeInfo>? = null
    private var dataLoaded = false
    private var chartEnabledList: List<Boolean>? = null
    private var currentTab = 0
    private lateinit var mWanRate: WanRateBean
    private lateinit var mTopAPLoad: TopLoadAP
    private lateinit var mApThrough: TopThroughputBean
    private lateinit var mUpFlowTop: FlowTopBean
    private lateinit var mDownFlowTop: FlowTopBean
    private val RANGE_DAY = 1
    private val RANGE_WEEK = 2
    private val AXIS_MIN = 0
    private val LIMIT_400 = 400 * 1024
    private val BYTES_4K = 4 * 1024 * 1024
    private val BYTES_20K = 20 * 1024 * 1024
    private val BYTES_40K = 40 * 1024 * 1024
    private val BYTES_100K = 100 * 1024 * 1024
    private val STEP_40 = 40
    private val LIMIT_4000 = 4000
    private var currentMode = RANGE_DAY
    private var mChartHeight = 0
    private var sortOrder = 0
    private var clientVisible = false
    private var isClientVisible = false
    private var isThroughputVisible = false
    private var isLoadVisible = false
    private var isFlowVisible = false
    private var clientChartReady = false
    private var clientChartAnimated = false
    private var clientChartFlag = false


    private var onlineAdapter: PieListAdapter = PieListAdapter(ArrayList())
    private var clientAdapter: PieListAdapter = PieListAdapter(ArrayList())
    private var apLoadAdapter: PieListAdapter = PieListAdapter(ArrayList())
    private var flowAdapter: PieListAdapter = PieListAdapter(ArrayList())

    private var isRefreshing = false
    private val throughputComparator: Comparator<ThroughputBean> =
        compareByDescending { it.downFlow + it.upFlow }
    private val apLoadComparator: Comparator<APLoad> = compareByDescending { it.num }
    private val flowComparator: Comparator<FlowTopBean.FlowBody> = compareByDescending { it.flow }

    // ========== Chart Updates ==========

    private fun updateApLoadChart(chart: PieChart) {
        val chartColors =
            intArrayOf(
                R.color.color_0,
                R.color.color_1,
                R.color.color_2,
                R.color.color_3,
                R.color.color_4,
            )
        val incomeAPLoad = mTopAPLoad.apLoad
        // The list is sorted in place, largest load first. This order sets both the adapter rows
        // and the colour each slice gets.
        Collections.sort(incomeAPLoad, apLoadComparator)

        val dataSet = mutableListOf<String>()
        for (i in incomeAPLoad) {
            dataSet.add(i.devName)
        }

        // If the number of entries has changed, the chart's data is cleared before the new data is
        // set.
        if (chart.data != null && chart.data.entryCount != dataSet.size) {
            chart.highlightValues(null)
        }
        apLoadAdapter.setNewData(dataSet)
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        // With an empty list the chart shows a centered no-value message, drops the right offset
        // used for the side list, and turns off tap highlighting.
        if (incomeAPLoad.isEmpty()) {
            chart.extraRightOffset = 0f
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(resources.getColor(R.color.black_47))
            chart.centerText = getString(R.string.mesh_project_load_no_value)
        } else {
            chart.extraRightOffset = 90f
            chart.setHighlightPerTapEnabled(true)
            for (i in incomeAPLoad.indices) {
                val apLoad = incomeAPLoad[i]
                // APs whose num is zero or below get no slice. Colors are picked by the AP's
                // position in the sorted list, not by slice count, so the slices keep matching the
                // list adapter's order.
                if (apLoad.num > 0) {
                    // num / 1024f is float division. The other pie charts divide before converting
                    // to float.
                    entries.add(PieEntry(apLoad.num / 1024f , ""))
                    // chartColors holds only five entries, so an index past 4 would throw here.
                    colors.add(chartColors[i])
                }
            }
            chart.centerText = ""
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)

        // u(0) is applied to the new pie data before it is attached to the chart.
        chart.data = PieData(pieDataSet).apply { u(0) }


        chart.invalidate()
    }


    private fun updateDownFlowChart(chart: PieChart) {
        val chartColors =
            intArrayOf(
                R.color.color_0,
                R.color.color_1,
                R.color.color_2,
                R.color.color_3,
                R.color.color_4,
                R.color.color_5,
                R.color.color_6,
                R.color.color_7,
                R.color.color_8,
                R.color.color_9,
            )
        // The downstream chart reads mDownFlowTop through the same get_up_flow_list property that
        // the upstream chart uses on mUpFlowTop.
        val incomeFlowTop = mDownFlowTop.get_up_flow_list
        Collections.sort(incomeFlowTop, flowComparator)
        val dataSet = mutableListOf<String>()
        for (i in incomeFlowTop) {
            dataSet.add(i.name)
        }

        if (chart.data != null && chart.data.entryCount != dataSet.size) {
            chart.highlightValues(null)
        }
        onlineAdapter.setNewData(dataSet)
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        if (incomeFlowTop.isEmpty()) {
            chart.extraRightOffset = 0f
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(resources.getColor(R.color.black_47))
            chart.centerText = getString(R.string.mesh_project_load_no_value)
        } else {
            chart.extraRightOffset = 90f
            chart.setHighlightPerTapEnabled(true)
            chart.centerText = ""
            for (i in incomeFlowTop.indices) {
                val flow = incomeFlowTop[i]
                // Entries with zero or negative flow are skipped, but the colour index still
                // follows the position in the sorted list.
                if (flow.flow <= 0) continue
                // flow / 1024 is evaluated before the entry is built. If flow is an integer type,
                // the remainder is truncated.
                entries.add(PieEntry(flow.flow / 1024, ""))
                // chartColors has ten entries, so more than ten flow entries would throw here.
                colors.add(chartColors[i])
            }
        }


        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)

        chart.data = PieData(pieDataSet).apply { u(0) }


        chart.invalidate()
    }

    private fun updateThroughputChart(chart: PieChart) {
        val chartColors = intArrayOf(
            R.color.color_0,
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
        )
        val incomeThroughputTop = mApThrough.throughput
        Collections.sort(incomeThroughputTop, throughputComparator)
        val dataSet = mutableListOf<String>()
        for (i in incomeThroughputTop) {
            dataSet.add(i.devName)
        }

        if (chart.data != null && chart.data.entryCount != dataSet.size) {
            chart.highlightValues(null)
        }
        flowAdapter.setNewData(dataSet)
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        if (incomeThroughputTop.isEmpty()) {
            chart.extraRightOffset = 0f
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(resources.getColor(R.color.black_47))
            chart.centerText = getString(R.string.mesh_project_load_no_value)
        } else {
            chart.extraRightOffset = 90f
            chart.setHighlightPerTapEnabled(true)
            for (i in incomeThroughputTop.indices) {
                val throughput = incomeThroughputTop[i]
                // Devices are ranked by down plus up flow. The same sum is the slice size and the
                // comparator key.
                if (throughput.downFlow + throughput.upFlow <= 0) continue
                entries.add(PieEntry((throughput.downFlow + throughput.upFlow)/1024, ""))
                colors.add(chartColors[i])
            }
            chart.centerText = ""
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)
        chart.data = PieData(pieDataSet).apply { u(0) }

        chart.invalidate()
    }

    private fun updateUpFlowChart(chart: PieChart) {
        val chartColors =
            intArrayOf(
                R.color.color_0,
                R.color.color_1,
                R.color.color_2,
                R.color.color_3,
                R.color.color_4,
                R.color.color_5,
                R.color.color_6,
                R.color.color_7,
                R.color.color_8,
                R.color.color_9,
            )
        val incomeFlowTop = mUpFlowTop.get_up_flow_list
        Collections.sort(incomeFlowTop, flowComparator)
        val dataSet = mutableListOf<String>()
        for (i in incomeFlowTop) {
            dataSet.add(i.name)
        }

        if (chart.data != null && chart.data.entryCount != dataSet.size) {
            chart.highlightValues(null)
        }
        // The upstream list is shown through clientAdapter, and the downstream list through
        // onlineAdapter.
        clientAdapter.setNewData(dataSet)
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        if (incomeFlowTop.isEmpty()) {
            chart.extraRightOffset = 0f
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(resources.getColor(R.color.black_47))
            chart.centerText = getString(R.string.mesh_project_load_no_value)
        } else {
            chart.extraRightOffset = 90f
            chart.setHighlightPerTapEnabled(true)
            chart.centerText = ""
            for (i in incomeFlowTop.indices) {
                val flow = incomeFlowTop[i]
                // Unlike the downstream chart, zero flows are kept here, and only negative values
                // are skipped.
                if (flow.flow< 0) continue
                entries.add(PieEntry(flow.flow / 1024, ""))
                colors.add(chartColors[i])
            }
        }


        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)

        chart.data = PieData(pieDataSet).apply { u(0) }


        chart.invalidate()
    }

    private fun updateWanRateChart(chart: LineChart, z: Boolean, z1: Boolean) {
        var axisMax: Int
        // xStep is the label spacing on the x axis. In week mode it is also the granularity passed
        // to K; in day mode only every xStep-th index gets a label.
        val xStep: Int = when (currentMode) {
            RANGE_DAY -> 9

            RANGE_WEEK -> 72
            else -> 6
        }
        // These checks return early before any axis, marker or data is set, so the chart keeps
        // whatever it drew before.
        if (!this::mWanRate.isInitialized) return
        val times = mWanRate.historyTime ?: return
        val scaleList = mWanRate.upRate ?: return
        val rxRates = mWanRate.downRate ?: return
        val entries = mutableListOf<Entry>()
        val entries2 = mutableListOf<Entry>()
        // The loop walks the time list, not the rate lists. Rate slots that are missing past the
        // end of a shorter list are plotted as formatRate(0), so both series always have
        // times.size points.
        for (i in times.indices) {
            val upRateValue: Float = formatRate(
                if (i > scaleList.size - 1) 0 else scaleList[i].toInt()
            )
            entries.add(
                Entry(
                    i.toFloat(), upRateValue
                )
            )
            val downRateValue: Float = formatRate(
                if (i > rxRates.size - 1) 0 else rxRates[i].toInt()
            )
            entries2.add(
                Entry(
                    i.toFloat(), downRateValue
                )
            )
        }
        // max() throws on an empty list. The null checks above do not stop an empty upRate or
        // downRate from reaching this line.
        val upMax = formatRate(scaleList.max().toInt())
        val maxValue = maxOf(upMax, formatRate(rxRates.max().toInt()))
        // The tiers are checked from largest to smallest, and each one picks the next fixed axis
        // ceiling above maxValue. Every tier above LIMIT_400 labels the unit MB/s, and only the
        // lowest tier uses KB/s.
        if (maxValue > BYTES_100K) {
            mBinding.textView7.setText("MB/s")
            // Rates above the fixed tiers get an axis rounded up to a multiple of 40 * 1024. For
            // example, 150 * 1024 * 1024 divided by 1024 and then by 40 gives 3840, so the axis
            // becomes 3841 * 40 * 1024. The exact-multiple check uses maxValue / 1024.0 % 40, so a
            // value that is already a multiple is kept as it is.
            axisMax =
                if (maxValue / 1024.0 % 40 == 0.0) {
                    (maxValue ).toInt()
                } else {
                    ((maxValue / 1024.0 / 40).toInt() + 1)*40*1024
                }
            }else if (maxValue > BYTES_40K) {
            mBinding.textView7.setText("MB/s")
            axisMax = BYTES_100K
        } else if (maxValue > BYTES_20K) {
            mBinding.textView7.setText("MB/s")
            axisMax = BYTES_40K
        } else if (maxValue > BYTES_4K) {
            mBinding.textView7.setText("MB/s")
            axisMax = BYTES_20K
        } else if (maxValue > LIMIT_400) {
            mBinding.textView7.setText("MB/s")
            axisMax = BYTES_4K
        } else {
            mBinding.textView7.setText("KB/s")
            axisMax = LIMIT_400
        }
        val yAxis = chart.axisLeft
        yAxis.N(AXIS_MIN.toFloat())
        yAxis.G(axisMax.toFloat())
        // The y axis is split into four equal steps from AXIS_MIN up to axisMax.
        yAxis.K((axisMax / 4).toFloat())
        chart.axisLeft.setValueFormatter(ThroughputAxisFormatter())
        val xAxis = chart.xAxis
        // Week mode fixes the axis at 8 labels and passes true as the second argument. Day mode
        // asks for one label per time point and lets the formatter blank out all but every
        // xStep-th one.
        xAxis.setLabelCount(if (currentMode == RANGE_WEEK) 8 else times.size, currentMode == RANGE_WEEK)
        xAxis.setGranularity(
            if (currentMode == RANGE_WEEK) xStep.toFloat() else 1f
        )
        chart.xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(f: Float, axis: AxisBase?): String {
                val index = f.toInt()
                val isWeekMode = currentMode == RANGE_WEEK

                // Indices at or past times.size return an empty label, so axis values beyond the
                // data never index out of range.
                return if (isWeekMode) if (index < times.size) getFormattedLabel(
                    times[index],
                    currentMode == RANGE_WEEK
                ) else "" else if (index % xStep == 0 && index < times.size) getFormattedLabel(
                    times[index],
                    currentMode == RANGE_WEEK
                ) else ""
            }
        })
        // z and z1 are passed to V0 on the up-rate and down-rate data sets below. When both are
        // true the client marker is used, when both are false there is no marker, and when only
        // one is true the simple marker is used with z.
        if (z && z1) {
            val clientMarkerView =
                ClientMarkerView(requireContext(), chart, times, currentTab)
            chart.setMarker(clientMarkerView)
            clientMarkerView.setMChart(chart)
        }else if (!z && !z1) {
            chart.setMarker(null)
        } else {
            val simpleMarkerView = SimpleMarkerView(requireContext(), chart, times, currentTab, z)
            chart.setMarker(simpleMarkerView)
            simpleMarkerView.setMChart(chart)

        }
        val wanDataSet = LineDataSet(entries, "")
        wanDataSet.setHighlightEnabled(true)
        wanDataSet.setHighLightColor(resources.getColor(R.color.white))
        wanDataSet.enableDashedHighlightLine(8f, 8f, 0f)
        wanDataSet.setHighlightLineWidth(1f)
        wanDataSet.setLineWidth(1.5f)
        wanDataSet.setDrawHorizontalHighlightIndicator(false)
        wanDataSet.setColor(resources.getColor(R.color.color_38d684))
        wanDataSet.setDrawCircles(false)
        wanDataSet.setDrawValues(false)
        wanDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        wanDataSet.setFillDrawable(resources.getDrawable(R.drawable.gradient_fill_green))
        wanDataSet.setDrawFilled(true)
        wanDataSet.setVisible(z)

        val rxDataSet = LineDataSet(entries2, "")
        rxDataSet.setHighlightEnabled(true)
        rxDataSet.setHighLightColor(resources.getColor(R.color.white))
        rxDataSet.setHighlightLineWidth(1f)
        rxDataSet.enableDashedHighlightLine(8f, 8f, 0f)
        rxDataSet.setDrawHorizontalHighlightIndicator(false)
        rxDataSet.setColor(resources.getColor(R.color.color_6fd2f1))
        rxDataSet.setLineWidth(1.5f)
        rxDataSet.setDrawCircles(false)
        rxDataSet.setDrawValues(false)
        rxDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        rxDataSet.setFillDrawable(resources.getDrawable(R.drawable.gradient_fill_blue))
        rxDataSet.setDrawFilled(true)
        rxDataSet.setVisible(z1)
        chart.setData(LineData(wanDataSet, rxDataSet))
        chart.invalidate()
    }

    companion object {
        /**
         * The argument is stored under the key "param1" in the fragment's arguments, so it
         * survives fragment recreation.
         */
        fun newInstance(param1: String) =
            MeshProjectChartFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }
}
