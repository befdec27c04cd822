/*
 * Mutable holder for one LAN interface's settings: addresses, mask, vlan, gateway, two DNS
 * servers, the endpoints start_ip and end_ip, and several int codes and flags. Every getter
 * returns its field and every setter stores its argument with no check or conversion, so whatever
 * a caller stores, including null or a malformed address, comes back unchanged. It implements
 * Serializable, and every field type it holds (int and String) is itself serializable.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;

/**
 * @Desc lan口地址
 */
public class LanConfig implements Serializable {
    /**
     * Starts at 0 like every int field here without an initializer; only dhcp_srv and creator
     * begin at 1.
     */
    private int conf_id;
    private String name;
    /**
     * lan, mask, vlan, ip, gate and the DNS fields are kept as plain text, so this class never
     * checks their format.
     */
    private String lan;
    private String mask;
    private String vlan;
    private String ip;
    private String gate;
    private String dns1;
    private String dns2;
    /**
     * start_ip and end_ip are independent strings; no setter checks that start_ip comes before
     * end_ip or that both lie in the subnet given by ip and mask.
     */
    private String start_ip;
    private String end_ip;
    private int tenancy;
    private String ptype;
    private int left_addr;

    /**
     * 是否开启dhcp
     * default = 1
     */
    private int dhcp_srv = 1;

    /**
     * 创建者
     * default = 1
     */
    private int creator = 1;
    /**
     * port_type and ptype are separate fields with their own accessors; setting one leaves the
     * other as it was.
     */
    private String port_type;
    private int con_status;

    public int getCon_status() {
        return con_status;
    }

    public int getConf_id() {
        return conf_id;
    }

    public int getCreator() {
        return creator;
    }

    public int getDhcp_srv() {
        return dhcp_srv;
    }

    public String getDns1() {
        return dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public String getEnd_ip() {
        return end_ip;
    }

    public String getGate() {
        return gate;
    }

    public String getIp() {
        return ip;
    }

    public String getLan() {
        return lan;
    }

    public int getLeft_addr() {
        return left_addr;
    }

    public String getMask() {
        return mask;
    }

    public String getName() {
        return name;
    }

    public String getPort_type() {
        return port_type;
    }

    public String getPtype() {
        return ptype;
    }

    public String getStart_ip() {
        return start_ip;
    }

    public int getTenancy() {
        return tenancy;
    }

    public String getVlan() {
        return vlan;
    }

    public void setCon_status(int con_status) {
        this.con_status = con_status;
    }

    public void setConf_id(int conf_id) {
        this.conf_id = conf_id;
    }

    /**
     * Overwrites the starting value of 1 with any int, with no range check.
     */
    public void setCreator(int creator) {
        this.creator = creator;
    }

    /**
     * Overwrites the starting value of 1; 0 or any other int is accepted as given.
     */
    public void setDhcp_srv(int dhcp_srv) {
        this.dhcp_srv = dhcp_srv;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public void setEnd_ip(String end_ip) {
        this.end_ip = end_ip;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLan(String lan) {
        this.lan = lan;
    }

    public void setLeft_addr(int left_addr) {
        this.left_addr = left_addr;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPort_type(String port_type) {
        this.port_type = port_type;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setStart_ip(String start_ip) {
        this.start_ip = start_ip;
    }

    public void setTenancy(int tenancy) {
        this.tenancy = tenancy;
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }
}
