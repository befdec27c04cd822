package com.renrorex.ims.activity.tool.cmd

import java.io.Serializable

/**
 * Desc 构造连接host参数
 */
data class HostBean(
    val ip: String,
    val port: Int,
    var userName: String? = null,
    var pwd: String? = null,
    var protocolName: String? = null
): Serializable
