/*
 * A request body pairing client entries (mac, sn, name) with an opt number; clients is null until
 * set, opt 0.
 */
package com.renrorex.ims.network.bean.request;

import java.util.List;

public class BlackListBody {

    private List<BlackInfo> clients;
    private int opt;

    public List<BlackInfo> getClients() {
        return clients;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show here.
     */
    public void setClients(List<BlackInfo> clients) {
        this.clients = clients;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public static class BlackInfo {

        private String mac;
        private String sn;
        private String name;

        public BlackInfo(String mac, String sn, String name) {
            this.mac = mac;
            this.sn = sn;
            this.name = name;
        }
    }
}
