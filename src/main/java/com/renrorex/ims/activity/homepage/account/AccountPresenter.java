/*
 * Each request method sends one call through the shared request manager and hands its result to
 * the attached account tab view. Every callback that touches the view checks isAttachView first,
 * so a result arriving after the view is gone is dropped. Account info is written to the local
 * database before the view is told, so showAccountInfo has stored data to read. Member bind and
 * grade failures, the usage event and the logout report nothing to the view. The requests do not
 * depend on each other and may be issued in any order.
 */
package com.renrorex.ims.activity.homepage.account;

import app.db.LocalDbManager;
import app.network.ApiObserver;
import app.network.BodyObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.account.member.MemberBindInfoResponse;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;
import com.renrorex.ims.network.bean.project.ProjectOverView;

/**
 * Loads what the account tab shows: the advert for the user's role, the project and device counts,
 * the account info (kept in the local database), the member binding and grade; reports the tab's
 * usage events and the logout.
 */
public class AccountPresenter extends BasePresenter<AccountView> {

    /**
     * The view is attached at construction, so it is set before any request method can run; the
     * isAttachView checks cover the view going away while a call is in flight.
     */
    AccountPresenter(AccountView view) {
        attachView(view);
    }

    /**
     * The role is sent as given. A failure goes to showAdvertiseFailure rather than showError, so
     * an advert failure reaches the view through its own callback.
     */
    public void requestAdvertise(int role) {
        mRequestManager.getAdvertise(role, new ApiObserver<AdvertiseBean>() {
            @Override
            public void onSuccess(AdvertiseBean bean) {
                if (isAttachView()) {
                    view.showAdvertise(bean);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.showAdvertiseFailure(errorCode);
                }
            }
        });
    }

    public void requestProjectOverview() {
        mRequestManager.getProjectOverView(new ApiObserver<ProjectOverView>() {
            @Override
            public void onSuccess(ProjectOverView overView) {
                if (isAttachView()) {
                    // Only the project and device totals from the nested overview reach the view,
                    // as two ints.
                    view.showProjectOverview(overView.getOverview().getTotalProjectNum(), overView.getOverview().getTotalDevNum());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.showError(errorCode);
                }
            }
        });
    }

    public void requestAccountInfo() {
        mRequestManager.getAccountInfo(new BodyObserver<AccountInfoBean>() {
            @Override
            public void onSuccess(AccountInfoBean accountInfoBean) {
                // The info is saved before the attach check, so the stored copy is refreshed even
                // when the tab is gone. The view then reads it back rather than receiving the
                // bean.
                LocalDbManager.getInstance().saveAccountInfo(accountInfoBean);
                if (isAttachView()) {
                    view.showAccountInfo();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.showError(errorCode);
                }
            }
        });
    }

    public void requestMemberBindInfo() {
        mRequestManager.getMemberBindInfo(new ApiObserver<MemberBindInfoResponse>() {
            @Override
            public void onSuccess(MemberBindInfoResponse info) {
                if (isAttachView()) {
                    view.showMemberBindInfo(info);
                }
            }

            // No view callback runs on failure, so the view is not told the bind info failed.
            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    public void requestMemberGrade() {
        mRequestManager.getMemberGrade(new ApiObserver<MemberGradeResponse>() {
            @Override
            public void onSuccess(MemberGradeResponse grade) {
                if (isAttachView()) {
                    view.showMemberGrade(grade);
                }
            }

            // As with the bind info, a failed grade request is not reported to the view.
            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    /** Usage events are sent and forgotten: their answer changes nothing on the tab. */
    public void trackEvent(String feature) {
        mRequestManager.reportBury(feature, new ApiObserver<BaseResponse>(true) {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    /** The tab clears its own state at once; the server's answer is not awaited. */
    public void requestLogout() {
        mRequestManager.logout(new ApiObserver<BaseResponse>(true) {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }
}
