/*
 * Loads the DHCP configuration each time the screen resumes and hands it to the attached view,
 * sending null when the request fails. Saving posts a modify body and then reloads the
 * configuration whether the save succeeds or fails. The view therefore gets a fresh configuration
 * alongside either the save result or the error code.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import contract.DhcpEditView;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.DhcpConfigBean;
import com.renrorex.ims.network.bean.router.DhcpModifyBody;

import io.reactivex.disposables.Disposable;

class DhcpEditPresenter extends BasePresenter<DhcpEditView> {
    private Disposable disposable;
    private final int refreshInterval = 2 * 1000;
    private boolean resumed;

    public DhcpEditPresenter(DhcpEditView iView) {
        attachView(iView);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Reloading on every resume means the view refetches after the user returns from another
        // screen.
        loadConfig();
    }

    /**
     * 加载DHCP配置
     */
    private void loadConfig() {
        mRequestManager.getDhcpConfig(new ApiObserver<DhcpConfigBean>() {
            @Override
            public void onSuccess(DhcpConfigBean data) {
                if (isAttachView()) view.onConfigLoaded(data);
            }

            @Override
            public void onFailure(int errCode) {
                // Null is how failure reaches the view, so onConfigLoaded must accept a null
                // config.
                if (isAttachView()) view.onConfigLoaded(null);
            }
        });
    }

    protected void saveDhcp(final DhcpModifyBody body) {
        mRequestManager.setDhcp(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errCode) {
                // The reload starts before the error is reported, so the view is refreshed with
                // whatever the device kept after the failed save.
                loadConfig();
                if (isAttachView()) view.onRequestFailed(errCode);
            }

            @Override
            public void onSuccess(BaseResponse data) {
                loadConfig();
                // The flag is true only when the body's op equals 2; any other op reports false.
                if (isAttachView()) view.onSaveResult(body.getOp() == 2);
            }
        });
    }
}
