/*
 * Drives the device-scan screen: it checks a scanned device, adds a device remotely and fetches
 * the supported product list, passing each outcome to the attached view. The check and add
 * callbacks touch the view only while it is still attached, so responses arriving after detach are
 * dropped. The support list is also saved to preferences as JSON before the view sees it. The
 * enterProject and reportBury calls send requests whose results are ignored.
 */
package com.renrorex.ims.activity.ralvorio

import app.db.PrefsStore
import app.network.ApiObserver
import app.network.ErrorBodyObserver
import com.google.gson.Gson
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DeviceCheckBean
import com.renrorex.ims.network.bean.DeviceCheckResp
import com.renrorex.ims.network.bean.RemoteAddBean
import com.renrorex.ims.network.retrofit.RequestManager
import log.Logger

class ScanPresenter(
    private var iScanResult: ScanResultView
) : BasePresenter<ScanResultView>() {
    init {
        attachView(iScanResult)
    }

    fun checkDevice(device: DeviceCheckBean) {
        // Uses ErrorBodyObserver rather than ApiObserver. Failures log the code and then pass it
        // to onCheckFailure.
        mRequestManager.checkScanDevice(device, object : ErrorBodyObserver<DeviceCheckResp>() {
            override fun onSuccess(resp: DeviceCheckResp?) {
                if (isAttachView()) {
                    view.showCheckResult(resp!!)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    Logger.log("-------------> checkScanDevice = $code")
                    view.onCheckFailure(code)
                }
            }
        })
    }

    fun addRemoteDevice(body: RemoteAddBean) {
        mRequestManager.remoteAdd(body, object : ApiObserver<BaseResponse>(true) {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView()) {
                    view.onAddSuccess()
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onAddFailure(code)
                }
            }
        })
    }

    /**
     * Shared no-op observer for fire-and-forget requests whose success and failure are both
     * ignored.
     */
    private class EmptyResponseCallback : ApiObserver<BaseResponse>() {
        override fun onFailure(code: Int) {
        }

        override fun onSuccess(result: BaseResponse) {
        }
    }

    fun queryScanList(page: Int, pageSize: Int) {
        RequestManager.getInstance().enterProject(page, pageSize, EmptyResponseCallback())
    }

    fun fetchAllSupport() {
        RequestManager.getInstance().getAllSupport(true, object : ApiObserver<AllSupportResponse>() {
            override fun onSuccess(response: AllSupportResponse) {
                // The whole response is serialized with Gson and stored as the remote support mode
                // string before the view is given it.
                PrefsStore.setRemoteSupportMode(Gson().toJson(response))
                view.showAllSupport(response)
            }

            override fun onFailure(code: Int) {
            }
        })
    }

    fun submitFeature(feature: String) {
        mRequestManager.reportBury(feature, object : ApiObserver<BaseResponse>(true) {
            override fun onFailure(code: Int) {
            }

            override fun onSuccess(response: BaseResponse?) {
            }
        })
    }
}
