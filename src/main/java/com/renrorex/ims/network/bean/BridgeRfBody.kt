/*
 * Pairs an sn with one nested RadioRule of radio settings.
 */
package com.renrorex.ims.network.bean

data class BridgeRfBody(
    var sn: String,
    var radio_rule: RadioRule
) {
    /**
     * Settings are plain Ints and Strings with no range checks, so any value passes through
     * unchanged.
     */
    data class RadioRule(
        var radio: Int,
        var channel: Int,
        var bandwidth: Int,
        var power: Int,
        var radioenable: Int,
        var country_code: String,
        var net_mode_str: String,
        var dfs: Int,
        var transparent: Int,
        var ip_max: Int
    )
}
