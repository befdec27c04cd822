/*
 * Carries a reply message and a plan list, which may be null, alongside whatever fields
 * BaseResponse declares.
 */
package com.renrorex.ims.network.bean

data class PlanListResponse(
    var msg: String,
    var data: List<PlanInfo>?
) : BaseResponse() {

    data class PlanInfo(
        var name:String,
        var scene_url:String,
        var scene_name:String,
        var count:Int,
        var created_at:String,
        var total_price:Double,
        var uuid:String
    )
}
