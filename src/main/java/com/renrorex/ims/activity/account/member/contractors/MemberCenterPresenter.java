/*
 * Turns the activity's data needs into request-manager calls. Each call gets an ApiObserver that
 * passes success or failure to the attached MemberCenterView. The requests are independent of one
 * another, and a result is dropped when the view is no longer attached: for the grade request that
 * is checked with isAttachView(), for the others with view being null.
 */
package com.renrorex.ims.activity.account.member.contractors;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.member.InviteCodeResponse;
import com.renrorex.ims.network.bean.account.member.MemberEngineerListResponse;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;
import com.renrorex.ims.network.bean.account.member.MemberInfoResponse;

import app.network.ApiObserver;

import contract.MemberCenterView;

import java.util.HashMap;

public class MemberCenterPresenter extends BasePresenter<MemberCenterView> {
    MemberCenterPresenter(MemberCenterView view) {
        // The view is attached at construction, so callbacks can reach it as soon as any request
        // returns.
        attachView(view);
    }

    /**
     * 请求邀请码
     */
    public void requestInviteCode() {
        mRequestManager.getInviteCode(new ApiObserver<InviteCodeResponse>() {
            @Override
            public void onSuccess(InviteCodeResponse data) {
                if (view != null) {
                    // Only the code string is passed on; the rest of the response stays here.
                    view.onInviteCodeLoaded(data.getInvitecode());
                }
            }

            @Override
            public void onFailure(int code) {
                // Like the success path, the failure is dropped if the view has been detached.
                if (view != null) {
                    view.onInviteCodeFailed();
                }
            }
        });
    }

    /**
     * 请求工程商列表
     */
    public void requestEngineerList(int time, int type) {
        // Sends the time code and type as the map entries "time" and "type"; for example, a
        // lately-device tap sends time=1 and type=1.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("time", time);
        map.put("type", type);
        mRequestManager.getEngineerList(map, new ApiObserver<MemberEngineerListResponse>() {
            @Override
            public void onSuccess(MemberEngineerListResponse data) {
                if (view != null) {
                    // The list is passed unchanged; the activity puts it into an Intent as a
                    // Serializable.
                    view.onEngineerListLoaded(data.getEngineerlist());
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    public void requestMemberGrade() {
        mRequestManager.getMemberGrade(new ApiObserver<MemberGradeResponse>() {
            @Override
            public void onSuccess(MemberGradeResponse data) {
                if (isAttachView()){
                    view.onMemberGradeLoaded(data);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()){
                    view.onMemberGradeFailed();
                }
            }
        });
    }

    /**
     * 请求会员信息
     */
    public void requestMemberInfo() {
        // Member info comes from the account-points endpoint; the view reads points, counts,
        // expiry and the app switch from it.
        mRequestManager.getAccountPoints(new ApiObserver<MemberInfoResponse>() {
            @Override
            public void onSuccess(MemberInfoResponse data) {
                if (view != null) {
                    view.onMemberInfoLoaded(data);
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onMemberInfoFailed();
                }
            }
        });
    }

}
