package com.renrorex.ims.network.bean

/**
 * Data body 邀请用户
 */
data class WechatInviteBody (

    /**
     * 权限
     */
    var permission: String,

    var period: Int,

    var remarks: String
)
