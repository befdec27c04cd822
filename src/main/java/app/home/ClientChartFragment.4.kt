package app.home

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.DashboardBinding2
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.bean.project.WanRateBean
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.SimpleMarkerView
import io.realm.RealmChangeListener
import io.realm.c0_2
import java.util.Collections
import java.util.Comparator

class ClientChartFragment : Fragment(), RealmChangeListener<c0_2<GoingOnlineDB>> {

    private var title: String? = null
    private lateinit var mBinding: DashboardBinding2

    private lateinit var checkedFlags: List<Boolean>

    private lateinit var barIndexes: List<Int>

    private var columnCount: Int

    private lateinit var mTopAPLoad: TopLoadAP

    private lateinit var mApThrough: TopThroughputBean

    private lateinit var mUpFlowTop: FlowTopBean

    private lateinit var mDownFlowTop: FlowTopBean

    private lateinit var mWanRate: WanRateBean

    private var apLoadAdapter: PieListAdapter

    private var lanPieAdapter: PieListAdapter

    private var apLoadNameAdapter: PieListAdapter

    private var throughputAdapter: PieListAdapter

    private var loadTotal: Int

    private var pageIndex: Int

    private var chartType: Int

    private var selectedIndex: Int

    private var flagA0: Boolean

    private var chartEnabled: Boolean

    private var chartLoaded: Boolean

    private var flagP: Boolean
    private var flagU: Boolean
    private var flagV: Boolean
    private var flagZ: Boolean

    private var flagU0: Boolean

    private var clientFlag: Boolean

    private var flagP0: Boolean

    private val colorAccent: Int

    private val dayLimitB: Int

    private val axisLabelCount: Int

    private val axisStepS: Int

    private val axisStepT: Int

    private val axisStepU: Int

    private val axisStepV: Int

    private val axisStepW: Int

    private val axisMaxZ: Int

    private val throughputComparator: Comparator<ThroughputBean>

    private val apLoadComparator: Comparator<APLoad>

    private val flowComparator: Comparator<FlowTopBean.FlowBody>

    private fun setupApLoadPie(chart: PieChart) {
        val colorList =
            intArrayOf(R.color.chart_color_5, R.color.chart_color_4, R.color.chart_color_3, R.color.chart_color_2, R.color.chart_color_1)
        val data = mTopAPLoad
        val apLoadList = data.apLoad
        Collections.sort(apLoadList, apLoadComparator)
        val nameList: MutableList<String> = ArrayList()
        for (apLoad in apLoadList) {
            nameList.add(apLoad.devName)
        }
        // When the number of entries changes, the old chart data is cleared first so stale slices
        // and highlights from the previous list are not reused.
        if (chart.data != null && chart.data.entryCount != nameList.size) {
            chart.highlightValues(null)
        }
        apLoadNameAdapter.setNewData(nameList)
        val valueList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        if (!apLoadList.isEmpty()) {
            chart.setExtraRightOffset(90f)
            chart.setHighlightPerTapEnabled(true)
            for (i in apLoadList.indices) {
                val apLoad = apLoadList[i]
                // Entries with zero or negative load are dropped, but the colour is still picked
                // by list position, so each remaining slice keeps the colour of its rank after
                // sorting.
                if (apLoad.num > 0) {
                    valueList.add(PieEntry((apLoad.num / 1024f), ""))
                    // colorList has five entries, so a list longer than five throws here; the
                    // colour is taken by position in the sorted list, not by position in
                    // valueList.
                    colors.add(colorList[i])
                }
            }
            chart.setCenterText("")
        } else {
            chart.setExtraRightOffset(0f)
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.c_999999))
            chart.setCenterText(getString(R.string.no_data))
        }
        val dataSet = PieDataSet(valueList, "")
        dataSet.setColors(colors.toIntArray(), requireContext())
        dataSet.setSliceSpace(2f)
        val pieChartData = PieData(dataSet)
        pieChartData.setValueTextColor(0)
        chart.setData(pieChartData)
        chart.invalidate()
    }

    private fun setupDownFlowPie(chart: PieChart) {
        val colorList =
            intArrayOf(R.color.chart_color_5, R.color.chart_color_4, R.color.chart_color_3, R.color.chart_color_2, R.color.chart_color_1,
                R.color.chart_color_6, R.color.chart_color_7, R.color.chart_color_8, R.color.chart_color_9, R.color.chart_color_10)
        val flowTop = mDownFlowTop
        // The down-flow chart reads the same list property name as the up-flow chart, just from
        // mDownFlowTop.
        val flowList = flowTop.get_up_flow_list
        Collections.sort(flowList, flowComparator)
        val nameList: MutableList<String> = ArrayList()
        for (body in flowList) {
            nameList.add(body.getName())
        }
        if (chart.data != null && chart.data.entryCount != nameList.size) {
            chart.highlightValues(null)
        }
        apLoadAdapter.setNewData(nameList)
        val valueList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        if (flowList.isEmpty()) {
            chart.setExtraRightOffset(0f)
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.c_999999))
            chart.setCenterText(getString(R.string.no_data))
        } else {
            chart.setExtraRightOffset(90f)
            chart.setHighlightPerTapEnabled(true)
            chart.setCenterText("")
            for (i in flowList.indices) {
                val body = flowList[i]
                // Unlike setupUpFlowPie, a flow of exactly 0 is skipped here as well, so zero-flow
                // rows still appear in the name list but get no slice.
                if (body.getFlow() <= 0) {
                    continue
                }
                valueList.add(PieEntry((body.getFlow() / 1024), ""))
                // colorList holds ten colours, so more than ten flow rows with positive flow would
                // overrun it.
                colors.add(colorList[i])
            }
        }
        val dataSet = PieDataSet(valueList, "")
        dataSet.setColors(colors.toIntArray(), requireContext())
        dataSet.setSliceSpace(2f)
        val pieChartData = PieData(dataSet)
        pieChartData.setValueTextColor(0)
        chart.setData(pieChartData)
        chart.invalidate()
    }

    private fun setupThroughputPie(chart: PieChart) {
        val colorList =
            intArrayOf(R.color.chart_color_5, R.color.chart_color_4, R.color.chart_color_3, R.color.chart_color_2, R.color.chart_color_1)
        val data = mApThrough
        val throughputList = data.throughput
        Collections.sort(throughputList, throughputComparator)
        val nameList: MutableList<String> = ArrayList()
        for (bean in throughputList) {
            nameList.add(bean.devName)
        }
        if (chart.data != null && chart.data.entryCount != nameList.size) {
            chart.highlightValues(null)
        }
        throughputAdapter.setNewData(nameList)
        val valueList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        if (!throughputList.isEmpty()) {
            chart.setExtraRightOffset(90f)
            chart.setHighlightPerTapEnabled(true)
            for (i in throughputList.indices) {
                val tp = throughputList[i]
                // Throughput is the sum of up and down flow; rows whose sum is zero or less get a
                // name entry but no slice.
                if ((tp.getDownFlow() + tp.getUpFlow()) <= 0) {
                    continue
                }
                valueList.add(PieEntry((tp.getDownFlow() + tp.getUpFlow()) / 1024, ""))
                // colorList has five entries, so more than five throughput rows with a positive
                // total would overrun it.
                colors.add(colorList[i])
            }
            chart.setCenterText("")
        } else {
            chart.setExtraRightOffset(0f)
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.c_999999))
            chart.setCenterText(getString(R.string.no_data))
        }
        val dataSet = PieDataSet(valueList, "")
        dataSet.setColors(colors.toIntArray(), requireContext())
        dataSet.setSliceSpace(2f)
        val pieChartData = PieData(dataSet)
        pieChartData.setValueTextColor(0)
        chart.setData(pieChartData)
        chart.invalidate()
    }

    private fun setupUpFlowPie(chart: PieChart) {
        val colorList =
            intArrayOf(R.color.chart_color_5, R.color.chart_color_4, R.color.chart_color_3, R.color.chart_color_2, R.color.chart_color_1,
                R.color.chart_color_6, R.color.chart_color_7, R.color.chart_color_8, R.color.chart_color_9, R.color.chart_color_10)
        val flowTop = mUpFlowTop
        val flowList = flowTop.get_up_flow_list
        Collections.sort(flowList, flowComparator)
        val nameList: MutableList<String> = ArrayList()
        for (body in flowList) {
            nameList.add(body.getName())
        }
        if (chart.data != null && chart.data.entryCount != nameList.size) {
            chart.highlightValues(null)
        }
        lanPieAdapter.setNewData(nameList)
        val valueList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        if (flowList.isEmpty()) {
            chart.setExtraRightOffset(0f)
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(ContextCompat.getColor(requireContext(), R.color.c_999999))
            chart.setCenterText(getString(R.string.no_data))
        } else {
            chart.setExtraRightOffset(90f)
            chart.setHighlightPerTapEnabled(true)
            chart.setCenterText("")
            for (i in flowList.indices) {
                val body = flowList[i]
                // Only negative flows are skipped here, so a zero flow adds a zero-sized slice and
                // uses up a colour.
                if (body.getFlow() < 0) {
                    continue
                }
                valueList.add(PieEntry((body.getFlow() / 1024), ""))
                colors.add(colorList[i])
            }
        }
        val dataSet = PieDataSet(valueList, "")
        dataSet.setColors(colors.toIntArray(), requireContext())
        dataSet.setSliceSpace(2f)
        val pieChartData = PieData(dataSet)
        pieChartData.setValueTextColor(0)
        chart.setData(pieChartData)
        chart.invalidate()
    }

    @SuppressLint("SetTextI18n")
    private fun setupWanRateChart(chart: LineChart, flagA: Boolean, flagB: Boolean) {
        val interval: Int
        val type = pageIndex
        // The x-axis label interval depends on the page type: 9 for one value, 72 for another and
        // 6 for any other.
        if (type == colorAccent) {
            interval = 9
        } else {
            if (type == dayLimitB) {
                interval = 72
            } else {
                interval = 6
            }
        }
        // Nothing to draw until the WAN rate data has been received
        if (!::mWanRate.isInitialized) {
            return
        }
        val timeList = mWanRate.getHistoryTime()
        val upList = mWanRate.getUpRate()
        val downList = mWanRate.getDownRate()
        if (upList == null || downList == null || timeList == null) {
            return
        }
        val upEntries = ArrayList<Entry>()
        val downEntries = ArrayList<Entry>()
        // One entry pair is built per time point, so the x range follows timeList; a rate list
        // shorter than timeList is padded with 0 for the missing indices rather than failing.
        for (i in timeList.indices) {
            val x = i.toFloat()
            // An index past the end of upList reads as 0, which is then passed through
            // parseEighths like any stored value.
            val upIndex = if ((i > upList.size - 1)) 0 else upList[i].toInt()
            val upValue = parseEighths(upIndex)
            upEntries.add(Entry(x, upValue))
            val downValue = parseEighths(if (i > downList.size - 1) 0 else downList[i].toInt())
            downEntries.add(Entry(x, downValue))
        }
        // Collections.max throws on an empty list, so a non-null but empty up or down list stops
        // the method here even when timeList has entries.
        val upMax: Float = parseEighths(Collections.max(upList).toInt())
        val downMax: Float = parseEighths(Collections.max(downList).toInt())
        val maxValue = Math.max(upMax, downMax)
        val maxAxis: Int
        if (maxValue > axisStepW) {
            mBinding.textView6.setText("MB/s")
            // Round the axis maximum up to the next multiple of 40 MB/s
            maxAxis = if (((maxValue / 1024.0) % 40 == 0.0)) maxValue.toInt() else
                ((maxValue / 1024.0 / 40).toInt() + 1) * 40960
        } else {
            if (maxValue > axisStepV) {
                mBinding.textView6.setText("MB/s")
                maxAxis = axisStepW
            } else {
                if (maxValue > axisStepU) {
                    mBinding.textView6.setText("MB/s")
                    maxAxis = axisStepV
                } else {
                    if (maxValue > axisStepT) {
                        mBinding.textView6.setText("MB/s")
                        maxAxis = axisStepU
                    } else {
                        if (maxValue > axisStepS) {
                            mBinding.textView6.setText("MB/s")
                            maxAxis = axisStepT
                        } else {
                            mBinding.textView6.setText("KB/s")
                            maxAxis = axisStepS
                        }
                    }
                }
            }
        }
        val leftAxis = chart.getAxisLeft()
        leftAxis.setLabelCount(axisLabelCount)
        leftAxis.setAxisMaximum(maxAxis.toFloat())
        // Four equal steps per axis: a maximum of 81920 gives a granularity of 20480.
        leftAxis.setGranularity((maxAxis / 4).toFloat())
        chart.getAxisLeft().setValueFormatter(FlowValueFormatter())

        val xAxis = chart.getXAxis()
        // For this page type the axis is forced to 8 labels spaced one interval apart; otherwise
        // it gets one label slot per time point.
        if (pageIndex == dayLimitB) {
            xAxis.setLabelCount(8, true)
        } else {
            xAxis.setLabelCount(timeList.size, false)
        }
        xAxis.setGranularity(if (pageIndex == dayLimitB) interval.toFloat() else 1f)
        val labelStep = interval
        chart.getXAxis().setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val index = value.toInt()
                if (pageIndex == dayLimitB) {
                    if (index < timeList.size) {
                        return formatLabel(timeList[index], true)
                    }
                } else if (((index % labelStep) == 0) && (index < timeList.size)) {
                    return formatLabel(timeList[index], false)
                }
                return ""
            }
        })
        // Both lines shown use one marker type; exactly one shown passes flagA to a second marker
        // type so it knows which line it reports; with neither shown, no marker is set.
        if (flagA && flagB) {
            val marker1 = SimpleMarkerView(requireContext(), chart, timeList, columnCount)
            chart.setMarker(marker1)
            marker1.setMChart(chart)
        } else {
            if (!flagA && !flagB) {
                chart.setMarker(null)
            } else {
                val marker2 = ClientMarkerView(requireContext(), chart, timeList, columnCount, flagA)
                chart.setMarker(marker2)
                marker2.setMChart(chart)
            }
        }
        val upSet = LineDataSet(upEntries, "")
        upSet.setHighlightEnabled(true)
        upSet.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.color_ED7C4B))
        upSet.enableDashedHighlightLine(8f, 8f, 0f)
        upSet.setHighlightLineWidth(1f)
        upSet.setLineWidth(1.5f)
        upSet.setDrawHorizontalHighlightIndicator(false)
        upSet.setColor(ContextCompat.getColor(requireContext(), R.color.light_ED7C4B))
        upSet.setDrawCircles(false)
        upSet.setDrawValues(false)
        upSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        upSet.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_ffffff_tran))
        upSet.setDrawFilled(true)
        // flagA and flagB decide whether the up and down lines are visible, matching the marker
        // choice above.
        upSet.setVisible(flagA)
        val downSet = LineDataSet(downEntries, "")
        downSet.setHighlightEnabled(true)
        downSet.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.color_ED7C4B))
        downSet.setHighlightLineWidth(1f)
        downSet.enableDashedHighlightLine(8f, 8f, 0f)
        downSet.setDrawHorizontalHighlightIndicator(false)
        downSet.setColor(ContextCompat.getColor(requireContext(), R.color.color_4B88ED))
        downSet.setLineWidth(1.5f)
        downSet.setDrawCircles(false)
        downSet.setDrawValues(false)
        downSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        downSet.setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_0d8dde_tran))
        downSet.setDrawFilled(true)
        downSet.setVisible(flagB)
        val dataSets = arrayOf<ILineDataSet>(upSet, downSet)
        chart.setData(LineData(*dataSets))
        chart.invalidate()
    }

    companion object {
        /**
         * The two strings are stored in the arguments under "param1" and "param2"; nothing in this
         * class reads them back.
         */
        fun newInstance(param1: String, param2: String): ClientChartFragment {
            val fragment = ClientChartFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.setArguments(args)
            return fragment
        }
    }
}
