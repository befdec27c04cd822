/*
 * Reports a Wi-Fi search result or, through onStartFailed, an error code.
 */
package app.clientmode

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.SearchWifiResp

interface WifiSearchView : LoadingView {
    fun showWifiResult(response: SearchWifiResp?)
    fun onStartFailed(code: Int)
}
