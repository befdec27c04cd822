/*
 * Response bean holding three nullable lists, one of time strings and two of integers, plus
 * whatever BaseResponse adds.
 */
package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

import java.util.ArrayList

data class HistoryDeviceOnlineBean(
    var historyTime: ArrayList<String>?,
    var devNum: ArrayList<Int>?,
    var offDevNum: ArrayList<Int>?,
) : BaseResponse()
