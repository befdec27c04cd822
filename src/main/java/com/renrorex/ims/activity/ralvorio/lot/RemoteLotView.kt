/*
 * Callbacks that RemoteLotPresenter uses to report results, check outcomes and request errors to
 * the screen.
 */
package com.renrorex.ims.activity.ralvorio.lot

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.RemoteAllResult
import com.renrorex.ims.network.bean.RemoteLotCheckResp

interface RemoteLotView : LoadingView {
    fun onAllResult(result: RemoteAllResult)
    fun onLotCheckResult(resp: RemoteLotCheckResp)
    fun onCloudCodeSuccess()
    fun onRequestError(code: Int)
    fun onCloudCodeFailure()
}
