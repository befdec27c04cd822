/*
 * ScrollView with the same nested-drag handling as VerticalRecyclerView: vertical drags are held
 * against ancestors up to the DecorView, and horizontal ones are released to them and not
 * intercepted here. It also reports reaching the top or the bottom. onScrollChanged compares the
 * scroll offset with the first child's measured height and calls the listener with HEAD or BOTTOM.
 * onMeasure records the scroll range from the same heights.
 */
package com.renrorex.ims.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.ScrollView

import kotlin.math.abs

class VerticalScrollView(val mContext:Context,attrs: AttributeSet?,defStyleAttr:Int): ScrollView(mContext,attrs,defStyleAttr) {
    private var interceptDownX = 0f // 记录拦截down事件的位置
    private var interceptDownY = 0f
    private var touchStartX = 0f // 记录处理事件down的位置
    private var touchStartY = 0f
    private var scrollParent: ViewParent? = null //获取父容器
    private var scrollRange = 0
    /**
     * When false, ACTION_DOWN passes false, so ancestors remain free to intercept.
     */
    var enableIntercept = true // 是否允许禁止事件拦截

    constructor(mContext: Context,attrs: AttributeSet?):this(mContext,attrs,0)
    constructor(mContext: Context):this(mContext,null,0)

    private var onScrollEndListener: ((state:Int)->Unit)? = null

    fun setOnScrollEndListener(listener: ((state: Int) -> Unit)?) {
        onScrollEndListener = listener
    }

    /**
     * 禁止外层容器拦截事件，逐级向上递归直到 DecorView
     * @param disallowIntercept 是否准许禁止事件拦截
     */
    private fun requestParentDisallowIntercept(disallowIntercept: Boolean) {
        // Same walk as in VerticalRecyclerView: one ancestor per call up to the DecorView, not
        // including it; afterwards scrollParent returns to the direct parent.
        if (scrollParent == null) {
            scrollParent = getParent()
        }
        scrollParent?.requestDisallowInterceptTouchEvent(disallowIntercept)
        if (scrollParent?.getParent() != null && scrollParent?.getParent()
                ?.javaClass?.getName() != "com.android.internal.policy.DecorView"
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
            // Horizontal when the x distance from the down point exceeds the y distance; equal
            // distances count as vertical.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - touchStartX) > abs(ev.rawY - touchStartY)) { // 水平方向滑动
                requestParentDisallowIntercept(false)
            }
            MotionEvent.ACTION_UP -> // 手指抬起时
                requestParentDisallowIntercept(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                interceptDownX = ev.rawX
                interceptDownY = ev.rawY
            }
            // Returning false lets horizontal moves pass on to children; all other events use
            // ScrollView's own decision.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawX - interceptDownX) > abs(ev.rawY - interceptDownY)) { // 水平方向滑动
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Assumes a child at index 0; e.g. a child 1500 px tall in a 1000 px view gives a range of
        // 500.
        val childView = getChildAt(0) // 第一个子view
        val childMeasuredHeight: Int = childView.measuredHeight
        scrollRange = childMeasuredHeight - measuredHeight
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // 垂直滑动监听，滑动到顶部、底部的监听
        if (scrollY == 0) { // 滑动到顶部了
            onScrollEndListener?.invoke(HEAD)
        } else { // 可以滑动
            val childView = getChildAt(0)
            // Bottom is reported only on exact equality: with child 1500 and view 1000, scrollY
            // 500 gives BOTTOM, while 499 gives nothing.
            if (childView.measuredHeight == measuredHeight + scrollY) { // 滑动到底部了
                onScrollEndListener?.invoke(BOTTOM)
            }
        }
    }

    companion object{
        const val HEAD = 0
        const val BOTTOM = 1
    }
}
