package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding.DashboardBinding2
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.charts.PieChart
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.activity.router.loopprevention.LoopPreventionActivity
import com.renrorex.ims.activity.router.noverified.NoVerifiedActivity
import com.renrorex.ims.activity.router.wifimanage.WifiManageNewActivity
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.router.OnlineUserBody
import com.renrorex.ims.widget.ApLoadMarkerView
import com.renrorex.ims.widget.PieMarkerView
import com.renrorex.ims.widget.ThroughputMarkerView

class ClientChartFragment : Fragment() {

    private fun initClickListener(binding: DashboardBinding2) {
        // One handler serves every view below; it picks the target screen by which view was
        // tapped.
        val viewOnClick = { view: View ->
            when (view) {
                // These four views are the same tap target and all open NoVerifiedActivity.
                binding.indicatorLayout, binding.textView17, binding.includedItem.contentLayout, binding.includedItem.root ->
                    startActivity(NoVerifiedActivity::class.java)

                // The navigation in run starts right after requestDeviceSearch returns, whatever
                // that call returned.
                binding.linearLayout6 -> (activity as RouterMainActivity).requestDeviceSearch("online_dev")
                    .run {
                        val extras = Bundle()
                        extras.putSerializable("data", OnlineUserBody("wlan", null, null))
                        extras.putSerializable("showTypes", true)
                        // TYPE selects the list: 0 for this entry, 1 for linearLayout7, and 2 or 3
                        // for linearLayout8.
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
                        // Which of 2 or 3 is sent depends on isAlternateUserType at click time.
                        extras.putInt("TYPE", if (isAlternateUserType()) 3 else 2)
                        startActivityWithExtras(OnlineUserListActivity::class.java, extras)
                    }

                binding.constraintLayout2 -> (activity as RouterMainActivity).requestDeviceSearch("prevent_loop")
                    .run {
                        val extras = Bundle()
                        // Both entries open LoopPreventionActivity; pageTypeKey picks loop or
                        // private config.
                        extras.putSerializable("pageTypeKey", LoopPreventionActivity.PageType.LOOP_CONFIG)
                        startActivityWithExtras(LoopPreventionActivity::class.java, extras)
                    }

                binding.constraintLayout3 -> (activity as RouterMainActivity).requestDeviceSearch("prevent_privacy_route")
                    .run {
                        val extras = Bundle()
                        extras.putSerializable("pageTypeKey", LoopPreventionActivity.PageType.PRIVATE_CONFIG)
                        startActivityWithExtras(LoopPreventionActivity::class.java, extras)
                    }

                // This entry calls requestDeviceSearch nowhere and opens Wi-Fi management right
                // away.
                binding.linearLayout11 -> {
                    val extras = Bundle()
                    extras.putBoolean("pageNet", true)
                    startActivityWithExtras(WifiManageNewActivity::class.java, extras)
                }
            }
        }

        // Each view must be registered here as well as listed in the when, or the tap does
        // nothing.
        binding.indicatorLayout.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.textView17.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.includedItem.contentLayout.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.includedItem.root.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.linearLayout6.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.linearLayout7.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.linearLayout8.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.constraintLayout2.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.constraintLayout3.setOnFastClickListener(Delay.NORMAL, viewOnClick)
        binding.linearLayout11.setOnFastClickListener(Delay.NORMAL, viewOnClick)

    }

    // 按id降序排列
    private val wirelessInfoIdComparator = { k1: NewWirelessInfo, k2: NewWirelessInfo ->
        (k2.id ?: 0).compareTo(k1.id ?: 0)
    }

    // 选中饼图数据时显示对应的标记：0 AP负载，1 AP吞吐，2 上行流量，3 下行流量
    private fun createChartListener(type: Int, chart: PieChart): OnChartValueSelectedListener = object : OnChartValueSelectedListener {
        override fun onNothingSelected() {}

        // Only the marker is swapped on each pick; any type outside 0 to 3 leaves the current
        // marker in place.
        override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
            when (type) {
                // The marker reads the data field at selection time, so it shows whatever that
                // field holds then.
                0 -> chart.marker = ApLoadMarkerView(requireContext(), chart, mTopAPLoad.apLoad)
                1 -> chart.marker = ThroughputMarkerView(requireContext(), chart, mApThrough.throughput)
                2 -> chart.marker = PieMarkerView(requireContext(), chart, mUpFlowTop, 0, false)
                3 -> chart.marker = PieMarkerView(requireContext(), chart, mDownFlowTop, 1, false)
            }
        }
    }

    // 数值不小于1024时按1024换算后取整
    private fun createAxisFormatter(): ValueFormatter = object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            val buffer = StringBuffer()
            // Values of 1024 and up are divided once and cut off, e.g. 1536 shows "1" and 1048576
            // shows "1024"; smaller values are only cut off, e.g. 999.9 shows "999".
            if (value >= 1024f) {
                buffer.append((value / 1024).toInt())
            } else {
                buffer.append(value.toInt())
            }
            return buffer.toString()
        }
    }
}
