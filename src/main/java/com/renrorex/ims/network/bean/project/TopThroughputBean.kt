package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

/**
 * @Description    通讯量排行
 */
data class TopThroughputBean(var throughput: List<ThroughputBean>) : BaseResponse()
