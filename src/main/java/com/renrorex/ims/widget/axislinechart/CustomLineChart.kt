/*
 * Draws a line chart of recent values anchored at the right edge: the newest value sits at x =
 * width and each older one is pointXSpace further left. addValue appends a value, trims the list
 * to 11 and rebuilds linePath, fillPath and the points list of screen positions; onDraw only
 * strokes and fills those stored paths. Values map to y through leftAxisYMax, so the caller sets
 * that before adding a value. pointXSpace comes from onMeasure, so values added before the first
 * measure are placed using width 0 and the default spacing.
 */
package com.renrorex.ims.widget.axislinechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.max

class CustomLineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Holds a callback taking a ChartPoint and a Float; the host hands it in through
     * setPointClickListener.
     */
    class PointClickListener(private val clickF: (ChartPoint, Float) -> Unit)

    // 折线和点半径画笔
    private val defaultRadius = 10.5f
    private var defaultColor = Color.RED
    private var strokeWidth = 5f
    private var fillStartColor = Color.RED
    private var fillEndColor = Color.WHITE
    private var textColor = Color.WHITE
    private var lineColor = Color.RED
    private var textSize = 16f
    private var xOffset = 20f
    private var leftAxisYMax = 40
    private var topOffset = 30f
    private var pointClickListener: PointClickListener? = null
    private var pointClickRadius = 40f
    private var showClickPoint = false

    //--------------------------路径-相关--------------------------
    // 画线颜色画笔
    private val linePaint = Paint().apply {
        color = defaultColor
        strokeWidth = this@CustomLineChart.strokeWidth
        style = Paint.Style.STROKE
    }
    private val linePath = Path()
    private val fillPath = Path()

    // 点的颜色画笔
    private val pointPaint = Paint().apply {
        color = defaultColor
        style = Paint.Style.FILL
    }

    private val fillPaint = Paint().apply {
        color = Color.RED
        strokeWidth = 0f
        style = Paint.Style.FILL
    }

    /**
     * Spacing is measuredWidth / (pointCount - 1): a 950 px width gives 100 px, so the 11th point
     * (i = 10) lands at x = -50.
     */
    private var pointCount = 10.5f

    private var pointXSpace = 150f

    // 表示没有选中点
    private val defaultIndex = -1
    private var selectedIndex = defaultIndex

    private var pointSize = 20f
    private val values = mutableListOf<Float>()
    private val points = mutableListOf<ChartPoint>()
    private var lastPointX = 0f

    private fun valueToY(value: Float): Float {
        // Linear map with value 0 at the bottom (height) and leftAxisYMax at topOffset, e.g.
        // height 300, offset 30, max 40, value 10 gives 30 + 270 * 0.75 = 232.5; leftAxisYMax must
        // be nonzero.
        return topOffset + (height - topOffset) * (1 - value / (leftAxisYMax))
    }

    /**
     * 每次值更新之后更新路径
     */
    private fun updatePath() {
        if (values.isEmpty()) return
        var valuesSize = values.size

        // 移除掉多余的点
        if (valuesSize > 11) {
            // One removal is enough to hold the list at 11, since each addValue adds exactly one
            // value.
            values.removeAt(0)
            valuesSize = 11
        }
        var x = width.toFloat()
        // points[0] always holds the newest value at the right edge.
        var y = valueToY(values[valuesSize - 1])

        // 第一个点特殊处理
        if (points.isNotEmpty()) {
            // 更新第一个点
            points[0].pointX = x
            points[0].pointY = y
        } else {
            points.add(ChartPoint(x, y))
        }

        // With a single value no path is built, so drawChart strokes empty paths.
        if (valuesSize >= 2) {
            // 从右向左依次连接各点
            linePath.reset()
            linePath.moveTo(x, y)

            for (i in 1 until valuesSize) {
                x = width - pointXSpace * i  // 移动一个点的距离
                y = valueToY(values[valuesSize - i - 1])
                // The line first runs level at the previous point's height and then jumps straight
                // to the new y, so the chart is drawn as steps.
                linePath.lineTo(x, points[i - 1].pointY)
                // points grows only as far as needed, so its size equals the largest value count
                // seen, at most 11.
                if (points.size <= i) {
                    points.add(i, ChartPoint())
                }
                // 更新点位置
                points[i].pointX = x
                points[i].pointY = y

                linePath.lineTo(x, y)  // 连接到下一个点

                // After the loop this is one spacing left of the oldest point; the next lineTo
                // extends a level segment there at the oldest value's height.
                lastPointX = x - pointXSpace
            }
            // 补齐与x轴的折线， 而不是与x轴齐平
            linePath.lineTo(lastPointX, y)
            // The fill drops below the view by topOffset and returns to the right edge; filling
            // closes the shape back to the newest point.
            val maxHeight = height + topOffset
            fillPath.reset()
            fillPath.addPath(linePath)
            fillPath.lineTo(lastPointX, maxHeight)
            fillPath.lineTo(width.toFloat(), maxHeight)

            // A vertical gradient from y 0 to measuredHeight + topOffset, clamped, so fill colors
            // change only where a path is rebuilt.
            val shader = LinearGradient(
                0f, 0f,
                0f, measuredHeight + topOffset,
                fillStartColor,
                fillEndColor,
                Shader.TileMode.CLAMP
            )
            fillPaint.shader = shader

        }
    }

    fun addValue(value: Float) {
        values.add(value)
        updatePath()
        invalidate()
    }

    fun resetSelection() {
        selectedIndex = defaultIndex
        showClickPoint = false
        invalidate()
    }


    fun setFillColors(startColor: Int, endColor: Int) {
        Log.i("TAG", "setFillPaintShare: measuredHeight ${measuredHeight}")

        // While a shader is set it replaces this color for the fill, and new colors only show once
        // updatePath builds the next gradient.
        fillPaint.color = startColor
        fillStartColor = startColor
        fillEndColor = endColor

    }


    private fun drawChart(canvas: Canvas) {

        Log.i("TAG", "drawPoint: height$height width$width")
        if (values.isNotEmpty()) {
            canvas.drawPath(linePath, linePaint)
            canvas.drawPath(fillPath, fillPaint)
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawChart(canvas)
    }

    class ChartPoint(
        var pointX: Float = 0f,
        var pointY: Float = 0f
    ) {
        /**
         * Equality uses the exact float coordinates, matching hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || ChartPoint::class.java != other.javaClass) return false
            other as ChartPoint
            return pointX == other.pointX && pointY == other.pointY
        }

        override fun hashCode(): Int {
            return pointX.hashCode() * 31 + pointY.hashCode()
        }

        override fun toString(): String {
            return "Point($pointX, $pointY)"
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        pointXSpace = (measuredWidth / (pointCount - 1))
        // The tap radius is a quarter of the spacing but never under 40 px, e.g. 100 px spacing
        // gives max(25, 40) = 40.
        pointClickRadius = max(pointXSpace / 4, 40f)

        Log.i("TAG", ":onMeasure pointXSpace$pointXSpace pointClickRadius$pointClickRadius")
    }

    fun setLeftAxisYMax(yMax: Int) {
        // Neither rebuilds the path nor redraws; the new max is used from the next addValue.
        this@CustomLineChart.leftAxisYMax = yMax
    }

    fun setLineColor(@ColorInt color: Int) {
        linePaint.color = color
        lineColor = color
    }

    fun setLineWidth(width: Float) {
        // Only the paint changes; the strokeWidth field keeps its old value.
        linePaint.strokeWidth = width
    }

    fun setPointClickListener(onPointClickListener: PointClickListener) {
        pointClickListener = onPointClickListener
    }

    fun setShowClickPoint(show: Boolean) {
        showClickPoint = show
    }

    fun setTopOffset(offset: Float) {
        // The paths keep their old positions until the next addValue rebuilds them.
        topOffset = offset
    }

}
