/*
 * A schedule reply: unlike NVRSchedule it has no sn, adds devTime, and days may be null.
 */
package com.renrorex.ims.network.bean

data class NVRScheduleResp(
    var msg:String?,
    var status:Int,
    var days:List<Int>?,
    var devTime:Long,
    var stime:String
):BaseResponse()
