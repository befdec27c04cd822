/*
 * Models a response with a version type, a list of device entries and a list of names, and extends
 * BaseResponse. Each device entry holds its own list of radio settings, so the data nests two
 * levels deep.
 */
package com.renrorex.ims.network.bean

data class AllRfResponse(
    var ver_type: Int,
    var info: MutableList<AllRfInfo>,
    var name_arr: MutableList<String>
) : BaseResponse() {

    data class AllRfInfo(
        var devmodel: String,
        var devname: String,
        var mac: String,
        var ip: String,
        var model: String,
        var sn: String,
        var mesh_id: String,
        var work_mode: Int,
        var status: Int,
        var dev_type: String,
        var radio: MutableList<RadioConfigInfo>,
        var client_num: Int,
        var netmode_and_band_support: Int
    ) {

        /**
         * One radio's settings, stored in a device entry's radio list.
         */
        data class RadioConfigInfo(
            var channel: Int,
            var real_channel: Int,
            var power: Int,
            var rssi: Int,
            var bindwidth: Int,
            var radioenable: Int,
            var wireless_enable: Int,
            var country_code: String,
            var radio_num: Int,
            var is_ap_client: Int
        )

    }
}
