/*
 * Extends BaseResponse with a rate_info block: a limit mode and up and down rates as strings.
 */
package com.renrorex.ims.network.bean

data class SpeedControlResponse(
    var rate_info: RateInfo
) : BaseResponse() {
    data class RateInfo(
        var limit_mode: Int,
        var limit_rule: Rule
    ) {
        data class Rule(
            var up_rate: String,
            var down_rate: String
        )
    }
}
