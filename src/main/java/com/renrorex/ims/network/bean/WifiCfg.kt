/*
 * Holds a single flag, whole_net_config_switch, which has no default, so every caller must pass
 * it.
 */
package com.renrorex.ims.network.bean

data class WifiCfg(
    var whole_net_config_switch: Boolean
)
