/*
 * Sends one edited gateway configuration through the request manager and passes the failure code
 * or success back to the attached PortConfigView.
 */
package com.renrorex.ims.activity.router.microdetail.mapping

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.router.GatewayConfigBody
import app.network.ApiObserver

class PortConfigPresenter(view: PortConfigView) : BasePresenter<PortConfigView>() {

    init {
        attachView(view)
    }

    fun submitConfig(body: GatewayConfigBody) {
        mRequestManager.editGatewayConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                // The response can arrive after the view has been detached, so each callback
                // reaches the view only while it is still attached.
                if (isAttachView) {
                    view.onConfigFailed(code)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView) {
                    view.onConfigSuccess()
                }
            }

        })
    }
}
