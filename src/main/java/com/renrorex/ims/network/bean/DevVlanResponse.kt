/*
 * Models a response holding a list of VlanInfo entries, each nesting basic ids, per-radio wireless
 * lists and optional wired lists, plus a nullable msg defaulting to empty.
 */
package com.renrorex.ims.network.bean

data class DevVlanResponse(
    var data: List<VlanInfo>,
    var msg: String? = ""
) : BaseResponse() {
    /**
     * wired may be null, so check it before reading its lists.
     */
    data class VlanInfo(
        var status: Int,
        var basic: BasicInfo,
        var wireless: WirelessInfo,
        var wired: WireInfo?
    ) {
        data class BasicInfo(
            var pvid: Int,
            var manage_vlan: Int
        )

        data class WireInfo(
            var trunk_port: List<Int>?,
            var vlanid: List<Int>?
        )

        data class WirelessInfo(
            var radio1: List<WirelessItem>?,
            var radio2: List<WirelessItem>?,
            var radio3: List<WirelessItem>?
        )

        /**
         * vlanid is a String here, unlike WireInfo's Int list.
         */
        data class WirelessItem(
            var ssid: String,
            var vlanid: String,
            var index: Int,
            var id: Int = 0,
            var tag: Int = 0,
            var guest_tag: Int = 0,
            var bind_dev_num: Int = 0,
            var is_diff: Boolean = false,
            var identifier: Int
        )


    }
}
