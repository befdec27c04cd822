package com.renrorex.ims.activity.mesh.projectmanage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DashboardBinding
import app.util.RxUtils
import util.ScreenUtils
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import io.reactivex.disposables.Disposable
import kotlin.math.abs

class MeshProjectChartFragment : Fragment() {
    private var hasLoaded = false
    private var dataLoaded = false

    private lateinit var mBinding: DashboardBinding

    private var screenWidth = 0
    private var screenHeight = 0
    private var initialized = true

    private lateinit var deviceOnlineHistory: HistoryDeviceOnlineBean
    private lateinit var topThroughput: TopThroughputBean
    private lateinit var downFlowTop: FlowTopBean
    private lateinit var clientHistory: HistoryClientNum
    private lateinit var chartOptions: MutableList<Int>

    private var mainNode: NodeInfo? = null
    private lateinit var freeNodes: List<FreeNodeInfo>
    private lateinit var nodeList: List<NodeInfo>

    private var chartsReady = false
    private var chartMode = 0
    private var currentMode = 0
    private var sortOrder = 0
    private var mChartHeight = 0
    private var detailMode = 0

    private lateinit var chartEnabledList: MutableList<Boolean>
    private lateinit var chartIndexList: MutableList<Int>
    private lateinit var defaultChartList: MutableList<Int>
    private lateinit var mOptions: MutableList<String>
    private val INDEX_FOURTH = 3

    private val STEP_40 = 40
    private val LIMIT_4000 = 4000


    private lateinit var mDisposable: Disposable
    private var groupTitle = ""

    override fun onDestroy() {
        super.onDestroy()
        // The subscription held in mDisposable is ended when the fragment is destroyed.
        RxUtils.dispose(mDisposable)
    }

    private var isRefreshing = false
    /**
     * isRefreshing is true only between onResume and onPause.
     */
    override fun onPause() {
        super.onPause()
        this.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        this.isRefreshing = true
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String): MeshProjectChartFragment {
            val fragment = MeshProjectChartFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }

    private var currentTab = 0
    private var isThroughputVisible = false
    private var isLoadVisible = false
    private var isFlowVisible = false
    private var clientChartReady = false

    private lateinit var onlineAdapter: PieListAdapter
    private lateinit var clientAdapter: PieListAdapter
    private lateinit var apLoadAdapter: PieListAdapter
    private lateinit var flowAdapter: PieListAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chartsReady = true
        dataLoaded = true

        // hasLoaded is true only in router mode. It is read below to disable button1.
        hasLoaded = if (NetworkHelper.getInstance().isRouterMode) {
            true
        } else {
            false
        }
        // Screen size is read once, when the view is created.
        this.screenWidth = ScreenUtils.getScreenWidth(requireContext())
        this.screenHeight = ScreenUtils.getScreenHeight(requireContext())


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
        // Eight flags, one per entry in mOptions. Only the first three charts are on by default.
        defaultChartList = mutableListOf(1, 1, 1, 0, 0, 0, 0, 0)
        // The host must be a MeshMainActivity. Any other host throws ClassCastException here and
        // at every later cast.
        chartOptions =(activity as MeshMainActivity).netChartOption

        refreshMeshNodes()
        setClickListeners()

        styleLineChart(mBinding.chartWan)
        styleLineChart(mBinding.chartOnline)
        styleLineChart(mBinding.chartUser)
        styleLineChart(mBinding.chartUserWireless)

        setupPieChart(mBinding.throughChart, 1)
        setupPieChart(mBinding.upFlowChart, 2)
        setupPieChart(mBinding.downFlowChart, 3)
        setupPieChart(mBinding.barLoad, 0)


        // Each list gets its layout manager before its adapter is bound to it.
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
        mBinding.refreshLayout.G { refreshLayout ->
            onRefresh(this, refreshLayout)
        }

        // Horizontal handling starts off, so the host owns horizontal swipes until the event
        // listener decides otherwise.
        mBinding.eventLayout.handledHorizontal = false
        mBinding.eventLayout.setOnHandleEventListener { state, x, y, direction ->

            when (state) {
                // State 0 blocks the host's swipe when direction is true and allows it otherwise,
                // so a horizontal drag on a chart does not also page the host.
                0 -> {
                    (activity as MeshMainActivity).setSwipeEnabled(!direction)
                }

                1 -> {
                    // The vertical gesture stays with this layout only while the vertical offset
                    // is at most 70 px. For example, y = -80 gives abs 80 > 70, so it is released
                    // and the host's swipe is turned back on.
                    mBinding.eventLayout.handledVertical = abs(y) <= 70f
                    if (!mBinding.eventLayout.handledVertical) {
                        (activity as MeshMainActivity).setSwipeEnabled(true)
                    }
                }

                // State 7 clears horizontal handling and always re-enables the host's swipe, so a
                // gesture that ends cannot leave paging locked.
                7 -> {
                    mBinding.eventLayout.handledHorizontal = false
                    (activity as MeshMainActivity).setSwipeEnabled(true)
                }
            }
        }

        mBinding.button1
            .apply {
                // button1 is enabled only when not in router mode.
                this.setEnabled(!hasLoaded)
            }
            .setOnClickListener { v -> onAddClick(this, v) }

    }

    fun setVisible(visible: Boolean) {
        // Calling this with a null view only clears dataLoaded. A refresh is requested only when
        // the fragment is shown and its view exists.
        if (visible && view != null) {
            this.dataLoaded = true

            // A null application instance and a null title both end up as an empty title here.
            groupTitle = RenrorexApplication.getInstance()?.groupTitle.orEmpty()
            (activity as MeshMainActivity).requestRefresh()
        } else {
            this.dataLoaded = false
        }
    }

    /**
     * This keeps the caller's list itself, not a copy, and redraws the charts right away.
     */
    fun setChartOptions(mCharList: MutableList<Int>) {
        this.chartOptions = mCharList
        refreshChartViews()
    }


    // Pie Chart - 吞吐量TOP
    fun setTopThroughput(topThrough: TopThroughputBean) {
        // The bean is stored before the redraw, so the chart update reads the new data.
        this.topThroughput = topThrough
        updateThroughputChart(mBinding.throughChart)
    }

    // Line Chart - 设备在线统计
    fun setOnlineHistory(mHistoryOnline: HistoryDeviceOnlineBean) {
        // The new history is assigned first, because updateLineChart reads it from the field.
        this.deviceOnlineHistory = mHistoryOnline
        updateLineChart(
            this@MeshProjectChartFragment.mBinding.chartOnline,
            this@MeshProjectChartFragment.isThroughputVisible,
            this@MeshProjectChartFragment.isLoadVisible
        )
    }

    // Pie Chart - 下行流量TOP
    fun setDownFlowTop(downFlowTopBean: FlowTopBean) {
        // The field is set before the down-flow chart is updated from it.
        this.downFlowTop = downFlowTopBean
        updateDownFlowChart(this@MeshProjectChartFragment.mBinding.downFlowChart)
    }

    // Line Chart - 客户端数量
    fun setClientHistory2(historyNum: HistoryClientNum) {
        // The client history must be stored before setupClientChart runs.
        this.clientHistory = historyNum
        setupClientChart(
            this@MeshProjectChartFragment.mBinding.chartUser,
            this@MeshProjectChartFragment.isFlowVisible,
            this@MeshProjectChartFragment.clientChartReady
        )
    }
}
