/*
 * Models a Wi-Fi scan reply: a message plus a nullable list of found networks, each entry
 * Serializable.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * {
"msg":"",
"wifis":[
{
"ssid":"2222",
"mac":"",
"radio":,
"security":"",
"signal":,
"channel":
}
]
}
 */
data class SearchWifiResp(var wifis: List<SearchWifiInfo>?, var msg: String) : BaseResponse() {
    /**
     * Every field is nullable, and encrypt, unlike the others, has no key in the sample above.
     */
    data class SearchWifiInfo(
        var ssid: String?,
        var radio: Int?,
        var mac: String?,
        var encrypt: String?,
        var security: String?,
        var signal: Int?,
        var channel: Int?
    ): Serializable
}
