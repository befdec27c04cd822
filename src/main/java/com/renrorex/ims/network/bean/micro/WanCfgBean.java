/*
 * Reads a device's WAN settings response: the current config (MAC mode and address, MTU and WAN
 * rate) alongside the choices offered for them, namely a list of MTU values, a custom MTU range, a
 * list of WAN rates and a MAC for each named WAN. Nothing here checks the current values against
 * those choices.
 */
package com.renrorex.ims.network.bean.micro;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class WanCfgBean extends BaseResponse {

    private Data wan_config;
    /**
     * min and max are stored as given; nothing here checks that min is no greater than max or that
     * Data.mtu falls between them.
     */
    private MtuData mtu_custom_range;
    /**
     * MTU choices are strings while Data.mtu is an int, so comparing the two needs a conversion
     * such as Integer.parseInt.
     */
    private List<String> mtu_list;
    private List<Integer> wan_rate_list;
    private List<WanMacData> wan_mac_list;

    public Data getWan_config() {
        return wan_config;
    }

    public MtuData getMtu_custom_range() {
        return mtu_custom_range;
    }

    public List<String> getMtu_list() {
        return mtu_list;
    }

    public List<WanMacData> getWan_mac_list() {
        return wan_mac_list;
    }

    public List<Integer> getWan_rate_list() {
        return wan_rate_list;
    }

    public void setWan_config(Data wan_config) {
        this.wan_config = wan_config;
    }

    public void setMtu_list(List<String> mtu_list) {
        this.mtu_list = mtu_list;
    }

    public void setWan_mac_list(List<WanMacData> wan_mac_list) {
        this.wan_mac_list = wan_mac_list;
    }

    public void setWan_rate_list(List<Integer> wan_rate_list) {
        this.wan_rate_list = wan_rate_list;
    }

    public void setMtu_custom_range(MtuData mtu_custom_range) {
        this.mtu_custom_range = mtu_custom_range;
    }

    public static class Data {

        private MacData mac_config;
        private int mtu;
        private int wan_rate;

        public MacData getMac_config() {
            return mac_config;
        }

        public int getMtu() {
            return mtu;
        }

        public int getWan_rate() {
            return wan_rate;
        }

        public void setMac_config(MacData mac_config) {
            this.mac_config = mac_config;
        }

        public void setMtu(int mtu) {
            this.mtu = mtu;
        }

        public void setWan_rate(int wan_rate) {
            this.wan_rate = wan_rate;
        }

    }


    public static class MacData {

        /**
         * mac_mode is a bare int that this class gives no meaning; mac is kept whatever the mode.
         */
        private int mac_mode;
        private String mac;

        public int getMac_mode() {
            return mac_mode;
        }

        public String getMac() {
            return mac;
        }

        public void setMac_mode(int mac_mode) {
            this.mac_mode = mac_mode;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }

    public static class WanMacData {

        /**
         * Each entry pairs a name with a MAC; duplicate names are not rejected.
         */
        private String wan_name;
        private String mac;

        public String getWan_name() {
            return wan_name;
        }

        public String getMac() {
            return mac;
        }

        public void setWan_name(String wan_name) {
            this.wan_name = wan_name;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }
    }


    public static class MtuData {

        private int min;
        private int max;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public void setMax(int max) {
            this.max = max;
        }
    }
}
