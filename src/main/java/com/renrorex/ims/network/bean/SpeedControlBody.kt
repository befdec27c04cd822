/*
 * Carries one speed limit setting: the target sn and mac, an operation code, a limit mode and a
 * rule of up and down rates.
 */
package com.renrorex.ims.network.bean

data class SpeedControlBody(
    var sn: String,
    var mac: String,     //mac地址
    var Op: Int,   //操作
    var limit_mode: Int,//限速方式
    var limit_rule: LimitRule,
    var client_info: List<ClientInfo>?
) {
    data class LimitRule(
        var up_rate: String,
        var down_rate: String
    )

    /**
     * Each client entry has its own sn, limit_mode and rates, so it can differ from the top-level
     * rule; the list is nullable.
     */
    data class ClientInfo(
        var sn: String,
        var client_ip: String,
        var client_mac: String,
        var limit_mode: Int,
        var up_rate: String,
        var down_rate: String
    )

}
