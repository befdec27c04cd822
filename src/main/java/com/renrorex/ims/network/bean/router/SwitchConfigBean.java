/*
 * Holds a switch configuration response: a version_type, a SupportList of int capability flags,
 * and a ReqData with the current settings and a per-port list. Every nested class is Serializable,
 * so a loaded instance can be passed as a whole. A PortInfo can be copied with clone(), so a copy
 * can be edited without touching the list entry. ReqData.isAllSFP() reads only port_info.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class SwitchConfigBean extends BaseResponse {
    public int version_type;
    public SupportList support_list;
    public ReqData resp_data;
    public static class SupportList implements Serializable {
        public int port_type_enable;
        public int vlan_entry_max;
        public int def_router_enable;
        public int dhcp_server_enable;
        public int dhcp_relay_enable;
        public int loop_enable;
        public int loop_protocol_enable;
        /**
         * Unlike the public flags next to it, this field is private and has only a getter. Nothing
         * here assigns it, so outside code can read it but not set it.
         */
        private SwitchAggPortEnable switch_agg_port_enable;

        public SwitchAggPortEnable getSwitch_agg_port_enable() {
            return switch_agg_port_enable;
        }
    }

    public static class SwitchAggPortEnable implements Serializable {

        private int etd_mode_enable;
        private int link_speed_enable;
        private int poe_status_enable;
        private int port_status_enable;
        private int vlan_enable;

        public int getEtd_mode_enable() {
            return etd_mode_enable;
        }

        public int getLink_speed_enable() {
            return link_speed_enable;
        }

        public int getPoe_status_enable() {
            return poe_status_enable;
        }

        public int getPort_status_enable() {
            return port_status_enable;
        }

        public int getVlan_enable() {
            return vlan_enable;
        }
    }

    public static class ReqData implements Serializable {
        public DefRouter def_router;
        public int dhcp_server;
        public int dhcp_relay;
        public int loop;
        public int loop_protocol;
        public List<PortInfo> port_info;
        public List<Integer> vlan_config;

        public static class PortInfo implements Serializable,Cloneable{
            public String port;
            public int port_type;

            public String name;
            public String real_name;
            public String group;
            public int status;
            public String if_type;
            public int link_speed;
            public int poe_status;
            public int port_label;
            public Vlan vlan;
            public String elect_light_num;
            public boolean isChecked;

            @Override
            public PortInfo clone() {
                try {
                    return (PortInfo) super.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            public static class Vlan implements Serializable {
                public String tagged;
                public int pvid;
                public String untagged;

            }

        }

        public static class DefRouter implements Serializable {
            public int router_switch;
            public List<String> ntrust_port;

        }

        /**
         * Returns true when every port has either port_type 0 or a port name starting with AGG, in
         * any case. For example, {0, "ge1"} and {1, "agg2"} give true; adding {1, "ge3"} gives
         * false. An empty list gives true. port_info must not be null.
         */
        public boolean isAllSFP() {
            for (PortInfo portInfo:port_info){
                // The || short-circuits, so port is read only when port_type is not 0. port must
                // be non-null for those entries, because toUpperCase is called on it.
                if (!(portInfo.port_type==0 || (portInfo.port.toUpperCase().startsWith("AGG")))) {
                    return false;
                }
            }
            return true;
        }
    }
}
