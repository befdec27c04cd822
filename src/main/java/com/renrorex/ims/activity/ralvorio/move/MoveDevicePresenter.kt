/*
 * Sends device move requests through the shared request manager and reports success to the
 * MoveDeviceView passed to the constructor, which is attached there once. moveAccount and
 * moveProject each post their body and, on success, call the matching show method on that view.
 */
package com.renrorex.ims.activity.ralvorio.move

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.MoveAccountBody
import com.renrorex.ims.network.bean.MoveProjectBody
import app.network.ApiObserver

class MoveDevicePresenter(private val iDeviceMove: MoveDeviceView) :
    BasePresenter<MoveDeviceView>() {
    init {
        attachView(iDeviceMove)
    }

    fun moveAccount(body: MoveAccountBody) {
        mRequestManager.moveToAccount(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
            }

            override fun onSuccess(result: BaseResponse) {
                // The callback can arrive after the screen has gone, so the view is only touched
                // while one is still attached.
                if (isAttachView) {
                    view.showMoveAccountSuccess()
                }
            }

        })
    }

    fun moveProject(body: MoveProjectBody) {
        mRequestManager.moveToProject(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
            }

            override fun onSuccess(result: BaseResponse) {
                if (isAttachView) {
                    view.showMoveProjectSuccess()
                }
            }

        })
    }
}
