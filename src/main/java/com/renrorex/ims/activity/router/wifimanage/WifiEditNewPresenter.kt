/*
 * Presenter for the Wi-Fi edit screen, which attaches its view when constructed. Each method sends
 * one request through mRequestManager and passes the outcome to a view callback from an
 * ApiObserver. Most callbacks first check isAttachView, so replies arriving after the view
 * detaches are dropped. Device-level requests take a NewSingleWirelessBody; cloud requests take a
 * NewWirelessCreate or an id. All save paths report through setWifiInfoSuccess/Failed, and both
 * delete paths report through deleteWifiSuccess/deleteFailed.
 */
package com.renrorex.ims.activity.router.wifimanage

import com.renrorex.ims.network.bean.WifiDevInfo
import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.IdBean
import com.renrorex.ims.network.bean.NewSingleWirelessBody
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.WifiDevBody
import com.renrorex.ims.network.bean.WifiDevList
import com.renrorex.ims.network.bean.response.SingleKeyBean

class WifiEditNewPresenter(view: IWifiEditNew) :
    BasePresenter<IWifiEditNew>() {

    init {
        // Must run before any request, because every callback reaches the view that BasePresenter
        // stores here.
        attachView(view)
    }


    /**
     * Add and update share the same success and failure callbacks, so the view cannot tell them
     * apart by callback.
     */
    fun addDevWifi(body: NewSingleWirelessBody) {
        mRequestManager.addDevWifi(body, object : ApiObserver<BaseResponse>(){
            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.setWifiInfoSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.setWifiInfoFailed(errorCode)
                }
            }
        })
    }

    fun devWifiUpdateNew(body: NewSingleWirelessBody) {
        mRequestManager.updateDevWifi(body, object : ApiObserver<BaseResponse>(){
            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.setWifiInfoSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.setWifiInfoFailed(errorCode)
                }
            }
        })
    }

    fun devWifiDelNew(body: NewSingleWirelessBody){
        // This observer is built with true, unlike the add and update observers, which use the
        // default.
        mRequestManager.deleteDevWifi(body, object : ApiObserver<BaseResponse>(true){
            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.deleteFailed(errorCode)
                }
            }

            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.deleteWifiSuccess()
                }

            }
        })
    }

    fun getLimitSupport(name:String) {
        mRequestManager.getSingleKey(name,object : ApiObserver<SingleKeyBean>(true){
            // A null body produces no callback, just like a failure.
            override fun onSuccess(t: SingleKeyBean?) {
                if (isAttachView()) {
                    t?.apply {
                        view.showSupportMsg(this)
                    }
                }
            }

            // Failures are ignored, so the view receives no support message and keeps whatever it
            // already showed.
            override fun onFailure(errorCode: Int) {
            }
        })
    }

    fun getWifiDevNew(body: WifiDevBody) {
        mRequestManager.getWifiDevices(body,object : ApiObserver<WifiDevList>(){
            override fun onSuccess(t: WifiDevList) {
                // Unlike the other callbacks, this success path uses a null-safe call instead of
                // checking isAttachView.
                view?.getWirelessDevListSuccess(t.data)
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    (view as IWifiEditNew)?.getWirelessDevListSuccess(null)
                }
            }
        })
    }

    fun createNewWirelessInfo(body: NewWirelessCreate) {
        mRequestManager.createNewWireless(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.setWifiInfoSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.setWifiInfoFailed(errorCode)
                }

            }
        })
    }

    fun updateNewWireless(body: NewWirelessCreate) {
        mRequestManager.updateNewWireless(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.setWifiInfoSuccess()
                }
            }

             override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.setWifiInfoFailed(errorCode)
                }
                 
             }
        })
    }

    fun deleteCloudWifi(id: Int) {

        // The delete endpoint takes a list, so the single id is wrapped in a one-element IdBean.
        val idBean = IdBean(mutableListOf(id))
        mRequestManager.deleteNewWireless(idBean, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.deleteWifiSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.deleteFailed(errorCode)
                }
            }

        })
    }

    /** Whether the device can carry the SSID, i.e. it is one the user may pick. */
    fun canChoose(dev: WifiDevInfo): Boolean = dev.is_use
}
