/*
 * Loads the wireless tuning settings for a serial and saves them back, publishing the loaded value
 * and the save outcome as LiveData for observers.
 */
package com.renrorex.ims.activity.router.apdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrorex.ims.network.bean.WirelessTuning
import app.network.CoroutineReqManager

class ApTuningViewModel : ViewModel() {
    val tuning = MutableLiveData<WirelessTuning?>()
    val saveState = MutableLiveData<Boolean>()

    /**
     * Sets tuning to the returned settings, or to null from the third callback, so observers can
     * tell a failed load from loaded data.
     */
    fun fetchWirelessTuning(mSn: String) {
        CoroutineReqManager.getInstance().request({
            it.getWirelessTuning(mSn)
        }, {
            tuning.value = it
        }, {
            tuning.value = null
        })
    }

    /**
     * Only saveState changes here; tuning is not reloaded after a save.
     */
    fun saveWirelessTuning(body: WirelessTuning) {
        CoroutineReqManager.getInstance().request({
            it.setWirelessTuning(body)
        }, {
            saveState.value = true
        }, {
            saveState.value = false
        })
    }
}
