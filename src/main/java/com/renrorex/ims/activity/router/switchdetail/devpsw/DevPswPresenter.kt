/*
 * Connects DevPswView to the request manager: requestPassword fetches a device's remote password
 * and changePassword submits a new one. Each result goes to the matching view callback. Every
 * callback first checks isAttachView, so nothing reaches a detached view.
 */
package com.renrorex.ims.activity.router.switchdetail.devpsw

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.RemotePasswordResponse
import app.network.ApiObserver

class DevPswPresenter(view: DevPswView) : BasePresenter<DevPswView>() {
    /**
     * The view is attached at construction, so isAttachView holds from the first request on.
     */
    init {
        attachView(view)
    }


    fun requestPassword(sn: String){
        mRequestManager.getRemotePassword(sn, object : ApiObserver<RemotePasswordResponse>(){
            override fun onSuccess(result: RemotePasswordResponse) {
                if (isAttachView()) {
                    view.onPasswordLoaded(result)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.onLoadFailure(code)
                }
            }
        })
    }

    /**
     * decodePsw is not passed to setRemotePassword; it is handed back unchanged to onConfigSuccess
     * for display.
     */
    fun changePassword(sn: String,pwd:String,oldPwd:String,timestamp:String,decodePsw : String,user : String){
        mRequestManager.setRemotePassword(sn, pwd,oldPwd,timestamp,user,object : ApiObserver<BaseResponse>(){
            override fun onSuccess(result: BaseResponse) {
                if (isAttachView()){
                    view.onConfigSuccess(decodePsw)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView()){
                    view.onConfigFailure(code)
                }
            }
        })
    }

}
