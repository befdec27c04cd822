/*
 * Holds optional id and ssid plus required guest_tag and radio values.
 */
package com.renrorex.ims.network.bean

data class WifiDevBody(var id : Int? = null, var ssid: String = "", var guest_tag: Int, var radio: List<Int>)
