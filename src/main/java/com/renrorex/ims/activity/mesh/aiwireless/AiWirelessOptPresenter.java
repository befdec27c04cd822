/*
 * Presenter that fetches and saves three wireless-optimization switches for one mesh node through
 * mRequestManager, and reports each outcome to the attached AiWirelessOptView. Each request
 * carries the network type that NetworkHelper reports at the time of the call. Each result leads
 * to exactly one view callback.
 */
package com.renrorex.ims.activity.mesh.aiwireless;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.AIWirelessOptBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import contract.AiWirelessOptView;
import app.network.ApiObserver;

public class AiWirelessOptPresenter extends BasePresenter<AiWirelessOptView> {
    AiWirelessOptPresenter(AiWirelessOptView view) {
        attachView(view);
    }

    /**
     * On success the fetched bean goes straight to showOptions. On failure the error code is
     * dropped and only onLoadFailure is called.
     */
    protected void loadOptions(String sn, String meshId) {
        int networkType = NetworkHelper.getInstance().getNetworkType();
        mRequestManager.getAIWirelessOpt(sn, meshId, networkType, new ApiObserver<AIWirelessOptBean>() {
            @Override
            public void onSuccess(AIWirelessOptBean aiWirelessOptBean) {
                view.showOptions(aiWirelessOptBean);
            }

            @Override
            public void onFailure(int errorCode) {
                view.onLoadFailure();
            }
        });
    }

    /**
     * The three flags are sent as given; the activity passes 1 for on and 0 for off. Neither save
     * callback carries data, so the view must already hold the values it sent.
     */
    protected void saveOptions(String sn, String meshId, int fast_roaming, int ap_steering, int band_steering) {
        int networkType = NetworkHelper.getInstance().getNetworkType();
        mRequestManager.setAIWirelessOpt(sn, meshId, networkType, fast_roaming, ap_steering, band_steering, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errorCode) {
                view.onSaveFailure();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                view.onSaveSuccess();
            }
        });
    }
}
