/*
 * Finds listed devices through DeviceSearchTask and saves the ones that answer to the local
 * database. It also sends three requests through mRequestManager: wizard status, clearing local
 * Wi-Fi data, and listing wireless networks. Each result reaches AddDeviceTipView only while
 * isAttachView() holds, so callbacks that arrive after detaching are dropped. searchDevices keeps
 * its progress in fields that the task's callbacks read and update: found MACs, response and retry
 * counts, and the router's MAC and URL. A new search resets them, and two searches running at once
 * would share them.
 */
package com.renrorex.ims.activity.adddevice;

import log.Logger;

import app.db.LocalDbManager;
import app.db.PrefsStore;
import app.network.ApiObserver;
import app.util.ErrorCodeHandler;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.GoingOnlineDB;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ClearLocalBean;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.NewWirelessInfo;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.devicesearch.DeviceSearchTask;

public class AddDeviceTipPresenter extends BasePresenter<AddDeviceTipView> {
    private List<String> foundMacs = new ArrayList<>();

    private DeviceSearchTask searchTask;

    /**
     * MACs of the routers passed to the latest searchDevices call, in list order; replies with
     * other MACs are ignored.
     */
    private String[] macs;

    /**
     * retryCount is how many more start3 rounds a timeout may trigger; responseCount counts
     * accepted replies, and retrying stops once it reaches the router count.
     */
    private int retryCount;
    private int responseCount;

    /**
     * Taken from the entry whose type is "router"; if several match, the last wins, and if none
     * does, the values from an earlier search remain.
     */
    private String routerMac;
    private String routerBaseUrl;

    public AddDeviceTipPresenter(AddDeviceTipView view) {
        attachView(view);
    }

    private void saveGoingOnlineToRealm(List<GoingOnlineDB> goingOnlineList) {
        Logger.debug("saveGoingOnlineToRealm: " + goingOnlineList);
        LocalDbManager.getInstance().saveGoingOnlineList(goingOnlineList);
    }

    /**
     * routers must be non-null, with a non-null type on every entry, since equals is called on
     * getType(); a search makes at most four start3 rounds.
     */
    protected void searchDevices(List<RouterBean> routers) {
        responseCount = 0;
        retryCount = 3;

        int size = routers.size();
        macs = new String[size];
        for (int i = 0; i < size; i++) {
            RouterBean router = routers.get(i);
            if (router.getType().equals("router")) {
                routerMac = router.getMac();
                routerBaseUrl = router.getDeviceBaseUrl();
            }
            macs[i] = router.getMac();
        }

        Logger.logArray(macs);

        // The found list starts out empty and only gains a MAC when that device answers with
        // resp_code 0. Devices that never answer are therefore not counted as found.
        foundMacs = new ArrayList<>();


        searchTask = new DeviceSearchTask(macs) {
            @Override
            public void onDeviceFound(String ip, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Logger.info("udp-->" + json);
                    // A non-zero resp_code withdraws the MAC from the found list, even if an
                    // earlier reply had added it.
                    if (jsonObject.getInt("resp_code") != 0) {
                        String mac = jsonObject.getString("mac");
                        foundMacs.remove(mac);
                        return;

                    }
                    String mac = jsonObject.getString("mac");

                    // The router's own reply marks NetworkHelper ready and points it at that
                    // router's base URL; this happens before the MAC filter below.
                    if (mac.equals(routerMac)) {
                        NetworkHelper.getInstance().setRouterReady(true);
                        NetworkHelper.getInstance().setDeviceHostUrl(routerBaseUrl);
                    }
                    List<String> currentMacList = Arrays.asList(macs);
                    Logger.logList(currentMacList);
                    if (currentMacList.contains(mac)) {
                        // The contains check stops a MAC from appearing twice in foundMacs when a
                        // device answers in more than one round.
                        if (!foundMacs.contains(mac))
                            foundMacs.add(mac);
                    } else {
                        return;
                    }
                    Logger.info(mac);
                    responseCount++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTimeout() {
                // Example: three routers and only two resp_code 0 replies in total. responseCount
                // is 2 < 3, so each timeout restarts the task until retryCount reaches 0. Then
                // onSearchProgress(2) is sent and two GoingOnlineDB rows are saved.
                if (responseCount < routers.size() && retryCount > 0) {
                    retryCount--;
                    searchTask.start3();
                } else {
                    if (foundMacs.size() > 0) {

                        if (isAttachView()) {
                            view.onSearchProgress(foundMacs.size());
                        }
                        // Rows are built in routers order, one per found MAC, each tagged with the
                        // current managed project ID.
                        List<GoingOnlineDB> goingOnlineDBS = new ArrayList<>();
                        for (int i = 0; i < routers.size(); i++) {
                            RouterBean router = routers.get(i);
                            if (foundMacs.contains(router.getMac())) {
                                goingOnlineDBS.add(new GoingOnlineDB(router.getProduct(), router.getSn(), router.getMac(), router.getType(), router.getAddr(), PrefsStore.getCurManageProjectId(), router.getVer()));
                            }
                        }
                        saveGoingOnlineToRealm(goingOnlineDBS);
                    } else {
                        // With nothing found, responseCount is reported instead and nothing is
                        // saved.
                        if (isAttachView()) {
                            view.onSearchProgress(responseCount);
                        }
                    }
                }
            }
        };
        searchTask.start3();
    }

    protected void checkGuideDone(RouterBean router) {
        // The host URL is switched to this router before the wizard-status request is made.
        NetworkHelper.getInstance().setDeviceHostUrl(router.getDeviceBaseUrl());
        mRequestManager.getWizardStatus(new ApiObserver<GuideDoneStatusBean>(true) {
            @Override
            public void onSuccess(GuideDoneStatusBean data) {
                // Only has_guide_done 0 passes the router back to the view; any other value
                // reports done with a null router.
                if (data.getHas_guide_done() == 0) {
                    if (isAttachView()) {
                        view.onGuideChecked(false, router);
                    }
                } else {
                    if (isAttachView()) {
                        view.onGuideChecked(true, null);
                    }
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onGuideCheckFailed();
                }
                // The toast is shown even when no view is attached.
                ToastUtils.showToast(R.string.pull_data_failed);
            }
        });
    }

    protected void clearLocalData(ClearLocalBean reqBean) {
        mRequestManager.clearLocalWifi(reqBean, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onClearLocalResult(false);
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    view.onClearLocalResult(true);
                }
            }
        });
    }

    protected void queryWirelessSsid() {
        mRequestManager.getNewWirelessList(new ApiObserver<NewWirelessCfg>(true) {
            @Override
            public void onFailure(int code) {
                // Codes 69 and 70 go to ErrorCodeHandler and the view gets no callback; any other
                // failure shows count -1 with an empty SSID.
                if (code == 69 || code == 70) {
                    ErrorCodeHandler.handleErrorCode(code);
                } else {
                    if (isAttachView()) {
                        view.showWifiInfo(-1, "");
                    }
                }
            }

            @Override
            public void onSuccess(NewWirelessCfg netWireless) {
                int count = 0;
                String ssid = "";
                List<NewWirelessInfo> newWirelessInfo = netWireless.getData();
                for (int i = 0; i < newWirelessInfo.size(); i++) {
                    NewWirelessInfo wireless = newWirelessInfo.get(i);
                    // Counts entries with tag 1 and guest_tag 0; ssid ends up as the last such
                    // entry's, and stays "" with count 0 if none match.
                    if (wireless.getTag() == 1 && wireless.getGuest_tag() == 0) {
                        count++;
                        ssid = wireless.getSsid();
                    }
                }

                if (isAttachView()) {
                    view.showWifiInfo(count, ssid);
                }
            }
        });
    }
}
