/*
 * Builds a member binding request from the form values, sends it through the request manager and
 * reports the outcome to the attached MemberBindView.
 */
package com.renrorex.ims.activity.account.member.normal;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.InviteCodeBody;

import contract.MemberBindView;

public class NormalUserPresenter extends BasePresenter<MemberBindView> {

    /**
     * Attaches the view at construction, so responses can reach the activity without a separate
     * attach call.
     */
    NormalUserPresenter(MemberBindView view) {
        attachView(view);
    }

    public void bindMember(String companyName, String companyLocation, String inviteCode, String userName, String userPhone, int isModify) {
        InviteCodeBody body = new InviteCodeBody(inviteCode, companyName,companyLocation, userName, userPhone, isModify);
        mRequestManager.inviteQuery(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The null check skips the callback when no view is attached, and the result is
                // then dropped.
                if (view != null) {
                    view.onBindSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (view != null) {
                    view.onBindFailure(errorCode);
                }
            }
        });
    }
}
