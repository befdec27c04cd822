/*
 * Response adding a non-null list of ExperDevice entries to BaseResponse.
 */
package com.renrorex.ims.network.bean

data class ExperDevResp(
  var data: MutableList<ExperDevice>
) : BaseResponse()
