/*
 * Pairs one integer sort value with a list of integer search values.
 */
package com.renrorex.ims.network.bean.project

data class DeviceRecordResult(
    var sort: Int,
    var search:List<Int>
)
