/*
 * Public-field response with access_token, cloud_id, and the int values expire_time and
 * is_bind_flag.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class ThirdLoginBean extends BaseResponse {

    public String access_token;
    public String cloud_id;
    public int expire_time;
    public int is_bind_flag;
}
