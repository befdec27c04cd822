/*
 * Request body with login_info, sig and timestamp as public fields; login_info holds the WeChat
 * account, open id, icon and unionid, and can print itself as JSON-style text.
 */
package com.renrorex.ims.network.bean.account;

public class WeChatLoginBody {

    public LoginInfo login_info;
    public String sig;
    public long timestamp;

    public static class LoginInfo {

        public String wechat_account;
        public String user_open_id;
        public String wechat_icon;
        public String unionid;

        @Override
        public String toString() {
            // As in ThirdLoginBody, values are written unescaped, so a null unionid prints as
            // "unionid":"null".
            final StringBuilder sb = new StringBuilder("{");
            sb.append("\"wechat_account\":\"")
                    .append(wechat_account).append('\"');
            sb.append(",\"user_open_id\":\"")
                    .append(user_open_id).append('\"');
            sb.append(",\"wechat_icon\":\"")
                    .append(wechat_icon).append('\"');
            sb.append(",\"unionid\":\"")
                    .append(unionid).append('\"');
            sb.append('}');
            return sb.toString();
        }
    }
}
