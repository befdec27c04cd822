/*
 * Adds a read-only error string to BaseResponse; no setter exists here.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class FeedbackResponse extends BaseResponse {

    private String error;

    public String getError() {
        return error;
    }
}
