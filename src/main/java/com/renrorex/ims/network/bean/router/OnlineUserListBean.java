/*
 * Response model for a list of connected client devices. The outer bean holds resp_user_list, made
 * of UserInfo entries. Each entry carries addresses, rates, flow counters, an access_type code,
 * black-list and offline timestamps in seconds, and a list of TimeRuleInfo schedules. Several
 * getters build display values rather than return raw fields: getAccessTypeStrRes maps the code to
 * a string resource, getBlackTiming and getOfflineTime format timestamps and add app string
 * suffixes, and getOnline_time turns a numeric string into a duration text through FormatUtils.
 * getResp_user_list also sorts the stored list in place by MAC through ComparatorMac.
 */
package com.renrorex.ims.network.bean.router;

import app.util.FormatUtils;

import android.text.TextUtils;

import com.renrorex.ims.R;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class OnlineUserListBean extends BaseResponse {

    /**
     * These names are private, so code outside this class can only compare access_type against raw
     * ints.
     */
    private static final int ACCESS_TYPE_2G = 0;
    private static final int ACCESS_TYPE_5G = 1;
    private static final int ACCESS_TYPE_WIRED = 2;
    private static final int ACCESS_TYPE_5G2 = 3;

    /**
     * Null until set; getResp_user_list returns null as is, unlike getTimeRule and getDay, which
     * create empty lists.
     */
    private List<UserInfo> resp_user_list;

    public static class UserInfo implements Serializable {

        private String mode;
        private String type;
        /**
         * Rates and flows are kept as strings; no getter parses them.
         */
        private String down_rate;
        private String ip;
        private String name;
        private String up_rate;
        private String tx_rate;
        private String user_mac;
        private String up_flow;
        private String down_flow;
        private String online_time;
        /**
         * signal_intensity, isblack and status are set to 0 explicitly, the same value Java gives
         * an int field with no initializer.
         */
        private int signal_intensity = 0;
        private int manage_mode;
        private String mesh_id;
        private int access_type;

        /**
         * Both timestamps are seconds held as longs; the formatting getters multiply by 1000 to
         * get the milliseconds that Date expects.
         */
        private long isblack_time;
        private long offline_time;
        private int isblack = 0;
        private String sn;
        private int status = 0;
        private List<TimeRuleInfo> time_rule;
        /**
         * isSelect starts false and isEnable starts true, and only their own setters change them.
         */
        private boolean isSelect = false;
        private String rx_rate;
        private boolean isEnable = true;
        private String nameSn;
        private String netSn;
        private String localSn;
        private String onlineTiming;
        private String assoc_ap_name;//关联无线设备名称
        private String assoc_ssid;//关联ssid
        private String assoc_dev_mode;//关联设备型号
        private String assoc_dev_type;//关联设备设备类型
        private int device_type_icon_mapping_id;//设备图标类型映射id
        private String typePic;
        private String brandPic;
        private String brand;
        private int ver_type;
        private int os_type;

        /**
         * Maps access_type to a string resource; 0, 1 and 3 (the radios) share the wireless text,
         * 2 is wired, and any value outside 0..3 gives the unknown text.
         */
        public int getAccessTypeStrRes() {
            int i;
            switch (access_type) {
                // default is listed first, but Java still runs a matching case label, so the order
                // of the labels does not change which branch is chosen.
                default:
                    i = R.string.network_unknow;
                    break;
                case ACCESS_TYPE_2G:
                case ACCESS_TYPE_5G:
                case ACCESS_TYPE_5G2:
                    i = R.string.device_wireless;
                    break;
                case ACCESS_TYPE_WIRED:
                    i = R.string.wired;
                    break;

            }
            return i;
        }

        public int getAccess_type() {
            return access_type;
        }

        public String getAssoc_ap_name() {
            return assoc_ap_name;
        }

        public String getAssoc_dev_mode() {
            return assoc_dev_mode;
        }

        public String getAssoc_dev_type() {
            return assoc_dev_type;
        }

        public String getAssoc_ssid() {
            return assoc_ssid;
        }

        /**
         * Raw seconds, without the formatting and suffix that getBlackTiming adds.
         */
        public long getBlackTimeSec() {
            return isblack_time;
        }

        public String getBlackTiming() {
            // A new SimpleDateFormat is built on each call, so calls share no formatter state; it
            // uses the default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // The multiplication is done in long arithmetic because isblack_time is a long:
            // 1700000000 seconds becomes 1700000000000 ms with no int overflow. The result is the
            // date text, a space, then the black_list string.
            return sdf.format(new Date(isblack_time * 1000)) + " " + RenrorexApplication.getInstance().getString(R.string.black_list);
        }

        public String getBrand() {
            return brand;
        }

        public String getBrandPic() {
            return brandPic;
        }

        public int getDevice_type_icon_mapping_id() {
            return device_type_icon_mapping_id;
        }

        public String getDown_flow() {
            return down_flow;
        }

        public String getDown_rate() {
            return down_rate;
        }

        public String getIp() {
            return ip;
        }

        public int getIsblack() {
            return isblack;
        }

        public String getLocalSn() {
            return localSn;
        }

        public int getManage_mode() {
            return manage_mode;
        }

        public String getMesh_id() {
            return mesh_id;
        }

        public String getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public String getNameSn() {
            return nameSn;
        }

        public String getNetSn() {
            return netSn;
        }

        public String getOfflineTime() {
            // Same steps as getBlackTiming, applied to offline_time with the connection_time
            // string as suffix.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            return sdf.format(new Date(offline_time * 1000)) + " " + RenrorexApplication.getInstance().getString(R.string.connection_time);
        }

        public long getOfflineTimeSec() {
            return offline_time;
        }

        public String getOnline_time() {
            // A null or empty online_time gives 0, and "90" parses to 90 before formatting; a
            // non-numeric value, or one beyond int range, makes Integer.parseInt throw
            // NumberFormatException.
            int onTime = 0;
            if (!TextUtils.isEmpty(online_time)) {
                onTime = Integer.parseInt(online_time);
            }
            return FormatUtils.formatDurationWithPrefix(onTime);
        }

        public int getOs_type() {
            return os_type;
        }

        public String getRx_rate() {
            return rx_rate;
        }

        public int getSignal_intensity() {
            return signal_intensity;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public List<TimeRuleInfo> getTimeRule() {
            // Replaces a null list with an empty ArrayList and keeps it in the field, so items
            // added through the returned list persist; after setTimeRule(null), the next call
            // creates a fresh empty list.
            if (time_rule == null) {
                time_rule = new ArrayList<>();
            }
            return time_rule;
        }

        public String getTx_rate() {
            return tx_rate;
        }

        public String getType() {
            return type;
        }

        public String getTypePic() {
            return typePic;
        }

        public String getUp_flow() {
            return up_flow;
        }

        public String getUp_rate() {
            return up_rate;
        }

        public String getUser_mac() {
            return user_mac;
        }

        public int getVer_type() {
            return ver_type;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAccess_type(int access_type) {
            this.access_type = access_type;
        }

        public void setAssoc_ap_name(String assoc_ap_name) {
            this.assoc_ap_name = assoc_ap_name;
        }

        public void setAssoc_dev_mode(String assoc_dev_mode) {
            this.assoc_dev_mode = assoc_dev_mode;
        }

        public void setAssoc_dev_type(String assoc_dev_type) {
            this.assoc_dev_type = assoc_dev_type;
        }

        public void setAssoc_ssid(String assoc_ssid) {
            this.assoc_ssid = assoc_ssid;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setBrandPic(String brandPic) {
            this.brandPic = brandPic;
        }

        public void setDown_flow(String down_flow) {
            this.down_flow = down_flow;
        }

        public void setDown_rate(String down_rate) {
            this.down_rate = down_rate;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIsblack(int isblack) {
            this.isblack = isblack;
        }


        public void setLocalSn(String localSn) {
            this.localSn = localSn;
        }

        public void setManage_mode(int manage_mode) {
            this.manage_mode = manage_mode;
        }

        public void setMesh_id(String mesh_id) {
            this.mesh_id = mesh_id;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNetSn(String netSn) {
            this.netSn = netSn;
        }

        public void setOnlineTiming(String onlineTiming) {
            this.onlineTiming = onlineTiming;
        }

        public void setOnline_time(String online_time) {
            this.online_time = online_time;
        }

        public void setOs_type(int os_type) {
            this.os_type = os_type;
        }

        public void setRx_rate(String rx_rate) {
            this.rx_rate = rx_rate;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSignal_intensity(int signal_intensity) {
            this.signal_intensity = signal_intensity;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getTimeRule.
         */
        public void setTimeRule(List<TimeRuleInfo> timeRule) {
            time_rule = timeRule;
        }

        public void setTx_rate(String tx_rate) {
            this.tx_rate = tx_rate;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypePic(String typePic) {
            this.typePic = typePic;
        }

        public void setUp_flow(String up_flow) {
            this.up_flow = up_flow;
        }

        public void setUp_rate(String up_rate) {
            this.up_rate = up_rate;
        }

        public void setUser_mac(String user_mac) {
            this.user_mac = user_mac;
        }

        public void setVer_type(int ver_type) {
            this.ver_type = ver_type;
        }

        /**
         * Returns the raw user_mac field, the same value getUser_mac gives; ComparatorMac reads
         * MACs through it.
         */
        static String getUserMacOf(UserInfo info) {
            return info.user_mac;
        }
    }

    public static class TimeRuleInfo implements Serializable {


        private List<Integer> day;

        /**
         * stime and etime are kept as strings, with no parsing or ordering check here.
         */
        private String etime;
        private int status;

        private String stime;

        public List<Integer> getDay() {
            // Same lazy creation as getTimeRule: the empty list is stored, so getDay does not
            // return null and additions to it are kept.
            if (day == null) {
                day = new ArrayList<>();
            }
            return day;
        }

        public String getEtime() {
            return etime;
        }

        public int getStatus() {
            return status;
        }

        public String getStime() {
            return stime;
        }

        public void setDay(List<Integer> day) {
            this.day = day;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }
    }

    public List<UserInfo> getResp_user_list() {
        // Sorting runs on every call and reorders the stored list in place, so any other holder of
        // the same list sees the new order. Null and one-element lists come back unsorted. Entries
        // need a non-null user_mac, because the comparator calls toLowerCase on it.
        if (resp_user_list != null && resp_user_list.size() > 1) {//按MAC进行排序
            Collections.sort(resp_user_list, new ComparatorMac());
        }
        return resp_user_list;
    }

    public void setResp_user_list(List<UserInfo> resp_user_list) {
        this.resp_user_list = resp_user_list;
    }


    /**
     * Public and static, so other code can use it to sort UserInfo lists too.
     */
    public static class ComparatorMac implements Comparator<UserInfo> {
        @Override
        public int compare(UserInfo o1, UserInfo o2) {
            // Lowercasing and then comparing ignoring case makes "AA:BB" and "aa:bb" compare as 0,
            // and the stable Collections.sort keeps such entries in their earlier relative order.
            // Other MACs sort by character, so "0a" comes before "1a".
            return UserInfo.getUserMacOf(o1).toLowerCase().compareToIgnoreCase(UserInfo.getUserMacOf(o2).toLowerCase());
        }
    }
}
