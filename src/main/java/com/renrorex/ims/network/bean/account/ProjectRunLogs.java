/*
 * Paged response of run log entries, shaped like the alarm log response, but each entry holds a
 * RunLogBean whose timestamp can be shown in the time zone kept in PrefsStore.
 */
package com.renrorex.ims.network.bean.account;

import app.util.ViewUtils;

import com.renrorex.ims.network.bean.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.db.PrefsStore;

public class ProjectRunLogs extends BaseResponse {

    private int page;
    private int total;
    private List<Log> log;

    public List<Log> getLog() {
        return log;
    }

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public static class Log {

        private String id;
        private RunLogBean log;

        public String getId() {
            return id;
        }

        public RunLogBean getLog() {
            return log;
        }
    }

    public static class RunLogBean {

        private long time;
        private String logtype;
        private String eventstr;

        public String getEventstr() {
            return eventstr;
        }

        /**
         * A fresh formatter is built on every call, so no formatter is shared. time is read as
         * epoch milliseconds, and the stored zone goes through ViewUtils.getTimeZoneId before
         * lookup; an ID TimeZone does not recognize falls back to GMT.
         */
        public String getFormatTime() {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String zone = PrefsStore.getTimezone();
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(ViewUtils.getTimeZoneId(zone)));
            return simpleDateFormat.format(new Date(time));
        }

        public String getLogtype() {
            return logtype;
        }

        public long getTime() {
            return time;
        }
    }
}
