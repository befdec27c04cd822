package app.home

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.setOnClickListeners
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.mesh.ApClassifyBean
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.WanRateBean
import app.ui.binding.DashboardBinding2
import io.realm.RealmChangeListener
import io.realm.c0_2

// Router dashboard fragment: wires up the status cards, the chart legends and the time selectors.
class ClientChartFragment : Fragment(), RealmChangeListener<c0_2<GoingOnlineDB>> {

    private lateinit var mBinding: DashboardBinding2
    private var title: String? = null
    private var title2 = ""
    private var apClassify: ApClassifyBean? = null
    private lateinit var flowTop: FlowTopBean
    private lateinit var wanRate: WanRateBean

    private val onlineTimeType: Int
    private val showTimeType: Int
    private val throughTimeType: Int
    private val userTimeType: Int
    private val userWirelessTimeType: Int
    private val colorNormal: Int
    private val colorOff: Int
    private val colorHighlight: Int
    private val colorColumnNormal: Int
    private val axisLabelCount: Int
    private val intervalX: Int
    private val chartIconHeight: Int
    private val chartIconId: Int
    private val columnCount: Int

    private lateinit var chartValues: List<Int>
    private lateinit var barIndexes: List<Int>
    private lateinit var netChartList: List<Int>
    private lateinit var checkedFlags: List<Boolean>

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

    private var remoteDevices: List<RemoteDeviceBean> = listOf()

    private fun setupViews() {

        // These views are in the first group and are handled by ViewClickHandler. The second group
        // below is handled inline by the when block. Any view listed in neither group gets no
        // click handling at all.
        val clickListeners = arrayOf(mBinding.iclNoVerified, mBinding.tvNoVerified, mBinding.layoutVerify.btnCheckVerify, mBinding.layoutVerify.root, mBinding.llTerminalAll, mBinding.llTerminalWire, mBinding.llTerminalWireless, mBinding.clLoopConfig, mBinding.clPrivateConfig, mBinding.llWifi)
        clickListeners.setOnClickListeners(ViewClickHandler(mBinding, this))

        val clickListeners2 = arrayOf(mBinding.ivAnalyze, mBinding.textShowTime, mBinding.wanUpLayout, mBinding.wanDownLayout, mBinding.textOnlineTime, mBinding.onlineMarkLayout, mBinding.offlineMarkLayout, mBinding.textThroughTime, mBinding.textUserTime, mBinding.userWirelessLayout, mBinding.textUserWirelessTime, mBinding.userAllLayout, mBinding.user24Layout, mBinding.user5Layout, mBinding.upChartLayout, mBinding.downChartLayout, mBinding.loadBarLayout, mBinding.throughChartLayout, mBinding.wanChartLayout, mBinding.userChartLayout,
            mBinding.userWirelessChartLayout, mBinding.onlineChartLayout)

        // A legend layout tagged 1 has its line hidden; clicking it flips the state and redraws the chart.
        clickListeners2.setOnClickHandlers { clickView ->
            when (clickView.id) {
                // btn_back is not in either listener array here, so this branch runs only if some
                // other caller routes that id into this handler.
                R.id.btn_back -> {
                    (activity as RouterMainActivity).onBackPressedDispatcher.k()
                }

                R.id.down_chart_layout -> {
                    // Every layout named with the chart_layout pattern calls m(null) on its own
                    // chart. Every one of them goes through this same call with a null argument.
                    mBinding.downLineChart.highlightValues(null)
                }

                R.id.iv_analyze -> {
                    startAnalyze()
                }

                R.id.load_bar_layout -> {
                    mBinding.chartLoad.highlightValues(null)
                }

                R.id.offline_mark_layout -> {
                    // Tag 1 means this legend entry is switched off and tag 0 means it is on. A
                    // legend that has never been tapped has whatever tag the layout gave it, so
                    // the first tap shows the series unless the tag was set to 1 beforehand.
                    if (mBinding.offlineMarkLayout.tag == 1) {
                        mBinding.offlineMarkLayout.tag = 0
                        mBinding.ivOfflineMark.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvOfflineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showOffline = true
                    } else {
                        mBinding.offlineMarkLayout.tag = 1
                        mBinding.ivOfflineMark.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvOfflineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showOffline = false
                    }
                    // Both online and offline flags are passed on every tap, so the chart is
                    // redrawn from the full current state and not only from the entry that
                    // changed.
                    renderPrimaryChart(mBinding.chartOnline, showOnline, showOffline)
                }

                R.id.online_chart_layout -> {
                    mBinding.chartOnline.highlightValues(null)
                }

                R.id.online_mark_layout -> {
                    // Same tag rule as the offline entry: 1 means hidden. The on state uses the
                    // blue check and the offline entry uses the orange one, so each icon matches
                    // its series colour.
                    if (mBinding.onlineMarkLayout.tag == 1) {
                        mBinding.onlineMarkLayout.tag = 0
                        mBinding.ivOnlineMark.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvOnlineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showOnline = true
                    } else {
                        mBinding.onlineMarkLayout.tag = 1
                        mBinding.ivOnlineMark.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvOnlineMark.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showOnline = false
                    }
                    renderPrimaryChart(mBinding.chartOnline, showOnline, showOffline)
                }

                R.id.text_online_time -> {
                    // sortIndex is set before the popup opens so that the selection made in the
                    // popup is credited to this chart's time type. If the two steps were swapped,
                    // the choice would go to whichever chart opened a popup last.
                    sortIndex = onlineTimeType
                    // The stored index is passed so the popup opens with the current selection
                    // already marked.
                    openTimeOptionPopup(onlineTimeIndex, mBinding.textOnlineTime)
                }

                R.id.text_show_time -> {
                    sortIndex = showTimeType
                    openTimeOptionPopup(showTimeIndex, mBinding.textShowTime)
                }

                R.id.text_through_time -> {
                    sortIndex = throughTimeType
                    // Only the throughput selector passes true here, so its popup is the one built
                    // with that extra option. The other selectors use the default.
                    openTimeOptionPopup(throughTimeIndex, mBinding.textThroughTime, true)
                }

                R.id.text_user_time -> {
                    sortIndex = userTimeType
                    openTimeOptionPopup(userTimeIndex, mBinding.textUserTime)
                }

                R.id.text_user_wireless_time -> {
                    sortIndex = userWirelessTimeType
                    openTimeOptionPopup(userWirelessTimeIndex, mBinding.textUserWirelessTime)
                }

                R.id.through_chart_layout -> {
                    mBinding.throughChart.highlightValues(null)
                }

                R.id.up_chart_layout -> {
                    mBinding.upLineChart.highlightValues(null)
                }

                R.id.user_24_layout -> {
                    // The 2.4 and 5 entries both feed refreshChart for the wireless user chart.
                    // Each tap passes both flags so the chart always shows the combined state.
                    if (mBinding.user24Layout.tag == 1) {
                        mBinding.user24Layout.tag = 0
                        mBinding.ivUser24.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvUser24.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUser24 = true
                    } else {
                        mBinding.user24Layout.tag = 1
                        mBinding.ivUser24.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUser24.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUser24 = false
                    }
                    refreshChart(mBinding.chartUserWireless, showUser24, showUser5)
                }

                R.id.user_5_layout -> {
                    if (mBinding.user5Layout.tag == 1) {
                        mBinding.user5Layout.tag = 0
                        mBinding.ivUser5.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvUser5.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUser5 = true
                    } else {
                        mBinding.user5Layout.tag = 1
                        mBinding.ivUser5.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUser5.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUser5 = false
                    }
                    refreshChart(mBinding.chartUserWireless, showUser24, showUser5)
                }

                R.id.user_all_layout -> {
                    // The all-users and wireless-users entries share renderSecondaryChart on
                    // chartUser. Toggling one of them keeps the other's current flag as it is.
                    if (mBinding.userAllLayout.tag == 1) {
                        mBinding.userAllLayout.tag = 0
                        mBinding.ivUserAll.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvUserAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUserAll = true
                    } else {
                        mBinding.userAllLayout.tag = 1
                        mBinding.ivUserAll.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUserAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUserAll = false
                    }
                    renderSecondaryChart(mBinding.chartUser, showUserWireless, showUserAll)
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
                        mBinding.ivUserWireless.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvUserWireless.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showUserWireless = true
                    } else {
                        mBinding.userWirelessLayout.tag = 1
                        mBinding.ivUserWireless.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvUserWireless.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showUserWireless = false
                    }
                    renderSecondaryChart(mBinding.chartUser, showUserWireless, showUserAll)
                }

                R.id.wan_chart_layout -> {
                    mBinding.chartWan.highlightValues(null)
                }

                R.id.wan_down_layout -> {
                    // The WAN up and down entries both redraw chartWan through updateChart. Down
                    // uses the orange check and up uses the blue one.
                    if (mBinding.wanDownLayout.tag == 1) {
                        mBinding.wanDownLayout.tag = 0
                        mBinding.ivWanDown.setImageResource(R.drawable.ic_check_orange)
                        mBinding.tvWanDown.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showWanDown = true
                    } else {
                        mBinding.wanDownLayout.tag = 1
                        mBinding.ivWanDown.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvWanDown.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showWanDown = false
                    }
                    updateChart(mBinding.chartWan, showWanUp, showWanDown)
                }

                R.id.wan_up_layout -> {
                    if (mBinding.wanUpLayout.tag == 1) {
                        mBinding.wanUpLayout.tag = 0
                        mBinding.ivWanUp.setImageResource(R.drawable.ic_check_blue)
                        mBinding.tvWanUp.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_normal))
                        showWanUp = true
                    } else {
                        mBinding.wanUpLayout.tag = 1
                        mBinding.ivWanUp.setImageResource(R.drawable.ic_check_none)
                        mBinding.tvWanUp.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_unselected))
                        showWanUp = false
                    }
                    updateChart(mBinding.chartWan, showWanUp, showWanDown)
                }

            }
        }

    }

}
