/*
 * Serializable device record that adds project, cloud-management status, online status and product
 * links to the serial number, MAC, type and mode.
 */
package com.renrorex.ims.network.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResultList(
    var sn: String,
    var mac: String,
    var type: String,
    var mode: String,
    var projectId: Int,
    var projectName: String,
    var type_flag : Int,
    var cloudManageStatus: Int,
    var onlineStatus: Int,
    var productUrl: String,//产品连接
    var picUrl: String//产品图
): Serializable
