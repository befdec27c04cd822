/*
 * Request body that pairs a list of devices, each an sn with an optional mesh_id, with a list of
 * radio settings that may be null.
 */
package com.renrorex.ims.network.bean

data class GlobalRfBody(var sn_arr : List<SnInfo>, var radio_config : List<RadioConfig>?){
    data class SnInfo(var sn : String, var mesh_id : String?)
    /**
     * Each entry carries both a numeric net_mode and a separate net_mode_string.
     */
    data class RadioConfig(var country_code : String, var bindwidth : Int, var channel : Int, var power : Int,
                           var rssi : Int, var radioenable : Int, var net_mode : Int, var net_mode_string : String)
}
