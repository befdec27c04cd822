/*
 * Loads and saves a device's management IP settings: getIpManage fetches them by serial into
 * ipManageLiveData, and setIpManage reports each save as true or false on saveStatusLiveData.
 */
package com.renrorex.ims.activity.router.apdetail.ipconfig

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.CoroutineReqManager
import com.renrorex.ims.network.bean.IpManageBody
import com.renrorex.ims.network.bean.IpManageResp

class IpManageViewModel : ViewModel() {

    val ipManageLiveData = MutableLiveData<IpManageResp>()

    val saveStatusLiveData = MutableLiveData<Boolean>()

    fun getIpManage(mSn: String) {
        CoroutineReqManager.getInstance().requestDefault({
            it.getManageIp(mSn)
        }, {
            ipManageLiveData.value = it
        }, {
            // failures are ignored here
        })
    }

    fun setIpManage(body: IpManageBody) {
        CoroutineReqManager.getInstance().requestDefault({
            it.setManageIp(body)
        }, {
            saveStatusLiveData.value = true
        }, {
            // A failed save still posts a value, so observers hear about every save attempt, while
            // a failed load leaves ipManageLiveData unchanged.
            saveStatusLiveData.value = false
        })
    }
}
