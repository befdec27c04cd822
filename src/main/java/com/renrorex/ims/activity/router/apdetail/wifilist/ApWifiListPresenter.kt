/*
 * Drives an AP's wireless list screen: it asks which functions the device supports, loads the
 * wireless configuration by mode and type, and deletes entries either by cloud id or by a device
 * request body. Results go to the ApWifiListView attached at construction. Each callback checks
 * isAttachView, so replies that arrive after the view detaches are dropped. Both delete paths
 * report to the same success and failure callbacks.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist

import app.network.ApiObserver
import app.util.ErrorCodeHandler
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.IdBean
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.NewSingleWirelessBody
import com.renrorex.ims.network.bean.SupportFunRes

class ApWifiListPresenter(view: ApWifiListView) : BasePresenter<ApWifiListView>() {

    init {
        attachView(view)
    }

    fun querySupportFun(mSn: String) {
        mRequestManager.getSupportFun(mSn, object : ApiObserver<SupportFunRes>(true) {
            override fun onSuccess(res: SupportFunRes?) {
                // A null response is dropped, so showSupportFun never receives null.
                if (isAttachView() && res != null) {
                    view.showSupportFun(res)
                }
            }

            // Failures are ignored, so the view gets no call and keeps whatever it already shows.
            override fun onFailure(code: Int) {
            }

        })
    }

    fun queryWirelessCfg(sn: String, mode: String, type: String) {
        mRequestManager.getDevWifiList(sn, mode, type, "", object : ApiObserver<NewDevWirelessCfg>() {
            override fun onSuccess(result: NewDevWirelessCfg) {
                if (isAttachView()) view.showWirelessCfg(result)
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) view.onWirelessCfgFailed(code)
            }

        })
    }

    fun deleteCloudWifi(id: Int) {
        // The delete request takes a list of ids, so a single id is wrapped; for example, id 7 is
        // sent as [7].
        val list = mutableListOf<Int>(id)
        val bean = IdBean(list)
        mRequestManager.deleteNewWireless(bean, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                if (isAttachView()) view.deleteFailed(code)
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView())
                    view.deleteWifiSuccess()
            }
        })
    }

    fun devWifiDelNew(body: NewSingleWirelessBody) {
        mRequestManager.deleteDevWifi(body, object : ApiObserver<BaseResponse>(true) {
            override fun onFailure(code: Int) {
                if (isAttachView() && !ErrorCodeHandler.handleErrorCode(code)) {
                    view.deleteFailed(code)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView())
                    view.deleteWifiSuccess()
            }
        })
    }
}
