/*
 * Holds a tree of device data: identity and addressing in DeviceInfo, live counters in RunStatus,
 * and the AP, mesh, router and switch sections plus a capability table in ManageConfig. Nearly
 * every member is a plain field with a getter and often a setter, so some outside code fills the
 * tree and readers walk it through the getters. A few getters derive values instead of returning
 * the field: the two PoE strings and the DHCP VLAN fall back to placeholders, an interface's
 * opposite-device list is created on first read, and reading the switch interface list first
 * stamps each interface with a name and key parsed from the elect_to_light strings. Those stamped
 * values stay null until getNewInterface_info has run at least once, while isAllSFP reads the raw
 * interface list and does not depend on that call. Every nested type implements Serializable, so a
 * whole instance can pass through Java serialization along with the top class.
 */
package com.renrorex.ims.network.bean.router;

import app.util.ViewUtils;

import android.text.TextUtils;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Root of the tree, adding four sections to what BaseResponse carries. Java serialization needs
 * each non-transient field's runtime type to be serializable, which is why all the nested classes
 * below also implement Serializable. The getters return the stored objects themselves, so changes
 * made through a returned section show up in this instance too.
 */
public class RouterInfoBean extends BaseResponse implements Serializable {

    /**
     * Stays null until a setter or other population code stores it, so callers must null-check
     * before drilling into it; the same holds for run_status and manage_config.
     */
    private DeviceInfo dev_info;
    private RunStatus run_status;
    /**
     * A plain int that reads 0 when never set; nothing in this file gives its values a meaning.
     */
    private int status;
    private ManageConfig manage_config;

    public DeviceInfo getDev_info() {
        return dev_info;
    }

    public RunStatus getRun_status() {
        return run_status;
    }

    public int getStatus() {
        return status;
    }

    public ManageConfig getManage_config() {
        return manage_config;
    }

    public void setDev_info(DeviceInfo dev_info) {
        this.dev_info = dev_info;
    }

    public void setRun_status(RunStatus run_status) {
        this.run_status = run_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setManage_config(ManageConfig manage_config) {
        this.manage_config = manage_config;
    }

    /**
     * Flat record of a device's identity, addressing and mode values, with one nested IpInfo for
     * extra addressing details. Every field has a getter and setter that store and return it
     * unchanged, with no validation or conversion.
     */
    public static class DeviceInfo implements Serializable {

        /**
         * The only long in this class, so it can hold values beyond the int range, where every
         * other numeric field here is an int.
         */
        private long dev_time;
        private String name;
        private String lan_ip;
        private String mode;
        /**
         * Nested object that stays null unless set; the four addressing strings and the ip_mode
         * number inside it are read through getIp_info.
         */
        private IpInfo ip_info;
        private int dhcp_status;
        private String local_ip;
        private String dev_type;
        private String hard_ver;
        private String product_key;
        private int wrouter_mode;
        private String local_sn;
        /**
         * Numeric flags such as is_new_ver and ver_type are plain ints; this class attaches no
         * meaning to particular values and reads 0 when a field is never set.
         */
        private int is_new_ver;
        private int ver_type;
        private String soft_ver;
        private String mac;
        private int node_type;
        private String manage_ip;
        private int manage_mode;
        private int work_mode;
        private int protocol_type;

        public long getDev_time() {
            return dev_time;
        }

        public String getName() {
            return name;
        }

        public String getLan_ip() {
            return lan_ip;
        }

        public String getMode() {
            return mode;
        }

        public IpInfo getIp_info() {
            return ip_info;
        }

        public int getDhcp_status() {
            return dhcp_status;
        }

        public String getLocal_ip() {
            return local_ip;
        }

        public String getDev_type() {
            return dev_type;
        }

        public String getHard_ver() {
            return hard_ver;
        }

        public String getProduct_key() {
            return product_key;
        }

        public int getWrouter_mode() {
            return wrouter_mode;
        }

        public String getLocal_sn() {
            return local_sn;
        }

        public int getIs_new_ver() {
            return is_new_ver;
        }

        public int getVer_type() {
            return ver_type;
        }

        public String getSoft_ver() {
            return soft_ver;
        }

        public String getMac() {
            return mac;
        }

        public int getNode_type() {
            return node_type;
        }

        public String getManage_ip() {
            return manage_ip;
        }

        public int getManage_mode() {
            return manage_mode;
        }

        public int getWork_mode() {
            return work_mode;
        }

        public int getProtocol_type() {
            return protocol_type;
        }

        /**
         * The backing field light_status is declared below this getter; Java lets members appear
         * in any order, so the placement has no effect.
         */
        public int getLight_status() {
            return light_status;
        }

        private int light_status;

        public void setDev_time(long dev_time) {
            this.dev_time = dev_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLan_ip(String lan_ip) {
            this.lan_ip = lan_ip;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setIp_info(IpInfo ip_info) {
            this.ip_info = ip_info;
        }

        public void setDhcp_status(int dhcp_status) {
            this.dhcp_status = dhcp_status;
        }

        public void setLocal_ip(String local_ip) {
            this.local_ip = local_ip;
        }

        public void setDev_type(String dev_type) {
            this.dev_type = dev_type;
        }

        public void setHard_ver(String hard_ver) {
            this.hard_ver = hard_ver;
        }

        public void setProduct_key(String product_key) {
            this.product_key = product_key;
        }

        public void setWrouter_mode(int wrouter_mode) {
            this.wrouter_mode = wrouter_mode;
        }

        public void setLocal_sn(String local_sn) {
            this.local_sn = local_sn;
        }

        public void setIs_new_ver(int is_new_ver) {
            this.is_new_ver = is_new_ver;
        }

        public void setVer_type(int ver_type) {
            this.ver_type = ver_type;
        }

        public void setSoft_ver(String soft_ver) {
            this.soft_ver = soft_ver;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setNode_type(int node_type) {
            this.node_type = node_type;
        }

        public void setManage_ip(String manage_ip) {
            this.manage_ip = manage_ip;
        }

        public void setManage_mode(int manage_mode) {
            this.manage_mode = manage_mode;
        }

        public void setWork_mode(int work_mode) {
            this.work_mode = work_mode;
        }

        public void setProtocol_type(int protocol_type) {
            this.protocol_type = protocol_type;
        }

        public void setLight_status(int light_status) {
            this.light_status = light_status;
        }

        /**
         * Holds one address mode number and four address strings, all stored and returned
         * unchanged with no format check.
         */
        public static class IpInfo implements Serializable {

            private int ip_mode;
            private String primary_dns;
            private String gateway;
            private String secondary_dns;
            private String mask;

            public int getIp_mode() {
                return ip_mode;
            }

            public String getPrimary_dns() {
                return primary_dns;
            }

            public String getGateway() {
                return gateway;
            }

            public String getSecondary_dns() {
                return secondary_dns;
            }

            public String getMask() {
                return mask;
            }

            public void setIp_mode(int ip_mode) {
                this.ip_mode = ip_mode;
            }

            public void setPrimary_dns(String primary_dns) {
                this.primary_dns = primary_dns;
            }

            public void setGateway(String gateway) {
                this.gateway = gateway;
            }

            public void setSecondary_dns(String secondary_dns) {
                this.secondary_dns = secondary_dns;
            }

            public void setMask(String mask) {
                this.mask = mask;
            }
        }
    }

    /**
     * Snapshot of run-time counters, rate strings, user counts and the upstream device
     * (front_dev). Most members are plain accessors; only the two PoE getters derive a value.
     */
    public static class RunStatus implements Serializable {

        /**
         * Rates and run_time are kept as strings and never parsed here, so callers decide how to
         * read their format.
         */
        private String down_rate;
        private int negotiatespeed;
        private FrontDev front_dev;
        private String run_time;
        private int mem_info;
        /**
         * Unlike its siblings this field is public, so it can be read or written directly as well
         * as through getCpu_info and setCpu_info; both paths touch the same value.
         */
        public int cpu_info;
        private String up_rate;
        private int upperNodeRssi;
        private int user_num_5_2;
        private int user_num_2;
        private int user_num_5_1;
        /**
         * The total user_num and the per-band counts user_num_2, user_num_5_1 and user_num_5_2 are
         * stored separately; nothing here checks that the parts add up to the total.
         */
        private int user_num;

        public String getDown_rate() {
            return down_rate;
        }

        public int getNegotiatespeed() {
            return negotiatespeed;
        }

        public FrontDev getFront_dev() {
            return front_dev;
        }

        public String getRun_time() {
            return run_time;
        }

        public int getMem_info() {
            return mem_info;
        }

        public int getCpu_info() {
            return cpu_info;
        }

        public String getUp_rate() {
            return up_rate;
        }

        public int getUpperNodeRssi() {
            return upperNodeRssi;
        }

        public int getUser_num_5_2() {
            return user_num_5_2;
        }

        public int getUser_num_2() {
            return user_num_2;
        }

        public int getConnect_top_type() {
            return connect_top_type;
        }

        public int getUser_num_5_1() {
            return user_num_5_1;
        }

        public int getUser_num() {
            return user_num;
        }

        /**
         * Declared after the getters above; field order has no effect on access in Java.
         */
        private int connect_top_type;
        private String poe_surplus;

        /**
         * Returns "0" when the stored value is null or empty (TextUtils.isEmpty tests both), so
         * callers always get a non-null string; for example a stored "" reads back as "0", while a
         * stored "12.5" reads back unchanged. The field itself is left as it was.
         */
        public String getPoe_surplus() {
            if (TextUtils.isEmpty(poe_surplus)) return "0";
            return poe_surplus;
        }

        /**
         * Same fallback as getPoe_surplus: a null or empty poe_avaliable reads as "0", and any
         * other text is returned as stored.
         */
        public String getPoe_avaliable() {
            if (TextUtils.isEmpty(poe_avaliable)) return "0";
            return poe_avaliable;
        }

        private String poe_avaliable;

        public void setDown_rate(String down_rate) {
            this.down_rate = down_rate;
        }

        public void setNegotiatespeed(int negotiatespeed) {
            this.negotiatespeed = negotiatespeed;
        }

        public void setFront_dev(FrontDev front_dev) {
            this.front_dev = front_dev;
        }

        public void setRun_time(String run_time) {
            this.run_time = run_time;
        }

        public void setMem_info(int mem_info) {
            this.mem_info = mem_info;
        }

        public void setCpu_info(int cpu_info) {
            this.cpu_info = cpu_info;
        }

        public void setUp_rate(String up_rate) {
            this.up_rate = up_rate;
        }

        public void setUpperNodeRssi(int upperNodeRssi) {
            this.upperNodeRssi = upperNodeRssi;
        }

        public void setUser_num_5_2(int user_num_5_2) {
            this.user_num_5_2 = user_num_5_2;
        }

        public void setUser_num_2(int user_num_2) {
            this.user_num_2 = user_num_2;
        }

        public void setConnect_top_type(int connect_top_type) {
            this.connect_top_type = connect_top_type;
        }

        public void setUser_num_5_1(int user_num_5_1) {
            this.user_num_5_1 = user_num_5_1;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        /**
         * Stores the raw value, including null or ""; the getter's "0" fallback is applied again
         * on every read rather than being written back here.
         */
        public void setPoe_surplus(String poe_surplus) {
            this.poe_surplus = poe_surplus;
        }

        public void setPoe_avaliable(String poe_avaliable) {
            this.poe_avaliable = poe_avaliable;
        }

        /**
         * Identity of the upstream device as four strings, stored and returned unchanged.
         */
        public static class FrontDev implements Serializable {

            private String pname;
            private String mac;
            private String sn;
            private String ip;

            public String getPname() {
                return pname;
            }

            public String getMac() {
                return mac;
            }

            public String getSn() {
                return sn;
            }

            public String getIp() {
                return ip;
            }

            public void setPname(String pname) {
                this.pname = pname;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }
        }
    }

    /**
     * Groups the five configuration sections. Nothing here fills them or requires any particular
     * one, so each getter may return null and callers must check before use.
     */
    public static class ManageConfig implements Serializable {

        private APConfig ap_config;
        private MeshConfig mesh_config;
        private RouterConfig router_config;
        private SwitchConfig switch_config;
        private SupportList support_list;

        public APConfig getAp_config() {
            return ap_config;
        }

        public MeshConfig getMesh_config() {
            return mesh_config;
        }

        public RouterConfig getRouter_config() {
            return router_config;
        }

        public SwitchConfig getSwitch_config() {
            return switch_config;
        }

        public SupportList getSupport_list() {
            return support_list;
        }

        public void setAp_config(APConfig ap_config) {
            this.ap_config = ap_config;
        }

        public void setMesh_config(MeshConfig mesh_config) {
            this.mesh_config = mesh_config;
        }

        public void setRouter_config(RouterConfig router_config) {
            this.router_config = router_config;
        }

        public void setSwitch_config(SwitchConfig switch_config) {
            this.switch_config = switch_config;
        }

        public void setSupport_list(SupportList support_list) {
            this.support_list = support_list;
        }

        /**
         * AP-side section: radio counts, the list of wired ports, a VLAN status holder, a qvlan
         * flag and the per-radio settings list.
         */
        public static class APConfig implements Serializable {

            /**
             * Counts live in RadioNum and the per-radio entries live in the radio list; nothing
             * here ties the counts to the list's length.
             */
            private RadioNum radionum;
            private List<APPort> port;
            private Vlan vlan;
            /**
             * The explicit 0 matches Java's default for int, so an APConfig created through its
             * constructor reads qvlan as 0 until it is set.
             */
            private int qvlan = 0;
            private List<Radio> radio;

            public RadioNum getRadionum() {
                return radionum;
            }

            public List<APPort> getPort() {
                return port;
            }

            public Vlan getVlan() {
                return vlan;
            }

            public int getQvlan() {
                return qvlan;
            }

            public List<Radio> getRadio() {
                return radio;
            }

            public void setRadionum(RadioNum radionum) {
                this.radionum = radionum;
            }

            public void setPort(List<APPort> port) {
                this.port = port;
            }

            public void setVlan(Vlan vlan) {
                this.vlan = vlan;
            }

            public void setQvlan(int qvlan) {
                this.qvlan = qvlan;
            }

            public void setRadio(List<Radio> radio) {
                this.radio = radio;
            }

            /**
             * Three independent int counters with plain accessors; they read 0 when never set.
             */
            public static class RadioNum implements Serializable {

                private int radio_num_1;
                private int radio_num_2;
                private int radio_num_3;

                public int getRadio_num_1() {
                    return radio_num_1;
                }

                public int getRadio_num_2() {
                    return radio_num_2;
                }

                public int getRadio_num_3() {
                    return radio_num_3;
                }

                public void setRadio_num_1(int radio_num_1) {
                    this.radio_num_1 = radio_num_1;
                }

                public void setRadio_num_2(int radio_num_2) {
                    this.radio_num_2 = radio_num_2;
                }

                public void setRadio_num_3(int radio_num_3) {
                    this.radio_num_3 = radio_num_3;
                }
            }

            /**
             * One of three classes named Vlan in this file; this one belongs to APConfig and holds
             * only an int status, unlike SwitchConfig.Vlan and NewInterFaceInfo.Vlan.
             */
            public static class Vlan implements Serializable {

                private int status;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            /**
             * Per-radio numbers with plain accessors; no range is checked, so any int, including
             * negatives, is stored as given.
             */
            public static class Radio implements Serializable {

                private int bindwidth;
                private int power;
                private int channel;
                private int rssi;

                public int getBindwidth() {
                    return bindwidth;
                }

                public int getPower() {
                    return power;
                }

                public int getChannel() {
                    return channel;
                }

                public int getRssi() {
                    return rssi;
                }

                public void setBindwidth(int bindwidth) {
                    this.bindwidth = bindwidth;
                }

                public void setPower(int power) {
                    this.power = power;
                }

                public void setChannel(int channel) {
                    this.channel = channel;
                }

                public void setRssi(int rssi) {
                    this.rssi = rssi;
                }
            }

            /**
             * Has only public fields and no accessors, so readers and writers use the fields
             * directly; link and PoE values read 0 and name reads null when never set.
             */
            public static class APPort implements Serializable {
                public int link_duplex;
                public int link_rate;
                public int link_status;
                public int is_poe;
                public String name;
                public int port_type;
            }
        }

        /**
         * Mesh section: a MeshRouteConfig holding routing-side lists and a list of ConnectInfoArr
         * entries for linked peers.
         */
        public static class MeshConfig implements Serializable {

            private MeshRouteConfig mesh_route_config;
            private List<ConnectInfoArr> connect_info_arr;

            public MeshRouteConfig getMesh_route_config() {
                return mesh_route_config;
            }

            public List<ConnectInfoArr> getConnect_info_arr() {
                return connect_info_arr;
            }

            public void setMesh_route_config(MeshRouteConfig mesh_route_config) {
                this.mesh_route_config = mesh_route_config;
            }

            public void setConnect_info_arr(List<ConnectInfoArr> connect_info_arr) {
                this.connect_info_arr = connect_info_arr;
            }

            /**
             * Reuses the shared DHCPStatus, FlowControl and RouteTable types that RouterConfig
             * also uses, so a change to one of those classes affects both sections.
             */
            public static class MeshRouteConfig implements Serializable {

                /**
                 * Spelled dhcp_stauts here but dhcp_status in RouterConfig; any code that maps
                 * data onto these fields by name must use each spelling as it stands.
                 */
                private List<DHCPStatus> dhcp_stauts;
                private List<FlowControl> flow_control;
                private List<RouteTable> route_table;
                private IfStatus if_status;

                public List<DHCPStatus> getDhcp_stauts() {
                    return dhcp_stauts;
                }

                public List<FlowControl> getFlow_control() {
                    return flow_control;
                }

                public List<RouteTable> getRoute_table() {
                    return route_table;
                }

                public IfStatus getIf_status() {
                    return if_status;
                }

                public void setDhcp_stauts(List<DHCPStatus> dhcp_stauts) {
                    this.dhcp_stauts = dhcp_stauts;
                }

                public void setFlow_control(List<FlowControl> flow_control) {
                    this.flow_control = flow_control;
                }

                public void setRoute_table(List<RouteTable> route_table) {
                    this.route_table = route_table;
                }

                public void setIf_status(IfStatus if_status) {
                    this.if_status = if_status;
                }

            }

            /**
             * One linked peer entry: two strings and two ints, stored and returned unchanged.
             */
            public static class ConnectInfoArr implements Serializable {

                private String assoc_sn;
                private String name;
                private int rate;
                private int signal;

                public String getAssoc_sn() {
                    return assoc_sn;
                }

                public String getName() {
                    return name;
                }

                public int getRate() {
                    return rate;
                }

                public int getSignal() {
                    return signal;
                }

                public void setAssoc_sn(String assoc_sn) {
                    this.assoc_sn = assoc_sn;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRate(int rate) {
                    this.rate = rate;
                }

                public void setSignal(int signal) {
                    this.signal = signal;
                }
            }
        }

        /**
         * Router section. It holds the same kinds of lists as MeshRouteConfig and adds route_poe.
         */
        public static class RouterConfig implements Serializable {

            private List<RouteTable> route_table;
            private List<FlowControl> flow_control;
            private List<DHCPStatus> dhcp_status;
            /**
             * Has a getter but no setter in this class, unlike the other four fields here, so it
             * can only be filled by means that do not go through a setter.
             */
            private List<RoutePoe> route_poe;
            private IfStatus if_status;

            public List<RouteTable> getRoute_table() {
                return route_table;
            }

            public List<FlowControl> getFlow_control() {
                return flow_control;
            }

            public List<DHCPStatus> getDhcp_status() {
                return dhcp_status;
            }

            public List<RoutePoe> getRoute_poe() {
                return route_poe;
            }

            public IfStatus getIf_status() {
                return if_status;
            }

            public void setRoute_table(List<RouteTable> route_table) {
                this.route_table = route_table;
            }

            public void setFlow_control(List<FlowControl> flow_control) {
                this.flow_control = flow_control;
            }

            public void setDhcp_status(List<DHCPStatus> dhcp_status) {
                this.dhcp_status = dhcp_status;
            }

            public void setIf_status(IfStatus if_status) {
                this.if_status = if_status;
            }

        }

        /**
         * Switch section: VLAN list, port counts, a set of int flags, rate-mode data, PoE entries
         * and the interface list. getNewInterface_info derives extra data for each interface, and
         * isAllSFP summarises the interface list.
         */
        public static class SwitchConfig implements Serializable {

            /**
             * Holds SwitchConfig.Vlan entries, the class declared further down in this section,
             * not APConfig.Vlan.
             */
            private List<Vlan> vlan;
            private PortNum port_num;
            private int router_switch;
            private int poe_switch;
            /**
             * poe_watchdog, fan and qvlan have getters but no setters in this class, so they
             * cannot be changed through its methods.
             */
            private int poe_watchdog;
            private int version_type;
            private int fan;
            private String match_type;
            private int dhcp_relay;
            private int dhcp_server;
            private int three_layer_switch;
            private int qvlan;
            private int loop;
            private int loop_protocol;
            private List<String> loop_protocol_sup;
            private List<RateMode> port_rate_mode_config;
            private List<RateGroup> port_rate_mode_group;
            private List<Poe> poe;
            /**
             * Each entry must be a ":"-separated string whose first field is a key, second a port
             * and third a display name; getNewInterface_info reads indexes 0, 1 and 2 of the
             * split, so a matched entry needs all three fields.
             */
            private List<String> elect_to_light;
            /**
             * The raw interface list. Its entries gain real_name and light_to_elect only when
             * getNewInterface_info runs, so code reading this field directly sees null for those
             * until then.
             */
            private List<NewInterFaceInfo> newinterface_info;

            public List<Vlan> getVlan() {
                return vlan;
            }

            public PortNum getPort_num() {
                return port_num;
            }

            public int getRouter_switch() {
                return router_switch;
            }

            public int getPoe_switch() {
                return poe_switch;
            }

            public int getPoe_watchdog() {
                return poe_watchdog;
            }

            public int getFan() {
                return fan;
            }

            public String getMatch_type() {
                return match_type;
            }

            public int getDhcp_relay() {
                return dhcp_relay;
            }

            public int getDhcp_server() {
                return dhcp_server;
            }

            public int getThree_layer_switch() {
                return three_layer_switch;
            }

            public int getVersion_type() {
                return version_type;
            }

            public int getQvlan() {
                return qvlan;
            }

            public int getLoop() {
                return loop;
            }

            public int getLoop_protocol() {
                return loop_protocol;
            }

            public List<String> getLoop_protocol_sup() {
                return loop_protocol_sup;
            }

            public List<RateMode> getPort_rate_mode_config() {
                return port_rate_mode_config;
            }

            public List<RateGroup> getPort_rate_mode_group() {
                return port_rate_mode_group;
            }

            public List<Poe> getPoe() {
                return poe;
            }

            public List<String> getElect_to_light() {
                return elect_to_light;
            }

            /**
             * Fills real_name and light_to_elect of each interface from the
             * elect_to_light entries, which are split on ":" as key:port:realName.
             */
            public List<NewInterFaceInfo> getNewInterface_info() {
                // When either list is empty or absent, as ViewUtils.isEmpty reports it, no
                // matching happens and the list is returned as it stands.
                if (!ViewUtils.isEmpty(newinterface_info) && !ViewUtils.isEmpty(elect_to_light)) {
                    // Entries are changed in place, so any other holder of these same
                    // NewInterFaceInfo objects also sees the new real_name and light_to_elect.
                    for (int i = 0; i < newinterface_info.size(); i++) {
                        NewInterFaceInfo interfaceInfo = newinterface_info.get(i);
                        String port = interfaceInfo.getPort();
                        // Every elect_to_light entry is tested against the port with no break, so
                        // when several entries match one port the last matching entry wins.
                        for (String light : elect_to_light) {
                            // The case-insensitive contains test only filters cheaply; the field between the
                            // first and second ":" must still equal the port, ignoring case. For
                            // example, port "ge1" matches "e1:GE1:Port1" but not "e1:GE10:Port10",
                            // even though "GE10" contains "ge1" once case is ignored.
                            if (light.toLowerCase(Locale.ROOT).contains(port.toLowerCase(Locale.ROOT)) && light.contains(":") && light.split(":")[1].equalsIgnoreCase(port)) {
                                // The key is the text before the first ":". For example, entry
                                // "x:GE2:Uplink" on port "ge2" sets real_name to "Uplink" and
                                // light_to_elect to "x". A fourth field, as in
                                // "x:GE2:Uplink:extra", is ignored.
                                String key = light.split(":")[0];
                                interfaceInfo.setReal_name(light.split(":")[2]);
                                interfaceInfo.light_to_elect = key;
                            }
                        }
                    }
                }
                // Returns the same list object, not a copy. Calling again repeats the matching and
                // yields the same values unless the lists changed. Interfaces with no matching
                // entry keep their earlier real_name and light_to_elect, which are null if never
                // set.
                return newinterface_info;
            }

            /**
             * True only when every interface either has port_type 0 or a port whose upper-cased
             * text starts with "AGG".
             */
            public boolean isAllSFP() {
                // Iterates the field directly, not getNewInterface_info, so it works whether or
                // not that getter has run, but it needs newinterface_info to be non-null.
                for (NewInterFaceInfo interfaceInfo : newinterface_info) {
                    // For example ports "GE1" with type 0 and "agg1" with type 3 give true, since
                    // "agg1" upper-cases to "AGG1"; adding "GE2" with type 2 makes it return false
                    // at that entry. Upper-casing here uses the default locale.
                    if (NewInterFaceInfo.portTypeOf(interfaceInfo) != 0 && !NewInterFaceInfo.portOf(interfaceInfo).toUpperCase().startsWith("AGG")) {
                        return false;
                    }
                }
                // Reached when no entry fails the test, which includes an empty list, so an empty
                // list gives true.
                return true;
            }

            public void setVlan(List<Vlan> vlan) {
                this.vlan = vlan;
            }

            public void setPort_num(PortNum port_num) {
                this.port_num = port_num;
            }

            public void setRouter_switch(int router_switch) {
                this.router_switch = router_switch;
            }

            public void setPoe_switch(int poe_switch) {
                this.poe_switch = poe_switch;
            }

            public void setMatch_type(String match_type) {
                this.match_type = match_type;
            }

            public void setDhcp_relay(int dhcp_relay) {
                this.dhcp_relay = dhcp_relay;
            }

            public void setDhcp_server(int dhcp_server) {
                this.dhcp_server = dhcp_server;
            }

            public void setThree_layer_switch(int three_layer_switch) {
                this.three_layer_switch = three_layer_switch;
            }

            public void setVersion_type(int version_type) {
                this.version_type = version_type;
            }

            public void setLoop(int loop) {
                this.loop = loop;
            }

            public void setLoop_protocol(int loop_protocol) {
                this.loop_protocol = loop_protocol;
            }

            public void setLoop_protocol_sup(List<String> loop_protocol_sup) {
                this.loop_protocol_sup = loop_protocol_sup;
            }

            public void setPort_rate_mode_config(List<RateMode> port_rate_mode_config) {
                this.port_rate_mode_config = port_rate_mode_config;
            }

            public void setPort_rate_mode_group(List<RateGroup> port_rate_mode_group) {
                this.port_rate_mode_group = port_rate_mode_group;
            }

            public void setPoe(List<Poe> poe) {
                this.poe = poe;
            }

            public void setElect_to_light(List<String> elect_to_light) {
                this.elect_to_light = elect_to_light;
            }

            public void setNewInterface_info(List<NewInterFaceInfo> newinterface_info) {
                this.newinterface_info = newinterface_info;
            }

            /**
             * Switch VLAN entry with port-membership lists, an ID and a remark. Only the three
             * port lists, vlan_ID and remark have accessors in this class.
             */
            public static class Vlan implements Serializable {
                /**
                 * Starts as "" rather than null, so getRemark returns "" for an entry created
                 * through its constructor and never given a remark.
                 */
                private String remark = "";
                /**
                 * The three port lists have getters but no setters, and each stays null when never
                 * filled.
                 */
                private List<String> access_ports;
                private List<String> hybrid_ports;
                private List<String> trunk_ports;
                private int vlan_ID;
                private String port;
                private String virtual_interface;
                private String virtual_ip;
                private String mask;
                private String distribute_way;

                public List<String> getAccess_ports() {
                    return access_ports;
                }

                public List<String> getHybrid_ports() {
                    return hybrid_ports;
                }

                public List<String> getTrunk_ports() {
                    return trunk_ports;
                }

                public int getVlan_ID() {
                    return vlan_ID;
                }

                public void setVlan_ID(int vlan_ID) {
                    this.vlan_ID = vlan_ID;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

            }

            /**
             * Two int port counts with plain accessors; both read 0 when never set.
             */
            public static class PortNum implements Serializable {

                private int electrical;
                private int optical;

                public int getElectrical() {
                    return electrical;
                }

                public int getOptical() {
                    return optical;
                }

                public void setElectrical(int electrical) {
                    this.electrical = electrical;
                }

                public void setOptical(int optical) {
                    this.optical = optical;
                }
            }

            /**
             * A rate mode name and the list of rate strings it supports, stored and returned as
             * given.
             */
            public static class RateMode implements Serializable {

                private String rate_mode;
                private List<String> rate_support;

                public String getRate_mode() {
                    return rate_mode;
                }

                public List<String> getRate_support() {
                    return rate_support;
                }

                public void setRate_mode(String rate_mode) {
                    this.rate_mode = rate_mode;
                }

                public void setRate_support(List<String> rate_support) {
                    this.rate_support = rate_support;
                }
            }

            /**
             * Names the current rate mode for a group of ports; the port list is returned as the
             * same object that was stored.
             */
            public static class RateGroup implements Serializable {

                private String curr_rate_mode;
                private List<String> port_group;

                public String getCurr_rate_mode() {
                    return curr_rate_mode;
                }

                public List<String> getPort_group() {
                    return port_group;
                }

                public void setCurr_rate_mode(String curr_rate_mode) {
                    this.curr_rate_mode = curr_rate_mode;
                }

                public void setPort_group(List<String> port_group) {
                    this.port_group = port_group;
                }
            }

            /**
             * Per-port PoE entry carrying both an int port and a string new_port; nothing here
             * keeps the two consistent.
             */
            public static class Poe implements Serializable {

                private String new_port;
                /**
                 * A double, so fractional power values are kept exactly as given rather than
                 * rounded.
                 */
                private double power;
                private int standard;
                private int status;
                private int port;

                public String getNew_port() {
                    return new_port;
                }

                public double getPower() {
                    return power;
                }

                public int getStandard() {
                    return standard;
                }

                public int getStatus() {
                    return status;
                }

                public int getPort() {
                    return port;
                }

                public void setNew_port(String new_port) {
                    this.new_port = new_port;
                }

                public void setPower(double power) {
                    this.power = power;
                }

                public void setStandard(int standard) {
                    this.standard = standard;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setPort(int port) {
                    this.port = port;
                }
            }

            /**
             * One switch interface: link, VLAN, rate, PoE and opposite-device fields, plus
             * real_name and light_to_elect, which getNewInterface_info fills from elect_to_light.
             */
            public static class NewInterFaceInfo implements Serializable {
                private int poe_status;
                /**
                 * Typed as NewInterFaceInfo.Vlan: the Vlan class nested in this class shadows
                 * SwitchConfig.Vlan within this class's body.
                 */
                private Vlan vlan;
                private String if_type;
                private int status;
                private String port;
                private String name;
                private String link_status;
                private String vlan_id;
                private String input_rate_limit;
                private int eee_energy_save;
                private int etd_mode;
                private String output_rate_limit;
                private int link_speed;
                private int poePowerException;
                private String speed_str;
                private String opposite_name;
                private int port_type;
                /**
                 * Null until set or first read through getOpposite_info, which replaces null with
                 * a new list.
                 */
                private List<OppositeInfo> opposite_info;
                private String opposite_mac;
                private int match_type;
                private List<String> speed_array;
                private String group;
                /**
                 * Has a getter but no setter, so it reads 0 unless filled without going through a
                 * setter.
                 */
                private int non_standard;
                private String oldvlan;
                /**
                 * Starts at -1 instead of Java's default 0, so getDef_router returns -1 for an
                 * interface created through its constructor and never given a value.
                 */
                private int def_router = -1;
                private int port_label;
                private int pvd;

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                /**
                 * Null until getNewInterface_info finds a matching elect_to_light entry for this
                 * port or setReal_name is called.
                 */
                private String real_name;

                public String getLight_to_elect() {
                    return light_to_elect;
                }

                public void setLight_to_elect(String light_to_elect) {
                    this.light_to_elect = light_to_elect;
                }

                /**
                 * Public as well as having accessors; getNewInterface_info writes it directly, and
                 * it holds the first ":"-separated field of the matched entry.
                 */
                public String light_to_elect;

                /**
                 * Package-level access to the raw port field, used by isAllSFP; it returns the
                 * field as stored and can return null.
                 */
                static String portOf(NewInterFaceInfo interfaceInfo) {
                    return interfaceInfo.port;
                }

                /**
                 * Package-level access to the raw port_type field, used by isAllSFP; it reads 0
                 * when never set.
                 */
                static int portTypeOf(NewInterFaceInfo interfaceInfo) {
                    return interfaceInfo.port_type;
                }

                public void setPort_label(int port_label) {
                    this.port_label = port_label;
                }

                public int getPort_label() {
                    return port_label;
                }

                public int getPvd() {
                    return pvd;
                }

                public void setPvd(int pvd) {
                    this.pvd = pvd;
                }

                public int getMatch_type() {
                    return match_type;
                }

                public void setMatch_type(int match_type) {
                    this.match_type = match_type;
                }

                public String getLink_status() {
                    return link_status;
                }

                public void setLink_status(String link_status) {
                    this.link_status = link_status;
                }

                public List<OppositeInfo> getOpposite_info() {
                    // Creates and stores an empty ArrayList on the first read that finds null, so
                    // this getter changes state. Items a caller adds to the returned list stay in
                    // this object, and later reads return that same list.
                    if (opposite_info == null) opposite_info = new ArrayList<>();
                    return opposite_info;
                }

                public void setOpposite_info(List<OppositeInfo> opposite_info) {
                    this.opposite_info = opposite_info;
                }

                public String getOpposite_mac() {
                    return opposite_mac;
                }

                public void setOpposite_mac(String opposite_mac) {
                    this.opposite_mac = opposite_mac;
                }

                public int getPoe_status() {
                    return poe_status;
                }

                public void setPoe_status(int poe_status) {
                    this.poe_status = poe_status;
                }

                public Vlan getVlan() {
                    return vlan;
                }

                public void setVlan(Vlan vlan) {
                    this.vlan = vlan;
                }

                public String getIf_type() {
                    return if_type;
                }

                public void setIf_type(String if_type) {
                    this.if_type = if_type;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getPort() {
                    return port;
                }

                public void setPort(String port) {
                    this.port = port;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getVlan_id() {
                    return vlan_id;
                }

                public void setVlan_id(String vlan_id) {
                    this.vlan_id = vlan_id;
                }

                public String getInput_rate_limit() {
                    return input_rate_limit;
                }

                public void setInput_rate_limit(String input_rate_limit) {
                    this.input_rate_limit = input_rate_limit;
                }

                public int getEee_energy_save() {
                    return eee_energy_save;
                }

                public void setEee_energy_save(int eee_energy_save) {
                    this.eee_energy_save = eee_energy_save;
                }

                public int getEtd_mode() {
                    return etd_mode;
                }

                public void setEtd_mode(int etd_mode) {
                    this.etd_mode = etd_mode;
                }

                public String getOutput_rate_limit() {
                    return output_rate_limit;
                }

                public void setOutput_rate_limit(String output_rate_limit) {
                    this.output_rate_limit = output_rate_limit;
                }

                public int getLink_speed() {
                    return link_speed;
                }

                public void setLink_speed(int link_speed) {
                    this.link_speed = link_speed;
                }

                public int getPoePowerException() {
                    return poePowerException;
                }

                public void setPoePowerException(int poePowerException) {
                    this.poePowerException = poePowerException;
                }

                public List<String> getSpeed_array() {
                    return speed_array;
                }

                public void setSpeed_array(List<String> speed_array) {
                    this.speed_array = speed_array;
                }

                public String getSpeed_str() {
                    return speed_str;
                }

                public void setSpeed_str(String speed_str) {
                    this.speed_str = speed_str;
                }

                public String getOpposite_name() {
                    return opposite_name;
                }

                public void setOpposite_name(String opposite_name) {
                    this.opposite_name = opposite_name;
                }

                public int getPort_type() {
                    return port_type;
                }

                public void setPort_type(int port_type) {
                    this.port_type = port_type;
                }

                public String getGroup() {
                    return group;
                }

                public void setGroup(String group) {
                    this.group = group;
                }

                public int getNon_standard() {
                    return non_standard;
                }

                public String getOldvlan() {
                    return oldvlan;
                }

                public void setOldvlan(String oldvlan) {
                    this.oldvlan = oldvlan;
                }

                public int getDef_router() {
                    return def_router;
                }

                public void setDef_router(int def_router) {
                    this.def_router = def_router;
                }


                /**
                 * Per-interface VLAN detail: tagged and untagged kept as strings and pvid as an
                 * int, stored and returned unchanged.
                 */
                public static class Vlan implements Serializable {

                    private String untagged;
                    private int pvid;
                    private String tagged;

                    public String getUntagged() {
                        return untagged;
                    }

                    public void setUntagged(String untagged) {
                        this.untagged = untagged;
                    }

                    public int getPvid() {
                        return pvid;
                    }

                    public void setPvid(int pvid) {
                        this.pvid = pvid;
                    }

                    public String getTagged() {
                        return tagged;
                    }

                    public void setTagged(String tagged) {
                        this.tagged = tagged;
                    }
                }

                /**
                 * One device seen on the far end of the interface, as three strings with plain
                 * accessors.
                 */
                public static class OppositeInfo implements Serializable {

                    private String op_ip;
                    private String op_mac;
                    private String op_name;

                    public void setOp_ip(String op_ip) {
                        this.op_ip = op_ip;
                    }

                    public void setOp_mac(String op_mac) {
                        this.op_mac = op_mac;
                    }

                    public void setOp_name(String op_name) {
                        this.op_name = op_name;
                    }

                    public String getOp_ip() {
                        return op_ip;
                    }

                    public String getOp_mac() {
                        return op_mac;
                    }

                    public String getOp_name() {
                        return op_name;
                    }
                }
            }
        }

        /**
         * Capability table of int flags and limits, plus the aggregate-port flag group. Explicit 0
         * initializers match Java's default for int, so they change nothing for objects built
         * through the constructor.
         */
        public static class SupportList implements Serializable {

            private int create_vlan_once = 0;
            /**
             * May be null when never set; callers must check before reading its flags, whose own
             * defaults are 1.
             */
            private SwitchAggPortEnable switch_agg_port_enable;
            private int poe_gateway_support = 0;
            private int remark_enable = 0;
            private int dhcp_edit_support;
            private int af_at_enable;
            /**
             * switch_poe_watchdog_enable, qvlan_enable, switch_fan_enable and poe_gateway_support
             * have getters but no setters here, so they cannot be changed through this class's
             * methods.
             */
            private int switch_poe_watchdog_enable;
            private int port_type_enable;
            private int def_router_enable;
            private int link_status_support;
            private int light_status_support;
            private int qvlan_enable;
            private int loop_protocol_enable;
            private int loop_enable;
            /**
             * A plain int limit; nothing in this file compares it with the size of any VLAN list.
             */
            private int vlan_entry_max;
            private int dhcp_server_enable;
            private int port_rate_mode_support;
            private int remote_enable;
            private int roaming_support;
            private int is_new;
            private int dhcp_relay_enable;
            private int radio_enable;
            private int reset_enable;
            private int threevi_enable;
            private int vlan_map_support;
            private int switch_fan_enable;
            private int wireless_tuning_supports;

            public int getAf_at_enable() {
                return af_at_enable;
            }

            public int getCreate_vlan_once() {
                return create_vlan_once;
            }

            public SwitchAggPortEnable getSwitch_agg_port_enable() {
                return switch_agg_port_enable;
            }

            public int getPoe_gateway_support() {
                return poe_gateway_support;
            }

            public int getDhcp_edit_support() {
                return dhcp_edit_support;
            }

            public int getRemark_enable() {
                return remark_enable;
            }

            public int getSwitch_poe_watchdog_enable() {
                return switch_poe_watchdog_enable;
            }

            public int getPort_type_enable() {
                return port_type_enable;
            }

            public int getDef_router_enable() {
                return def_router_enable;
            }

            public int getLink_status_support() {
                return link_status_support;
            }

            public int getLight_status_support() {
                return light_status_support;
            }

            public int getQvlan_enable() {
                return qvlan_enable;
            }

            public int getLoop_protocol_enable() {
                return loop_protocol_enable;
            }

            public int getLoop_enable() {
                return loop_enable;
            }

            public int getVlan_entry_max() {
                return vlan_entry_max;
            }

            public int getDhcp_server_enable() {
                return dhcp_server_enable;
            }

            public int getPort_rate_mode_support() {
                return port_rate_mode_support;
            }

            public int getRemote_enable() {
                return remote_enable;
            }

            public int getRoaming_support() {
                return roaming_support;
            }

            public int getIs_new() {
                return is_new;
            }

            public int getDhcp_relay_enable() {
                return dhcp_relay_enable;
            }

            public int getRadio_enable() {
                return radio_enable;
            }

            public int getReset_enable() {
                return reset_enable;
            }

            public int getThreevi_enable() {
                return threevi_enable;
            }

            public int getVlan_map_support() {
                return vlan_map_support;
            }

            public int getSwitch_fan_enable() {
                return switch_fan_enable;
            }

            public int getWireless_tuning_supports() {
                return wireless_tuning_supports;
            }

            public void setCreate_vlan_once(int create_vlan_once) {
                this.create_vlan_once = create_vlan_once;
            }

            public void setSwitch_agg_port_enable(SwitchAggPortEnable switch_agg_port_enable) {
                this.switch_agg_port_enable = switch_agg_port_enable;
            }

            public void setDhcp_edit_support(int dhcp_edit_support) {
                this.dhcp_edit_support = dhcp_edit_support;
            }

            public void setRemark_enable(int remark_enable) {
                this.remark_enable = remark_enable;
            }

            public void setAf_at_enable(int af_at_enable) {
                this.af_at_enable = af_at_enable;
            }

            public void setPort_type_enable(int port_type_enable) {
                this.port_type_enable = port_type_enable;
            }

            public void setDef_router_enable(int def_router_enable) {
                this.def_router_enable = def_router_enable;
            }

            public void setLink_status_support(int link_status_support) {
                this.link_status_support = link_status_support;
            }

            public void setLight_status_support(int light_status_support) {
                this.light_status_support = light_status_support;
            }

            public void setLoop_protocol_enable(int loop_protocol_enable) {
                this.loop_protocol_enable = loop_protocol_enable;
            }

            public void setLoop_enable(int loop_enable) {
                this.loop_enable = loop_enable;
            }

            public void setVlan_entry_max(int vlan_entry_max) {
                this.vlan_entry_max = vlan_entry_max;
            }

            public void setDhcp_server_enable(int dhcp_server_enable) {
                this.dhcp_server_enable = dhcp_server_enable;
            }

            public void setPort_rate_mode_support(int port_rate_mode_support) {
                this.port_rate_mode_support = port_rate_mode_support;
            }

            public void setRemote_enable(int remote_enable) {
                this.remote_enable = remote_enable;
            }

            public void setRoaming_support(int roaming_support) {
                this.roaming_support = roaming_support;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setDhcp_relay_enable(int dhcp_relay_enable) {
                this.dhcp_relay_enable = dhcp_relay_enable;
            }

            public void setRadio_enable(int radio_enable) {
                this.radio_enable = radio_enable;
            }

            public void setReset_enable(int reset_enable) {
                this.reset_enable = reset_enable;
            }

            public void setThreevi_enable(int threevi_enable) {
                this.threevi_enable = threevi_enable;
            }

            public void setVlan_map_support(int vlan_map_support) {
                this.vlan_map_support = vlan_map_support;
            }

            public void setWireless_tuning_supports(int wireless_tuning_supports) {
                this.wireless_tuning_supports = wireless_tuning_supports;
            }

            /**
             * Five flags that start at 1, not 0, and have no setters. An instance built through
             * its constructor reports 1 for each flag until filled by some path that does not use
             * setters. When Java deserialization restores an instance, the values come from the
             * stream instead, because this class's initializers do not run on that path.
             */
            public static class SwitchAggPortEnable implements Serializable {
                private int port_status_enable = 1;
                private int link_status_enable = 1;
                private int poe_status_enable = 1;
                private int vlan_enable = 1;
                private int etd_mode_enable = 1;

                public int getEtd_mode_enable() {
                    return etd_mode_enable;
                }

                public int getLink_status_enable() {
                    return link_status_enable;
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
        }

        /**
         * DHCP entry shared by RouterConfig.dhcp_status and MeshRouteConfig.dhcp_stauts; only
         * getVlan derives a value, and the other getters return fields as stored.
         */
        public static class DHCPStatus implements Serializable {
            private String vlan;
            private String if_ip;
            private String app_interface;
            private String name;
            private String dhcp_server;
            /**
             * Held as a long so the int and long setters below can both store into it.
             */
            private long left_addr;

            /**
             * Returns "--" for a null or empty vlan, so callers always get text to display; for
             * example a stored "" reads as "--" and a stored "10" reads as "10". The field itself
             * is not changed.
             */
            public String getVlan() {
                if (TextUtils.isEmpty(vlan)) {
                    return "--";
                } else {
                    return vlan;
                }
            }

            public String getIf_ip() {
                return if_ip;
            }

            public String getApp_interface() {
                return app_interface;
            }

            public String getName() {
                return name;
            }

            public String getDhcp_server() {
                return dhcp_server;
            }

            public long getLeft_addr() {
                return left_addr;
            }

            public void setVlan(String vlan) {
                this.vlan = vlan;
            }

            public void setIf_ip(String if_ip) {
                this.if_ip = if_ip;
            }

            public void setApp_interface(String app_interface) {
                this.app_interface = app_interface;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDhcp_server(String dhcp_server) {
                this.dhcp_server = dhcp_server;
            }

            /**
             * An int argument chooses this overload and is widened to long, so setLeft_addr(5) and
             * setLeft_addr(5L) store the same value.
             */
            public void setLeft_addr(int leftAddr) {
                this.left_addr = leftAddr;
            }

            public void setLeft_addr(long left_addr) {
                this.left_addr = left_addr;
            }
        }

        /**
         * One flow-control rule: numeric limits and flags as ints and group, mode and note as
         * strings, all stored and returned unchanged.
         */
        public static class FlowControl implements Serializable {

            private int up;
            private int down;
            private String ip_group;
            private int strategy;
            private int enable;
            private int concurrent_conn;
            private String time_group;
            private String mode;
            private String note;

            public int getUp() {
                return up;
            }

            public int getDown() {
                return down;
            }

            public String getIp_group() {
                return ip_group;
            }

            public int getStrategy() {
                return strategy;
            }

            public int getEnable() {
                return enable;
            }

            public int getConcurrent_conn() {
                return concurrent_conn;
            }

            public String getTime_group() {
                return time_group;
            }

            public String getMode() {
                return mode;
            }

            public String getNote() {
                return note;
            }

            public void setUp(int up) {
                this.up = up;
            }

            public void setDown(int down) {
                this.down = down;
            }

            public void setIp_group(String ip_group) {
                this.ip_group = ip_group;
            }

            public void setStrategy(int strategy) {
                this.strategy = strategy;
            }

            public void setEnable(int enable) {
                this.enable = enable;
            }

            public void setConcurrent_conn(int concurrent_conn) {
                this.concurrent_conn = concurrent_conn;
            }

            public void setTime_group(String time_group) {
                this.time_group = time_group;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

            public void setNote(String note) {
                this.note = note;
            }
        }

        /**
         * One route entry whose fields are all strings, including priority and mask; nothing here
         * parses or validates them.
         */
        public static class RouteTable implements Serializable {

            private String priority;
            private String next_jump;
            private String out_addr;
            private String mask;
            private String dest_wan_seg;
            private String name;

            public String getPriority() {
                return priority;
            }

            public String getNext_jump() {
                return next_jump;
            }

            public String getOut_addr() {
                return out_addr;
            }

            public String getMask() {
                return mask;
            }

            public String getDest_wan_seg() {
                return dest_wan_seg;
            }

            public String getName() {
                return name;
            }

            public void setPriority(String priority) {
                this.priority = priority;
            }

            public void setNext_jump(String next_jump) {
                this.next_jump = next_jump;
            }

            public void setOut_addr(String out_addr) {
                this.out_addr = out_addr;
            }

            public void setMask(String mask) {
                this.mask = mask;
            }

            public void setDest_wan_seg(String dest_wan_seg) {
                this.dest_wan_seg = dest_wan_seg;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Per-port PoE status for the router section. It has getters only, so it is read-only
         * through this class's methods.
         */
        public static class RoutePoe implements Serializable {
            private double power;
            private int con_status;
            private int standard;
            /**
             * The attached device as a PoeDev; it may be null when nothing is set.
             */
            private PoeDev dlink;
            private int power_exception;
            private int enable;
            private int mode;
            private String port_name;

            public double getPower() {
                return power;
            }

            public int getCon_status() {
                return con_status;
            }

            public int getStandard() {
                return standard;
            }

            public PoeDev getDlink() {
                return dlink;
            }

            public int getPower_exception() {
                return power_exception;
            }

            public int getEnable() {
                return enable;
            }

            public int getMode() {
                return mode;
            }

            public String getPort_name() {
                return port_name;
            }
        }

        /**
         * Identity of the device attached to a router PoE port, as four strings with getters only.
         */
        public static class PoeDev implements Serializable {

            private String sn;
            private String mac;
            private String mark;
            private String dev_type;

            public String getSn() {
                return sn;
            }

            public String getMac() {
                return mac;
            }

            public String getMark() {
                return mark;
            }

            public String getDev_type() {
                return dev_type;
            }
        }
    }
}
