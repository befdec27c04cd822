package com.renrorex.ims.activity.router.bridge

import android.view.View
import app.ui.binding.CpeDetailBinding
import io.reactivex.functions.Consumer

class ScrollIndicatorUpdater(
    private val binding: CpeDetailBinding
) : Consumer<Long> {
    /**
     * The tick is only a trigger, so a null value is fine because it is never read.
     */
    override fun accept(tick: Long?) {
        // The indicator is shown only while the content can scroll sideways
        val scroll = binding.rvPorts.canScrollHorizontally(1) ||
            binding.rvPorts.canScrollHorizontally(-1)
        // GONE rather than INVISIBLE, so a hidden indicator takes no layout space.
        binding.scrollIndicator.setVisibility(if (scroll) View.VISIBLE else View.GONE)
    }
}
