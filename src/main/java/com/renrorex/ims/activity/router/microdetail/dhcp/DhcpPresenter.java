/*
 * Presenter that fetches and saves DHCP configuration through mRequestManager and reports each
 * outcome to the DhcpView passed to its constructor. Both requests are asynchronous. Each callback
 * checks isAttachView() before touching view, so a result reaches the view only while that check
 * is true.
 */
package com.renrorex.ims.activity.router.microdetail.dhcp;

import contract.DhcpView;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.DhcpConfigBean;
import com.renrorex.ims.network.bean.router.DhcpModifyBody;

import app.network.ApiObserver;

public class DhcpPresenter extends BasePresenter<DhcpView> {

    public DhcpPresenter(DhcpView view) {
        attachView(view);
    }

    /**
     * Failures go to onRequestFailed with the error code, and a loaded bean goes to
     * onDhcpConfigLoaded unchanged.
     */
    protected void loadDhcpConfig() {
        mRequestManager.getDhcpConfig(new ApiObserver<DhcpConfigBean>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    view.onRequestFailed(error);
                }
            }

            @Override
            public void onSuccess(DhcpConfigBean bean) {
                if (isAttachView()) {
                    view.onDhcpConfigLoaded(bean);
                }
            }
        });
    }

    /**
     * Both outcomes reach onSaveResult: success passes 0 and failure passes the error code, so the
     * view branches on that single int.
     */
    protected void saveDhcpConfig(DhcpModifyBody body) {
        mRequestManager.setDhcp(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {
                if (isAttachView()) {
                    view.onSaveResult(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (isAttachView()) {
                    view.onSaveResult(0);
                }
            }
        });
    }

    /**
     * Both lifecycle hooks only delegate to BasePresenter, and no request starts here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
