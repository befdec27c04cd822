/*
 * Carries the integer strategyid that a response returns on top of the BaseResponse fields; it
 * reads 0 when never set.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

public class AddWirelessBean extends BaseResponse {
    private int strategyid;

    public int getStrategyid() {
        return strategyid;
    }

    public void setStrategyid(int strategyid) {
        this.strategyid = strategyid;
    }
}
