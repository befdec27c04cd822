/*
 * Extends BaseResponse, nesting one TimeRule and carrying a mutable list of sn strings.
 */
package com.renrorex.ims.network.bean

data class TimeRuleResp(
    var time_rule_info: TimeRule,
    var scene: String,
    var feature: Int,
    var police: Int,
    var sn: MutableList<String>,
    var whole: Int
) : BaseResponse()
