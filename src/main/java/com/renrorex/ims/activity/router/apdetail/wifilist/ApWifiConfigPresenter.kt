/*
 * Loads and saves an AP's Wi-Fi configuration for one serial number through the shared request
 * manager, and passes each outcome to the attached ApWifiConfigView. The view is attached once at
 * construction. Every callback checks isAttachView first, so a reply that arrives after the view
 * detaches is dropped.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DevWifiCfg
import com.renrorex.ims.network.bean.DevWifiSet

class ApWifiConfigPresenter(view: ApWifiConfigView) : BasePresenter<ApWifiConfigView>() {

    init {
        attachView(view)
    }

    fun queryWifiCfg(sn: String) {
        mRequestManager.getDevWifiConfig(sn, "", object : ApiObserver<DevWifiCfg>() {
            override fun onSuccess(result: DevWifiCfg) {
                if (isAttachView()) view.showWifiCfg(result)
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) view.onRequestFailed(code)
            }

        })
    }

    fun saveWifiCfg(body: DevWifiSet) {
        mRequestManager.setDevWifiConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                if (isAttachView()) view.onRequestFailed(code)
            }

            override fun onSuccess(result: BaseResponse) {
                // The response body is not read, so the view only learns that the save went
                // through.
                if (isAttachView()) view.setSuccess()
            }

        })
    }


}
