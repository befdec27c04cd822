/*
 * Reads a response listing a device's WAN entries and VLAN interfaces: top-level meshId, sn and
 * two int flags, then one WanData per WAN and one VlanData per VLAN. WanData mixes text and
 * numbers: addresses, DNS servers, rates, the VLAN id and the connection time are Strings, while
 * negotiation, duplex, connection and interface states, connection type and tenancy are ints.
 * Nothing here parses or validates any of them, so callers convert the strings themselves. Unset
 * Strings and lists stay null, and unset ints stay 0.
 */
package com.renrorex.ims.network.bean.micro;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class WanListBean extends BaseResponse {

    private String meshId;
    private String sn;
    /**
     * wanSupport and isNew are int flags that this class doesn't interpret; both read 0 when
     * unset.
     */
    private int wanSupport;
    private int isNew;
    /**
     * Set and returned as the same list object, and null until setWan is called; vlanArr behaves
     * the same way.
     */
    private List<WanData> wan;
    private List<VlanData> vlanArr;

    public int getIsNew() {
        return isNew;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getSn() {
        return sn;
    }

    public int getWanSupport() {
        return wanSupport;
    }

    public List<WanData> getWan() {
        return wan;
    }

    public List<VlanData> getVlanArr() {
        return vlanArr;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setWanSupport(int wanSupport) {
        this.wanSupport = wanSupport;
    }

    public void setWan(List<WanData> wan) {
        this.wan = wan;
    }

    public void setVlanArr(List<VlanData> vlanArr) {
        this.vlanArr = vlanArr;
    }

    public static class WanData {

        private String ip;
        private String mask;
        private String gateway;
        /**
         * account and passWord are separate Strings, stored and returned exactly as given.
         */
        private String account;
        private String serviceName;
        private String passWord;
        private String serverName;
        /**
         * vlanId is text here, so a numeric id has to be parsed by the caller; VlanData has no id
         * field of its own, only vlanName, ip and mask.
         */
        private String vlanId;
        private String wanName;
        /**
         * downRate and upRate are Strings with no unit attached here, unlike the int rates in
         * WanCfgBean.
         */
        private String downRate;
        private String upRate;
        /**
         * autoNeg, duplex, conStatus, conType and ifStatus are int codes with no meaning attached
         * here; each is 0 until set, so a 0 can't tell an unset field from a real 0.
         */
        private int autoNeg;
        private int duplex;
        private int conStatus;
        private int conType;
        private int ifStatus;
        /**
         * dns1 and dns2 sit beside specifyDns1 and specifyDns2 as four separate Strings; nothing
         * here decides which pair applies.
         */
        private String dns1;
        private String dns2;
        /**
         * conTime is text, not a number, so any arithmetic on it needs parsing first.
         */
        private String conTime;
        private String specifyDns1;
        private String specifyDns2;
        /**
         * tenancy is an int with no unit or range set here.
         */
        private int tenancy;

        public String getIp() {
            return ip;
        }

        public String getMask() {
            return mask;
        }

        public String getGateway() {
            return gateway;
        }

        public String getAccount() {
            return account;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getPassWord() {
            return passWord;
        }

        public String getServerName() {
            return serverName;
        }

        public String getVlanId() {
            return vlanId;
        }

        public String getWanName() {
            return wanName;
        }

        public String getDownRate() {
            return downRate;
        }

        public String getUpRate() {
            return upRate;
        }

        public int getAutoNeg() {
            return autoNeg;
        }

        public int getDuplex() {
            return duplex;
        }

        public int getConStatus() {
            return conStatus;
        }

        public int getConType() {
            return conType;
        }

        public int getIfStatus() {
            return ifStatus;
        }

        public String getDns1() {
            return dns1;
        }

        public String getDns2() {
            return dns2;
        }

        public String getConTime() {
            return conTime;
        }

        public String getSpecifyDns1() {
            return specifyDns1;
        }

        public String getSpecifyDns2() {
            return specifyDns2;
        }

        public int getTenancy() {
            return tenancy;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMask(String mask) {
            this.mask = mask;
        }

        public void setGateway(String gateway) {
            this.gateway = gateway;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setPassWord(String passWord) {
            this.passWord = passWord;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public void setVlanId(String vlanId) {
            this.vlanId = vlanId;
        }

        public void setWanName(String wanName) {
            this.wanName = wanName;
        }

        public void setDownRate(String downRate) {
            this.downRate = downRate;
        }

        public void setUpRate(String upRate) {
            this.upRate = upRate;
        }

        public void setAutoNeg(int autoNeg) {
            this.autoNeg = autoNeg;
        }

        public void setDuplex(int duplex) {
            this.duplex = duplex;
        }

        public void setConStatus(int conStatus) {
            this.conStatus = conStatus;
        }

        public void setConType(int conType) {
            this.conType = conType;
        }

        public void setIfStatus(int ifStatus) {
            this.ifStatus = ifStatus;
        }

        public void setDns1(String dns1) {
            this.dns1 = dns1;
        }

        public void setDns2(String dns2) {
            this.dns2 = dns2;
        }

        public void setConTime(String conTime) {
            this.conTime = conTime;
        }

        public void setSpecifyDns1(String specifyDns1) {
            this.specifyDns1 = specifyDns1;
        }

        public void setSpecifyDns2(String specifyDns2) {
            this.specifyDns2 = specifyDns2;
        }

        public void setTenancy(int tenancy) {
            this.tenancy = tenancy;
        }
    }

    public static class VlanData {

        /**
         * Each VLAN entry is a name with an address and mask, all plain strings with no format
         * check.
         */
        private String vlanName;
        private String ip;
        private String mask;

        public String getVlanName() {
            return vlanName;
        }

        public String getIp() {
            return ip;
        }

        public String getMask() {
            return mask;
        }

        public void setVlanName(String vlanName) {
            this.vlanName = vlanName;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setMask(String mask) {
            this.mask = mask;
        }
    }
}
