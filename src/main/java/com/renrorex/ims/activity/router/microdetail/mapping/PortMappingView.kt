/*
 * Callbacks PortMappingPresenter uses to deliver the loaded port mapping configuration and the
 * outcome of a delete request.
 */
package com.renrorex.ims.activity.router.microdetail.mapping

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.router.GatewayConfigBean

interface PortMappingView : LoadingView {
    fun onLoadFailed(code: Int)
    fun onLoadSuccess(result: GatewayConfigBean)
    fun onDeleteSuccess()
    fun onDeleteFailed(code: Int)
}
