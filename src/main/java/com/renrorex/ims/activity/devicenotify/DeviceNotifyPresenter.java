/*
 * Sends the device-notify screen's network requests through mRequestManager and hands each outcome
 * to the attached DeviceNotifyView. Four flows exist: adding selected devices to a project,
 * clearing a local wireless setting, summarising the wireless list and loading the pending device
 * list. Every callback checks for a view first, through view != null or isAttachView(), because a
 * response can arrive after the view has detached.
 */
package com.renrorex.ims.activity.devicenotify;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.AddDevToProjectBody;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ClearLocalBean;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.NewWirelessInfo;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiObserver;
import app.util.ErrorCodeHandler;

public class DeviceNotifyPresenter extends BasePresenter<DeviceNotifyView> {
    DeviceNotifyPresenter(DeviceNotifyView view) {
        attachView(view);
    }

    public void addDevicesToProject(int projectId, List<AddDevToProjectBody.SnModelBean> snModels) {
        mRequestManager.addDeviceToProject(projectId, snModels, new ApiObserver<BaseResponse>(true) {
            @Override
            public void onFailure(int errCode) {
                if (view != null) {
                    view.onAddDevicesFailed(errCode);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (view != null) {
                    view.onAddDevicesSuccess();
                }
            }
        });
    }

    public void clearLocal(ClearLocalBean bean) {
        // Both outcomes are reduced to a boolean for the view; the failure code is not passed on.
        mRequestManager.clearLocalWifi(bean, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) {
                    view.onClearLocalResult(true);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onClearLocalResult(false);
                }
            }
        });
    }

    public void loadWirelessConfig() {
        mRequestManager.getNewWirelessList(new ApiObserver<NewWirelessCfg>() {
            @Override
            public void onFailure(int code) {
                // The view is told only when ErrorCodeHandler reports the code as not handled; it
                // then gets a count of 0 and an empty SSID, the same as a list with no matching
                // entry.
                if (!ErrorCodeHandler.handleErrorCode(code)) {
                    if (isAttachView()) {
                        view.showWirelessInfo(0, "");
                    }
                }
            }

            @Override
            public void onSuccess(NewWirelessCfg cfg) {
                // Counts entries with tag 1 and guest_tag 0 and keeps the SSID of the last such
                // entry, e.g. entries (tag 1, guest 0, "A"), (1, 1, "B"), (1, 0, "C") give count 2
                // and SSID "C".
                int tagCount = 0;
                String tagSsid = "";
                for (NewWirelessInfo info : cfg.getData()) {
                    if (info.getTag() == 1 && info.getGuest_tag() == 0) {
                        tagCount++;
                        tagSsid = info.getSsid();
                    }
                }
                if (isAttachView()) {
                    view.showWirelessInfo(tagCount, tagSsid);
                }
            }
        });
    }

    public void loadDeviceNotifyList() {
        mRequestManager.getDeviceNotify(new ApiObserver<DeviceNotifyBean>() {
            @Override
            public void onSuccess(DeviceNotifyBean bean) {
                if (view != null) {
                    // A null list is replaced with an empty one so showDeviceNotifyList never
                    // receives null.
                    if (bean.getDeviceNotifyList() == null) {
                        bean.setDeviceNotifyList(new ArrayList<>());
                    }
                    view.showDeviceNotifyList(bean.getDeviceNotifyList());
                }
            }

            @Override
            public void onFailure(int errCode) {
                if (view != null) {
                    // The error code is dropped here, unlike onAddDevicesFailed which receives it.
                    view.onDeviceListFailed();
                }
            }
        });
    }
}
