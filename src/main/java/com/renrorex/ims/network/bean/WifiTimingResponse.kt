/*
 * Carries a response whose nullable data list holds timing entries, each with radio bands, cron
 * strings and an optional week list.
 */
package com.renrorex.ims.network.bean

data class WifiTimingResponse(
    var data: MutableList<TimingDev>?,
    var msg: String? = ""
) : BaseResponse() {

    data class TimingDev(
        var id: Int, //定时ID
        var ssid: String,// 定时名称
        var is_passwd: Boolean,
        var radio: MutableList<Int>, //定时作用的频段
        var cron: MutableList<String>,
        var week: MutableList<String>? = mutableListOf()
    )
}
