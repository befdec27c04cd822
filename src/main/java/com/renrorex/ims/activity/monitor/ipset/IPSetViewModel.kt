/*
 * Reads and changes the IP configuration of a device identified by its serial number, publishing
 * results to LiveData for the UI.
 */
package com.renrorex.ims.activity.monitor.ipset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.CoroutineReqManager
import com.renrorex.ims.network.bean.NVRIpInfoResp
import com.renrorex.ims.network.bean.SetIpBody

class IPSetViewModel : ViewModel() {
    val ipInfo = MutableLiveData<NVRIpInfoResp>()
    val setIpResult = MutableLiveData<Boolean>()

    fun getIPConfig(mSn: String) {
        // The third callback is empty, so ipInfo keeps its previous value on that path.
        CoroutineReqManager.getInstance().requestDefault({
            it.getNvrIpInfo(mSn)
        }, {
            ipInfo.value = it
        }, {

        })
    }

    fun setIp(body: SetIpBody) {
        // Both callbacks post a value, true or false, so observers get a result either way.
        CoroutineReqManager.getInstance().requestDefault({
            it.setDevIp(body)
        }, {
            setIpResult.value = true
        }, {
            setIpResult.value = false
        })
    }
}
