/*
 * A request for checking a verification code, made of a time, a signature and a Data part. Data
 * holds the country code, phone number and code. Every field is private with a plain getter and
 * setter, and data stays null until setData is called.
 */
package com.renrorex.ims.network.bean.account;

/**
 * @Description:校验验证码请求
 */
public final class CheckVerCodeBean {

    private long time;

    private String sig;

    private Data data;

    /**
     * Static nested, so a Data can be built on its own and then attached with setData.
     */
    public static class Data {

        private String country_code;

        private String phone_number;

        private String verify_code;

        public String getCountry_code() {
            return country_code;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getVerify_code() {
            return verify_code;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setVerify_code(String verify_code) {
            this.verify_code = verify_code;
        }
    }

    public Data getData() {
        return data;
    }

    public String getSig() {
        return sig;
    }

    public long getTime() {
        return time;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
