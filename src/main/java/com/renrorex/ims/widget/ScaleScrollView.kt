package com.renrorex.ims.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import android.widget.ScrollView
import kotlin.math.abs
import log.Logger

class ScaleScrollView : ScrollView {
    private val scaleDetector: ScaleGestureDetector
    private var isScaling = false

    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                Logger.log(detector.scaleFactor.toString())
                var scaleValue = detector.scaleFactor
                // Limit zoom factor
                scaleValue = if (scaleValue < 0.5f) 0.5f else scaleValue
                scaleValue = if (scaleValue > 3f) 3f else scaleValue

                // Apply the scale to every CmdEditText among the grandchildren
                for (i in 0 until this@ScaleScrollView.childCount) {
                    val child = this@ScaleScrollView.getChildAt(i)
                    if (child is ViewGroup) {
                        val childCount = child.childCount
                        for (i2 in 0 until childCount) {
                            val grandChild = child.getChildAt(i2)
                            if (grandChild is CmdEditText) {
                                // Setting the scale of the text
                                grandChild.applyTextScale(scaleValue)
                            }
                        }
                    }
                }
                // Returning false keeps the detector from resetting its baseline, so each factor
                // is measured from the gesture start.
                return false

            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
            }

        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // At the start, the state is set to not zooming and recording
                // the initial touch position
                isScaling = false
                downX = ev.rawX
                downY = ev.rawY
                scaleDetector.onTouchEvent(ev)
                // Pass the event to the parent class first, ensuring the normal processing of
                // the event
                return super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                // Once scaling starts, moves never reach the ScrollView until the gesture ends.
                if (isScaling) {
                    // If it is already in the zooming state, the touch event is
                    // directly passed to the zoom detector
                    return scaleDetector.onTouchEvent(ev)
                } else {
                    // Calculate the distance moved
                    val x = ev.rawX - downX
                    val y = ev.rawY - downY
                    // With two or more fingers down, if both the horizontal and the vertical
                    // movement exceed 30px, consider it to be a scaling operation
                    if (ev.pointerCount > 1 && abs(x) > 30 && abs(y) > 30) {
                        // Mark it as scaling and pass the event to the scale detector
                        isScaling = true
                        return scaleDetector.onTouchEvent(ev)
                    }
                    // Otherwise the ScrollView handles the event
                    return super.dispatchTouchEvent(ev)
                }
            }

            else -> {
                // Any other action, including UP, CANCEL and second-finger events, ends scaling,
                // and the detector also receives these events.
                this.isScaling = false
                ev?.let { scaleDetector.onTouchEvent(it) }
                // Other touch events are passed as they are
                return super.dispatchTouchEvent(ev)
            }
        }
    }
}
