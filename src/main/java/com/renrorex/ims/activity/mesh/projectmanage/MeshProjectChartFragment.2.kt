package com.renrorex.ims.activity.mesh.projectmanage

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.binding.DashboardBinding
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.mesh.addabledevices.AddableActivity
import com.renrorex.ims.activity.mesh.wireless.MeshWirelessListActivity
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity
import com.renrorex.ims.activity.newmessage.NewMessageActivity
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean
import com.renrorex.ims.network.bean.project.TopThroughputBean
import com.renrorex.ims.network.bean.router.OnlineUserBody

class MeshProjectChartFragment : Fragment() {

    private lateinit var mBinding: DashboardBinding
    private lateinit var nodeList: List<NodeInfo>
    private var dataLoaded = false
    private lateinit var freeNodes: List<FreeNodeInfo>
    private var chartsReady = false
    private var initialized = true
    private var mainNode: NodeInfo? = null
    private var gGroupTitle = ""
    private lateinit var gShowFlags: List<Boolean>
    private lateinit var rangeA: List<Int>
    private lateinit var rangeB: List<Int>
    private lateinit var tabList: List<String>

    // Currently selected chart type for the time popup
    private var selectedMode = 0

    private lateinit var onlineHistory: HistoryDeviceOnlineBean
    private lateinit var topThroughput: TopThroughputBean
    private lateinit var topFlow: FlowTopBean
    private lateinit var topDownFlow: FlowTopBean

    private val typeOnline: Int
    private val typeShow: Int
    private val typeThrough: Int
    private val typeUser: Int
    private val typeUserWireless: Int
    private val typeThroughputTop: Int
    private val typeUpFlowTop: Int
    private val typeDownFlowTop: Int
    private val typeOnlineHistory: Int
    private val typeTerminalPie: Int
    private val typeWirelessPie: Int
    private val typeUserPie: Int
    private val typeWanPie: Int

    // Selected time range per chart
    private var onlineTimeIndex = 0
    private var throughTimeIndex = 0
    private var userTimeIndex = 0
    private var showTimeIndex = 0
    private var userWirelessTimeIndex = 0

    /**
     * These three flags track the state of the client card, separate from the chart flags above.
     */
    private var clientCardReady = false
    private var clientCardAnimDone = false
    private var clientDirFlag = false

    private var onlineAdapter: PieListAdapter
    private var bandwidthAdapter: PieListAdapter
    private var trafficAdapter: PieListAdapter
    private var clientListAdapter: PieListAdapter
    private val flowCompare: Comparator<FlowTopBean.FlowBody>

    // ============ Click wiring ============
    private fun wireClicks() {
        // Every view in this list shares one handler that branches on the view id. A view added to
        // the layout but left out of this list will not respond, and an id missing from the `when`
        // does nothing when tapped.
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
                // This id is matched as a fixed value instead of through the binding, so its view
                // must still be among the views wired above for this branch to run.
                2131296463 -> (activity as MeshMainActivity).onBackPressed()
                // A tap on a chart's surrounding layout forwards null to that chart. The same
                // pattern repeats for each chart layout below.
                mBinding.downChartLayout.id -> mBinding.downLineChart.highlightValues(null)
                mBinding.iclAddable.id, mBinding.tvAddable.id -> {
                    // With no main node known yet, the tap does nothing. This check also makes the
                    // `!!` on the next line unable to throw, as long as nothing clears `mainNode`
                    // in between.
                    if (mainNode == null) return@setOnClickHandlers
                    // Only a status of exactly 1 counts as online. Any other value, including an
                    // unknown code, passes false.
                    val b = Bundle().apply { putBoolean("isMainOnline", mainNode!!.status == 1) }
                    startActivityWithExtras(this, AddableActivity::class.java, b)
                }
                mBinding.ivAnalyze.id -> refreshBottomOptions()
                mBinding.llTerminal.id -> {
                    // Same guard as the addable entry: without a main node there is no mesh id to
                    // build the query body from.
                    if (mainNode == null) return@setOnClickHandlers
                    (activity as MeshMainActivity).k8("online_dev")
                    // The second argument is always null here. Only the mesh id identifies which
                    // network's users to list.
                    val bodyOl = OnlineUserBody("mesh", null, mainNode!!.mesh_id)
                    val b = Bundle().apply {
                        putSerializable("data", bodyOl)
                        putBoolean("IS_MESH", true)
                    }
                    startActivityWithExtras(this, OnlineUserListActivity::class.java, b)
                }
                mBinding.llWifi.id -> {
                    // Unlike the two entries above, this one opens the list even when `mainNode`
                    // is null, so "mainSn" is passed as a null extra.
                    val b = Bundle().apply { putString("mainSn", mainNode?.sn) }
                    startActivityWithExtras(this, MeshWirelessListActivity::class.java, b)
                }
                mBinding.loadBarLayout.id -> mBinding.chartLoad.highlightValues(null)
                // Like the back branch, this fixed id only fires if a view with that id is among
                // the views passed above.
                2131298385 -> startActivity(this, MessageCenterActivity::class.java)
                mBinding.offlineMarkLayout.id -> {
                    // A fresh view has a null tag, which is not equal to 1, so the first tap takes
                    // the else branch: the tag becomes 1 and the series flag is set to false. Each
                    // later tap flips the tag between 0 and 1.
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
                    // The online chart is redrawn after every legend toggle, so the series flag
                    // must be updated before this call for the new state to show.
                    renderTotalChart(mBinding.chartOnline, isLossVisible(), isLatencyVisible())
                }
                mBinding.onlineChartLayout.id -> mBinding.chartOnline.highlightValues(null)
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
                    renderTotalChart(mBinding.chartOnline, isLossVisible(), isLatencyVisible())
                }
                mBinding.rlMessage.id -> {
                    (activity as MeshMainActivity).k8("notice_alarm")
                    val b = Bundle().apply { putBoolean("IS_MESH", true) }
                    startActivityWithExtras(this, NewMessageActivity::class.java, b)
                }
                mBinding.textOnlineTime.id -> {
                    // The popup reports its choice through the shared `selectedMode`, so that
                    // field must be set before the popup opens. Otherwise the result would go to
                    // whichever chart was chosen last.
                    selectedMode = typeOnline
                    // The current index is passed in so the popup can start on this chart's range.
                    // Each chart keeps its own index, so changing one chart's range leaves the
                    // others as they were.
                    showTimePopupStatic(onlineTimeIndex, mBinding.textOnlineTime)
                }
                mBinding.textShowTime.id -> {
                    selectedMode = typeShow
                    showTimePopupStatic(showTimeIndex, mBinding.textShowTime)
                }
                mBinding.textThroughTime.id -> {
                    selectedMode = typeThrough
                    // This is the only popup opened with the third argument set to true. The
                    // throughput chart is offered a different set of choices from the other
                    // charts.
                    showTimePopupStatic(throughTimeIndex, mBinding.textThroughTime, true)
                }
                mBinding.textUserTime.id -> {
                    selectedMode = typeUser
                    showTimePopupStatic(userTimeIndex, mBinding.textUserTime)
                }
                mBinding.textUserWirelessTime.id -> {
                    selectedMode = typeUserWireless
                    showTimePopupStatic(userWirelessTimeIndex, mBinding.textUserWirelessTime)
                }
                mBinding.throughChartLayout.id -> mBinding.throughChart.highlightValues(null)
                mBinding.upChartLayout.id -> mBinding.upLineChart.highlightValues(null)
                mBinding.user24Layout.id -> {
                    // The 2.4 and 5 legends share one chart. Each toggles only its own line and
                    // then redraws the whole wireless user chart with the current visibility of
                    // its other series.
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
                    // The redraw reads the other series' flags back through the visibility
                    // getters, so toggling this legend leaves those series as they were.
                    drawChartB(mBinding.chartUserWireless, isDownFlowVisible(), isThroughputVisible())
                }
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
                    drawChartB(mBinding.chartUserWireless, isDownFlowVisible(), isThroughputVisible())
                }
                mBinding.userAllLayout.id -> {
                    // The total and wireless legends both redraw the user chart. Their flags are
                    // independent, so both lines can be hidden at the same time.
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
                    renderSecondChart(mBinding.chartUser, isUpRateVisible(), isUpFlowVisible())
                }
                mBinding.userChartLayout.id -> mBinding.chartUser.highlightValues(null)
                mBinding.userWirelessChartLayout.id -> mBinding.chartUserWireless.highlightValues(null)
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
                    renderSecondChart(mBinding.chartUser, isUpRateVisible(), isUpFlowVisible())
                }
                mBinding.wanChartLayout.id -> mBinding.chartWan.highlightValues(null)
                mBinding.wanDownLayout.id -> {
                    // Up and down WAN legends toggle separate flags and both redraw the WAN chart
                    // from the current client and WAN visibility.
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
                    drawChartA(mBinding.chartWan, isClientVisible(), isWanVisible())
                }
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
                    drawChartA(mBinding.chartWan, isClientVisible(), isWanVisible())
                }
            }
        }
    }

    companion object
}
