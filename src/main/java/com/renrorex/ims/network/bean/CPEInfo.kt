/*
 * Groups nullable wifi, RF rule, management IP and port sections, so any section may be absent.
 */
package com.renrorex.ims.network.bean

data class CPEInfo(
    var manage_wifi: ManageWifi?,
    var bridge_wifi: BridgeWifi?,
    var rf_rule: List<RfRule>?,
    var manage_ip: ManageIp?,
    var ports: List<PortsInfo>?
)
