/*
 * A server reply after account details change, adding two edit-permission flags to BaseResponse.
 * Both flags start at 0 when the object is built with its constructor.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

/**
 * @Description: 账户信息修改成功后服务端返回
 */
public final class ModifyAccountInfoResponse extends BaseResponse {

    /**
     * 位置是否可编辑
     */
    private int loc_upd_flag = 0;

    /**
     *  用户名是否可编辑
     */
    private int name_upd_flag = 0;


    public int getLoc_upd_flag() {
        return loc_upd_flag;
    }

    public int getName_upd_flag() {
        return name_upd_flag;
    }


    public void setLoc_upd_flag(int loc_upd_flag) {
        this.loc_upd_flag = loc_upd_flag;
    }

    public void setName_upd_flag(int name_upd_flag) {
        this.name_upd_flag = name_upd_flag;
    }

}
