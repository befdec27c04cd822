/*
 * Pairs one read-only RoamingBean with a mutable list of RoamDevice entries.
 */
package com.renrorex.ims.network.bean

data class RoamConfig(
    val roaming_config: RoamingBean,
    var dev_list: MutableList<RoamDevice>
)
