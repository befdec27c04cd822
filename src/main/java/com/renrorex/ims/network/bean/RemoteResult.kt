/*
 * Serializable record of one remote device: serial number, MAC, type, mode and flag.
 */
package com.renrorex.ims.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RemoteResult(
    var sn: String,//序列号
    var mac: String,//物理地址
    var type: String,
    var mode: String,
    var flag: Int
): Serializable
