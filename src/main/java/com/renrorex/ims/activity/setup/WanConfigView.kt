/*
 * View contract for showing network connectivity and a list of WanConfig entries, on top of
 * LoadingView.
 */
package com.renrorex.ims.activity.setup

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.WanConfig

interface WanConfigView : LoadingView {
    fun showNetworkStatus(connected: Boolean)
    fun showWanConfigs(configs: List<WanConfig>)
}
