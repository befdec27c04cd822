/*
 * Asks the server to clear the optimization result logs and reports the outcome through
 * clearResult.
 */
package com.renrorex.ims.activity.router.wirelessopt

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.network.CoroutineReqManager

class OptRecordViewModel : ViewModel() {
    val clearResult: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun clearResultLogs() {
        CoroutineReqManager.getInstance().requestDefault(
            apiRequest = { it.clearResultLogs() },
            onSuccess = { clearResult.postValue(true) },
            onFailure = {
                clearResult.postValue(false)
            }
        )
    }
}
