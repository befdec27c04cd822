/*
 * Loads the router's smart Wi-Fi linkage settings as soon as the presenter is built, and saves
 * edits to them, reporting each outcome to the view only while the view is attached.
 */
package com.renrorex.ims.activity.router.smartwifi

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.NewWirelessCreate
import app.network.CoroutineReqManager

class SmartWiFiPresenter(mView: SmartWiFiView) : BasePresenter<SmartWiFiView?>() {
    val view: SmartWiFiView = mView

    init {
        attachView(mView)
        getSmartWiFi()
    }

    /**
     * Wifi 联动信息加载
     */
    private fun getSmartWiFi() {
        // The second lambda receives the response and the third runs on failure; for example, two
        // entries in data show only the first, and no entries show null.
        CoroutineReqManager.getInstance().requestDefault({
            it.getSmartWifi()
        },{ wifiCfg->
            if(isAttachView)view.showWirelessInfo(if (wifiCfg.data.isEmpty()) null else wifiCfg.data[0])
        },{
            if (isAttachView) {
                view.showWirelessInfo(null)
            }
        })
    }

    /**
     * 保存Wifi 联动信息
     *
     * @param info wifi 信息
     * @param isEnable 为 true 时新建，否则修改
     */
    fun setSmartWiFi(info: NewWirelessCreate, isEnable: Boolean) {
            CoroutineReqManager.getInstance().requestDefault({
                // Both calls report through setSaveResult, so the view cannot tell a create from
                // an update by the callback.
                if(isEnable){
                    it.createSmartWifi(info)
                } else {
                    it.setSmartWifi(info)
                }
            },{
                if(isAttachView){
                    view.setSaveResult(true)
                }
            },{
                if (isAttachView) {
                    view.setSaveResult(false)
                }
            })
    }

}
