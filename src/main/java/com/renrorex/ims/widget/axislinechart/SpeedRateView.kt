/*
 * Inflates a layout holding a CustomAxis and a CustomLineChart, applies styled attributes to both,
 * and feeds them speed readings. Each addSpeedTestResult raises a running integer maximum and
 * passes it to both the axis and the chart, so the labels and the chart's y mapping share one
 * scale, then appends the value and dismisses any open popup. The same top offset goes to the
 * chart and to the axis top margin, so both measure from the same top line. A point-click callback
 * builds a popup above the clicked point showing its value in Mbps, and closing it clears the
 * chart's selection.
 */
package com.renrorex.ims.widget.axislinechart

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.util.ViewUtils
import com.renrorex.ims.R
import java.text.DecimalFormat
import java.text.Format
import kotlin.math.ceil
import kotlin.math.max

class SpeedRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tag: String = "SpeedRateView"

    /**
     * Never decreases; it is still 0 until the first result, and a first result of 0 keeps it at
     * 0.
     */
    private var maxSpeed = 0
    private var popupWindow: PopupWindow? = null
    /**
     * Both sizes are in pixels and are also used to place the popup.
     */
    private val popupWidth = ViewUtils.dpToPx(context, 80f)
    private val popupHeight = ViewUtils.dpToPx(context, 40f)
    private val lineChart: CustomLineChart
    private val axis: CustomAxis
    private lateinit var tvResult: TextView
    private val popupText: String?


    init {
        Log.i(tag, ": init")

        // With this as root the layout's views are attached to this view, and it must contain both
        // ids below.
        val view = inflate(context, R.layout.item_speed_data_collection, this)

        lineChart = view.findViewById(R.id.line_chart)
        axis = view.findViewById(R.id.custom_axis)

        val theme = context.theme
        val typedArray: TypedArray =
            theme.obtainStyledAttributes(attrs, R.styleable.attrsSpeedRateView, defStyleAttr, 0)
        val speedLineColor = typedArray.getColor(
            R.styleable.attrsSpeedRateView_speedLineColor,
            Color.RED
        )
        // getDimension returns pixels; the fallback numbers are raw pixels, not dp.
        val speedLineWidth = typedArray.getDimension(
            R.styleable.attrsSpeedRateView_speedLineWidth,
            3f
        )
        val speedFillStartColor = typedArray.getColor(
            R.styleable.attrsSpeedRateView_speedFillStartColor,
            Color.RED
        )
        val speedFillEndColor = typedArray.getColor(
            R.styleable.attrsSpeedRateView_speedFillEndColor,
            Color.WHITE
        )
        val axisLineColor = typedArray.getColor(
            R.styleable.attrsSpeedRateView_axisLineColor, Color.GRAY
        )
        val axisLineWidth = typedArray.getDimension(
            R.styleable.attrsSpeedRateView_axisLineWidth, 5f
        )
        val axisTextColor = typedArray.getColor(
            R.styleable.attrsSpeedRateView_axisTextColor, Color.GRAY
        )
        val axisTextSize = typedArray.getDimension(
            R.styleable.attrsSpeedRateView_axisTextSize, 12f
        )
        val chartTopOffset = typedArray.getDimension(
            R.styleable.attrsSpeedRateView_chartTopOffset, 30f
        )
        val bottomAxisHeight = typedArray.getDimension(
            R.styleable.attrsSpeedRateView_bottomAxisHeight, 10f
        )
        // The chart is laid out leftAxisWidth to the right inside the axis, so this value is also
        // added to the popup's x offset below.
        val leftAxisWidth = ViewUtils.dpToPx(context, 15f).toFloat()
        val rightAxisWidth = ViewUtils.dpToPx(context, 46f).toFloat()
        popupText = typedArray.getString(R.styleable.attrsSpeedRateView_popupText)

        lineChart.setLineColor(speedLineColor)
        lineChart.setLineWidth(speedLineWidth)
        lineChart.setFillColors(speedFillStartColor, speedFillEndColor)
        lineChart.setTopOffset(chartTopOffset)


        axis.setAxisTextSize(axisTextSize)
        axis.setAxisTextColor(axisTextColor)
        axis.setAxisLineColor(axisLineColor)
        axis.setAxisLineWidth(axisLineWidth)

        // The same value as the chart's top offset, keeping the axis top in line with the chart's
        // highest value.
        axis.setTopAxisHeight(chartTopOffset)
        axis.setBottomAxisHeight(bottomAxisHeight)
        axis.setLeftAxisWidth(leftAxisWidth)
        axis.setRightAxisWidth(rightAxisWidth)


        // Every attribute is read before this; the array must not be used after recycling.
        typedArray.recycle()

        lineChart.setPointClickListener(CustomLineChart.PointClickListener { point, rawY ->
            Log.i("TAG", ":OnPointClickListener $point")
            val from = LayoutInflater.from(context)
            // Each click inflates a new popup and replaces the reference held in popupWindow.
            val contentView = from.inflate(R.layout.item_speed_rate_popupwindow, null, false)
            val tvText: TextView = contentView.findViewById(R.id.tv_text)
            tvText.text = popupText
            if (popupText.isNullOrEmpty()) {
                tvText.visibility = View.GONE
            }
            // One decimal place, e.g. 12.34 is shown as "12.3Mbps".
            val formatter: Format = DecimalFormat("##0.0")
            tvResult = contentView.findViewById(R.id.tv_result)
            val content = "${formatter.format(rawY)}Mbps"
            tvResult.text = content
            popupWindow =
                PopupWindow(contentView, popupWidth, popupHeight, true)

            // 设置空白背景color
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // 点击外部区域，弹窗消失
            popupWindow?.isOutsideTouchable = true
            // 设置该弹窗能否被触摸上
            popupWindow?.isTouchable = true

            // Any dismissal, including the one in addSpeedTestResult, clears the chart selection.
            popupWindow?.setOnDismissListener {
                lineChart.resetSelection()
            }

            val popupTopGap = ViewUtils.dpToPx(context, 10f)
            val xOffset = popupWidth / 2
            // Centers the popup on the point, e.g. popupWidth 200, left margin 45, pointX 300
            // gives 300 + 45 - 100 = 245.
            val popupOffsetX = (leftAxisWidth + point.pointX - xOffset).toInt()
            // showAsDropDown starts below this view, so -height goes back to its top, then down to
            // the point and up by the popup height plus the gap, e.g. -600 + 200 - (120 + 30) =
            // -550.
            val popupOffsetY = (-height + point.pointY - (popupHeight + popupTopGap)).toInt()
            popupWindow?.apply {
                showAsDropDown(this@SpeedRateView, popupOffsetX, popupOffsetY)
            }
        })
    }


    fun addSpeedTestResult(speed: Float) {
        Log.i("TAG", "addSpeedTestResult: $speed")
        // Rounds up and keeps the larger, e.g. 12.3 then 8.0 gives 13 both times.
        maxSpeed = max(ceil(speed).toInt(), maxSpeed)
        axis.setAxisYMax(maxSpeed)
        lineChart.setLeftAxisYMax(maxSpeed)
        lineChart.addValue(speed)
        popupWindow?.dismiss()

    }


}
