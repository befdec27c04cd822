/*
 * Serializable request data pairing one account and cloudId with several RemoteDeviceBean devices.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class RemoteAddBean(
        var account: String,
        var cloudId: String,
        var devs: ArrayList<RemoteDeviceBean>
) : Serializable
