/*
 * Callbacks through which DevPswPresenter reports the results of loading and changing the password
 * to the screen.
 */
package com.renrorex.ims.activity.router.switchdetail.devpsw

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.RemotePasswordResponse

interface DevPswView : LoadingView {
    fun onPasswordLoaded(result: RemotePasswordResponse)
    fun onLoadFailure(code : Int)
    fun onConfigFailure(code : Int)
    fun onConfigSuccess(psw : String)
}
