/*
 * Reads one LAN address and subnet mask as a response nested under lan_config; getLan_config
 * returns null until a Data object is set.
 */
package com.renrorex.ims.network.bean.micro;

import com.renrorex.ims.network.bean.BaseResponse;

public class LanIpBean extends BaseResponse {

    private Data lan_config;

    public Data getLan_config() {
        return lan_config;
    }

    public void setLan_config(Data lan_config) {
        this.lan_config = lan_config;
    }

    public static class Data {

        /**
         * ip and mask are plain strings with no format check.
         */
        private String ip;
        private String mask;

        public String getIp() {
            return ip;
        }

        public String getMask() {
            return mask;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMask(String mask) {
            this.mask = mask;
        }
    }
}
