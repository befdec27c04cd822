package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class RemoteWebBean extends BaseResponse {

    private String url;

    public String getUrl() {
        return url;
    }


    // H1: whether remote web can be switched (above 0) and is on (1)
    private int status;

    public int getStatus() {
        return status;
    }


    // H2: the remote web state the AP detail screen reads (1 = open and ready)
    private int status;
}
