/*
 * Pairs one disk_id with an integer status, both non-null.
 */
package com.renrorex.ims.network.bean

data class DiskFormatState(
    var disk_id: Int,
    var status: Int
)
