/*
 * Sends single-field account edits (nickname, name, address) to the server and reports each
 * outcome to a PersonalCenterView. Each update method builds a ModifyAccountInfoBean with only one
 * setter called, passes it to RequestManager.modifyAccountInfo, and handles the asynchronous reply
 * in an ApiObserver. A successful reply is logged and passed to the view's matching saved callback
 * only while the view is still attached. A failure passes the error code straight to the view's
 * matching failure callback.
 */
package com.renrorex.ims.activity.account.personal;

import log.Logger;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.ModifyAccountInfoBean;
import com.renrorex.ims.network.bean.account.ModifyAccountInfoResponse;
import com.renrorex.ims.network.retrofit.RequestManager;

import app.network.ApiObserver;
import contract.PersonalCenterView;

public class PersonalInfoPresenter extends BasePresenter<PersonalCenterView> {

    /**
     * Package-private, so it is built from within this package, and the view is attached right
     * away, so callbacks can reach it as soon as a request is sent.
     */
    PersonalInfoPresenter(PersonalCenterView view) {
        attachView(view);
    }

    public void updateNick(String nick) {
        ModifyAccountInfoBean bean = new ModifyAccountInfoBean();
        bean.setNick(nick);
        RequestManager.getInstance().modifyAccountInfo(bean, new ApiObserver<ModifyAccountInfoResponse>() {
            @Override
            public void onSuccess(ModifyAccountInfoResponse result) {
                Logger.log(result);
                // The reply may arrive after the screen has gone away; without this check the
                // saved callback would reach a detached view.
                if (isAttachView()) {
                    view.onNickNameSaved(result);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.onNickFailed(errorCode);
            }
        });
    }

    /**
     * A name update is reported through onCompanyNameSaved on success and onNameFailed on failure.
     */
    public void updateName(String name) {
        ModifyAccountInfoBean bean = new ModifyAccountInfoBean();
        bean.setName(name);
        RequestManager.getInstance().modifyAccountInfo(bean, new ApiObserver<ModifyAccountInfoResponse>() {
            @Override
            public void onSuccess(ModifyAccountInfoResponse result) {
                Logger.log(result);
                if (isAttachView()) {
                    view.onCompanyNameSaved(result);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.onNameFailed(errorCode);
            }
        });
    }

    /**
     * Address changes come back through onLocationSaved, matching the company-location row on the
     * screen.
     */
    public void updateAddress(String address) {
        ModifyAccountInfoBean bean = new ModifyAccountInfoBean();
        bean.setAddress(address);
        RequestManager.getInstance().modifyAccountInfo(bean, new ApiObserver<ModifyAccountInfoResponse>() {
            @Override
            public void onSuccess(ModifyAccountInfoResponse result) {
                Logger.log(result);
                if (isAttachView()) {
                    view.onLocationSaved(result);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                view.onAddressFailed(errorCode);
            }
        });
    }
}
