/*
 * Runs the requests behind the share-editing screen and reports each result to the EditShareView
 * attached in init. Each method starts one request and returns, and outcomes arrive later through
 * ApiObserver or coroutine callbacks. The invite paths check isAttachView first, while the two
 * share paths use a safe call on view.
 */
package com.renrorex.ims.activity.homepage.project.share

import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.WechatInviteBody
import com.renrorex.ims.network.bean.WechatInviteResp
import com.renrorex.ims.network.bean.project.ShareProjectBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager

class EditSharePresenter(view: EditShareView) : BasePresenter<EditShareView>() {
    init {
        attachView(view)
    }

    fun sendInvite(account: String) {
        // Network type is read at call time and sent with the account to deleteProjectShareOfUser,
        // and the outcome is reported as an invite result.
        val networkType = NetworkHelper.getInstance().networkType
        RequestManager.getInstance().deleteProjectShareOfUser(networkType, account, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                // Cloud error codes are skipped here, so only other failures reach the view.
                if (isAttachView() && !ErrorCode.isCloudError(code)) view.showInviteError(code)
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView()) view.onInviteSuccess()
            }
        })
    }

    fun getWechatInviteLink(body: WechatInviteBody){
        CoroutineReqManager.getInstance().requestDefault({
            it.getWeChatInvite(body)
        },{
            if (isAttachView()) view.showInviteUuid(it.uuid)
        },{
            // On failure the view still gets showInviteUuid, with an empty string, so both
            // outcomes come through one method.
            if (isAttachView()) view.showInviteUuid("")
        })
    }

    fun shareProject(shareProjectBody: ShareProjectBody) {
        // Goes to changeProjectPermission, whereas updateSharedProject goes to shareProject, and
        // both use the same view callbacks.
        mRequestManager.changeProjectPermission(shareProjectBody, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                view?.showShareError(code)
            }

            override fun onSuccess(result: BaseResponse) {
                view?.onShareSuccess()
            }
        })
    }

    fun updateSharedProject(shareProjectBody: ShareProjectBody){
        mRequestManager.shareProject(shareProjectBody,object : ApiObserver<BaseResponse>(){
            override fun onFailure(code: Int) {
                view?.showShareError(code)
            }

            override fun onSuccess(result: BaseResponse) {
                view?.onShareSuccess()
            }
        })
    }

}
