/*
 * Response adding a nullable msg and a non-null word string to BaseResponse.
 */
package com.renrorex.ims.network.bean

data class NVRBindTokenResp(
    var msg: String?,
    var word: String
) : BaseResponse()
