/*
 * Bundles a list of WireInfoBean entries. Each entry holds one SSID's settings: password, VLAN,
 * strategy, hiding, close limits, client cap, SSID index and radio numbers. The outer list is
 * written through setWire_info and read through getInfo; the class neither builds nor checks the
 * entries.
 */
package com.renrorex.ims.network.bean.request;

import java.util.List;

public class WirelessBody {

    /**
     * Package-private, so code in this package can also assign it directly without calling
     * setWire_info.
     */
    List<WireInfoBean> info;

    public List<WireInfoBean> getInfo() {
        return info;
    }

    /**
     * Keeps the caller's list reference, so entries added to that list later are included.
     */
    public void setWire_info(List<WireInfoBean> info) {
        this.info = info;
    }

    /**
     * Every field starts at 0 or null until its setter runs; none has an initial value.
     */
    public static class WireInfoBean{

        private String ssid;
        private String passwd;
        private int vlanid;
        private int strategyid;
        private int hide;
        private int limitclose;
        private int maxclient;
        private String closetime;
        private int isvlan;
        /**
         * Accessed through getProjectid and setProjectid, although the field is project_id.
         */
        private int project_id;
        /**
         * Nothing ties ssididx to the entry's position in the outer list.
         */
        private int ssididx;
        /**
         * Stored by reference; getRadionum returns that same list.
         */
        private List<Integer> radionum;

        public String getClosetime() {
            return closetime;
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

        public int getMaxclient() {
            return maxclient;
        }

        public String getPasswd() {
            return passwd;
        }

        public int getProjectid() {
            return project_id;
        }

        public List<Integer> getRadionum() {
            return radionum;
        }

        public String getSsid() {
            return ssid;
        }

        public int getSsididx() {
            return ssididx;
        }

        public int getStrategyid() {
            return strategyid;
        }

        public int getVlanid() {
            return vlanid;
        }

        public void setClosetime(String closetime) {
            this.closetime = closetime;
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

        public void setMaxclient(int maxclient) {
            this.maxclient = maxclient;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public void setProjectid(int projectid) {
            this.project_id = projectid;
        }

        public void setRadionum(List<Integer> radionum) {
            this.radionum = radionum;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setSsididx(int ssididx) {
            this.ssididx = ssididx;
        }

        public void setStrategyid(int strategyid) {
            this.strategyid = strategyid;
        }

        public void setVlanid(int vlanid) {
            this.vlanid = vlanid;
        }
    }

}
