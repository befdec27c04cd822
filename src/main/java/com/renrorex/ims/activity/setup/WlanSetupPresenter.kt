/*
 * Runs the WiFi step of the setup flow. On creation it attaches the view and fills in the current
 * SSID and password from getWireless. markGuideDone first marks the wizard as done and only then
 * submits the WiFi settings, so the settings are not sent if that first call fails. A failure of
 * either call, or success of the save, reaches the view through onSetupStateChanged. The view is
 * kept as a WifiSetupView because the base presenter is typed to LoadingView.
 */
package com.renrorex.ims.activity.setup

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.mesh.WlanInfo
import log.Logger
import app.network.ApiObserver

// WiFi-step presenter of the setup flow.
class WlanSetupPresenter(mView: WifiSetupView) : BasePresenter<LoadingView>() {

    private val view: WifiSetupView = mView

    init {
        attachView(mView)
        loadWlanInfo()
    }

    private fun loadWlanInfo() {
        mRequestManager.getWireless(object : ApiObserver<WlanInfo?>(true) {
            override fun onSuccess(info: WlanInfo?) {
                if (info != null && isAttachView) {
                    view.fillWifiInfo(info.ssid, info.pass)
                }
            }

            override fun onFailure(code: Int) {}
        })
    }

    /**
     * Expects at least three entries in the order ssid, pass, webpass. With fewer entries the
     * index access throws ArrayIndexOutOfBoundsException.
     */
    private fun submitWifiSettings(ss: Array<String>) {
        val map = HashMap<String, String>()
        map["ssid"] = ss[0]
        map["pass"] = ss[1]
        map["webpass"] = ss[2]
        mRequestManager.setLocalWireless(map, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.onSetupStateChanged(true)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onSetupStateChanged(false)
                }
            }
        })
    }

    fun prefetchData() {
        // The reply is discarded through NoopCallback, so neither success nor failure reaches the
        // view.
        mRequestManager.rebootWlan(NoopCallback())
    }

    fun getView(): WifiSetupView = view

    /**
     * info is passed unchanged to submitWifiSettings, so it must follow that method's three-entry
     * order.
     */
    fun markGuideDone(info: Array<String>) {
        mRequestManager.setWizardDone(object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
                submitWifiSettings(info)
            }

            override fun onFailure(code: Int) {
                Logger.log("juno ----------> setGuideDone error = $code")
                if (isAttachView) {
                    view.onSetupStateChanged(false)
                }
            }
        })
    }

}
