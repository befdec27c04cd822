/*
 * Response keeping the WeChat token, refresh token, user ids and scope as public fields that are
 * read and written directly.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class WeChatAccessBody extends BaseResponse {

    public String access_token;//	接口调用凭证
    public int expires_in;//	access_token接口调用凭证超时时间，单位（秒）
    public String refresh_token;//	用户刷新access_token
    public String openid;//	授权用户唯一标识
    public String unionid;//	用户统一标识。针对一个微信开放平台帐号下的应用，同一用户的 unionid 是唯一的。
    public String scope;//	用户授权的作用域，使用逗号（,）分隔


}
