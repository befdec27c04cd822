/*
 * Wraps guest Wi-Fi settings as a BaseResponse subclass whose data holds enable and same flags
 * plus a radio list.
 */
package com.renrorex.ims.network.bean

data class GuestWifiOldResponse(
    var data: GuestWifiInfoOld
) : BaseResponse(){
    data class GuestWifiInfoOld(
        var enable: Boolean,
        var same: Boolean,
        var radio: List<RadioInfo>
    ){
        /**
         * Matches GuestWifiBody.RadioInfo but lacks id, and is a separate type, so values are not
         * interchangeable.
         */
        data class RadioInfo(
            var ssid: String,
            var strategy_name  :String,
            var passwd: String,
            var encrypt: String,
            var guest_up_rate: String,
            var guest_down_rate: String,
            var max_client_num: String,
            var status: Boolean
        )
    }
}
