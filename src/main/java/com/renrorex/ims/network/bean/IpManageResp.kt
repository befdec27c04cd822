package com.renrorex.ims.network.bean

/**
 *  <p>
 *
 *  @Description 设备管理IP接口的返回
 * </p>
 */

data class IpManageResp(
    var admin_ip: String,
    var admin_mask: String
):BaseResponse()
