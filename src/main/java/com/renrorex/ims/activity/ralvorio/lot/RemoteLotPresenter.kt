/*
 * Connects a remote-lot screen to network requests. Each public method sends one request through
 * the shared request manager and passes the outcome to the attached RemoteLotView. The view is
 * attached in the constructor, so methods can be called right after the presenter is created.
 * addLot does not report success directly: after a successful add it calls fetchAllResult, so the
 * view learns the outcome through onAllResult. fetchByIds sends enterProject and ignores the
 * reply.
 */
package com.renrorex.ims.activity.ralvorio.lot

import app.network.ApiObserver
import app.util.ErrorCodeHandler
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.RemoteAddBean
import com.renrorex.ims.network.bean.RemoteAllResult
import com.renrorex.ims.network.bean.RemoteLotCheckBean
import com.renrorex.ims.network.bean.RemoteLotCheckResp
import com.renrorex.ims.network.bean.account.CloudCodeResponse
import com.renrorex.ims.network.retrofit.RequestManager

class RemoteLotPresenter(private val iRemoteLot: RemoteLotView) : BasePresenter<RemoteLotView>() {

    init {
        attachView(iRemoteLot)
    }

    fun requestCloudCode() {
        // pingNetwork serves as the probe here: any success, even with a null body, leads to
        // onCloudCodeSuccess.
        mRequestManager.pingNetwork(object : ApiObserver<CloudCodeResponse?>(true) {
            override fun onSuccess(response: CloudCodeResponse?) {
                if (isAttachView) {
                    view.onCloudCodeSuccess()
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    when (code) {
                        // Codes 69 and 70 go to the shared ErrorCodeHandler instead of the view;
                        // every other code becomes onCloudCodeFailure.
                        69,
                        70 -> ErrorCodeHandler.handleErrorCode(code)
                        else -> view.onCloudCodeFailure()
                    }
                }
            }
        })
    }

    fun checkLot(body: RemoteLotCheckBean) {
        mRequestManager.checkLotRemoteDev(body, object : ApiObserver<RemoteLotCheckResp>() {
            override fun onSuccess(resp: RemoteLotCheckResp?) {
                if (isAttachView) {
                    view.onLotCheckResult(resp!!)
                }
            }

            override fun onFailure(code: Int) {
            }
        })
    }

    fun addLot(body: RemoteAddBean) {
        mRequestManager.remoteAdd(body, object : ApiObserver<BaseResponse>(true) {
            override fun onFailure(code: Int) {
                // Codes that ErrorCode.isCloudError accepts are not passed to the view here; code
                // 167 reloads the result list just as a success does, and any other code reaches
                // onRequestError.
                if (isAttachView && !ErrorCode.isCloudError(code)) {
                    if (code == 167) {
                        fetchAllResult()
                    } else {
                        view.onRequestError(code)
                    }
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                // No isAttachView check is needed here because fetchAllResult checks it before
                // calling onAllResult.
                fetchAllResult()
            }
        })
    }

    fun fetchByIds(id1: Int, id2: Int) {
        // The reply from enterProject is passed to SilentBaseResponseCallback, so neither success
        // nor failure reaches the view.
        RequestManager.getInstance().enterProject(id1, id2, SilentBaseResponseCallback())
    }

    fun fetchAllResult() {
        mRequestManager.getRemoteAddResult(object : ApiObserver<RemoteAllResult>(true) {
            override fun onSuccess(result: RemoteAllResult) {
                if (isAttachView) {
                    view.onAllResult(result)
                }
            }

            override fun onFailure(code: Int) {
                view.onRequestError(code)
            }
        })
    }

    // Result of this request is ignored
    private class SilentBaseResponseCallback : ApiObserver<BaseResponse>() {
        override fun onFailure(code: Int) {}
        override fun onSuccess(resp: BaseResponse) {}
    }
}
