package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

/**
 * @Description    用户流量排行
 */
data class TopTenUserFlow(var users: List<TopUser>) : BaseResponse()
