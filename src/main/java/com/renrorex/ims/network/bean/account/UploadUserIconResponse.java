/*
 * Adds a read-only icon string to BaseResponse; no setter exists here.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class UploadUserIconResponse extends BaseResponse {

    private String icon;

    public String getIcon() {
        return icon;
    }
}
