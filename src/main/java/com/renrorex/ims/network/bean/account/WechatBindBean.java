/*
 * Response with icon, phone and wechat_name as public string fields.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class WechatBindBean extends BaseResponse {

    public String icon;
    public String phone;
    public String wechat_name;
}
