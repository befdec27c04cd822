/*
 * Loads the list of accounts a project is shared with, and runs the per-account request for the
 * share-info screen, reporting both to the ShareInfoView attached in init. Every callback checks
 * isAttachView before reaching the view. The list reloads each time onResume runs, so the screen
 * refreshes whenever that happens.
 */
package com.renrorex.ims.activity.homepage.project.share

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.SharedInfoResponse
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager

class ShareInfoPresenter(view: ShareInfoView) : BasePresenter<ShareInfoView>() {
    init {
        attachView(view)
    }

    fun sendInvite(account: String) {
        val networkType = NetworkHelper.getInstance().networkType
        // Same request as in EditSharePresenter: network type and account go to
        // deleteProjectShareOfUser, and cloud error codes never reach the view.
        RequestManager.getInstance().deleteProjectShareOfUser(networkType, account, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                if (isAttachView() && !ErrorCode.isCloudError(code)) view.showInviteError(code)
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView()) view.onInviteSuccess()
            }
        })
    }

    fun loadSharedInfo() {
        mRequestManager.getSharedListByProject(object : ApiObserver<SharedInfoResponse>() {
            override fun onSuccess(result: SharedInfoResponse) {
                if (isAttachView()) view.showSharedInfo(result)
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) view.showSharedInfoError(code)
            }
        })
    }


    override fun onResume() {
        super.onResume()
        loadSharedInfo()
    }

}
