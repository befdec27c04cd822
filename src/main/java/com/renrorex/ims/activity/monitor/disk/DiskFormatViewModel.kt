/*
 * Fetches a device's camera disks, starts disk formatting and polls format progress, publishing
 * each outcome to LiveData for the UI. Each call runs through CoroutineReqManager.requestDefault
 * with a request lambda followed by two callbacks. Results are written through the LiveData value
 * setter, which LiveData requires on the main thread.
 */
package com.renrorex.ims.activity.monitor.disk

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.CoroutineReqManager
import com.renrorex.ims.network.bean.CameraStoreInfo
import com.renrorex.ims.network.bean.DiskFormat
import com.renrorex.ims.network.bean.DiskFormatState

class DiskFormatViewModel : ViewModel() {
    val cameraStores = MutableLiveData<List<CameraStoreInfo>>()
    val formatStates = MutableLiveData<List<DiskFormatState>>()
    val formatResult = MutableLiveData<Boolean>()

    fun getCameraStore(mDevSn: String) {
        CoroutineReqManager.getInstance().requestDefault({
            it.getCameraStore(mDevSn)
        }, {
            cameraStores.value = it.disks
        }, {
            // The third callback posts an empty list rather than nothing, so observers still
            // receive an update and can clear stale disks.
            cameraStores.value = arrayListOf()
        })
    }

    fun doFormatDisk(body: DiskFormat) {
        CoroutineReqManager.getInstance().requestDefault({
            it.doFormatDisk(body)
        }, {
            formatResult.value = true
        }, {
            formatResult.value = false
        })
    }

    fun getFormatState(projectId: Int, mDevSn: String) {
        // The format-state query takes an untyped map with the keys projectId and sn instead of a
        // typed request body.
        val map = HashMap<String, Any>()
        map["projectId"] = projectId
        map["sn"] = mDevSn
        // The third callback is empty, so on that path formatStates keeps its previous list.
        CoroutineReqManager.getInstance().requestDefault({
            it.getFormatState(map)
        }, {
            formatStates.value = it.disks
        }, {

        })
    }
}
