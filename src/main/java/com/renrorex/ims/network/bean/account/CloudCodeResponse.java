/*
 * Adds a read-only code string to BaseResponse; no setter exists here.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class CloudCodeResponse extends BaseResponse {

    private String code;

    public String getCode() {
        return code;
    }
}
