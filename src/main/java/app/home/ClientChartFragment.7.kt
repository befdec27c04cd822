package app.home

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.refresh.RefreshLayout
import app.ui.binding.DashboardBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.monitor.MonitorDetailActivity
import com.renrorex.ims.activity.newmessage.NewMessageActivity
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.bridge.BridgeDetailActivity
import com.renrorex.ims.activity.router.gateway.GateWayActivity
import com.renrorex.ims.activity.router.microdetail.MicroDetailActivity
import com.renrorex.ims.activity.router.microdetail.MicroNodeActivity
import com.renrorex.ims.activity.router.switchdetail.SwitchDetailActivity
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.bean.project.WanRateBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import io.realm.P_2
import io.realm.c0_2
import java.io.Serializable

class ClientChartFragment : Fragment(),
    P_2<c0_2<GoingOnlineDB>> {

    private lateinit var mBinding: DashboardBinding

    private var title: String? = null
    private var title2 = ""

    // ---- 数据 ----
    private lateinit var loadTop: TopLoadAP
    private lateinit var apThroughput: TopThroughputBean
    private lateinit var flowTop: FlowTopBean
    private lateinit var downFlowTop: FlowTopBean
    private lateinit var wanRate: WanRateBean
    private lateinit var devHistory: HistoryDeviceOnlineBean
    private lateinit var clientHistory: HistoryClientNum
    private lateinit var clientHistory2: HistoryClientNum

    private lateinit var chartValues: List<Int>
    private lateinit var checkedFlags: List<Boolean>
    private lateinit var barIndexes: List<Int>
    private lateinit var netChartList: List<Int>

    // ---- 状态 ----
    private var pageIndex = 0
    private var downloadIndex = 0
    private var devRangeHours = 0
    private var clientRangeHours = 0
    private var flowRangeHours = 0
    private var hasRouter = false
    private var onlineFlag = false
    private var clientFlag = false
    private var chartEnabled = false
    private var hasNotice = false
    private var wirelessFlag = false
    private var wirelessFlag2 = false
    private var wanFlag = false
    private var chartLoaded = false

    /** 初始化折线图 */
    private fun setupLineChart(lineChart: LineChart) {
        lineChart.apply {
            setDrawGridBackground(false)
            setDrawBorders(false)
            setNoDataText(getString(R.string.tip_loading))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
            setTouchEnabled(true)
            // Scaling and double-tap zoom are off and dragging is on, so the user can only pan and
            // highlight points, never change the zoom.
            setScaleEnabled(false)
            setDragEnabled(true)
            setHighlightPerDragEnabled(true)
            setDoubleTapToZoomEnabled(false)
            legend.setEnabled(false)
            description.setEnabled(false)
            setOnChartGestureListener(object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, cg: ChartTouchListener.ChartGesture?) {
                    // When this gesture callback fires, the event layout is marked as handling
                    // horizontal movement, so dragging the chart is not taken by the enclosing
                    // layout.
                    mBinding.eventLayout.setHandledHorizontal(true)
                }
                override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, dx: Float, dy: Float) {}
                override fun onChartLongPressed(me: MotionEvent?) {}
                override fun onChartDoubleTapped(me: MotionEvent?) {}
                override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
                override fun onChartGestureEnd(me: MotionEvent?, cg: ChartTouchListener.ChartGesture?) {}
                override fun onChartTranslate(me: MotionEvent?, dx: Float, dy: Float) {}
                override fun onChartSingleTapped(me: MotionEvent?) {}
            })
            xAxis.apply {
                setDrawAxisLine(true); setDrawGridLines(false)
                setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.colorLjRed))
                setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setAxisLineWidth(1f)
                setTextSize(10f)
                setGranularity(1f)
                setAxisMinimum(-0.1f)
                setEnabled(true)
            }
            axisRight.setEnabled(false)
            axisLeft.apply {
                setDrawGridLines(true); setDrawAxisLine(false)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
                setGridColor(ContextCompat.getColor(requireContext(), R.color.colorLjRed))
                setAxisMinimum(0f)
                setGridLineWidth(1f)
                setTextSize(10f)
                setEnabled(true)
            }
        }
    }

    /** 初始化饼图 */
    private fun setupPieChart(pieChart: PieChart, index: Int) {
        pieChart.apply {
            setDrawCenterText(true)
            setUsePercentValues(false)
            setHoleColor(Color.WHITE)
            setNoDataText(getString(R.string.tip_loading))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
            setDrawEntryLabels(false)
            setCenterTextSize(12f)
            setExtraOffsets(0f, 12f, 90f, 12f)
            description.setEnabled(false)
            isRotationEnabled = false
            setHoleRadius(75f)
            setDrawHoleEnabled(true)
            setHighlightPerTapEnabled(true)
            setCenterTextRadiusPercent(70f)
            // Each pie gets its own listener built with its index, so a selection can be traced
            // back to the chart it came from.
            setOnChartValueSelectedListener(
                ChartMarkerListener(index, pieChart, this@ClientChartFragment)
            )
        }
        pieChart.legend.setEnabled(false)
    }

    // ---- 通知 ----
    private fun onNoticeClicked(v: View) {
        (activity as RouterMainActivity).requestDeviceSearch("notice_alarm")
        startActivity(NewMessageActivity::class.java)
    }

    private fun onDeviceSelected(
        mAllDevice: List<Any>, v: View,
        label: String?, type: String?, extra: String?,
        options: List<Any>?, devices: List<MaintainListResp.MaintainBean>?,
    ) {
        // With no devices or several, jump to the device list filtered by category instead of
        // opening a detail screen. Unknown or null types fall back to "All", and every router
        // variant maps to "Gate".
        if (devices == null || devices.size != 1) {
            (activity as RouterMainActivity).selectDevListType(
                when (type) {
                    "ap" -> "AP"
                    "nvr" -> "NVR"
                    "cpe" -> "Bridge"
                    "switch" -> "Switch"
                    "router", "v7", "v7_child", "wrouter_child", "wrouter" -> "Gate"
                    else -> "All"
                },
            )
            return
        }
        // Exactly one device is present here, so index 0 is that device.
        val dev = devices[0]
        val bundle = Bundle().apply {
            putSerializable("info", dev as Serializable)
        }
        when {
            dev.devType == "switch" -> startActivityWithExtras(SwitchDetailActivity::class.java, bundle)
            // The subType checks come before the ap, nvr and cpe checks, so a device whose subType
            // is "v7" or "wrouter" always opens a micro screen, whatever its devType.
            dev.subType != null && dev.subType == "v7" -> {
                // nodeType 0 opens MicroDetailActivity with modeType "v7". Any other value opens
                // MicroNodeActivity with no modeType extra.
                if (dev.nodeType == 0) {
                    bundle.putString("modeType", "v7")
                    startActivityWithExtras(MicroDetailActivity::class.java, bundle)
                } else {
                    startActivityWithExtras(MicroNodeActivity::class.java, bundle)
                }
            }
            dev.subType != null && dev.subType == "wrouter" -> {
                // Both wrouter branches open the same screen and differ only in modeType,
                // "wrouter" for nodeType 0 and "wrouter_child" otherwise.
                if (dev.nodeType == 0) {
                    bundle.putString("modeType", "wrouter")
                    startActivityWithExtras(MicroDetailActivity::class.java, bundle)
                } else {
                    bundle.putString("modeType", "wrouter_child")
                    startActivityWithExtras(MicroDetailActivity::class.java, bundle)
                }
            }
            dev.devType == "ap" -> startActivityWithExtras(ApDetailActivity::class.java, bundle)
            dev.devType == "nvr" -> startActivityWithExtras(MonitorDetailActivity::class.java, bundle)
            dev.devType == "cpe" -> startActivityWithExtras(BridgeDetailActivity::class.java, bundle)
            else -> startActivityWithExtras(GateWayActivity::class.java, bundle)
        }
    }

    // ---- 刷新 ----
    private fun onRefresh(layout: RefreshLayout) {
        // The refresh indicator is closed after 2000 ms no matter when the requests below return.
        // setWanRate may close it sooner.
        layout.finishRefresh(2000)
        (activity as RouterMainActivity).apply {
            // Each request reuses the range or page currently selected, so a refresh reloads the
            // same views the user is looking at.
            requestTopLoad(pageIndex)
            requestDeviceAction(devRangeHours)
            requestClientHistory()
            refreshByIndex(clientRangeHours)
            requestDeviceOnline(flowRangeHours)
            requestWanRate()
            requestRefreshAll()
            requestDeviceHistory(downloadIndex)
            requestFlowData()
        }
    }

    // ---- 触摸分发 ----
    private fun onTouchNavigate(v: View, event: MotionEvent?): Boolean {
        // A null event gives a null action, which falls into the else branch and re-enables pager
        // input.
        val action = event?.action
        // While a press or drag is in progress, the pager only takes input when the topology view
        // has not consumed the touch. Any other action, such as up or cancel, gives input back to
        // the pager.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            (activity as RouterMainActivity).setPagerInputEnabled(!mBinding.topologyRouter.isTouchConsumed())
        } else {
            (activity as RouterMainActivity).setPagerInputEnabled(true)
        }
        // Returning false leaves the event unconsumed, so the view still gets normal touch
        // handling.
        return false
    }

    /**
     * Each setter below stores its bean before drawing. The draw call reads that lateinit field,
     * so the order must stay this way.
     */
    fun setThroughputTop(topThrough: TopThroughputBean) {
        apThroughput = topThrough
        setupThroughputPie(mBinding.throughChart)
    }

    fun setUserHistory(historyNum: HistoryClientNum) {
        clientHistory = historyNum
        drawClientChart(mBinding.chartUser, chartEnabled, hasNotice)
    }

    fun setOnlineHistory(mHistoryOnline: HistoryDeviceOnlineBean) {
        devHistory = mHistoryOnline
        drawDeviceChart(mBinding.chartOnline, onlineFlag, clientFlag)
    }

    fun setDownFlowTop(downFlowTopBean: FlowTopBean) {
        downFlowTop = downFlowTopBean
        setupDownFlowPie(mBinding.downFlowChart)
    }

    fun setLoadTop(loadAP: TopLoadAP) {
        loadTop = loadAP
        setupApLoadPie(mBinding.barLoad)
    }

    fun setUpFlowTop(upFlowTopBean: FlowTopBean) {
        flowTop = upFlowTopBean
        setupUpFlowPie(mBinding.upFlowChart)
    }

    fun setWanRate(mWanRateBean: WanRateBean) {
        // The WAN rate result ends a running pull-to-refresh, so the indicator can close before
        // the 2000 ms timeout.
        if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.finishRefresh()
        wanRate = mWanRateBean
        setupWanRateChart(mBinding.chartWan, wanFlag, chartLoaded)
    }

    fun setWirelessHistory(historyNum: HistoryClientNum) {
        clientHistory2 = historyNum
        drawLineChart(mBinding.chartUserWireless, wirelessFlag, wirelessFlag2)
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, content: String): ClientChartFragment = ClientChartFragment()

        // 降序比较器

        private fun compareThroughput(a: ThroughputBean, b: ThroughputBean): Int =
            (-a.upFlow - a.downFlow + (b.upFlow + b.downFlow)).toInt()

        /**
         * This sorts in descending order of num. For example, a.num 3 and b.num 7 give 4, so b
         * comes first.
         */
        private fun compareApLoad(a: APLoad, b: APLoad): Int =
            -a.num + b.num

        /**
         * This sorts in descending order of flow, with the difference truncated to Int.
         */
        private fun compareFlow(a: FlowTopBean.FlowBody, b: FlowTopBean.FlowBody): Int =
            (-a.flow + b.flow).toInt()
    }
}
