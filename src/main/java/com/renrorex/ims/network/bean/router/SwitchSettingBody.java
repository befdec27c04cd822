/*
 * Request body for switch-wide settings, shaped like the sample JSON in the class comment. It
 * holds sn, project_id and a ReqData. ReqData carries per-port VLAN rows, the VLAN add and delete
 * strings, the DHCP and loop flags, and the default-router settings. Every field is public and
 * there are no methods, so callers assign fields directly.
 */
package com.renrorex.ims.network.bean.router;

import java.util.List;

public class SwitchSettingBody {

    /**
     * req_data : {"vlan_set":[{"port":"WAN1","if_type":0,"pvid":1,"untagged":"1","tagged":""}],"vlan_config":{"del_vlan":"","add_vlan":""},"dhcp_relay":0,"dhcp_server":0,"loop":0,"loop_protocol":0,"def_router":{"router_switch":0,"ntrust_port":["lan1","lan1"]}}
     */

    public ReqData req_data;
    public String sn;
    public int project_id;

    public static class ReqData {
        /**
         * vlan_set : [{"port":"WAN1","if_type":0,"pvid":1,"untagged":"1","tagged":""}]
         * vlan_config : {"del_vlan":"","add_vlan":""}
         * dhcp_relay : 0
         * dhcp_server : 0
         * loop : 0
         * loop_protocol : 0
         * def_router : {"router_switch":0,"ntrust_port":["lan1","lan1"]}
         */

        public VlanConfig vlan_config;
        public int dhcp_relay;
        public int dhcp_server;
        public int loop;
        public int loop_protocol;
        public DefRouter def_router;
        public List<VlanSet> vlan_set;

        public static class VlanSet {
            /**
             * port : WAN1
             * if_type : 0
             * pvid : 1
             * untagged : 1
             * tagged :
             */

            public String port;
            public String if_type;
            public int pvid;
            public String untagged;
            public String tagged;
        }

        public static class VlanConfig {


            /**
             * Both strings default to "" rather than null. A VlanConfig that is never touched
             * therefore still carries both values as empty strings, as in the sample.
             */
            public String add_vlan = "";
            public String del_vlan = "";

        }

        public static class DefRouter {


            public int router_switch;
            /**
             * The sample lists "lan1" twice; nothing here removes duplicates, so the list is sent
             * as given.
             */
            public List<String> ntrust_port;

        }
    }
}
