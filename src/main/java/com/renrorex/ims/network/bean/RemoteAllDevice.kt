package com.renrorex.ims.network.bean

/**
 * 已托管的设备与未激活的设备
 */
data class RemoteAllDevice(
        var managedDevs: ArrayList<RemoteDeviceBean>,
        var notActiveDevs: ArrayList<RemoteDeviceBean>,
        var overflowFlag: Boolean
) : BaseResponse()
