/*
 * Groups an sn value with one nested WorkModeBean that holds the work-mode settings.
 */
package com.renrorex.ims.network.bean

data class WorkModeBody(
    var sn:String,
    var work_mode:WorkModeBean
){
    /**
     * Only ssid and work_mode are non-null; the other nine fields accept null.
     */
    data class WorkModeBean(
        var ssid:String,
        var work_mode:Int,
        var radio:Int?,
        var mac:String?,
        var signal:Int?,
        var passwd:String?,
        var encrypt:String?,
        var security:String?,
        var channel:Int?,
        var ip:String?,
        var mask:String?
    )
}
