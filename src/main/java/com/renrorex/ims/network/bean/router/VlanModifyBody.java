/*
 * Request body that sends a list of VlanBean entries together with op, meshId and sn. The list is
 * stored by reference, so later changes to the caller's list or to its VlanBean objects show up in
 * the body.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;
import java.util.List;

public class VlanModifyBody implements Serializable{

    private int op;
    private List<VlanBean> vlanArr;
    private String meshId;
    private String sn;
    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVlanArr(List<VlanBean> vlanArr) {
        this.vlanArr = vlanArr;
    }

    public String getMeshId() {
        return meshId;
    }

    public int getOp() {
        return op;
    }

    public String getSn() {
        return sn;
    }

    public List<VlanBean> getVlanArr() {
        return vlanArr;
    }



}
