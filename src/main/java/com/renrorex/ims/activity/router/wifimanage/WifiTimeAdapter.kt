/*
 * Renders one WiFi schedule entry per row as its time range and the weekdays it applies to.
 * WifiNewAdapter's showTime builds it from a network's sorted timer list. The range is cleaned of
 * ";" and an end of 23:59 is shown as 00:00, while the day text is built from the digits found in
 * date.
 */
package com.renrorex.ims.activity.router.wifimanage

import android.annotation.SuppressLint
import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.wifitiming.WifiTimingActivity

class WifiTimeAdapter(data: List<WifiTimingActivity.WifiTiming>) :
    BaseQuickAdapter<WifiTimingActivity.WifiTiming, BaseViewHolder>(
        R.layout.item_wifi_time, data
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WifiTimingActivity.WifiTiming) {
        // For example "08:00-23:59;" becomes "08:00-23:59" and then "08:00-00:00"; any other end
        // is left as it is.
        val startTime = item.time.replace(";", "")
        var time = startTime
        time = if (startTime.endsWith("-23:59")) {
            time.replace("-23:59", "-00:00")
        } else startTime

        var datetime = ""
        var count = 0
        // Each check looks for a digit anywhere in date, 1 for Sunday through 7 for Saturday, so
        // "1,3" and "3,1" both give Sunday then Tuesday; a null date leaves datetime empty.
        if (item.date != null && item.date.contains("1")) {
            datetime = mContext.getString(R.string.usergroup_time_sun)
            count++
        }
        if (item.date != null && item.date.contains("2")) {
            // Two spaces are added only before the second and later day names.
            datetime =
                if (TextUtils.isEmpty(datetime)) datetime else datetime + "  "
            datetime += mContext.getString(R.string.usergroup_time_mon)
            count++
        }
        if (item.date != null && item.date.contains("3")) {
            datetime =
                if (TextUtils.isEmpty(datetime)) datetime else datetime + "  "
            datetime += mContext.getString(R.string.usergroup_time_tue)
            count++
        }
        if (item.date != null && item.date.contains("4")) {
            datetime =
                if (TextUtils.isEmpty(datetime)) datetime else datetime + "  "
            datetime += mContext.getString(R.string.usergroup_time_wed)
            count++
        }
        if (item.date != null && item.date.contains("5")) {
            datetime =
                if (TextUtils.isEmpty(datetime)) datetime else datetime + "  "
            datetime += mContext.getString(R.string.usergroup_time_thu)
            count++
        }
        if (item.date != null && item.date.contains("6")) {
            datetime =
                if (TextUtils.isEmpty(datetime)) datetime else datetime + "  "
            datetime += mContext.getString(R.string.usergroup_time_fri)
            count++
        }
        if (item.date != null && item.date.contains("7")) {
            datetime =
                if (TextUtils.isEmpty(datetime)) datetime else datetime + "  "
            datetime += mContext.getString(R.string.usergroup_time_sat)
            count++
        }
        // With all seven digits present, the day list is replaced by the everyday string.
        if (count == 7) {
            datetime = mContext.getString(R.string.common_everyday)
        }

        helper.setText(R.id.tvTime, time)
            .setText(R.id.tvDate, datetime)
    }
}
