/*
 * View contract for filling Wi-Fi details and reacting to setup state changes.
 */
package com.renrorex.ims.activity.setup

import com.renrorex.ims.base.LoadingView

interface WifiSetupView : LoadingView {
    fun fillWifiInfo(wifiName: String, wifiPwd: String)
    fun onSetupStateChanged(isStart: Boolean)
}
