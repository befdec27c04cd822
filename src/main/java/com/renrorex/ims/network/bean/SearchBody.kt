package com.renrorex.ims.network.bean

/**
 * 搜索信息获取请求体
 */
data class SearchBody(var keyword: String, var userId: String, var record: Boolean = true)
