package com.renrorex.ims.network.bean

/**
 * 搜索请求的以前缓存
 * @property msg String
 * @property data List<String>
 */
data class SearchHistory(var msg: String, var data: List<String>) : BaseResponse()
