package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class RemoteWebBean extends BaseResponse {

    private String url;

    public String getUrl() {
        return url;
    }

    // H2: the remote web state the AP detail screen reads (1 = open and ready)
    private int status;

    public int getStatus() {
        return status;
    }
}
