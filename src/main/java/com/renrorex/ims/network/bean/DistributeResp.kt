/*
 * Response adding a nullable message and a nullable list of StaticDate entries to BaseResponse.
 */
package com.renrorex.ims.network.bean

data class DistributeResp(
  var msg: String?,
  var statistic: MutableList<StaticDate>?
) : BaseResponse()
