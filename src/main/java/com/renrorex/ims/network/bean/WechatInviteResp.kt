/*
 * Response that carries one uuid string in addition to what BaseResponse holds.
 */
package com.renrorex.ims.network.bean

data class WechatInviteResp(
    var uuid: String
):BaseResponse()
