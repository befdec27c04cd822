/*
 * Extends BaseResponse with nullable lists of history times and client counts.
 */
package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

import java.util.ArrayList

/**
 * Unlike the list counts, un_active_dev_num and wired_num are typed String.
 */
data class HistoryClientNum(
    var historyTime: ArrayList<String>?,
    var totalNum: ArrayList<Int>?,
    var wirelessNum: ArrayList<Int>?,
    var fifth_g_num: ArrayList<Int>?,
    var two_four_num: ArrayList<Int>?,
    var un_active_dev_num:String,
    var wired_num:String):BaseResponse()
