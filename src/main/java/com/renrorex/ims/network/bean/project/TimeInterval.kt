package com.renrorex.ims.network.bean.project

/**
 * @Description    时间间隔
 */
data class TimeInterval(var timeInterval: Int)
