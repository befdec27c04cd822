/*
 * Fetches one device's camera channel list through CoroutineReqManager and publishes it in
 * cameraChannels for an observing screen to render.
 */
package com.renrorex.ims.activity.monitor.corridor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.CoroutineReqManager
import com.renrorex.ims.network.bean.CameraManageInfo

/**
 * @文件描述: 走廊图 ViewModel
 */
class CorridorViewModel : ViewModel() {

    val cameraChannels = MutableLiveData<List<CameraManageInfo.CameraChannel>>()

    fun loadCameraChannels(mDevSn: String) {
        CoroutineReqManager.getInstance().requestDefault({
            it.getCameraManageInfo(mDevSn)
        }, {
            cameraChannels.value = it.channels
        }, {
            // The failure callback still publishes an empty list, so an observer waiting for a
            // value, such as one hiding a loading dialog, receives one.
            cameraChannels.value = ArrayList()
        })
    }
}
