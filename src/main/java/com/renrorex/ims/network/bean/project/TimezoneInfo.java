/*
 * Response listing time zones, each TimeInfo pairing a region string with a time_zone string.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TimezoneInfo extends BaseResponse {


    private List<TimeInfo> time_info;

    public List<TimeInfo> getTime_info() {
        return time_info;
    }

    public void setTime_info(List<TimeInfo> time_info) {
        this.time_info = time_info;
    }

    /**
     * Static, unlike the inner classes of NoticeAlarmBean and ProjectWarningBean, so entries can
     * be created without a TimezoneInfo. They are Serializable on their own, while the outer
     * response does not implement Serializable.
     */
    public static class TimeInfo implements Serializable {
        private String region;
        private String time_zone;

        public String getRegion() {
            return region;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }
    }

}
