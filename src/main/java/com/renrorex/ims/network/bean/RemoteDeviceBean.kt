/*
 * Serializable device record with project link, timestamp and optional version.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class RemoteDeviceBean(
        var sn: String,
        var mac: String,
        var type: String,
        var mode: String,
        var projectId: Int,
        var projectName: String?,
        var time: Long,
        var ver: String? = "",
        var isRemote: Boolean = true
) : Serializable
