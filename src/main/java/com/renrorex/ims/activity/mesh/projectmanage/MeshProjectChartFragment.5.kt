package com.renrorex.ims.activity.mesh.projectmanage

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.CustomTimer
import app.ui.binding.DashboardBinding
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import logging.LogUtils

class MeshProjectChartFragment : Fragment() {

    companion object {
        fun newInstance(param1: String): MeshProjectChartFragment {
            val fragment = MeshProjectChartFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }

    private val RANGE_DAY: Int
    private val RANGE_THREE_DAYS: Int
    private val RANGE_WEEK: Int
    private val INDEX_FIRST: Int
    private val INDEX_SECOND: Int
    private val INDEX_THIRD: Int
    private val INDEX_FOURTH: Int

    private val STEP: Int

    private var lastTab: Int

    private var currentMode: Int
    private var chartMode: Int

    private var mChartHeight: Int
    private var detailMode: Int


    private var sortOrder = 0

    private var clientVisible = false
    private var isClientVisible = false
    private lateinit var mShowChartList: List<Int>
    private lateinit var mDefChartList: List<Int>
    private lateinit var chartEnabledList: List<Boolean>
    private lateinit var mNetChartList: List<Int>

    private var currentTab: Int

    private var mainNode: NodeInfo? = null
    private lateinit var freeNodes: List<FreeNodeInfo>

    private var groupTitle = ""

    private lateinit var mBinding: DashboardBinding

    private lateinit var disposable: Disposable
    private var isThroughputVisible = false
    private var isLoadVisible = false
    private var isFlowVisible = false
    private var dataLoaded = false

    private var chartsReady = false
    private var clientChartReady = false

    private var clientChartAnimated = false
    private var clientChartFlag = false
    private var chartTypeIndex = 0

    private fun refreshChartViews() {
        mShowChartList = if (mNetChartList.isEmpty()) {
            mDefChartList
        } else {
            // A six-entry list is spread over the eight chart slots
            if (mNetChartList.size == 6) {
                // Slot mapping for a six-entry list: entries 0..5 go to slots 0, 4, 2, 6, 7, 1.
                // Slots 3 and 5 stay 0, so those two charts are hidden. Any other non-empty size
                // is used as it is and must hold at least eight entries, or the reads below throw.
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
        mBinding.apply {
            relativeLayout13.visibility = if (mShowChartList[0] == 1) VISIBLE else GONE
            // Values above RANGE_DAY are shown in days (value / RANGE_DAY) and the rest in hours.
            // The same rule is used for textView4, textView5 and textView1.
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
            textView3.text = getString(R.string.accurately_traffic_top_number, sortOrder)
        }
    }

    private fun showTimePopup(selectedValue: Int, clickedView: View, flag: Boolean = false) {
        val mBottomOption = if (flag) mutableListOf(
            getString(R.string.accurately_traffic_top_number, RANGE_DAY / 24),
            getString(R.string.accurately_traffic_top_number, RANGE_THREE_DAYS / 24),
            getString(R.string.accurately_traffic_top_number, RANGE_WEEK / 24)
        ) else mutableListOf(
            getString(R.string.android_dashboard_ap_online_number_hour, RANGE_DAY),
            getString(R.string.android_dashboard_ap_online_number_days, RANGE_WEEK / 24)
        )

        // Must stay index-aligned with mBottomOption, because a click index selects both the label
        // and the value. With flag set, both lists hold the RANGE values divided by 24.
        val timeArray = if (flag) mutableListOf(RANGE_DAY / 24, RANGE_THREE_DAYS / 24, RANGE_WEEK / 24) else mutableListOf(RANGE_DAY, RANGE_WEEK)

        val popupWindow = CustomTimer(
            requireContext(),
            mBottomOption,
            timeArray.indexOf(selectedValue)
        )
        // The branch is picked by lastTab, not by clickedView. The first match wins, so if
        // currentTab equals one of the INDEX values, that INDEX branch is never reached.
        popupWindow.setOnItemClickListener { clickedView, index ->
            when (lastTab) {
                currentTab -> {
                    mBinding.textView2.text = mBottomOption[index]
                    // Only this branch skips the request when the value is unchanged. The others
                    // request again even when the same item is picked twice.
                    if (currentMode != timeArray[index]) {
                        currentMode = timeArray[index]
                        (activity as MeshMainActivity).requestWorkMode(currentMode)
                    }
                }
                INDEX_FIRST -> {
                    mBinding.textView1.text = mBottomOption[index]
                    chartMode = timeArray[index]
                    (activity as MeshMainActivity).requestNodeDetail(chartMode)
                }
                INDEX_SECOND -> {
                    mBinding.textView3.text = mBottomOption[index]
                    sortOrder = timeArray[index]
                    (activity as MeshMainActivity).requestNodeStatus(sortOrder)
                    // Runs after the status request, so the chart content is replaced straight
                    // after a new range is asked for.
                    mBinding.pieChart3.highlightValues(null)
                }

                INDEX_THIRD -> {
                    mBinding.textView4.text = mBottomOption[index]
                    mChartHeight = timeArray[index]

                    (activity as MeshMainActivity).requestDeviceInfo(mChartHeight)
                }
                INDEX_FOURTH -> {
                    mBinding.textView5.text = mBottomOption[index]
                    detailMode = timeArray[index]

                    (activity as MeshMainActivity).requestTopologyByType(detailMode)
                }
            }
            popupWindow.dismiss()
        }
        // Restores the window alpha that is dimmed to 0.9 before the popup is shown.
        popupWindow.setOnDismissListener {
            setWindowAlpha(1.0f)
        }

        val height = popupWindow.getPopupHeight()
        val location = IntArray(2)
        clickedView.getLocationInWindow(location)
        val viewCenterY = location[1] + clickedView.height / 2
        // Show above the view when the popup would run past the bottom edge
        val isNearBottom = viewCenterY + height > chartTypeIndex
        val yOffset =
            if (isNearBottom) location[1] - clickedView.height - height else viewCenterY

        setWindowAlpha(0.9f)
        popupWindow.showAtLocation(clickedView, Gravity.NO_GRAVITY, clickedView.x.toInt() , yOffset)
    }


    private fun startPolling() {
        // Fires at once and then every 6 seconds. The subscription is kept in disposable, and a
        // second call replaces the reference without disposing of the first one.
        disposable = Observable.interval(0L, 6L, TimeUnit.SECONDS)
            .observeOn(j7.a_2.c())
            .subscribe {
                // Requests are sent only once data is loaded and the traffic area is visible.
                // Ticks at other times do nothing.
                if(isDataLoaded() && isTrafficVisible()){
                    (activity as MeshMainActivity).requestSetupStatus()
                    (activity as MeshMainActivity).requestNodeList()
                    (activity as MeshMainActivity).requestMeshInfo()
                    (activity as MeshMainActivity).requestOnlineNodes()
                }
            }

    }

    /**
     * Divides by 8 (bits to bytes) and rounds to two decimals. For example, 100 gives 12.5. The US
     * locale keeps "." as the separator, so toFloat can parse the formatted text.
     */
    private fun formatRate(value: Int): Float {

        val resetRate = value / 8.0
        val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
        val formattedRate = decimalFormat.format(resetRate).toFloat()
        return formattedRate
    }

    // Takes chars 2..5 as "xx/xx" when number is set, else the text from index 6 as "xx:xx"
    private fun formatMac(mac: String, number: Boolean): String {
        if(number){
            // Needs at least 6 chars. For example, "AB1234..." gives "12/34".
            val half = mac.substring(2,6)
            val reformatted = StringBuffer(half).insert(2, "/").toString()
            return reformatted

        }else{
            // Needs more than 7 chars for the insert. For example, "xxxxxxCDEF" gives "CD:EF".
            val half = mac.substring(6)
            val reformatted = StringBuffer(half).insert(2, ":").toString()
            return reformatted
        }
    }

    private fun updateLinkType(mode: Int) {
        // A negative mode leaves the default list and the views unchanged.
        if (mode < 0) return

        val linkType: NetworkHelper.LinkType = NetworkHelper.getInstance().getLinkType()

        LogUtils.log(linkType.toString() + "linkkkkkkkk" + mode);

        // A cloud link with mode 0, or a local link with mode 1, shows the first three charts.
        // Every other case shows slots 0, 2 and 3. Only slots 0 to 3 are ever enabled here.
        mDefChartList = when {
            linkType == NetworkHelper.LinkType.CLOUD_LINK && mode == 0 -> mutableListOf(
                1, 1, 1, 0, 0, 0, 0, 0
            )
            linkType == NetworkHelper.LinkType.LOCAL_LINK && mode == 1 -> mutableListOf(
                1, 1, 1, 0, 0, 0, 0, 0
            )
            else -> mutableListOf(1, 0, 1, 1, 0, 0, 0, 0)
        }

        // mNetChartList must already be set, since refreshChartViews reads it first.
        refreshChartViews()
    }

}
