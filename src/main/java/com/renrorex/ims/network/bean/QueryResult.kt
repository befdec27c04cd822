/*
 * Response wrapping a ResultList list on top of BaseResponse.
 */
package com.renrorex.ims.network.bean

data class QueryResult(var resp_get_detail_list: List<ResultList>) :BaseResponse()
