package com.renrorex.speedtestlibrary.network.bean;

/**
 * A device's answer to a speed-test command: resp_code 0 is success.
 */
public class BaseResponse {
    private int resp_code;

    public int getResp_code() {
        return resp_code;
    }
}
