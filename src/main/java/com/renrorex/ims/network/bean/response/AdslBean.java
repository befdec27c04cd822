/*
 * A pair of account and passwd strings with getters and setters; both are null until set.
 */
package com.renrorex.ims.network.bean.response;

public class AdslBean {

    private String account;
    private String passwd;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
