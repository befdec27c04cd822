/*
 * An alarm log entry with plain getters and one formatter. The formatter renders the entry's time
 * in the entry's own time zone, or in the stored default zone when the entry has none.
 */
package com.renrorex.ims.network.bean.account;

import android.text.TextUtils;

import app.db.PrefsStore;
import app.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class AlarmLogBean {

    private int projectId;
    private String name;
    private boolean status;
    private String logtype;
    private int netMode;
    private long time;
    private String eventstr;
    private String time_zone;

    public String getLogtype() {
        return logtype;
    }

    public int getNetMode() {
        return netMode;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public String getFormatTime() {
        // A new formatter is made on each call, because SimpleDateFormat keeps mutable state and
        // is not thread safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null or empty time_zone falls back to PrefsStore.getTimezone(). The chosen value then
        // goes through ViewUtils.getTimeZoneId before TimeZone.getTimeZone, which yields GMT for
        // an id it does not recognise.
        String timezone = TextUtils.isEmpty(time_zone) ? PrefsStore.getTimezone() : time_zone;
        sdf.setTimeZone(TimeZone.getTimeZone(ViewUtils.getTimeZoneId(timezone)));
        // time is taken as milliseconds since the epoch, as Date(long) expects.
        return sdf.format(new Date(time));
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getEventStr() {
        return eventstr;
    }

    public String getTime_zone() {
        return time_zone;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
