/*
 * Response carrying an optional msg and a list of DevicePwd entries.
 */
package com.renrorex.ims.network.bean

data class DevicePwdManage(
    var msg: String?,
    var data: List<DevicePwd>
) : BaseResponse()
