/*
 * Holds the values of a WAN setting as a plain bean: a device serial, WAN name, rate, MTU and a
 * nested MAC block, each read and written only through its own getter and setter, with no checks
 * or derived values.
 */
package com.renrorex.ims.network.bean.micro;

import java.io.Serializable;

public class WanSetBody implements Serializable {
    /**
     * Null until setMac_config is called or a deserializer fills it; getMac_config then returns
     * null, so callers must check it before reading mac or mac_mode.
     */
    private Data mac_config;
    private int mtu;
    private String sn;
    private String wan_name;
    private int wan_rate;

    public Data getMac_config() {
        return this.mac_config;
    }

    public int getMtu() {
        return this.mtu;
    }

    public String getSn() {
        return this.sn;
    }

    public String getWan_name() {
        return this.wan_name;
    }

    public int getWan_rate() {
        return this.wan_rate;
    }

    public void setMac_config(Data mac_config) {
        this.mac_config = mac_config;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setWan_name(String wan_name) {
        this.wan_name = wan_name;
    }

    public void setWan_rate(int wan_rate) {
        this.wan_rate = wan_rate;
    }

    public static class Data {
        private String mac;
        private int mac_mode;

        public String getMac() {
            return this.mac;
        }

        public int getMac_mode() {
            return this.mac_mode;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMac_mode(int mac_mode) {
            this.mac_mode = mac_mode;
        }
    }
}
