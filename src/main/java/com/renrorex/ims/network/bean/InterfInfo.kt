/*
 * Holds three nullable integers for co-channel, adjacent-channel and total values.
 */
package com.renrorex.ims.network.bean

data class InterfInfo(
    var co_channel: Int?,
    var adjacent_channel: Int?,
    var total: Int?
)
