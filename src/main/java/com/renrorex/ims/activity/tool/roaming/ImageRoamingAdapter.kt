/*
 * Binds GraphicsModelItemBean rows into the roaming result layout. A stopped flag, a history flag
 * and an end index set by callers decide, per row, whether the dot polling view runs and whether
 * the looping Lottie insertion animation plays. The last row hides its delay text and lower line
 * and shows the middle line. Only in live mode, and only before stopRoamingAnimate is called, does
 * the last row play the looping animation. Delay colors come from the thresholds in
 * getColorByPing. stopRoamingAnimate sets its flag and rebinds every row, so later binds stop
 * polling and cancel the animation.
 */
package com.renrorex.ims.activity.tool.roaming

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.widget.DotPollingVerView

/**
 * 无线漫游 图片适配器
 */
class ImageRoamingAdapter :
    BaseQuickAdapter<GraphicsModelItemBean, BaseViewHolder>(R.layout.item_roaming_image_result) {

    private var isStopRoaming = false
    private var isHistory = false

    //最后一条item的索引(history)
    private var endIndex = -1

    //第一条item的索引(history)
    private var startIndex = -1

    fun setIsHistory(isHistory: Boolean) {
        this.isHistory = isHistory
    }

    fun setEndIndex(endIndex: Int) {
        this.endIndex = endIndex
    }

    fun setStartIndex(startIndex: Int) {
        this.startIndex = startIndex
    }

    //根据时延来判断展示的颜色,0与超过200共用同一颜色
    private fun getColorByPing(ping: Int) = RenrorexApplication.Companion.getContext()!!.resources.getColor(
        when {
            // Zero delay shares red with delays above 200. For example, 80 ms is green, 150 ms is
            // orange and 250 ms is red.
            0 == ping -> R.color.red_e1432e
            ping <= 100 -> R.color.green_3cc348
            ping <= 200 -> R.color.orange_f37805
            else -> R.color.red_e1432e
        }
    )

    //停止漫游动画
    fun stopRoamingAnimate() {
        isStopRoaming = true
        // Rebinding lets convert see the flag, so each row stops dot polling and the last row
        // cancels its loop.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: GraphicsModelItemBean) {
        // When the holder has no adapter position (-1), the last row is found by comparing the
        // item's index with endIndex; otherwise it is the last entry of data.
        val isLastChild = if (helper.adapterPosition == -1) {
            item.itemIndex == endIndex
        } else {
            helper.adapterPosition == data.size - 1
        }
        val numberPosition = helper.adapterPosition
        val dotPollingVerView = helper.getView<DotPollingVerView>(R.id.frame_hor)
        if (item.isNeedAnimator && !isHistory) {
            dotPollingVerView.setRunAnimate(true)
        } else {
            dotPollingVerView.setRunAnimate(false)
        }
        if (isStopRoaming || isHistory) {
            dotPollingVerView.stopPolling()
        }
        // A roaming loss forces the roaming-time color to red by passing 0 as the ping value,
        // whatever the delay is.
        val isRoamingTimeout = item.roamingLost > 0
        val animationView = helper.getView<LottieAnimationView>(R.id.animationView)
        if (isLastChild && !isHistory && !isStopRoaming) {
            animationView.playAnimation()
            animationView.loop(true)
        } else {
            // A recycled holder may still be looping from an earlier last row, so any running
            // animation is cancelled.
            if (animationView.isAnimating) {
                animationView.cancelAnimation()
            }
        }

        helper.setText(R.id.tv_roaming_item_number, item.getItemName())
            //ssid
            .setText(R.id.tv_ssid, item.ssid)
            //bssid
            .setText(R.id.tv_bssid, item.getBssidUpperCase())
            //delay
            .setText(R.id.tv_delay, item.getDelayTime())
            //delay颜色
            .setTextColor(R.id.tv_delay, getColorByPing(item.delay))
            //漫游时延颜色
            .setTextColor(
                R.id.tv_roaming_time,
                getColorByPing(if (isRoamingTimeout) 0 else item.delay)
            )
            //漫游时延
            .setText(R.id.tv_roaming_time, item.getRoamingTimeStr())
            //隐藏最后一条的delay及颜色
            .setGone(R.id.tv_delay, isLastChild)
            //插入线条
            .setGone(R.id.animationView, isLastChild && !isHistory && !isStopRoaming)
            //隐藏最后一条的插入线条
            .setGone(R.id.line_roaming_image_adapter, isLastChild)
            //隐藏中间的线条
            .setGone(R.id.line_roaming_middle, !isLastChild)
    }
}
