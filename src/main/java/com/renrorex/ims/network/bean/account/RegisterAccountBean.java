/*
 * Request body holding registration data together with a sig and a time value. The nested Data
 * carries country code, phone number, verify code, password, op and version, and every value is
 * filled through plain setters.
 */
package com.renrorex.ims.network.bean.account;

public final class RegisterAccountBean {

    /**
     * Stays null until setData is called.
     */
    private Data data;
    /**
     * sig and time are stored exactly as given; nothing in this class computes or checks them.
     */
    private String sig;
    private long time;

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

    /**
     * Every field is a String, including verify_code and version, so no format or length check
     * happens here.
     */
    public static class Data {

        private String country_code;
        private String op;
        private String password;
        private String phone_number;
        private String verify_code;
        private String version;

        public String getCountry_code() {
            return country_code;
        }

        public String getOp() {
            return op;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getVerify_code() {
            return verify_code;
        }

        public String getVersion() {
            return version;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setVerify_code(String verify_code) {
            this.verify_code = verify_code;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
