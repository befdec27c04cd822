package com.renrorex.ims.activity.mesh.projectmanage

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.bean.project.WanRateBean
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.SimpleMarkerView
import k7.Disposable
import app.ui.binding.DashboardBinding

class MeshProjectChartFragment : Fragment() {

    companion object {
        fun newInstance(param1: String) =
            MeshProjectChartFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }

    private lateinit var binding: DashboardBinding
    private lateinit var levels: List<Int>
    private lateinit var deviceOnlineHistory: HistoryDeviceOnlineBean
    private lateinit var mClientNum: HistoryClientNum
    private lateinit var clientHistoryRecent: HistoryClientNum
    private lateinit var topLoad: TopLoadAP
    private lateinit var topThroughput: TopThroughputBean
    private lateinit var wanRate: WanRateBean
    private lateinit var nodeList: List<NodeInfo>
    private lateinit var freeNodes: List<FreeNodeInfo>
    private lateinit var flowTop: FlowTopBean
    private lateinit var downFlowTop: FlowTopBean

    private lateinit var chartEnabledList: List<Boolean>

    /* ================= 常量 ================= */
    private val RANGE_DAY = 24
    private val RANGE_THREE_DAYS = 72
    private val RANGE_WEEK = 168

    private val INDEX_FIRST = 1
    private val INDEX_SECOND = 2
    private val INDEX_THIRD = 3
    private val INDEX_FOURTH = 4

    private val AXIS_MIN = 5

    private val LIMIT_400 = 400
    private val BYTES_4K = 4 * 1024
    private val BYTES_20K = 20 * 1024
    private val BYTES_40K = 40 * 1024
    private val BYTES_100K = 100 * 1024
    private val STEP_40 = 40
    private val STEP_100 = 100
    private val STEP_400 = 400
    private val LIMIT_1000 = 1000
    private val LIMIT_4000 = 4000

    private lateinit var tabs: List<Int>

    /* ================= 状态 ================= */
    private var initialized = true
    private var chartsReady = false
    private var dataLoaded = false
    private var hasLoaded = false

    private var currentTab = 0
    private var lastTab = currentTab

    private var currentMode = RANGE_DAY
    private var chartMode = RANGE_DAY
    private var mChartHeight = RANGE_DAY
    private var chartTypeIndex = 0
    private var detailMode = RANGE_DAY
    private var sortOrder = detailMode / RANGE_DAY

    private var isClientVisible = true
    private var isThroughputVisible = true
    private var isLoadVisible = true
    private var isFlowVisible = true
    private var clientVisible = true

    private var clientChartReady = true
    private var clientChartAnimated = true
    private var clientChartFlag = true

    private var screenHeight = 0

    /* ================= Adapter ================= */
    private var onlineAdapter = PieListAdapter()
    private var clientAdapter = PieListAdapter()
    private var apLoadAdapter = PieListAdapter()
    private var flowAdapter = PieListAdapter()

    private var mainNode: NodeInfo? = null
    private lateinit var disposable: Disposable
    private var isFirstLoad = true

    private var groupTitle: String = ""

    private val throughputComparator = Comparator<ThroughputBean> { bean, bean1 -> compareThroughput(bean, bean1) }
    private val loadComparator = Comparator<APLoad> { load, load1 -> compareLoad(load, load1) }
    private val flowComparator = Comparator<FlowTopBean.FlowBody> { body, body1 -> compareFlow(body, body1) }

    private lateinit var options: List<Int>

    private lateinit var chartOptions: List<String>

    private fun setupClientChart(chart: LineChart, showWireless: Boolean, showTotal: Boolean) {
        // The label spacing depends on the range. Day mode uses 9, week mode uses 72, and every
        // other mode uses 6. The formatter below reuses the same value when it skips labels.
        val step: Int = if (mChartHeight == RANGE_DAY) {
            9
        } else if (mChartHeight == RANGE_WEEK) {
            72
        } else {
            6
        }

        // The method returns before touching the chart if the client history has not arrived yet.
        // It also returns if any of its three lists is null, so the chart then keeps its previous
        // data.
        if (!this::mClientNum.isInitialized) return
        val timeList = mClientNum.historyTime
        val wirelessList = mClientNum.wirelessNum
        val totalList = mClientNum.totalNum ?: return
        if (wirelessList == null || timeList == null) return

        val wirelessEntries = ArrayList<Entry>()
        val totalEntries = ArrayList<Entry>()

        // The x positions come from timeList. If a value list is shorter than timeList, its
        // missing points are drawn as 0, so both sets always have one entry per time.
        for (i in timeList.indices) {
            val x = i.toFloat()

            val wirelessValue = if (i > wirelessList.size - 1) 0f else wirelessList[i].toFloat()
            wirelessEntries.add(Entry(x, wirelessValue))

            val totalValue = if (i > totalList.size - 1) 0f else totalList[i].toFloat()
            totalEntries.add(Entry(x, totalValue))
        }

        // 坐标轴最大值
        val maxYGlobal = maxOf(wirelessList.max(), totalList.max())

        // The top of the axis is rounded up to a fixed tier. Above 4000 it goes up to the next
        // multiple of 40: 4050 gives 102 × 40 = 4080, while 4080 stays 4080. At 1000 or below it
        // takes the smallest of 40, 100, 400 or 1000 that is not below the peak: 250 gives 400,
        // and 40 gives 40. Anything between 1001 and 4000 becomes 4000.
        val yAxisLabelCount = when {
            maxYGlobal > LIMIT_4000 -> {
                if (maxYGlobal % STEP_40 == 0) {
                    maxYGlobal
                } else {
                    val n = maxYGlobal / STEP_40 + 1
                    n * STEP_40
                }
            }
            maxYGlobal <= LIMIT_1000 -> {
                when {
                    maxYGlobal > STEP_400 -> LIMIT_1000
                    maxYGlobal > STEP_100 -> STEP_400
                    maxYGlobal > STEP_40 -> STEP_100
                    else -> STEP_40
                }
            }
            else -> LIMIT_4000
        }

        val leftAxis = chart.getAxisLeft()
        leftAxis.setLabelCount(AXIS_MIN)
        leftAxis.setAxisMaximum(yAxisLabelCount.toFloat())
        // The axis is split into quarters, so a top of 400 gives a step of 100.
        leftAxis.setGranularity((yAxisLabelCount / 4).toFloat())

        chart.getXAxis().apply {
            // In week mode the label count is fixed at 8, with the second flag on. Every other
            // mode asks for one label per time point.
            setLabelCount(
                if (mChartHeight == RANGE_WEEK) 8 else timeList.size,
                mChartHeight == RANGE_WEEK
            )
            // The granularity matches the label step only in week mode. Other modes use a
            // granularity of 1.
            setGranularity(if (mChartHeight == RANGE_WEEK) step.toFloat() else 1f)

            setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    val i = value.toInt()
                    // This reads currentMode each time a label is drawn, not mChartHeight. In day
                    // mode every index inside timeList gets a label. In other modes only every
                    // step-th index does, so with step 6 that is 0, 6, 12 and so on. Indexes past
                    // the end of timeList get an empty label.
                    return if (currentMode == RANGE_DAY) {
                        if (i < timeList.size) {
                            getFormattedLabel(
                                timeList[i],
                                currentMode == RANGE_DAY
                            )
                        } else {
                            ""
                        }
                    } else {
                        if (i % step == 0 && i < timeList.size) {
                            getFormattedLabel(
                                timeList[i],
                                currentMode == RANGE_DAY
                            )
                        } else {
                            ""
                        }
                    }
                }
            })
        }

        when {
            showWireless && showTotal -> SimpleMarkerView(requireContext(), chart, timeList, INDEX_THIRD).also {
                chart.marker = it
                it.setMChart(chart)
            }
            !showWireless && !showTotal -> chart.marker = null
            else -> ClientMarkerView(requireContext(), chart, timeList, INDEX_THIRD, showWireless).also {
                chart.marker = it
                it.setMChart(chart)
            }
        }

        // Both sets share the same styling except for the line colour and the fill drawable. Each
        // one is shown or hidden through its flag, showWireless here and showTotal below.
        val wirelessSet = LineDataSet(wirelessEntries, "").apply {
            setHighlightEnabled(true)
            setHighLightColor(resources.getColor(R.color.main_light))
            enableDashedHighlightLine(8f, 8f, 0f)
            setHighlightLineWidth(1f)
            setLineWidth(1.5f)
            setDrawHorizontalHighlightIndicator(false)
            setColor(resources.getColor(R.color.main))
            setDrawCircles(false)
            setDrawValues(false)
            setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            setFillDrawable(resources.getDrawable(R.drawable.fill_line))
            setDrawFilled(true)
            setVisible(showWireless)
        }

        val totalSet = LineDataSet(totalEntries, "").apply {
            setHighlightEnabled(true)
            setHighLightColor(resources.getColor(R.color.main_light))
            enableDashedHighlightLine(8f, 8f, 0f)
            setHighlightLineWidth(1f)
            setLineWidth(1.5f)
            setDrawHorizontalHighlightIndicator(false)
            setColor(resources.getColor(R.color.green))
            setDrawCircles(false)
            setDrawValues(false)
            setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            setFillDrawable(resources.getDrawable(R.drawable.fill_green))
            setDrawFilled(true)
            setVisible(showTotal)
        }

        // The wireless set is added first and the total set second. This order fixes the data set
        // index that the markers see.
        val lineChartData = LineData(wirelessSet, totalSet)
        chart.setData(lineChartData)
        chart.invalidate()
    }

}
