/*
 * Response whose log field carries a list of SnDetail entries.
 */
package com.renrorex.ims.network.bean

data class LogResp(var log: List<SnDetail>) : BaseResponse()
