/*
 * Fetches the per-device detail of one optimization log and publishes it through snDetails.
 */
package com.renrorex.ims.activity.router.wirelessopt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renrorex.ims.network.bean.LogResp
import com.renrorex.ims.network.bean.SnDetail

import app.network.CoroutineReqManager

class OptDetailViewModel : ViewModel() {
    val snDetails: MutableLiveData<List<SnDetail>> = MutableLiveData()

    /**
     * A failed request posts an empty list, so observers get a value either way. postValue
     * delivers it on the main thread.
     */
    fun loadOptimizedInfo(logId: String) {
        CoroutineReqManager.getInstance().requestDefault(
            apiRequest = { it.getResultLogDetail(logId) },
            onSuccess = { resp: LogResp ->
                snDetails.postValue(resp.log)
            },
            onFailure = {
                snDetails.postValue(ArrayList())
            }
        )
    }
}
