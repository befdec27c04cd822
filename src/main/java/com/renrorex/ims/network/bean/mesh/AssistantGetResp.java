/*
 * Response that adds a single public int status to BaseResponse.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class AssistantGetResp extends BaseResponse {

    /**
     * 当前状态
     */
    public int status;
}
