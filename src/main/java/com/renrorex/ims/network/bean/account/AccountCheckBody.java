/*
 * A request body for an account check: a timestamp, a signature, a type and a nested CheckData
 * part that describes the account.
 */
package com.renrorex.ims.network.bean.account;

public class AccountCheckBody {
    public long timestamp;
    public String sig;//签名
    public int type;
    public CheckData data;

    public static class CheckData {
        public String ims_account;
        public String country_code = "86";
        public String open_id;
        public int is_self;//是否是本人:0否，1是

        @Override
        public String toString() {
            // Builds the JSON text by hand with the four fields in a fixed order. is_self goes in
            // as a bare number and the rest as quoted strings, and country_code is "86" unless it
            // is changed.
            return "{\"ims_account\":\"" + ims_account + "\",\"country_code\":\""
                    + country_code + "\",\"open_id\":\"" + open_id + "\",\"is_self\":" + is_self + "}";
        }
    }
}
