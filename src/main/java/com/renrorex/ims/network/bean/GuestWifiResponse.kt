/*
 * Carries guest Wi-Fi settings as the data payload of a BaseResponse.
 */
package com.renrorex.ims.network.bean

data class GuestWifiResponse(var data: GuestWifiInfo) : BaseResponse() {

    /**
     * Every field has a default, so this can be built with no arguments, and radio is the only
     * field that may be null.
     */
    data class GuestWifiInfo(
        var status: Boolean = true,
        var ssid: String = "",
        var id: Int = 0,
        var passwd: String = "",
        var encrypt: String = "",
        var radio: MutableList<Int>? = mutableListOf(),
        var guest_up_rate: Int = 0,
        var guest_down_rate: Int = 0,
        var hide: Boolean = false,
        var max_client_num: Int = 40,
        var vlan_id: Int = 1,
        var limitclose: Int = 0,
        var dev_list: MutableList<String> = mutableListOf()
    )
}
