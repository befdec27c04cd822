/*
 * Response bean splitting RemoteDeviceBean entries into normal and abnormal lists.
 */
package com.renrorex.ims.network.bean

import androidx.annotation.Keep

@Keep
data class RemoteLotCheckResp(
    var normalDevs : ArrayList<RemoteDeviceBean>,
    var abnormalDevs : ArrayList<RemoteDeviceBean>
): BaseResponse()
