/*
 * Draws a white background, a vertical Y axis near the right edge, a horizontal X axis along the
 * bottom and numeric Y labels, then lets its first child draw over them. onMeasure works out the
 * axis length, the Y axis x position and the tick spacing from the given size and the four
 * margins, and measures child 0 into the space between them. onLayout places that child shifted
 * right by the left margin. dispatchDraw reads the values set in onMeasure, so margin changes only
 * show after the next measure. setAxisYMax recomputes the label step and redraws.
 */
package com.renrorex.ims.widget.axislinechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.annotation.ColorInt

open class CustomAxis @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {
    private val tag = "CustomAxis"

    // 线的宽度
    private var axisLineWidth = 3f

    // 轴的画笔
    private val axisLinePaint = Paint().apply {
        color = Color.GRAY
        strokeWidth = axisLineWidth
    }

    // Y轴刻度线文本画笔
    private val axisTextPaint = Paint().apply {
        color = Color.GRAY
        textSize = 10f
        style = Paint.Style.FILL_AND_STROKE
    }


    // top坐标轴高度
    private var topAxisHeight = 30f

    // 底部坐标轴高度
    private var bottomAxisHeight = 30f

    // 右侧坐标轴宽度
    private var rightAxisWidth = 50f

    // 左侧坐标轴宽度
    private var leftAxisWidth = 50f

    // 刻度长度
    private var tickLength = 10f

    /**
     * Used as the divisor yScaleCount - 1, so it must be at least 2; with 2 only the min and max
     * labels are drawn.
     */
    private var yScaleCount: Int = 2

    // Y轴总长度
    private var axisLength = 0f

    // Y轴X坐标
    private var yAxisX = 0f

    // 最小Y轴值
    private var minYValue: Float = 0f
    private var axisYMax: Int = 40

    // Y轴刻度间距
    private var yScaleDistance = 0f

    // 文本绘制Y轴偏移量
    private var textXOffset: Float = 14f

    // Y轴刻度之间差值
    private var yScaleStep: Float = (axisYMax - minYValue) / (yScaleCount - 1)


    /**
     * The Y axis runs from topAxisHeight down to topAxisHeight + axisLength at x = yAxisX; the X
     * axis spans leftAxisWidth to width - rightAxisWidth at that same bottom y.
     */
    private fun drawAxis(canvas: Canvas) {
        //绘制Y轴
        canvas.drawLine(
            yAxisX,
            topAxisHeight,
            yAxisX,
            axisLength + topAxisHeight,
            axisLinePaint
        )
        // 绘制X轴
        canvas.drawLine(
            leftAxisWidth,
            axisLength + topAxisHeight,
            width - rightAxisWidth,
            axisLength + topAxisHeight,
            axisLinePaint
        )

        drawYAxis(canvas)
    }

    private fun drawYAxis(canvas: Canvas) {
        for (i in 0 until yScaleCount) {
            // Labels go bottom to top: i = 0 sits on the X axis and each next label is
            // yScaleDistance higher, e.g. axisLength 240 gives y = top + 240, then top.
            val y = topAxisHeight + axisLength - i * yScaleDistance
            // The value is truncated, so a step of 12.5 would print 12.
            val text = (minYValue + i * yScaleStep).toInt().toString()
            Log.i(tag, "drawYAxis: text=$text")
            // Only the top label has its baseline moved down by half the font height, so its text
            // stays below the top end of the axis instead of above it.
            val baseY = if (i == yScaleCount - 1) {
                val fontMetrics = axisTextPaint.fontMetrics
                y + (fontMetrics.descent - fontMetrics.ascent) / 2
            } else {
                y
            }
            canvas.drawText(
                text,
                yAxisX + textXOffset,
                baseY,
                axisTextPaint
            )
        }
    }

    private fun getLeftYAxisTextDiff(): Float {
        return (axisYMax - minYValue) / (yScaleCount - 1)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The background is painted first and super.dispatchDraw runs last, so the child chart
        // draws over the axes.
        canvas.drawColor(Color.WHITE)  // 绘制白色背景
        drawAxis(canvas)
        super.dispatchDraw(canvas)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Only child 0 is laid out, at x = leftAxisWidth and y = 0, so a child must exist at index
        // 0.
        val linearLayout = getChildAt(0)
        Log.i(
            "TAG",
            "onLayout: $changed left=$l top=$t right=${linearLayout.measuredWidth} bottom=${linearLayout.measuredHeight}"
        )
        linearLayout.layout(
            leftAxisWidth.toInt(),
            0,
            linearLayout.measuredWidth + leftAxisWidth.toInt(),
            linearLayout.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取视图的尺寸
        val reallyWidth: Int = MeasureSpec.getSize(widthMeasureSpec)
        val reallyHeight: Int = MeasureSpec.getSize(heightMeasureSpec)
        // Example: a 400 x 300 spec with left/right 50 and top/bottom 30 gives the child at most
        // 300 x 270, axisLength 240, yAxisX 350 and yScaleDistance 240.
        val childWidth: Float = reallyWidth - leftAxisWidth - rightAxisWidth
        val childWidthMeasure = childWidth.toInt()

        // Only the bottom margin is taken off, so the child also covers the top margin strip and
        // has to leave that gap itself.
        val childHeight: Float = reallyHeight - bottomAxisHeight

        val childHeightMeasure = childHeight.toInt()

        axisLength =
            (reallyHeight - bottomAxisHeight - topAxisHeight)// 轴总长度
        yAxisX = reallyWidth - rightAxisWidth
        // 左Y周刻度间隔
        yScaleDistance = axisLength / (yScaleCount - 1)
        Log.i(
            "onMeasure",
            "onMeasure: childHeight$childHeight childWidth$childWidth reallyWidth$reallyWidth reallyHeight$reallyHeight " +
                    "\n bottomAxisHeight$bottomAxisHeight topAxisHeight$topAxisHeight" +
                    "\n axisYLength$axisLength leftYScaleDistance$yScaleDistance"
        )
        // 第一个子View是折线统计图必须首先添加到整个顶层的View底下
        val advChart = getChildAt(0)
        advChart?.measure(
            MeasureSpec.makeMeasureSpec(childWidthMeasure, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(childHeightMeasure, MeasureSpec.AT_MOST)
        )


    }

    fun setAxisLineColor(@ColorInt color: Int) {
        axisLinePaint.color = color
    }

    /**
     * Only the paint's stroke width affects drawing; the field just records the value.
     */
    fun setAxisLineWidth(width: Float) {
        axisLineWidth = width
        axisLinePaint.strokeWidth = width
    }


    fun setAxisTextColor(@ColorInt color: Int) {
        axisTextPaint.color = color
    }

    fun setAxisTextSize(size: Float) {
        axisTextPaint.textSize = size
    }

    fun setAxisYMax(yMax: Int) {
        // An unchanged max skips the redraw; a new one changes only the label values, so
        // invalidate is enough and no new measure is needed.
        if (axisYMax != yMax) {
            axisYMax = yMax
            yScaleStep = getLeftYAxisTextDiff()
            invalidate()

        }
    }

    /**
     * None of the margin setters request a layout; the new value is used from the next onMeasure.
     */
    fun setRightAxisWidth(width: Float) {
        rightAxisWidth = width
    }

    fun setLeftAxisWidth(width: Float) {
        leftAxisWidth = width
    }

    fun setBottomAxisHeight(height: Float) {
        bottomAxisHeight = height
    }

    fun setTopAxisHeight(height: Float) {
        topAxisHeight = height
    }

}
