/*
 * Response holding an optional msg and a list of DiskFormatState entries.
 */
package com.renrorex.ims.network.bean

data class DiskFormatResp(var msg: String?, var disks: List<DiskFormatState>) :
    BaseResponse()
