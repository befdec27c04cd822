package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

/**
 * @Description    承载AP用户负载排行
 */
data class TopLoadAP(var apLoad: List<APLoad>) : BaseResponse()
