/*
 * Binds each string item to a pie-list row, showing the string as the device name and tinting the
 * row's indicator with a color chosen by the row's position.
 */
package com.renrorex.ims.activity.router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.widget.IndicatorConstraintLayout

class PieListAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pie_list) {
    /**
     * Ten color resources indexed by layout position, so position 0 uses block_color_1 and
     * position 9 uses block_color_10.
     */
    private val colors = intArrayOf(
        R.color.block_color_1,
        R.color.block_color_2,
        R.color.block_color_3,
        R.color.block_color_4,
        R.color.block_color_5,
        R.color.block_color_6,
        R.color.block_color_7,
        R.color.block_color_8,
        R.color.block_color_9,
        R.color.block_color_10
    )

    override fun convert(
        holder: BaseViewHolder?,
        item: String?
    ) {
        // Every holder call is null-safe, so a null holder leaves the row unbound.
        holder?.getView<IndicatorConstraintLayout>(R.id.indicator)?.apply {
            indicatorColor = mContext.resources.getColor(colors[holder.layoutPosition])
        }
        holder?.setText(R.id.device_name, item)
    }

}
