/*
 * Draws a fixed three-step progress row centred on the view's vertical midline. Each step gets a
 * bar to the next step, a dot, and, up to the current step, an icon. onMeasure derives the step
 * spacing from the measured width, which onDraw needs for every x position, and setCurrPoint
 * schedules a redraw. Steps before currPoint are drawn as done, the step at currPoint gets a white
 * dot and the undone icon, and later steps show only a dot in the done colour with an
 * undone-colour bar.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renrorex.ims.R
import app.util.ViewUtils

class StepView(
    val mContext: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : View(mContext, attrs, defStyleAttr) {
    constructor(mContext: Context) : this(mContext, null, 0)

    /**
     * 控件宽
     */
    private var viewWidth = 0

    /**
     * 控件高
     */
    private var viewHeight = 0

    /**
     * 步骤间距
     */
    private var itemSpacing = 0

    /**
     * 当前位置
     */
    private var currPoint = 0

    /**
     * 总分段数
     */
    private var count: Int

    /**
     * 间隔数
     */
    private var gapCount: Int

    /**
     * 图标大小
     */
    private var iconSize: Int

    /**
     * 线条高度
     */
    private var barHeight: Int

    /**
     * 画笔
     */
    private val paint: Paint

    /**
     * 颜色列表
     */
    private val colors: Array<Int?>

    /**
     * count fixes three steps, so gapCount is 2 and the width is split into two spacings.
     */
    init {
        count = 3
        gapCount = count - 1
        iconSize =
            ViewUtils.dpToPx(mContext, 12f)
        barHeight =
            ViewUtils.dpToPx(mContext, 2f)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Index 0 is the done colour, 1 the undone colour and 2 white for the current dot.
        colors = arrayOfNulls(3)
        colors[0] = ContextCompat.getColor(mContext, R.color.done_step_color)
        colors[1] = ContextCompat.getColor(mContext, R.color.undone_step_color)
        colors[2] = Color.WHITE
        paint.color = colors[0]!!
        paint.style = Paint.Style.FILL
    }

    /**
     * 画步骤线
     *
     * @param canvas 画布
     * @param x      X轴
     * @param y      Y轴
     * @param past   true该步骤过去了，false没过去
     */
    private fun drawBar(
        canvas: Canvas,
        x: Int,
        y: Int,
        past: Boolean
    ) {
        // Passed steps take colors[0], the rest colors[1], so each segment reflects whether its
        // step is behind currPoint.
        paint.color = if (past) colors[0]!! else colors[1]!!
        // barHeight/2 is integer division, so an odd height loses a pixel: a height of 3 draws a
        // 2-pixel bar.
        canvas.drawRect(
            x.toFloat(), y - (barHeight / 2).toFloat(),
            x + itemSpacing.toFloat(), y + (barHeight / 2).toFloat(), paint
        )
    }

    /**
     * 画实心圆
     *
     * @param canvas 画布
     * @param x      X轴
     * @param y      Y轴
     * @param past   true为当前步骤，false不是
     */
    private fun drawDot(
        canvas: Canvas,
        x: Int,
        y: Int,
        past: Boolean
    ) {
        // true marks the current step and paints it white; every other dot gets the done colour.
        paint.color = if (past) colors[2]!! else colors[0]!!
        canvas.drawCircle(x.toFloat(), y.toFloat(), (iconSize / 2).toFloat(), paint)
    }

    /**
     * 画图标
     *
     * @param canvas 画布
     * @param x      X轴
     * @param y      Y轴
     * @param past   true该步骤过去了，false没过去
     */
    private fun drawIcon(
        canvas: Canvas,
        x: Int,
        y: Int,
        past: Boolean
    ) {
        // The bitmap is decoded on every draw and scaled into an iconSize square centred on (x,
        // y), drawn over the dot.
        val bitmap = BitmapFactory.decodeResource(
            this.resources,
            if (past) R.drawable.ic_step_done else R.drawable.ic_step_undone
        )
        val rect = Rect()
        rect.left = x - (iconSize / 2)
        rect.top = y - (iconSize / 2)
        rect.right = rect.left + iconSize
        rect.bottom = rect.top + iconSize
        canvas.drawBitmap(bitmap, null, rect, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A position past the last step draws nothing, and currPoint equal to count draws every
        // step as done.
        if (currPoint > count) return
        for (i in 0 until count) {
            val past = i < currPoint
            // Example: width 312 and iconSize 36 give itemSpacing 138, so the centres fall at 18,
            // 156 and 294, and the first and last icons touch the edges.
            val x = i * itemSpacing + (iconSize / 2)
            val y = viewHeight / 2
            if (i < count - 1) drawBar(
                canvas,
                x,
                y,
                past
            ) //画线，当前位置之前的线显示为已走过
            drawDot(
                canvas,
                x,
                y,
                i == currPoint
            ) //画点，当前点单独着色
            if (i <= currPoint) drawIcon(
                canvas,
                x,
                y,
                i < currPoint
            ) //画图标，只有当前位置之前的步骤才显示已走过
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Subtracting one icon width leaves half an icon at each end; integer division drops any
        // remainder pixels on the right.
        itemSpacing = (viewWidth - iconSize) / gapCount
    }

    /**
     * 设置当前位置
     *
     * @param currPoint 当前位置
     */
    fun setCurrPoint(currPoint: Int) {
        // postInvalidate may be called off the main thread. The value is not range-checked, and a
        // negative value draws no icons and no white dot.
        this.currPoint = currPoint
        postInvalidate()
    }
}
