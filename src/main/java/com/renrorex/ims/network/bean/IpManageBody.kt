package com.renrorex.ims.network.bean

/**
 *  <p>
 *
 *  @Description 设备管理IP请求参数
 * </p>
 */

data class IpManageBody(
    var sn: String,
    var admin_ip: String,
    var admin_mask: String
)
