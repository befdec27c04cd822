/*
 * A logout request holding an account and its access token. The class is final and has no setters,
 * so both values are fixed by the constructor.
 */
package com.renrorex.ims.network.bean.account;

/**
 * @Description: 登出请求
 */
public final class LogoutBean {

    /**
     * 账号
     */
    private String account;
    /**
     * 令牌
     */
    private String access_token;

    public LogoutBean(String account, String access_token) {
        this.account = account;
        this.access_token = access_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getAccount() {
        return account;
    }

}
