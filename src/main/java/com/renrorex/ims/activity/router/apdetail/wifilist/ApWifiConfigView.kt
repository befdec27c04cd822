/*
 * Callbacks a Wi-Fi configuration screen receives: the loaded config, a save confirmation or a
 * failure code.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.DevWifiCfg

interface ApWifiConfigView : LoadingView {

    fun showWifiCfg(cfg: DevWifiCfg)

    fun setSuccess()

    fun onRequestFailed(code: Int)
}
