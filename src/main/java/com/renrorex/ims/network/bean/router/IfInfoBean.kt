/*
 * Response type that adds a non-null ifInfo string list to BaseResponse.
 */
package com.renrorex.ims.network.bean.router

import com.renrorex.ims.network.bean.BaseResponse

import java.util.ArrayList

data class IfInfoBean(var ifInfo: ArrayList<String>): BaseResponse()
