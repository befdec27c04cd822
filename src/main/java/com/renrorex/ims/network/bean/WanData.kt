/*
 * Response that carries the WAN settings as a list of WanConfig entries.
 */
package com.renrorex.ims.network.bean

data class WanData(
   var wan_config: List<WanConfig>
): BaseResponse()
