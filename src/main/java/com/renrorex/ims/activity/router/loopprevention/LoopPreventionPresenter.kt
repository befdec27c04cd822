/*
 * Loads and saves one of two router settings pages, loop config or private config, chosen by
 * pageType. Load failures reach the view only when the code is not a cloud error, while save
 * failures always reach it. A successful save reloads the current page's settings and then tells
 * the view, and resuming reloads them as well. Every view call is guarded by isAttachView, so
 * nothing is shown after detach.
 */
package com.renrorex.ims.activity.router.loopprevention

import com.renrorex.ims.activity.router.loopprevention.LoopPreventionActivity.PageType
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.LoopConfigBody
import com.renrorex.ims.network.bean.LoopConfigResponse
import com.renrorex.ims.network.bean.PrivateConfigResponse
import app.network.ApiObserver

class LoopPreventionPresenter(private val activity: LoopPreventionView) :
    BasePresenter<LoopPreventionView>() {

    init {
        attachView(activity)
    }

    /**
     * Decides which config loads on resume and after a save, and any value other than LOOP_CONFIG
     * selects the private config.
     */
    var pageType = PageType.LOOP_CONFIG

    private fun loadLoopConfig() {
        mRequestManager.getLoopConfig(object : ApiObserver<LoopConfigResponse>() {
            override fun onSuccess(result: LoopConfigResponse) {
                if (isAttachView()) {
                    view.showLoopConfig(result)
                }
            }

            override fun onFailure(errorCode: Int) {
                // Cloud errors are dropped here, so the view gets no error call for them.
                if (isAttachView() && !ErrorCode.isCloudError(errorCode)) {
                    view.showLoopConfigError(errorCode)
                }
            }
        })
    }

    private fun loadPrivateConfig() {
        mRequestManager.getPrivateConfig(object : ApiObserver<PrivateConfigResponse>() {
            override fun onSuccess(result: PrivateConfigResponse) {
                if (isAttachView()) {
                    view.showPrivateConfig(result)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView() && !ErrorCode.isCloudError(errorCode)) {
                    view.showPrivateConfigError(errorCode)
                }
            }
        })
    }

    fun saveLoopConfig(body: LoopConfigBody) {
        mRequestManager.setLoopConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(errorCode: Int) {
                if (isAttachView()) {
                    view.showSaveError(errorCode)
                }
            }

            override fun onSuccess(result: BaseResponse) {
                // The reload starts before the attach check, and its own callbacks check
                // attachment again.
                if (pageType == PageType.LOOP_CONFIG) {
                    loadLoopConfig()
                } else {
                    loadPrivateConfig()
                }
                if (isAttachView()) {
                    view.showSaveSuccess()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        when (pageType) {
            PageType.LOOP_CONFIG -> loadLoopConfig()
            else -> loadPrivateConfig()
        }
    }
}
