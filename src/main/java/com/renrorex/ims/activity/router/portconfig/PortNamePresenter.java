/*
 * Presenter that sends a port-configuration body through the inherited request manager and reports
 * the result to a StatusView. The view is attached in the constructor, so a request can be made
 * right after construction.
 */
package com.renrorex.ims.activity.router.portconfig;

import app.network.ApiObserver;
import app.ui.StatusView;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.SwitchPortBody;

public class PortNamePresenter extends BasePresenter<StatusView> {

    public PortNamePresenter(StatusView statusView) {
        super();
        attachView(statusView);
    }

    /**
     * This hook and onPause only call the base class and add no behaviour of their own.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * If the request fails, the view shows the returned code; if it succeeds, only the progress
     * indicator is hidden. Both callbacks do nothing once the view has been detached and is null.
     */
    protected void saveSwitchPort(SwitchPortBody body) {
        mRequestManager.setPortConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.showErrorCode(code);
                }
            }

            @Override
            public void onSuccess(BaseResponse result) {
                if(view != null){
                    view.hideProgress();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
