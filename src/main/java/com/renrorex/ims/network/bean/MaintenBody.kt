package com.renrorex.ims.network.bean

/**
 * @description 补算维护消息体，适用于设备开机/定时补算
 */
data class MaintenBody(
    var sn_info: List<SnInfo>,
    var projectid: Int,
    //"cmd": "main"
    var cmd: String,
    var rule: RuleBody
) {
    /**
     * mesh_id is nullable, so an entry can carry only the device sn.
     */
    data class SnInfo(
        //设备sn
        var sn: String,
        //网关mesh-id
        var mesh_id: String?
    )

    /**
     * Every field is nullable, so a body can leave out the timed cycle, the boot weekdays or the
     * boot time. The existing notes give the cycle range as 1-360 minutes with 0 meaning off.
     */
    data class RuleBody(
        //定时补算分钟周期 0 关 1-360
        var cycle_minute:Int?,
        /**
        设备开机补算生效日期
        设备开机补算规则-星期生效使能状态
        bit0 (最低位): 不生效
        bit1: 星期一 (Monday)
        bit2: 星期二 (Tuesday)
        bit3: 星期三 (Wednesday)
        bit4: 星期四 (Thursday)
        bit5: 星期五 (Friday)
        bit6: 星期六 (Saturday)
        bit7: 星期日 (Sunday)
         */
        var boot_day:List<Int>?,
        /**
        设备开机补算生效时间 单位：min。 0关 2-180
         */
        var boot_time:String?,
    )
}
