package com.renrorex.ims.network.bean.micro;

import java.io.Serializable;

/**
 * Plain holder for WAN settings. Field names match their wire keys, so renaming one changes the
 * serialized form.
 */
public class WanSetBody implements Serializable {
    /**
     * Nested MAC settings. It stays null until setMac_config is called.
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

    public void setMac_config(Data data) {
        this.mac_config = data;
    }

    public void setMtu(int i) {
        this.mtu = i;
    }

    public void setSn(String str) {
        this.sn = str;
    }

    public void setWan_name(String str) {
        this.wan_name = str;
    }

    public void setWan_rate(int i) {
        this.wan_rate = i;
    }

    /**
     * Data is not Serializable, so Java-serializing a WanSetBody with a non-null mac_config throws
     * NotSerializableException.
     */
    public static class Data {
        private String mac;
        private int mac_mode;

        public String getMac() {
            return this.mac;
        }

        public int getMac_mode() {
            return this.mac_mode;
        }

        public void setMac(String str) {
            this.mac = str;
        }

        public void setMac_mode(int i) {
            this.mac_mode = i;
        }
    }
}
