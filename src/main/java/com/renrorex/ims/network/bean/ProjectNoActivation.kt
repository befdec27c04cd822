/*
 * Response holding a Boolean flag and a RemoteDeviceBean list, extending BaseResponse.
 */
package com.renrorex.ims.network.bean

data class ProjectNoActivation(
    var overflowFlag: Boolean,
    var devsList: ArrayList<RemoteDeviceBean>
) : BaseResponse()
