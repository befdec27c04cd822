/*
 * Sends bridge Wi-Fi settings through mRequestManager and reports the outcome to the attached
 * view: setSuccess on success, or showError with the code on failure.
 */
package com.renrorex.ims.activity.router.bridge.bridgewifi

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.BridgeWifiBody
import app.network.ApiObserver

class BridgeWifiPresenter(view: BridgeWifiView) : BasePresenter<BridgeWifiView>() {

    init {
        attachView(view)
    }

    fun saveWifi(body: BridgeWifiBody) {
        mRequestManager.setBridgeWifi(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                // Skipped once the view has detached, so a reply that arrives after the screen
                // closes touches no view.
                if (isAttachView) {
                    view.setSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.showError(errorCode)
                }
            }

        })
    }

}
