/*
 * Sends a maintenance setting to the server and reports the outcome to the IMaintenSet view. The
 * view is attached when the presenter is built. Each callback checks that the view is still
 * attached before calling it, so a result that arrives after detach is dropped.
 */
package com.renrorex.ims.activity.router.mainten

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.MaintenBody
import app.network.ApiObserver

class MaintenSetPresenter(var mView: IMaintenSet) :
    BasePresenter<IMaintenSet>() {

    init {
        attachView(mView)
    }

    fun setMaintain(body: MaintenBody) {
        mRequestManager.setMaintain(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(baseResponse: BaseResponse?) {
                if (isAttachView()) {
                    view.setSuccess()
                }
            }

            override fun onFailure(status: Int) {
                if (isAttachView()) {
                    view.setFail()
                }
            }
        })
    }
}
