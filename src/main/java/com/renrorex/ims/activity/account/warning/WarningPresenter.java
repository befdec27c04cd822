/*
 * Presenter for the warning screen; it attaches the given WarningView as soon as it is built.
 */
package com.renrorex.ims.activity.account.warning;

import warningview.WarningView;

import com.renrorex.ims.base.BasePresenter;

public class WarningPresenter extends BasePresenter<WarningView> {

    WarningPresenter(WarningView accountWarningView) {
        attachView(accountWarningView);
    }
}
