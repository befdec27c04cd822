/*
 * Bean wrapping a batch of RemoteDeviceBean entries in one devs list.
 */
package com.renrorex.ims.network.bean

import androidx.annotation.Keep

@Keep
data class RemoteLotCheckBean(
    var devs : ArrayList<RemoteDeviceBean>
)
