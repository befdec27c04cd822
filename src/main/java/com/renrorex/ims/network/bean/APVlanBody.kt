package com.renrorex.ims.network.bean

/**
 * vlan 批量修改请求体
 *
 * @property snList 设备SN列表
 */
data class APVlanBody(
    var snList: List<String>
)
