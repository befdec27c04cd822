/*
 * A server reply that extends BaseResponse with a list of app version entries. Each entry holds a
 * version string, its description and its online time, all as plain strings.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: app版本更新的请求返回json
 */
public class APPVerLogBean extends BaseResponse {

    public List<AppVerInfo> app_ver_info;

    public static class AppVerInfo implements Serializable {
        public String app_ver;
        public String ver_desc;
        public String online_time;
    }
}
