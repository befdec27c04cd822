/*
 * Turns drags inside the layout into direction events for one listener. For each axis and
 * direction it decides whether ancestor views may take the gesture and whether this layout takes
 * it from its children. dispatchTouchEvent sees every event first: on down it records the start
 * point and tells the ancestor chain whether it may intercept. On each move it names the drag's
 * dominant direction, reports the step since the last move, and releases the ancestors where a
 * handled flag is false. onInterceptTouchEvent separately returns true for moves whose direction
 * has an intercept flag set.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

/**
 * 自定义 ConstraintLayout：**可拦截事件的布局**
 */
class EventConstraintLayout @JvmOverloads constructor
    (mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {

    // Codes passed as the listener's first argument. The four finger codes name the direction the
    // finger has travelled from the down point.
    companion object {

        const val EVENT_HORIZONTAL = 0

        const val EVENT_VERTICAL = 1

        const val EVENT_FINGER_UP = 2

        const val EVENT_FINGER_DOWN = 3

        const val EVENT_FINGER_LEFT = 4

        const val EVENT_FINGER_RIGHT = 5

        const val EVENT_ACTION_DOWN = 6

        const val EVENT_ACTION_UP = 7

        const val EVENT_ACTION_CANCEL = 8
    }

    // Raw screen position of the last ACTION_DOWN. The total drag measured from it picks the
    // dominant axis and the direction.
    private var downY = 0f

    private var downX = 0f

    // Position of the previous event, so each listener call gets the step since then rather than
    // the total drag.
    private var lastX = 0f

    private var lastY = 0f

    // A down point kept only for onInterceptTouchEvent, recorded when that method sees
    // ACTION_DOWN.
    private var interceptDownX = 0f

    private var interceptDownY = 0f

    // Cursor for the ancestor walk in disallowParentIntercept. It starts null and is reset to the
    // direct parent at the end of each walk.
    private var interceptParent: ViewParent? = null

    // Set once any move lands away from the down point. On release it chooses between
    // EVENT_ACTION_UP and EVENT_ACTION_CANCEL.
    private var hasMoved = false

    var interceptUp = false                  //拦截 手指上划 事件

    var interceptDown = false                //拦截 手指下划 事件

    var interceptLeft = false                //拦截 手指左划 事件

    var interceptRight = false               //拦截 手指右划 事件

    var interceptVertical = false            //拦截 手指垂直部分 事件

    var interceptHorizontal = false          //拦截 手指水平部分 事件

    // Sent up the ancestor chain on ACTION_DOWN. When it is false, ancestors stay free to
    // intercept from the start of the gesture.
    var enableHandled = true                 //上级事件失效，重新获取事件

    var handledUp = true                     //是否处理上划事件

    var handledDown = true                   //是否处理下划事件

    var handledLeft = true                   //是否处理左划事件

    var handledRight = true                  //是否处理右滑事件

    var handledVertical = true               //是否处理垂直方向事件

    var handledHorizontal = true             //是否处理水平方向事件

    // Arguments are the event code, the x and y step in raw pixels since the previous event (0 for
    // down, up and cancel), and the matching handled flag.
    private var handleEventListener: ((event: Int, x: Float, y: Float, handled: Boolean) -> Unit)? = null

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0)

    constructor(mContext: Context) : this(mContext, null, 0)

    /**
     * 递归设置 parent View 的请求事件拦截否
     */
    private fun disallowParentIntercept(isOrNot: Boolean) {
        // Calls requestDisallowInterceptTouchEvent on the cursor, then moves the cursor up one
        // level and recurses. It stops before a null parent or a DecorView. For example, with this
        // layout inside A, A inside B, and B inside the DecorView, A and B are called, and then
        // the cursor returns to A.
        if (interceptParent == null) {
            interceptParent = parent
        }
        interceptParent?.requestDisallowInterceptTouchEvent(isOrNot)
        if (interceptParent?.parent != null && interceptParent?.parent?.javaClass?.name != "com.android.internal.policy.DecorView") {
            interceptParent = interceptParent?.parent
        } else {
            interceptParent = parent
            return
        }
        disallowParentIntercept(isOrNot)
    }

    /**
     * 双向独立拦截并处理拖动事件（同时配置上、下，或左、右、上、下四向控制）
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                lastX = event.rawX
                lastY = event.rawY
                hasMoved = false
                // Unlocks all ancestors at the start of every gesture, so a gesture released
                // earlier does not stay released.
                disallowParentIntercept(enableHandled)
                //执行按下处理事件
                if (handleEventListener != null) handleEventListener?.invoke(EVENT_ACTION_DOWN, 0f, 0f, true)
            }
            MotionEvent.ACTION_MOVE -> {
                val offsetX = event.rawX - lastX
                val offsetY = event.rawY - lastY

                val moveOffsetX = event.rawX - downX
                val moveOffsetY = event.rawY - downY

                val absMoveX = abs(moveOffsetX)
                val absMoveY = abs(moveOffsetY)

                // Any nonzero drag counts as moved, even a one-pixel jitter.
                if (absMoveX > 0f || absMoveY > 0f) {
                    hasMoved = true
                }

                // Only the dominant axis fires, and a tie such as a drag of 10, 10 fires nothing.
                // Each move can fire two events: a drag of +30, -5 fires EVENT_HORIZONTAL, then
                // EVENT_FINGER_RIGHT.
                if (absMoveX > absMoveY) {
                    if (!handledHorizontal) {
                        disallowParentIntercept(false)
                    }
                    if (handleEventListener != null) handleEventListener?.invoke(EVENT_HORIZONTAL, offsetX, offsetY, handledHorizontal)
                }
                if (absMoveY > absMoveX) {
                    if (!handledVertical) {
                        disallowParentIntercept(false)
                    }
                    if (handleEventListener != null) handleEventListener?.invoke(EVENT_VERTICAL, offsetX, offsetY, handledVertical)
                }
                // Each direction check also releases the ancestors when its axis flag is false, so
                // clearing handledHorizontal gives up both left and right drags.
                if (absMoveX > absMoveY && moveOffsetX > 0) {
                    if (!handledRight || !handledHorizontal) {
                        disallowParentIntercept(false)
                    }
                    if (handleEventListener != null) handleEventListener?.invoke(EVENT_FINGER_RIGHT, offsetX, offsetY, handledRight)
                }
                if (absMoveX > absMoveY && moveOffsetX < 0) {
                    if (!handledLeft || !handledHorizontal) {
                        disallowParentIntercept(false)
                    }
                    if (handleEventListener != null) handleEventListener?.invoke(EVENT_FINGER_LEFT, offsetX, offsetY, handledLeft)
                }
                if (absMoveY > absMoveX && moveOffsetY > 0) {
                    if (!handledDown || !handledVertical) {
                        disallowParentIntercept(false)
                    }
                    if (handleEventListener != null) handleEventListener?.invoke(EVENT_FINGER_DOWN, offsetX, offsetY, handledDown)
                }
                if (absMoveY > absMoveX && moveOffsetY < 0) {
                    if (!handledUp || !handledVertical) {
                        disallowParentIntercept(false)
                    }
                    if (handleEventListener != null) handleEventListener?.invoke(EVENT_FINGER_UP, offsetX, offsetY, handledUp)
                }
                // Updated only after all listener calls, so every event fired for one move reports
                // the same step.
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                val eventType = if (hasMoved) EVENT_ACTION_UP else EVENT_ACTION_CANCEL
                // Ancestors are always released at the end, whatever the flags were.
                disallowParentIntercept(false)
                //执行松手/取消处理事件
                if (handleEventListener != null) handleEventListener?.invoke(eventType, 0f, 0f, false)
            }
        }
        // Events always reach the normal dispatch as well, so children still receive them unless
        // onInterceptTouchEvent takes the gesture.
        return super.dispatchTouchEvent(event)
    }

    /**
     * 按方向独立拦截滑动事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Axis flags are checked before direction flags, and either one returning true hands the
        // rest of the gesture to this layout, with the child getting ACTION_CANCEL. Like
        // dispatchTouchEvent, these checks measure the total drag from the down point, so a drag
        // that curves back can change direction partway.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptDownX = ev.rawX
                interceptDownY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                val moveOffsetX = ev.rawX - interceptDownX
                val moveOffsetY = ev.rawY - interceptDownY
                val absX = abs(moveOffsetX)
                val absY = abs(moveOffsetY)

                if (absX > absY && interceptHorizontal) {
                    return true
                }
                if (absY > absX && interceptVertical) {
                    return true
                }

                if (absX > absY && moveOffsetX > 0 && interceptRight) {
                    return true
                }
                if (absX > absY && moveOffsetX < 0 && interceptLeft) {
                    return true
                }
                if (absY > absX && moveOffsetY > 0 && interceptDown) {
                    return true
                }
                if (absY > absX && moveOffsetY < 0 && interceptUp) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    // Keeps only one listener; a later call replaces the earlier one.
    fun setOnHandleEventListener(onHandleEventListener: ((actionType: Int, x: Float, y: Float, handled: Boolean) -> Unit)) {
        handleEventListener = onHandleEventListener
    }
}
