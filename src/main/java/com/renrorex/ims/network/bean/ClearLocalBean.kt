/*
 * Groups devices to clear with an operation code; clearNow defaults to false.
 */
package com.renrorex.ims.network.bean

data class ClearLocalBean(
        var dev_list: List<ClearDevBean>,
        var op: Int,
        var clearNow: Boolean = false
)
