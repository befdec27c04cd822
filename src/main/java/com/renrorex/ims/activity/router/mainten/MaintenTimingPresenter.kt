/*
 * Fetches the maintenance list from the server and hands it to the IMaintenTiming view, or passes
 * on the failure status. The view is attached when the presenter is built, and a result that
 * arrives after the view detaches is dropped.
 */
package com.renrorex.ims.activity.router.mainten

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.response.MaintainListResp
import app.network.ApiObserver

class MaintenTimingPresenter(
    var mView: IMaintenTiming
) : BasePresenter<IMaintenTiming>() {

    init {
        attachView(mView)
    }

    fun getMaintainInfo() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>() {
            override fun onSuccess(resp: MaintainListResp?) {
                if (isAttachView()) {
                    view.showList(resp)
                }
            }

            override fun onFailure(status: Int) {
                if (isAttachView()) {
                    view.errorResult(status)
                }
            }
        })
    }
}
