/*
 * Sends the screen's two requests through mRequestManager: loading the switch settings for a
 * serial number and saving a LoopConfigBody. Each callback reaches the view only while it is
 * attached, so answers arriving after detachment are dropped.
 */
package com.renrorex.ims.activity.router.loopprevention.edittrustport

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.LoopConfigBody
import com.renrorex.ims.network.bean.router.SwitchConfigBean

class EditTrustPortPresenter(private val activity: EditTrustPortView) :
    BasePresenter<EditTrustPortView>() {

    /**
     * Attaches the view at construction, so results can be reported as soon as requests return.
     */
    init {
        attachView(activity)
    }

    fun loadSwitchConfig(devSn: String) {
        mRequestManager.getSwitchSetting(devSn, object : ApiObserver<SwitchConfigBean>() {
            override fun onSuccess(result: SwitchConfigBean) {
                if (isAttachView) {
                    view.onSwitchConfigLoaded(result)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.onSwitchConfigFailed(errorCode)
                }
            }
        })
    }

    fun saveConfig(body: LoopConfigBody) {
        // Failure maps to onSaveFailed and success to onSaveSuccess.
        mRequestManager.setLoopConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.onSaveFailed(errorCode)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView) {
                    view.onSaveSuccess()
                }
            }
        })
    }
}
