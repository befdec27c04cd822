package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

/**
 * The WeChat user profile (sns/userinfo); read through its public fields.
 */
public class WeChatUserInfo extends BaseResponse {

    public String openid;
    public String nickname;
    public String headimgurl;
    public String unionid;
}
