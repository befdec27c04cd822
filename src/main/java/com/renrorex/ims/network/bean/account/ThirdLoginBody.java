/*
 * Request body of public fields login_info, sig, timestamp and an int type; login_info can print
 * itself as JSON-style text.
 */
package com.renrorex.ims.network.bean.account;

public class ThirdLoginBody {

    public LoginInfo login_info;
    public String sig;
    public long timestamp;
    public int type;

    public static class LoginInfo {

        public String account;
        public String open_id;
        public String icon;

        @Override
        public String toString() {
            // Values are appended without escaping, so a null field prints as null inside quotes,
            // as in {"account":"null",...}.
            final StringBuilder sb = new StringBuilder("{");
            sb.append("\"account\":\"")
                    .append(account).append('\"');
            sb.append(",\"open_id\":\"")
                    .append(open_id).append('\"');
            sb.append(",\"icon\":\"")
                    .append(icon).append('\"');
            sb.append('}');
            return sb.toString();
        }
    }
}
