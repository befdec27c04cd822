/*
 * Holds one wireless network's settings as a serializable data class, built from a mesh response
 * entry, from a radio-list entry or from defaults. Entries carrying the same network on other
 * radios can be attached in sameWifiInfo, and any, isContainsBand and isSameTo search or compare
 * across them. generateAvailableIndex reads lists of free positions per radio and writes the
 * positions an add-network page should preselect into targetIndex.
 */
package com.renrorex.ims.network.bean

import log.Logger
import com.renrorex.ims.network.bean.micro.WifiListBean
import com.renrorex.ims.network.bean.response.MeshWirelessBean
import java.io.Serializable

/**
 * targetIndex holds three slots, one per radio, where -1 means that slot has no preselected
 * position; fields with defaults can be left out by the secondary constructors.
 */
data class WifiInfo(var index: Int,
                    var idx: Int,
                    var guest_mode: Boolean,
                    var guest_tag: Int,
                    var same: Boolean,
                    var status: Boolean,
                    var ssid: String,
                    var id: Int,
                    var strategy_name: String,
                    var passwd: String,
                    var encrypt: String,
                    var radius_ip: String,
                    var radius_port: String,
                    var radius_pw: String,
                    var hide: Boolean,
                    var type: Int,
                    var max_client_num: Int,
                    var vlan_id: Int,
                    var uni_cfg: Int,
                    /**
                     *
                     * 用户上传带宽
                     */
                    var guest_up_rate: Int,
                    /**
                     *
                     * 用户下载带宽
                     */
                    var guest_down_rate: Int,
                    var band: BandType,
                    /**
                     * 相同
                     */
                    var sameWifiInfo: List<WifiInfo> = ArrayList(),
                    /**
                     * 添加wifi页面预期选中的索引
                     */
                    var targetIndex: List<Int> = ArrayList(),
                    /**
                     * 0:2.4G
                     * 1:5G
                     * 2:5G1
                     */
                    var radio: List<Int> = ArrayList(),
                    /**
                     * 0:不支持  1:支持
                     */
                    var radioEnable:List<Int> = arrayListOf(0,0,0),
                    var isvlan:Boolean = true,
                    var limitclose: Int = 0,
                    val closetime: String = "",
                    /**
                     * 全局开关
                     */
                    var globalGuest: Boolean = false,
                    var max_user_upload_rate: Int,
                    var max_user_download_rate: Int
                     ) : Serializable {



    /**
     * Maps a mesh entry: guest_mode and hide count as true only when equal to 1, status is true
     * only when the raw value is 0, and band is always BAND_24G with index, idx and uni_cfg set to
     * 0.
     */
    constructor(body: MeshWirelessBean.InfoBean):this(
        0,
        0,
        body.guest_mode == 1,
        body.guest_tag,
        true,
        body.status == 0,
        body.ssid,
        body.id,
        body.strategyname,
        body.passwd,
        body.encrypt,
        body.radius_ip,
        body.radius_port,
        body.radius_pw,
        body.hide == 1,
        body.type,
        body.maxclientnum,
        body.vlanid,
        0,
        body.guest_up_rate,
        body.guest_down_rate,
        BandType.BAND_24G,
        radio = body.radio,
        isvlan = body.isvlan == 1,
        limitclose = body.limitclose,
        closetime = body.closetime,
        max_user_upload_rate = body.max_user_upload_rate,
        max_user_download_rate = body.max_user_download_rate
    )

    /**
     * Band comes from body.idx, so idx 2 gives BAND_5G1 and any value other than 1 or 2 falls back
     * to BAND_24G; the entry's timer is stored as closetime.
     */
    constructor(index: Int,
                same: Boolean,
                status: Boolean,
                body: WifiListBean.RadioBody) : this(
        index,
        body.idx,
        body.isGuest_mode,
        body.guest_tag,
        same,
        status,
        body.ssid,
        body.id,
        body.strategy_name,
        body.passwd,
        body.encrypt,
        body.radius_ip,
        body.radius_port,
        body.radius_pw,
        body.isHide,
        body.type,
        body.max_client_num,
        body.vlan_id,
        body.uni_cfg,
        body.guest_up_rate,
        body.guest_down_rate,
        when (body.idx) {
            1 -> BandType.BAND_5G
            2 -> BandType.BAND_5G1
            else -> BandType.BAND_24G
        },
        closetime = body.timer,
        max_user_upload_rate = body.max_user_upload_rate,
        max_user_download_rate = body.max_user_download_rate
    )

    /**
     * Defaults for a new network: enabled, wpa2psk, 40 clients, VLAN 1, radios 0 and 1 on.
     */
    constructor() : this(
        0,
        0,
        false,
        0,
        false,
        true, "", 0, "", "",
        "wpa2psk",
        "",
        "",
        "",
        false,
        0, 40, 1,
        0,
        0, 0,
        BandType.BAND_24G,
        radio = arrayListOf(1,1,0),
        max_user_download_rate = 0,
        max_user_upload_rate = 0) {
    }

    /**
     * Tests this entry first and then each attached entry in list order, stopping at the first
     * match.
     */
    fun any(predicate: (WifiInfo) -> Boolean): Boolean {
        if (predicate(this)) {
            return true
        }
        for (wifi in sameWifiInfo) {
            if (predicate(wifi)) {
                return true
            }
        }
        return false
    }

    /**
     * If every list is empty, targetIndex is left unchanged.
     */
    fun generateAvailableIndex(availableIndexList: List<List<Int>>, maxRadios: IntArray) {
        Logger.log("----->generateAvailableIndex: indexList:${availableIndexList}")
        // Empty lists are dropped, so positions in indexList no longer line up with radios once
        // one is skipped.
        val indexList = ArrayList<List<Int>>()
        for (list in availableIndexList) {
            if (list.isNotEmpty()) {
                indexList.add(list)
            }
        }
        if (indexList.size >= 2) {
            var minBand = -1
            var minSize = -1
            var maxBand = -1
            var maxSize = -1
            for (i in indexList.indices) {
                val size = indexList[i].size
                // Every kept list has at least one entry, so this keeps the first shortest list;
                // maxBand is only logged.
                if (size in 1 until minSize || minSize == -1) {
                    minSize = indexList[i].size
                    minBand = i
                }
                if (indexList[i].size > maxSize) {
                    maxSize = indexList[i].size
                    maxBand = i
                }
            }
            Logger.log("----->generateAvailableIndex: minBand:${minBand} minSize:$minSize maxBand:$maxBand maxSize:$maxSize")
            var isFind = false
            /*第一轮：从小到大循环 找出一个包含所有band的交集*/
            for (number in indexList[minBand]) {
                //只有多个频段同时包含该SSID才符合条件
                if (indexList.indices.all { i ->
                        i == minBand || indexList[i].contains(number)
                    }) {
                    targetIndex = listOf(number, number, -1)
                    isFind = true
                    break
                }
            }
            /*第二轮：对于第一轮没有找到的 假想一个 2.5g_2 5g_3 综合这两种情况*/
            if (!isFind) {
                // maxIndex is the radio with the largest value in maxRadios, first one on ties;
                // submaxIndex is the largest value among the other radios, not a position.
                val maxIndex = maxRadios.indexOf(maxRadios.max())
                var submaxIndex = -1
                for (i in maxRadios.indices) {
                    if (i == maxIndex) continue
                    if (maxRadios[i] > submaxIndex) submaxIndex = maxRadios[i]
                }
                Logger.log("----->generateAvailableIndex: submaxIndex:${submaxIndex} maxBand:$maxIndex")
                // This reads the unfiltered list of that radio, e.g. maxRadios [8,4,0] with free
                // positions [2,5,6] on radio 0 gives [5,-1,-1]. If maxIndex is 2 or nothing is at
                // least submaxIndex, targetIndex is not changed.
                for (index in availableIndexList[maxIndex]) {
                    if (maxIndex == 0 && index >= submaxIndex) {
                        targetIndex = listOf(index, -1, -1)
                        break
                    } else if (maxIndex == 1 && index >= submaxIndex) {
                        targetIndex = listOf(-1, index, -1)
                        break
                    }
                }
            }
            Logger.log("----->generateAvailableIndex: targetIndex:$targetIndex")
        } else if (indexList.isNotEmpty()) {//找到ssid唯一所在的频段
            // The first value seeds minIndex and later non-zero values only lower it, so [8,4,0]
            // gives 4 while [0,4,8] stays 0.
            var minIndex = -1
            for (i in maxRadios.indices) {
                if (minIndex == -1) {
                    minIndex = maxRadios[i]
                }
                if (maxRadios[i] != 0 && maxRadios[i] < minIndex) {
                    minIndex = maxRadios[i]
                }
            }
            if (indexList[0].isNotEmpty()) {
                targetIndex = listOf(-1, -1, -1)
                // The first free position at or above minIndex goes in slot 0; with none, all
                // slots become -1.
                val index = indexList[0].find { it >= minIndex }
                if (index != null) {
                    targetIndex = listOf(index, -1, -1)
                }
            }
            Logger.log("----->generateAvailableIndex: targetIndex:$targetIndex---$minIndex")
        }
    }

    fun isContainsBand(band: Int): Boolean {
        // True when this entry or any attached one sits on the radio numbered band.
        return any { it.idx == band }
    }

    fun isSameTo(info: WifiInfo): Boolean {
        // Compares only id and ssid, unlike the data-class equals, which compares every
        // constructor field.
        return this.id == info.id && this.ssid == info.ssid
    }

    /**
     * Declared in the order 2.4G, 5G, second 5G, matching idx values 0, 1 and 2 in the radio-list
     * constructor.
     */
    enum class BandType {
        BAND_24G, BAND_5G, BAND_5G1
    }
}
