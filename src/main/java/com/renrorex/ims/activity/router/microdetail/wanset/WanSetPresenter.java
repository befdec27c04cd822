/*
 * Presenter that loads and saves WAN settings for one interface and reports results to WanSetView.
 * Unlike the other presenters here, its callbacks check only view != null rather than
 * isAttachView().
 */
package com.renrorex.ims.activity.router.microdetail.wanset;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.micro.WanCfgBean;
import com.renrorex.ims.network.bean.micro.WanSetBody;

import app.network.ApiObserver;

import contract.WanSetView;

public class WanSetPresenter extends BasePresenter<WanSetView> {

    public WanSetPresenter(WanSetView view) {
        attachView(view);
    }

    protected void loadWanConfig(String ifName, String ifType) {
        // ifName and ifType are passed to getWanConfig unchanged. Failure goes to onRequestFailed,
        // and success hands the bean to onWanConfigLoaded.
        mRequestManager.getWanConfig(ifName, ifType, new ApiObserver<WanCfgBean>() {
            @Override
            public void onFailure(int error) {
                if (view != null) {
                    view.onRequestFailed(error);
                }
            }

            @Override
            public void onSuccess(WanCfgBean bean) {
                if (view != null) {
                    view.onWanConfigLoaded(bean);
                }
            }
        });
    }

    protected void saveWanConfig(WanSetBody body) {
        // Save outcomes use two separate view methods, so no zero code stands for success.
        mRequestManager.setWanConfig(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int error) {
                if (view != null) {
                    view.onSaveFailed(error);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (view != null) {
                    view.onSaveSuccess();
                }
            }
        });
    }

    /**
     * The lifecycle hooks add nothing to BasePresenter.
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
