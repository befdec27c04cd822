package com.renrorex.ims.network.bean

/**
 * Each flag uses 0 for unsupported and 1 for supported; the Int type does not stop other values.
 */
data class NetStatusSupport(
    var dhcp_enable: Int,// DHCP               0不支持 1支持
    var port_enable: Int,// 禁用端口             0不支持 1支持
    var route_enable: Int,// 0不支持 1支持
    var vlan_enable: Int // vlan的开启          0不支持 1支持
)
