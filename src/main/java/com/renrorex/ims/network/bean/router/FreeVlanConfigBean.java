/*
 * Reads a device's VLAN listing from a response: its sn and a list of Vlan entries. Neither class
 * has setters, so values come only through reflection, and getVlan may return null.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class FreeVlanConfigBean extends BaseResponse implements Serializable {

    private String sn;
    private List<Vlan> vlan;

    public String getSn() {
        return sn;
    }

    public List<Vlan> getVlan() {
        return vlan;
    }

    /**
     * The vlan field is a String while confId, status and used are ints, so the two id-like values
     * are read in different forms.
     */
    public static class Vlan implements Serializable {

        private int confId;
        private String ip;
        /**
         * Element type is Integer; this list may be null, unlike DhcpBean's lan, which is created
         * on first read.
         */
        private List<Integer> lan;
        private String mask;
        private String name;
        private String note;
        private int status;
        private int used;
        private String vlan;

        public int getConfId() {
            return confId;
        }

        public String getIp() {
            return ip;
        }

        public List<Integer> getLan() {
            return lan;
        }

        public String getMask() {
            return mask;
        }

        public String getName() {
            return name;
        }

        public String getNote() {
            return note;
        }

        public int getStatus() {
            return status;
        }

        public int getUsed() {
            return used;
        }

        public String getVlan() {
            return vlan;
        }

    }
}
