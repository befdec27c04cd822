/*
 * Response carrying a VLAN configuration: identifying fields, a list of WAN entries, a BR0 block
 * with two address strings, two int settings and a list of VlanBean. Every field is private with
 * only a getter, so values come only from whatever fills the object.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class VlanConfigBean extends BaseResponse implements Serializable {

    private String meshId;
    private int isNew;
    private String sn;
    private int manageMode;
    /**
     * wanName : WAN1
     * mask : 255.255.255.0
     */

    private List<WanBean> wanArr;
    private BR0 br0;
    /**
     * An int read alongside the vlan list; nothing here checks the list's size against it.
     */
    private int maxVlanConfig;
    private int gateway;

    private List<VlanBean> vlan;

    public BR0 getBr0() {
        return br0;
    }

    public int getGateway() {
        return gateway;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getManageMode() {
        return manageMode;
    }

    public int getMaxVlanConfig() {
        return maxVlanConfig;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getSn() {
        return sn;
    }

    public List<VlanBean> getVlan() {
        return vlan;
    }

    public List<WanBean> getWanArr() {
        return wanArr;
    }

    /**
     * mask is declared after its getter. Java allows a method to use a field declared later, so
     * the order has no effect.
     */
    public static class BR0 implements Serializable {

        private String ip;

        public String getIp() {
            return ip;
        }

        public String getMask() {
            return mask;
        }

        private String mask;

    }



    /**
     * One entry per WAN, with the name and two address strings shown in the sample above wanArr.
     */
    public static class WanBean implements Serializable {
        private String wanName;
        private String ip;
        private String mask;

        public String getIp() {
            return ip;
        }

        public String getMask() {
            return mask;
        }

        public String getWanName() {
            return wanName;
        }
    }

}
