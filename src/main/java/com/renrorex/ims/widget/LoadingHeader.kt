/*
 * Provides a pull-to-refresh header for the SmartRefreshLayout library that inflates a layout with
 * an animation view and a text view into itself. Refresh state changes drive those views: pulling
 * down hides the text and plays the animation, releasing resumes it, and finishing stops it,
 * rewinds it and shows the text again. Callers can register a state listener and a finish
 * listener, and both are invoked from the library callbacks. Once mCustomView is assigned, the
 * header stops touching the built-in views and puts that view in place of its children on the next
 * invalidate().
 */
package com.renrorex.ims.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.LoadingIndicatorBinding
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Custom refresh header with Lottie loading animation
 */
class LoadingHeader(
    private val mContext: Context, private val attrs: AttributeSet?, defStyleAttr: Int
) : ClassicsAbstract<LoadingHeader>(mContext, attrs, defStyleAttr), RefreshHeader {

    /**
     * While non-null, invalidate() replaces all children with this view through
     * refreshCustomView(), and onFinish and onStateChanged leave the inflated views alone.
     */
    var mCustomView: View? = null

    private var stateChangeListener: ((RefreshLayout, RefreshState, RefreshState, LoadingHeader) -> Unit)? = null

    private var finishedListener: ((RefreshLayout, Boolean) -> Unit)? = null

    private val binding: LoadingIndicatorBinding

    init {
        refreshCustomView()
        // Passing attachToRoot true adds the inflated root to this header straight away, so its
        // views are children that refreshCustomView() removes once a custom view is set.
        binding = LoadingIndicatorBinding.inflate(LayoutInflater.from(mContext), this, true)
        // The layout editor sends no refresh states, so the preview shows the animation and hides
        // the text.
        if (isInEditMode) {
            binding.animationView.isVisible = true
            binding.textView.isGone = true
        }
    }

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0) {
        refreshCustomView()
    }

    constructor(mContext: Context) : this(mContext, null, 0) {
        refreshCustomView()
    }

    override fun getView(): View {
        return this
    }

    private fun refreshCustomView() {
        if (mCustomView != null) {
            removeAllViews()
            addView(mCustomView)
        }
    }

    /**
     * Rewinding to frame 0 and hiding the animation makes the next pull start from the beginning.
     * The inherited mFinishDuration is returned to the refresh layout.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (mCustomView == null) {
            binding.animationView.apply {
                cancelAnimation()
                frame = 0
                isGone = true
            }
            binding.textView.isVisible = true
        }
        finishedListener?.invoke(refreshLayout, success)
        return mFinishDuration
    }

    /**
     * The listener runs before the views change and before the superclass handles the state.
     */
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        stateChangeListener?.invoke(refreshLayout, oldState, newState, this)
        if (mCustomView == null) {
            when (newState) {
                RefreshState.PullDownToRefresh -> {
                    binding.textView.isGone = true
                    binding.animationView.playAnimation()
                    binding.animationView.isVisible = true
                }

                // Release calls resumeAnimation, which continues from the current frame instead of
                // restarting.
                RefreshState.RefreshReleased -> {
                    binding.animationView.resumeAnimation()
                }

                else -> {}
            }
        }
        super.onStateChanged(refreshLayout, oldState, newState)
    }

    /*
             * Empty callback.
             * */
    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) = Unit

    /**
     * Every invalidate re-applies the custom view, which drops the inflated binding root once
     * mCustomView is set.
     */
    override fun invalidate() {
        refreshCustomView()
        super.invalidate()
    }

    @SuppressLint("MissingSuperCall")
    override fun onDetachedFromWindow() = Unit

    fun setOnFinishedListener(onFinishedListener: (RefreshLayout, Boolean) -> Unit) {
        finishedListener = onFinishedListener
    }

    fun setOnStateChangeListener(onStateChangeListener: (RefreshLayout, RefreshState, RefreshState, LoadingHeader) -> Unit) {
        stateChangeListener = onStateChangeListener
    }

}
