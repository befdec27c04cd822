/*
 * Presenter for the Wi-Fi overview screen, which lists cloud and local networks and attaches its
 * view when constructed. Every onResume fetches both lists, each reported through its own success
 * and failure callbacks. Deleting a cloud entry and clearing local Wi-Fi both report through
 * deleteSuccess/deleteFailed, so the view reacts to them the same way.
 */
package com.renrorex.ims.activity.router.wifimanage

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.DevSnList
import com.renrorex.ims.network.bean.IdBean
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.NewWirelessCfg

class WifiManageNewPresenter(view: IWifiManageNew) :
    BasePresenter<IWifiManageNew>() {

    init {
        attachView(view)
    }

    fun getCloudWifi(){
        mRequestManager.getNewWirelessList(object : ApiObserver<NewWirelessCfg>(){
            override fun onSuccess(t: NewWirelessCfg) {
                t.apply {
                    if (isAttachView()) {
                        view.getCloudWifiSuccess(this)
                    }
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.getCloudWifiFailed(errorCode)
                }
            }
        })
    }

    /**
     * 获取本地Wi-Fi
     */
    fun getLocalWifi(showClear: Boolean,ssid:String){
        // As in the other presenters, the local list is requested with an empty DevSnList.
        var list = ArrayList<String>()
        var bean =DevSnList(list)
        mRequestManager.getLocalWifiList(bean, object : ApiObserver<LocalWifiList>(){
            override fun onSuccess(t: LocalWifiList) {
                if (isAttachView()) {
                    // showClear and ssid are passed through unchanged, so the view knows which
                    // caller's context the result belongs to.
                    view.getLocalWifiSuccess(t,showClear,ssid)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.getLocalWifiFailed(errorCode)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        getCloudWifi()
        // The resume refresh asks for the local list with showClear set to false.
        getLocalWifi(false,"")
    }


    fun deleteCloudWifi(id: Int) {
        // A single id is wrapped in a one-element IdBean because the endpoint takes a list.
        val idBean = IdBean(mutableListOf(id))
        mRequestManager.deleteNewWireless(idBean, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(t: BaseResponse) {
               if (isAttachView()) {
                   view.deleteSuccess()
               }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.deleteFailed(errorCode)
                }
            }

        })
    }

    fun clearLocal(body: ClearLocalBean) {
        // Shares deleteSuccess/deleteFailed with deleteCloudWifi, so the view cannot tell which
        // operation completed.
        mRequestManager.clearLocalWifi(body, object : ApiObserver<BaseResponse>(){
            override fun onSuccess(t: BaseResponse) {
                if (isAttachView()) {
                    view.deleteSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.deleteFailed(errorCode)
                }
            }
        })

    }
}
