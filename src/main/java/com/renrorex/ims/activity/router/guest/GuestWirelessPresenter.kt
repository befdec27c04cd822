/*
 * Sends the guest wireless requests through mRequestManager and hands each result to the
 * GuestWirelessView attached at construction. Every method passes an anonymous ApiObserver whose
 * success callback forwards the response, mostly after isAttachView confirms the view is still
 * attached. Failures become values the view can render: a null maintain list, an empty config, a
 * null device list, or the error code for submissions.
 */
package com.renrorex.ims.activity.router.guest

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.WifiDevBody
import com.renrorex.ims.network.bean.WifiDevList
import com.renrorex.ims.network.bean.response.MaintainListResp

class GuestWirelessPresenter(view: GuestWirelessView) : BasePresenter<GuestWirelessView>() {

    /**
     * Attaching in init lets the presenter report to the view from the first request on, with no
     * separate attach call.
     */
    init {
        attachView(view)
    }

    fun loadMaintainList() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>(true) {
            override fun onFailure(errorCode: Int) {
                view.showMaintainList(null)
            }

            override fun onSuccess(result: MaintainListResp?) {
                if (isAttachView()) {
                    view.showMaintainList(result)
                }
            }
        })
    }

    fun loadWirelessCfg() {
        mRequestManager.getGuestWireless(object : ApiObserver<NewWirelessCfg>() {
            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    // A failed fetch is shown as a config with an empty list, so the view renders
                    // no networks rather than an error state.
                    view.showWirelessCfg(NewWirelessCfg(ArrayList()))
                }
            }

            override fun onSuccess(result: NewWirelessCfg) {
                if (isAttachView()) {
                    view.showWirelessCfg(result)
                }
            }

        })
    }

    // add = true creates a new wireless network, otherwise the existing one is edited
    fun submitWirelessCreate(body: NewWirelessCreate, add: Boolean) {
        // Both branches report through onSubmitSuccess and onSubmitFailure, so the view cannot
        // tell an add from an edit by callback alone.
        if (add) {
            mRequestManager.addGuestWireless(body, object : ApiObserver<BaseResponse>() {
                override fun onFailure(errorCode: Int) {
                    view.onSubmitFailure(errorCode)
                }

                override fun onSuccess(result: BaseResponse) {
                    if (isAttachView()) {
                        view.onSubmitSuccess()
                    }
                }

            })
        } else {
            mRequestManager.updateGuestWireless(body, object : ApiObserver<BaseResponse>() {
                override fun onFailure(errorCode: Int) {
                    view.onSubmitFailure(errorCode)
                }

                override fun onSuccess(result: BaseResponse) {
                    if (isAttachView()) {
                        view.onSubmitSuccess()
                    }
                }

            })
        }
    }


    fun getWifiDevNew(body: WifiDevBody) {
        mRequestManager.getWifiDevices(body, object : ApiObserver<WifiDevList>() {
            override fun onSuccess(result: WifiDevList) {
                // Only the response's data list reaches the view; a failure sends null through
                // this same callback, so null means the fetch failed.
                view?.getWirelessDevListSuccess(result.data)
            }

            override fun onFailure(errorCode: Int) {
                view?.getWirelessDevListSuccess(null)
            }
        })
    }


}
