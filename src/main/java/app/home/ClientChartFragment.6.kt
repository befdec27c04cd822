package app.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import app.db.LocalDbManager
import app.log.LogUtil
import app.ui.binding.DashboardBinding2
import app.util.DeviceIconUtils
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.widget.CustomTimer
import io.reactivex.Observable
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable

// This file shows part of the ClientChartFragment class. This part deals with the
// time-option popup, loading online devices, status polling and the chart helpers.
// Members declared in other parts that this part uses:
//   constructor ClientChartFragment() (also sets the range and selector values)
//   isPageShown(fragment: ClientChartFragment): Boolean
//   shouldPoll(fragment: ClientChartFragment): Boolean
class ClientChartFragment : Fragment(), RealmChangeListener<RealmResults<GoingOnlineDB>> {

    private var param1: String? = null
    private lateinit var chartTimeBinding: Disposable
    private var onlineChartState = 0

    private lateinit var mBinding: DashboardBinding2
    private var hasRouter = true
    private lateinit var chartValues: List<Int>
    private lateinit var netChartList: List<Int>
    private lateinit var barIndexes: List<Int>

    private var columnCount = 0
    private var hasSwitch: Boolean = false
    private var hasAp: Boolean = false
    private var allNvr = false
    private var allCpe = false

    private var title2: String = ""

    private val shortRangeHours: Int
    private val midRangeHours: Int
    private val longRangeHours: Int
    private val hasSwitchIndex: Int
    private val downloadIndexKey: Int
    private val clientRangeKey: Int
    private val flowRangeKey: Int
    private val extraRangeKey: Int

    private var selectedIndex = 0
    private var pageIndex: Int = 0
    private var devRangeHours: Int = 0
    private var clientRangeHours = 24
    private var flowRangeHours: Int = 0
    private var downloadIndex = 0

    private var dataReady: Boolean = false

    private var chartLoaded: Boolean = false
    private var chartEnabled: Boolean = false

    private fun showTimeOptionPopup(header: Int, view: View, isDaily: Boolean = false) {
        val mBottomOption = if (isDaily) {
            listOf(
                getString(R.string.days, shortRangeHours / 24),
                getString(R.string.days, midRangeHours / 24),
                getString(R.string.days, longRangeHours / 24)
            )
        } else {
            listOf(
                getString(R.string.hours, shortRangeHours),
                getString(2131822259, longRangeHours / 24)
            )
        }

        // Daily options are whole days derived from the hour ranges, so they must line up index by
        // index with mBottomOption.
        val timeArray = if (isDaily) {
            listOf(shortRangeHours / 24, midRangeHours / 24, longRangeHours / 24)
        } else {
            listOf(shortRangeHours, longRangeHours)
        }

        // The preselected row is the position of header among the values. A header not in the list
        // gives -1.
        val popupWindow = CustomTimer(requireContext(), mBottomOption, timeArray.indexOf(header))
        popupWindow.setOnItemClickListener { _, position ->
            onTimeOptionSelected(mBottomOption, timeArray, popupWindow, view, position)
        }
        popupWindow.setOnDismissListener { onTimePopupDismissed() }

        val measuredHeight = popupWindow.measureHeight()
        val location = IntArray(2)
        view.getLocationInWindow(location)
        // The anchor point is the vertical middle of the view in window coordinates.
        val anchorY = location[1] + view.height / 2
        // Show the popup above the anchor when it would not fit below it
        val posY = if (anchorY + measuredHeight > onlineChartState) {
            location[1] - view.height - measuredHeight
        } else {
            anchorY
        }

        // Dims the window while the popup is open; onTimePopupDismissed restores full alpha.
        setWindowAlpha(0.9f)
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, view.x.toInt(), posY)
    }

    private fun onTimeOptionSelected(mBottomOption: List<String>, timeArray: List<Int>, popupWindow: CustomTimer, view: View, position: Int) {
        // selectedIndex is checked against the range keys in order, and the first match wins. An
        // index that matches none only dismisses the popup.
        when (selectedIndex) {
            columnCount -> {
                mBinding.textView2.text = mBottomOption[position]
                // The top load is requested only when the chosen value differs from the current
                // one. The other branches request again on every pick.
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
                // Clears the old pie data so stale values are not shown while the new history
                // loads.
                mBinding.pieChart3.setData(null)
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

    private fun updateGoingOnlineDevices(list: MutableList<RemoteDeviceBean>) {
        for (db in LocalDbManager.getInstance().queryGoingOnline(this)) {
            LogUtil.d("nori ---------> realm data sn = " + db.sn)
            // Entries older than six minutes are removed instead of shown
            if (System.currentTimeMillis() - db.timestamp >= 360000L) {
                LocalDbManager.getInstance().removeGoingOnline(GoingOnlineDB(db.product, db.sn, db.mac))
                continue
            }
            // A stored entry counts as already listed when its sn matches, or when a listed MAC
            // with colons removed equals it ignoring case. This keeps a device from appearing
            // twice.
            if (list.any { it.sn == db.sn || it.mac.replace(":", "").equals(db.mac, ignoreCase = true) }) {
                continue
            }
            list.add(RemoteDeviceBean(db.sn, db.mac, db.type, db.product, db.projectId, "", db.timestamp))
        }
        val size = list.size
        if (size > 0) {
            val mode = list[0].mode
            // One shared mode lets the mode image load with the type icon as placeholder and error
            // image. Mixed modes fall back to the generic icon for both views.
            var mixedModes = false
            for (bean in list) {
                if (bean.mode != mode) {
                    mixedModes = true
                }
            }
            if (!mixedModes) {
                Glide.with(this)
                    .load(RenrorexApplication.getInstance()?.getModeImage(mode))
                    .U(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .h(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .into(mBinding.deviceIcon)
                Glide.with(this)
                    .load(RenrorexApplication.getInstance()?.getModeImage(mode))
                    .U(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .h(DeviceIconUtils.getIconRes(mode, list[0].type))
                    .into(mBinding.deviceCard.icon)
            } else {
                Glide.with(this).load(DeviceIconUtils.getIconRes("", null)).into(mBinding.deviceIcon)
                Glide.with(this).load(DeviceIconUtils.getIconRes("", null)).into(mBinding.deviceCard.icon)
            }
            // Counts above 99 show a fixed string so the badge stays short; the same rule applies
            // to the card count.
            mBinding.deviceCount.text = if (size > 99) getString(2131822138) else size.toString()
            mBinding.deviceCard.count.text = if (size > 99) getString(2131822138) else size.toString()
            mBinding.deviceCard.label.text = getString(2131822362)
            mBinding.onlineLayout.visibility = View.VISIBLE
            mBinding.onlineTitle.visibility = View.VISIBLE
            // When devices exist, this view follows the visibility of deviceInfoLayout instead of
            // being forced visible.
            mBinding.root.findViewById<View>(2131297923).visibility = mBinding.deviceInfoLayout.visibility
            return
        }
        mBinding.onlineLayout.visibility = View.GONE
        mBinding.onlineTitle.visibility = View.GONE
        mBinding.root.findViewById<View>(2131297923).visibility = View.GONE
    }

    private fun setWindowAlpha(alpha: Float) {
        val window = activity?.window
        val attributes = window?.attributes
        attributes?.alpha = alpha
        // Writes the attributes back to the window so the alpha change takes effect. Without an
        // activity, nothing happens.
        activity?.window?.attributes = attributes
    }

    private fun startPolling() {
        // Ticks first at zero and then every six seconds. The handle is kept in chartTimeBinding
        // so it can be disposed.
        chartTimeBinding = Observable.interval(0L, 6L, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                // Requests go out only when polling is allowed and the page is shown, so hidden
                // pages send no network traffic.
                if (shouldPoll(this)) {
                    if (isPageShown(this)) {
                        (activity as RouterMainActivity).requestWanRate()
                        (activity as RouterMainActivity).requestRefreshAll()
                        (activity as RouterMainActivity).requestClientHistory()
                        (activity as RouterMainActivity).requestFlowData()
                    }
                }
            }
    }

    private fun parseEighths(eighths: Int): Float {
        // Formats eighths / 8.0 with two decimals using US symbols so the dot always parses back
        // with toFloat(); for example 13 eighths gives 1.625, formatted as "1.63" and returned as
        // 1.63f.
        return DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(eighths / 8.0).toFloat()
    }

    private fun formatTime(str: String, isDate: Boolean): String {
        return if (isDate) {
            // For a date, keeps characters 2 to 5 and inserts a slash after the first two;
            // "20240315093000" becomes "03/15". The string must be at least six characters long or
            // substring throws.
            StringBuffer(str.substring(2, 6)).insert(2, "/").toString()
        } else {
            // For a time, keeps everything from index 6 and puts a colon after two characters;
            // "20240315093000" becomes "09:3000". The tail must have at least two characters or
            // insert throws.
            StringBuffer(str.substring(6)).insert(2, ":").toString()
        }
    }

    /**
     * Each selector column gets 1 or 0. Only the all-CPE case without a router or switch enables
     * the fifth column alone.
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
            if (hasAp) listOf(0, 1, 1, 0, 0, 0, 0, 0)
            else if (allNvr) listOf(0, 1, 1, 0, 0, 0, 0, 0)
            else if (allCpe) listOf(0, 0, 0, 0, 1, 0, 0, 0)
            else listOf(1, 1, 1, 0, 0, 0, 0, 0)
        }
        chartValues = columnHasRouter
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ClientChartFragment.
         */
        fun newInstance(param1: String, param2: String) =
            ClientChartFragment().apply {
                // Both arguments are stored under fixed keys that the fragment reads back later.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
