/*
 * Models one DHCP or address-pool entry and is shared by the DHCP response, the DHCP modify body
 * and the server's lists. Several fields start with defaults rather than zero: creator 0, dhcpSrv
 * 1, isBr0 1, isDelete 0, status 1, type 0, and empty strings for dhcp_type and dhcp_name. A new
 * instance therefore already carries these values unless the caller overrides them. Two members
 * behave unusually: confId is readable under two getter names, and leftAdd has setters for both
 * int and long.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DhcpBean implements Serializable {

    private int confId;
    /**
     * Field initializers run on construction; a mapper that builds instances through a constructor
     * keeps these defaults for keys that are absent.
     */
    private int creator = 0;
    private int dhcpSrv = 1;
    private String dns1;
    private String dns2;
    private String endIp;
    private String gate;
    private String ip;
    private int isBr0 = 1;
    private int isDelete = 0;
    private List<Integer> lan;
    /**
     * A long, so values beyond the int range fit; the int setter below widens into it.
     */
    private long leftAdd;
    private String mask;
    private String name;
    private String startIp;
    private int status = 1;
    private int tenancy;
    private int type = 0;
    private int vlan;
    /**
     * Empty string instead of null, so reading it straight after construction never yields null.
     */
    private String dhcp_type = "";
    private String dhcp_name = "";

    /**
     * Alias of getConfId returning the same field, so either spelling reads one value.
     */
    public int getConf_id() {
        return confId;
    }

    public int getConfId() {
        return confId;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public int getDhcpSrv() {
        return dhcpSrv;
    }

    public void setDhcpSrv(int dhcpSrv) {
        this.dhcpSrv = dhcpSrv;
    }

    public String getDhcp_name() {
        return dhcp_name;
    }

    public void setDhcp_name(String dhcp_name) {
        this.dhcp_name = dhcp_name;
    }

    public String getDhcp_type() {
        return dhcp_type;
    }

    public void setDhcp_type(String dhcp_type) {
        this.dhcp_type = dhcp_type;
    }

    public String getDns1() {
        return dns1;
    }

    public void setDns1(String dns1) {
        this.dns1 = dns1;
    }

    public String getDns2() {
        return dns2;
    }

    public void setDns2(String dns2) {
        this.dns2 = dns2;
    }

    public String getEndIp() {
        return endIp;
    }

    public void setEndIp(String endIp) {
        this.endIp = endIp;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIsBr0() {
        return isBr0;
    }

    public void setIsBr0(int isBr0) {
        this.isBr0 = isBr0;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Creates and stores an empty list on first read, so it never returns null. Items added to the
     * returned list change this bean, because the same list object is kept.
     */
    public List<Integer> getLan() {
        if (lan == null) {
            lan = new ArrayList<>();
        }
        return lan;
    }

    public void setLan(List<Integer> lan) {
        this.lan = lan;
    }

    public long getLeftAdd() {
        return leftAdd;
    }

    /**
     * Overload taking an int; the value widens to long. An int argument picks this overload and a
     * long argument picks setLeftAdd(long), and both store the same field.
     */
    public void setLeftAdd(int leftAdd) {
        this.leftAdd = leftAdd;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartIp() {
        return startIp;
    }

    public void setStartIp(String startIp) {
        this.startIp = startIp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTenancy() {
        return tenancy;
    }

    public void setTenancy(int tenancy) {
        this.tenancy = tenancy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVlan() {
        return vlan;
    }

    public void setVlan(int vlan) {
        this.vlan = vlan;
    }

    public void setLeftAdd(long leftAdd) {
        this.leftAdd = leftAdd;
    }
}
