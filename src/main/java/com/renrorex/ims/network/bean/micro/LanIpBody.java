/*
 * Builds a Serializable body holding a device sn, an op code and a list of LAN ip and mask pairs;
 * LanIpBean carries a single pair, while this body can carry several.
 */
package com.renrorex.ims.network.bean.micro;

import java.io.Serializable;
import java.util.List;

public class LanIpBody implements Serializable {

    private String sn;
    private int op;
    /**
     * Set and returned as the same list object and null until setLan_config_arr is called; the
     * list itself must be serializable for the body to be.
     */
    private List<Data> lan_config_arr;

    public String getSn() {
        return sn;
    }

    public int getOp() {
        return op;
    }

    public List<Data> getLan_config_arr() {
        return lan_config_arr;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setLan_config_arr(List<Data> lan_config_arr) {
        this.lan_config_arr = lan_config_arr;
    }


    public static class Data implements Serializable {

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
