/*
 * View callbacks for Wi-Fi editing: saving and deleting each report either success or an integer
 * error code.
 */
package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.WifiDevInfo
import com.renrorex.ims.network.bean.response.SingleKeyBean

interface IWifiEditNew : LoadingView {
    fun setWifiInfoSuccess()
    fun setWifiInfoFailed(errorCode: Int)
    /**
     * The device list may arrive null.
     */
    fun getWirelessDevListSuccess(devList:List<WifiDevInfo>?)
    fun deleteWifiSuccess()
    fun deleteFailed(errorCode: Int)
    fun showSupportMsg(bean:SingleKeyBean)
}
