/*
 * A server reply to a login that adds an access token, the account name and an expiry time to
 * BaseResponse.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

/**
 * @Description: 登录后服务端返回的信息
 */
public final class LoginResponse extends BaseResponse {

    /**
     * 令牌
     */
    private String access_token;
    /**
     * 账号
     */
    private String account;
    /**
     * 过期时间
     */
    private int expired_time;

    public String getAccess_token() {
        return access_token;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Returns the stored int as is; this class does not turn it into a date.
     */
    public int getExpired_time() {
        return expired_time;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setExpired_time(int expired_time) {
        this.expired_time = expired_time;
    }
}
