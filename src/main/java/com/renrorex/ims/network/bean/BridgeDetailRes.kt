/*
 * Response wrapping a message and one non-null MaintainListResp.MaintainBean as data.
 */
package com.renrorex.ims.network.bean

import com.renrorex.ims.network.bean.response.MaintainListResp

data class BridgeDetailRes(
    var msg: String,
    var data: MaintainListResp.MaintainBean
) : BaseResponse() {
}
