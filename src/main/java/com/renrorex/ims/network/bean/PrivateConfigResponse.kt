/*
 * Models a response that lists devices, each with settings for whether each of its ports is
 * trusted. It turns those settings into sorted port lists, yes/no checks and a short text summary.
 * getTrustPortList and getUnTrustPortList filter portInfo by def_router. They use a group name in
 * place of its member ports, drop repeats and sort with the comparator. getTrustPortStr walks the
 * sorted trusted list and joins consecutive numbers into ranges.
 */
package com.renrorex.ims.network.bean

import android.text.TextUtils
import java.io.Serializable

data class PrivateConfigResponse(var devs: List<PrivateConfigInfo>) : BaseResponse() {

    data class PrivateConfigInfo(
        var sn: String,
        var status: Int,
        var mode: String,
        var name: String,
        var routerSwitch: Int,
        var portInfo: List<PortInfo>
    ) : Serializable {
        /**
         * Builds its text from getTrustPortList. A port that starts a new group gets a "Port"
         * prefix, with a comma before it unless it is the first item. A run opens with "-" and is
         * closed by its last number, and AGG names are copied as they are. Example:
         * ["1","2","3","5","AGG1"] gives "Port1", then "-" for 2, then "3" (the run closes because
         * 5 is not 4), then ",Port5" and ",AGG1", so "Port1-3,Port5,AGG1". An empty list returns
         * an empty string.
         */
        fun getTrustPortStr(): String {
            var result = ""
            val trustPorts = getTrustPortList()
            if (trustPorts.isNotEmpty()) {
                var flag = false
                var flag2 = false
                // Holds the previous numeric port, so ++index below yields previous + 1 and cur is
                // true only when this port directly follows it.
                var index = -1 // 用来查看是否连续的
                for (i in trustPorts.indices) {
                    val port = trustPorts[i]
                    //是AGG端口
                    if (port.startsWith("AGG", true)) {
                        if (i != 0) {
                            result += ","
                        }
                        result += port
                        flag = false
                    } else {
                        val portInt = port.trim().toInt()
                        // 当前项是不是连续的
                        val cur = portInt == ++index
                        //如果不是最后一项，查看下一项是不是连续的项
                        val next = if (i == trustPorts.size - 1) false
                        else {
                            //最后一项就打断连续修改
                            // 且AGG口不参与连续
                            !trustPorts[i + 1].startsWith("AGG", true) && trustPorts[i + 1].trim().toInt() == portInt + 1
                        }
                        // flag2 tells whether the previous item was already inside a run. In the
                        // middle of a run nothing is added, so only the run's last number is
                        // written.
                        if (cur && flag2) {
                            //如果当前项是连续的,且上一项也是连续的的
                            if (!next) { //且下一项不连续
                                result += port            //只拼接本项即可
                            }
                        } else if (cur) {
                            // 如果当前项是连续的，
                            if (!next) {
                                //且下一项不连续，拼接范围结尾
                                result += "-$port"
                            } else {
                                //下一项仍连续，只拼接连接符
                                result += "-"
                            }
                        } else {
                            // 添加离散端口组
                            result += "${if (i == 0) "" else ","}Port$port"   //其他情况，即当前不连续，
                        }
                        flag = cur
                        index = portInt
                    }
                    // An AGG item leaves flag false, so the item after it is never treated as the
                    // middle of a run.
                    flag2 = flag
                }
            }
            return result
        }

        /**
         * Orders two plain ports by their numbers, and two AGG names by their numbers with the
         * prefix removed in any case. When only one entry is AGG it falls back to string order,
         * which puts digit-led ports before AGG names. An entry that is neither numeric nor
         * AGG-prefixed makes toInt throw NumberFormatException.
         */
        val comparator: Comparator<String>
            get() {
                val comparator = Comparator { s1: String, s2: String ->
                    if (!s1.startsWith("AGG", true)
                        && !s2.startsWith("AGG", true)
                    ) {
                        return@Comparator s1.trim().toInt() - s2.trim().toInt()
                    }

                    if (s1.startsWith("AGG", true)
                        && s2.startsWith("AGG", true)
                    ) {
                        return@Comparator s1.replace("AGG", "", true).trim()
                            .toInt() - s2.replace("AGG", "", true).trim().toInt()
                    }

                    s1.compareTo(s2)
                }
                return comparator
            }


        /**
         * Keeps ports with def_router 2 and skips ports whose name starts with AGG. A port with a
         * non-empty group adds the group name once instead of its own name, and an ungrouped port
         * is added once by name. The list is then sorted.
         */
        fun getTrustPortList(): MutableList<String> {
            val trustPorts = mutableListOf<String>()
            var log = ""

            portInfo.forEach {
                log += "----->${it.port} ${it.group} ${it.def_router}\n"
                if (it.def_router == 2) {
                    if (!it.port.startsWith("AGG", true)) {
                        if (!TextUtils.isEmpty(it.group)) {
                            if (!trustPorts.contains(it.group)) {
                                trustPorts.add(it.group)
                            }
                        } else {
                            if (!trustPorts.contains(it.group)) {
                                if (!trustPorts.contains(it.port)) {
                                    trustPorts.add(it.port)
                                }
                            }
                        }
                    }
                }
            }

            trustPorts.sortWith(comparator)
            return trustPorts
        }

        /**
         * Works like getTrustPortList but for def_router 1, and here AGG ports are not skipped.
         */
        fun getUnTrustPortList(): MutableList<String> {
            val unTrustPorts = mutableListOf<String>()
            var log = ""
            portInfo.forEach {
                log += "----->${it.port} ${it.group} ${it.def_router}\n"
                if (it.def_router == 1) {
                    if (!TextUtils.isEmpty(it.group)) {
                        if (!unTrustPorts.contains(it.group)) {
                            unTrustPorts.add(it.group)
                        }
                    } else {
                        if (!unTrustPorts.contains(it.group)) {
                            if (!unTrustPorts.contains(it.port)) {
                                unTrustPorts.add(it.port)
                            }
                        }
                    }
                }
            }

            unTrustPorts.sortWith(comparator)
            return unTrustPorts
        }

        fun isTrustAll(): Boolean {
            // An empty or null port list gives false. Ports whose name starts with "AGG" are ignored
            // whatever their def_router value.
            return !(portInfo.isNullOrEmpty()) && portInfo.all { it.def_router == 2 || it.port.startsWith("AGG",true)}
        }

        /**
         * Mirror of isTrustAll for def_router 1.
         */
        fun isUnTrustAll(): Boolean {
            return !(portInfo.isNullOrEmpty()) && portInfo.all { it.def_router == 1 || it.port.startsWith("AGG",true)}
        }


        data class PortInfo(
            var def_router: Int,    // 2 为信任端口，1 为非信任端口
            var port: String,
            var if_type: String,
            var elect_light_num: String,
            var status: Int,
            var poe_status: Int,
            var name: String,
            var port_label: Int,
            var port_type: Int,
            var link_speed: Int,
            var vlan: Vlan,
            var real_name: String,
            var isChecked: Boolean,
            var group: String,
        ) : Serializable {
            data class Vlan(var pvid: Int, val tagged: String, val untagged: String) : Serializable
        }
    }
}
