/*
 * Sends a Wi-Fi configuration to the server and reports the outcome to the attached
 * ManageWifiView, passing it either success or the failure code.
 */
package com.renrorex.ims.activity.router.bridge.managewifi

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ManageWifiBody
import app.network.ApiObserver

class ManageWifiPresenter(view: ManageWifiView) : BasePresenter<ManageWifiView>() {

    init {
        attachView(view)
    }


    fun saveConfig(body: ManageWifiBody) {

        // Callbacks reach the view only while it is still attached, so a closed screen is never
        // called.
        mRequestManager.setManageWifi(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(data: BaseResponse?) {
                if (isAttachView)
                    view.setSuccess()
            }

            override fun onFailure(code: Int) {
                if (isAttachView)
                    view.onSaveFailure(code)
            }
        })
    }
}
