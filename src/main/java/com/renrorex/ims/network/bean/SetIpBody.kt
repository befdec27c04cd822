/*
 * Request body pairing sn and a numeric mode with an optional address Config.
 */
package com.renrorex.ims.network.bean

data class SetIpBody(var sn: String,
                      var mode: Int,
                      var config: Config?
                    ){
    /**
     * Holds address, mask, gateway and two DNS servers as plain strings.
     */
    data class Config(var ip: String,
                      var mask: String,
                      var gateway: String,
                      var primary_dns: String,
                      var secondary_dns: String)
}
