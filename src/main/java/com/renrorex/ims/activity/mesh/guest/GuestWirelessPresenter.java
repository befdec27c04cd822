/*
 * Presenter for the guest wireless screen. It loads the radios the device supports and the current
 * guest wireless configuration, and creates or updates that configuration. Each result reaches the
 * GuestWirelessView only while the view is attached, so a reply that arrives after the view is
 * gone is dropped.
 */
package com.renrorex.ims.activity.mesh.guest;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.NewRadioSupport;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.NewWirelessCreate;

import app.network.ApiObserver;

public class GuestWirelessPresenter extends BasePresenter<GuestWirelessView> {
    GuestWirelessPresenter(GuestWirelessView view) {
        attachView(view);
    }

    /**
     * Failures pass their error code on through showLoadFailure.
     */
    protected void loadWirelessCfg() {
        mRequestManager.getGuestWireless(new ApiObserver<NewWirelessCfg>() {
            @Override
            public void onSuccess(NewWirelessCfg newWirelessCfg) {
                if(isAttachView()){
                    view.showWirelessCfg(newWirelessCfg);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if(isAttachView()){
                    view.showLoadFailure(errorCode);
                }
            }
        });
    }

    /**
     * If loading radio support fails, the presenter falls back to loading the configuration and
     * reports no failure for this step. The follow-up request does its own attach check.
     */
    protected void loadRadioSupport() {
        mRequestManager.getNewRadioSupport(new ApiObserver<NewRadioSupport>() {
            @Override
            public void onSuccess(NewRadioSupport support) {
                if(isAttachView()){
                    view.showRadioSupport(support.getData());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                loadWirelessCfg();
            }
        });
    }

    /**
     * isNew selects the create request; otherwise the update request runs. Both send the same
     * object and report to the same setSuccess and showCreateFailure callbacks, so the view cannot
     * tell which one ran.
     */
    protected void saveWireless(boolean isNew, NewWirelessCreate create) {
        if (isNew){
            mRequestManager.createNewWireless(create, new ApiObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if(isAttachView()){
                        view.setSuccess();
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    if(isAttachView()){
                        view.showCreateFailure(errorCode);
                    }
                }
            });
        }else {
            mRequestManager.updateNewWireless(create, new ApiObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if(isAttachView()){
                        view.setSuccess();
                    }
                }

                @Override
                public void onFailure(int errorCode) {
                    if(isAttachView()){
                        view.showCreateFailure(errorCode);
                    }
                }
            });
        }
    }

}
