/*
 * Fetches and deletes local Wi-Fi entries and wireless configs for a LocalWifiView. Each method
 * sends one request through mRequestManager and, on success, hands the result to the attached
 * view. Responses arrive later, so each success callback first checks isAttachView() and drops the
 * result if no view is attached. Failure callbacks are empty, so a failed request leaves the view
 * as it was.
 */
package com.renrorex.ims.activity.mesh.wireless;

import app.network.ApiObserver;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.DelLocalWifiBean;
import com.renrorex.ims.network.bean.DevSnList;
import com.renrorex.ims.network.bean.IdBean;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.NewWirelessCfg;

public class LocalWifiPresenter extends BasePresenter<LocalWifiView> {
    /**
     * Attaches the view at construction, so the callbacks of any request started later can reach
     * it.
     */
    LocalWifiPresenter(LocalWifiView content) {
        attachView(content);
    }


    protected void loadLocalWifiList(DevSnList devSnList) {
        mRequestManager.getLocalWifiList(devSnList, new ApiObserver<LocalWifiList>() {
            @Override
            public void onFailure(int code) {
            }

            @Override
            public void onSuccess(LocalWifiList localWifiBeans) {
                if (isAttachView()) {
                    view.showLocalWifiList(localWifiBeans);
                }
            }
        });
    }

    protected void deleteLocalWifi(DelLocalWifiBean localWifiBean) {
        mRequestManager.deleteLocalWifi(localWifiBean, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) {
                    view.deleteSuccess();
                }
            }
        });
    }

    /**
     * This path and deleteLocalWifi both end in the same deleteSuccess(), so the view cannot tell
     * from the callback which delete finished.
     */
    protected void deleteWifiById(IdBean idBean) {
        mRequestManager.deleteNewWireless(idBean, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {

            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) {
                    view.deleteSuccess();
                }

            }
        });
    }

    @Override
    public void onResume() {
        // super.onResume() runs first and the config request follows, so every resume fetches the
        // wireless config again.
        super.onResume();
        loadWirelessCfg();
    }

    protected void loadWirelessCfg() {
        mRequestManager.getNewWirelessList(new ApiObserver<NewWirelessCfg>() {
            @Override
            public void onSuccess(NewWirelessCfg listBaseResponse) {
                if (isAttachView()) {
                    view.showWirelessCfg(listBaseResponse);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }
}
