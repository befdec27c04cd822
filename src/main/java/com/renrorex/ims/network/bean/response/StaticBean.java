/*
 * Holds ip, mask, gate, dns1 and dns2 strings, null until set: the five values
 * DetectedDataValidation.isValidStaticConfig checks in that order, where dns2 may be empty but
 * dns1 must be a unicast address.
 */
package com.renrorex.ims.network.bean.response;

public class StaticBean {

    private String ip;
    private String mask;
    private String gate;
    private String dns1;
    private String dns2;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGate() {
        return gate;
    }

    public void setGate(String gate) {
        this.gate = gate;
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
}
