/*
 * Response body that adds a single wechat_url string to the fields inherited from BaseResponse,
 * with its getter and setter.
 */
package com.renrorex.ims.network.bean.wxcustomer;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;

public class WxUrlBean extends BaseResponse implements Serializable {

    private String wechat_url;

    public String getWechat_url() {
        return wechat_url;
    }

    public void setWechat_url(String wechat_url) {
        this.wechat_url = wechat_url;
    }
}
