/*
 * Serializable SSID entry; defaults allow building it with no arguments.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class SsidInfo(
    var ssid: String = "",
    var first_nw: Boolean = false,
    var ssididx: Int = 0
) : Serializable
