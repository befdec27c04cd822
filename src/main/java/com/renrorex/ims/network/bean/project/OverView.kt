/*
 * Holds seven non-null integer counts with only the generated data-class methods.
 */
package com.renrorex.ims.network.bean.project

data class OverView(
    var totalProjectNum: Int,
    var meshProjectNum: Int,
    var standardProjectNum: Int,
    var totalDevNum: Int,
    var onlineDevNum: Int,
    var onlineClientNum: Int,
    var alarmLogsNum: Int
)
