/*
 * Response carrying only bind_phone as a public string field.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class WechatUpdateBean extends BaseResponse{

    public String bind_phone;
}
