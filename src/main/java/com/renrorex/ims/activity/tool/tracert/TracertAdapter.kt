/*
 * Binds trace-route rows to a list. Each TracertItem carries either a hop result or a plain
 * message, and convert fills one set of views and hides the other.
 */
package com.renrorex.ims.activity.tool.tracert

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication
import tracert.TracertTestBean

class TracertAdapter: BaseQuickAdapter<TracertAdapter.TracertItem, BaseViewHolder>(R.layout.item_tracert) {
    override fun convert(helper: BaseViewHolder, item: TracertItem) {
        // Visibility is keyed on the message, not the bean. An item with a message shows only
        // tv_tracert_msg, and any other item shows the hop columns.
        val itemHaveMsg = !TextUtils.isEmpty(item.message)
        val data = item.tracertBean

        if (data != null) {
            // A hop whose display target is "*" got no reply, so the host column shows the
            // localized timeout text instead of an address.
            var targetTxt = RenrorexApplication.instance.context?.getString(R.string.is_timeout)

            if (data.getTargetDisplay() != "*") {
                targetTxt = data.targetIP
            }

            // The TTL is written into tv_tracert_time, next to the three latency columns.
            helper.setText(R.id.tv_tracert_index, data.getFirstDelay())
                .setText(R.id.tv_tracert_time, data.ttl.toString())
                .setText(R.id.tv_tracert_index_two, data.getSecondDelay())
                .setText(R.id.tv_tracert_index_three, data.getThreeDelay())
                .setText(R.id.tv_tracert_host, targetTxt)
        } else {
            helper.setText(R.id.tv_tracert_msg, item.message)
        }

        helper.setGone(R.id.tv_tracert_time, !itemHaveMsg)
            .setGone(R.id.tv_tracert_index, !itemHaveMsg)
            .setGone(R.id.tv_tracert_index_two, !itemHaveMsg)
            .setGone(R.id.tv_tracert_index_three, !itemHaveMsg)
            .setGone(R.id.tv_tracert_host, !itemHaveMsg)
            .setGone(R.id.tv_tracert_msg, itemHaveMsg)
    }

    /**
     * The activity passes a bean for each hop, and null plus text for its header and closing rows.
     */
    data class TracertItem(val tracertBean: TracertTestBean?, val message: String? = null) {
        override fun toString(): String = "TracertItem(t=$tracertBean, s=$message)"
    }
}
