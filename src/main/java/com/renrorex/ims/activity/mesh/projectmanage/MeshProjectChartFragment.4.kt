package com.renrorex.ims.activity.mesh.projectmanage

import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import adapter.DataManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.widget.ClientMarkerView
import com.renrorex.ims.widget.SimpleMarkerView
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.DashboardBinding
import kotlin.math.max

class MeshProjectChartFragment : Fragment() {

    private lateinit var binding: DashboardBinding
    private var nodeList: MutableList<NodeInfo>? = null
    private var freeNodes: MutableList<FreeNodeInfo>? = null
    private var initialized = true
    private lateinit var mCheckArr: MutableList<Boolean>
    private lateinit var mShowChartList: List<Int>
    private lateinit var mDefChartList: List<Int>
    private lateinit var mOptions: List<String>
    private var currentTab = 0


    private var groupTitle = ""
    private val RANGE_DAY = 0
    private val RANGE_WEEK = 1
    private val INDEX_THIRD = 2
    private val INDEX_FOURTH = 3

    private val AXIS_MIN = 0
    private val LIMIT_400 = 400
    private val BYTES_4K = 4096
    private val BYTES_40K = 40960
    private val BYTES_100K = 100 * 1024

    private val STEP_40 = 40
    private val STEP_100 = 100
    private val STEP_400 = 400
    private val LIMIT_1000 = 1000
    private val LIMIT_4000 = 4000

    private var lastTab = 0
    private var mChartHeight = 0

    private var detailMode=0
    private var sortOrder=0

    private fun setupClientChart(originChart: LineChart, show2g: Boolean, show5g: Boolean) {
        // In week mode this value is the label spacing in points: only every 72nd index gets a
        // label. In day mode every index gets one. Any other mode uses 6, but it only matters for
        // labels.
        val days = when (detailMode) {
            RANGE_DAY -> 9
            RANGE_WEEK -> 72
            else -> 6
        }


        // mWirelessNum is lateinit. The chart is left untouched until the client history has been
        // assigned.
        if (!::mWirelessNum.isInitialized) return
        val historyTime = mWirelessNum.historyTime
        val twoFourNum = mWirelessNum.two_four_num
        val fifthGNum = mWirelessNum.fifth_g_num
        // If any series is missing, nothing is drawn, rather than drawing a partial chart.
        if (twoFourNum == null || fifthGNum == null || historyTime == null) return

        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()
        // historyTime sets the number of points. A band series shorter than the timeline is padded
        // with 0 so both lines keep the same x range.
        for (i in historyTime.indices) {
            values1.add(Entry(i.toFloat(), if (i > twoFourNum.size - 1) 0f else twoFourNum[i].toFloat()))
            values2.add(Entry(i.toFloat(), if (i > fifthGNum.size - 1) 0f else fifthGNum[i].toFloat()))
        }
        // maxOrNull gives null for an empty series, which counts as 0. With both series empty the
        // snapped maximum becomes 40.
        val value2_max = twoFourNum.maxOrNull() ?: 0
        val value5_max = fifthGNum.maxOrNull() ?: 0
        var value_max = max(value2_max, value5_max)
        // snap the axis maximum to the next fixed step, above the largest step round up to a multiple of 40
        value_max = when {
            // Above 4000 the maximum is rounded up to a multiple of 40, so 4001 becomes 4040 and
            // 4040 stays as it is.
            value_max > LIMIT_4000 -> if(value_max%40!=0) (1+value_max/40)*40 else value_max
            // Values from 1001 to 4000 fall through to a fixed maximum of 4000. At or below 1000
            // the steps are 40, 100, 400 and 1000, so 41 becomes 100 and 401 becomes 1000.
            value_max <= LIMIT_1000 -> if (value_max <= STEP_400) {
                if (value_max>STEP_100) STEP_400  else if(value_max > STEP_40) STEP_100 else STEP_40
            } else {
                LIMIT_1000
            }
            else -> LIMIT_4000
        }

        originChart.axisLeft.apply {
            setLabelCount(AXIS_MIN.toFloat())
            setAxisMaximum(value_max.toFloat())
            // A quarter of the axis maximum keeps the left axis at four equal intervals, for
            // example 0, 25, 50, 75 and 100 for a maximum of 100.
            setGranularity((value_max / 4).toFloat())
        }

        originChart.xAxis.apply {
            if (detailMode == RANGE_WEEK) O(8, true)
            else O(historyTime.size, false)

            setGranularity(if (detailMode == RANGE_WEEK) 1f * days else 1f)

        }
        originChart.xAxis.setValueFormatter(IAxisValueFormatter { value, _ ->
            val index = value.toInt()
            when{
                // In day mode every point in range gets a label. Otherwise only indices that are
                // multiples of days do. Indices past the end of historyTime get an empty label.
                detailMode==RANGE_DAY -> if (index < historyTime.size)
                    getFormattedLabel(historyTime[index], detailMode == RANGE_DAY)
                else ""
                index%days==0->
                    if (index < historyTime.size)
                        getFormattedLabel(historyTime[index], detailMode == RANGE_DAY)
                    else ""
                else -> ""
            }
        })


        // Both bands visible use the combined marker. With only one band, the marker is told which
        // one. With neither, the marker is removed so stale values are not shown.
        if (show2g && show5g) {
            val markerView = SimpleMarkerView(requireContext(), originChart, historyTime, INDEX_FOURTH)
            originChart.marker = markerView
            markerView.setMChart(originChart)
        } else if (show2g || show5g) {
            val markerView = ClientMarkerView(requireContext(), originChart, historyTime, INDEX_FOURTH, show2g)
            originChart.marker = markerView
            markerView.setMChart(originChart)
        } else {
            originChart.marker = null
        }
        // create a dataset and give it a type

        val set1 = LineDataSet(values1, "").apply {

            setHighlightEnabled(true)
            setHighLightColor(resources.getColor(R.color.colorR96))
            enableDashedHighlightLine(8f, 8f, 0f)
            setHighlightLineWidth(1f)
            setLineWidth(1.5f)
            setDrawHorizontalHighlightIndicator(false)
            setColor(resources.getColor(R.color.colorR32))
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            fillDrawable = resources.getDrawable(R.drawable.fade_blue_gradient_background)

            setDrawFilled(true)
            // Both datasets are always built and attached. The show flags only toggle visibility,
            // so hiding a band keeps its data in the chart.
            setVisible(show2g)
        }

        val set2 = LineDataSet(values2, "").apply {

            setHighlightEnabled(true)
            setHighLightColor(resources.getColor(R.color.colorR96))
            enableDashedHighlightLine(8f, 8f, 0f)
            setHighlightLineWidth(1f)
            setLineWidth(1.5f)
            setDrawHorizontalHighlightIndicator(false)
            setColor(resources.getColor(R.color.colorY96))
            setDrawCircles(false)
            setDrawValues(false)
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER
            fillDrawable = resources.getDrawable(R.drawable.fade_yellow_gradient_background)

            setDrawFilled(true)
            setVisible(show5g)
        }
        val data = LineData(set1, set2)
        originChart.data = data

        originChart.invalidate()
    }

    @SuppressLint("SetTextI18n")
    private fun showChartSelectDialog() {
        val contentView = layoutInflater.inflate(R.layout.dialogue_chart_op, null, false)
        contentView.findViewById<TextView>(R.id.title).text = getString(R.string.project_net_select_side, 3)
        val gv = contentView.findViewById<GridView>(R.id.gv)
        // The dialog starts from the current chart choice, where entry value 1 means checked. The
        // cast relies on map returning a mutable list.
        mCheckArr = mShowChartList.map { it == 1 } as MutableList<Boolean>
        val mAdapter = DataManager(mOptions, mCheckArr, requireContext(), R.layout.dialogue_chart_item)

        gv.adapter = mAdapter
        gv.setOnItemClickListener { adapterView, view, i, l -> onChartItemClick(mAdapter, adapterView, view, i, l) }
        mAdapter.f { itemView, positionData, isEnabled, _ ->
                val tv = itemView.findViewById<TextView>(R.id.tv)
                val clItemContainer = itemView.findViewById<ConstraintLayout>(R.id.cl_itemContainer)
                val ivCheck = itemView.findViewById<ImageView>(R.id.iv_check)
                tv.text = positionData // 设置文本
                tv.setTextColor(ContextCompat.getColor(this.requireContext(), if (isEnabled) R.color.color_14B2FF else R.color.colorText))
                clItemContainer.isSelected = isEnabled // 根据选中状态设置 Selected 状态
                ivCheck.visibility = if (isEnabled) View.VISIBLE else View.GONE
            }


        DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(contentView))
                .setCancelable(true)
                .setContentBackgroundResource(R.drawable.shape_default_dialog_background)
                .setGravity(Gravity.BOTTOM) // 对话框位置
                .setOnClickListener { popupDialog: DialogPlus, view: View ->
                    onChartDialogAction(mAdapter, popupDialog, view)
                }
                .create()
                .show() // 显示弹窗

    }

    private fun onChartItemClick(mAdapter: DataManager, adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        // Checking a new item is refused once three are already checked. Unchecking is always
        // allowed, so the selection never exceeds three.
        if (!mAdapter.c(i) && mAdapter.b() >= 3) {
            ToastUtils.q(R.string.project_log_select_more)
            return
        } else {
            mAdapter.e(i)
        }
    }

    private fun onChartDialogAction(mAdapter: DataManager, popupDialog: DialogPlus, view: View) {
        when (view.id) {
            R.id.btnNegative -> {
                // The negative button resets the checks to the default chart list but leaves the
                // dialog open. Only the positive button applies the choice.
                mCheckArr = mDefChartList.map { it == 1 } as MutableList<Boolean>
                mAdapter.d(mCheckArr)
            }
            R.id.btnPositive -> {
                val selectedItems = mAdapter.a() // 直接获取所有选中项
                (activity as MeshMainActivity).setNetStatusGraphs(selectedItems)
                popupDialog.dismiss() // 关闭弹窗
            }
        }
    }


    companion object {
        /**
         * The argument is stored under the key "param1" for the fragment to read after being
         * recreated.
         */
        fun newInstance(param1: String): MeshProjectChartFragment {
            val fragment = MeshProjectChartFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }



    private lateinit var mWirelessNum: HistoryClientNum

    private var clientChartReady = false
    private var clientChartAnimated = false
    private var clientChartFlag = false

}
