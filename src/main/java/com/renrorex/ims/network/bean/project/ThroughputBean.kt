package com.renrorex.ims.network.bean.project

/**
 * @Description    通讯量排行
 */
data class ThroughputBean(var devName: String,
                          var devType: String,
                          var downFlow: Float,
                          var upFlow: Float,
                          var ip: String)
