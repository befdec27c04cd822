/*
 * Holds the used and left amounts, both kept as strings rather than numbers.
 */
package com.renrorex.ims.network.bean

data class PoeUseLeft(
    var used: String,
    var left: String
)
