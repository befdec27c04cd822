/*
 * Holds one int, wan_index, which reads 0 until setWan_index is called.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

public class WanDataRep extends BaseResponse {

    private int wan_index;

    public int getWan_index() {
        return wan_index;
    }

    public void setWan_index(int wan_index) {
        this.wan_index = wan_index;
    }


}
