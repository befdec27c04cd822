/*
 * Dashboard fragment for a mesh project. The host MeshMainActivity fetches each data set and hands
 * it to a public setter, which stores it in a field and redraws one MPAndroidChart line or pie
 * chart; other public methods fill in the node, notice and Wi-Fi summaries. onViewCreated marks
 * the views ready, sets up the four line and four pie charts, binds the list adapters beside the
 * pies, asks the activity for data using the default ranges, and starts a six-second poll. Legend
 * taps flip boolean fields and redraw from the stored data. Time popups change a range field and
 * ask the activity to fetch again. Which of the eight chart cards appear is set by a list of eight
 * 0/1 flags, editable in a dialog that allows at most three picks.
 */
package com.renrorex.ims.activity.mesh.projectmanage

import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import adapter.DataManager
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DashboardBinding
import app.util.RxUtils
import app.util.ViewUtils
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.renrorex.ims.R
import com.renrorex.ims.activity.mesh.addabledevices.AddableActivity
import com.renrorex.ims.activity.mesh.adddevice.AddDevTipsActivity
import com.renrorex.ims.activity.mesh.node.details.MeshNodeDetailsActivity
import com.renrorex.ims.activity.mesh.scan.MeshQRScanActivity
import com.renrorex.ims.activity.mesh.typedevs.TypeDevsActivity
import com.renrorex.ims.activity.mesh.wireless.MeshWirelessListActivity
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity
import com.renrorex.ims.activity.newmessage.NewMessageActivity
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean
import com.renrorex.ims.network.bean.project.NoticeAlarmBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.bean.project.WanRateBean
import com.renrorex.ims.network.bean.router.OnlineUserBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.CustomTimer
import com.renrorex.ims.widget.SimpleMarkerView
import com.renrorex.ims.widget.ToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import log.Logger
import util.ScreenUtils

/**
 * Keeps its own copy of every data set it draws, so a legend toggle redraws from the last stored
 * bean without a new request. Most model fields are lateinit and are filled by the public setters.
 */
class MeshProjectChartFragment : Fragment() {
    private lateinit var levels: List<Int>
    /**
     * Written by setOnlineHistory together with mDevHistoryStatus; the online chart is drawn from
     * mDevHistoryStatus.
     */
    private lateinit var deviceOnlineHistory: HistoryDeviceOnlineBean
    private lateinit var mClientNum: HistoryClientNum
    /**
     * Set by setTopLoad and drawn into the barLoad pie; getTopLoad returns it.
     */
    private lateinit var topLoad: TopLoadAP
    /**
     * Set by setTopThroughput and drawn into throughChart as up plus down traffic per device.
     */
    private lateinit var topThroughput: TopThroughputBean
    private lateinit var wanRate: WanRateBean
    private lateinit var nodeList: List<NodeInfo>
    private lateinit var freeNodes: List<FreeNodeInfo>
    /**
     * flowTop feeds upFlowChart and downFlowTop feeds downFlowChart; both are read through
     * get_up_flow_list.
     */
    private lateinit var flowTop: FlowTopBean
    private lateinit var downFlowTop: FlowTopBean
    private lateinit var chartEnabledList: List<Boolean>

    /* ================= 常量 ================= */
    private val RANGE_DAY = 24
    /**
     * Together with RANGE_DAY these are hour counts (24, 72, 168); divided by 24 they give the day
     * counts 1, 3 and 7 offered in the throughput popup.
     */
    private val RANGE_THREE_DAYS = 72
    private val RANGE_WEEK = 168
    /**
     * Indexes passed to the marker views. In showTimePopup, INDEX_SECOND to INDEX_FOURTH also act
     * as branch keys, where they equal typeThrough, typeUser and typeUserWireless.
     */
    private val INDEX_FIRST = 1
    private val INDEX_SECOND = 2
    private val INDEX_THIRD = 3
    private val INDEX_FOURTH = 4
    /**
     * Serves as the y-axis minimum of the WAN rate and wireless client charts, and as the label
     * count of the client chart's left axis.
     */
    private val AXIS_MIN = 5
    /**
     * LIMIT_400 and the BYTES_ values are y-axis ceilings for the WAN rate chart, compared against
     * rates that formatRate has already divided by 8.
     */
    private val LIMIT_400 = 400
    private val BYTES_4K = 4 * 1024
    private val BYTES_20K = 20 * 1024
    private val BYTES_40K = 40 * 1024
    private val BYTES_100K = 100 * 1024
    /**
     * STEP_ and LIMIT_ values are the fixed y-axis ceilings of the count charts (40, 100, 400,
     * 1000, 4000); above 4000 the ceiling is rounded up to a multiple of 40.
     */
    private val STEP_40 = 40
    private val STEP_100 = 100
    private val STEP_400 = 400
    private val LIMIT_1000 = 1000
    private val LIMIT_4000 = 4000
    private lateinit var tabs: List<Int>

    /* ================= 状态 ================= */
    private var initialized = true
    /**
     * Set true in onViewCreated. Public update methods check it before touching mBinding, so calls
     * made before the view exists are ignored.
     */
    private var chartsReady = false
    /**
     * Gate for the polling requests: true from onViewCreated, then set by setVisible.
     */
    private var dataLoaded = false
    /**
     * True in router mode; it disables the Wi-Fi entry views and button1.
     */
    private var hasLoaded = false
    private var currentTab = 0
    private var lastTab = currentTab
    /**
     * Range in hours for the WAN rate chart and the textView2 title; changed by the typeShow
     * popup.
     */
    private var currentMode = RANGE_DAY
    /**
     * Range in hours for the device online chart and the textView1 title; changed by the
     * typeOnline popup.
     */
    private var chartMode = RANGE_DAY
    /**
     * Range in hours for the chartUser client chart and the textView4 title; changed through the
     * INDEX_THIRD popup branch.
     */
    private var mChartHeight = RANGE_DAY
    private var chartTypeIndex = 0
    /**
     * Range in hours for the chartUserWireless chart and the textView5 title; changed through the
     * INDEX_FOURTH popup branch.
     */
    private var detailMode = RANGE_DAY
    /**
     * Day count for the throughput request and the textView3 title. It starts at 24 / 24 = 1 and
     * later takes 1, 3 or 7.
     */
    private var sortOrder = detailMode / RANGE_DAY
    /**
     * Visibility of the WAN chart's download series, flipped by the wanDownLayout legend.
     */
    private var isClientVisible = true
    /**
     * Visibility of the online device series, flipped by the onlineMarkLayout legend.
     */
    private var isThroughputVisible = true
    /**
     * Visibility of the offline device series, flipped by the offlineMarkLayout legend.
     */
    private var isLoadVisible = true
    /**
     * Visibility of the wireless series in chartUser, flipped by the userWirelessLayout legend.
     */
    private var isFlowVisible = true
    /**
     * Visibility of the WAN chart's upload series, flipped by the wanUpLayout legend.
     */
    private var clientVisible = true
    /**
     * Visibility of the total series in chartUser, flipped by the userAllLayout legend.
     */
    private var clientChartReady = true
    /**
     * Visibility of the 2.4G series in chartUserWireless, flipped by the user24Layout legend.
     */
    private var clientChartAnimated = true
    /**
     * Visibility of the 5G series in chartUserWireless, flipped by the user5Layout legend.
     */
    private var clientChartFlag = true
    private var screenHeight = 0

    /* ================= Adapter ================= */
    private var onlineAdapter = PieListAdapter()
    /**
     * Receives the up-flow top names from updateUpFlowChart and is bound to recyclerView4.
     */
    private var clientAdapter = PieListAdapter()
    /**
     * Receives the load device names from updateApLoadChart and is bound to recyclerView1.
     */
    private var apLoadAdapter = PieListAdapter()
    /**
     * Receives the throughput device names from updateThroughputChart and is bound to
     * recyclerView3.
     */
    private var flowAdapter = PieListAdapter()
    /**
     * Set by refreshMeshNodes to the node with node_type 0. While it is null, the add-device and
     * terminal taps do nothing.
     */
    private var mainNode: NodeInfo? = null
    /**
     * Subscription created by startPolling and disposed in onDestroy.
     */
    private lateinit var disposable: Disposable
    private var isFirstLoad = true
    private var groupTitle: String = ""
    /**
     * These comparators wrap the companion functions so Collections.sort can use them.
     */
    private val throughputComparator = Comparator<ThroughputBean> { bean, bean1 -> compareThroughput(bean, bean1) }
    private val apLoadComparator = Comparator<APLoad> { load, load1 -> compareApLoad(load, load1) }
    private val flowComparator = Comparator<FlowTopBean.FlowBody> { body, body1 -> compareFlow(body, body1) }
    private lateinit var options: List<Int>
    private lateinit var chartOptions: List<Int>
    private lateinit var mBinding: DashboardBinding
    private var gGroupTitle = ""
    private lateinit var gShowFlags: List<Boolean>
    private lateinit var rangeA: List<Int>
    private lateinit var rangeB: List<Int>
    private lateinit var tabList: List<String>

    // Currently selected chart type for the time popup
    private var selectedMode = 0
    private lateinit var onlineHistory: HistoryDeviceOnlineBean
    private lateinit var topFlow: FlowTopBean
    private lateinit var topDownFlow: FlowTopBean
    /**
     * Values stored in selectedMode. showTimePopup matches 0 and 1 by these names, and 2, 3 and 4
     * through INDEX_SECOND to INDEX_FOURTH.
     */
    private val typeOnline: Int = 0
    private val typeShow: Int = 1
    private val typeThrough: Int = 2
    private val typeUser: Int = 3
    private val typeUserWireless: Int = 4
    private val typeThroughputTop: Int = 5
    private val typeUpFlowTop: Int = 6
    private val typeDownFlowTop: Int = 7
    private val typeOnlineHistory: Int = 8
    private val typeTerminalPie: Int = 9
    private val typeWirelessPie: Int = 10
    private val typeUserPie: Int = 11
    private val typeWanPie: Int = 12

    // Selected time range per chart
    private var onlineTimeIndex = 0
    private var throughTimeIndex = 0
    private var userTimeIndex = 0
    private var showTimeIndex = 0
    private var userWirelessTimeIndex = 0

    private var clientCardReady = false
    private var clientCardAnimDone = false
    private var clientDirFlag = false
    private var bandwidthAdapter = PieListAdapter()
    private var trafficAdapter = PieListAdapter()
    private var clientListAdapter = PieListAdapter()
    private val flowCompare: Comparator<FlowTopBean.FlowBody> = flowComparator
    private lateinit var mWanRate: WanRateBean
    private var isRefreshing = false
    /**
     * Checked state of the eight options while the selection dialog is open, built from
     * mShowChartList or reset from mDefChartList.
     */
    private lateinit var mCheckArr: MutableList<Boolean>
    /**
     * Eight 0/1 flags, one per chart card; 1 shows the card. Built by refreshChartViews.
     */
    private lateinit var mShowChartList: List<Int>
    /**
     * Default card flags chosen by updateLinkType; used when the activity's list is empty and by
     * the dialog's reset button.
     */
    private lateinit var mDefChartList: List<Int>
    /**
     * Eight option labels for the selection dialog, in the same slot order as mShowChartList.
     */
    private lateinit var mOptions: List<String>
    /**
     * Client counts per band for chartUserWireless, stored by setClientHistory.
     */
    private lateinit var mWirelessNum: HistoryClientNum
    private val STEP: Int = STEP_40
    /**
     * Card flags from the activity's netChartOption or from setChartOptions; either six or eight
     * entries are handled.
     */
    private lateinit var mNetChartList: List<Int>
    /**
     * Node list taken from the activity in refreshMeshNodes and passed whole to the node detail
     * screen.
     */
    private lateinit var mNodeList:List<NodeInfo>
    private lateinit var freeNodeList: List<FreeNodeInfo>
    /**
     * Online and offline device history drawn by updateLineChart.
     */
    private lateinit var mDevHistoryStatus: HistoryDeviceOnlineBean
    private lateinit var defaultChartList:List<Int>
    /**
     * flowMode and downFlowMode are passed to loadFlowTop and loadDownFlowTop on pull-to-refresh.
     */
    private var flowMode = 0
    private var downFlowMode = 0
    private lateinit var mFreeNodes: List<FreeNodeInfo>
    private lateinit var stateList: List<Boolean>
    private var screenWidth = 0
    private lateinit var chartIndexList: MutableList<Int>

    companion object {
        // Puts param1 into the arguments; onCreate reads it back into groupTitle, defaulting to an
        // empty string.
        @JvmStatic
        fun newInstance(param1: String) =
            MeshProjectChartFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                }
            }

        // orders by total traffic, largest first
        private fun compareThroughput(bean: ThroughputBean, other: ThroughputBean): Int {
            // Totals 300 and 500 give -300 + 500 = 200, which is positive, so the 300 bean sorts
            // after the 500 one. The difference is cut to Int by toInt.
            return (-bean.upFlow - bean.downFlow + (other.upFlow + other.downFlow)).toInt()
        }

        // orders by client count, largest first
        private fun compareApLoad(load: APLoad, other: APLoad): Int {
            // Counts 3 and 8 give -3 + 8 = 5, so 3 sorts after 8. Equal counts give 0 and keep
            // their order, because Collections.sort is stable.
            return -load.num + other.num
        }

        // orders by flow, largest first
        private fun compareFlow(body: FlowTopBean.FlowBody, other: FlowTopBean.FlowBody): Int {
            // Flows 1024 and 4096 give 3072, so the 1024 entry sorts after the 4096 one.
            return (-body.flow + other.flow).toInt()
        }
    }

    /**
     * Draws the wireless and total client counts from mClientNum into chart, one x step per time
     * sample, and hides either series according to the two flags. Returns without drawing until
     * mClientNum and its three lists are set. The label step and granularity follow mChartHeight,
     * the range picked in the client popup.
     */
    private fun setupClientChart(chart: LineChart, showWireless: Boolean, showTotal: Boolean) {
        // Label spacing in samples: 9 for a day, 72 for a week, 6 otherwise.
        val step: Int = if (mChartHeight == RANGE_DAY) {
            9
        } else if (mChartHeight == RANGE_WEEK) {
            72
        } else {
            6
        }

        if (!this::mClientNum.isInitialized) return
        val timeList = mClientNum.historyTime
        val wirelessList = mClientNum.wirelessNum
        // A null list ends the draw and leaves the previous data in the chart.
        val totalList = mClientNum.totalNum ?: return
        if (wirelessList == null || timeList == null) return

        val wirelessEntries = ArrayList<Entry>()
        val totalEntries = ArrayList<Entry>()

        // x is the sample index. A series shorter than the time list is padded with 0, so both
        // series cover every time point; for example, 24 times and 20 wireless values give
        // wireless zeros at x = 20 to 23.
        for (i in timeList.indices) {
            val x = i.toFloat()

            val wirelessValue = if (i > wirelessList.size - 1) 0f else wirelessList[i].toFloat()
            wirelessEntries.add(Entry(x, wirelessValue))

            val totalValue = if (i > totalList.size - 1) 0f else totalList[i].toFloat()
            totalEntries.add(Entry(x, totalValue))
        }

        // 坐标轴最大值
        val maxYGlobal = maxOf(wirelessList.max(), totalList.max())

        // Snaps the larger series maximum up to a fixed ceiling: 30 → 40, 90 → 100, 350 → 400, 700
        // → 1000, 2500 → 4000. Above 4000 it rounds up to a multiple of 40, so 4050 → 4080, while
        // 4080 stays as it is.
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

        // Five labels and a granularity of a quarter of the ceiling give evenly spaced ticks; for
        // example, a ceiling of 400 gives steps of 100 above the 0 minimum set in setupLineChart.
        val leftAxis = chart.getAxisLeft()
        leftAxis.setLabelCount(AXIS_MIN)
        leftAxis.setAxisMaximum(yAxisLabelCount.toFloat())
        leftAxis.setGranularity((yAxisLabelCount / 4).toFloat())

        // In week mode the axis uses eight forced labels with granularity step (72); otherwise it
        // has one label slot per sample at granularity 1.
        chart.getXAxis().apply {
            setLabelCount(
                if (mChartHeight == RANGE_WEEK) 8 else timeList.size,
                mChartHeight == RANGE_WEEK
            )
            setGranularity(if (mChartHeight == RANGE_WEEK) step.toFloat() else 1f)

            // Labels are taken from timeList by index; an index past the end gives empty text.
            // Outside day mode only every step-th index is labelled, so a step of 6 labels 0, 6,
            // 12. The day or time format is chosen by currentMode.
            setValueFormatter(object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    val i = value.toInt()
                    return if (currentMode == RANGE_DAY) {
                        if (i < timeList.size) {
                            formatMac(
                                timeList[i],
                                currentMode == RANGE_DAY
                            )
                        } else {
                            ""
                        }
                    } else {
                        if (i % step == 0 && i < timeList.size) {
                            formatMac(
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
            // When both series are visible the chart uses SimpleMarkerView; when neither is, the
            // marker is removed; when exactly one is, ClientMarkerView is told which one through
            // showWireless. Each marker also gets the chart through mChart.
            showWireless && showTotal -> SimpleMarkerView(requireContext(), chart, timeList, INDEX_THIRD).also {
                chart.marker = it
                it.mChart = chart
            }
            !showWireless && !showTotal -> chart.marker = null
            else -> ClientMarkerView(requireContext(), chart, timeList, INDEX_THIRD, showWireless).also {
                chart.marker = it
                it.mChart = chart
            }
        }

        // Wireless series in the main color with a filled area. When showWireless is false,
        // setVisible hides it but keeps it in the data.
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

        // Total series in green with a green fill; its visibility follows showTotal.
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

        // The wireless set is data set 0 and the total set is data set 1.
        val lineChartData = LineData(wirelessSet, totalSet)
        chart.setData(lineChartData)
        chart.invalidate()
    }

    // ============ Click wiring ============
    private fun wireClicks() {
        // Registers one handler for all the listed views; the lambda gets the clicked view and
        // dispatches on its id.
        setOnClickHandlers(
            mBinding.ivAnalyze, mBinding.textShowTime, mBinding.wanUpLayout, mBinding.wanDownLayout,
            mBinding.textOnlineTime, mBinding.onlineMarkLayout, mBinding.offlineMarkLayout,
            mBinding.textThroughTime, mBinding.textUserWirelessTime, mBinding.textUserTime,
            mBinding.userWirelessLayout, mBinding.userAllLayout, mBinding.user24Layout,
            mBinding.user5Layout, mBinding.llWifi, mBinding.rlMessage, mBinding.llTerminal,
            mBinding.iclAddable, mBinding.tvAddable, mBinding.upChartLayout, mBinding.downChartLayout,
            mBinding.loadBarLayout, mBinding.throughChartLayout, mBinding.wanChartLayout,
            mBinding.userChartLayout, mBinding.userWirelessChartLayout, mBinding.onlineChartLayout
        ) {
            // Legend layouts keep their toggle state in the view tag (1 or 0)
            when (it.id) {
                2131296463 -> (activity as MeshMainActivity).onBackPressed()
                // Tapping a chart's container clears its highlighted value, which also removes the
                // marker.
                mBinding.downChartLayout.id -> mBinding.downLineChart.highlightValues(null)
                // Nothing opens without a main node; otherwise the addable list receives whether
                // the main node reports status 1.
                mBinding.iclAddable.id, mBinding.tvAddable.id -> {
                    if (mainNode == null) return@setOnClickHandlers
                    val b = Bundle().apply { putBoolean("isMainOnline", mainNode!!.status == 1) }
                    startActivityWithExtras(AddableActivity::class.java, b)
                }
                mBinding.ivAnalyze.id -> showChartSelectDialog()
                // Reports the entry to the activity, then opens the online client list for the
                // main node's mesh_id with the mesh flag set.
                mBinding.llTerminal.id -> {
                    if (mainNode == null) return@setOnClickHandlers
                    (activity as MeshMainActivity).reportEntryOpened("online_dev")
                    val bodyOl = OnlineUserBody("mesh", null, mainNode!!.mesh_id)
                    val b = Bundle().apply {
                        putSerializable("data", bodyOl)
                        putBoolean("IS_MESH", true)
                    }
                    startActivityWithExtras(OnlineUserListActivity::class.java, b)
                }
                // Opens the wireless list even when mainNode is null; in that case mainSn is
                // stored as null.
                mBinding.llWifi.id -> {
                    val b = Bundle().apply { putString("mainSn", mainNode?.sn) }
                    startActivityWithExtras(MeshWirelessListActivity::class.java, b)
                }
                mBinding.loadBarLayout.id -> mBinding.chartLoad.highlightValues(null)
                2131298385 -> startActivity(MessageCenterActivity::class.java)
                // Tag 1 means the offline series is hidden. A tap with tag 1 sets the tag to 0 and
                // shows the series; any other tag, including the initial null, sets it to 1 and
                // hides the series, so the first tap hides it. The online chart is then redrawn
                // with both current flags.
                mBinding.offlineMarkLayout.id -> {
                    if (mBinding.offlineMarkLayout.tag == 1) {
                        mBinding.offlineMarkLayout.tag = 0
                        mBinding.ivOffline.setImageResource(2131231427)
                        mBinding.tvOffline.setTextColor(resources.getColor(2131099839))
                        setFlagV(true)
                    } else {
                        mBinding.offlineMarkLayout.tag = 1
                        mBinding.ivOffline.setImageResource(2131231424)
                        mBinding.tvOffline.setTextColor(resources.getColor(2131099848))
                        setFlagV(false)
                    }
                    updateLineChart(mBinding.chartOnline, isLossVisible(), isLatencyVisible())
                }
                mBinding.onlineChartLayout.id -> mBinding.chartOnline.highlightValues(null)
                // Same tag toggle for the online series, through setFlagU, followed by a redraw of
                // chartOnline.
                mBinding.onlineMarkLayout.id -> {
                    if (mBinding.onlineMarkLayout.tag == 1) {
                        mBinding.onlineMarkLayout.tag = 0
                        mBinding.ivOnline.setImageResource(2131231422)
                        mBinding.tvOnline.setTextColor(resources.getColor(2131099839))
                        setFlagU(true)
                    } else {
                        mBinding.onlineMarkLayout.tag = 1
                        mBinding.ivOnline.setImageResource(2131231424)
                        mBinding.tvOnline.setTextColor(resources.getColor(2131099848))
                        setFlagU(false)
                    }
                    updateLineChart(mBinding.chartOnline, isLossVisible(), isLatencyVisible())
                }
                // Reports the notice entry to the activity before opening the message list in mesh
                // mode.
                mBinding.rlMessage.id -> {
                    (activity as MeshMainActivity).reportEntryOpened("notice_alarm")
                    val b = Bundle().apply { putBoolean("IS_MESH", true) }
                    startActivityWithExtras(NewMessageActivity::class.java, b)
                }
                // Each time label stores its chart type in selectedMode before opening the shared
                // popup, and the popup's item listener branches on that value.
                mBinding.textOnlineTime.id -> {
                    selectedMode = typeOnline
                    showTimePopup(onlineTimeIndex, mBinding.textOnlineTime)
                }
                mBinding.textShowTime.id -> {
                    selectedMode = typeShow
                    showTimePopup(showTimeIndex, mBinding.textShowTime)
                }
                // Only the throughput popup passes flag true, which offers 1, 3 and 7 days instead
                // of 24 hours and 7 days.
                mBinding.textThroughTime.id -> {
                    selectedMode = typeThrough
                    showTimePopup(throughTimeIndex, mBinding.textThroughTime, true)
                }
                mBinding.textUserTime.id -> {
                    selectedMode = typeUser
                    showTimePopup(userTimeIndex, mBinding.textUserTime)
                }
                mBinding.textUserWirelessTime.id -> {
                    selectedMode = typeUserWireless
                    showTimePopup(userWirelessTimeIndex, mBinding.textUserWirelessTime)
                }
                mBinding.throughChartLayout.id -> mBinding.throughChart.highlightValues(null)
                mBinding.upChartLayout.id -> mBinding.upLineChart.highlightValues(null)
                // 2.4G legend: toggles clientChartAnimated through setShow2gLine, then redraws the
                // wireless client chart with both band flags.
                mBinding.user24Layout.id -> {
                    if (mBinding.user24Layout.tag == 1) {
                        mBinding.user24Layout.tag = 0
                        mBinding.ivUser24.setImageResource(2131231422)
                        mBinding.tvUser24.setTextColor(resources.getColor(2131099839))
                        setShow2gLine(true)
                    } else {
                        mBinding.user24Layout.tag = 1
                        mBinding.ivUser24.setImageResource(2131231424)
                        mBinding.tvUser24.setTextColor(resources.getColor(2131099848))
                        setShow2gLine(false)
                    }
                    drawClientChart(mBinding.chartUserWireless, isDownFlowVisible(), isThroughputVisible())
                }
                // 5G legend: toggles clientChartFlag through setShow5gLine, then redraws the
                // wireless client chart.
                mBinding.user5Layout.id -> {
                    if (mBinding.user5Layout.tag == 1) {
                        mBinding.user5Layout.tag = 0
                        mBinding.ivUser5.setImageResource(2131231427)
                        mBinding.tvUser5.setTextColor(resources.getColor(2131099839))
                        setShow5gLine(true)
                    } else {
                        mBinding.user5Layout.tag = 1
                        mBinding.ivUser5.setImageResource(2131231424)
                        mBinding.tvUser5.setTextColor(resources.getColor(2131099848))
                        setShow5gLine(false)
                    }
                    drawClientChart(mBinding.chartUserWireless, isDownFlowVisible(), isThroughputVisible())
                }
                // Total legend: toggles clientChartReady, then redraws chartUser through
                // setupClientChart.
                mBinding.userAllLayout.id -> {
                    if (mBinding.userAllLayout.tag == 1) {
                        mBinding.userAllLayout.tag = 0
                        mBinding.ivUserAll.setImageResource(2131231427)
                        mBinding.tvUserAll.setTextColor(resources.getColor(2131099839))
                        setShowTotalLine(true)
                    } else {
                        mBinding.userAllLayout.tag = 1
                        mBinding.ivUserAll.setImageResource(2131231424)
                        mBinding.tvUserAll.setTextColor(resources.getColor(2131099848))
                        setShowTotalLine(false)
                    }
                    setupClientChart(mBinding.chartUser, isUpRateVisible(), isUpFlowVisible())
                }
                mBinding.userChartLayout.id -> mBinding.chartUser.highlightValues(null)
                mBinding.userWirelessChartLayout.id -> mBinding.chartUserWireless.highlightValues(null)
                // Wireless legend: toggles isFlowVisible, then redraws chartUser.
                mBinding.userWirelessLayout.id -> {
                    if (mBinding.userWirelessLayout.tag == 1) {
                        mBinding.userWirelessLayout.tag = 0
                        mBinding.ivUserWireless.setImageResource(2131231422)
                        mBinding.tvUserWireless.setTextColor(resources.getColor(2131099839))
                        setFlagW(true)
                    } else {
                        mBinding.userWirelessLayout.tag = 1
                        mBinding.ivUserWireless.setImageResource(2131231424)
                        mBinding.tvUserWireless.setTextColor(resources.getColor(2131099848))
                        setFlagW(false)
                    }
                    setupClientChart(mBinding.chartUser, isUpRateVisible(), isUpFlowVisible())
                }
                mBinding.wanChartLayout.id -> mBinding.chartWan.highlightValues(null)
                // WAN download legend: toggles isClientVisible, which is passed as the second flag
                // and controls the download series.
                mBinding.wanDownLayout.id -> {
                    if (mBinding.wanDownLayout.tag == 1) {
                        mBinding.wanDownLayout.tag = 0
                        mBinding.ivWanDown.setImageResource(2131231427)
                        mBinding.tvWanDown.setTextColor(resources.getColor(2131099839))
                        setFlagQ(true)
                    } else {
                        mBinding.wanDownLayout.tag = 1
                        mBinding.ivWanDown.setImageResource(2131231424)
                        mBinding.tvWanDown.setTextColor(resources.getColor(2131099848))
                        setFlagQ(false)
                    }
                    updateWanRateChart(mBinding.chartWan, isClientVisible(), isWanVisible())
                }
                // WAN upload legend: toggles clientVisible, which is passed as the first flag and
                // controls the upload series.
                mBinding.wanUpLayout.id -> {
                    if (mBinding.wanUpLayout.tag == 1) {
                        mBinding.wanUpLayout.tag = 0
                        mBinding.ivWanUp.setImageResource(2131231422)
                        mBinding.tvWanUp.setTextColor(resources.getColor(2131099839))
                        setFlagP(true)
                    } else {
                        mBinding.wanUpLayout.tag = 1
                        mBinding.ivWanUp.setImageResource(2131231424)
                        mBinding.tvWanUp.setTextColor(resources.getColor(2131099848))
                        setFlagP(false)
                    }
                    updateWanRateChart(mBinding.chartWan, isClientVisible(), isWanVisible())
                }
            }
        }
    }

    // ========== Chart Updates ==========

    private fun updateApLoadChart(chart: PieChart) {
        // Rebuilds the load pie from topLoad. It sorts the list by client count, gives the device
        // names to apLoadAdapter, and adds one slice per device with a positive count. An empty
        // list turns off tap highlighting and shows a no-value text in the center.
        val chartColors =
            intArrayOf(
                R.color.color_0,
                R.color.color_1,
                R.color.color_2,
                R.color.color_3,
                R.color.color_4,
            )
        val incomeAPLoad = topLoad.apLoad
        // Sorting first keeps the adapter rows, the slice order and the colors in the same order.
        Collections.sort(incomeAPLoad, apLoadComparator)

        val dataSet = mutableListOf<String>()
        for (i in incomeAPLoad) {
            dataSet.add(i.devName)
        }

        // If the previous data had a different entry count than the new name list, the highlight
        // is cleared so it is not carried over onto a changed set of slices.
        if (chart.data != null && chart.data.entryCount != dataSet.size) {
            chart.highlightValues(null)
        }
        apLoadAdapter.setNewData(dataSet)
        val entries = mutableListOf<PieEntry>()
        val colors = mutableListOf<Int>()
        if (incomeAPLoad.isEmpty()) {
            // With no data, the right offset kept for the side list drops to 0; otherwise it is
            // 90, matching setupPieChart.
            chart.extraRightOffset = 0f
            chart.setHighlightPerTapEnabled(false)
            chart.setCenterTextColor(resources.getColor(R.color.black_47))
            chart.centerText = getString(R.string.mesh_project_load_no_value)
        } else {
            chart.extraRightOffset = 90f
            chart.setHighlightPerTapEnabled(true)
            for (i in incomeAPLoad.indices) {
                val apLoad = incomeAPLoad[i]
                // Each slice's value is num / 1024, so 2048 gives 2.0. Devices with zero counts
                // get no slice. Colors are taken by the item's position i in the sorted list, so
                // slice colors line up with the adapter rows.
                if (apLoad.num > 0) {
                    entries.add(PieEntry(apLoad.num / 1024f , ""))
                    colors.add(chartColors[i])
                }
            }
            chart.centerText = ""
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)

        // A value text color of 0 is fully transparent, so the slice values are not drawn on the
        // pie.
        chart.data = PieData(pieDataSet).apply { setValueTextColor(0) }


        chart.invalidate()
    }

    /**
     * Same steps as updateApLoadChart, applied to downFlowTop: sorted by flow, using a ten-entry
     * palette, with names going to onlineAdapter.
     */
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
        // The downstream chart reads downFlowTop through the same get_up_flow_list property that
        // the upstream chart uses on flowTop.
        val incomeFlowTop = downFlowTop.get_up_flow_list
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
                // Entries with flow 0 or less are skipped. Slice size is flow / 1024, so 5120
                // gives 5.
                if (flow.flow <= 0) continue
                entries.add(PieEntry(flow.flow / 1024, ""))
                colors.add(chartColors[i])
            }
        }


        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)

        chart.data = PieData(pieDataSet).apply { setValueTextColor(0) }


        chart.invalidate()
    }

    /**
     * Draws topThroughput as a pie of up plus down traffic per device, sorted by that total, with
     * names going to flowAdapter.
     */
    private fun updateThroughputChart(chart: PieChart) {
        val chartColors = intArrayOf(
            R.color.color_0,
            R.color.color_1,
            R.color.color_2,
            R.color.color_3,
            R.color.color_4,
        )
        val incomeThroughputTop = topThroughput.throughput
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
                // Devices whose up plus down total is 0 or less get no slice. For example, up 1024
                // and down 3072 give a slice of 4.
                if (throughput.downFlow + throughput.upFlow <= 0) continue
                entries.add(PieEntry((throughput.downFlow + throughput.upFlow)/1024, ""))
                colors.add(chartColors[i])
            }
            chart.centerText = ""
        }
        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)
        chart.data = PieData(pieDataSet).apply { setValueTextColor(0) }

        chart.invalidate()
    }

    /**
     * Draws flowTop's list into the up-flow pie using the same sort, with names going to
     * clientAdapter.
     */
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
        val incomeFlowTop = flowTop.get_up_flow_list
        Collections.sort(incomeFlowTop, flowComparator)
        val dataSet = mutableListOf<String>()
        for (i in incomeFlowTop) {
            dataSet.add(i.name)
        }

        if (chart.data != null && chart.data.entryCount != dataSet.size) {
            chart.highlightValues(null)
        }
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
                // Only negative flows are skipped here, so a flow of 0 still adds a zero-size
                // entry and uses its position's color.
                if (flow.flow< 0) continue
                entries.add(PieEntry(flow.flow / 1024, ""))
                colors.add(chartColors[i])
            }
        }


        val pieDataSet = PieDataSet(entries, "")
        pieDataSet.setColors(colors.toIntArray(), requireContext())
        pieDataSet.setSliceSpace(2f)

        chart.data = PieData(pieDataSet).apply { setValueTextColor(0) }


        chart.invalidate()
    }

    /**
     * Draws mWanRate's upload rates (visible when z) and download rates (visible when z1) per
     * sample, each passed through formatRate. It picks a y ceiling and unit label from the larger
     * maximum, then sets the marker and x labels by currentMode.
     */
    private fun updateWanRateChart(chart: LineChart, z: Boolean, z1: Boolean) {
        var axisMax: Int
        // Label step in samples, chosen by currentMode: 9 for a day, 72 for a week, 6 otherwise.
        val xStep: Int = when (currentMode) {
            RANGE_DAY -> 9

            RANGE_WEEK -> 72
            else -> 6
        }
        if (!this::mWanRate.isInitialized) return
        // If any of the three lists is null, the method returns and the previous data stays drawn.
        val times = mWanRate.historyTime ?: return
        val scaleList = mWanRate.upRate ?: return
        val rxRates = mWanRate.downRate ?: return
        val entries = mutableListOf<Entry>()
        val entries2 = mutableListOf<Entry>()
        // Rate samples beyond the end of a list are drawn as 0, so both sets have one entry per
        // time point.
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
        // The ceiling comes from the larger formatted maximum. Above 102400 it rounds up to a
        // multiple of 40960; for example, 120000 → 117.2 × 1024 → 3 × 40960 = 122880. Otherwise it
        // is the first of 102400, 40960, 20480, 4096 or 400 that the maximum fits under, so 30000
        // → 40960. Only the 400 case labels the unit KB/s.
        val upMax = formatRate(scaleList.max().toInt())
        val maxValue = maxOf(upMax, formatRate(rxRates.max().toInt()))
        if (maxValue > BYTES_100K) {
            mBinding.textView7.setText("MB/s")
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
        // Here the y axis starts at AXIS_MIN (5) instead of the 0 set in setupLineChart.
        yAxis.setAxisMinimum(AXIS_MIN.toFloat())
        yAxis.setAxisMaximum(axisMax.toFloat())
        yAxis.setGranularity((axisMax / 4).toFloat())
        chart.axisLeft.setValueFormatter(ThroughputAxisFormatter())
        val xAxis = chart.xAxis
        // In week mode the axis has eight forced labels with granularity xStep (72); otherwise it
        // has one slot per sample.
        xAxis.setLabelCount(if (currentMode == RANGE_WEEK) 8 else times.size, currentMode == RANGE_WEEK)
        xAxis.setGranularity(
            if (currentMode == RANGE_WEEK) xStep.toFloat() else 1f
        )
        // In week mode every index inside the time list gets a label, and the eight forced labels
        // space them out. Outside week mode only multiples of xStep are labelled. The formatMac
        // flag is true in week mode.
        chart.xAxis.setValueFormatter(object : IAxisValueFormatter {
            override fun getFormattedValue(f: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                val index = f.toInt()
                val isWeekMode = currentMode == RANGE_WEEK

                return if (isWeekMode) if (index < times.size) formatMac(
                    times[index],
                    currentMode == RANGE_WEEK
                ) else "" else if (index % xStep == 0 && index < times.size) formatMac(
                    times[index],
                    currentMode == RANGE_WEEK
                ) else ""
            }
        })
        // The marker views here receive currentTab as their index, while the other line charts
        // pass INDEX_ constants.
        if (z && z1) {
            val clientMarkerView =
                SimpleMarkerView(requireContext(), chart, times, currentTab)
            chart.setMarker(clientMarkerView)
            clientMarkerView.mChart = chart
        }else if (!z && !z1) {
            chart.setMarker(null)
        } else {
            val simpleMarkerView = ClientMarkerView(requireContext(), chart, times, currentTab, z)
            chart.setMarker(simpleMarkerView)
            simpleMarkerView.mChart = chart

        }
        // wanDataSet carries the upload entries and is shown when z is true; rxDataSet carries the
        // download entries and follows z1.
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
        // The upload set is index 0 and the download set is index 1 of the line data.
        chart.setData(LineData(wanDataSet, rxDataSet))
        chart.invalidate()
    }

    /**
     * Draws the 2.4G and 5G client counts from mWirelessNum into the wireless client chart, with
     * the axis range and labels chosen by detailMode. Returns without drawing until mWirelessNum
     * and its three lists are set.
     */
    private fun drawClientChart(originChart: LineChart, show2g: Boolean, show5g: Boolean) {
        // Label step in samples: 9 for a day, 72 for a week, 6 otherwise.
        val days = when (detailMode) {
            RANGE_DAY -> 9
            RANGE_WEEK -> 72
            else -> 6
        }


        if (!::mWirelessNum.isInitialized) return
        val historyTime = mWirelessNum.historyTime
        val twoFourNum = mWirelessNum.two_four_num
        val fifthGNum = mWirelessNum.fifth_g_num
        // If any list is null, nothing is redrawn and the previous data stays.
        if (twoFourNum == null || fifthGNum == null || historyTime == null) return

        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()
        // Each band gets one entry per time sample; a shorter band list is padded with 0.
        for (i in historyTime.indices) {
            values1.add(Entry(i.toFloat(), if (i > twoFourNum.size - 1) 0f else twoFourNum[i].toFloat()))
            values2.add(Entry(i.toFloat(), if (i > fifthGNum.size - 1) 0f else fifthGNum[i].toFloat()))
        }
        // With maxOrNull an empty band counts as 0, and a maximum of 0 snaps to the 40 ceiling.
        val value2_max = twoFourNum.maxOrNull() ?: 0
        val value5_max = fifthGNum.maxOrNull() ?: 0
        var value_max = max(value2_max, value5_max)
        // snap the axis maximum to the next fixed step, above the largest step round up to a multiple of 40
        value_max = when {
            // For example, 4001 → (1 + 100) × 40 = 4040, 250 → 400 and 600 → 1000.
            value_max > LIMIT_4000 -> if(value_max%40!=0) (1+value_max/40)*40 else value_max
            value_max <= LIMIT_1000 -> if (value_max <= STEP_400) {
                if (value_max>STEP_100) STEP_400  else if(value_max > STEP_40) STEP_100 else STEP_40
            } else {
                LIMIT_1000
            }
            else -> LIMIT_4000
        }

        // The y axis starts at AXIS_MIN (5), and its granularity is a quarter of the ceiling, for
        // example 100 for 400.
        originChart.axisLeft.apply {
            setAxisMinimum(AXIS_MIN.toFloat())
            setAxisMaximum(value_max.toFloat())
            setGranularity((value_max / 4).toFloat())
        }

        // In week mode the axis has eight forced labels with granularity days (72); otherwise it
        // has one slot per sample.
        originChart.xAxis.apply {
            if (detailMode == RANGE_WEEK) setLabelCount(8, true)
            else setLabelCount(historyTime.size, false)

            setGranularity(if (detailMode == RANGE_WEEK) 1f * days else 1f)

        }
        // Day mode labels every index; other modes label only multiples of days, for example 0, 72
        // and 144 in week mode. Indexes past the time list give empty text in both cases.
        originChart.xAxis.setValueFormatter(IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            when{
                detailMode==RANGE_DAY -> if (index < historyTime.size)
                    formatMac(historyTime[index], detailMode == RANGE_DAY)
                else ""
                index%days==0->
                    if (index < historyTime.size)
                        formatMac(historyTime[index], detailMode == RANGE_DAY)
                    else ""
                else -> ""
            }
        })


        // With both bands visible the chart uses SimpleMarkerView; with one band, ClientMarkerView
        // is told whether it is 2.4G through show2g; with none, the marker is removed.
        if (show2g && show5g) {
            val markerView = SimpleMarkerView(requireContext(), originChart, historyTime, INDEX_FOURTH)
            originChart.marker = markerView
            markerView.mChart = originChart
        } else if (show2g || show5g) {
            val markerView = ClientMarkerView(requireContext(), originChart, historyTime, INDEX_FOURTH, show2g)
            originChart.marker = markerView
            markerView.mChart = originChart
        } else {
            originChart.marker = null
        }
        // create a dataset and give it a type

        val set1 = LineDataSet(values1, "").apply {

            setHighlightEnabled(true)
            setHighLightColor(resources.getColor(R.color.colorR96))
            enableDashedHighlightLine(8f, 8f, 0f)
            setHighlightLineWidth(1f)
            setLineWidth(1.5f)
            setDrawHorizontalHighlightIndicator(false)
            setColor(resources.getColor(R.color.colorR32))
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            fillDrawable = resources.getDrawable(R.drawable.fade_blue_gradient_background)

            setDrawFilled(true)
            // When show2g is false, the 2.4G series is hidden but stays in the data; the 5G set
            // below does the same with show5g.
            setVisible(show2g)
        }

        val set2 = LineDataSet(values2, "").apply {

            setHighlightEnabled(true)
            setHighLightColor(resources.getColor(R.color.colorR96))
            enableDashedHighlightLine(8f, 8f, 0f)
            setHighlightLineWidth(1f)
            setLineWidth(1.5f)
            setDrawHorizontalHighlightIndicator(false)
            setColor(resources.getColor(R.color.colorY96))
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            fillDrawable = resources.getDrawable(R.drawable.fade_yellow_gradient_background)

            setDrawFilled(true)
            setVisible(show5g)
        }
        // set1 (2.4G) is data set 0 and set2 (5G) is data set 1.
        val data = LineData(set1, set2)
        originChart.data = data

        originChart.invalidate()
    }

    /**
     * Opens a bottom dialog listing the eight chart options, with the currently shown ones
     * checked. Item taps go through onChartItemClick and button taps go to onChartDialogAction.
     * The title is formatted with 3, the same limit onChartItemClick enforces.
     */
    @SuppressLint("SetTextI18n")
    private fun showChartSelectDialog() {
        val contentView = layoutInflater.inflate(R.layout.dialogue_chart_op, null, false)
        contentView.findViewById<TextView>(R.id.title).text = getString(R.string.project_net_select_side, 3)
        val gv = contentView.findViewById<GridView>(R.id.gv)
        // Each 1 in mShowChartList becomes a checked option; the mapped list is cast to
        // MutableList to fit mCheckArr's type.
        mCheckArr = mShowChartList.map { it == 1 } as MutableList<Boolean>
        val mAdapter = DataManager(mOptions, mCheckArr, requireContext(), R.layout.dialogue_chart_item)

        gv.adapter = mAdapter
        gv.setOnItemClickListener { adapterView, view, i, l -> onChartItemClick(mAdapter, adapterView, view, i, l) }
        // Styles a row from its checked state: when checked, it gets the highlight text color, a
        // selected background and a visible check icon.
        mAdapter.setItemBinder { itemView, positionData, isEnabled, _ ->
                val tv = itemView.findViewById<TextView>(R.id.tv)
                val clItemContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_itemContainer)
                val ivCheck = itemView.findViewById<ImageView>(R.id.iv_check)
                tv.text = positionData // 设置文本
                tv.setTextColor(ContextCompat.getColor(this.requireContext(), if (isEnabled) R.color.color_14B2FF else R.color.colorText))
                clItemContainer.isSelected = isEnabled // 根据选中状态设置 Selected 状态
                ivCheck.visibility = if (isEnabled) View.VISIBLE else View.GONE
            }


        // Clicks inside the dialog content go to onChartDialogAction. Because the dialog is
        // cancelable, it can also be closed without pressing either button.
        DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(contentView))
                .setCancelable(true)
                .setContentBackgroundResource(R.drawable.shape_default_dialog_background)
                .setGravity(Gravity.BOTTOM) // 对话框位置
                .setOnClickListener { popupDialog: DialogPlus, view: View ->
                    onChartDialogAction(mAdapter, popupDialog, view)
                }
                .create()
                .show() // 显示弹窗

    }

    /**
     * When the tapped option is not checked and checkedCount is already 3 or more, a toast is
     * shown and toggle is not called; in every other case toggle is called.
     */
    private fun onChartItemClick(mAdapter: DataManager, adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        if (!mAdapter.isChecked(i) && mAdapter.checkedCount() >= 3) {
            ToastUtils.showToast(R.string.project_log_select_more)
            return
        } else {
            mAdapter.toggle(i)
        }
    }

    /**
     * The negative button resets the checks to mDefChartList and keeps the dialog open. The
     * positive button sends the adapter's checked flags to the activity and closes the dialog.
     * Neither branch changes mShowChartList here.
     */
    private fun onChartDialogAction(mAdapter: DataManager, popupDialog: DialogPlus, view: View) {
        when (view.id) {
            R.id.btnNegative -> {
                mCheckArr = mDefChartList.map { it == 1 } as MutableList<Boolean>
                mAdapter.setChecks(mCheckArr)
            }
            R.id.btnPositive -> {
                val selectedItems = mAdapter.checkedFlags() // 直接获取所有选中项
                (activity as MeshMainActivity).setNetStatusGraphs(selectedItems)
                popupDialog.dismiss() // 关闭弹窗
            }
        }
    }

    /**
     * Settles the eight visibility flags, then shows or hides each chart card and rewrites the
     * range titles from the current range fields.
     */
    private fun refreshChartViews() {
        // An empty list from the activity falls back to mDefChartList, which updateLinkType sets.
        mShowChartList = if (mNetChartList.isEmpty()) {
            mDefChartList
        } else {
            // A six-entry list is spread over the eight chart slots
            if (mNetChartList.size == 6) {
                // For example, [a, b, c, d, e, f] becomes [a, f, c, 0, b, 0, d, e], so slots 3 and
                // 5 stay hidden.
                var res = mutableListOf(0, 0, 0, 0, 0, 0, 0, 0)
                res[0] = mNetChartList[0]
                res[4] = mNetChartList[1]
                res[2] = mNetChartList[2]
                res[6] = mNetChartList[3]
                res[7] = mNetChartList[4]
                res[1] = mNetChartList[5]
                res
            } else {
                mNetChartList
            }
        }
        // Lists of any other length are used as they are and are read up to index 7. Each title
        // turns hours into text: 24 gives the hour string with 24, and 168 gives the day string
        // with 7.
        mBinding.apply {
            relativeLayout13.visibility = if (mShowChartList[0] == 1) VISIBLE else GONE
            textView2.text = if (currentMode > RANGE_DAY) getString(R.string.android_dashboard_ap_online_number_days, currentMode / RANGE_DAY) else getString(R.string.android_dashboard_ap_online_number_hour, currentMode)
            relativeLayout11.visibility = if (mShowChartList[1] == 1) VISIBLE else GONE
            textView4.text = if (mChartHeight > RANGE_DAY) getString(R.string.android_dashboard_ap_online_number_days, mChartHeight / RANGE_DAY) else getString(R.string.android_dashboard_ap_online_number_hour, mChartHeight)
            relativeLayout1.visibility = if (mShowChartList[2] == 1) VISIBLE else GONE

            relativeLayout12.visibility = if (mShowChartList[3] == 1) VISIBLE else GONE
            textView5.text = if (detailMode > RANGE_DAY) getString(R.string.android_dashboard_ap_online_number_days, detailMode / RANGE_DAY) else getString(R.string.android_dashboard_ap_online_number_hour, detailMode)

            relativeLayout2.visibility = if (mShowChartList[4] == 1) VISIBLE else GONE
            textView1.text = if (chartMode > RANGE_DAY) getString(R.string.android_dashboard_ap_online_number_days, chartMode / RANGE_DAY) else getString(R.string.android_dashboard_ap_online_number_hour, chartMode)

            relativeLayout10.visibility = if (mShowChartList[5] == 1) VISIBLE else GONE
            linearLayout12.visibility = if (mShowChartList[6] == 1) VISIBLE else GONE

            relativeLayout9.visibility = if (mShowChartList[7] == 1) VISIBLE else GONE
            // sortOrder already holds days (1, 3 or 7), so it goes straight into the top-number
            // string.
            textView3.text = getString(R.string.accurately_traffic_top_number, sortOrder)
        }
    }

    /**
     * Shows a CustomTimer list next to clickedView. With flag true it offers 1, 3 and 7 days;
     * otherwise it offers 24 hours and 7 days. A pick writes the chosen text into a title, stores
     * the range in the field that selectedMode points to, and asks the activity for that data.
     */
    private fun showTimePopup(selectedValue: Int, clickedView: View, flag: Boolean = false) {
        val mBottomOption = if (flag) mutableListOf(
            getString(R.string.accurately_traffic_top_number, RANGE_DAY / 24),
            getString(R.string.accurately_traffic_top_number, RANGE_THREE_DAYS / 24),
            getString(R.string.accurately_traffic_top_number, RANGE_WEEK / 24)
        ) else mutableListOf(
            getString(R.string.android_dashboard_ap_online_number_hour, RANGE_DAY),
            getString(R.string.android_dashboard_ap_online_number_days, RANGE_WEEK / 24)
        )

        // timeArray holds the values in the same order as mBottomOption: 1, 3, 7 when flag is
        // true, otherwise 24 and 168.
        val timeArray = if (flag) mutableListOf(RANGE_DAY / 24, RANGE_THREE_DAYS / 24, RANGE_WEEK / 24) else mutableListOf(RANGE_DAY, RANGE_WEEK)

        // The preselected row is the index of selectedValue in timeArray; indexOf gives -1 when
        // the value is not there.
        val popupWindow = CustomTimer(
            requireContext(),
            mBottomOption,
            timeArray.indexOf(selectedValue)
        )
        // The branch is picked by selectedMode, which the caller sets before opening the popup,
        // not by clickedView.
        popupWindow.setItemClickListener { clickedView, index ->
            when (selectedMode) {
                // typeShow asks for new data only when the range actually changes; the other
                // branches send a request on every pick.
                typeShow -> {
                    mBinding.textView2.text = mBottomOption[index]
                    if (currentMode != timeArray[index]) {
                        currentMode = timeArray[index]
                        (activity as MeshMainActivity).requestWorkMode(currentMode)
                    }
                }
                typeOnline -> {
                    mBinding.textView1.text = mBottomOption[index]
                    chartMode = timeArray[index]
                    (activity as MeshMainActivity).requestNodeDetail(chartMode)
                }
                // INDEX_SECOND equals typeThrough (2), so the throughput popup ends up here with a
                // day count; it also clears pieChart3's highlight.
                INDEX_SECOND -> {
                    mBinding.textView3.text = mBottomOption[index]
                    sortOrder = timeArray[index]
                    (activity as MeshMainActivity).requestNodeStatus(sortOrder)
                    mBinding.pieChart3.highlightValues(null)
                }

                // INDEX_THIRD equals typeUser (3), so this branch sets the chartUser range.
                INDEX_THIRD -> {
                    mBinding.textView4.text = mBottomOption[index]
                    mChartHeight = timeArray[index]

                    (activity as MeshMainActivity).requestDeviceInfo(mChartHeight)
                }
                // INDEX_FOURTH equals typeUserWireless (4), so this branch sets the
                // chartUserWireless range.
                INDEX_FOURTH -> {
                    mBinding.textView5.text = mBottomOption[index]
                    detailMode = timeArray[index]

                    (activity as MeshMainActivity).requestTopologyByType(detailMode)
                }
            }
            popupWindow.dismiss()
        }
        // The window is dimmed to 0.9 while the popup shows and restored to 1.0 however the popup
        // closes.
        popupWindow.setOnDismissListener {
            setWindowAlpha(1.0f)
        }

        // yOffset is either location[1] minus the view height minus the popup height, which places
        // the popup above, or the view's vertical center, which places it below.
        val height = popupWindow.getContentHeight()
        val location = IntArray(2)
        clickedView.getLocationInWindow(location)
        val viewCenterY = location[1] + clickedView.height / 2
        // Show above the view when the popup would run past the bottom edge
        val isNearBottom = viewCenterY + height > chartTypeIndex
        val yOffset =
            if (isNearBottom) location[1] - clickedView.height - height else viewCenterY

        setWindowAlpha(0.9f)
        // The horizontal position is the view's x within its parent, cut to Int.
        popupWindow.showAtLocation(clickedView, Gravity.NO_GRAVITY, clickedView.x.toInt() , yOffset)
    }

    /**
     * Every 6 seconds on the main thread, starting at once, this asks the activity for setup
     * status, node list, mesh info and online nodes, but only while dataLoaded and chartsReady are
     * both true. setVisible(false) stops the requests without ending the subscription, which
     * onDestroy disposes.
     */
    private fun startPolling() {
        disposable = Observable.interval(0L, 6L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                if(isDataLoaded() && isTrafficVisible()){
                    (activity as MeshMainActivity).requestSetupStatus()
                    (activity as MeshMainActivity).requestNodeList()
                    (activity as MeshMainActivity).requestMeshInfo()
                    (activity as MeshMainActivity).requestOnlineNodes()
                }
            }

    }

    /**
     * Divides by 8 and rounds to two decimals by formatting with 0.00 and parsing the text back.
     * Locale.US keeps a dot as the decimal separator so toFloat can parse it. For example, 100 →
     * 12.5 and 8000 → 1000.0.
     */
    private fun formatRate(value: Int): Float {

        val resetRate = value / 8.0
        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        return decimalFormat.format(resetRate).toFloat()
    }

    // Takes chars 2..5 as "xx/xx" when number is set, else the text from index 6 as "xx:xx"
    private fun formatMac(mac: String, number: Boolean): String {
        // For AB1234CDEF, true gives 12/34 and false gives CD:EF. The true case needs at least 6
        // characters and the false case at least 8.
        if(number){
            val half = mac.substring(2,6)
            return StringBuffer(half).insert(2, "/").toString()

        }else{
            val half = mac.substring(6)
            return StringBuffer(half).insert(2, ":").toString()
        }
    }

    /**
     * Chooses the default card flags from the connection type and the mode, then reapplies card
     * visibility. A negative mode returns before anything changes.
     */
    private fun updateLinkType(mode: Int) {
        if (mode < 0) return

        val linkType: NetworkHelper.LinkType = NetworkHelper.getInstance().getLinkType()

        Logger.log(linkType.toString() + "linkkkkkkkk" + mode);

        // A cloud link with mode 0, or a local link with mode 1, shows slots 0, 1 and 2 by
        // default; every other combination shows slots 0, 2 and 3.
        mDefChartList = when {
            linkType == NetworkHelper.LinkType.CLOUD_LINK && mode == 0 -> mutableListOf(
                1, 1, 1, 0, 0, 0, 0, 0
            )
            linkType == NetworkHelper.LinkType.LOCAL_LINK && mode == 1 -> mutableListOf(
                1, 1, 1, 0, 0, 0, 0, 0
            )
            else -> mutableListOf(1, 0, 1, 1, 0, 0, 0, 0)
        }

        refreshChartViews()
    }

    /**
     * Maps notice title codes 0 to 3 to strings; showNotices passes each notice's title, and any
     * other code gives an empty string.
     */
    private fun getTabTitle(i: Int): String {
        return when (i) {
            0 -> resources.getString(R.string.mesh_node_topload)
            1 -> resources.getString(R.string.mesh_node_toptraffic)
            2 -> resources.getString(R.string.mesh_node_link_rate)
            3 -> resources.getString(R.string.mesh_pm_device_model)
            else -> ""
        }
    }

    /**
     * Shared appearance and touch setup for the four line charts: touch and drag on, scaling and
     * double-tap zoom off, no legend or description, no right axis, and a gridded left axis from
     * 0.
     */
    private fun setupLineChart(chart: LineChart) {
        chart.setDrawGridBackground(false)
        chart.setDrawBorders(false)

        chart.setNoDataText(getString(R.string.all_nodata))

        chart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.skin_text_main_color))

        chart.setTouchEnabled(true)

        chart.setScaleEnabled(false)

        chart.setDragEnabled(true)

        // Dragging moves the highlight, so the marker follows the finger along the line.
        chart.setHighlightPerDragEnabled(true)

        chart.setDoubleTapToZoomEnabled(false)

        val legend = chart.legend
        legend.setEnabled(false)

        val description = chart.description
        description.setEnabled(false)

        // Only gesture start does anything: it sets eventLayout.handledHorizontal, which the event
        // listener in onViewCreated clears on state 7.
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

            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                mBinding.eventLayout.handledHorizontal = true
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

        // An x minimum of -0.1 leaves a small gap before the first entry at x = 0.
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

    /**
     * Shared pie setup: a 75 percent hole with center text, no entry labels, legend, rotation or
     * description, and a 90 right offset for the list beside the pie. The index goes to
     * ChartMarkerCallback with the chart and this fragment: 0 for load, 1 for throughput, 2 for
     * up-flow and 3 for down-flow, as passed in onViewCreated.
     */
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

    /**
     * Receives topologyView clicks with the listener's four arguments passed through. When several
     * nodes are given, key is sent as dev_mode and selected == true as is_mpp.
     */
    private fun onNodeClick(view: View?, key: String?, selected: Boolean?, nodes: List<NodeInfo>?) {
        // fails early when the node list has not been set yet
        mNodeList
        // Only a single node opens its detail screen, with the full list and main node serial
        // attached. A group of several nodes opens the list of its model; an empty or null
        // selection shows the node list instead.
        if (nodes != null && nodes.size == 1) {
            val bundle = Bundle()
            bundle.putSerializable("nodeInfo", nodes[0] as Serializable)
            bundle.putSerializable("nodeInfoAll", mNodeList as Serializable)
            // net_status carries initialized, which refreshMeshNodes sets from the activity's
            // hasLocalWifi.
            bundle.putBoolean("net_status", initialized)
            bundle.putString("mainSn", mainNode?.sn)
            startActivityWithExtras(MeshNodeDetailsActivity::class.java, bundle)
            return
        }
        if (nodes != null && nodes.size > 1) {
            val bundle = Bundle()
            bundle.putString("dev_mode", key)
            bundle.putBoolean("is_mpp", selected == true)
            bundle.putBoolean("net_status", initialized)
            startActivityWithExtras(TypeDevsActivity::class.java, bundle)
            return
        }
        (activity as MeshMainActivity).showNodeList()
    }

    /**
     * finishRefresh(2000) ends the spinner after a fixed delay, whether or not the loads have
     * finished; setWanRate ends it sooner if it is still running. The activity then reloads nine
     * sources using the current range fields.
     */
    private fun onRefresh(layout: RefreshLayout) {
        layout.finishRefresh(2000)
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

    /**
     * Stores the main node's mesh_id, or an empty string, in the application before navigating.
     * With a main node it opens the add-device tips; without one it opens the QR scan screen.
     */
    private fun onAddDeviceClick(view: View?) {
        val application = RenrorexApplication.getInstance()
        if (application != null) {
            application.meshId = if (mainNode == null) "" else mainNode!!.mesh_id
        }
        if (mainNode != null) {
            startActivity(AddDevTipsActivity::class.java)
            return
        }
        MeshQRScanActivity.launch(activity, true)
    }

    /**
     * Draws mDevHistoryStatus's online (devNum) and offline (offDevNum) counts; isLeftVisible
     * shows the online series and isRightVisible the offline one. Nothing is drawn until
     * setOnlineHistory has stored data and all three lists are non-null.
     */
    private fun updateLineChart(chart: LineChart, isLeftVisible: Boolean, isRightVisible: Boolean) {
        val xLabels = when (chartMode) {
            RANGE_DAY -> 9
            RANGE_WEEK -> 72
            else -> 6
        }

        if (this::mDevHistoryStatus.isInitialized) {

            val historyTime = mDevHistoryStatus.historyTime
            val devCountList = mDevHistoryStatus.devNum
            val offDevCountList = mDevHistoryStatus.offDevNum
            if (devCountList == null || offDevCountList == null || historyTime == null) return

            val devEntries = mutableListOf<Entry>()

            val offEntries = mutableListOf<Entry>()

            // Each sample index gets one entry per series; a shorter count list is padded with 0.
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


            // Uses the same ceilings as the client charts: 30 → 40, 150 → 400, 600 → 1000, 3000 →
            // 4000, and above 4000 rounds up to a multiple of 40.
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
            // This axis starts at 0, with ticks a quarter of the ceiling apart, for example 250
            // for a ceiling of 1000.
            leftAxis.setAxisMinimum(0f)
            leftAxis.setAxisMaximum(upperLimit.toFloat())

            leftAxis.setGranularity((upperLimit / 4).toFloat())

            val xAxis = chart.xAxis

            if (chartMode == RANGE_WEEK) xAxis.setLabelCount(8, true) else xAxis.setLabelCount(historyTime.size, false)
            xAxis.setGranularity(if (chartMode == RANGE_WEEK) xLabels.toFloat() else 1f)
            // Day mode labels every index within the list; other modes label only multiples of
            // xLabels, for example 0, 72 and 144 in week mode.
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


            // Markers get INDEX_FIRST. With one series visible, ClientMarkerView is told whether
            // it is the online series through isLeftVisible.
            when {
                isLeftVisible && isRightVisible -> {
                    val marker = SimpleMarkerView(requireContext(), chart, historyTime, INDEX_FIRST)
                    chart.marker = marker
                    marker.mChart = chart
                }
                !isLeftVisible && !isRightVisible -> chart.marker = null
                else -> {
                    val marker = ClientMarkerView(requireContext(), chart, historyTime, INDEX_FIRST, isLeftVisible)
                    chart.marker = marker
                    marker.mChart = chart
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


            // The online set is index 0 and the offline set is index 1.
            val dataSets = arrayOf<ILineDataSet>(devSet, offSet)

            chart.setData(LineData(*dataSets))
            chart.invalidate()
// 刷新 chart

        }

    }

    /**
     * Ignored until onViewCreated has run. With online devices it hides the empty layout and shows
     * the internet and WAN counts; otherwise it shows the empty layout with 0.
     */
    fun showCounts(onlineCount: Int, internetCount: Int, wanCount: Int){

        if (!chartsReady) return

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

    /**
     * Shows up to two non-guest SSIDs (guest_tag 0), ordered by NewWirelessInfoIdComparator; with
     * none it shows the set-SSID prompt and hides the second line. The filtered list is cast to
     * MutableList so it can be sorted.
     */
    fun updateSsidSummary(result: NewWirelessCfg) {
        val task = result.data.filter { it.guest_tag == 0 } as MutableList<NewWirelessInfo>
        task.sortWith(NewWirelessInfoIdComparator)
        if(task.isNotEmpty()) {
            mBinding.tvWifi1.text = task[0].ssid
            mBinding.tvWifi2.visibility = if (task.size > 1) View.VISIBLE else View.GONE
            if(task.size>1) {

                mBinding.tvWifi2.text = task[1].ssid
            }
        }else{
            mBinding.tvWifi1.text = getString(R.string.ssid_set)
            mBinding.tvWifi2.visibility = View.GONE
        }

    }

    /**
     * Ignored until the views exist; otherwise it shows or removes the whole panel.
     */
    fun setPanelVisible(visible: Boolean) {
       if(chartsReady) {
           mBinding.panelView.visibility = if(visible) View.VISIBLE else View.GONE
       }
    }

    /**
     * These getters return the last stored beans. The fields are lateinit, so reading one before
     * its setter has run throws UninitializedPropertyAccessException.
     */
    fun getTopLoad() = topLoad

    fun getTopThroughput() = topThroughput

    fun getFlowTopUp() = flowTop

    fun getFlowTopDown() = downFlowTop

    /**
     * Stores the bean and redraws barLoad; mBinding must already be inflated.
     */
    fun setTopLoad(loadAP: TopLoadAP) {
        topLoad = loadAP

        updateApLoadChart(mBinding.barLoad)
    }

    /**
     * Stores the bean and redraws upFlowChart, whose names fill clientAdapter.
     */
    fun setFlowTop(upFlowTopBean: FlowTopBean) {
        flowTop = upFlowTopBean

        updateUpFlowChart(mBinding.upFlowChart)

    }

    /**
     * Also closes a running pull-to-refresh, then redraws the WAN chart with the upload flag
     * clientVisible and the download flag isClientVisible kept by the legends.
     */
    fun setWanRate(mWanRateBean: WanRateBean) {
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh()
        }
        mWanRate = mWanRateBean

        updateWanRateChart(mBinding.chartWan, clientVisible, isClientVisible)

    }

    /**
     * Redraws with the 2.4G flag clientChartAnimated and the 5G flag clientChartFlag, the same
     * flags the band legends flip.
     */
    fun setClientHistory(historyNum: HistoryClientNum) {
        mWirelessNum = historyNum
        drawClientChart(mBinding.chartUserWireless, clientChartAnimated, clientChartFlag)
    }

    /**
     * Its argument goes to updateLinkType as the mode; refreshMeshNodes calls it with the
     * activity's work mode.
     */
    fun refreshNodeCount(count:Int){
        if(chartsReady) {
            updateLinkType(count)
        }
    }

    /**
     * Stores the list and shows or hides the indicator and its label together. Counts over 99 show
     * the more-than-99 string.
     */
    fun showFreeNodes(visible: Boolean, freeNodeInfo: MutableList<FreeNodeInfo>) {
       if(chartsReady) {
           mFreeNodes = freeNodeInfo
           mBinding.imageView3.setImageResource(ViewUtils.getResourceIdByName("", "mesh_unknown"))
           mBinding.indicatorLayout.visibility = if (visible) View.VISIBLE else View.GONE

           mBinding.textView8.visibility = mBinding.indicatorLayout.visibility

           mBinding.textView9.text =
               if (mFreeNodes.size > 99) getString(R.string.mesh_message_more_than_99) else mFreeNodes.size.toString()
       }

    }

    /**
     * Splits notices into those with title 3 and all others, and counts each group. The first
     * notice of each group supplies the row's title and the first ten characters of its time. A
     * group with no notices hides its row. Badges show the count, or 99+ above 99, and use the
     * half oval background from 10 upward.
     */
    fun showNotices(noticeAlarmBean: NoticeAlarmBean) {
        if(chartsReady) {
            val noticeList = noticeAlarmBean.notice_alarm_list
            if (noticeList == null || noticeList.isEmpty()) {
                mBinding.relativeLayout4.visibility = View.GONE
            } else {
                mBinding.relativeLayout4.visibility = View.VISIBLE
                var configCount = 0
                var deviceCount = 0
                noticeList.forEach {
                    if (it.title == 3) {
                        configCount++
                        if (configCount == 1) {
                            mBinding.textView18.text = getTabTitle(it.title)
                            mBinding.textView17.text = it.time.substring(0, 10)
                        }
                    } else {
                        deviceCount++
                        if (deviceCount == 1) {

                            mBinding.textView33.text = getTabTitle(it.title)
                            mBinding.textView32.text = it.time.substring(0, 10)
                        }
                    }

                }

                mBinding.linearLayout4.visibility = if (configCount == 0) View.GONE else View.VISIBLE
                mBinding.linearLayout10.visibility = if (deviceCount == 0) View.GONE else View.VISIBLE
                mBinding.textView31.background = resources.getDrawable(
                    if (deviceCount > 9)
                        R.drawable.oval_red_half
                    else
                        R.drawable.oval_red
                )
                mBinding.textView31.text = if (deviceCount > 99)
                    "99+"
                else
                    deviceCount.toString()
                mBinding.textView16.background = resources.getDrawable(
                    if (configCount > 9) R.drawable.oval_red_half
                    else R.drawable.oval_red
                )
                mBinding.textView16.text = if (configCount > 99)
                    "99+"
                else
                    configCount.toString()

            }
        }
    }

    /**
     * 设置窗体透明度
     */
    fun setWindowAlpha(alpha: Float) {
        // When the fragment is detached, activity is null and every step is skipped.
        val lp = activity?.window?.attributes
        lp?.alpha = alpha
        activity?.window?.attributes = lp
    }

    /**
     * Counts every entry in radio1, radio2 and radio3 across all items. For example, items with 2,
     * 1, 0 and 1, 1, 1 entries give 6, shown in the SSID list string.
     */
    fun showLocalWifi(result: LocalWifiList) {
        var total = 0
        result.data.forEach {
            it.info.radio1.forEach {total++}
            it.info.radio2.forEach {total++}
            it.info.radio3.forEach {total++}
        }

        if (total > 0) {
            mBinding.tvWifi1.text = getString(R.string.ssid_list_str1, total)
            mBinding.tvWifi2.visibility = View.GONE
        } else {

            mBinding.tvWifi1.text = getString(R.string.ssid_set)
            mBinding.tvWifi2.visibility = View.GONE
        }
    }

    /**
     * Pulls the node list from the activity and does nothing if it is null or the views are not
     * ready. Otherwise it stores the list and refreshes the counts, the topology view, the default
     * card flags and the Wi-Fi entry's enabled state.
     */
    fun refreshMeshNodes() {
        if(chartsReady) {
            val activity = activity as MeshMainActivity
            val data = activity.getNodeList()
            if (data != null) {
                mNodeList = data
                initialized = activity.hasLocalWifi()
                var onlineCount = 0
                var offlineCount = 0
                mNodeList.forEach {
                    // The node with node_type 0 becomes mainNode; if several match, the last one
                    // wins.
                    if(it.node_type==0){
                        mainNode = it
                    }
                    // Status 1 counts as online; any other status counts as offline unless mode is
                    // --.
                    if (it.status == 1) {
                        onlineCount ++

                    } else if (it.mode != "--"){
                        offlineCount ++
                    }
                }
                mBinding.linearLayout5.visibility =
                    if (mNodeList.size > 0) View.VISIBLE else View.GONE
                mBinding.linearLayout1.visibility =
                    if (mNodeList.size > 0) View.GONE else View.VISIBLE

                mBinding.textView22.text = onlineCount.toString()
                mBinding.textView20.text = offlineCount.toString()

                // The topology view gets the list only when it is non-empty, and its click
                // listener is set again on every refresh.
                if (mNodeList.size > 0) mBinding.topologyView.setMeshNodeList(mNodeList)
                mBinding.topologyView.setOnItemClickListener { view, under, over, node ->
                    onNodeClick(
                        view,
                        under,
                        over,
                        node
                    )
                }

                // Re-evaluates the default cards for the current work mode, which also reapplies
                // card visibility.
                refreshNodeCount(activity.getWorkMode())

                arrayOf(
                    mBinding.llWifi,

                    mBinding.tvWifi1,
                    mBinding.tvWifi2,
                    mBinding.ivWifiArrow
                ).forEach {
                    // The Wi-Fi entry views are enabled only when hasLoaded is false, that is,
                    // outside router mode.
                    it.isEnabled = !hasLoaded
                }
            }
        }
    }

    /**
     * Restores groupTitle from the param1 argument written by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            groupTitle = it.getString("param1","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to container; the fragment manager adds the returned root.
        mBinding =  DashboardBinding.inflate(inflater,container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription held in disposable is ended when the fragment is destroyed.
        RxUtils.dispose(disposable)
    }

    /**
     * isRefreshing follows the resume state: false here and true in onResume.
     */
    override fun onPause() {
        super.onPause()
        this.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        this.isRefreshing = true
    }

    /**
     * The order of steps matters. The ready flags are set first so refreshMeshNodes and the public
     * setters may touch mBinding. mNetChartList is read from the activity before refreshMeshNodes
     * reaches refreshChartViews. The charts are configured before the requests below are sent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartsReady = true
        // With dataLoaded true, the poll sends requests from its first tick.
        dataLoaded = true

        // Router mode is read once here; the result later enables or disables the Wi-Fi entry and
        // button1.
        hasLoaded = if (NetworkHelper.getInstance().isRouterMode) {
            true
        } else {
            false
        }
        this.screenWidth = ScreenUtils.getScreenWidth(requireContext())
        this.screenHeight = ScreenUtils.getScreenHeight(requireContext())


        // Eight labels in the same slot order as the card flag lists.
        mOptions =
            mutableListOf(
                getString(2131820761),
                getString(2131820762),
                getString(2131820760),
                getString(2131820768),
                getString(2131822244),
                getString(2131820765),
                getString(2131822231),
                getString(2131822235)
            )
        defaultChartList = mutableListOf(1, 1, 1, 0, 0, 0, 0, 0)
        // Must be set before refreshMeshNodes, which can reach refreshChartViews through
        // updateLinkType.
        mNetChartList =(activity as MeshMainActivity).netChartOption

        refreshMeshNodes()
        wireClicks()

        setupLineChart(mBinding.chartWan)
        setupLineChart(mBinding.chartOnline)
        setupLineChart(mBinding.chartUser)
        setupLineChart(mBinding.chartUserWireless)

        setupPieChart(mBinding.throughChart, 1)
        setupPieChart(mBinding.upFlowChart, 2)
        setupPieChart(mBinding.downFlowChart, 3)
        setupPieChart(mBinding.barLoad, 0)


        mBinding.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
        onlineAdapter.bindToRecyclerView(mBinding.recyclerView2)
        mBinding.recyclerView4.layoutManager = LinearLayoutManager(requireContext())
        clientAdapter.bindToRecyclerView(mBinding.recyclerView4)
        mBinding.recyclerView1.layoutManager = LinearLayoutManager(requireContext())
        apLoadAdapter.bindToRecyclerView(mBinding.recyclerView1)
        mBinding.recyclerView3.layoutManager = LinearLayoutManager(requireContext())
        flowAdapter.bindToRecyclerView(mBinding.recyclerView3)

        (activity as MeshMainActivity).requestWorkMode(currentMode)
        (activity as MeshMainActivity).requestNodeDetail(chartMode)
        (activity as MeshMainActivity).requestDeviceInfo(mChartHeight)
        (activity as MeshMainActivity).requestTopologyByType(detailMode)
        (activity as MeshMainActivity).requestNodeStatus(sortOrder)

        startPolling()
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        // State 0 turns the activity's swipe off when direction is true and on otherwise. State 1
        // marks the gesture as vertical when the absolute y is 70 or less, and turns swipe back on
        // when it is more. State 7 clears the horizontal flag and turns swipe on.
        mBinding.eventLayout.handledHorizontal = false
        mBinding.eventLayout.setOnHandleEventListener { state, x, y, direction ->

            when (state) {
                0 -> {
                    (activity as MeshMainActivity).setSwipeEnabled(!direction)
                }

                1 -> {
                    mBinding.eventLayout.handledVertical = abs(y) <= 70f
                    if (!mBinding.eventLayout.handledVertical) {
                        (activity as MeshMainActivity).setSwipeEnabled(true)
                    }
                }

                7 -> {
                    mBinding.eventLayout.handledHorizontal = false
                    (activity as MeshMainActivity).setSwipeEnabled(true)
                }
            }
        }

        // Enabled only outside router mode; a tap goes to onAddDeviceClick.
        mBinding.button1
            .apply {
                this.setEnabled(!hasLoaded)
            }
            .setOnClickListener { v -> onAddDeviceClick(v) }

    }

    /**
     * When the fragment becomes visible and has a view, this resumes the poll through dataLoaded,
     * reloads groupTitle from the application and asks the activity for a refresh. Any other call
     * clears dataLoaded, which stops the poll's requests.
     */
    fun setVisible(visible: Boolean) {
        if (visible && view != null) {
            this.dataLoaded = true

            groupTitle = RenrorexApplication.getInstance()?.groupTitle.orEmpty()
            (activity as MeshMainActivity).requestRefresh()
        } else {
            this.dataLoaded = false
        }
    }

    /**
     * Stores the flags in both fields and reapplies card visibility; a six-entry list is spread
     * over the eight slots by refreshChartViews.
     */
    fun setChartOptions(mCharList: MutableList<Int>) {
        this.chartOptions = mCharList
        this.mNetChartList = mCharList
        refreshChartViews()
    }

    // Pie Chart - 吞吐量TOP
    fun setTopThroughput(topThrough: TopThroughputBean) {
        this.topThroughput = topThrough
        updateThroughputChart(mBinding.throughChart)
    }

    // Line Chart - 设备在线统计
    fun setOnlineHistory(mHistoryOnline: HistoryDeviceOnlineBean) {
        // Both fields get the bean, and updateLineChart reads mDevHistoryStatus. The online series
        // follows isThroughputVisible and the offline series follows isLoadVisible.
        this.deviceOnlineHistory = mHistoryOnline
        this.mDevHistoryStatus = mHistoryOnline
        updateLineChart(
            this@MeshProjectChartFragment.mBinding.chartOnline,
            this@MeshProjectChartFragment.isThroughputVisible,
            this@MeshProjectChartFragment.isLoadVisible
        )
    }

    // Pie Chart - 下行流量TOP
    fun setDownFlowTop(downFlowTopBean: FlowTopBean) {
        this.downFlowTop = downFlowTopBean
        updateDownFlowChart(this@MeshProjectChartFragment.mBinding.downFlowChart)
    }

    // Line Chart - 客户端数量
    fun setClientHistory2(historyNum: HistoryClientNum) {
        // The wireless series follows isFlowVisible and the total series follows clientChartReady,
        // the flags flipped by the userWireless and userAll legends.
        this.mClientNum = historyNum
        setupClientChart(
            this@MeshProjectChartFragment.mBinding.chartUser,
            this@MeshProjectChartFragment.isFlowVisible,
            this@MeshProjectChartFragment.clientChartReady
        )
    }

    // Legend state of each chart, read back when a legend toggles one series and redraws the rest.
    private fun isLossVisible() = isThroughputVisible
    private fun isLatencyVisible() = isLoadVisible
    /**
     * onlineMarkLayout flips isThroughputVisible (online series), and offlineMarkLayout flips
     * isLoadVisible (offline series).
     */
    private fun setFlagU(visible: Boolean) { isThroughputVisible = visible }
    private fun setFlagV(visible: Boolean) { isLoadVisible = visible }
    private fun isUpRateVisible() = isFlowVisible
    private fun isUpFlowVisible() = clientChartReady
    /**
     * userWirelessLayout flips isFlowVisible and userAllLayout flips clientChartReady, the
     * wireless and total series of chartUser.
     */
    private fun setFlagW(visible: Boolean) { isFlowVisible = visible }
    private fun setShowTotalLine(visible: Boolean) { clientChartReady = visible }
    private fun isDownFlowVisible() = clientChartAnimated
    private fun isThroughputVisible() = clientChartFlag
    /**
     * user24Layout and user5Layout flip the 2.4G and 5G series of chartUserWireless.
     */
    private fun setShow2gLine(visible: Boolean) { clientChartAnimated = visible }
    private fun setShow5gLine(visible: Boolean) { clientChartFlag = visible }
    private fun isClientVisible() = clientVisible
    private fun isWanVisible() = isClientVisible
    /**
     * wanUpLayout flips clientVisible (upload) and wanDownLayout flips isClientVisible (download)
     * in chartWan.
     */
    private fun setFlagP(visible: Boolean) { clientVisible = visible }
    private fun setFlagQ(visible: Boolean) { isClientVisible = visible }
    /**
     * Polling gate pair: dataLoaded follows setVisible, and chartsReady becomes true in
     * onViewCreated.
     */
    private fun isDataLoaded() = dataLoaded
    private fun isTrafficVisible() = chartsReady
}
