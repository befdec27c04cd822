/*
 * Loads and saves bridge radio settings for one device, forwarding each result to the attached
 * RadioSetView. A load calls showRadioChannel or onLoadFailure, and a save calls setSuccess or
 * onSaveFailure.
 */
package com.renrorex.ims.activity.router.bridge.radioset

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.BridgeRfBody
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RadioChannelBean
import app.network.ApiObserver
import app.db.PrefsStore

class RadioSetPresenter(view: RadioSetView) : BasePresenter<RadioSetView>() {

    init {
        attachView(view)
    }

    /**
     * The request pairs the currently managed project id from PrefsStore with the serial and
     * passes null as the third value; failure hands the error code to the view.
     */
    fun loadRadioChannel(sn: String) {
        mRequestManager.getDeviceChannel(
            ProjectInfoBody(PrefsStore.getCurManageProjectId(), sn, null),
            object : ApiObserver<RadioChannelBean>() {
                override fun onSuccess(result: RadioChannelBean) {
                    if (isAttachView)
                        view.showRadioChannel(result)
                }

                override fun onFailure(code: Int) {
                    if (isAttachView)
                        view.onLoadFailure(code)
                }
            })
    }


    /**
     * The body is sent unchanged, and the view receives only success or the failure code.
     */
    fun saveRadioConfig(body: BridgeRfBody) {

        mRequestManager.setBridgeRadioRule(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(data: BaseResponse?) {

                // As in loadRadioChannel, the view is called only while attached.
                if (isAttachView)
                    view.setSuccess()
            }

            override fun onFailure(code: Int) {

                // Called only while attached, as in onSuccess.
                if (isAttachView)
                    view.onSaveFailure(code)
            }
        })
    }
}
