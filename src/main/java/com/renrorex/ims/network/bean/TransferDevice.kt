/*
 * Data class of two non-null, mutable properties with generated equality and copy.
 */
package com.renrorex.ims.network.bean

data class TransferDevice(
    // 设备sn
    var sn: String,
    // 迁移目标项目id
    var targetProjectId: Int
)
