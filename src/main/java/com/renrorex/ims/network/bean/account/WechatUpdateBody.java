/*
 * Request body of public strings: icon, open_id, unionid and wechat_name.
 */
package com.renrorex.ims.network.bean.account;

public class WechatUpdateBody {

    public String icon;
    public String open_id;
    public String unionid;
    public String wechat_name;
}
