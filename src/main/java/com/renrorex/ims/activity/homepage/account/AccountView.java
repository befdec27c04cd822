package com.renrorex.ims.activity.homepage.account;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.account.member.MemberBindInfoResponse;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;

/**
 * Callbacks from the presenter to the account tab, on top of LoadingView's loading hooks.
 */
public interface AccountView extends LoadingView {

    void showError(int errorCode);

    void showAdvertise(AdvertiseBean bean);

    void showAdvertiseFailure(int errorCode);

    void showMemberGrade(MemberGradeResponse grade);

    /** The account info is stored; the tab reads it from the local database. */
    void showAccountInfo();

    void showProjectOverview(int projectCount, int deviceCount);

    void showMemberBindInfo(MemberBindInfoResponse info);
}
