/*
 * RecyclerView that keeps vertical drags for itself and lets horizontal ones go to its parents. On
 * ACTION_DOWN, dispatchTouchEvent asks every ancestor up to the DecorView not to intercept, when
 * enableIntercept is true. A move more horizontal than vertical, or ACTION_UP, lifts that request.
 * onInterceptTouchEvent separately declines horizontal moves so children receive them. Both
 * compare raw screen distances from their own recorded down point.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * 实现垂直滑动递归处理事件的 RecyclerView
 *
 *
 * 函数调用栈是：dispatchTouchEvent --> onInterceptTouchEvent --> onTouchEvent
 */

class VerticalRecyclerView(val mContext:Context,attrs: AttributeSet?, defStyleAttr:Int): RecyclerView(mContext,attrs,defStyleAttr) {
    private var interceptDownX = 0f // 用于拦截事件按下时的事件记录
    private var interceptDownY = 0f
    private var touchStartX = 0f // 用于处理事件按下时的轨迹
    private var touchStartY = 0f
    private var scrollParent: ViewParent? =
        null // 用于获取 RecyclerView 的外层容器事件
    /**
     * When false, ACTION_DOWN passes false, so parents stay free to intercept.
     */
    var enableIntercept = true

    constructor(mContext: Context,attrs: AttributeSet?):this(mContext,attrs,0)
    constructor(mContext: Context):this(mContext,null,0)


    /**
     * 禁止外层容器拦截事件，逐级向上递归直到 DecorView
     * @param disallowIntercept 是否准许禁止事件拦截
     */
    private fun requestParentDisallowIntercept(disallowIntercept: Boolean) {
        // Moves up one ancestor per call and recurses until the next parent is missing or is the
        // DecorView. It then resets scrollParent to the direct parent, so the next walk starts
        // again from the bottom.
        if (scrollParent == null) {
            scrollParent = getParent()
        }
        scrollParent?.requestDisallowInterceptTouchEvent(disallowIntercept)
        if (scrollParent?.getParent() != null && scrollParent?.getParent()
                ?.javaClass?.name != "com.android.internal.policy.DecorView"
        ) { // 不是最顶层
            scrollParent = scrollParent?.getParent()
            requestParentDisallowIntercept(disallowIntercept)
        } else { // 是最顶层
            this.scrollParent = getParent()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.rawX
                touchStartY = ev.rawY
                requestParentDisallowIntercept(enableIntercept)
            }
            // E.g. a down at (100,100) and a move to (130,110) give dx 30 over dy 10, so parents
            // may take the drag again; ties count as vertical.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - touchStartX) > abs(ev.rawY - touchStartY)) { // 水平方向滑动
                requestParentDisallowIntercept(false)
            }
            MotionEvent.ACTION_UP -> {
                // 手指抬起时
                requestParentDisallowIntercept(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 水平方向滑动时不拦截事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptDownX = ev.rawX
                interceptDownY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - interceptDownX) > abs(ev.rawY - interceptDownY)) { // 水平方向滑动
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
