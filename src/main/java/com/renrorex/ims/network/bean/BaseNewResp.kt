/*
 * Generic response carrying a message and an untyped, nullable data payload.
 */
package com.renrorex.ims.network.bean

data class BaseNewResp(var msg: String, var data: Any?) : BaseResponse() {
}
