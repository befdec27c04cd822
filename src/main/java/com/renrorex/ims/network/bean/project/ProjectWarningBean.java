/*
 * Holds one page of project alarm records with page, total and size counters, next to the
 * BaseResponse fields. Each record is a MessageLogBean with an id and a LogBean giving event text,
 * log type, project name, network mode, project id, status and a time value. Both nested classes
 * are non-static inner classes. A LogBean therefore belongs to a MessageLogBean, which in turn
 * belongs to a ProjectWarningBean.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class ProjectWarningBean extends BaseResponse {

    /**
     * The paging counters are plain ints and read 0 when not set. Nothing here checks that page
     * and size agree with total or with the length of alarm_list.
     */
    private int page;
    private int total;
    private int size;
    /**
     * id : 123
     * log : {"eventstr":"事件a","logtype":"日志类型b","name":"项目名称c","netMode":"网络模式d","projectId":"项目ide","status":"状态f","time":"时间戳g"}
     */

    private List<MessageLogBean> alarm_list;

    /**
     * Returns the stored list or null; unlike ProjectListBean.getProject_list, no empty list is
     * put in its place.
     */
    public List<MessageLogBean> getAlarm_list() {
        return alarm_list;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public void setAlarm_list(List<MessageLogBean> alarm_list) {
        this.alarm_list = alarm_list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * Non-static, so building one by hand needs an enclosing bean, as in warning.new
     * MessageLogBean(); LogBean in turn needs a MessageLogBean.
     */
    public class MessageLogBean {

        private String id;
        private LogBean log;

        public String getId() {
            return id;
        }

        public LogBean getLog() {
            return log;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLog(LogBean log) {
            this.log = log;
        }

        public class LogBean {

            private String eventstr;
            private String logtype;
            private String name;
            private String netMode;
            /**
             * A String here, while ProjectBean.id is an int. Matching a record to a project needs
             * a conversion such as Integer.parseInt, which throws NumberFormatException on text
             * that is not a number.
             */
            private String projectId;
            private String status;
            /**
             * A long that reads 0 when not set.
             */
            private long time;

            public String getEventstr() {
                return eventstr;
            }

            public String getLogtype() {
                return logtype;
            }

            public String getName() {
                return name;
            }

            public String getNetMode() {
                return netMode;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getStatus() {
                return status;
            }

            public long getTime() {
                return time;
            }

            public void setEventstr(String eventstr) {
                this.eventstr = eventstr;
            }

            public void setLogtype(String logtype) {
                this.logtype = logtype;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNetMode(String netMode) {
                this.netMode = netMode;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
