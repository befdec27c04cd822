/*
 * Groups an integer IP mode with mask, gateway and two DNS strings.
 */
package com.renrorex.ims.network.bean

data class IpInfo(
    var ip_mode: Int,
    var mask: String,
    var gateway: String,

    var primary_dns: String,
    var secondary_dns: String
)
