/*
 * Draws one straight dashed line of fixed length, vertical or horizontal, and can animate it by
 * shifting the dash phase. Attributes read at construction set color, dash and gap lengths,
 * direction and the starting animation state, and updateLine changes them later. While animating,
 * a self-reposting runnable sends a handler message about every 20 ms. The handler steps the phase
 * by one and invalidates, and onDraw builds a new DashPathEffect from the current phase; attach
 * and detach restart and stop this chain.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import com.renrorex.ims.R

// 虚线控件，可选相位流动动画，方向与颜色可配置
class DashedLineView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    companion object {
        private const val INTERVAL = 30f
        private const val ANIM_DELAY = 20L
    }

    private val paint = Paint()

    private val path = Path()

    private var dashLength = 0f
    private var gapLength = 0f

    private var pathEffect: PathEffect? = null

    private var phase = INTERVAL / 2
    private var lineColor = 0

    private var animating = false
    private var forward = true
    private var vertical = true

    /**
     * Forward cycles the phase 14, 13, … down to -1, then resets to 15 and steps to 14 again;
     * backward cycles 16, then resets to 0 and climbs 1 through 16, so the dashes drift in
     * opposite directions.
     */
    private val animHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (forward) {
                if (phase < 0) phase = INTERVAL / 2
                phase -= 1.0f
            } else {
                if (phase > INTERVAL / 2) phase = 0f
                phase += 1.0f
            }
            invalidate()
        }
    }

    private var animRunnable = object : Runnable {
        // Sends one message at once and re-posts itself every ANIM_DELAY ms; removing its
        // callbacks ends the chain.
        override fun run() {
            animHandler.sendEmptyMessage(0)
            animHandler.postDelayed(this, ANIM_DELAY)
        }
    }

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 120f
        path.moveTo(0f, 0f)
        readAttributes(context, attributeSet)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Values are read by index 0 to 5; dash and gap default to 8 px and the line stays still
        // unless index 4 is set.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.attrsTagsFlowLayout)
        lineColor = ta.getColor(0, context.resources.getColor(R.color.common_dash_line_color))
        dashLength = ta.getDimension(1, 8f)
        gapLength = ta.getDimension(2, 8f)
        vertical = ta.getBoolean(5, true)
        animating = ta.getBoolean(4, false)
        forward = ta.getBoolean(3, true)
        ta.recycle()

        if (vertical) {
            path.lineTo(0f, 1200f)
        } else {
            path.lineTo(1200f, 0f)
        }
    }

    fun updateLine(animating: Boolean, forward: Boolean, color: Int) {
        this.forward = forward
        this.lineColor = color
        // The chain starts or stops only when the flag actually changes, so repeated calls with
        // true don't add a second chain.
        if (this.animating != animating) {
            this.animating = animating
            if (animating) {
                animRunnable.run()
            } else {
                animHandler.removeCallbacks(animRunnable)
            }
        }

        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Resume the self-posting chain when the view enters the window with animation enabled.
        // Any pending chain is removed first so only one runs.
        if (animating) {
            animHandler.removeCallbacks(animRunnable)
            animRunnable.run()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animHandler.removeCallbacks(animRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A still line uses phase 1, not the animated phase.
        val t = if (animating) phase else 1f
        val intervals = floatArrayOf(dashLength, gapLength)
        pathEffect = DashPathEffect(intervals, t)

        paint.color = lineColor
        paint.pathEffect = pathEffect
        canvas.drawPath(path, paint)
    }
}
