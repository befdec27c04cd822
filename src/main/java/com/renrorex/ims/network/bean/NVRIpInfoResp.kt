/*
 * Holds a reply's IP mode, address, mask, gateway and two DNS servers; only msg may be null.
 */
package com.renrorex.ims.network.bean

data class NVRIpInfoResp(
    var ip_mode: Int,
    var manage_ip: String,
    var mask: String,
    var gateway: String,
    var primary_dns: String,
    var secondary_dns: String,
    var msg: String?,
) : BaseResponse()
