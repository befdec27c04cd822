/*
 * Callbacks that report whether saving the bridge Wi-Fi settings succeeded or failed with an error
 * code.
 */
package com.renrorex.ims.activity.router.bridge.bridgewifi

import com.renrorex.ims.base.BaseView

interface BridgeWifiView : BaseView {
    fun setSuccess()
    fun showError(errorCode: Int)
}
