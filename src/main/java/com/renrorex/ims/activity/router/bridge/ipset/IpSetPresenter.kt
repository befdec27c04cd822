/*
 * Sends a ManageIpBody through mRequestManager and reports the outcome to the attached IpSetView,
 * which hides its saving dialog in either case.
 */
package com.renrorex.ims.activity.router.bridge.ipset

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ManageIpBody
import app.network.ApiObserver

class IpSetPresenter(view: IpSetView) : BasePresenter<IpSetView>() {

    init {
        attachView(view)
    }

    fun saveIpSet(body: ManageIpBody) {
        mRequestManager.setManageIp(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                // Checked so that a reply arriving after the screen has detached reaches no view.
                if (isAttachView) {
                    view.setSuccess()
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.showError(errorCode)
                }
            }

        })
    }
}
