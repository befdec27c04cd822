/*
 * Shows a device's wireless network list in a WifiListView and submits a change through
 * unbindWireless, then reloads the list. loadWirelessConfig stores its ProjectInfoBody in
 * projectInfo and saveWirelessConfig reuses it for the reload, so a load must come first or the
 * reload passes null.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist;

import app.network.ApiObserver;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.WirelessCfgBean;
import com.renrorex.ims.network.bean.WirelessCfgBody;
import com.renrorex.ims.widget.ToastUtils;

public class WifiListPresenter extends BasePresenter<WifiListView> {

    public WifiListPresenter(WifiListView view) {
        attachView(view);
    }

    /**
     * Set only by loadWirelessConfig; read when reloading after a save.
     */
    private ProjectInfoBody projectInfo;
    /**
     * isEdit only picks the success toast: false shows the delete message, true the edit message.
     */
    protected void saveWirelessConfig(WirelessCfgBody body, final boolean isEdit) {
        mRequestManager.unbindWireless(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int err) {
                if (!isAttachView()) return;
                view.dismissLoading();
                // A failed save shows no message but still dismisses loading and reloads, so the
                // list matches the server.
                loadWirelessConfig(projectInfo);
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                if (!isAttachView()) return;
                view.dismissLoading();
                ToastUtils.showToast(!isEdit ? R.string.toast_del_success : R.string.toast_edit_success);

                loadWirelessConfig(projectInfo);
            }
        });
    }

    protected void loadWirelessConfig(ProjectInfoBody body) {
        projectInfo = body;
        mRequestManager.getDeviceWirelessList(body, new ApiObserver<WirelessCfgBean>() {
            @Override
            public void onSuccess(WirelessCfgBean bean) {
                if (!isAttachView()) return;
                view.showWirelessList(bean.getWireless_info());
            }

            // A failed load makes no view call, so the list stays as it was.
            @Override
            public void onFailure(int err) {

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
