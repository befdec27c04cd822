package com.renrorex.ims.network.bean.mesh;

import java.io.Serializable;

/** One node to add to the mesh map, by SN and, for a node found nearby, its MAC. */
public class AddMapNode implements Serializable {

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
