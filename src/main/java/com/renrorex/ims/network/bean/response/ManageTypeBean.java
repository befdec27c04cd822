/*
 * Carries the manage_mode integer that a response returns on top of the BaseResponse fields; it
 * reads 0 when never set.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

public class ManageTypeBean extends BaseResponse {
    private int manage_mode;

    public int getManage_mode() {
        return manage_mode;
    }

    public void setManage_mode(int manage_mode) {
        this.manage_mode = manage_mode;
    }
}
