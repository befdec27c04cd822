/*
 * Holds one WAN setting; adsl and static_access default to null, so either can be left out.
 */
package com.renrorex.ims.network.bean

data class WanConfig(
    var wan_name: Int,
    var mode: Int,
    var adsl: AdlsBean?=null,
    var static_access: StaticAccess?=null
)
