/*
 * View callbacks reporting whether loading or clearing the local Wi-Fi list succeeded; failures
 * carry an integer error code.
 */
package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.LocalWifiList

interface IWifiManageLocal: LoadingView {
    fun getLocalWifiSuccess(wifiList:LocalWifiList)
    fun getLocalWifiFailed(errorCode: Int)
    fun clearLocalSuccess()
    fun clearLocalFailed(errorCode: Int)
}
