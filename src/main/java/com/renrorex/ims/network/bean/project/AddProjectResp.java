/*
 * Response whose public project_id is read directly; it defaults to 0.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

public class AddProjectResp extends BaseResponse {
    public int project_id;
}
