/*
 * Response body carrying one invite code string, held in a plain getter and setter with no checks.
 */
package com.renrorex.ims.network.bean.account.member;

import com.renrorex.ims.network.bean.BaseResponse;

public final class InviteCodeResponse extends BaseResponse {

    private String invitecode;

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }
}
