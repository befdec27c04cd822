/*
 * Holds one snapshot of rate figures, device counts and device lists, grouped into nested holder
 * classes that the outer class exposes through plain getters and setters. Summary counts sit
 * beside the per-item lists in terminal_list and dev_list, and the class does nothing to keep the
 * two in step. Each entry of dev_list can carry its own child_node list, so devices form a tree of
 * any depth. Apart from getDev_name and getItemType in the nested RouterDevice, every accessor
 * only reads or writes its own field, so no call order matters.
 */
package com.renrorex.ims.network.bean.response;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Objects and lists start as null and ints as 0 until a setter runs, so callers of
 * getNetwork_rate, getAp_info, getSwitch_info, getTerminal_list or getDev_list must handle null.
 */
public class NetworkRateBean extends BaseResponse {

    private NetworkRateBean.RateBean network_rate;
    /**
     * These six counts are stored independently; no code here checks that wired_num plus
     * wireless_num matches user_num or that any count equals the size of a list.
     */
    private int user_num;
    private int wired_num;
    private int wireless_num;
    private int un_active_dev_num;
    private int two_four_g_num;
    private int fifth_g_num;
    /**
     * ApInfo and SwitchInfo have the same two fields but are distinct types, so one cannot be
     * assigned where the other is expected.
     */
    private NetworkRateBean.ApInfo ap_info;
    private NetworkRateBean.SwitchInfo switch_info;
    /**
     * Each TerminalDevice carries its own rates as strings, separate from the overall rates in
     * network_rate.
     */
    private List<TerminalDevice> terminal_list;
    /**
     * The element type is the nested NetworkRateBean.RouterDevice, not the top-level RouterDevice
     * class in this package, which has different fields; the two are not interchangeable.
     */
    private List<RouterDevice> dev_list;

    public ApInfo getAp_info() {
        return ap_info;
    }

    public List<RouterDevice> getDev_list() {
        return dev_list;
    }

    public int getFifth_g_num() {
        return fifth_g_num;
    }

    public RateBean getNetwork_rate() {
        return network_rate;
    }

    public SwitchInfo getSwitch_info() {
        return switch_info;
    }

    public List<TerminalDevice> getTerminal_list() {
        return terminal_list;
    }

    public int getTwo_four_g_num() {
        return two_four_g_num;
    }

    public int getUn_active_dev_num() {
        return un_active_dev_num;
    }

    public int getUser_num() {
        return user_num;
    }

    public int getWired_num() {
        return wired_num;
    }

    public int getWireless_num() {
        return wireless_num;
    }

    public void setAp_info(ApInfo ap_info) {
        this.ap_info = ap_info;
    }

    public void setDev_list(List<RouterDevice> dev_list) {
        this.dev_list = dev_list;
    }

    public void setFifth_g_num(int fifth_g_num) {
        this.fifth_g_num = fifth_g_num;
    }

    public void setNetwork_rate(RateBean network_rate) {
        this.network_rate = network_rate;
    }

    public void setSwitch_info(SwitchInfo switch_info) {
        this.switch_info = switch_info;
    }

    public void setTerminal_list(List<TerminalDevice> terminal_list) {
        this.terminal_list = terminal_list;
    }

    public void setTwo_four_g_num(int two_four_g_num) {
        this.two_four_g_num = two_four_g_num;
    }

    public void setUn_active_dev_num(int un_active_dev_num) {
        this.un_active_dev_num = un_active_dev_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public void setWired_num(int wired_num) {
        this.wired_num = wired_num;
    }

    public void setWireless_num(int wireless_num) {
        this.wireless_num = wireless_num;
    }

    /**
     * Both rates are kept as strings exactly as set, so any numeric use needs parsing by the
     * caller, and an unset rate stays null.
     */
    public static class RateBean {

        private String up_rate;
        private String down_rate;

        public String getDown_rate() {
            return down_rate;
        }

        public String getUp_rate() {
            return up_rate;
        }

        public void setDown_rate(String down_rate) {
            this.down_rate = down_rate;
        }

        public void setUp_rate(String up_rate) {
            this.up_rate = up_rate;
        }
    }

    /**
     * total_num and ol_num are set separately; nothing here keeps ol_num at or below total_num.
     */
    public static class ApInfo {

        private int ol_num;
        private int total_num;

        public int getOl_num() {
            return ol_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setOl_num(int ol_num) {
            this.ol_num = ol_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }
    }

    /**
     * Same two counts as ApInfo, held in its own instance under switch_info, with the same lack of
     * checks between them.
     */
    public static class SwitchInfo {

        private int ol_num;
        private int total_num;

        public int getOl_num() {
            return ol_num;
        }

        public int getTotal_num() {
            return total_num;
        }

        public void setOl_num(int ol_num) {
            this.ol_num = ol_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }
    }


    /**
     * access_type and os_type are plain ints with no range check, and the rates are strings as in
     * RateBean.
     */
    public static class TerminalDevice {

        private int os_type;
        private String up_rate;
        private String down_rate;
        private int access_type;
        private String name;

        public int getAccess_type() {
            return access_type;
        }

        public String getDown_rate() {
            return down_rate;
        }

        public String getName() {
            return name;
        }

        public int getOs_type() {
            return os_type;
        }

        public String getUp_rate() {
            return up_rate;
        }

        public void setAccess_type(int access_type) {
            this.access_type = access_type;
        }

        public void setDown_rate(String down_rate) {
            this.down_rate = down_rate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOs_type(int os_type) {
            this.os_type = os_type;
        }

        public void setUp_rate(String up_rate) {
            this.up_rate = up_rate;
        }
    }

    /**
     * Implementing MultiItemEntity lets a multi-type adapter from BaseRecyclerViewAdapterHelper
     * ask each item for its view type through getItemType. Through Serializable, writing a device
     * out also writes its child_node list, so that list object must be of a serializable class
     * too.
     */
    public static class RouterDevice implements MultiItemEntity, Serializable {
        private String dev_name;
        private int node_type;
        private String soft_ver;
        private String dev_mac;
        private String dev_ip;
        /**
         * The used and unused port counts are stored separately, so their sum is not guaranteed to
         * match any total.
         */
        private int use_port_num;
        private int un_use_port_num;
        private int status;
        /**
         * These flags are ints rather than booleans, and no value is checked or converted here.
         */
        private int cloud_rf_optimize_support;
        private int is_going_online;
        private int is_new_ver;
        /**
         * devTime is an int while runTime is a long; neither is derived from the other in this
         * class.
         */
        private int devTime;
        private long runTime;
        private int verType;
        private String dev_type;
        private String dev_sn;
        private String dev_mode;
        private String sub_type;
        private int vlanStatus;
        private int qvlan;
        private int manage_mode;
        /**
         * A per-device int that nothing here relates to the outer user_num or to the size of
         * terminal_list.
         */
        private int ol_term_num;
        private String localSn;
        private int light_status;
        private int devTiming;
        /**
         * Children are of this same nested type, so a device can nest to any depth; the field is
         * null when never set.
         */
        private List<RouterDevice> child_node;
        /**
         * Starts false and changes only through setUnknown; no other method reads or writes it.
         */
        private boolean unknown = false;

        public List<RouterDevice> getChild_node() {
            return child_node;
        }

        public int getCloud_rf_optimize_support() {
            return cloud_rf_optimize_support;
        }

        public int getDevTime() {
            return devTime;
        }

        public int getDevTiming() {
            return devTiming;
        }

        public String getDev_ip() {
            return dev_ip;
        }

        public String getDev_mac() {
            return dev_mac;
        }

        public String getDev_mode() {
            return dev_mode;
        }

        /**
         * Falls back to dev_mode when dev_name is null or empty, since TextUtils.isEmpty treats
         * both alike: dev_name "" with dev_mode "X1" returns "X1". If dev_name is empty the result
         * is dev_mode as it stands, which may itself be null.
         */
        public String getDev_name() {
            if (TextUtils.isEmpty(dev_name)) {
                return dev_mode;
            }
            return dev_name;
        }

        public String getDev_sn() {
            return dev_sn;
        }

        public String getDev_type() {
            return dev_type;
        }

        public int getIs_going_online() {
            return is_going_online;
        }

        public int getIs_new_ver() {
            return is_new_ver;
        }

        /**
         * Returns 0 for every instance regardless of its fields, so all devices map to a single
         * view type in the adapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public int getLight_status() {
            return light_status;
        }

        public String getLocalSn() {
            return localSn;
        }

        public int getManage_mode() {
            return manage_mode;
        }

        public int getNode_type() {
            return node_type;
        }

        public int getOl_term_num() {
            return ol_term_num;
        }

        public int getQvlan() {
            return qvlan;
        }

        public long getRunTime() {
            return runTime;
        }

        public String getSoft_ver() {
            return soft_ver;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The accessor pair is named getSubtype and setSubtype while the field is sub_type, so the
         * bean-style property name is subtype, not sub_type.
         */
        public String getSubtype() {
            return sub_type;
        }

        public int getUn_use_port_num() {
            return un_use_port_num;
        }

        public int getUse_port_num() {
            return use_port_num;
        }

        public int getVerType() {
            return verType;
        }

        public int getVlanStatus() {
            return vlanStatus;
        }

        public boolean isUnknown() {
            return unknown;
        }

        public void setChild_node(List<RouterDevice> child_node) {
            this.child_node = child_node;
        }

        public void setCloud_rf_optimize_support(int cloud_rf_optimize_support) {
            this.cloud_rf_optimize_support = cloud_rf_optimize_support;
        }

        public void setDevTime(int devTime) {
            this.devTime = devTime;
        }

        public void setDevTiming(int devTiming) {
            this.devTiming = devTiming;
        }

        public void setDev_ip(String dev_ip) {
            this.dev_ip = dev_ip;
        }

        public void setDev_mac(String dev_mac) {
            this.dev_mac = dev_mac;
        }

        public void setDev_mode(String dev_mode) {
            this.dev_mode = dev_mode;
        }

        /**
         * The parameter is called name but writes dev_name; setting null or "" here makes
         * getDev_name return dev_mode instead.
         */
        public void setDev_name(String name) {
            this.dev_name = name;
        }

        public void setDev_sn(String dev_sn) {
            this.dev_sn = dev_sn;
        }

        public void setDev_type(String dev_type) {
            this.dev_type = dev_type;
        }

        public void setIs_going_online(int is_going_online) {
            this.is_going_online = is_going_online;
        }

        public void setIs_new_ver(int is_new_ver) {
            this.is_new_ver = is_new_ver;
        }

        public void setLight_status(int light_status) {
            this.light_status = light_status;
        }

        public void setLocalSn(String localSn) {
            this.localSn = localSn;
        }

        public void setManage_mode(int manage_mode) {
            this.manage_mode = manage_mode;
        }

        public void setNode_type(int node_type) {
            this.node_type = node_type;
        }

        public void setOl_term_num(int ol_term_num) {
            this.ol_term_num = ol_term_num;
        }

        public void setQvlan(int qvlan) {
            this.qvlan = qvlan;
        }

        public void setRunTime(long runTime) {
            this.runTime = runTime;
        }

        public void setSoft_ver(String soft_ver) {
            this.soft_ver = soft_ver;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubtype(String subtype) {
            this.sub_type = subtype;
        }

        public void setUn_use_port_num(int un_use_port_num) {
            this.un_use_port_num = un_use_port_num;
        }

        public void setUnknown(boolean unknown) {
            this.unknown = unknown;
        }

        public void setUse_port_num(int use_port_num) {
            this.use_port_num = use_port_num;
        }

        public void setVerType(int verType) {
            this.verType = verType;
        }

        public void setVlanStatus(int vlanStatus) {
            this.vlanStatus = vlanStatus;
        }
    }
}
