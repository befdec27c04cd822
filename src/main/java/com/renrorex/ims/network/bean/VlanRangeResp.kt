/*
 * Response that carries a list of VlanRange entries; msg may be null, but data may not.
 */
package com.renrorex.ims.network.bean

data class VlanRangeResp(
    var msg: String?,
    var data : List<VlanRange>
): BaseResponse()
