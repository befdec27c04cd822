/*
 * Holds a response, built on BaseResponse, that carries a net-mode support flag, a version type
 * and a mutable list of per-radio settings.
 */
package com.renrorex.ims.network.bean

data class GlobalRfResponse(
    var net_mode_support: Boolean,
    var ver_type: Int,
    var radio_config: MutableList<GlobalRfRadio>
) : BaseResponse() {
    /**
     * One entry of radio_config. Its sixteen properties are non-null and have no defaults, so
     * building an entry needs every value supplied.
     */
    data class GlobalRfRadio(
        var country_code: String,
        var channel: Int,
        var power: Int,
        var rssi: Int,
        var radioenable: Int,
        var powerend: Int,
        var powerstart: Int,
        var rssi_lower_limit: Int,
        var rssi_upper_limit: Int,
        var radio_num: Int,
        var radio_flag: Int,
        var wireless_enable: Int,
        var bindwidth: Int,
        var radiobwflag: Int,
        var net_mode: Int,
        var net_mode_string: String
    )
}
