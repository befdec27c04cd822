/*
 * Request body shaped like the registration body but smaller: Data holds only country_code, op and
 * phone_number, wrapped with a sig and a time value that are set through setters.
 */
package com.renrorex.ims.network.bean.account;

public final class VerifyCodeBean {

    /**
     * Stays null until setData is called; sig and time are stored as given, with nothing computed
     * here.
     */
    private Data data;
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
     * Every field is a String, so phone number and country code formats are not checked here.
     */
    public static class Data {

        private String country_code;
        private String op;
        private String phone_number;

        public String getCountry_code() {
            return country_code;
        }

        public String getOp() {
            return op;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }
    }
}
