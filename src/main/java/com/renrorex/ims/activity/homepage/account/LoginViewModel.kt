package com.renrorex.ims.activity.homepage.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.CoroutineReqManager
import com.renrorex.ims.network.bean.AuthLogin

/**
 * The web-console login: sends the scanned code with the user's answer (/app/authLoginCode) and
 * reports whether the cloud took it.
 */
class LoginViewModel : ViewModel() {

    val loginResult = MutableLiveData<Boolean>()

    fun submitAuthLogin(authLogin: AuthLogin) {
        CoroutineReqManager.getInstance().request({ it.doAuthWeb(authLogin) },
            { loginResult.value = true }, { loginResult.value = false })
    }
}
