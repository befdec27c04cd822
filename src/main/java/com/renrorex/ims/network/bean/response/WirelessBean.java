/*
 * Holds a list of InfoBean entries, each describing one wireless network setting with its ssid,
 * password, client and VLAN values and a list of integers in radionum. Every setter stores its
 * value as given with no validation, and the info list is null until setInfo runs.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WirelessBean extends BaseResponse {

    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Implements Serializable, so writing one entry out also writes its radionum list object,
     * which works only if that list's class is serializable.
     */
    public static class InfoBean implements Serializable {
        private String ssid;
        private String passwd;
        /**
         * isvlan, hide and limitclose are ints rather than booleans; the class checks no range on
         * them or on vlanid and maxclient.
         */
        private int isvlan;
        private int vlanid;
        private int maxclient;
        private int hide;
        private int ssididx;
        private int limitclose;
        /**
         * A plain string with no format check.
         */
        private String closetime;
        /**
         * Null until setRadionum runs, and a List<Integer> can hold null elements, which throw
         * NullPointerException if unboxed to int.
         */
        private List<Integer> radionum;
        private int strategyid;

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
