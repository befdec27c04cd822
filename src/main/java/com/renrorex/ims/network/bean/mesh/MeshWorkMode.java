/*
 * Gson's @SerializedName reads the JSON key work_mode into the camelCase workMode field, extending
 * BaseResponse.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class MeshWorkMode extends BaseResponse {

    @SerializedName("work_mode")
    private int workMode;

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }
}
