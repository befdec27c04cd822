/*
 * Response bean wrapping one non-null OverView alongside the fields of BaseResponse.
 */
package com.renrorex.ims.network.bean.project

import com.renrorex.ims.network.bean.BaseResponse

data class ProjectOverView(var overview: OverView) : BaseResponse()
