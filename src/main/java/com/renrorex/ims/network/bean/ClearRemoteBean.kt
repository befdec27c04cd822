/*
 * Pairs a mutable list of devices to delete with an account string.
 */
package com.renrorex.ims.network.bean

import java.util.ArrayList

data class ClearRemoteBean(
        var delDevs:ArrayList<RemoteDeviceBean>,
        var account:String
)
