/*
 * Callbacks for the AP wireless list screen; deleteWifiSuccess and deleteFailed serve both the
 * cloud-id and the device-body delete requests.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.SupportFunRes

interface ApWifiListView : LoadingView {

    fun showWirelessCfg(cfg: NewDevWirelessCfg)

    fun onWirelessCfgFailed(code: Int)

    fun showSupportFun(res: SupportFunRes)

    fun deleteWifiSuccess()

    fun deleteFailed(code: Int)

}
