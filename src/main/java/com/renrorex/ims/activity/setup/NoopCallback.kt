package com.renrorex.ims.activity.setup

import com.renrorex.ims.network.bean.BaseResponse
import app.network.ApiObserver

// Callback that ignores the result of the request.
class NoopCallback : ApiObserver<BaseResponse?>(false) {
    override fun onSuccess(response: BaseResponse?) {}
    override fun onFailure(code: Int) {}
}
