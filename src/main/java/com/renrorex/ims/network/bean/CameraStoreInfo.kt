/*
 * Describes one disk by id, status code, total and remaining capacity; it is Serializable.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class CameraStoreInfo(
    var disk_id: Int,
    var disk_status: Int,
    var total_capacity: Int,
    var left_capacity: Int
):Serializable{
    enum class DiskState{
        STATE_NOR,
        STATE_ABNOR,
        STATE_UNINSTALL
    }
}
