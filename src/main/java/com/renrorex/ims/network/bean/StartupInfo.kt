/*
 * Stores one app startup event in Realm for the startup statistics upload: account, version, type,
 * device fields and a start time in Unix seconds.
 */
package com.renrorex.ims.network.bean

import android.annotation.SuppressLint
import io.realm.RealmObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 上报启动统计日志数据实体
 * @property version String
 * @property start_time Long
 * @property type String
 * @property account_name String
 */
open class StartupInfo: RealmObject {

    var account_name: String = ""
    var version: String = ""
    var type: String = ""
    /**
     * Unix time in seconds, not milliseconds.
     */
    var start_time: Long = 0
    var dev_type: Int = 0
    var dev_brand: String = ""

    /**
     * Runs the no-arg constructor first, so its current-time default is overwritten by the given
     * start_time.
     */
    constructor(account_name: String, version: String, type: String, start_time: Long, dev_type: Int, dev_brand: String) : this() {
        this.account_name = account_name
        this.version = version
        this.type = type
        this.start_time = start_time
        this.dev_type = dev_type
        this.dev_brand = dev_brand
    }

    constructor() {
        account_name = ""
        version = ""
        type = ""
        dev_brand = ""
        start_time = System.currentTimeMillis() / 1000
    }

    /**
     * Builds a new unmanaged instance holding the same field values.
     */
    fun copy(): StartupInfo {
        return StartupInfo(account_name, version, type, start_time, dev_type, dev_brand)
    }

    @SuppressLint("SimpleDateFormat")
    override fun toString(): String {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Seconds are multiplied by 1000 for Date; dev_type and dev_brand are not printed.
        return "[account_name]:$account_name [version]:$version [type]:$type [start_time]:$start_time(${df.format(Date(start_time * 1000))})"
    }
}
