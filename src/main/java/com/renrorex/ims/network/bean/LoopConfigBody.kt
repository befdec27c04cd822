/*
 * Request body pairing the sn list and configFlag with one LoopConfig held in reqData.
 */
package com.renrorex.ims.network.bean

data class LoopConfigBody( // 环路配置 body
    var sn: List<String>,
    var reqData: LoopConfig,
    var configFlag: Int
) {
    /**
     * Every loop setting here is a plain Int.
     */
    data class LoopConfig(
        var loop: Int,
        var loopProtocol: Int,
        var defRouter: DefRouterConfig,
        var dhcpServer: Int,
        var dhcpRelay: Int,
        var qvlan: Int
    ) {
        /**
         * ntrustPort is nullable, unlike the other fields.
         */
        data class DefRouterConfig(
            var routerSwitch: Int,
            var ntrustPort: MutableList<String>?
        )
    }
}
