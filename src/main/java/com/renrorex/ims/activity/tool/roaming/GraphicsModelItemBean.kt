/*
 * Holds one row of a roaming result: index, device type, delay, SSID and BSSID, an animation flag,
 * and two mutable counters for lost packets and roaming losses. Its getters turn these into
 * display strings. When the delay is zero or a roaming loss was recorded, they fall back to a
 * localized timeout text read through the application context.
 */
package com.renrorex.ims.activity.tool.roaming

import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication

//App图形模型item实体
data class GraphicsModelItemBean(
    var devType: String = "",
    var itemIndex: Int,//item index
    var delay: Int = 0,//时延
    var ssid: String?,//ssid
    var bssid: String?,//bssid
    var isNeedAnimator: Boolean = false,//是否需要执行动画
) {
    var lostPackNum = 0//丢包计数
    var roamingLost = 0

    /**
     * 丢包计数累加
     */
    fun addLostPack() {
        lostPackNum++
    }

    fun getBssidUpperCase() = bssid?.uppercase()

    //获取item name
    fun getItemName(): String = "#${(itemIndex + 1)}"

    //获取漫游时延
    fun getRoamingTimeStr(): String =
        if (roamingLost > 0) {
            "${
                RenrorexApplication.Companion.getContext()?.getString(R.string.time_out_disconnect) ?: ""
            }${roamingLost}"
        } else if (delay != 0) {
            "${delay}ms"
        } else {
            // A zero delay with no roaming loss shows only the timeout text; a null context turns
            // that text into an empty string.
            RenrorexApplication.Companion.getContext()?.getString(R.string.time_out_disconnect) ?: ""
        }

    //获取delay
    fun getDelayTime(): String {
        return if (delay != 0) {
            "${delay}ms"
        } else RenrorexApplication.Companion.getContext()?.getString(R.string.time_out_disconnect) ?: ""
    }
}
