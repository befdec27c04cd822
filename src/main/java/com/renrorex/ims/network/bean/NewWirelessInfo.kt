package com.renrorex.ims.network.bean

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later.
 * It is Serializable, which also covers the nested band5g of the same type. Nullable fields can
 * stay null to mean unset, unlike the zero or empty defaults.
 */
data class NewWirelessInfo(
    var project_id: Int = 0,
    var name: String? = null,
    var ssid: String = "",
    var passwd: String = "",
    var encrypt: Int? = null,
    var security: Int? = null,
    var hide: Int = 0,
    var timeval: String? = null,
    var timer: String? = null,
    var wire_mode: Int = 0,
    var type: Int = 1,
    var tag: Int = 0,
    var bind_dev_num: Int = 0,
    var is_vlan: Int = 0,
    var vlan_id: Int = 0,
    var uptime: Int? = null,
    var max_client_num: Int = 0,
    var client_quarantine: Int? = null,
    var guest_mode: Int? = null,
    var guest_tag: Int? = null,
    var guest_down_rate: Int? = null,
    var guest_up_rate: Int? = null,
    var max_user_download_rate: Int? = null,
    var max_user_upload_rate: Int? = null,
    var first_nw: Boolean? = null,
    var radius_pw: String = "",
    var radius_port: String = "",
    var radius_ip: String = "",
    var issecurity: Int? = null,
    var status: Int? = null,
    var id: Int? = null,
    var idx: List<Int>? = null,
    var radio: List<Int>? = null,
    var identifier: Int = 0,
    var band5g: NewWirelessInfo? = null,
    var setTiming: Boolean = false,//分时功能
    // The smart Wi-Fi config's radio functions and band
    var functionArray: List<Int>? = null,
    var band: Int? = null,
    // The guest network's network type, VLAN, sequence and password flags
    var ssidNetworkType: Int = 0,
    var vid: Int = 0,
    var vipLan: Int = 0,
    var useSeq: Int = 0,
    var wirelessPwd: Int = 0

) :
    Serializable {
    // The SSID group and the multiple flag (0 or 1) that the advanced sheet of WifiEditNewActivity sets
    var group: String = ""
    var multiple: Int = 0
}
