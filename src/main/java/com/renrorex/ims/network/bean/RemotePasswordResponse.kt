/*
 * Response bean carrying a user, a password and a timestamp string.
 */
package com.renrorex.ims.network.bean

import androidx.annotation.Keep

@Keep
data class RemotePasswordResponse(
    var pwd: String,
    var user: String,
    var timestamp: String
): BaseResponse()
