package com.renrorex.ims.activity.mesh.projectmanage

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.DashboardBinding
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.mesh.adddevice.AddDevTipsActivity
import com.renrorex.ims.activity.mesh.node.details.MeshNodeDetailsActivity
import com.renrorex.ims.activity.mesh.scan.MeshQRScanActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.SimpleMarkerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.io.Serializable

class MeshProjectChartFragment : Fragment() {
    private lateinit var mNodeList:List<NodeInfo>

    private lateinit var mBinding : DashboardBinding

    private lateinit var freeNodeList: List<FreeNodeInfo>

    private var mainNode: NodeInfo? = null

    private var currentMode = -2
    private lateinit var topLoad: TopLoadAP
    private lateinit var topThroughput: TopThroughputBean
    private lateinit var flowTop: FlowTopBean
    private lateinit var downFlowTop: FlowTopBean

    private var initialized = true

    private var currentTab = 0


    private lateinit var mDevHistoryStatus: HistoryDeviceOnlineBean

    private lateinit var chartEnabledList:List<Boolean>

    private val RANGE_DAY = 0
    private val RANGE_WEEK = 1

    private val INDEX_FIRST = 0

    private val INDEX_SECOND = 1

    private val INDEX_THIRD = 2

    private val INDEX_FOURTH = 3


    private var groupTitle = ""


    private lateinit var levels: List<Int>

    private lateinit var defaultChartList:List<Int>

    private lateinit var chartOptions: List<Int>


    private val AXIS_MIN = 0
    private val LIMIT_400 = 400

    private val BYTES_100K = 100

    /**
     * With LIMIT_400 at 400 these integer quotients are 1600/40 = 40, 1600/100 = 16, 1600/400 = 4,
     * 1600/1000 = 1 and 1600/4000 = 0, so LIMIT_4000 is 0 and LIMIT_1000 is 1.
     */
    private val STEP_40 = 4 * LIMIT_400 / 40

    private val STEP_100 = 4 * LIMIT_400 / 100

    private val STEP_400 = 4 * LIMIT_400 / 400

    private val LIMIT_1000 = 4 * LIMIT_400 / 1000

    private val LIMIT_4000 = 4 * LIMIT_400 / 4000

    private var chartMode = RANGE_DAY

    private var mChartHeight = 0

    private var detailMode = 0

    private var flowMode = 0

    private var downFlowMode = 0

    private var isLoadVisible: Boolean = false

    private fun getTabTitle(i: Int): String {
        return when (i) {
            0 -> resources.getString(R.string.mesh_node_topload)
            1 -> resources.getString(R.string.mesh_node_toptraffic)
            2 -> resources.getString(R.string.mesh_node_link_rate)
            3 -> resources.getString(R.string.mesh_pm_device_model)
            else -> ""
        }
    }

    private fun setupLineChart(chart: LineChart) {
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)

        chart.setNoDataText(getString(R.string.all_nodata))

        chart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.skin_text_main_color))

        chart.setTouchEnabled(true)

        // Scaling and double-tap zoom are off while drag and highlight-per-drag are on, so
        // dragging moves the highlight marker across points instead of zooming.
        chart.setScaleEnabled(false)

        chart.setDragEnabled(true)

        chart.setHighlightPerDragEnabled(true)

        chart.setDoubleTapToZoomEnabled(false)

        val legend = chart.legend
        legend.setEnabled(false)

        val description = chart.description
        description.setEnabled(false)

        chart.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartFling(me: MotionEvent?, e1: MotionEvent?, velocityX: Float, velocityY: Float) {
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartScale(me: MotionEvent?, x: Float, y: Float) {
            }

            override fun onChartGestureEnd(me1: MotionEvent?, me2: ChartTouchListener.ChartGesture?) {
            }

            override fun onChartTranslate(me: MotionEvent?, distanceX: Float, distanceY: Float) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
            }

            // This is the only gesture callback with behaviour. It marks the horizontal gesture as
            // handled on eventLayout so the enclosing layout does not also act on the drag.
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                mBinding.eventLayout.setHandledHorizontal(true)
            }
        }

        val xAxis = chart.xAxis
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.setAxisLineColor(resources.getColor(R.color.project_the_line_color))
        xAxis.setTextColor(resources.getColor(R.color.skin_text_main_color))
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setAxisLineWidth(1f)
        xAxis.setTextSize(10f)

        xAxis.setGranularity(1f)

        xAxis.setAxisMinimum(-0.1f)
        xAxis.setEnabled(true)


        val rightAxis = chart.axisRight
        rightAxis.setEnabled(false)


        val leftAxis = chart.axisLeft
        leftAxis.setDrawGridLines(true)
        leftAxis.setDrawAxisLine(false)

        leftAxis.setTextColor(resources.getColor(R.color.skin_text_main_color))
        leftAxis.setGridColor(resources.getColor(R.color.project_the_line_color))
        leftAxis.setAxisMinimum(0f)
        leftAxis.setGridLineWidth(1f)

        leftAxis.setTextSize(10f)
        leftAxis.setEnabled(true)
    }

    private fun setupPieChart(pieChart: PieChart, index: Int) {
        pieChart.setDrawCenterText(true)
        pieChart.setUsePercentValues(false)
        pieChart.setHoleColor(Color.WHITE)

        pieChart.setNoDataText(getString(R.string.all_nodata))

        pieChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.skin_text_main_color))

        pieChart.setDrawEntryLabels(false)
        pieChart.setCenterTextSize(12f)
        pieChart.setExtraOffsets(0f, 12f, 90f, 12f)
        pieChart.description.setEnabled(false)
        pieChart.isRotationEnabled = false

        pieChart.holeRadius = 75f
        pieChart.setDrawHoleEnabled(true)

        pieChart.setHighlightPerTapEnabled(true)

        pieChart.centerTextRadiusPercent = 70f

        pieChart.setOnChartValueSelectedListener(ChartMarkerCallback(index, pieChart, this))
        pieChart.legend.setEnabled(false)
    }

    private fun onNodeClick(view: View?, key: String?, selected: Boolean?, nodes: List<NodeInfo>?) {
        // fails early when the node list has not been set yet
        mNodeList
        // Only a single node opens its detail screen, with the full list and main node serial
        // attached. An empty, null or multi-node selection shows the node list instead.
        if (nodes != null && nodes.size == 1) {
            val bundle = Bundle()
            bundle.putSerializable("nodeInfo", nodes[0] as Serializable)
            bundle.putSerializable("nodeInfoAll", mNodeList as Serializable)
            bundle.putBoolean("net_status", initialized)
            bundle.putString("mainSn", mainNode?.sn)
            startActivityWithExtras(MeshNodeDetailsActivity::class.java, bundle)
            return
        }
        (activity as MeshMainActivity).showNodeList()
    }

    private fun onRefresh(layout: RefreshLayout) {
        // Every dashboard section reloads with the mode or tab it currently shows, so a refresh
        // keeps the user's selections.
        layout.d(2000)
        (activity as MeshMainActivity).loadTopLoad(detailMode)
        (activity as MeshMainActivity).loadDeviceHistory(chartMode)
        (activity as MeshMainActivity).loadNodeList()
        (activity as MeshMainActivity).loadTopThroughput(currentTab)
        (activity as MeshMainActivity).loadFlowTop(flowMode)
        (activity as MeshMainActivity).loadNetStatus()
        (activity as MeshMainActivity).loadClientCount()
        (activity as MeshMainActivity).loadDownFlowTop(downFlowMode)
        (activity as MeshMainActivity).loadAlarmInfo()
    }

    private fun onAddDeviceClick(view: View?) {
        val application = RenrorexApplication.getInstance()
        if (application != null) {
            // meshId is cleared to an empty string when there is no main node, so a value from an
            // earlier mesh is not carried into the scan flow.
            application.meshId = if (mainNode == null) "" else mainNode!!.mesh_id
        }
        // With a main node the user goes to the add-device tips. Without one, the QR scan starts.
        if (mainNode != null) {
            startActivity(AddDevTipsActivity::class.java)
            return
        }
        MeshQRScanActivity.start(activity, true)
    }


    private fun updateLineChart(chart: LineChart, isLeftVisible: Boolean, isRightVisible: Boolean) {
        // Label spacing for the x axis. In the week range only every 72nd point gets a label; in
        // the day range every point is labelled.
        val xLabels = when (chartMode) {
            RANGE_DAY -> 9
            RANGE_WEEK -> 72
            else -> 6
        }

        if (this::mDevHistoryStatus.isInitialized) {

            val historyTime = mDevHistoryStatus.historyTime
            val devCountList = mDevHistoryStatus.devNum
            val offDevCountList = mDevHistoryStatus.offDevNum
            // Nothing is drawn, and the previous chart data is kept, unless all three series are
            // present.
            if (devCountList == null || offDevCountList == null || historyTime == null) return

            val devEntries = mutableListOf<Entry>()

            val offEntries = mutableListOf<Entry>()

            // One entry per history timestamp. When a count list is shorter than historyTime, the
            // missing points are plotted as 0 so both lines keep the same x positions.
            for (index in historyTime.indices) {
                val x = index.toFloat()

                val y1 = if (index > devCountList.size - 1) {
                    0f
                } else {
                    devCountList[index].toFloat()
                }
                devEntries.add(Entry(x, y1))

                val y2 = if (index > offDevCountList.size - 1) {
                    0f
                } else {
                    offDevCountList[index].toFloat()
                }
                offEntries.add(Entry(x, y2))
            }

            val maxOnline = devCountList.max()
            val maxOffline = offDevCountList.max()
            val maxCount = maxOf(maxOnline, maxOffline)


            // Because LIMIT_4000 is 0, any positive maximum is rounded up to a multiple of 40,
            // e.g. 5 -> 40, 41 -> 80, 80 -> 80. A maximum of 0 or less falls through to STEP_40,
            // giving 40. The axis top is therefore never below 40.
            val upperLimit =  when {
                maxCount > LIMIT_4000 -> if (maxCount % 40 == 0) maxCount else (maxCount / 40 + 1) * 40
                maxCount <= LIMIT_1000 && maxCount <= STEP_400 -> {
                    if (maxCount > STEP_100)
                        STEP_400
                    else
                        if (maxCount <= STEP_40) STEP_40 else STEP_100
                }
                maxCount <= LIMIT_1000 -> LIMIT_1000
                else -> LIMIT_4000
            }

            val leftAxis = chart.axisLeft
            leftAxis.setLabelCount(AXIS_MIN.toFloat())
            leftAxis.setAxisMaximum(upperLimit.toFloat())

            // Four equal bands between 0 and the upper limit, e.g. a limit of 80 gives gridlines
            // every 20.
            leftAxis.setGranularity((upperLimit / 4).toFloat())

            val xAxis = chart.xAxis

            // The week range forces exactly 8 labels; the day range asks for one label per
            // timestamp without forcing.
            if (chartMode == RANGE_WEEK) xAxis.setLabelCount(8, true) else xAxis.setLabelCount(historyTime.size, false)
            xAxis.setGranularity(if (chartMode == RANGE_WEEK) xLabels.toFloat() else 1f)
            // Returns an empty string for indices past the end of historyTime, and for week
            // positions not on a 72-point boundary, so only real, spaced timestamps show.
            chart.xAxis.setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    val isDay = chartMode == RANGE_DAY
                    return if (isDay) {
                        if (index < historyTime.size) formatMac(historyTime[index], isDay) else ""
                    } else {
                        if (index % xLabels == 0 && index < historyTime.size) formatMac(historyTime[index], isDay) else ""
                    }
                }
            })


            // With both lines shown, the combined marker is used. With none shown, there is no
            // marker. With one shown, the client marker is told which side is visible.
            when {
                isLeftVisible && isRightVisible -> {
                    val marker = SimpleMarkerView(requireContext(), chart, historyTime, INDEX_FIRST)
                    chart.marker = marker
                    marker.setMChart(chart)
                }
                !isLeftVisible && !isRightVisible -> chart.marker = null
                else -> {
                    val marker = ClientMarkerView(requireContext(), chart, historyTime, INDEX_FIRST, isLeftVisible)
                    chart.marker = marker
                    marker.setMChart(chart)
                }
            }

            val devSet = LineDataSet(devEntries, "")
            //设置数据1  参数1：Y轴数据 ;参数2：标题
            devSet.setHighlightEnabled(true)
            devSet.setHighLightColor(resources.getColor(R.color.skin_primary_color))

            devSet.enableDashedHighlightLine(8f, 8f, 0f)
            devSet.setHighlightLineWidth(1.0f)
            devSet.setLineWidth(1.5F) //线宽
            devSet.setDrawHorizontalHighlightIndicator(false) //显示点
            devSet.setColor(resources.getColor(R.color.skin_cpu_color))
            devSet.setDrawCircles(false)
            devSet.setDrawValues(false)
            devSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            devSet.setFillDrawable(resources.getDrawable(R.drawable.review_chart_online_shape))
            devSet.setDrawFilled(true)
            // Line visibility follows the caller's flags, so a hidden series keeps its data but is
            // not drawn.
            devSet.setVisible(isLeftVisible)


            val offSet = LineDataSet(offEntries, "")
            //设置数据2
            offSet.setHighlightEnabled(true)
            offSet.setHighLightColor(resources.getColor(R.color.skin_primary_color))
            offSet.enableDashedHighlightLine(8f, 8f, 0f)
            offSet.setHighlightLineWidth(1.0f)
            offSet.setLineWidth(1.5F) //线宽
            offSet.setDrawHorizontalHighlightIndicator(false) //显示点
            offSet.setColor(resources.getColor(R.color.skin_mem_color))
            offSet.setDrawCircles(false)
            offSet.setDrawValues(false)
            offSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
            offSet.setFillDrawable(resources.getDrawable(R.drawable.review_chart_offline_shape))
            offSet.setDrawFilled(true)
            offSet.setVisible(isRightVisible)


            val dataSets = arrayOf<ILineDataSet>(devSet, offSet)

            chart.setData(LineData(*dataSets))
            chart.invalidate()
// 刷新 chart

        }

    }

    fun showCounts(onlineCount: Int, internetCount: Int, wanCount: Int){

        // Ignored until the charts are ready, because mBinding is a lateinit that would throw
        // before then.
        if (!chartsReady) return

        // With clients online, the internet and WAN counts are shown. Otherwise the empty layout
        // is shown and the count reads 0.
        if (onlineCount > 0){
            mBinding.linearLayout7.visibility = View.GONE
            mBinding.divider.visibility = View.VISIBLE
            mBinding.textView11.text = internetCount.toString()
            mBinding.textView12.text = wanCount.toString()
        } else{
            mBinding.linearLayout7.visibility = View.VISIBLE
            mBinding.divider.visibility = View.GONE
            mBinding.textView10.text = "0"
        }



    }


    private var chartsReady = false

    companion object {

        // orders by total traffic, largest first
        private fun compareThroughput(bean: ThroughputBean, other: ThroughputBean): Int {
            // Negated difference of total up plus down traffic, so larger totals sort first. The
            // difference is truncated by toInt, so totals less than 1 apart compare equal.
            return (-bean.upFlow - bean.downFlow + (other.upFlow + other.downFlow)).toInt()
        }

        // orders by client count, largest first
        private fun compareApLoad(load: APLoad, other: APLoad): Int {
            // Negated difference of client counts, so APs with more clients sort first.
            return -load.num + other.num
        }

        // orders by flow, largest first
        private fun compareFlow(body: FlowTopBean.FlowBody, other: FlowTopBean.FlowBody): Int {
            // Negated flow difference, truncated by toInt, so larger flows sort first.
            return (-body.flow + other.flow).toInt()
        }

        @JvmStatic
        fun newInstance(param1: String) =
            MeshProjectChartFragment().apply {
                // The only argument stored is "param1"; nothing shown here reads it back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }
    }
}
