/*
 * Sends port-related requests through mRequestManager (inherited from BasePresenter) and reports
 * each result to the PortConfigView that the constructor attaches. A device-info load reports
 * success to onDeviceLoaded and a failure code to onProgress; a port save reports to
 * onConfigSuccess or onConfigError. Every callback first checks that view is non-null, so a result
 * that arrives after the view is gone is dropped.
 */
package com.renrorex.ims.activity.router.switchdetail.port;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchPortBody;

import contract.PortConfigView;
import app.network.ApiObserver;

public class PortConfigPresenter extends BasePresenter<PortConfigView> {
    public PortConfigPresenter(PortConfigView view) {
        attachView(view);
    }

    /**
     * Only issues the request; the outcome comes back later through the observer, not through a
     * return value.
     */
    protected void loadDeviceInfo(ProjectInfoBody body) {
        mRequestManager.getRouterInfo(body, new ApiObserver<RouterInfoBean>() {
            @Override
            public void onSuccess(RouterInfoBean bean) {
                if (view != null) {
                    view.onDeviceLoaded(bean);
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onProgress(code);
                }
            }
        });
    }


    /**
     * The save request carries the whole SwitchPortBody; the response body is not inspected beyond
     * success or failure.
     */
    protected void savePortConfig(SwitchPortBody portBody) {
        mRequestManager.setPortConfig(portBody, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onConfigError(code);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (view != null) {
                    view.onConfigSuccess();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
