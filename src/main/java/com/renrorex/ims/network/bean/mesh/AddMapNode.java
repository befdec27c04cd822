package com.renrorex.ims.network.bean.mesh;

public class AddMapNode {

    private String sn;
    private String mac;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
