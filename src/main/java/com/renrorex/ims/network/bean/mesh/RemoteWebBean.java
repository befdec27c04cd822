package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class RemoteWebBean extends BaseResponse {

    private String url;

    public String getUrl() {
        return url;
    }


    // Whether remote web can be switched (above 0) and is on and ready (1)
    private int status;

    public int getStatus() {
        return status;
    }

}
