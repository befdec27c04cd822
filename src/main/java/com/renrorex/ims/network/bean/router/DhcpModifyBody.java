/*
 * Carries a DHCP change request: the device is named by meshId and sn, op is an int operation
 * code, and dhcpArr holds the DhcpBean entries to apply. The list is stored as given and not
 * copied.
 */
package com.renrorex.ims.network.bean.router;

import java.util.List;

public class DhcpModifyBody {

    private String meshId;
    private String sn;
    private int op;
    private List<DhcpBean> dhcpArr;

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public List<DhcpBean> getDhcpArr() {
        return dhcpArr;
    }

    public void setDhcpArr(List<DhcpBean> dhcpArr) {
        this.dhcpArr = dhcpArr;
    }
}
