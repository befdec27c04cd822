/*
 * Loads and updates device passwords through CoroutineReqManager.requestDefault, which takes a
 * request lambda, a success callback and a failure callback. The view is attached in init, and
 * every callback checks isAttachView before it touches mView, so results that arrive after the
 * view detaches are dropped.
 */
package com.renrorex.ims.activity.router.devicepwd

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.DevicePwdModify
import app.network.CoroutineReqManager

/**
 * 设备密码管理
 */
class DevicePwdPresenter(val mView: DevicePwdView) : BasePresenter<DevicePwdView>() {
    init {
        attachView(mView)
    }

    fun getDevicePwdList() {
        CoroutineReqManager.getInstance().requestDefault(
            { it.getDevicePwdManage() },
            {
                if (isAttachView())
                    mView.showDevicePwdList(it.data)
            },
            {
                if (isAttachView())
                    mView.onSetDevicePwdResult(false)
            }
        )
    }

    fun setDevicePwd(body: DevicePwdModify) {
        CoroutineReqManager.getInstance().requestDefault(
            { it.setDevicePwd(body) },
            {
                if (isAttachView())
                    mView.onSetDevicePwdResult(true)
            },
            {
                if (isAttachView())
                    mView.onSetDevicePwdResult(false)
            }
        )
    }

}
