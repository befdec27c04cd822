/*
 * Base of server replies, carrying the resp_code, which defaults to 0.
 */
package com.renrorex.ims.network.bean;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    /**
     * resp_code : 0
     */

    private int resp_code = 0;

    public int getResp_code() {
        return resp_code;
    }

    public void setResp_code(int resp_code) {
        this.resp_code = resp_code;
    }
}
