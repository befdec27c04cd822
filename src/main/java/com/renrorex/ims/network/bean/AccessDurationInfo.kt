/*
 * Realm-stored record of one account session's access time: account name, version, type, duration,
 * and start and end times in epoch seconds. Lists of these records are wrapped in
 * AccessDurationBody.
 */
package com.renrorex.ims.network.bean

import android.annotation.SuppressLint
import io.realm.RealmObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Realm creates instances through the empty primary constructor; each new instance's start_time
 * defaults to the current time in seconds.
 */
open class AccessDurationInfo() : RealmObject() {
    // 账号名
    var account_name: String = ""

    // 版本
    var version: String = ""

    // 账号类型
    var type: String = ""

    // 时长
    var duration: Long = 0

    // 开始时间  秒
    var start_time: Long = System.currentTimeMillis() / 1000

    // 结束时间
    var end_time: Long = 0

    /**
     * Every field is assigned, so the start_time default is replaced by the value passed in.
     */
    constructor(
        account_name: String,
        version: String,
        type: String,
        duration: Long,
        start_time: Long,
        end_time: Long
    ) : this() {
        this.account_name = account_name
        this.version = version
        this.type = type
        this.duration = duration
        this.start_time = start_time
        this.end_time = end_time
    }




    /**
     * Builds a new object from the current field values, so the result is not attached to any
     * Realm.
     */
    fun copy(): AccessDurationInfo {
        return AccessDurationInfo(account_name, version, type, duration, start_time, end_time)
    }


    @SuppressLint("SimpleDateFormat")
    override fun toString(): String {
        // Seconds are multiplied by 1000 for Date. For example, an end_time of 0 prints the epoch
        // in the device's time zone.
        return "[account_name]:$account_name [version]:$version [type]:$type [duration]:$duration [start_time]:$start_time(${
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date(start_time * 1000)
            )
        }) [end_time]:$end_time(${
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                Date(end_time * 1000)
            )
        })"
    }
}
