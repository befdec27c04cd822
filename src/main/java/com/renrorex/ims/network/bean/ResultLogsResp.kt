/*
 * Wraps a mutable list of ResultLog entries in a BaseResponse subclass.
 */
package com.renrorex.ims.network.bean

data class ResultLogsResp(var logs: MutableList<ResultLog>):BaseResponse()
