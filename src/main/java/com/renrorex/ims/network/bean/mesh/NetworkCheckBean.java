/*
 * Extends BaseResponse with an int status, an int idx and an errcode kept as a string. Unset,
 * errcode reads null and both ints read 0.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class NetworkCheckBean extends BaseResponse {
    private String errcode;//检测失败代码
    private int idx;
    private int status;//当前状态

    public String getErrcode() {
        return errcode;
    }

    public int getIdx() {
        return idx;
    }

    public int getStatus() {
        return status;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
