/*
 * Callbacks through which WirelessSetupPresenter returns request outcomes and the wifi device
 * list.
 */
package app.ralvorio

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.WifiDevInfo

interface WirelessSetupView: BaseView{

    fun onWirelessCreateResult(success: Boolean)
    fun onClearLocalResult(success: Boolean)
    fun showWifiDevices(wifiDevices: List<WifiDevInfo>)
}
