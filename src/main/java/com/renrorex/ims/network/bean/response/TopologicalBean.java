/*
 * Holds dev_top, a list of the top-level RouterDevice from this package rather than
 * NetworkRateBean.RouterDevice; it is null until set.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class TopologicalBean extends BaseResponse {

    private List<RouterDevice> dev_top;

    public List<RouterDevice> getDev_top() {
        return dev_top;
    }

    public void setDev_top(List<RouterDevice> dev_top) {
        this.dev_top = dev_top;
    }


}
