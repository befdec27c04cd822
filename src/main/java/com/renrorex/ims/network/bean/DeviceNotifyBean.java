/*
 * Reply holding device notification entries. The getter sorts them in place by their numeric time,
 * oldest first, on each call.
 */
package com.renrorex.ims.network.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class DeviceNotifyBean extends BaseResponse implements Serializable {
    /**
     * Starts empty, but the setter may replace it with null, which the getter tolerates.
     */
    private List<Info> deviceNotifyList = new ArrayList<>();

    public List<Info> getDeviceNotifyList() {
        // Lists of zero or one entry are returned unsorted. The sort reorders the stored list
        // itself, so every holder of the list sees the new order.
        if(null != deviceNotifyList && deviceNotifyList.size() > 1){
            Collections.sort(deviceNotifyList, new ComparatorTime());
        }
        return deviceNotifyList;
    }

    public void setDeviceNotifyList(List<Info> deviceNotifyList) {
        this.deviceNotifyList = deviceNotifyList;
    }

    /**
     * Each string defaults to "" except time_zone, which defaults to null. status defaults to 1
     * and isSupport to false.
     */
    public static class Info implements Serializable {


        /**
         * cloud_id :
         * devType :
         * status : 1
         * time :
         */

        private String cloud_id = "";
        private String devType = "";
        private String devSn = "";
        private String ip = "";
        private String mac = "";
        private String model = "";
        private String time_zone;
        private String time = "";
        private int status = 1;
        private boolean isSupport = false;


        /**
         * Lets the comparator read time directly.
         */
        static String timeOf(Info i) {
            return i.time;
        }

        public String getCloud_id() {
            return cloud_id;
        }

        public String getDevSn() {
            return devSn;
        }

        public String getDevType() {
            return devType;
        }

        public String getIp() {
            return ip;
        }

        public String getMac() {
            return mac;
        }

        public String getModel() {
            return model;
        }

        public int getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTime_zone() {
            return time_zone;
        }

        public boolean isSupport() {
            return isSupport;
        }

        public void setCloud_id(String cloud_id) {
            this.cloud_id = cloud_id;
        }

        public void setDevSn(String devSn) {
            this.devSn = devSn;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSupport(boolean support) {
            isSupport = support;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTime_zone(String time_zone) {
            this.time_zone = time_zone;
        }
    }

    /**
     * Orders entries by time parsed as a long. An empty or null time counts as 0 and so sorts
     * first, and a non-numeric time throws NumberFormatException.
     */
    public static class ComparatorTime implements Comparator<Info>{

        @Override
        public int compare(Info lhs, Info rhs) {
            String lt = Info.timeOf(lhs);
            String rt = Info.timeOf(rhs);
            long left = TextUtils.isEmpty(lt) ? 0 : Long.parseLong(lt);
            long right = TextUtils.isEmpty(rt) ? 0 : Long.parseLong(rt);
            // For example, times "30", "" and "5" parse to 30, 0 and 5 and sort as "", "5", "30".
            return (left == right) ? 0 : ((left > right) ? 1 : -1);
        }
    }
}
