/*
 * Callbacks a guest wireless screen implements to receive the presenter's results, on top of
 * LoadingView; the nullable parameters receive null when the matching request failed.
 */
package com.renrorex.ims.activity.router.guest

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.WifiDevInfo
import com.renrorex.ims.network.bean.response.MaintainListResp

interface GuestWirelessView : LoadingView {
    fun showWirelessCfg(result: NewWirelessCfg)

    fun onSubmitSuccess()

    fun showMaintainList(result: MaintainListResp?)

    fun onSubmitFailure(errorCode: Int)

    /**
     * 获取无线终端列表
     */
    fun getWirelessDevListSuccess(list: List<WifiDevInfo>?)
}
