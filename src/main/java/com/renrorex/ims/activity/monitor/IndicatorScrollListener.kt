/*
 * Moves a scroll indicator along its track in step with horizontal scrolling of the port list.
 */
package com.renrorex.ims.activity.monitor

import androidx.recyclerview.widget.RecyclerView
import com.renrorex.ims.cons.RenrorexApplication
import app.ui.binding.ImsLayoutBinding

class IndicatorScrollListener(
    private val binding: ImsLayoutBinding
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, i2: Int, i3: Int) {
        super.onScrolled(recyclerView, i2, i3)
        // Moves the indicator by the scrolled fraction of the 32dp track less the 16dp indicator width
        val scrollableWidth = binding.rvPorts.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent()
        // Example at density 2: the track is 64.5px and the indicator 32.5px, which leaves 32px of
        // travel; an offset of 50 in a 100px scrollable width places the indicator at 16px. A list
        // that cannot scroll gives 0.
        val portSettingsTranslationX =
            if (scrollableWidth <= 0) 0.0 else (recyclerView.computeHorizontalScrollOffset() * 1.0 / scrollableWidth) * (32 * RenrorexApplication.getAppContext()!!.resources.displayMetrics.density + 0.5f - (16 * RenrorexApplication.getAppContext()!!.resources.displayMetrics.density + 0.5f))
        binding.viewIndicator.translationX = portSettingsTranslationX.toFloat()
    }
}
