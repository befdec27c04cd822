/*
 * Holds a response that lists switch interfaces. interface_info contains one InterfaceInfo per
 * interface, giving its name, group, link, PoE and uplink values. Each InterfaceInfo also carries
 * a nested Vlan with a pvid and the tagged and untagged strings. Every field is private behind a
 * plain getter and setter with no logic, so values come back exactly as stored.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class SwitchPortCfgBean extends BaseResponse{

    /**
     * Null until it is set or filled, so code that loops over it needs a null check.
     */
    private List<InterfaceInfo> interface_info;

    public List<InterfaceInfo> getInterface_info() {
        return interface_info;
    }

    public void setInterface_info(List<InterfaceInfo> interface_info) {
        this.interface_info = interface_info;
    }

    /**
     * The fields follow the sample above, plus vlan_id and oldvlan, which the sample does not
     * contain. Those two stay null unless something sets them.
     */
    public static class InterfaceInfo {
        /**
         * group : ff1)(Port6)
         * if_type : 0
         * link_speed : 0
         * link_status :
         * name : Port6
         * opposite_mac :
         * opposite_name :
         * port : port6
         * poe_status : 1
         * status : 0
         * vlan : {"pvid":0,"tagged":"","untagged":""}
         * port_type : 0
         * pvd: 1
         * if_uplink: 0
         * speed_array : ["10/10M","100/100M"]
         */

        private String group;
        private int if_type;
        /**
         * link_speed is an int, while speed_array holds labels such as "10/10M". They are separate
         * fields, and nothing here maps one to the other.
         */
        private int link_speed;
        /**
         * This is a String, and the sample shows it empty.
         */
        private String link_status;
        private String name;
        private String opposite_mac;
        private String opposite_name;
        private String port;
        private int poe_status;
        private int status;
        /**
         * pvid : 0
         * tagged :
         * untagged :
         */

        private Vlan vlan;
        private int port_type;
        private int if_uplink;
        private String vlan_id;
        private String oldvlan;
        /**
         * pvd is a separate int from vlan.pvid; the two are set and read independently.
         */
        private int pvd;
        /**
         * The setter stores the caller's list reference, not a copy.
         */
        private List<String> speed_array;

        public void setGroup(String group) {
            this.group = group;
        }

        public void setIf_type(int if_type) {
            this.if_type = if_type;
        }

        public void setLink_speed(int link_speed) {
            this.link_speed = link_speed;
        }

        public void setLink_status(String link_status) {
            this.link_status = link_status;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpposite_mac(String opposite_mac) {
            this.opposite_mac = opposite_mac;
        }

        public void setOpposite_name(String opposite_name) {
            this.opposite_name = opposite_name;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setPoe_status(int poe_status) {
            this.poe_status = poe_status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVlan(Vlan vlan) {
            this.vlan = vlan;
        }

        public void setPort_type(int port_type) {
            this.port_type = port_type;
        }

        public void setVlan_id(String vlan_id) {
            this.vlan_id = vlan_id;
        }

        public void setOldvlan(String oldvlan) {
            this.oldvlan = oldvlan;
        }

        public void setPvd(int pvd) {
            this.pvd = pvd;
        }

        public void setIf_uplink(int if_uplink) {
            this.if_uplink = if_uplink;
        }

        public void setSpeed_array(List<String> speed_array) {
            this.speed_array = speed_array;
        }

        public String getGroup() {
            return group;
        }

        public int getIf_type() {
            return if_type;
        }

        public int getLink_speed() {
            return link_speed;
        }

        public String getLink_status() {
            return link_status;
        }

        public String getName() {
            return name;
        }

        public String getOpposite_mac() {
            return opposite_mac;
        }

        public String getOpposite_name() {
            return opposite_name;
        }

        public String getPort() {
            return port;
        }

        public int getPoe_status() {
            return poe_status;
        }

        public int getStatus() {
            return status;
        }

        public Vlan getVlan() {
            return vlan;
        }

        public int getPort_type() {
            return port_type;
        }

        public String getVlan_id() {
            return vlan_id;
        }

        public String getOldvlan() {
            return oldvlan;
        }

        public int getPvd() {
            return pvd;
        }

        public int getIf_uplink() {
            return if_uplink;
        }

        public List<String> getSpeed_array() {
            return speed_array;
        }
    }

    /**
     * This Vlan is a separate type from SwitchConfigBean.ReqData.PortInfo.Vlan. That class holds
     * the same three values as public fields, but one cannot be assigned to the other. Here pvid
     * is an int, and tagged and untagged are strings.
     */
    public static class Vlan {
        private int pvid;
        private String tagged;
        private String untagged;

        public void setPvid(int pvid) {
            this.pvid = pvid;
        }

        public void setTagged(String tagged) {
            this.tagged = tagged;
        }

        public void setUntagged(String untagged) {
            this.untagged = untagged;
        }

        public int getPvid() {
            return pvid;
        }

        public String getTagged() {
            return tagged;
        }

        public String getUntagged() {
            return untagged;
        }
    }
}
