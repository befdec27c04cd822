/*
 * Adds an int status to BaseResponse, 0 when never filled in.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

public class DeviceModeBean extends BaseResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
