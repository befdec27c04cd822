/*
 * Response grouping RemoteResult entries into success and failure lists, and Serializable.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

data class RemoteAllResult(
        var successDevs: ArrayList<RemoteResult>,//成功
        var failedDevs: ArrayList<RemoteResult>//失败
) : BaseResponse(), Serializable
