/*
 * Extends BaseResponse with an integer projectId and a projectName string.
 */
package com.renrorex.ims.network.bean

data class DeviceCheckResp(var projectId: Int, var projectName: String): BaseResponse()
