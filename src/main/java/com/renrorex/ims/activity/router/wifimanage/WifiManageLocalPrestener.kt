/*
 * Presenter for the local Wi-Fi list screen, which attaches its view when constructed. Every
 * onResume reloads the list, so returning to the screen refreshes it. Deleting a local network
 * reports through clearLocalSuccess/clearLocalFailed. Before a failure reaches the view,
 * ErrorCodeHandler gets the first chance to deal with the code.
 */
package com.renrorex.ims.activity.router.wifimanage

import app.network.ApiObserver
import app.util.ErrorCodeHandler
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DelLocalWifiBean
import com.renrorex.ims.network.bean.DevSnList
import com.renrorex.ims.network.bean.LocalWifiList

class WifiManageLocalPrestener(view: IWifiManageLocal) : BasePresenter<IWifiManageLocal>() {
    override fun onResume() {
        super.onResume()
        // Refreshes on each resume, which also happens after a deletion if the screen is
        // re-entered.
        getLocalWifi()
    }

    init {
        attachView(view)

    }

    fun getLocalWifi() {
        // The request always carries an empty DevSnList, with no device serials.
        val list = ArrayList<String>()
        val bean = DevSnList(list)
        mRequestManager.getLocalWifiList(bean, object : ApiObserver<LocalWifiList>() {
            override fun onSuccess(t: LocalWifiList) {
                t.apply {
                    if (isAttachView()) {
                        view.getLocalWifiSuccess(this)
                    }
                }

            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.getLocalWifiFailed(errorCode)
                }
            }
        })
    }

    fun deleteLocalWireless(body: DelLocalWifiBean) {
        mRequestManager.deleteLocalWifi(body, object : ApiObserver<BaseResponse>(true) {
            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.clearLocalSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    // When the shared handler claims the code, the view gets no failure callback;
                    // only codes it returns false for reach clearLocalFailed.
                    if (ErrorCodeHandler.handleErrorCode(errorCode)) {
                        return;
                    }
                    view.clearLocalFailed(errorCode)
                }
            }
        })
    }

}
