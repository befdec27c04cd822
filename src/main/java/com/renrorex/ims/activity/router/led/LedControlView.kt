/*
 * Callbacks the presenter uses to deliver the device list or to report failed list and LED
 * requests.
 */
package com.renrorex.ims.activity.router.led

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.response.MaintainListResp

interface LedControlView :LoadingView{
    fun showApList(apList: MutableList<MaintainListResp.MaintainBean>)
    fun onSetLedStatusFailed(cmdId: Int)
    fun onGetApListFailed(cmdId: Int)
    fun onSetLedFailed(cmdId: Int)
}
