/*
 * Models a wireless strategy response for mesh setups with two lists. The first holds
 * DevListSupport entries, each pairing a device sn and mesh_id with the radios it supports. The
 * second holds InfoBean strategies, each with SSID, security, VLAN, guest and rate settings plus
 * the DevListBean devices it applies to. Every type here is Serializable, so the whole response
 * can go through Java serialization, provided the list objects and DevListBean elements it holds
 * are serializable at runtime. Several fields are reached through two accessor names that share
 * one field, so a write through either name is seen by both.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.DevListBean;

import java.io.Serializable;
import java.util.List;

public class MeshWirelessBean extends BaseResponse implements Serializable {

    private List<DevListSupport> dev_list_support;
    /**
     * Java callers reach this list only through getInfo and setWire_info, names that match neither
     * the field nor each other.
     */
    private List<InfoBean> wirelessstrategyinfo;

    public List<DevListSupport> getDev_list_support() {
        return dev_list_support;
    }

    public void setDev_list_support(List<DevListSupport> devListSupport) {
        this.dev_list_support = devListSupport;
    }

    public List<InfoBean> getInfo() {
        return wirelessstrategyinfo;
    }

    public void setWire_info(List<InfoBean> wirelessstrategyinfo) {
        this.wirelessstrategyinfo = wirelessstrategyinfo;
    }

    /**
     * Public fields with no accessors, so callers read and write sn, mesh_id and radio_support
     * directly; all three are null until assigned.
     */
    public static class DevListSupport implements Serializable {
        public String sn;
        public String mesh_id;
        /**
         * Holds boxed Integers, so an element can be null, and unboxing a null element throws
         * NullPointerException.
         */
        public List<Integer> radio_support;

    }

    /**
     * One wireless strategy. Unset ints read 0, and unset strings and lists read null. No setter
     * validates its input, so values such as vlanid or maxclientnum are whatever the caller
     * stored.
     */
    public static class InfoBean implements Serializable {

        private String ssid;
        /**
         * issecurity is an int flag, while crypt and encrypt are two separate string fields with
         * independent accessors; nothing here keeps them consistent.
         */
        private int issecurity;
        private String crypt;
        private String passwd;
        private int vlanid;
        private int maxclientnum;
        private int projectid;
        private int type;
        private int hide;
        private int id;
        private String encrypt;
        private int status;
        private String strategyname;
        private int isvlan;
        /**
         * uptime is numeric but closetime is kept as text, and limitclose is a separate int;
         * nothing here ties the three together.
         */
        private int uptime;
        private int limitclose;
        private String closetime;
        /**
         * Shared by getRadio/setRadio and getRadionum/setRadionum: setRadionum replaces what
         * getRadio returns and the other way round, and both getters hand back the same list
         * object.
         */
        private List<Integer> radio;
        private String radius_ip;
        private String radius_pw;
        /**
         * Kept as a String, unlike the int vlanid, so a port number arrives as text and must be
         * parsed before numeric use.
         */
        private String radius_port;
        private int guest_tag;
        /**
         * The per-user and guest rate limits are four independent ints; the class does not check
         * that guest rates stay within the per-user maximums.
         */
        private int max_user_download_rate;
        private int max_user_upload_rate;
        private int guest_down_rate;
        private int guest_up_rate;
        private int guest_mode;
        /**
         * Shared by getDevlist/setDevlist and getDev_list/setDev_list, so both pairs read and
         * replace the same list.
         */
        private List<DevListBean> dev_list;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public int getIssecurity() {
            return issecurity;
        }

        public void setIssecurity(int issecurity) {
            this.issecurity = issecurity;
        }

        public String getCrypt() {
            return crypt;
        }

        public void setCrypt(String crypt) {
            this.crypt = crypt;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public int getVlanid() {
            return vlanid;
        }

        public void setVlanid(int vlanid) {
            this.vlanid = vlanid;
        }

        public int getMaxclientnum() {
            return maxclientnum;
        }

        public void setMaxclientnum(int maxclientnum) {
            this.maxclientnum = maxclientnum;
        }

        public int getProjectid() {
            return projectid;
        }

        public void setProjectid(int projectid) {
            this.projectid = projectid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getHide() {
            return hide;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEncrypt() {
            return encrypt;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStrategyname() {
            return strategyname;
        }

        public void setStrategyname(String strategyname) {
            this.strategyname = strategyname;
        }

        public int getIsvlan() {
            return isvlan;
        }

        public void setIsvlan(int isvlan) {
            this.isvlan = isvlan;
        }

        public int getUptime() {
            return uptime;
        }

        public void setUptime(int uptime) {
            this.uptime = uptime;
        }

        public int getLimitclose() {
            return limitclose;
        }

        public void setLimitclose(int limitclose) {
            this.limitclose = limitclose;
        }

        public String getClosetime() {
            return closetime;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public List<Integer> getRadio() {
            return radio;
        }

        public void setRadio(List<Integer> radio) {
            this.radio = radio;
        }

        public String getRadius_ip() {
            return radius_ip;
        }

        public void setRadius_ip(String radius_ip) {
            this.radius_ip = radius_ip;
        }

        public String getRadius_pw() {
            return radius_pw;
        }

        public void setRadius_pw(String radius_pw) {
            this.radius_pw = radius_pw;
        }

        public String getRadius_port() {
            return radius_port;
        }

        public void setRadius_port(String radius_port) {
            this.radius_port = radius_port;
        }

        public int getGuest_tag() {
            return guest_tag;
        }

        public void setGuest_tag(int guest_tag) {
            this.guest_tag = guest_tag;
        }

        public int getMax_user_download_rate() {
            return max_user_download_rate;
        }

        public void setMax_user_download_rate(int max_user_download_rate) {
            this.max_user_download_rate = max_user_download_rate;
        }

        public int getMax_user_upload_rate() {
            return max_user_upload_rate;
        }

        public void setMax_user_upload_rate(int max_user_upload_rate) {
            this.max_user_upload_rate = max_user_upload_rate;
        }

        public int getGuest_down_rate() {
            return guest_down_rate;
        }

        public void setGuest_down_rate(int guest_down_rate) {
            this.guest_down_rate = guest_down_rate;
        }

        public int getGuest_up_rate() {
            return guest_up_rate;
        }

        public void setGuest_up_rate(int guest_up_rate) {
            this.guest_up_rate = guest_up_rate;
        }

        public int getGuest_mode() {
            return guest_mode;
        }

        public void setGuest_mode(int guest_mode) {
            this.guest_mode = guest_mode;
        }

        public List<DevListBean> getDevlist() {
            return dev_list;
        }

        public void setDevlist(List<DevListBean> dev_list) {
            this.dev_list = dev_list;
        }
        /**
         * Alias of getRadio over the same field.
         */
        public List<Integer> getRadionum() {
            return radio;
        }


        public void setRadionum(List<Integer> radionum) {
            this.radio = radionum;
        }
        /**
         * Alias of getDevlist; returns the same list object.
         */
        public List<DevListBean> getDev_list() {
            return dev_list;
        }

        public void setDev_list(List<DevListBean> dev_list) {
            this.dev_list = dev_list;
        }
    }
}
