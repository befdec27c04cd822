package com.renrorex.ims.network.bean

/**
 * wifi 设置实体
 */
data class DevWireless(var dev_info: RadioEnable, var list: MutableList<NewWirelessInfo>)
