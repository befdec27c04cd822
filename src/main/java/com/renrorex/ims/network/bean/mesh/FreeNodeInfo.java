/*
 * Holds a node's serial number, int status and MAC address.
 */
package com.renrorex.ims.network.bean.mesh;

import java.io.Serializable;

public class FreeNodeInfo implements Serializable {
    private String sn;
    private int status;
    private String mac;

    public String getMac() {
        return mac;
    }

    public String getSn() {
        return sn;
    }

    public int getStatus() {
        return status;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * MeshTopologyBean.buildLocalFreeList builds entries with this constructor, which leaves mac
     * null.
     */
    public FreeNodeInfo(String sn, int status) {
        this.sn = sn;
        this.status = status;
    }

    /**
     * Leaves sn and mac null and status 0 until the setters fill them.
     */
    public FreeNodeInfo() {
    }
}
