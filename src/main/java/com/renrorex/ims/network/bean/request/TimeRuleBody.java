/*
 * Carries a list of ClientInfo entries. Each entry ties a serial and a MAC address to a list of
 * time rules, typed from the router package's OnlineUserListBean. Callers fill each ClientInfo
 * through its setters, collect the entries and pass the list to setClient.
 */
package com.renrorex.ims.network.bean.request;

import com.renrorex.ims.network.bean.router.OnlineUserListBean;

import java.util.List;

public class TimeRuleBody {

    private List<ClientInfo> client;

    public List<ClientInfo> getClient() {
        return client;
    }

    public void setClient(List<ClientInfo> client) {
        this.client = client;
    }

    /**
     * All three fields start null. getRule returns the stored list itself, so edits made through
     * it change this entry.
     */
    public static class ClientInfo{

        private String sn;
        private String mac;
        private List<OnlineUserListBean.TimeRuleInfo> rule;

        public String getMac() {
            return mac;
        }

        public List<OnlineUserListBean.TimeRuleInfo> getRule() {
            return rule;
        }

        public String getSn() {
            return sn;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setRule(List<OnlineUserListBean.TimeRuleInfo> rule) {
            this.rule = rule;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }

}
