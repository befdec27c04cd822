/*
 * View callbacks pairing success and failure results for loading local and cloud Wi-Fi lists and
 * for deletion.
 */
package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.NewWirelessCfg

interface IWifiManageNew : LoadingView {
    /**
     * A local result also carries an EasyMesh flag and a parent MAC string.
     */
    fun getLocalWifiSuccess(wifiList:LocalWifiList , isEasyMesh: Boolean, parentMac: String)
    fun getLocalWifiFailed(errorCode: Int)
    fun getCloudWifiSuccess(wifiList:NewWirelessCfg)
    fun getCloudWifiFailed(errorCode: Int)
    fun deleteSuccess()
    fun deleteFailed(errorCode: Int)
}
