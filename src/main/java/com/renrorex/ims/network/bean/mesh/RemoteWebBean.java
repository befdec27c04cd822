package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class RemoteWebBean extends BaseResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
