package app.home

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.mesh.ApClassifyBean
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
import app.ui.binding.DashboardBinding2
import io.realm.P_2
import io.realm.c0_2
import k7.b_2

/**
 * A simple [Fragment] subclass.
 * Use the [ClientChartFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ClientChartFragment : Fragment(), P_2<c0_2<GoingOnlineDB>> {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String = ""
    private lateinit var binding: DashboardBinding2
    private lateinit var label: List<String>
    private lateinit var checkedList: List<Boolean>
    private lateinit var pieColors: List<Int>
    private lateinit var pieIcons: List<Int>
    private lateinit var pieBackgrounds: List<Int>
    private lateinit var mDevHistoryStatus: HistoryDeviceOnlineBean
    private lateinit var loadTop: TopLoadAP
    private lateinit var apThroughput: TopThroughputBean
    private lateinit var mClientNum: HistoryClientNum
    private lateinit var clientHistory2: HistoryClientNum
    private lateinit var netTop: FlowTopBean
    private lateinit var netTop2: FlowTopBean
    private lateinit var wirelessRate: WanRateBean
    private lateinit var chartTimeBinding: b_2
    private var selectedLoadIndex = 0
    private var selectedFlowIndex = 0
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
    private val hours24 = 24
    private val hours72 = 72
    private val hours168 = 168
    private var selectedTab = 0

    // 图表类型
    private val typeDevice = 1
    private val typeLoad = 2
    private val typeClient = 3
    private val typeFlow = 4
    private val axisLabelCount = 5

    private val flowLimit400 = 400
    private val flowLimit4096 = 4096
    private val flowLimit20480 = 20480
    private val flowLimit40960 = 40960
    private val flowLimit102400 = 102400
    private val countLimit20 = 20
    private val countLimit40 = 40
    private val countLimit100 = 100
    private val countLimit400 = 400
    private val countLimit1000 = 1000
    private val countLimit4000 = 4000
    private var selectedTimeTab = selectedTab
    private var loadTimeRange = 24
    private var devTimeRange = 24
    private var clientTimeRange = 24
    private var flowTimeRange = 24
    private var dayCount = 24 / 24
    private var deviceLimit = 1200
    private var showDevOnline = true
    private var showDevOffline = true
    private var showLoadTop = true
    private var showThroughputTop = true
    private var showClientWireless = true
    private var showClientTotal = true
    private var showFlowUp = true
    private var showFlowDown = true
    private var isFlowTotal = true
    private var apLoadAdapter = PieListAdapter()
    private var lanPieAdapter = PieListAdapter()
    private var apLoadNameAdapter = PieListAdapter()
    private var throughputAdapter = PieListAdapter()
    private var isFirstLoad = true
    private var remoteList: MutableList<RemoteDeviceBean> = ArrayList()
    /**
     * Comparators are kept as fields so the same instances are reused for every sort.
     */
    private val throughputComparator = Comparator<ThroughputBean> { bean, bean1 -> compareThroughput(bean, bean1) }
    private val loadComparator = Comparator<APLoad> { load, load1 -> compareLoad(load, load1) }
    private val flowComparator = Comparator<FlowTopBean.FlowBody> { body, body1 -> compareFlow(body, body1) }

    companion object {
        /**
         * Arguments travel in the fragment's Bundle so they survive the fragment being recreated
         * by the system.
         */
        fun newInstance(param1: String, param2: String): ClientChartFragment {
            val fragment = ClientChartFragment()
            val bundle = Bundle()
            bundle.putString("param1", param1)
            bundle.putString("param2", param2)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initDevNumChart(chart: LineChart, showOnline: Boolean, showOffline: Boolean) {
        // Label spacing in points: every 9th point for 24 hours, 72 for the week view, 6
        // otherwise. Only the week view also uses it as the axis granularity.
        val interval = if (devTimeRange == hours24) 9 else if (devTimeRange == hours168) 72 else 6

        // Until the device history has arrived nothing is drawn, and a response with any null list
        // is ignored, leaving the previous chart in place.
        if (::mDevHistoryStatus.isInitialized) {
            val timeList = mDevHistoryStatus.historyTime
            val devNum = mDevHistoryStatus.devNum
            val offDevNum = mDevHistoryStatus.offDevNum
            if (devNum != null && offDevNum != null && timeList != null) {
                //设备数量
                val activeNums = ArrayList<Entry>()
                //离线设备数量
                val offlineNums = ArrayList<Entry>()
                for (i in 0 until timeList.size) {
                    val xPos = i.toFloat()
                    // Points past the end of a shorter value list are drawn as zero, so every line
                    // has exactly one point per time entry and the marker can index timeList by x.
                    activeNums.add(Entry(xPos, if (i > devNum.size - 1) 0F else devNum[i].toFloat()))
                    offlineNums.add(Entry(xPos, if (i > offDevNum.size - 1) 0F else offDevNum[i].toFloat()))
                }
                // maxOf on an empty devNum or offDevNum list throws NoSuchElementException, so
                // both lists must hold at least one value even though timeList alone sets the
                // point count.
                var maxNumLine = maxOf(devNum.maxOf { it }, offDevNum.maxOf { it })
                // 纵轴最大值取整到固定档位，超过上限时取 40 的倍数
                maxNumLine = if (maxNumLine > countLimit4000) {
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
                // Step is a quarter of the maximum, matching five labels from zero to the top; for
                // 100 that is 0, 25, 50, 75, 100. Integer division truncates, so 4040 gives 1010
                // exactly but a top that is not a multiple of 4 would leave the last label short
                // of it.
                left.setGranularity((maxNumLine / 4).toFloat())
                // x轴
                val axis = chart.xAxis
                // The week view forces 8 evenly spaced labels; other ranges ask for one label per
                // point and let the formatter blank all but every interval-th one.
                if (devTimeRange == hours168) {
                    axis.setLabelCount(8, true)
                } else {
                    axis.setLabelCount(timeList.size, false)
                }
                axis.setGranularity(if (devTimeRange == hours168) interval.toFloat() else 1.0F)

                chart.xAxis.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        val position = value.toInt()
                        if (devTimeRange == hours168) {
                            // With forced label positions the value can land anywhere, so only the
                            // bound is checked and no interval filter applies.
                            return if (position < timeList.size) formatLabel(timeList[position], true) else ""
                        }
                        // Blank labels keep the axis uncluttered; the size check guards against
                        // the chart asking for positions beyond the data, which would otherwise
                        // index past timeList.
                        return if (position % interval == 0 && position < timeList.size) {
                            formatLabel(timeList[position], false)
                        } else {
                            ""
                        }
                    }
                })
                // The marker follows the visible lines: both shown uses the two-line marker, one
                // shown uses the single-line marker told which one, none shown removes the marker
                // so touches show nothing.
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
                // Both data sets are always built and added; visibility alone hides a line, so
                // hiding one never shifts the other line's index in the chart data.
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

                // Order matters: the online set is first and the offline set second, matching the
                // showOnline flag passed to ClientMarkerView.
                chart.data = LineData(d1Set, d2Set)
                chart.invalidate()
            }
        }
    }

    private fun initClientNumChart(chart: LineChart, showWireless: Boolean, showTotal: Boolean) {
        val interval = if (clientTimeRange == hours24) 9 else if (clientTimeRange == hours168) 72 else 6

        // Nothing is drawn before the client history has arrived or when any of its lists is null.
        if (::mClientNum.isInitialized) {
            val hzTimeList = mClientNum.historyTime
            val wifiClientNum = mClientNum.wirelessNum
            val totalClientNum = mClientNum.totalNum

            if (wifiClientNum != null && totalClientNum != null && hzTimeList != null) {
                val wifiClientEntries = ArrayList<Entry>()
                val totalClientEntries = ArrayList<Entry>()
                for (i in 0 until hzTimeList.size) {
                    val xPos = i.toFloat()
                    // Missing trailing values become zero so both lines keep one point per
                    // hzTimeList entry.
                    wifiClientEntries.add(Entry(xPos, if (i > wifiClientNum.size - 1) 0F else wifiClientNum[i].toFloat()))
                    totalClientEntries.add(Entry(xPos, if (i > totalClientNum.size - 1) 0F else totalClientNum[i].toFloat()))
                }
                // maxOf on an empty wirelessNum or totalNum list throws NoSuchElementException;
                // the loop above tolerates short lists but this line needs both non-empty.
                var maxClientNum = maxOf(wifiClientNum.maxOf { it }, totalClientNum.maxOf { it })
                // 纵轴最大值取整到固定档位，超过上限时取 40 的倍数
                maxClientNum = if (maxClientNum > countLimit4000) {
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
                // Quarter-step matches the five axis labels; 400 gives steps of 100.
                left.setGranularity((maxClientNum / 4).toFloat())

                val xAxis = chart.xAxis
                // Week view forces 8 labels; other ranges request one per point and rely on the
                // formatter to blank most of them.
                if (clientTimeRange == hours168) {
                    xAxis.setLabelCount(8, true)
                } else {
                    xAxis.setLabelCount(hzTimeList.size, false)
                }
                xAxis.setGranularity(if (clientTimeRange == hours168) interval.toFloat() else 1.0F)

                chart.xAxis.setValueFormatter(object : ValueFormatter() {
                    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                        val position = value.toInt()
                        if (clientTimeRange == hours168) {
                            return if (position < hzTimeList.size) formatLabel(hzTimeList[position], true) else ""
                        }
                        return if (position % interval == 0 && position < hzTimeList.size) {
                            formatLabel(hzTimeList[position], false)
                        } else {
                            ""
                        }
                    }
                })
                // Marker choice mirrors which lines are visible; with neither visible the marker
                // is cleared.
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
                // The line stays in the data when hidden so the data set order, wireless first and
                // total second, is fixed for the marker views.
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
}
