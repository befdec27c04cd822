/*
 * Groups a project id, a record id and one WireInfoBean of wireless settings. It also has a type
 * fixed at 1 and an updatetime that no method reads or writes. Callers fill it through setters
 * whose names differ from the fields: setProject_id writes projectid and setWire_info writes info.
 * WireInfoBean holds the settings themselves. Its device list uses the mesh package's DevListBean,
 * not the nested DevList.
 */
package com.renrorex.ims.network.bean.request;

import com.renrorex.ims.network.bean.mesh.DevListBean;

import java.util.List;

public class MeshWirelessBody {

    private int projectid;
    private int id;
    private WireInfoBean info;
    /**
     * No setter exists for type, so each instance keeps 1 unless the field is written by
     * reflection.
     */
    private int type = 1;
    /**
     * Stays 0 for every instance built through the shown methods, because no accessor touches it.
     */
    private long updatetime;

    public int getId() {
        return id;
    }

    public WireInfoBean getInfo() {
        return info;
    }

    /**
     * Reads projectid; the underscore appears only in the method name.
     */
    public int getProject_id() {
        return projectid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProject_id(int projectid) {
        this.projectid = projectid;
    }

    /**
     * Stores the given bean by reference, so edits made to it afterwards are still seen here.
     */
    public void setWire_info(WireInfoBean info) {
        this.info = info;
    }


    /**
     * Holds SSID, security, VLAN, rate-limit, client-limit and RADIUS values. Every field starts
     * at 0 or null until its setter runs, because none has an initial value.
     */
    public static class WireInfoBean{

        private String ssid;
        private String crypt;
        private String passwd;
        private String encrypt;
        private int vlanid;
        private String strategyname;
        private int status;
        private int hide;
        private int limitclose;
        /**
         * maxclient and maxclientnum are separate fields with separate accessors; setting one
         * leaves the other unchanged.
         */
        private int maxclient;
        private String closetime;
        private int isvlan;
        private int uptime;
        private int guest_mode;
        private int guest_down_rate;
        private int guest_up_rate;
        private int max_user_download_rate;
        private int max_user_upload_rate;
        private String radius_ip;
        private String radius_pw;
        /**
         * The RADIUS port is kept as a String, so any numeric check is left to the caller.
         */
        private String radius_port;
        /**
         * Written by setDevlist, but no getter reads it.
         */
        private List<DevListBean> dev_list;
        /**
         * Exposed through getRadionum and setRadionum, although the field is named radio.
         */
        private List<Integer> radio;
        private int maxclientnum;

        public String getClosetime() {
            return closetime;
        }

        public String getCrypt() {
            return crypt;
        }

        public String getEncrypt() {
            return encrypt;
        }

        public int getGuest_down_rate() {
            return guest_down_rate;
        }

        public int getGuest_mode() {
            return guest_mode;
        }

        public int getGuest_up_rate() {
            return guest_up_rate;
        }

        public int getHide() {
            return hide;
        }

        public int getIsvlan() {
            return isvlan;
        }

        public int getLimitclose() {
            return limitclose;
        }

        public int getMax_user_download_rate() {
            return max_user_download_rate;
        }

        public int getMax_user_upload_rate() {
            return max_user_upload_rate;
        }

        public int getMaxclient() {
            return maxclient;
        }

        public int getMaxclientnum() {
            return maxclientnum;
        }

        public String getPasswd() {
            return passwd;
        }

        public List<Integer> getRadionum() {
            return radio;
        }

        public String getRadius_ip() {
            return radius_ip;
        }

        public String getRadius_port() {
            return radius_port;
        }

        public String getRadius_pw() {
            return radius_pw;
        }

        public String getSsid() {
            return ssid;
        }

        public int getStatus() {
            return status;
        }

        public String getStrategyname() {
            return strategyname;
        }

        public int getUptime() {
            return uptime;
        }

        public int getVlanid() {
            return vlanid;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
        }

        public void setCrypt(String crypt) {
            this.crypt = crypt;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setDevlist(List<DevListBean> mDevList) {
            this.dev_list = mDevList;
        }

        public void setEncrypt(String encrypt) {
            this.encrypt = encrypt;
        }

        public void setGuest_down_rate(int guest_down_rate) {
            this.guest_down_rate = guest_down_rate;
        }

        public void setGuest_mode(int guest_mode) {
            this.guest_mode = guest_mode;
        }

        public void setGuest_up_rate(int guest_up_rate) {
            this.guest_up_rate = guest_up_rate;
        }

        public void setHide(int hide) {
            this.hide = hide;
        }

        public void setIsvlan(int isvlan) {
            this.isvlan = isvlan;
        }

        public void setLimitclose(int limitclose) {
            this.limitclose = limitclose;
        }

        public void setMax_user_download_rate(int max_user_download_rate) {
            this.max_user_download_rate = max_user_download_rate;
        }

        public void setMax_user_upload_rate(int max_user_upload_rate) {
            this.max_user_upload_rate = max_user_upload_rate;
        }

        public void setMaxclient(int maxclient) {
            this.maxclient = maxclient;
        }

        public void setMaxclientnum(int maxclientnum) {
            this.maxclientnum = maxclientnum;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public void setRadionum(List<Integer> radio) {
            this.radio = radio;
        }

        public void setRadius_ip(String radius_ip) {
            this.radius_ip = radius_ip;
        }

        public void setRadius_port(String radius_port) {
            this.radius_port = radius_port;
        }

        public void setRadius_pw(String radius_pw) {
            this.radius_pw = radius_pw;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStrategyname(String strategyname) {
            this.strategyname = strategyname;
        }

        public void setUptime(int uptime) {
            this.uptime = uptime;
        }

        public void setVlanid(int vlanid) {
            this.vlanid = vlanid;
        }

        /**
         * Holds an sn and mesh_id pair in package-private fields. The dev_list field above is
         * typed as DevListBean, not this class.
         */
        public static class DevList{
            String sn;
            String mesh_id;

            public String getMesh_id() {
                return mesh_id;
            }

            public String getSn() {
                return sn;
            }

            public void setMesh_id(String mesh_id) {
                this.mesh_id = mesh_id;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }
        }


    }

}
