/*
 * A request for setting a new password: a signed time and an Info part with the country code and
 * the new password. info stays null until setInfo is called, and time stays 0 until setTime is
 * called.
 */
package com.renrorex.ims.network.bean.account;

/**
 * @Description: 更改密码
 */
public class PasswordChangeBean {

    /**
     * 请求中的输入内容
     */
    private Info info;

    private String sig;

    private long time;

    public static class Info {
        private String country_code;
        /**
         * new_pwd is stored exactly as set; no hashing or checking happens here.
         */
        private String new_pwd;

        public String getCountry_code() {
            return country_code;
        }

        public String getNew_pwd() {
            return new_pwd;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setNew_pwd(String new_pwd) {
            this.new_pwd = new_pwd;
        }
    }

    public Info getInfo() {
        return info;
    }

    public String getSig() {
        return sig;
    }

    public long getTime() {
        return time;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
