/*
 * Wraps the auth_management list of SharedInfo entries, each Serializable and buildable empty
 * through a no-argument constructor.
 */
package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * Unlike the Wi-Fi reply, this list is declared non-null.
 */
data class SharedInfoResponse(var auth_management: List<SharedInfo>): BaseResponse(){
    /**
     * Only timecfg, shareType and timestamp are non-null; the no-argument constructor sets every
     * other field to null.
     */
    data class SharedInfo(var f_human : String?,
                          var r_time : String?,
                          var f_permission : String?,
                          var f_role : String?,
                          var nick : String?,
                          var timecfg : Int,
                          var remarks : String?,
                          var shareType: String,
                          var timestamp: Long): Serializable {
        // Empty entry: timecfg -2, shareType "0", stamped with the current time
        constructor() : this(null, null, null, null, null, -2, null, "0", System.currentTimeMillis())
    }
}
