/*
 * Parameters for changing account details: nickname, company name, verification code, email and
 * address, each with a plain getter and setter.
 */
package com.renrorex.ims.network.bean.account;

/**
 * @Description: 账户信息修改参数
 */
public final class ModifyAccountInfoBean {

    /**
     * 昵称
     */
    private String nick;
    /**
     * 公司名称
     */
    private String company_name;
    /**
     * 验证码
     */
    private String auth_code;

    /**
     * EMAIL
     */
    private String mail;
    /**
     * 地址
     */
    private String address;


    public String getAddress() {
        return address;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public String getMail() {
        return mail;
    }

    /**
     * getName and setName work on company_name, so name here means the company name, not the
     * nickname.
     */
    public String getName() {
        return company_name;
    }

    public String getNick() {
        return nick;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setName(String name) {
        this.company_name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

}
