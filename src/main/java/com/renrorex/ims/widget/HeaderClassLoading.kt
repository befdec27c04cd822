/*
 * Supplies a pull-to-refresh header built on the SmartRefreshLayout classics base, showing an
 * arrow while pulling, a spinner while refreshing and a completion label when done. The refresh
 * layout drives it through onStateChanged and onFinish, which touch the inflated views only while
 * mCustomView is null. Once mCustomView is set, the next invalidate() swaps the default content
 * for it.
 */
package com.renrorex.ims.widget

import com.scwang.smart.refresh.classics.ClassicsAbstract
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.renrorex.ims.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.ui.binding.RotateItemBinding
import util.hideView
import util.showView

class HeaderClassLoading(
    mContext: Context,
    private val attrs: AttributeSet?,
    defStyleAttr: Int) : ClassicsAbstract<HeaderClassLoading>(
    mContext,
    attrs,
    defStyleAttr
), RefreshHeader {
    /**
     * When non-null, this view replaces the default content on the next invalidate() and turns off
     * every label and icon update below.
     */
    var mCustomView: View? = null
    private val context = mContext
    
    /**
     * This runs before binding is initialised, and mCustomView is still null here, so the call
     * adds nothing.
     */
    init {
        updateCustomView()
    }

    /**
     * Attaching to this view makes the inflated layout a child of the header, which
     * updateCustomView later removes.
     */
    private val binding: RotateItemBinding = RotateItemBinding.inflate(LayoutInflater.from(mContext), this, true)

    constructor(mContext: Context, attrs: AttributeSet?) : this(mContext, attrs, 0) {
        updateCustomView()
    }

    constructor(mContext: Context) : this(mContext, null, 0) {
        updateCustomView()
    }

    /**
     * The returned mFinishDuration comes from the base class and is the delay the layout waits
     * before closing the header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (mCustomView==null) {
            binding.rotateIcon.pauseRotation()
            binding.iconView.hideView()
            binding.labelText.setText(R.string.refresh_completed)
        }
        return mFinishDuration
        
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        if (mCustomView==null) {
            when (newState) {
                // This resets the header for a new pull by hiding the spinner and showing the down
                // arrow again after a previous refresh.
                RefreshState.PullDownToRefresh -> {
                    binding.rotateIcon.hideView()
                    binding.labelText.setText(R.string.refresh_completed)
                    binding.labelText.showView()
                    binding.iconView.setImageResource(R.mipmap.refresh_ful_down)
                    binding.iconView.showView()
                }
                RefreshState.ReleaseToRefresh -> {
                    binding.iconView.setImageResource(R.mipmap.refresh_ful_up)
                }
                // Here the arrow is swapped for the resumed spinner; any other state changes
                // nothing before the base class handles it.
                RefreshState.RefreshReleased -> {
                    binding.iconView.hideView()
                    binding.rotateIcon.showView()
                    binding.rotateIcon.resumeRotation()
                    binding.labelText.setText(R.string.refreshing)
                }
                else -> {}
            }
        
        }
        super.onStateChanged(refreshLayout, oldState, newState)
        
    }

    /**
     * This is left empty, so release does nothing itself; the spinner starts when onStateChanged
     * receives RefreshReleased.
     */
    override fun onReleased(
        refreshLayout: RefreshLayout,
        headerHeight: Int,
        extendHeight: Int
    ) {
    }

    override fun getView(): View {
        return this
    }
    
    /**
     * This does not call super, so the base class's detach handling is skipped; the annotation
     * silences the lint warning about that.
     */
    @SuppressLint("MissingSuperCall")
    override fun onDetachedFromWindow() {
    
    }
    
    override fun invalidate() {
        updateCustomView()
        super.invalidate()
    }

    // Replaces the default header content with the custom view when one is set
    private fun updateCustomView() {
        if (mCustomView!=null) {
            removeAllViews()
            addView(mCustomView)
        }
    }
    
}
