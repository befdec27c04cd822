/*
 * Loads, deletes and updates a mesh device's wireless configurations and reads its work mode,
 * passing results to a WirelessCfgView. loadWirelessList records the ids and band it was called
 * with. After a successful delete or single-config update, the presenter repeats that list request
 * so the view shows the changed list. Every callback that touches the view first checks
 * isAttachView, so responses that arrive after the view detaches are dropped. Failures hide the
 * loading state and show an error toast unless the code is a passport error.
 */
package com.renrorex.ims.activity.mesh.node.wirelesscfg;

import app.db.PrefsStore;
import app.network.ApiObserver;
import app.util.ErrorCodeHandler;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.IdBean;
import com.renrorex.ims.network.bean.NewDevWirelessCfg;
import com.renrorex.ims.network.bean.NewSingleWirelessBody;
import com.renrorex.ims.network.bean.mesh.MeshWorkMode;
import com.renrorex.ims.widget.ToastUtils;

public class WirelessCfgPresenter extends BasePresenter<WirelessCfgView> {
    /**
     * These three fields hold the arguments of the last loadWirelessList call and start empty. A
     * delete or update before any list load therefore reloads with empty ids and band.
     */
    private String primaryId = "";
    private String secondaryId = "";
    private String radioBand = "";

    public WirelessCfgPresenter(WirelessCfgView view) {
        this.attachView(view);
    }

    protected void deleteWirelessCfgById(IdBean idBean) {
        mRequestManager.deleteNewWireless(idBean, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.hideLoading();
                    // Passport errors return after hiding the loading state, without an error
                    // toast.
                    if (ErrorCodeHandler.isPassportError(code)) {
                        return;
                    }
                    ToastUtils.showError(R.string.toast_delete_failed);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) {
                    ToastUtils.showSuccess(R.string.toast_delete_success);
                    view.hideLoading();
                    // The reload always asks for the "mesh" network, whatever network the earlier
                    // list call used.
                    loadWirelessList(primaryId, secondaryId, "mesh", radioBand);
                }
            }
        });
    }

    protected void saveSingleWirelessCfg(NewSingleWirelessBody singleWirelessBody) {
        mRequestManager.updateDevWifi(singleWirelessBody, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.hideLoading();
                    if (ErrorCodeHandler.isPassportError(code)) {
                        return;
                    }
                    ToastUtils.showError(R.string.toast_delete_failed);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) {
                    ToastUtils.showSuccess(R.string.toast_delete_success);
                    view.hideLoading();
                    loadWirelessList(primaryId, secondaryId, "mesh", radioBand);
                }
            }
        });
    }

    protected void loadWirelessList(String primaryId, String secondaryId, String network, String band) {
        // Saving the arguments before the request lets later deletes and updates repeat exactly
        // this query.
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.radioBand = band;
        mRequestManager.getDevWifiList(primaryId, secondaryId, network, band, new ApiObserver<NewDevWirelessCfg>() {
            @Override
            public void onFailure(int code) {
                // do nothing
            }

            @Override
            public void onSuccess(NewDevWirelessCfg response) {
                if (isAttachView()) {
                    view.showWirelessList(response.getData().getList());
                }
            }
        });
    }

    protected void loadWorkMode(String devSn, String meshId) {
        // The project id comes from stored preferences rather than a parameter, so it reflects the
        // currently managed project.
        int projectId = PrefsStore.getCurManageProjectId();
        mRequestManager.getMeshWorkMode(devSn, meshId, projectId,
                new ApiObserver<MeshWorkMode>() {
                    @Override
                    public void onSuccess(MeshWorkMode data) {
                        if (isAttachView()) {
                            view.showWorkMode(data.getWorkMode());
                        }
                    }

                    @Override
                    public void onFailure(int code) {
                        if (isAttachView()) {
                            // A failed lookup still updates the view, using 0 as the work mode.
                            view.showWorkMode(0);
                        }
                    }
                });
    }
}
