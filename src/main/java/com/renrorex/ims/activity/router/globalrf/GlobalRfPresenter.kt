/*
 * Sends four network requests for radio settings and hands each success result or failure code to
 * the attached view. Three go through the coroutine request manager's success and failure lambdas,
 * and one goes through an ApiObserver. Every callback first checks isAttachView, so a reply that
 * arrives after the view detaches is dropped.
 */
package com.renrorex.ims.activity.router.globalrf

import app.db.PrefsStore
import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.GlobalRfBody
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.RadioChannelBean

class GlobalRfPresenter(view: GlobalRfView) : BasePresenter<GlobalRfView>() {

    /**
     * The view is attached at construction, so it is set before any request method can be called.
     */
    init {
        attachView(view)
    }

    fun getAllRfConfig() {
        CoroutineReqManager.getInstance().requestDefault(
            { api -> api.getAllRFConfig() },
            { result -> if (isAttachView()) view.showAllRf(result) },
            { code -> if (isAttachView()) view.onChannelChanged(code) }
        )
    }

    fun fetchRadioChannel(mSn: String) {
        // The project id is read from PrefsStore when the call is made, so it follows the
        // currently managed project; the third field is passed as null.
        mRequestManager.getDeviceChannel(ProjectInfoBody(PrefsStore.getCurManageProjectId(), mSn, null), object : ApiObserver<RadioChannelBean>() {
            override fun onSuccess(t: RadioChannelBean) {
                if (isAttachView()) view.showRadioChannel(t)
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) view.onModifyFailed(code)
            }
        })
    }

    fun getGlobalRfConfig(body: GlobalRfBody) {
        CoroutineReqManager.getInstance().requestDefault(
            { api -> api.getGlobalRfConfig(body) },
            { result -> if (isAttachView()) view.showGlobalRf(result) },
            { code -> if (isAttachView()) view.onBandChanged(code) }
        )
    }

    fun setGlobalRfConfig(body: GlobalRfBody) {
        // The success lambda ignores the response body and only tells the view the save succeeded.
        CoroutineReqManager.getInstance().requestDefault(
            { api -> api.setGlobalRFConfig(body) },
            { if (isAttachView()) view.onSaveSuccess() },
            { code -> if (isAttachView()) view.onPowerChanged(code) }
        )
    }
}
