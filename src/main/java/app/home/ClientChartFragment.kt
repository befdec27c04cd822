/*
 * Drives a router project dashboard. RouterMainActivity issues the network requests and pushes
 * each result back through the public set and update methods. Each of those stores the bean and
 * redraws the matching MPAndroidChart line or pie chart. Legend taps flip show flags and redraw
 * from the stored bean. Time-label taps open a popup whose choice updates a range field and asks
 * the activity for fresh data. onViewCreated must run first: it sets bound, styles the charts,
 * binds the name adapters, fires the first requests and starts a six-second poll that requests
 * only while the page is resumed and active.
 */
package app.home

import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.DataManager
import app.db.LocalDbManager
import log.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.ui.binding.DashboardBinding2
import app.util.DeviceIconUtils
import app.util.RxUtils
import util.ScreenUtils
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDevTypeActivity
import com.renrorex.ims.activity.monitor.MonitorDetailActivity
import com.renrorex.ims.activity.newmessage.NewMessageActivity
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.setOnClickListeners
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.bridge.BridgeDetailActivity
import com.renrorex.ims.activity.router.gateway.GateWayActivity
import com.renrorex.ims.activity.router.loopprevention.LoopPreventionActivity
import com.renrorex.ims.activity.router.microdetail.MicroDetailActivity
import com.renrorex.ims.activity.router.microdetail.MicroNodeActivity
import com.renrorex.ims.activity.router.noverified.NoVerifiedActivity
import com.renrorex.ims.activity.router.switchdetail.SwitchDetailActivity
import com.renrorex.ims.activity.router.wifimanage.WifiManageNewActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.LoopConfigResponse
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.PrivateConfigResponse
import com.renrorex.ims.network.bean.ProjectDevResponse
import com.renrorex.ims.network.bean.ProjectNoActivation
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.mesh.ApClassifyBean
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean
import com.renrorex.ims.network.bean.project.NoticeAlarmBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.bean.project.WanRateBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.OnlineUserBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ApLoadMarkerView
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.CustomTimer
import com.renrorex.ims.widget.PieMarkerView
import com.renrorex.ims.widget.SimpleMarkerView
import com.renrorex.ims.widget.ThroughputMarkerView
import com.renrorex.ims.widget.ToastUtils
import io.reactivex.disposables.Disposable
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.TimeUnit
import util.featureTitle
import util.hideView
import util.showView

/**
 * A simple [Fragment] subclass.
 * Use the [ClientChartFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
// Router dashboard fragment: wires up the status cards, the chart legends and the time selectors.
class ClientChartFragment : Fragment(), RealmChangeListener<RealmResults<GoingOnlineDB>> {

    // 按id降序排列
    private val wirelessInfoIdComparator = { k1: NewWirelessInfo, k2: NewWirelessInfo ->
        (k2.id ?: 0).compareTo(k1.id ?: 0)
    }
    private lateinit var label: List<String>
    private lateinit var checkedList: List<Boolean>
    private lateinit var pieColors: List<Int>
    private lateinit var pieIcons: List<Int>
    private lateinit var pieBackgrounds: List<Int>
    /**
     * Latest device-count history, set by setOnlineHistory; initDevNumChart draws nothing until it
     * is set.
     */
    private lateinit var mDevHistoryStatus: HistoryDeviceOnlineBean
    /**
     * Latest client-count history, set by setClientNumHistory and read by initClientNumChart.
     */
    private lateinit var mClientNum: HistoryClientNum
    private var selectedLoadIndex = 0
    private var selectedFlowIndex = 0
    /**
     * Set by setClassifyBean and handed to the topology view on the next refreshProjectStatus; it
     * may still be null then.
     */
    private var apClassify: ApClassifyBean? = null
    private var isViewCreated = false
    private var isDataLoaded = false
    private var isDevRequesting = false
    private var isLoadRequesting = false
    private var isThroughputRequesting = false
    private var isClientRequesting = false
    private var isFlowRequesting = false
    private var isWanRequesting = false
    private var isApClassifyRequesting = false
    private var isRemoteRequesting = false

    // 时间范围（小时）
    private val hours12 = 12
    /**
     * These hour values are also the range keys the label logic compares against: 24 labels every
     * 9th point, 168 every 72nd, and any other range every 6th.
     */
    private val hours24 = 24
    private val hours72 = 72
    private val hours168 = 168
    private var selectedTab = 0

    // 图表类型
    private val typeDevice = 1
    private val typeLoad = 2
    /**
     * typeDevice and typeClient are passed to the marker views as their type argument, so the
     * online chart and the user chart each get their own marker type.
     */
    private val typeClient = 3
    private val typeFlow = 4
    /**
     * Five labels on each Y axis go with a granularity of a quarter of the axis maximum, so a
     * maximum of 400 gives labels at 0, 100, 200, 300 and 400.
     */
    private val axisLabelCount = 5
    /**
     * Tiers for the WAN rate axis, in the units parseEighths returns. Above 400 the unit text
     * turns to MB/s and the axis labels are divided by 1024.
     */
    private val flowLimit400 = 400
    private val flowLimit4096 = 4096
    private val flowLimit20480 = 20480
    private val flowLimit40960 = 40960
    private val flowLimit102400 = 102400
    /**
     * Tiers for the count charts. The Y maximum snaps to 40, 100, 400, 1000 or 4000, and above
     * 4000 it rounds up to a multiple of 40.
     */
    private val countLimit20 = 20
    private val countLimit40 = 40
    private val countLimit100 = 100
    private val countLimit400 = 400
    private val countLimit1000 = 1000
    private val countLimit4000 = 4000
    private var selectedTimeTab = selectedTab
    /**
     * Range in hours for the WAN rate chart and the top-load request. It changes in the
     * onTimeOptionSelected branch keyed by columnCount.
     */
    private var pageIndex = 24
    /**
     * Range for the online-device chart, sent with requestDeviceAction.
     */
    private var devRangeHours = 24
    /**
     * Range for chartUser, sent with refreshByIndex.
     */
    private var clientRangeHours = 24
    /**
     * Range for the wireless user chart drawn by drawLineChart, sent with requestDeviceOnline.
     */
    private var flowRangeHours = 24
    private var dayCount = 24 / 24
    private var deviceLimit = 1200
    /**
     * Legend state. Each pair is passed together to its chart's draw method, where it sets which
     * data sets are visible and which marker is used.
     */
    private var showOnline = true
    private var showOffline = true
    private var showLoadTop = true
    private var showThroughputTop = true
    private var showUserWireless = true
    private var showUserAll = true
    private var showWanUp = true
    private var showWanDown = true
    private var showUser24 = true
    private var showUser5 = true
    private var isFlowTotal = true
    /**
     * Name lists shown beside the pies: apLoadAdapter holds down-flow names, lanPieAdapter up-flow
     * names, apLoadNameAdapter AP load names and throughputAdapter throughput names. onViewCreated
     * binds them to recyclerView2, 4, 1 and 3.
     */
    private var apLoadAdapter = PieListAdapter()
    private var lanPieAdapter = PieListAdapter()
    private var apLoadNameAdapter = PieListAdapter()
    private var throughputAdapter = PieListAdapter()
    private var isFirstLoad = true

    /**
     * Each comparator sorts largest first. For example, totals of 10 for the first bean and 30 for
     * the second give −10 + 30 = 20, a positive result, so the second bean moves ahead.
     */
    private val throughputComparator = Comparator<ThroughputBean> { bean, bean1 -> compareThroughput(bean, bean1) }
    private val apLoadComparator = Comparator<APLoad> { load, load1 -> compareApLoad(load, load1) }
    private val flowComparator = Comparator<FlowTopBean.FlowBody> { body, body1 -> compareFlow(body, body1) }
    private lateinit var mBinding: DashboardBinding2
    private var title = ""
    /**
     * Keys stored in selectedIndex when a time label is tapped. onTimeOptionSelected matches them
     * against columnCount (0), hasSwitchIndex (1), downloadIndexKey (2), clientRangeKey (3) and
     * flowRangeKey (4). So 0 updates pageIndex, 1 devRangeHours, 2 downloadIndex, 3
     * clientRangeHours and 4 flowRangeHours.
     */
    private val onlineTimeType: Int = 1
    private val showTimeType: Int = 0
    private val throughTimeType: Int = 2
    private val userTimeType: Int = 3
    private val userWirelessTimeType: Int = 4
    private val colorNormal: Int = 0
    private val colorOff: Int = 0
    private val colorHighlight: Int = 0
    private val colorColumnNormal: Int = 0
    private val intervalX: Int = 0
    private val chartIconHeight: Int = 0
    private val chartIconId: Int = 0
    /**
     * Keeps its initial 0 in this class. It serves as the first branch key in onTimeOptionSelected
     * and as the marker type of the WAN chart.
     */
    private var columnCount = 0
    private lateinit var chartValues: List<Int>
    private lateinit var barIndexes: List<Int>
    private lateinit var checkedFlags: List<Boolean>
    /**
     * Passed as the popup header, which the popup looks up among its option values to pick the
     * preselected row.
     */
    private var onlineTimeIndex = 0
    private var showTimeIndex = 0
    private var throughTimeIndex = 0
    private var userTimeIndex = 0
    private var userWirelessTimeIndex = 0
    private var chartEnabled = false
    private var chartLoaded = false
    private var twoLine = false
    private var hasUserData = false
    private var hasWirelessData = false
    private lateinit var mTopAPLoad: TopLoadAP
    private lateinit var mApThrough: TopThroughputBean
    private lateinit var mUpFlowTop: FlowTopBean
    private lateinit var mDownFlowTop: FlowTopBean
    private lateinit var mWanRate: WanRateBean
    private var loadTotal = 0
    private var chartType: Int = 0
    /**
     * Chart key written just before a time popup opens and read when an option is picked.
     */
    private var selectedIndex = 0
    private var flagA0: Boolean = false
    private var flagP: Boolean = false
    private var flagU = false
    private var flagV: Boolean = false
    private var flagZ: Boolean = false
    private var flagU0: Boolean = false
    private var clientFlag = false
    private var flagP0: Boolean = false
    /**
     * Marker type passed for the wireless user chart.
     */
    private val colorIndex: Int = 4
    /**
     * Day count picked in the daily popup (1, 3 or 7) for the throughput request and its range
     * text; it starts at 0.
     */
    private var downloadIndex = 0
    private var hasNotice = false
    private lateinit var mOptions: List<String>
    /**
     * Default chart slots chosen by updateSelectorItems from the project's device mix.
     */
    private lateinit var mDefChartList: List<Int>
    private lateinit var mChartIndexList: List<Int>
    /**
     * Slot list currently applied: eight entries, where 1 shows a card. It also seeds the options
     * dialog.
     */
    private lateinit var mShowChartList: List<Int>
    private lateinit var mCheckArr: List<Boolean>
    private lateinit var mWirelessNum: HistoryClientNum
    /**
     * Chooses TYPE 3 instead of 2 when the third user counter opens the online-user list.
     */
    private var fiveGOnly = false
    private var hasRouter = false
    private var hasSwitch: Boolean = false
    private var hasAp: Boolean = false
    /**
     * True when every device in the last status refresh is an NVR, or when there are no devices at
     * all; allCpe follows the same rule for CPE.
     */
    private var allNvr = false
    private var allCpe = false
    /**
     * Branch keys of onTimeOptionSelected; they equal the time-type keys of the same number above.
     */
    private val hasSwitchIndex: Int = 1
    private val downloadIndexKey: Int = 2
    private val clientRangeKey: Int = 3
    private val flowRangeKey: Int = 4
    private val extraRangeKey: Int = 5
    private var dataReady: Boolean = false
    private var mTitle: String? = null
    /**
     * Slot list received from the activity, first in onViewCreated and later through
     * setNetChartList.
     */
    private lateinit var mNetChartList: List<Int>
    private var hasWrouter = false
    private var hasNvr = false
    /**
     * Handle of the poll timer; startPolling replaces it and onDestroy disposes it.
     */
    private lateinit var mDisposable: Disposable

    /**
     * Set in onViewCreated. The update methods that check it ignore data that arrives before the
     * view exists.
     */
    private var bound = false
    private lateinit var mChartTimeList: MutableList<Int>
    private lateinit var mBarIndexes: List<Int>
    private lateinit var mLanPieAdapter: PieListAdapter
    /**
     * Server list of devices still to be activated. updateGoingOnlineDevices appends stored
     * records to it in place.
     */
    private var mRemoteDevice: MutableList<RemoteDeviceBean> = ArrayList()

    // when set, the wifi entry and its texts cannot be clicked
    private var wifiDisabled = false
    /**
     * Follows onResume and onPause; each poll tick checks it.
     */
    private var isPageResumed = false
    private var title3 = emptyList<String?>()
    /**
     * Set by onViewCreated and refreshOnVisible. Poll ticks send requests only while it is true.
     */
    private var pageActive = false
    private var screenWidth = 0  // 屏幕宽
    /**
     * Screen height read in onViewCreated; the time popup uses it to decide whether to open above
     * its label.
     */
    private var screenHeight = 0
    /**
     * Read from NetworkHelper in onViewCreated. When true, the add-device button is disabled.
     */
    private var isCloudEnabled = false

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ClientChartFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ClientChartFragment().apply {
                // The keys written here are the same strings as ARG_PARAM1 and ARG_PARAM2, which
                // onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }

        // 降序比较器

        private fun compareThroughput(a: ThroughputBean, b: ThroughputBean): Int =
            (-a.upFlow - a.downFlow + (b.upFlow + b.downFlow)).toInt()

        /**
         * Largest num first; for example, loads 3 and 8 return 5, so the 8 comes first.
         */
        private fun compareApLoad(a: APLoad, b: APLoad): Int =
            -a.num + b.num

        /**
         * Largest flow first; the difference is truncated to Int before it is used as the sign.
         */
        private fun compareFlow(a: FlowTopBean.FlowBody, b: FlowTopBean.FlowBody): Int =
            (-a.flow + b.flow).toInt()

        private const val ARG_PARAM1 = "param1"

        private const val ARG_PARAM2 = "param2"
    }

    /**
     * Routes taps on the status cards. The unverified-device entries open NoVerifiedActivity, the
     * three user counters open the online-user list, the two config cards open the loop-prevention
     * page in loop or private mode, and the Wi-Fi card opens Wi-Fi management with pageNet set.
     */
    private fun initClickListener(binding: DashboardBinding2) {
        val viewOnClick = { view: View ->
            when (view) {
                binding.indicatorLayout, binding.textView17, binding.includedItem.indicatorLayout, binding.includedItem.root ->
                    startActivity(NoVerifiedActivity::class.java)

                // Each counter first reports a device search to the activity. run then executes on
                // the call's result, so the list always opens afterwards. TYPE is 0 here, 1 for
                // linearLayout7, and 2 or 3 for linearLayout8.
                binding.linearLayout6 -> (activity as RouterMainActivity).requestDeviceSearch("online_dev")
                    .run {
                        val extras = Bundle()
                        extras.putSerializable("data", OnlineUserBody("wlan", null, null))
                        extras.putSerializable("showTypes", true)
                        extras.putInt("TYPE", 0)
                        startActivityWithExtras(OnlineUserListActivity::class.java, extras)
                    }

                binding.linearLayout7 -> (activity as RouterMainActivity).requestDeviceSearch("online_dev")
                    .run {
                        val extras = Bundle()
                        extras.putSerializable("data", OnlineUserBody("wlan", null, null))
                        extras.putSerializable("showTypes", true)
                        extras.putInt("TYPE", 1)
                        startActivityWithExtras(OnlineUserListActivity::class.java, extras)

                    }

                binding.linearLayout8 -> (activity as RouterMainActivity).requestDeviceSearch("online_dev")
                    .run {
                        val extras = Bundle()
                        extras.putSerializable("data", OnlineUserBody("wlan", null, null))
                        extras.putSerializable("showTypes", true)
                        // 3 when updateDeviceSummary found 5G clients and no 2.4G clients,
                        // otherwise 2.
                        extras.putInt("TYPE", if (isAlternateUserType()) 3 else 2)
                        startActivityWithExtras(OnlineUserListActivity::class.java, extras)
                    }

                binding.constraintLayout2 -> (activity as RouterMainActivity).requestDeviceSearch("prevent_loop")
                    .run {
                        val extras = Bundle()
                        // The page type decides which config LoopPreventionActivity shows;
                        // constraintLayout3 opens the same page with PRIVATE_CONFIG.
                        extras.putSerializable("pageTypeKey", LoopPreventionActivity.PageType.LOOP_CONFIG)
                        startActivityWithExtras(LoopPreventionActivity::class.java, extras)
                    }

                binding.constraintLayout3 -> (activity as RouterMainActivity).requestDeviceSearch("prevent_privacy_route")
                    .run {
                        val extras = Bundle()
                        extras.putSerializable("pageTypeKey", LoopPreventionActivity.PageType.PRIVATE_CONFIG)
                        startActivityWithExtras(LoopPreventionActivity::class.java, extras)
                    }

                binding.linearLayout11 -> {
                    val extras = Bundle()
                    extras.putBoolean("pageNet", true)
                    startActivityWithExtras(WifiManageNewActivity::class.java, extras)
                }
            }
        }

        // All ten views share one lambda. A view registered here but missing from the when above
        // is clickable yet does nothing.
        setOnClickListeners(arrayOf(binding.indicatorLayout, binding.textView17, binding.includedItem.indicatorLayout, binding.includedItem.root, binding.linearLayout6, binding.linearLayout7, binding.linearLayout8, binding.constraintLayout2, binding.constraintLayout3, binding.linearLayout11)) { viewOnClick(it!!) }

    }

    // 选中饼图数据时显示对应的标记：0 AP负载，1 AP吞吐，2 上行流量，3 下行流量
    private fun createChartListener(type: Int, chart: PieChart): OnChartValueSelectedListener = object : OnChartValueSelectedListener {
        override fun onNothingSelected() {}

        // A new marker view is built on every selection from the current bean, so it reflects the
        // data of the last draw. Slices exist only after the matching setter has filled its
        // lateinit bean, so the bean is set whenever a slice can be tapped.
        override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
            when (type) {
                0 -> chart.marker = ApLoadMarkerView(requireContext(), chart, mTopAPLoad.apLoad)
                1 -> chart.marker = ThroughputMarkerView(requireContext(), chart, mApThrough.throughput)
                // Up and down flow share PieMarkerView; the 0 or 1 argument tells them apart.
                2 -> chart.marker = PieMarkerView(requireContext(), chart, mUpFlowTop, 0, false)
                3 -> chart.marker = PieMarkerView(requireContext(), chart, mDownFlowTop, 1, false)
            }
        }
    }

    // 数值不小于1024时按1024换算后取整
    private fun createAxisFormatter(): ValueFormatter = object : ValueFormatter() {
        // Examples: 3072 gives "3", 1500 gives "1" because the quotient is truncated, and 800
        // stays "800". The WAN axis uses this formatter, and values above 400 carry the MB/s unit
        // there.
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val buffer = StringBuffer()
            if (value >= 1024f) {
                buffer.append((value / 1024).toInt())
            } else {
                buffer.append(value.toInt())
            }
            return buffer.toString()
        }
    }

    /**
     * Builds the online and offline device lines from mDevHistoryStatus. The chart is left
     * unchanged while that bean is unset or any of its three lists is null. Both lines are always
     * rebuilt; the two flags only decide their visibility and the marker.
     */
    private fun initDevNumChart(chart: LineChart, showOnline: Boolean, showOffline: Boolean) {
        // Label step per range. For example, a 24-hour range with 96 points labels positions 0, 9,
        // 18 and so on.
        val interval = if (devRangeHours == hours24) 9 else if (devRangeHours == hours168) 72 else 6

        if (::mDevHistoryStatus.isInitialized) {
            val timeList = mDevHistoryStatus.historyTime
            val devNum = mDevHistoryStatus.devNum
            val offDevNum = mDevHistoryStatus.offDevNum
            if (devNum != null && offDevNum != null && timeList != null) {
                //设备数量
                val activeNums = ArrayList<Entry>()
                //离线设备数量
                val offlineNums = ArrayList<Entry>()
                // timeList sets the number of points, and a shorter count list is padded with
                // zeros. For example, 24 times with 20 counts give points 20 to 23 the value 0.
                for (i in 0 until timeList.size) {
                    val xPos = i.toFloat()
                    activeNums.add(Entry(xPos, if (i > devNum.size - 1) 0F else devNum[i].toFloat()))
                    offlineNums.add(Entry(xPos, if (i > offDevNum.size - 1) 0F else offDevNum[i].toFloat()))
                }
                // An empty devNum or offDevNum list counts as a maximum of zero, while timeList
                // alone sets the point count.
                var maxNumLine = maxOf(devNum.maxOfOrNull { it } ?: 0, offDevNum.maxOfOrNull { it } ?: 0)
                // 纵轴最大值取整到固定档位，超过上限时取 40 的倍数
                maxNumLine = if (maxNumLine > countLimit4000) {
                    // Examples: 150 snaps to 400, 41 to 100, and anything up to 40 to 40. Above
                    // 4000 the value rounds up to a multiple of 40, so 4050 becomes 4080 while
                    // 4080 stays.
                    if (maxNumLine % 40 != 0) (maxNumLine / 40 + 1) * 40 else maxNumLine
                } else if (maxNumLine > countLimit1000) {
                    countLimit4000
                } else if (maxNumLine > countLimit400) {
                    countLimit1000
                } else if (maxNumLine > countLimit100) {
                    countLimit400
                } else if (maxNumLine > countLimit40) {
                    countLimit100
                } else {
                    countLimit40
                }
                val left = chart.axisLeft
                left.setLabelCount(axisLabelCount)
                left.setAxisMaximum(maxNumLine.toFloat())
                // A quarter of the maximum pairs with the five labels; 1000 gives steps of 250.
                left.setGranularity((maxNumLine / 4).toFloat())
                // x轴
                val axis = chart.xAxis
                // For the week range the axis is forced to 8 evenly spaced labels, with the
                // 72-point step as granularity. Other ranges ask for one label per point, and the
                // formatter below blanks all but every interval-th one.
                if (devRangeHours == hours168) {
                    axis.setLabelCount(8, true)
                } else {
                    axis.setLabelCount(timeList.size, false)
                }
                axis.setGranularity(if (devRangeHours == hours168) interval.toFloat() else 1.0F)

                chart.xAxis.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                        val position = value.toInt()
                        if (devRangeHours == hours168) {
                            // Week labels use the date form of the time string; the size check
                            // leaves positions past the last sample blank.
                            return if (position < timeList.size) formatTime(timeList[position], true) else ""
                        }
                        // With interval 9, positions 0, 9 and 18 get an hour label and the others
                        // stay empty.
                        return if (position % interval == 0 && position < timeList.size) {
                            formatTime(timeList[position], false)
                        } else {
                            ""
                        }
                    }
                })
                // With both lines shown, SimpleMarkerView lists both values. With one line shown,
                // ClientMarkerView is told which one through showOnline. With none shown, the
                // marker is removed, so a tap shows nothing.
                if (showOnline && showOffline) {
                    val context = requireContext()
                    val mv = SimpleMarkerView(context, chart, timeList, typeDevice)
                    chart.marker = mv
                    mv.mChart = chart
                } else if (!showOnline && !showOffline) {
                    chart.marker = null
                } else {
                    val context = requireContext()
                    val mv = ClientMarkerView(context, chart, timeList, typeDevice, showOnline)
                    chart.marker = mv
                    mv.mChart = chart
                }

                // 创建一条新的线
                val d1Set = LineDataSet(activeNums, "")
                d1Set.setHighlightEnabled(true)
                d1Set.setHighLightColor(ContextCompat.getColor(requireContext(), 2131099708))
                d1Set.enableDashedHighlightLine(8f, 8f, 0f)
                d1Set.setHighlightLineWidth(1f)
                d1Set.setLineWidth(1.5f)
                d1Set.setDrawHorizontalHighlightIndicator(false)
                d1Set.setColor(ContextCompat.getColor(requireContext(), 2131099714))
                d1Set.setDrawCircles(false)
                d1Set.setDrawValues(false)
                val mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                d1Set.setMode(mode)
                d1Set.setFillDrawable(ContextCompat.getDrawable(requireContext(), 2131230966))
                d1Set.setDrawFilled(true)
                // A hidden set stays in the LineData, and the Y maximum above comes from both
                // lists whatever the flags, so toggling a legend entry never changes the axes.
                d1Set.setVisible(showOnline)

                val d2Set = LineDataSet(offlineNums, "")
                d2Set.setHighlightEnabled(true)
                d2Set.setHighLightColor(ContextCompat.getColor(requireContext(), 2131099708))
                d2Set.enableDashedHighlightLine(8f, 8f, 0f)
                d2Set.setHighlightLineWidth(1f)
                d2Set.setLineWidth(1.5f)
                d2Set.setDrawHorizontalHighlightIndicator(false)
                d2Set.setColor(ContextCompat.getColor(requireContext(), 2131099883))
                d2Set.setDrawCircles(false)
                d2Set.setDrawValues(false)
                d2Set.setMode(mode)
                d2Set.setFillDrawable(ContextCompat.getDrawable(requireContext(), 2131230965))
                d2Set.setDrawFilled(true)
                d2Set.setVisible(showOffline)

                // Both sets are replaced in one LineData, and invalidate triggers the redraw at
                // once.
                chart.data = LineData(d1Set, d2Set)
                chart.invalidate()
            }
        }
    }

    /**
     * Works like initDevNumChart, but for mClientNum: wireless and total client lines on one time
     * axis, over clientRangeHours. Nothing is drawn until the bean and all three of its lists
     * exist.
     */
    private fun initClientNumChart(chart: LineChart, showWireless: Boolean, showTotal: Boolean) {
        val interval = if (clientRangeHours == hours24) 9 else if (clientRangeHours == hours168) 72 else 6

        if (::mClientNum.isInitialized) {
            val hzTimeList = mClientNum.historyTime
            val wifiClientNum = mClientNum.wirelessNum
            val totalClientNum = mClientNum.totalNum

            if (wifiClientNum != null && totalClientNum != null && hzTimeList != null) {
                val wifiClientEntries = ArrayList<Entry>()
                val totalClientEntries = ArrayList<Entry>()
                // Short wireless or total lists are padded with 0 up to the length of the time
                // list.
                for (i in 0 until hzTimeList.size) {
                    val xPos = i.toFloat()
                    wifiClientEntries.add(Entry(xPos, if (i > wifiClientNum.size - 1) 0F else wifiClientNum[i].toFloat()))
                    totalClientEntries.add(Entry(xPos, if (i > totalClientNum.size - 1) 0F else totalClientNum[i].toFloat()))
                }
                // An empty wirelessNum or totalNum list counts as a maximum of zero, as the loop
                // above tolerates short lists.
                var maxClientNum = maxOf(wifiClientNum.maxOfOrNull { it } ?: 0, totalClientNum.maxOfOrNull { it } ?: 0)
                // 纵轴最大值取整到固定档位，超过上限时取 40 的倍数
                maxClientNum = if (maxClientNum > countLimit4000) {
                    // Examples: a peak of 95 clients snaps to 100 and a peak of 401 to 1000.
                    if (maxClientNum % 40 != 0) (maxClientNum / 40 + 1) * 40 else maxClientNum
                } else if (maxClientNum > countLimit1000) {
                    countLimit4000
                } else if (maxClientNum > countLimit400) {
                    countLimit1000
                } else if (maxClientNum > countLimit100) {
                    countLimit400
                } else if (maxClientNum > countLimit40) {
                    countLimit100
                } else {
                    countLimit40
                }

                val left = chart.axisLeft
                left.setLabelCount(axisLabelCount)
                left.setAxisMaximum(maxClientNum.toFloat())
                left.setGranularity((maxClientNum / 4).toFloat())

                val xAxis = chart.xAxis
                // Same week handling as the device chart: 8 forced labels with a granularity of 72
                // points.
                if (clientRangeHours == hours168) {
                    xAxis.setLabelCount(8, true)
                } else {
                    xAxis.setLabelCount(hzTimeList.size, false)
                }
                xAxis.setGranularity(if (clientRangeHours == hours168) interval.toFloat() else 1.0F)

                chart.xAxis.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float, axis: com.github.mikephil.charting.components.AxisBase?): String {
                        val position = value.toInt()
                        if (clientRangeHours == hours168) {
                            return if (position < hzTimeList.size) formatTime(hzTimeList[position], true) else ""
                        }
                        return if (position % interval == 0 && position < hzTimeList.size) {
                            formatTime(hzTimeList[position], false)
                        } else {
                            ""
                        }
                    }
                })
                // The marker follows the legend: both lines, one line told by showWireless, or no
                // marker at all.
                if (showWireless && showTotal) {
                    val context = requireContext()
                    val mvHz = SimpleMarkerView(context, chart, hzTimeList, typeClient)
                    chart.marker = mvHz
                    mvHz.mChart = chart
                } else if (!showWireless && !showTotal) {
                    chart.marker = null
                } else {
                    val context = requireContext()
                    val mvHz = ClientMarkerView(context, chart, hzTimeList, typeClient, showWireless)
                    chart.marker = mvHz
                    mvHz.mChart = chart
                }

                val setWifiNum = LineDataSet(wifiClientEntries, "")
                setWifiNum.setHighlightEnabled(true)
                setWifiNum.setHighLightColor(ContextCompat.getColor(requireContext(), 2131099708))
                setWifiNum.enableDashedHighlightLine(8f, 8f, 0f)
                setWifiNum.setHighlightLineWidth(1f)
                setWifiNum.setLineWidth(1.5f)
                setWifiNum.setDrawHorizontalHighlightIndicator(false)
                setWifiNum.setColor(ContextCompat.getColor(requireContext(), 2131099715))
                setWifiNum.setDrawCircles(false)
                setWifiNum.setDrawValues(false)
                val mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                setWifiNum.setMode(mode)
                setWifiNum.setFillDrawable(ContextCompat.getDrawable(requireContext(), 2131230966))
                setWifiNum.setDrawFilled(true)
                // Both lines are kept even when one is hidden, so the point count and the axis
                // stay fixed while legend entries are toggled.
                setWifiNum.setVisible(showWireless)
                //-----------
                val setTotalNum = LineDataSet(totalClientEntries, "")
                setTotalNum.setHighlightEnabled(true)
                setTotalNum.setHighLightColor(ContextCompat.getColor(requireContext(), 2131099708))
                setTotalNum.enableDashedHighlightLine(8f, 8f, 0f)
                setTotalNum.setHighlightLineWidth(1f)
                setTotalNum.setLineWidth(1.5f)
                setTotalNum.setDrawHorizontalHighlightIndicator(false)
                setTotalNum.setColor(ContextCompat.getColor(requireContext(), 2131099883))
                setTotalNum.setDrawCircles(false)
                setTotalNum.setDrawValues(false)
                setTotalNum.setMode(mode)
                setTotalNum.setFillDrawable(ContextCompat.getDrawable(requireContext(), 2131230964))
                setTotalNum.setDrawFilled(true)
                setTotalNum.setVisible(showTotal)
                //-----------
                chart.data = LineData(setWifiNum, setTotalNum)
                chart.invalidate()
            }
        }
    }

    /**
     * Registers click handling in two groups. It needs mBinding, so it runs from onViewCreated.
     */
    private fun setupViews() {

        // These views are in the first group and are handled by initClickListener. The second group
        // below is handled inline by the when block. Any view listed in neither group gets no
        // click handling at all.
        initClickListener(mBinding)

        // Tapping a chart card clears that chart's highlight, which also hides its marker.
        val clickListeners2 = arrayOf(mBinding.imageView5, mBinding.textShowTime, mBinding.wanUpLayout, mBinding.wanDownLayout, mBinding.textOnlineTime, mBinding.onlineMarkLayout, mBinding.offlineMarkLayout, mBinding.textThroughTime, mBinding.textUserTime, mBinding.userWirelessLayout, mBinding.textUserWirelessTime, mBinding.userAllLayout, mBinding.user24Layout, mBinding.user5Layout, mBinding.upChartLayout, mBinding.downChartLayout, mBinding.loadBarLayout, mBinding.throughChartLayout, mBinding.wanChartLayout, mBinding.userChartLayout,
            mBinding.userWirelessChartLayout, mBinding.onlineChartLayout)

        // A legend layout tagged 1 has its line hidden; clicking it flips the state and redraws the chart.
        setOnClickHandlers(clickListeners2) { clickView ->
            when (clickView.id) {
                // The btn_back and iv_analyze branches react only if a registered view carries one
                // of those ids.
                R.id.btn_back -> {
                    (activity as RouterMainActivity).onBackPressedDispatcher.onBackPressed()
                }

                R.id.down_chart_layout -> {
                    mBinding.downLineChart.highlightValues(null)
                }

                R.id.iv_analyze -> {
                    showChartOptionsDialog()
                }

                R.id.load_bar_layout -> {
                    mBinding.chartLoad.highlightValues(null)
                }

                R.id.offline_mark_layout -> {
                    // The tag starts unset, so the first tap takes the else branch and hides the
                    // line: tag becomes 1, the check shows the empty icon and the text turns grey.
                    if (mBinding.offlineMarkLayout.tag == 1) {
                        mBinding.offlineMarkLayout.tag = 0
                        mBinding.imageView8.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvOfflineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showOffline = true
                    } else {
                        mBinding.offlineMarkLayout.tag = 1
                        mBinding.imageView8.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvOfflineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showOffline = false
                    }
                    // Redraws with both current flags, so the other legend entry keeps its state.
                    initDevNumChart(mBinding.chartOnline, showOnline, showOffline)
                }

                R.id.online_chart_layout -> {
                    mBinding.chartOnline.highlightValues(null)
                }

                R.id.online_mark_layout -> {
                    if (mBinding.onlineMarkLayout.tag == 1) {
                        mBinding.onlineMarkLayout.tag = 0
                        mBinding.imageView9.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvOnlineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showOnline = true
                    } else {
                        mBinding.onlineMarkLayout.tag = 1
                        mBinding.imageView9.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvOnlineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showOnline = false
                    }
                    // The online entry uses the blue check and the offline entry the orange one;
                    // both redraw chartOnline.
                    initDevNumChart(mBinding.chartOnline, showOnline, showOffline)
                }

                R.id.text_online_time -> {
                    // selectedIndex is set before the popup opens so that the selection made in the
                    // popup is credited to this chart's time type. If the two steps were swapped,
                    // the choice would go to whichever chart opened a popup last.
                    selectedIndex = onlineTimeType
                    showTimeOptionPopup(onlineTimeIndex, mBinding.textOnlineTime)
                }

                R.id.text_show_time -> {
                    selectedIndex = showTimeType
                    showTimeOptionPopup(showTimeIndex, mBinding.textShowTime)
                }

                R.id.text_through_time -> {
                    selectedIndex = throughTimeType
                    // Only the throughput label opens the day-based popup. Its 1, 3 or 7 reach the
                    // downloadIndexKey branch, because throughTimeType is 2.
                    showTimeOptionPopup(throughTimeIndex, mBinding.textThroughTime, true)
                }

                R.id.text_user_time -> {
                    selectedIndex = userTimeType
                    showTimeOptionPopup(userTimeIndex, mBinding.textUserTime)
                }

                R.id.text_user_wireless_time -> {
                    selectedIndex = userWirelessTimeType
                    showTimeOptionPopup(userWirelessTimeIndex, mBinding.textUserWirelessTime)
                }

                R.id.through_chart_layout -> {
                    mBinding.throughChart.highlightValues(null)
                }

                R.id.up_chart_layout -> {
                    mBinding.upLineChart.highlightValues(null)
                }

                R.id.user_24_layout -> {
                    // The 2.4 and 5 entries both feed drawLineChart for the wireless user chart.
                    // Each tap passes both flags so the chart always shows the combined state.
                    if (mBinding.user24Layout.tag == 1) {
                        mBinding.user24Layout.tag = 0
                        mBinding.imageView10.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvUser24.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUser24 = true
                    } else {
                        mBinding.user24Layout.tag = 1
                        mBinding.imageView10.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUser24.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUser24 = false
                    }
                    drawLineChart(mBinding.chartUserWireless, showUser24, showUser5)
                }

                R.id.user_5_layout -> {
                    if (mBinding.user5Layout.tag == 1) {
                        mBinding.user5Layout.tag = 0
                        mBinding.imageView11.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvUser5.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUser5 = true
                    } else {
                        mBinding.user5Layout.tag = 1
                        mBinding.imageView11.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUser5.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUser5 = false
                    }
                    drawLineChart(mBinding.chartUserWireless, showUser24, showUser5)
                }

                R.id.user_all_layout -> {
                    // The all-users and wireless-users entries share initClientNumChart on
                    // chartUser. Toggling one of them keeps the other's current flag as it is.
                    if (mBinding.userAllLayout.tag == 1) {
                        mBinding.userAllLayout.tag = 0
                        mBinding.imageView12.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvUserAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUserAll = true
                    } else {
                        mBinding.userAllLayout.tag = 1
                        mBinding.imageView12.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUserAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUserAll = false
                    }
                    initClientNumChart(mBinding.chartUser, showUserWireless, showUserAll)
                }

                R.id.user_chart_layout -> {
                    mBinding.chartUser.highlightValues(null)
                }

                R.id.user_wireless_chart_layout -> {
                    mBinding.chartUserWireless.highlightValues(null)
                }

                R.id.user_wireless_layout -> {
                    if (mBinding.userWirelessLayout.tag == 1) {
                        mBinding.userWirelessLayout.tag = 0
                        mBinding.imageView13.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvUserWireless.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUserWireless = true
                    } else {
                        mBinding.userWirelessLayout.tag = 1
                        mBinding.imageView13.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUserWireless.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUserWireless = false
                    }
                    // The redraw reads both flags, so wireless and total visibility combine
                    // freely, including both off, which removes the marker.
                    initClientNumChart(mBinding.chartUser, showUserWireless, showUserAll)
                }

                R.id.wan_chart_layout -> {
                    mBinding.chartWan.highlightValues(null)
                }

                R.id.wan_down_layout -> {
                    // The WAN up and down entries both redraw chartWan through setupWanRateChart. Down
                    // uses the orange check and up uses the blue one.
                    if (mBinding.wanDownLayout.tag == 1) {
                        mBinding.wanDownLayout.tag = 0
                        mBinding.imageView14.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvWanDown.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showWanDown = true
                    } else {
                        mBinding.wanDownLayout.tag = 1
                        mBinding.imageView14.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvWanDown.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showWanDown = false
                    }
                    setupWanRateChart(mBinding.chartWan, showWanUp, showWanDown)
                }

                R.id.wan_up_layout -> {
                    if (mBinding.wanUpLayout.tag == 1) {
                        mBinding.wanUpLayout.tag = 0
                        mBinding.imageView15.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvWanUp.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showWanUp = true
                    } else {
                        mBinding.wanUpLayout.tag = 1
                        mBinding.imageView15.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvWanUp.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showWanUp = false
                    }
                    setupWanRateChart(mBinding.chartWan, showWanUp, showWanDown)
                }

            }
        }

    }

    /**
     * Fills the AP load pie from mTopAPLoad. It sorts the list in place by num, largest first,
     * hands the names to apLoadNameAdapter and builds one slice per positive load, scaled by
     * 1/1024.
     */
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
        // When the name count changes, a highlight kept from the old data could point at a slice
        // that no longer matches, so it is cleared first.
        if (chart.data != null && chart.data.entryCount != nameList.size) {
            chart.highlightValues(null)
        }
        apLoadNameAdapter.setNewData(nameList)
        val valueList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        if (!apLoadList.isEmpty()) {
            // A right offset of 90 leaves room beside the ring. With no data the offset drops to
            // 0, tapping is disabled and a grey no-data text is centred instead.
            chart.setExtraRightOffset(90f)
            chart.setHighlightPerTapEnabled(true)
            for (i in apLoadList.indices) {
                val apLoad = apLoadList[i]
                // The color follows the item's rank in the sorted list, so skipping a zero load
                // also skips its color. For example, loads 50, 0 and 20 give two slices with the
                // first and third entries of colorList.
                if (apLoad.num > 0) {
                    valueList.add(PieEntry((apLoad.num / 1024f), ""))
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
        // Value text color 0 is fully transparent, so no numbers are drawn on the slices.
        pieChartData.setValueTextColor(0)
        chart.setData(pieChartData)
        chart.invalidate()
    }

    /**
     * Same pattern for mDownFlowTop: the list is sorted by flow, largest first, the names go to
     * apLoadAdapter, and each slice is the flow divided by 1024. Up to ten colors are picked by
     * rank.
     */
    private fun setupDownFlowPie(chart: PieChart) {
        val colorList =
            intArrayOf(R.color.chart_color_5, R.color.chart_color_4, R.color.chart_color_3, R.color.chart_color_2, R.color.chart_color_1,
                R.color.chart_color_6, R.color.chart_color_7, R.color.chart_color_8, R.color.chart_color_9, R.color.chart_color_10)
        val flowTop = mDownFlowTop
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
                // A flow of 0 or less gets no slice but keeps its name in the list beside the
                // chart.
                if (body.getFlow() <= 0) {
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

    /**
     * Same pattern for mApThrough, ranked by upload plus download. The names go to
     * throughputAdapter and each slice is the combined flow over 1024.
     */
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
                // Devices with no traffic in either direction keep their name but get no slice.
                if ((tp.downFlow + tp.upFlow) <= 0) {
                    continue
                }
                valueList.add(PieEntry((tp.downFlow + tp.upFlow) / 1024, ""))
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

    /**
     * Same pattern for mUpFlowTop, with the names in lanPieAdapter.
     */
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
                // Only negative flows are skipped here, so a zero flow still adds an entry and
                // uses the color of its rank.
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

    /**
     * Draws the upload and download WAN rate lines from mWanRate over the pageIndex range. Raw
     * samples pass through parseEighths before plotting, and the Y maximum snaps to a tier from
     * 400 up. textView6 shows KB/s or MB/s to match the 1024 division in the axis labels.
     */
    @SuppressLint("SetTextI18n")
    private fun setupWanRateChart(chart: LineChart, flagA: Boolean, flagB: Boolean) {
        val interval: Int
        // The range comes from pageIndex, which the popup branch keyed by columnCount changes.
        val type = pageIndex
        if (type == hours24) {
            interval = 9
        } else {
            if (type == hours168) {
                interval = 72
            } else {
                interval = 6
            }
        }
        // Nothing to draw until the WAN rate data has been received
        if (!::mWanRate.isInitialized) {
            return
        }
        val timeList = mWanRate.historyTime
        val upList = mWanRate.upRate
        val downList = mWanRate.downRate
        if (upList == null || downList == null || timeList == null) {
            return
        }
        val upEntries = ArrayList<Entry>()
        val downEntries = ArrayList<Entry>()
        for (i in timeList.indices) {
            val x = i.toFloat()
            // A sample past the end of its list plots as 0. Each sample is divided by 8 and
            // rounded; for example, 8200 becomes 1025.0.
            val upIndex = if ((i > upList.size - 1)) 0 else upList[i].toInt()
            val upValue = parseEighths(upIndex)
            upEntries.add(Entry(x, upValue))
            val downValue = parseEighths(if (i > downList.size - 1) 0 else downList[i].toInt())
            downEntries.add(Entry(x, downValue))
        }
        // A non-null but empty up or down list counts as a maximum of zero.
        val upMax: Float = parseEighths(if (upList.isEmpty()) 0 else Collections.max(upList).toInt())
        // The peaks go through the same division, so the tiers compare in plotted units.
        val downMax: Float = parseEighths(if (downList.isEmpty()) 0 else Collections.max(downList).toInt())
        val maxValue = Math.max(upMax, downMax)
        val maxAxis: Int
        // Tiers: above 400 and up to 4096 the axis ends at 4096, then at 20480, 40960 and 102400.
        // For example, 5000 uses 20480, labelled 0, 5, 10, 15 and 20 in MB/s.
        if (maxValue > flowLimit102400) {
            // Worked case above the top tier: for 110000, 110000/1024 is about 107.4, and dividing
            // by 40 gives 2 whole steps; adding one makes the axis 3 × 40960 = 122880.
            mBinding.textView6.setText("MB/s")
            // Round the axis maximum up to the next multiple of 40 MB/s
            maxAxis = if (((maxValue / 1024.0) % 40 == 0.0)) maxValue.toInt() else
                ((maxValue / 1024.0 / 40).toInt() + 1) * 40960
        } else {
            if (maxValue > flowLimit40960) {
                mBinding.textView6.setText("MB/s")
                maxAxis = flowLimit102400
            } else {
                if (maxValue > flowLimit20480) {
                    mBinding.textView6.setText("MB/s")
                    maxAxis = flowLimit40960
                } else {
                    if (maxValue > flowLimit4096) {
                        mBinding.textView6.setText("MB/s")
                        maxAxis = flowLimit20480
                    } else {
                        if (maxValue > flowLimit400) {
                            mBinding.textView6.setText("MB/s")
                            maxAxis = flowLimit4096
                        } else {
                            mBinding.textView6.setText("KB/s")
                            maxAxis = flowLimit400
                        }
                    }
                }
            }
        }
        val leftAxis = chart.getAxisLeft()
        leftAxis.setLabelCount(axisLabelCount)
        leftAxis.setAxisMaximum(maxAxis.toFloat())
        leftAxis.setGranularity((maxAxis / 4).toFloat())
        // A new formatter is set on each draw. It divides labels of 1024 and more by 1024,
        // matching the unit text set above.
        chart.getAxisLeft().setValueFormatter(createAxisFormatter())

        val xAxis = chart.getXAxis()
        if (pageIndex == hours168) {
            xAxis.setLabelCount(8, true)
        } else {
            xAxis.setLabelCount(timeList.size, false)
        }
        xAxis.setGranularity(if (pageIndex == hours168) interval.toFloat() else 1f)
        val labelStep = interval
        chart.getXAxis().setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                val index = value.toInt()
                if (pageIndex == hours168) {
                    if (index < timeList.size) {
                        return formatTime(timeList[index], true)
                    }
                } else if (((index % labelStep) == 0) && (index < timeList.size)) {
                    return formatTime(timeList[index], false)
                }
                return ""
            }
        })
        // The marker is chosen as in the other line charts, with columnCount passed as the marker
        // type.
        if (flagA && flagB) {
            val marker1 = SimpleMarkerView(requireContext(), chart, timeList, columnCount)
            chart.setMarker(marker1)
            marker1.mChart = chart
        } else {
            if (!flagA && !flagB) {
                chart.setMarker(null)
            } else {
                val marker2 = ClientMarkerView(requireContext(), chart, timeList, columnCount, flagA)
                chart.setMarker(marker2)
                marker2.mChart = chart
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
        // Hidden sets stay in the data; the axis maximum above is taken from both lists regardless
        // of the flags.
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

    /**
     * Draws the 2.4 and 5 band user lines from mWirelessNum over flowRangeHours. It returns early
     * while the bean or any of its three lists is missing.
     */
    private fun drawLineChart(
        chart: LineChart,
        showFirst: Boolean,
        showSecond: Boolean
    ) {
        // The label step is tied to the selected range; for the hours168 range only every 72nd
        // point is labelled, and the X axis below is forced to 8 labels with the step as
        // granularity.
        val interval =
            when (flowRangeHours) {
                hours24 -> 9
                hours168 -> 72
                else -> 6
            }
        if (!this::mWirelessNum.isInitialized) {
            return
        }
        val history = mWirelessNum
        // Each of the three lists must be present; a null one ends the draw and leaves the
        // previous chart as it was.
        val labels = history.historyTime ?: return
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
        // The axis tier uses the larger of the two band peaks. For example, peaks of 30 and 45
        // give 100.
        val maxValue =
            maxOf(
                two4Data.max(),
                fifth5Data.max()
            )
        // Snap the axis maximum to the next fixed level; above the top level round up to a multiple of 40.
        val axisMax =
            when {
                maxValue > countLimit4000 -> {
                    if (maxValue % 40 != 0) {
                        (maxValue / 40 + 1) * 40
                    } else {
                        maxValue
                    }
                }
                maxValue > countLimit1000 -> countLimit4000
                maxValue > countLimit400 -> countLimit1000
                maxValue > countLimit100 -> countLimit400
                maxValue > countLimit40 -> countLimit100
                else -> countLimit40
            }
        chart.getAxisLeft().apply {
            setLabelCount(axisLabelCount)
            setAxisMaximum(axisMax.toFloat())
            setGranularity((axisMax / 4).toFloat())
        }
        // The force flag passed to setLabelCount is the week test itself, so only the week range
        // gets evenly spaced labels.
        chart.getXAxis().apply {
            setLabelCount(
                if (flowRangeHours == hours168) {
                    8
                } else {
                    labels.size
                },
                flowRangeHours == hours168
            )
            setGranularity(if (flowRangeHours == hours168) interval.toFloat() else 1.0f)
        }
        chart.getXAxis().setValueFormatter(
            object : ValueFormatter() {
                override fun getFormattedValue(
                    pt: Float,
                    axis: com.github.mikephil.charting.components.AxisBase?
                ): String {
                    // Outside the week range an index is labelled only when it is a multiple of
                    // interval and still inside the time list.
                    val index = pt.toInt()
                    return if (flowRangeHours == hours168) {
                        if (index < labels.size) {
                            formatTime(labels[index], true)
                        } else {
                            ""
                        }
                    } else if (index % interval == 0) {
                        if (index < labels.size) {
                            formatTime(labels[index], false)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                }
            }
        )
        // colorIndex (4) is the marker type here; ClientMarkerView gets showFirst so it knows
        // which band is visible.
        if (showFirst && showSecond) {
            val markerView =
                SimpleMarkerView(
                    requireContext(),
                    chart,
                    labels,
                    colorIndex
                )
            chart.setMarker(markerView)
            markerView.mChart = chart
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
            markerView.mChart = chart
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
        // set2 comes first in the LineData and set5 second, the same order as the showFirst and
        // showSecond flags.
        val data = LineData(set2, set5)
        chart.setData(data)
        chart.invalidate()
    }

    /**
     * Lets the user choose which charts to show in a bottom DialogPlus grid. The checks start from
     * mShowChartList, at most three may be on, the negative button restores the defaults and the
     * positive button hands the flags to the activity.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun showChartOptionsDialog() {
        val view= layoutInflater.inflate(R.layout.dialogue_chart_op, null, false)
        view.findViewById<TextView>(R.id.title).text =
            getString(R.string.dialog_title_count_limit_placeholder, 3)
        val grid = view.findViewById<GridView>(R.id.gv)
        // A slot starts checked when its entry in mShowChartList is 1; the adapter toggles this
        // list.
        mCheckArr = mShowChartList.map { it == 1 }
        val adapter =
            DataManager(
                mOptions,
                mCheckArr as MutableList<Boolean>,
                requireContext(),
                R.layout.dialogue_chart_item
            )
        grid.setAdapter(adapter)
        grid.setOnItemClickListener { parent, view, pos, id ->
            if (!adapter.isChecked(pos) && adapter.checkedCount() >= 3) {
                ToastUtils.showToast(R.string.prompt_select_only_2_items)
                return@setOnItemClickListener
            }
            adapter.toggle(pos)
        }
        // The binder restyles each cell from its checked state: highlighted text, a selected
        // background and a visible tick when on.
        adapter.setItemBinder { view, label, selected, pos ->
            val tv = view.findViewById<TextView>(R.id.tv)
            val layout = view.findViewById<ConstraintLayout>(R.id.cl_itemContainer)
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
                    R.id.btnNegative -> {
                        // Resets the grid to mDefChartList without closing the dialog; nothing is
                        // sent until the positive button.
                        val tempList = mDefChartList.map { it == 1 }
                        mCheckArr = tempList
                        adapter.setChecks(tempList as MutableList<Boolean>)
                    }
                    R.id.btnPositive -> {
                        // The flags go to the activity and the dialog closes. This fragment's
                        // cards change only when a list arrives through setNetChartList.
                        val selected = adapter.checkedFlags()
                        (activity as RouterMainActivity).requestNetStatus(selected)
                        dialog.dismiss()
                    }
                }
            }.create()
            .show()
    }

    /**
     * Shows or hides the eight chart cards from a slot list, where 1 means shown: slot 0 WAN, 1
     * users, 2 down flow, 3 wireless users, 4 online devices, 5 up flow, 6 AP load, 7 throughput.
     * It also rewrites each card's range text from its range field.
     */
    private fun applyChartVisibility(indices: List<Int>) {
        mShowChartList =
            when {
                // An empty list falls back to mDefChartList, so updateSelectorItems must have run
                // first.
                indices.isEmpty() -> mDefChartList
                // A six-item list is spread over the eight chart slots.
                indices.size == 6 -> {
                    // Example: [a, b, c, d, e, f] becomes [a, f, c, 0, b, 0, d, e], so the
                    // wireless-user and up-flow cards stay hidden.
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
        // Any other list is used as it is and needs at least eight entries, because slots 0 to 7
        // are read by index.
        mBinding.wanChartLayout.visibility = if (mShowChartList[0] == 1) View.VISIBLE else View.GONE
        // Ranges above 24 hours use the plural form with whole days, so 168 gives 7. Otherwise the
        // singular form receives the hours, for example 24.
        mBinding.textView2.text =
            if (pageIndex > hours24) {
                getString(R.string.unit_count_placeholder, pageIndex / hours24)
            } else {
                getString(R.string.unit_count_singular, pageIndex)
            }
        mBinding.userChartLayout.visibility = if (mShowChartList[1] == 1) View.VISIBLE else View.GONE
        mBinding.textView4.text =
            if (clientRangeHours > hours24) {
                getString(R.string.unit_count_placeholder, clientRangeHours / hours24)
            } else {
                getString(R.string.unit_count_singular, clientRangeHours)
            }
        mBinding.downChartLayout.visibility = if (mShowChartList[2] == 1) View.VISIBLE else View.GONE
        mBinding.userWirelessChartLayout.visibility = if (mShowChartList[3] == 1) View.VISIBLE else View.GONE
        mBinding.textView5.text =
            if (flowRangeHours > hours24) {
                getString(R.string.unit_count_placeholder, flowRangeHours / hours24)
            } else {
                getString(R.string.unit_count_singular, flowRangeHours)
            }
        mBinding.onlineChartLayout.visibility = if (mShowChartList[4] == 1) View.VISIBLE else View.GONE
        mBinding.textView1.text =
            if (devRangeHours > hours24) {
                getString(R.string.unit_count_placeholder, devRangeHours / hours24)
            } else {
                getString(R.string.unit_count_singular, devRangeHours)
            }
        mBinding.upChartLayout.visibility = if (mShowChartList[5] == 1) View.VISIBLE else View.GONE
        mBinding.loadBarLayout.visibility = if (mShowChartList[6] == 1) View.VISIBLE else View.GONE
        mBinding.throughChartLayout.visibility = if (mShowChartList[7] == 1) View.VISIBLE else View.GONE
        // The throughput card's text comes from downloadIndex, which holds days from the daily
        // popup and starts at 0.
        mBinding.textView3.text = getString(R.string.unit_count_total, downloadIndex)
    }

    /**
     * Opens a CustomTimer popup below or above the tapped label. It lists 24 hours and 7 days, or
     * 1, 3 and 7 days when isDaily is set. The pick goes to onTimeOptionSelected, which reads
     * selectedIndex to learn which chart asked.
     */
    private fun showTimeOptionPopup(header: Int, view: View, isDaily: Boolean = false) {
        val mBottomOption = if (isDaily) {
            listOf(
                getString(R.string.days, hours24 / 24),
                getString(R.string.days, hours72 / 24),
                getString(R.string.days, hours168 / 24)
            )
        } else {
            listOf(
                getString(R.string.hours, hours24),
                getString(2131822259, hours168 / 24)
            )
        }

        // The values line up with the labels by position, so picking row 1 of the hourly popup
        // sends 168.
        val timeArray = if (isDaily) {
            listOf(hours24 / 24, hours72 / 24, hours168 / 24)
        } else {
            listOf(hours24, hours168)
        }

        val popupWindow = CustomTimer(requireContext(), mBottomOption, timeArray.indexOf(header))
        popupWindow.setItemClickListener { _, position ->
            onTimeOptionSelected(mBottomOption, timeArray, popupWindow, view, position)
        }
        popupWindow.setOnDismissListener { onTimePopupDismissed() }

        val measuredHeight = popupWindow.getContentHeight()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // Worked case: with a screen height of 2000, a label at top 1800 with height 100 and a
        // popup of 300, anchorY is 1850. 1850 + 300 exceeds 2000, so posY becomes 1800 − 100 − 300
        // = 1400.
        val anchorY = location[1] + view.height / 2
        // Show the popup above the anchor when it would not fit below it
        val posY = if (anchorY + measuredHeight > screenHeight) {
            location[1] - view.height - measuredHeight
        } else {
            anchorY
        }

        // The window dims to 0.9 alpha while the popup is open; the dismiss listener sets it back
        // to 1.
        setWindowAlpha(0.9f)
        // x is view.x, the label's offset within its parent, while y is a window coordinate from
        // getLocationInWindow.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, view.x.toInt(), posY)
    }

    /**
     * Applies the picked option to the range named by selectedIndex, updates that card's range
     * text and asks the activity for data over the new range, then closes the popup.
     */
    private fun onTimeOptionSelected(mBottomOption: List<String>, timeArray: List<Int>, popupWindow: CustomTimer, view: View, position: Int) {
        when (selectedIndex) {
            columnCount -> {
                mBinding.textView2.text = mBottomOption[position]
                // Only this branch skips the request when the value is unchanged; the other
                // branches request on every pick.
                if (pageIndex != timeArray[position]) {
                    pageIndex = timeArray[position]
                    (activity as RouterMainActivity).requestTopLoad(pageIndex)
                }
            }
            hasSwitchIndex -> {
                mBinding.textView1.text = mBottomOption[position]
                devRangeHours = timeArray[position]
                (activity as RouterMainActivity).requestDeviceAction(devRangeHours)
            }
            downloadIndexKey -> {
                mBinding.textView3.text = mBottomOption[position]
                downloadIndex = timeArray[position]
                (activity as RouterMainActivity).requestDeviceHistory(downloadIndex)
                // The throughput branch also empties pieChart3's data sets and redraws, so the old
                // slices disappear while the new data loads.
                mBinding.pieChart3.data?.dataSets?.clear()
                mBinding.pieChart3.invalidate()
            }
            clientRangeKey -> {
                mBinding.textView4.text = mBottomOption[position]
                clientRangeHours = timeArray[position]
                (activity as RouterMainActivity).refreshByIndex(clientRangeHours)
            }
            flowRangeKey -> {
                mBinding.textView5.text = mBottomOption[position]
                flowRangeHours = timeArray[position]
                (activity as RouterMainActivity).requestDeviceOnline(flowRangeHours)
            }
        }
        popupWindow.dismiss()
    }

    private fun onTimePopupDismissed() {
        setWindowAlpha(1f)
    }

    /**
     * Merges locally stored going-online records into the given list, then updates the
     * pending-device card: model icon, count and visibility. The list passed in is changed in
     * place.
     */
    private fun updateGoingOnlineDevices(list: MutableList<RemoteDeviceBean>) {
        // The fragment is passed as the Realm change listener, but its onChange does nothing, so
        // changes to the records alone do not redraw this card.
        for (db in LocalDbManager.getInstance().queryGoingOnline(this)) {
            Logger.d("nori ---------> realm data sn = " + db.sn)
            // Entries older than six minutes are removed instead of shown
            if (System.currentTimeMillis() - db.timestamp >= 360000L) {
                LocalDbManager.getInstance().deleteGoingOnline(GoingOnlineDB(db.product, db.sn, db.mac))
                continue
            }
            // A record already present by serial, or by MAC once colons are removed and case is
            // ignored, is not added again. For example, a listed "0A:1B:2C" matches a stored
            // "0a1b2c".
            if (list.any { it.sn == db.sn || it.mac.replace(":", "").equals(db.mac, ignoreCase = true) }) {
                continue
            }
            // Added records carry an empty string as the sixth argument and keep their stored
            // timestamp.
            list.add(RemoteDeviceBean(db.sn, db.mac, db.type, db.product, db.projectId, "", db.timestamp))
        }
        val size = list.size
        if (size > 0) {
            // Every entry is compared with the first entry's mode; a single different mode is
            // enough to fall back to the generic icon.
            val mode = list[0].mode
            var mixedModes = false
            for (bean in list) {
                if (bean.mode != mode) {
                    mixedModes = true
                }
            }
            if (!mixedModes) {
                // With a single mode, the model image is loaded into both the card and the
                // included item, with the type-based icon as placeholder and error image.
                Glide.with(this)
                    .load(RenrorexApplication.getInstance()?.getModelImageUrl(mode))
                    .placeholder(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .error(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .into(mBinding.deviceIcon)
                Glide.with(this)
                    .load(RenrorexApplication.getInstance()?.getModelImageUrl(mode))
                    .placeholder(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .error(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .into(mBinding.includedItem.imageView)
            } else {
                Glide.with(this).load(DeviceIconUtils.getIconRes("", null)).into(mBinding.deviceIcon)
                Glide.with(this).load(DeviceIconUtils.getIconRes("", null)).into(mBinding.includedItem.imageView)
            }
            // Counts above 99 show a fixed string resource instead of the number.
            mBinding.deviceCount.text = if (size > 99) getString(2131822138) else size.toString()
            mBinding.includedItem.titleText.text = if (size > 99) getString(2131822138) else size.toString()
            mBinding.includedItem.descriptionText.text = getString(2131822362)
            mBinding.onlineLayout.visibility = View.VISIBLE
            mBinding.onlineTitle.visibility = View.VISIBLE
            // The view found by id follows deviceInfoLayout's visibility while devices are pending
            // and is hidden otherwise.
            mBinding.root.findViewById<View>(2131297923).visibility = mBinding.deviceInfoLayout.visibility
            return
        }
        // A list that is still empty after the merge hides the card.
        mBinding.onlineLayout.visibility = View.GONE
        mBinding.onlineTitle.visibility = View.GONE
        mBinding.root.findViewById<View>(2131297923).visibility = View.GONE
    }

    /**
     * Sets the activity window's alpha. Every step reads activity through a safe call, so a
     * detached fragment changes nothing.
     */
    private fun setWindowAlpha(alpha: Float) {
        val window = activity?.window
        val attributes = window?.attributes
        attributes?.alpha = alpha
        activity?.window?.attributes = attributes
    }

    /**
     * Polls four dashboard requests through the activity, handled on the main thread.
     */
    private fun startPolling() {
        // Ticks first at zero and then every six seconds. The handle is kept in mDisposable
        // so it can be disposed.
        if (::mDisposable.isInitialized) RxUtils.dispose(mDisposable)
        mDisposable = io.reactivex.Observable.interval(0L, 6L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // Both gates must hold: isPageResumed follows onResume and onPause, and pageActive
                // follows refreshOnVisible. A tick that fails either is skipped, not queued.
                if (isPageResumed) {
                    if (pageActive) {
                        (activity as RouterMainActivity).requestWanRate()
                        (activity as RouterMainActivity).requestRefreshAll()
                        (activity as RouterMainActivity).requestClientHistory()
                        (activity as RouterMainActivity).requestFlowData()
                    }
                }
            }
    }

    /**
     * Divides a raw sample by 8 and rounds to two decimals: 8200 gives 1025.0, and 13 gives 1.625,
     * which rounds half-even to 1.62. The US symbols keep '.' as the decimal separator, so toFloat
     * can parse the text in any device locale.
     */
    private fun parseEighths(eighths: Int): Float {
        return DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(eighths / 8.0).toFloat()
    }

    /**
     * Cuts display labels from a digit string. The date form takes characters 2 to 5 and inserts
     * '/'; the time form takes everything from index 6 and inserts ':'. For example, "0123456789"
     * gives "23/45" or "67:89". The input needs at least 6 characters for substring to succeed.
     */
    private fun formatTime(str: String, isDate: Boolean): String {
        return if (isDate) {
            StringBuffer(str.substring(2, 6)).insert(2, "/").toString()
        } else {
            StringBuffer(str.substring(6)).insert(2, ":").toString()
        }
    }

    /**
     * Chooses the default chart slots from the device mix found by refreshProjectStatus. With a
     * router, WAN, users and down flow are on. Switch, AP or all-NVR projects drop WAN. An all-CPE
     * project shows only the online-device chart, and anything else gets the router default.
     */
    private fun updateSelectorItems() {
        val columnHasRouter = if (hasRouter) {
            if (hasSwitch) {
                if (hasAp) listOf(1, 1, 1, 0, 0, 0, 0, 0)
                else listOf(1, 1, 1, 0, 0, 0, 0, 0)
            } else {
                if (hasAp) listOf(1, 1, 1, 0, 0, 0, 0, 0)
                else listOf(1, 1, 1, 0, 0, 0, 0, 0)
            }
        } else if (hasSwitch) {
            if (hasAp) listOf(0, 1, 1, 0, 0, 0, 0, 0)
            else listOf(0, 1, 1, 0, 0, 0, 0, 0)
        } else {
            // Order matters for empty projects: with no devices, allNvr and allCpe are both true,
            // and the allNvr test comes first, so the result is [0, 1, 1, 0, 0, 0, 0, 0].
            if (hasAp) listOf(0, 1, 1, 0, 0, 0, 0, 0)
            else if (allNvr) listOf(0, 1, 1, 0, 0, 0, 0, 0)
            else if (allCpe) listOf(0, 0, 0, 0, 1, 0, 0, 0)
            else listOf(1, 1, 1, 0, 0, 0, 0, 0)
        }
        // Only stored here. The slots take effect when applyChartVisibility falls back to them or
        // the dialog resets to them.
        mDefChartList = columnHasRouter
    }

    /** 初始化折线图 */
    private fun setupLineChart(lineChart: LineChart) {
        // Shared look for the four line charts: dragging and highlight-by-drag on, zoom off, no
        // legend or description, and grid lines only from the left axis.
        lineChart.apply {
            setDrawGridBackground(false)
            setDrawBorders(false)
            setNoDataText(getString(R.string.tip_loading))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
            setTouchEnabled(true)
            setScaleEnabled(false)
            setDragEnabled(true)
            setHighlightPerDragEnabled(true)
            setDoubleTapToZoomEnabled(false)
            legend.setEnabled(false)
            description.setEnabled(false)
            setOnChartGestureListener(object : OnChartGestureListener {
                override fun onChartGestureStart(me: MotionEvent?, cg: ChartTouchListener.ChartGesture?) {
                    // A gesture on a chart marks the horizontal move as handled on eventLayout;
                    // the event handler in onViewCreated clears the mark again.
                    mBinding.eventLayout.handledHorizontal = true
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
                // An X minimum just below 0 keeps the first point off the axis edge.
                setAxisMinimum(-0.1f)
                setEnabled(true)
            }
            axisRight.setEnabled(false)
            axisLeft.apply {
                setDrawGridLines(true); setDrawAxisLine(false)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
                setGridColor(ContextCompat.getColor(requireContext(), R.color.colorLjRed))
                // Y always starts at 0; each draw method sets the maximum.
                setAxisMinimum(0f)
                setGridLineWidth(1f)
                setTextSize(10f)
                setEnabled(true)
            }
        }
    }

    /** 初始化饼图 */
    private fun setupPieChart(pieChart: PieChart, index: Int) {
        // Shared look for the four pies. index picks which marker createChartListener builds on
        // selection: 0 load, 1 throughput, 2 up flow, 3 down flow.
        pieChart.apply {
            setDrawCenterText(true)
            setUsePercentValues(false)
            setHoleColor(Color.WHITE)
            setNoDataText(getString(R.string.tip_loading))
            setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.textBlack))
            setDrawEntryLabels(false)
            setCenterTextSize(12f)
            // The right offset of 90 is only the starting room; each fill method sets it to 90 or
            // 0 again depending on data.
            setExtraOffsets(0f, 12f, 90f, 12f)
            description.setEnabled(false)
            isRotationEnabled = false
            setHoleRadius(75f)
            setDrawHoleEnabled(true)
            setHighlightPerTapEnabled(true)
            setCenterTextRadiusPercent(70f)
            setOnChartValueSelectedListener(
                createChartListener(index, pieChart)
            )
        }
        pieChart.legend.setEnabled(false)
    }

    // ---- 通知 ----
    private fun onNoticeClicked(v: View) {
        (activity as RouterMainActivity).requestDeviceSearch("notice_alarm")
        // The search report goes to the activity before the message page opens.
        startActivity(NewMessageActivity::class.java)
    }

    /**
     * Handles a topology tap. Unless exactly one device is passed, it asks the activity for the
     * device list filtered by type. With one device, it opens that device's detail page with the
     * bean stored under "info".
     */
    private fun onDeviceSelected(
        mAllDevice: List<Any>, v: View,
        label: String?, type: String?, extra: String?,
        options: List<Any>?, devices: List<MaintainListResp.MaintainBean>?,
    ) {
        // Mapping example: "cpe" lists "Bridge", the router and mesh types list "Gate", and an
        // unknown or null type lists "All".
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
        val dev = devices[0]
        val bundle = Bundle().apply {
            putSerializable("info", dev as Serializable)
        }
        when {
            // The checks run in order, so a device whose devType is "switch" opens the switch page
            // whatever its subType.
            dev.devType == "switch" -> startActivityWithExtras(SwitchDetailActivity::class.java, bundle)
            dev.subType != null && dev.subType == "v7" -> {
                // nodeType 0 opens the main detail page with modeType "v7"; other v7 nodes open
                // the node page without a modeType.
                if (dev.nodeType == 0) {
                    bundle.putString("modeType", "v7")
                    startActivityWithExtras(MicroDetailActivity::class.java, bundle)
                } else {
                    startActivityWithExtras(MicroNodeActivity::class.java, bundle)
                }
            }
            dev.subType != null && dev.subType == "wrouter" -> {
                // Both wrouter cases open the same detail page; only modeType differs, "wrouter"
                // for node 0 and "wrouter_child" otherwise.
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
        // finishRefresh(2000) closes the pull indicator after 2 seconds whatever the requests do;
        // setWanRate may close it sooner.
        layout.finishRefresh(2000)
        (activity as RouterMainActivity).apply {
            // Re-requests every data set with the current ranges, the same ones used by the first
            // load and the poll.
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
        // While a finger is down or moving, pager swipes are allowed only if the topology view
        // cannot scroll, so a scrollable topology keeps horizontal moves. Any other action turns
        // pager input back on.
        val action = event?.action
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            (activity as RouterMainActivity).setPagerInputEnabled(!mBinding.topologyRouter.isScrollable())
        } else {
            (activity as RouterMainActivity).setPagerInputEnabled(true)
        }
        // Returning false lets the scroll view still handle the touch.
        return false
    }

    /**
     * Setters called by the activity: each stores its bean and redraws at once, so the view and
     * mBinding must already exist.
     */
    fun setThroughputTop(topThrough: TopThroughputBean) {
        mApThrough = topThrough
        setupThroughputPie(mBinding.throughChart)
    }

    fun setClientNumHistory(historyNum: HistoryClientNum) {
        mClientNum = historyNum
        // The current legend flags are reused, so new data keeps whatever the user has hidden.
        initClientNumChart(mBinding.chartUser, showUserWireless, showUserAll)
    }

    fun setOnlineHistory(mHistoryOnline: HistoryDeviceOnlineBean) {
        mDevHistoryStatus = mHistoryOnline
        // Same for the device chart: the legend state survives new data.
        initDevNumChart(mBinding.chartOnline, showOnline, showOffline)
    }

    fun setDownFlowTop(downFlowTopBean: FlowTopBean) {
        mDownFlowTop = downFlowTopBean
        // The down-flow bean feeds the downFlowChart pie and its name list.
        setupDownFlowPie(mBinding.downFlowChart)
    }

    fun setLoadTop(loadAP: TopLoadAP) {
        mTopAPLoad = loadAP
        // The AP load bean is drawn into barLoad, which is a pie chart despite its name.
        setupApLoadPie(mBinding.barLoad)
    }

    fun setUpFlowTop(upFlowTopBean: FlowTopBean) {
        mUpFlowTop = upFlowTopBean
        // The up-flow bean feeds upFlowChart and lanPieAdapter.
        setupUpFlowPie(mBinding.upFlowChart)
    }

    fun setWanRate(mWanRateBean: WanRateBean) {
        // A WAN result ends a pull refresh early.
        if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.finishRefresh()
        mWanRate = mWanRateBean
        setupWanRateChart(mBinding.chartWan, showWanUp, showWanDown)
    }

    fun setWirelessHistory(historyNum: HistoryClientNum) {
        mWirelessNum = historyNum
        // Redraws the wireless chart with the current 2.4 and 5 band flags.
        drawLineChart(mBinding.chartUserWireless, showUser24, showUser5)
    }

    /**
     * True when updateDeviceSummary saw 5G clients and no 2.4G clients.
     */
    private fun isAlternateUserType() = fiveGOnly

    /**
     * Updates the client summary card from the project counts; calls before the view is bound are
     * ignored.
     */
    fun updateDeviceSummary(projectDevResponse: ProjectDevResponse){
        if (!bound) return
        // For example, 5 clients on 5G and 0 on 2.4G set it, while any 2.4G client clears it.
        fiveGOnly = (projectDevResponse.fifth_g_num > 0 && projectDevResponse.two_four_g_num == 0)
        mBinding.run {
            // With clients online, the wired and wireless split is shown. Otherwise linearLayout6
            // shows user_num with its icon.
            if(projectDevResponse.user_num>0){
                linearLayout6.hideView()
                vLine1.showView()
                textView9.text = projectDevResponse.wired_num.toString()
                textView10.text = projectDevResponse.wireless_num.toString()
            }else{
                // In this branch user_num is 0 or less, so both checks below take their second
                // choice.
                textView7.text =
                    if(projectDevResponse.user_num>0) getString(2131821877) else getString(R.string.gw_list_data_nsa_xp)
                linearLayout6.showView()
                vLine1.hideView()
                val res =
                    if(projectDevResponse.user_num>0) R.drawable.ic_online_client else R.drawable.lzb_lxsj
                textView8.setCompoundDrawablesWithIntrinsicBounds(res,0,0,0)
                textView8.text = projectDevResponse.user_num.toString()
            }
        }
    }

    /**
     * Replaces mRemoteDevice with the server list, then merges the stored going-online records
     * into it.
     */
    fun updateInactiveDevices(result: ProjectNoActivation){
        mRemoteDevice = result.devsList
        updateGoingOnlineDevices(mRemoteDevice)
    }

    /**
     * Fills the notice and alarm card. Entries with title 3 count as notices and all others as
     * alarms. The first of each kind provides the headline and the date, and both counts go to
     * badges.
     */
    fun updateNoticeAlarm(noticeAlarmBean: NoticeAlarmBean) {
        if (!bound) return
        mBinding.run {
            if (noticeAlarmBean.notice_alarm_list.isNullOrEmpty()) {
                textView16.visibility = View.VISIBLE
                imageView7.visibility = View.VISIBLE
                linearLayout4.visibility = View.GONE
                linearLayout10.visibility = View.GONE
                imageView6.visibility = View.GONE
            } else {
                textView16.visibility = View.GONE
                imageView7.visibility = View.GONE
                imageView6.visibility = View.VISIBLE
                //通知个数 告警个数
                var t1 = 0
                var t2 = 0
                //设置通知和告警信息
                noticeAlarmBean.notice_alarm_list.forEach {
                    if (it.title == 3) {
                        //通知消息
                        t1++
                        if (t1 == 1) {
                            val notice = it.title.featureTitle(requireContext())
                            textView22.text = notice
                            // Only the first 10 characters of time are shown; the string must be
                            // at least that long.
                            textView21.text = it.time.substring(0, 10)
                        }
                    } else {
                        //告警消息
                        t2++
                        if (t2 == 1) {
                            val notice = it.title.featureTitle(requireContext())
                            textView39.text = notice
                            textView38.text = it.time.substring(0, 10)
                        }
                    }
                }

                if (t1 == 0) {
                    //无通知信息 隐藏
                    linearLayout4.visibility = View.GONE
                } else {
                    linearLayout4.visibility = View.VISIBLE

                }
                if (t2 == 0) {
                    //无告警信息 隐藏
                    linearLayout10.visibility = View.GONE
                } else {
                    linearLayout10.visibility = View.VISIBLE
                }

                //告警
                if (t2 > 9) {
                    // Two-digit counts such as 12 use the wider bg_num badge; smaller counts use
                    // bg_num1.
                    textView37.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_num
                    )
                } else {
                    textView37.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_num1
                        )
                }
                if (t2 > 99) {
                    // Counts above 99 show a fixed string instead of the number, so 150 is not
                    // printed.
                    textView37.text = getString(2131822138)
                } else {
                    textView37.text = t2.toString()
                }
                //通知
                if (t1 > 9) {
                    textView20.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_num
                        )
                } else {
                    textView20.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_num1
                        )
                }
                if (t1 > 99) {
                    textView20.text = getString(2131822138)
                } else {
                    textView20.text = t1.toString()
                }
            }
        }
    }

    /**
     * Shows up to two SSID names from the cloud Wi-Fi config. An empty list shows a fixed string
     * and hides the second line.
     */
    fun getCloudWifiSuccess(result: NewWirelessCfg) {
        val ssidInfoList = result.data
        // The list is sorted in place by id, ascending, so the two SSIDs shown are the two
        // lowest ids whatever order the server sent; equal ids keep no promised order.
        ssidInfoList.sortWith { o1, o2 ->
            if ((o1.id ?: 0) < (o2.id ?: 0)) -1 else if (o1.id == o2.id) 0 else 1
        }
        if (ssidInfoList.isNotEmpty()) {
            mBinding.run {
                // After the sort, the first line always holds the lowest id.
                tvWifi1.text = ssidInfoList[0].ssid
                tvWifi2.visibility =
                    if (ssidInfoList.size > 1) View.VISIBLE else View.GONE
                if (ssidInfoList.size > 1)
                    tvWifi2.text = ssidInfoList[1].ssid
            }
        } else {
            mBinding.run {
                tvWifi1.text = getString(2131822252)
                tvWifi2.visibility = View.GONE
            }
        }
    }

    /**
     * Counts every radio1 and radio2 entry across all returned items and shows the total in one
     * formatted line. For example, two items with 2 radio1 and 1 radio2 entry each give 6.
     */
    fun getLocalWifiSuccess(result: LocalWifiList) {
        var ssidNum = 0
        result.data.forEach {
            it.info.radio1.forEach {
                ssidNum++
            }
            it.info.radio2.forEach { radio2 ->
                ssidNum++
            }
        }
        if (ssidNum > 0) {
            mBinding.run {
                tvWifi1.text = getString(R.string.csc_4_1_radio_incorrect_b22, ssidNum)
                tvWifi2.visibility = View.GONE
            }
        } else {
            mBinding.run {
                tvWifi1.text = getString(2131822252)
                tvWifi2.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds the project status area from the activity's maintainList. It flattens the devices,
     * counts online and offline, sets the device-kind flags, draws the topology, then sets the
     * chart defaults and visibility.
     */
    @SuppressLint("SetTextI18n")
    fun refreshProjectStatus() {
        if (!bound) return

        // Without a list, the no-device view shows and the method returns at the next line,
        // leaving the other views as they were.
        if ((activity as RouterMainActivity).maintainList == null) {
            mBinding.run {
                clNoDev.showView()
                llProjectStatus.hideView()
            }
        }

        val resp = (activity as RouterMainActivity).maintainList ?: return
        val mAllDevice = mutableListOf<MaintainListResp.MaintainBean>()
        // Only devices with a serial are kept. CPE entries also add their child nodes that have a
        // serial, so a bridge's children count as devices.
        for (bean in resp.result) {
            if (!bean.sn.isNullOrEmpty()) mAllDevice += bean
            if (bean.devType == "cpe" && !bean.child_nodes.isNullOrEmpty()) {
                for (sub in bean.child_nodes) {
                    if (!sub.sn.isNullOrEmpty()) mAllDevice += sub
                }
            }
        }

        // The flags are reset before counting, so a device kind that is gone no longer keeps its
        // card.
        hasRouter = false
        hasWrouter = false
        hasNvr = false
        hasSwitch = false
        hasAp = false
        var online = 0
        var offline = 0
        var nvrDevices = 0
        var cpeDevices = 0
        for (bean in mAllDevice) {
            // Any status other than 1 counts as offline.
            if (bean.status == 1)
                online++
            else
                offline++
            if (TextUtils.equals("router", bean.devType))
                hasRouter = true
            if (bean.subType != null &&
                (TextUtils.equals("v7", bean.subType) || TextUtils.equals("wrouter", bean.subType))
            )
                hasWrouter = true
            if (bean.devType == "nvr") {
                nvrDevices++
                hasNvr = true
            }
            if (bean.devType == "switch")
                hasSwitch = true
            if (bean.devType == "ap")
                hasAp = true
            if (bean.devType == "cpe")
                cpeDevices++
        }

        // With an empty list both are true, since 0 equals 0.
        allNvr = nvrDevices == mAllDevice.size
        allCpe = cpeDevices == mAllDevice.size
        mBinding.run {
            llProjectStatus.visibility =
                if (mAllDevice.isNotEmpty()) View.VISIBLE else View.GONE
            clNoDev.visibility =
                if (mAllDevice.isEmpty()) View.VISIBLE else View.GONE
            relativeLayout3.setOnClickListener {
                onNoticeClicked(it)
            }
            textView26.text = online.toString()
            textView24.text = offline.toString()
            if (mAllDevice.isNotEmpty()) {
                // apClassify is passed as it stands at this moment, which may be null if
                // setClassifyBean has not run.
                topologyRouter.setData(mAllDevice, apClassify)
            }
            // The click arguments go to onDeviceSelected by position: the fourth is read as the
            // device type and the last as the device list.
            topologyRouter.setOnItemClickListener { view, dId, sn, model, receUserMac, receSn ->
                onDeviceSelected(mAllDevice, view, dId, sn, model, receUserMac, receSn)
            }
            clConfig.visibility = if (hasSwitch) View.VISIBLE else View.GONE
            linearLayout11.visibility = if ((hasAp || hasWrouter)) View.VISIBLE else View.GONE
            // The Wi-Fi terminal card hides when every device is an NVR or CPE, and also when
            // there are no devices.
            layoutWifiTerminal.visibility = if ((nvrDevices + cpeDevices == mAllDevice.size )) View.GONE else View.VISIBLE

            // All four Wi-Fi views follow wifiDisabled together.
            arrayOf(linearLayout11, tvWifi1, tvWifi2, imageView16).forEach { v -> v.isEnabled = !wifiDisabled }

            // updateSelectorItems runs before applyChartVisibility, because an empty mNetChartList
            // falls back to the defaults it sets.
            updateSelectorItems()
            applyChartVisibility(mNetChartList)
        }
    }

    /**
     * Reads the two factory arguments. param1 becomes title and is saved as the project name on
     * the application object; param2 becomes mTitle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, both fields keep their defaults and no name is saved.
        arguments?.let {
            title = it.getString(ARG_PARAM1, "")
            //当前的用户项目id报存到全局
            RenrorexApplication.getInstance()?.saveProjectName(title)
            mTitle = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, and every chart and update method reads it, so none of them
        // may run earlier.
        mBinding = DashboardBinding2.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the poll timer that startPolling created in onViewCreated.
        RxUtils.dispose(mDisposable)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the poll's requests without stopping its timer.
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        // Lets poll ticks send requests again from the next tick.
        isPageResumed = true
    }

    /**
     * Setup order: bound and pageActive first, then the activity's chart list and screen size, the
     * status area, click wiring, chart styling, list adapters, the first requests and the poll.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here on the update methods accept data; bound is not reset later in this class.
        bound = true
        pageActive = true

        title3 = listOf(
            getString(2131820761),
            getString(2131820762),
            getString(2131820760),
            getString(2131820768),
            getString(2131822244),
            getString(2131820765),
            getString(2131822231),
            getString(2131822235)
        )
        // Read before refreshProjectStatus, which passes it to applyChartVisibility.
        mNetChartList = (activity as RouterMainActivity).netStatusGraphs
        screenWidth = ScreenUtils.getScreenWidth(requireContext())
        screenHeight = ScreenUtils.getScreenHeight(requireContext())
        isCloudEnabled = NetworkHelper.getInstance().isRouterMode()
        // Runs before the chart setup, so the default slots exist before any visibility update.
        refreshProjectStatus()
        setupViews()
        setupLineChart(mBinding.chartWan)
        setupLineChart(mBinding.chartOnline)
        setupLineChart(mBinding.chartUser)
        setupLineChart(mBinding.chartUserWireless)
        // The index given to each pie selects its marker: 1 throughput, 2 up flow, 3 down flow, 0
        // AP load.
        setupPieChart(mBinding.throughChart, 1)
        setupPieChart(mBinding.upFlowChart, 2)
        setupPieChart(mBinding.downFlowChart, 3)
        setupPieChart(mBinding.barLoad, 0)

        // recyclerview
        mBinding.recyclerView2.apply {
            // Each name adapter is bound to its list once; the pie fill methods only replace the
            // data.
            layoutManager = LinearLayoutManager(requireContext())
            apLoadAdapter.bindToRecyclerView(this@apply)
        }
        mBinding.recyclerView4.apply {
            layoutManager = LinearLayoutManager(requireContext())
            lanPieAdapter.bindToRecyclerView(this@apply)
        }
        mBinding.recyclerView1.apply {
            layoutManager = LinearLayoutManager(requireContext())
            apLoadNameAdapter.bindToRecyclerView(this@apply)
        }
        mBinding.recyclerView3.apply {
            layoutManager = LinearLayoutManager(requireContext())
            throughputAdapter.bindToRecyclerView(this@apply)
        }

        (this.activity as RouterMainActivity).requestTopLoad(pageIndex)
        (this.activity as RouterMainActivity).requestDeviceAction(devRangeHours)
        (this.activity as RouterMainActivity).refreshByIndex(clientRangeHours)
        (this.activity as RouterMainActivity).requestDeviceOnline(flowRangeHours)
        (this.activity as RouterMainActivity).requestDeviceHistory(downloadIndex)
        // The first tick is gated by isPageResumed, which onResume sets after this method.
        startPolling()

        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        mBinding.eventLayout.handledHorizontal = false
        // The event layout reports codes 0, 7 and 1. Code 0 blocks pager input when the layout
        // handled the move. Code 7 clears the horizontal mark and re-enables input. Code 1 clears
        // the vertical mark, after which the check passes and input is re-enabled.
        mBinding.eventLayout.setOnHandleEventListener { event, _, _, success ->
            when (event) {
                0 -> (activity as RouterMainActivity).setPagerInputEnabled(!success)
                7 -> {
                    mBinding.eventLayout.handledHorizontal = false
                    (activity as RouterMainActivity).setPagerInputEnabled(true)
                }

                1 -> {
                    mBinding.eventLayout.handledVertical = false
                    if (!mBinding.eventLayout.handledVertical) {
                        (activity as RouterMainActivity).setPagerInputEnabled(true)
                    }
                }
            }
        }
        mBinding.scrollView.setOnTouchListener { v, event -> onTouchNavigate(v, event) }
        // Adding devices is disabled when NetworkHelper reports router mode.
        mBinding.button1.setEnabled(!isCloudEnabled)
        mBinding.button1.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                // has_gaet carries whether a router was found in the last status refresh.
                val bundle = Bundle().apply { putBoolean("has_gaet", hasRouter) }
                startActivityWithExtras(AddDevTypeActivity::class.java, bundle)
            }
        })
        // Starts with an empty list, so only stored going-online records fill the card until the
        // server list arrives.
        updateGoingOnlineDevices(ArrayList());
    }

    /**
     * Shows the first of two status strings when any device has the private-route switch at 1 and
     * status 1, else the second; an empty device list gives the second.
     */
    fun updatePrivateConfig(config: PrivateConfigResponse) {
        if (!bound) return
        val enabled = config.devs.any { it.routerSwitch == 1 && it.status == 1 }
        mBinding.textView28.text = getString(
            if (enabled) 2131823472 else 2131823477
        )
    }

    //设置环路检测
    fun updateLoopConfig(cfg: LoopConfigResponse) {
        // Same rule for loop detection: one device with loop 1 and status 1 selects the first
        // string.
        if (!bound) return
        val enabled = cfg.devs.any { it.loop == 1 && it.status == 1 }
        mBinding.textView15.text = getString(
            if (enabled) 2131823472 else 2131823477
        )
    }

    // ---------------------- 上下线客户端相关 ----------------------
    override fun onChange(t: RealmResults<GoingOnlineDB>) = Unit

    // ---------------------- 公共方法 ----------------------
    //刷新项目状态
    fun refreshOnVisible(visible: Boolean) {
        // A visible call with a created view reactivates polling and asks for project data. Any
        // other call, including a visible one before the view exists, stops the poll's requests.
        if (visible && view != null) {
            pageActive = true
            (activity as RouterMainActivity).requestProjectData()
        } else {
            pageActive = false
        }

    }

    //设置折线图数据
    fun setNetChartList(mCharList: List<Int>) {
        // Stores the activity's chart list and applies it at once; mBinding must exist.
        mNetChartList = mCharList
        applyChartVisibility(mNetChartList)
    }

    //设置拓扑ap数据
    fun setClassifyBean(apClassifyBean: ApClassifyBean) {
        // Only stored here; the topology receives it on the next refreshProjectStatus.
        this.apClassify = apClassifyBean
    }
}
