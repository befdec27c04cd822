/*
 * Has no behaviour of its own; it only attaches the given AccountWarningLogView when constructed.
 */
package com.renrorex.ims.activity.account.warning.log;

import warninglog.AccountWarningLogView;

import com.renrorex.ims.base.BasePresenter;

public class InvitedProjectWarningLogPresenter extends BasePresenter<AccountWarningLogView> {

    InvitedProjectWarningLogPresenter(AccountWarningLogView view) {
        attachView(view);
    }
}
