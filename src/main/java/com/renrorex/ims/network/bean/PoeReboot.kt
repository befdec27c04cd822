/*
 * Lists ports by string name, with optional sn and meshId that default to null.
 */
package com.renrorex.ims.network.bean

data class PoeReboot(
    var ports : List<String>,
    var sn: String? = null,
    var meshId: String? = null
)
