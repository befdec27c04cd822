/*
 * Saves a wireless config and loads the device list and radio support data for a MeshWirelessView.
 * Each method starts one asynchronous request and passes the outcome to the view once it returns,
 * after checking that a view is present. Saving creates or updates depending on a flag, and both
 * paths report through the same onSaveSuccess and onSaveFailed callbacks.
 */
package com.renrorex.ims.activity.mesh.wireless;

import app.network.ApiObserver;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.NewRadioSupport;
import com.renrorex.ims.network.bean.NewWirelessCreate;
import com.renrorex.ims.network.bean.WifiDevBody;
import com.renrorex.ims.network.bean.WifiDevList;
import com.renrorex.ims.network.retrofit.RequestManager;

import java.util.List;

public class WirelessConfigPresenter extends BasePresenter<MeshWirelessView> {

    WirelessConfigPresenter(MeshWirelessView content) {
        attachView(content);
    }

    /**
     * newCreate true sends createNewWireless and false sends updateNewWireless with the same body;
     * either way the view gets onSaveSuccess or onSaveFailed(code), so it need not know which
     * request ran.
     */
    protected void saveWirelessConfig(boolean newCreate, NewWirelessCreate newWirelessCreate) {
        if (newCreate) {
            mRequestManager.createNewWireless(newWirelessCreate, new ApiObserver<BaseResponse>() {
                @Override
                public void onFailure(int code) {
                    if (isAttachView()) {
                        view.onSaveFailed(code);
                    }
                }

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    if (isAttachView()) {
                        view.onSaveSuccess();
                    }
                }
            });
        } else {
            mRequestManager.updateNewWireless(newWirelessCreate, new ApiObserver<BaseResponse>() {
                @Override
                public void onFailure(int code) {
                    if (isAttachView()) {
                        view.onSaveFailed(code);
                    }
                }

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    if (isAttachView()) {
                        view.onSaveSuccess();
                    }
                }
            });
        }

    }

    /**
     * Packs the arguments into a WifiDevBody in the order mode, wlanId, productType, rfIndexList;
     * this method goes through RequestManager.getInstance() and checks view for null instead of
     * calling isAttachView().
     */
    protected void loadWirelessDevList(int mode,String wlanId, int productType,List<Integer> rfIndexList) {
        WifiDevBody body = new WifiDevBody(mode,wlanId,productType,rfIndexList);
        RequestManager.getInstance().getWifiDevices(body, new ApiObserver<WifiDevList>() {
            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onDevListFailed();
                }
            }

            @Override
            public void onSuccess(WifiDevList wifiDevInfos) {
                if (view != null) {
                    // Only the data list inside the response is handed to the view.
                    view.getWirelessDevListSuccess(wifiDevInfos.getData());
                }
            }
        });
    }

    protected void loadRadioSupport() {
        mRequestManager.getNewRadioSupport(new ApiObserver<NewRadioSupport>() {
            @Override
            public void onSuccess(NewRadioSupport newRadioSupport) {
                if (isAttachView()) {
                    view.showRadioSupport(newRadioSupport.getData());
                }

            }

            @Override
            public void onFailure(int code) {

            }
        });
    }
}
