/*
 * Carries a WAN connection type code on top of the shared response fields; -100 remains when
 * nothing sets it.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class WanConnectType extends BaseResponse {

    private int wanconntype = -100;

    public int getWanconntype() {
        return wanconntype;
    }

    public void setWanconntype(int wanconntype) {
        this.wanconntype = wanconntype;
    }
}
