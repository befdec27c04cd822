/*
 * Wraps an integer status in a BaseResponse subclass; equality compares only status.
 */
package com.renrorex.ims.network.bean

data class OptimizeStatus(var status: Int) : BaseResponse()
