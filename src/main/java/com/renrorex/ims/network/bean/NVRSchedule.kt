/*
 * A schedule entry made of sn, status, an Int days list and stime, none of them nullable.
 */
package com.renrorex.ims.network.bean

data class NVRSchedule(
    var sn:String,
    var status:Int,
    var days:List<Int>,
    var stime:String
)
