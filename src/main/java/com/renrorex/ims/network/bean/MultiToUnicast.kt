/*
 * Mutable record pairing a chan_type code and name with an Int enable value.
 */
package com.renrorex.ims.network.bean

data class MultiToUnicast(
    var chan_type: Int,
    var name: String,
    var enable: Int
)
