/*
 * First setup page: it plays a checking animation and asks WanDetectPresenter for the WAN
 * connection type. When the result arrives, it switches between the checking and no-WAN groups. It
 * also unlocks back in SetupActivity and, for known types, moves that activity to page one.
 */
package com.renrorex.ims.activity.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenterFragment
import app.ui.binding.IndicatorBinding2
import util.hideView
import util.setViewVisible
import util.showView

class SetupFragment : BasePresenterFragment<WanDetectPresenter>(), WanDetectView {
    private lateinit var binding: IndicatorBinding2

    override fun getLayoutId(): Int = R.layout.component_indicator

    override fun loadData() {
        showCheckingState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view is this binding's root; super.onCreateView still runs, but its result
        // is discarded.
        binding = IndicatorBinding2.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun createPresenter(): WanDetectPresenter {
        return WanDetectPresenter(this)
    }

    /**
     * Resets to the checking view and queries again, so it can be called to retry.
     */
    fun showCheckingState() {
        binding.group1.showView()
        binding.group2.hideView()
        binding.animationView.playAnimation()
        presenter.queryWanConnectType()
    }

    /**
     * A result of -2 means no WAN: group2 shows and the animation pauses. Results -1 to 2 advance
     * with the value as the page type. Any other value, e.g. 3, only updates the views and unlocks
     * back.
     */
    override fun onWanTypeDetected(result: Int) {
        val isNoWan = result == -2
        binding.group2.setViewVisible(isNoWan)
        binding.group1.setViewVisible(!isNoWan)

        // Assumes the host is SetupActivity; any other host throws ClassCastException.
        val guide = activity as SetupActivity
        guide.firstPageEnabled = false

        if (isNoWan) {
            binding.animationView.pauseAnimation()
        } else if (!binding.animationView.isAnimating) {
            binding.animationView.playAnimation()
        }

        when (result) {
            -1, 0, 1, 2 -> guide.showPageOne(result)
        }
    }
}
