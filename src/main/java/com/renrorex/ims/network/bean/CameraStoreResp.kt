/*
 * Response listing disk entries, a record day count and an optional message.
 */
package com.renrorex.ims.network.bean

data class CameraStoreResp(
    var msg: String?,
    var disks:List<CameraStoreInfo>,
    var record_days: Int
):BaseResponse()
