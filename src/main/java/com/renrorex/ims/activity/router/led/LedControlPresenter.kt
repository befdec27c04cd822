/*
 * Fetches the project's maintenance device list, passes only entries of type "ap" to the view, and
 * sends LED light settings through the coroutine request manager. Every callback first checks that
 * the view is still attached, so responses arriving after detach are dropped. Resuming reloads the
 * list.
 */
package com.renrorex.ims.activity.router.led

import app.db.PrefsStore
import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.DevLightBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.NetworkHelper

class LedControlPresenter(view: LedControlView) : BasePresenter<LedControlView>() {

    init {
        attachView(view)
    }

    fun loadApDevices() {
        // Before the list is requested, the current managed project id is written into the shared
        // network helper as its network type.
        NetworkHelper.getInstance().networkType = PrefsStore.getCurManageProjectId()
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>() {
            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.onGetApListFailed(errorCode)
                }
            }

            override fun onSuccess(result: MaintainListResp) {
                if (isAttachView()) {
                    // The match is exact and case-sensitive, and when nothing matches the view
                    // still gets an empty list.
                    view.showApList(result.result.filter {
                        it.devType == "ap"
                    }.toMutableList())
                }
            }

        })
    }

    fun setLedStatus(body: DevLightBody) {
        // The second callback reports body.opt to the view, and the third passes its own argument
        // on.
        CoroutineReqManager.getInstance().requestDefault(
            { it.lightConfig(body) },
            {
                if (isAttachView()) {
                    view.onSetLedFailed(body.opt)
                }
            },
            {
                if (isAttachView()) {
                    view.onSetLedStatusFailed(it)
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        loadApDevices()
    }
}
