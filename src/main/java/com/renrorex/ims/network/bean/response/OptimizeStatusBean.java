/*
 * Holds a percent and a status as plain ints, both 0 until set; no range check keeps percent
 * within 0 to 100.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

public class OptimizeStatusBean extends BaseResponse {
    private int percent;
    private int status;

    public int getPercent() {
        return percent;
    }

    public int getStatus() {
        return status;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
