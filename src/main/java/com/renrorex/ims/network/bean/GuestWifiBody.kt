/*
 * Holds guest Wi-Fi settings: enable and same flags plus one RadioInfo per radio entry.
 */
package com.renrorex.ims.network.bean

data class GuestWifiBody(
    var enable: Boolean,
    var same: Boolean,
    var radio: List<RadioInfo>
){
    /**
     * Only id is nullable; rates and client cap are strings, not numbers.
     */
    data class RadioInfo(
        var ssid: String,
        var id: Int?,
        var strategy_name:String,
        var passwd: String,
        var encrypt: String,
        var guest_up_rate: String,
        var guest_down_rate: String,
        var max_client_num: String,
        var status: Boolean
    )
}
