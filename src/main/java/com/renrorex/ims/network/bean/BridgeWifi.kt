/*
 * Holds Wi-Fi settings with every field nullable, and can go through Java serialization.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class BridgeWifi(
    var ssid: String?,
    var passwd: String?,
    var encrypt: String?,
    var security: String?,
    var hide: Int?,
    var channel: Int?,
    var radio: Int?
) :Serializable{

}
