/*
 * Response carrying a list of SGInfo records, each holding an sgid, an sgname, a scene number, and
 * date, time and time_zone strings.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public final class SGInfoListResponse extends BaseResponse {

    /**
     * The list is stored as sginfo but is read and replaced only through getPlanList and
     * setPlanList.
     */
    private List<SGInfo> sginfo;

    public List<SGInfo> getPlanList() {
        return sginfo;
    }

    public void setPlanList(List<SGInfo> sginfo) {
        this.sginfo = sginfo;
    }

    public static class SGInfo {

        /**
         * date and time are kept as raw strings next to their own time_zone string; nothing in
         * this class parses or combines them.
         */
        private String date;
        private int scene;
        private int sgid;
        private String sgname;
        private String time;
        private String time_zone;

        public String getDate() {
            return date;
        }

        public int getScene() {
            return scene;
        }

        public int getSgid() {
            return sgid;
        }

        public String getSgname() {
            return sgname;
        }

        public String getTime() {
            return time;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public void setSgid(int sgid) {
            this.sgid = sgid;
        }

        public void setSgname(String sgname) {
            this.sgname = sgname;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }
    }
}
