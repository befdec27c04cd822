package com.renrorex.ims.activity.mesh.projectmanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.APLoad
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.network.bean.project.NoticeAlarmBean
import com.renrorex.ims.network.bean.project.ThroughputBean
import com.renrorex.ims.network.bean.project.TopLoadAP
import com.renrorex.ims.network.bean.project.WanRateBean
import app.ui.binding.DashboardBinding
import app.util.ViewUtils

class MeshProjectChartFragment : Fragment() {

    private lateinit var mFreeNodes: List<FreeNodeInfo>

    private lateinit var stateList: List<Boolean>

    private var currentTab = 0
    /**
     * 是否有本地wifi
     */
    private var initialized: Boolean = true
    private var mainNode: NodeInfo? = null
    private var groupTitle: String = ""

    private var lastTab = 0
    private var clientVisible = false
    private var isClientVisible = false
    private var clientChartReady = false

    private lateinit var topLoad: TopLoadAP

    private lateinit var flowTop: FlowTopBean

    private lateinit var wanRate: WanRateBean

    private lateinit var clientHistory: HistoryClientNum
    private lateinit var clientHistoryRecent: HistoryClientNum
    private var clientChartAnimated = false
    private var clientChartFlag = false

    private lateinit var mBinding: DashboardBinding

    private lateinit var mNodeList: MutableList<NodeInfo>

    private var hasLoaded = false

    /**
     * 带宽负载排序规则
     */
    private val throughputComparator = Comparator<ThroughputBean> { p0, p1 ->
        val v1 = p0?.v1
        val v2 = p1?.v1
        // A null v1 on either side makes the pair compare equal, leaving their order to the sort's
        // stability.
        if(v1!=null&&v2!=null) {
            // A bean counts as short only when favor_band and radio are both 2; short beans sort
            // after non-short ones.
            val short1 = p0.favor_band == 2&&p0.radio==2
            val short2 = p1.favor_band == 2&&p1.radio==2
            if(short1&&short2){
                background1(p0, p1)
            }else if(!short1&&!short2) {
                background1(p0,p1)
            }else{
                if (short2) {
                    1
                } else {
                    -1
                }
            }
        }else 0
    }

    /**
     * ap负载排序规则
     */
    private val apLoadComparator = Comparator<APLoad> { p0, p1 ->
        val load1 = 1.7217E18
        val load2 = 1.7217E18
        var out = 0
        // An f1 equal to the 1.7217E18 marker sorts after any real f1; when both carry it, f2
        // decides and then the f1/f2 average.
        if(p0.freq_load.f1!=load1&&p1.freq_load.f1!=load2) {
            // Compares p1 against p0, so larger f1 values sort first (descending); a null f1 on
            // either side yields 0.
            out = p0.freq_load.f1?.let { p1.freq_load.f1?.compareTo(it) } ?: 0
        }else{
            if(p0.freq_load.f1!=load1){
                out = -1
            }else if(p1.freq_load.f1!=load2){
                out = 1
            }else{
                var avg1 = 0.0
                var avg2 = 0.0
                // Averaging applies only when neither f2 carries the marker; an f1 equal to the
                // marker still enters the average at full size.
                if(p0.freq_load.f2!=load1&&p1.freq_load.f2!=load2) {
                    if(p0.freq_load.f2!=null) {
                        avg1 += p0.freq_load.f2!!
                        if(p0.freq_load.f1!=null) {
                            // Without f1, avg stays the raw f2 rather than being halved, e.g. f2 =
                            // 40 with f1 = 60 gives 50, but f2 = 40 with a null f1 gives 40.
                            avg1 = (avg1 + p0.freq_load.f1!!) / 2
                        }
                    }
                    if(p1.freq_load.f2!=null) {
                        avg2 = avg2 + (p1.freq_load.f2!!)
                        if(p1.freq_load.f1!=null) {
                            avg2 = (avg2 + p1.freq_load.f1!!) / 2
                        }
                    }

                    // Ascending here, unlike the descending f1 branch above.
                    out = avg1.compareTo(avg2)
                }else if(p0.freq_load.f2==load1){
                    out = -1
                }else if(p1.freq_load.f2==load2){
                    out = 1
                }
            }
        }
        out
    }

    fun updateSsidSummary(result: NewWirelessCfg) {
        // The cast assumes filter returns a mutable list; sortWith below reorders it in place.
        val task = result.data.filter { it.guest_tag == 0 } as MutableList<NewWirelessInfo>
        task.sortWith(NewWirelessInfoIdComparator.instance)
        // Only the first two non-guest SSIDs are shown; with none, the "set SSID" prompt replaces
        // them.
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
     * Before chartsReady is set, the binding may not be usable, so the call is ignored rather than
     * deferred.
     */
    fun setPanelVisible(visible: Boolean) {
       if(chartsReady) {
           mBinding.panelView.visibility = if(visible) View.VISIBLE else View.GONE
       }
    }

    private var chartsReady = false

    fun setTopLoad(loadAP: TopLoadAP) {
        topLoad = loadAP

        updateApLoadChart(mBinding.barLoad)
    }

    fun setFlowTop(upFlowTopBean: FlowTopBean) {
        flowTop = upFlowTopBean

        updateUpFlowChart(mBinding.upFlowChart)

    }

    fun setWanRate(mWanRateBean: WanRateBean) {
        // An active refresh is ended once WAN data arrives.
        if (mBinding.refreshLayout.w()) {
            mBinding.refreshLayout.e()
        }
        wanRate = mWanRateBean

        updateWanRateChart(mBinding.chartWan, clientVisible, isClientVisible)

    }

    fun setClientHistory(historyNum: HistoryClientNum) {
        clientHistoryRecent = historyNum
        drawClientChart(mBinding.chartUserWireless, clientChartAnimated, clientChartFlag)
    }

    fun refreshNodeCount(count:Int){
        if(chartsReady) {
            updateLinkType(count)
        }
    }

    fun showFreeNodes(visible: Boolean, freeNodeInfo: MutableList<FreeNodeInfo>) {
       if(chartsReady) {
           mFreeNodes = freeNodeInfo
           mBinding.imageView3.setImageResource(ViewUtils.getImageRes("", "mesh_unknown"))
           mBinding.indicatorLayout.visibility = if (visible) View.VISIBLE else View.GONE

           mBinding.textView8.visibility = mBinding.indicatorLayout.visibility

           // Counts above 99 use the capped "more than 99" string.
           mBinding.textView9.text =
               if (mFreeNodes.size > 99) getString(R.string.mesh_message_more_than_99) else mFreeNodes.size.toString()
       }

    }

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
                    // Title 3 is counted as a config notice and every other title as a device
                    // notice; only the first of each kind sets the text.
                    if (it.title == 3) {
                        configCount++
                        if (configCount == 1) {
                            mBinding.textView18.text = titleForIndex(it.title)
                            // substring(0, 10) throws if time is shorter than 10 characters.
                            mBinding.textView17.text = it.time.substring(0, 10)
                        }
                    } else {
                        deviceCount++
                        if (deviceCount == 1) {

                            mBinding.textView33.text = titleForIndex(it.title)
                            mBinding.textView32.text = it.time.substring(0, 10)
                        }
                    }

                }

                mBinding.linearLayout4.visibility = if (configCount == 0) View.GONE else View.VISIBLE
                mBinding.linearLayout10.visibility = if (deviceCount == 0) View.GONE else View.VISIBLE
                // From 10 upward, two-digit counts get the wider half-oval badge; from 100 upward
                // the text becomes "99+".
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
        val lp = activity?.window?.attributes
        lp?.alpha = alpha
        // Attributes are reassigned so the window applies the changed alpha; with no activity,
        // nothing happens.
        activity?.window?.attributes = lp
    }

    fun showLocalWifi(result: LocalWifiList) {
        var total = 0
        // Total counts every radio entry across all devices, e.g. 2 devices with 2+1+0 and 1+1+1
        // entries give 6.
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

    fun refreshMeshNodes() {
        if(chartsReady) {
            // Throws ClassCastException if hosted by any other activity, and crashes if detached.
            val activity = activity as MeshMainActivity
            val data = activity.getNodeList()
            if (data != null) {
                mNodeList = data
                initialized = activity.hasLocalWifi()
                var onlineCount = 0
                var offlineCount = 0
                mNodeList.forEach {
                    // If several nodes have node_type 0, the last one wins.
                    if(it.node_type==0){
                        mainNode = it
                    }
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

                // The topology isn't cleared when the list becomes empty; it keeps the previous
                // nodes while linearLayout1 is shown instead.
                if (mNodeList.size > 0) mBinding.topologyView.setMeshNodeList(mNodeList)
                mBinding.topologyView.setOnItemClickListener { view, under, over, node ->
                    openNodeDetails(
                        this,
                        view,
                        under,
                        over,
                        node
                    )
                }

                refreshNodeCount(activity.getWorkMode())

                arrayOf(
                    mBinding.llWifi,

                    mBinding.tvWifi1,
                    mBinding.tvWifi2,
                    mBinding.ivWifiArrow
                ).forEach {
                    // The Wi-Fi entry stays clickable only until hasLoaded is set.
                    it.isEnabled = !hasLoaded
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Falls back to an empty title when "param1" is absent.
            groupTitle = it.getString("param1","")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =  DashboardBinding.inflate(inflater,container, false)
        return mBinding.root
    }
}
