/*
 * Callbacks a global RF view implements: showing global, all-radio and channel data, reacting to
 * channel, power or band changes, and reporting save success or a failure code.
 */
package com.renrorex.ims.activity.router.globalrf

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.AllRfResponse
import com.renrorex.ims.network.bean.GlobalRfResponse
import com.renrorex.ims.network.bean.RadioChannelBean

interface GlobalRfView : LoadingView {
    fun onChannelChanged(channel: Int)
    fun showGlobalRf(globalRfResponse: GlobalRfResponse)
    fun showAllRf(allRfResponse: AllRfResponse)
    fun onPowerChanged(power: Int)
    fun onBandChanged(band: Int)
    fun onModifyFailed(errorCode: Int)
    fun showRadioChannel(bean: RadioChannelBean)
    fun onSaveSuccess()
}
