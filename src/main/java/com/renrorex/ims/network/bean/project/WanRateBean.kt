/*
 * Carries a response with nullable lists of history times, up rates and down rates, extending
 * BaseResponse.
 */
package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

import java.util.ArrayList

data class WanRateBean(var historyTime: ArrayList<String>?,
                       var upRate: ArrayList<Long>?,
                       var downRate: ArrayList<Long>?) : BaseResponse()
