/*
 * Presenter that loads the Wi-Fi list for an interface and sends a DelUnbindWifiBody to
 * deleteUnbindWifi. Each result is delivered to WifiView only while isAttachView() is true.
 */
package com.renrorex.ims.activity.router.microdetail.wifi;

import contract.WifiView;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.micro.DelUnbindWifiBody;
import com.renrorex.ims.network.bean.micro.WifiListBean;

import app.network.ApiObserver;

public class WifiPresenter extends BasePresenter<WifiView> {

    public WifiPresenter(WifiView view) {
        attachView(view);
    }

    protected void deleteWifi(DelUnbindWifiBody body) {
        mRequestManager.deleteUnbindWifi(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    // Failure passes the error code to onDeleteSuccess, while success calls a
                    // different method, showDelayedResult.
                    view.onDeleteSuccess(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (isAttachView()) {
                    // The flag is true only when the body's op is 1: op 1 gives true, and op 0 or
                    // 2 gives false.
                    view.showDelayedResult(body.getOp() == 1);
                }
            }
        });
    }

    protected void loadWifiList(String ifName) {
        mRequestManager.getWifiList(ifName, "", new ApiObserver<WifiListBean>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    // Failure shows a null list, so showWifiList must handle null.
                    view.showWifiList(null);
                }
            }

            @Override
            public void onSuccess(WifiListBean bean) {
                if (isAttachView()) {
                    view.showWifiList(bean.getData());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
