/*
 * Presenter that sends add, update and delete requests for one device wifi entry through the
 * inherited request manager and reports each outcome to the attached view. Every callback checks
 * isAttachView first, so a result that arrives after the view is detached is dropped. Add and
 * update both end in setSuccess, and delete ends in deleteWifiSuccess. Every failure passes its
 * numeric status to showFailure.
 */
package com.renrorex.ims.activity.router.microdetail.wifi.addwifi;

import contract.WifiView;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.NewSingleWirelessBody;

public class AddWifiPresenter extends BasePresenter<WifiView> {

    /**
     * The view is attached in the constructor, so callbacks can reach it as soon as any request is
     * started.
     */
    public AddWifiPresenter(WifiView view) {
        attachView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The body goes to addDevWifi as given, and no field is checked here.
     */
    protected void addWifi(NewSingleWirelessBody body) {
          mRequestManager.addDevWifi(body, new ApiObserver<BaseResponse>() {
              @Override
              public void onFailure(int status) {
                if (isAttachView()){
                    view.showFailure(status);
                }
              }

              @Override
              public void onSuccess(BaseResponse response) {
                  if (isAttachView()) {
                      view.setSuccess();
                  }
              }
          });
    }

    /**
     * 编辑wifi
     */
    protected void editWifi(NewSingleWirelessBody body) {
        // Update uses the same two outcomes as add, so the view cannot tell an edit from an add by
        // the callback alone.
        mRequestManager.updateDevWifi(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int status) {
                if (isAttachView()){
                    view.showFailure(status);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.setSuccess();
                }
            }
        });
    }

    /**
     * 删除wifi
     */
    protected void deleteWifi(NewSingleWirelessBody body) {
        mRequestManager.deleteDevWifi(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int status) {
                if (isAttachView()){
                    view.showFailure(status);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // Delete has its own success callback so the view can react to a removal
                // differently from a save.
                if (isAttachView()) {
                    view.deleteWifiSuccess();
                }
            }
        });
    }

}
