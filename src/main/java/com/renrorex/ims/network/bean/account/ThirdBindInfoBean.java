/*
 * Response with public fields for conn_account plus a Facebook and a Twitter entry, each holding
 * an icon and a third_account string.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class ThirdBindInfoBean extends BaseResponse {

    public String conn_account;
    public Facebook facebook_account;
    public Twitter twiter_account;

    public static class Facebook {

        public String icon;
        public String third_account;
    }

    public static class Twitter {

        public String icon;
        public String third_account;
    }
}
