/*
 * Paged response of alarm log entries: page and total sit beside the current page's entries, and
 * each entry pairs its own id with an AlarmLogBean.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class ProjectAlarmLogs extends BaseResponse {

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
        private AlarmLogBean log;

        public String getId() {
            return id;
        }

        public AlarmLogBean getLog() {
            return log;
        }
    }
}
