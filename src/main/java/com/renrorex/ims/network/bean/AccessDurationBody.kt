package com.renrorex.ims.network.bean

/**
 * 接入时长上传bean
 */
data class AccessDurationBody(
    var duration_list: List<AccessDurationInfo>
)
