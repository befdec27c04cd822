/*
 * Feeds an attached HomeView with device, project, alarm and link status by firing a batch of
 * requests on every resume. Link resolution starts in fetchManageType, which picks the cloud or
 * local link on NetworkHelper, may continue in fetchDeviceMode when a device serial is known, and
 * restarts the UDP scan through retryLinkSwitch on repeated failure. retryCount and cloudLinked
 * are shared across these steps. A 6-second timer re-runs a subset of the fetches, and the first
 * maintain-list result after a resume starts a 2-second poll of not-activated projects. onPause
 * disposes both timers and clears resumed.
 */
package com.renrorex.ims.activity.router;

import app.home.HomeView;

import android.text.TextUtils;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.BatchRemarkBody;
import com.renrorex.ims.network.bean.BridgeRemarkBody;
import com.renrorex.ims.network.bean.DevSnList;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.LoopConfigResponse;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.PrivateConfigResponse;
import com.renrorex.ims.network.bean.ProjectDev;
import com.renrorex.ims.network.bean.ProjectDevResponse;
import com.renrorex.ims.network.bean.ProjectNoActivation;
import com.renrorex.ims.network.bean.mesh.ApClassifyBean;
import com.renrorex.ims.network.bean.project.DeviceRecordResult;
import com.renrorex.ims.network.bean.project.FlowTopBean;
import com.renrorex.ims.network.bean.project.HistoryClientNum;
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean;
import com.renrorex.ims.network.bean.project.NetChartRecord;
import com.renrorex.ims.network.bean.project.NoticeAlarmBean;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.TimeInterval;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.response.DeviceModeBean;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.bean.response.ManageTypeBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import app.db.PrefsStore;

import app.network.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Callbacks check isAttachView before touching view, so responses that arrive after the view
 * detaches do not reach it.
 */
public class RouterStatusPresenter extends BasePresenter<HomeView> {
    /**
     * Counts consecutive link failures across fetchManageType and fetchDeviceMode. A success in
     * either resets it to 0.
     */
    private int retryCount;
    /**
     * With 2, failures one and two raise retryCount to 1 and 2 and each restart the scan. The
     * third failure in a row resets the count to 0 and shows the empty state instead.
     */
    private final int maxRetry = 2;
    /**
     * Delay used by scheduleRefresh before each refresh pass.
     */
    private final int refreshIntervalMs = 6000;
    /**
     * Set on every resume and cleared by the first maintain-list response, success or failure, so
     * that response starts the not-activated poll only once per resume.
     */
    private boolean pendingLoad = false;
    /**
     * Set true when the manage-type request succeeds and false when it fails with a view attached.
     * fetchDeviceMode reads it to choose between retrying the link and scheduling a refresh.
     */
    private boolean cloudLinked;
    /**
     * Hold the pending not-activated poll timer and the refresh timer. Each new timer disposes the
     * previous one in onSubscribe, so a new schedule replaces the old one rather than stacking on
     * it.
     */
    private Disposable retryDisposable, refreshDisposable;

    /**
     * The view is attached here rather than on resume, and the done listener is registered on the
     * shared NetworkHelper singleton.
     */
    public RouterStatusPresenter(HomeView view) {
        attachView(view);
        // Each time the network helper reports it is done while resumed, the presenter goes
        // through a full resume reload.
        NetworkHelper.getInstance().setDoneListener(() -> {
            if (resumed) onResume();
        });
    }

    /**
     * The link type is switched to LOCAL_LINK before the request and restored to the captured
     * value in both callbacks. This keeps the link chosen by fetchManageType in place after this
     * call.
     */
    private void fetchDeviceMode() {
        NetworkHelper.LinkType previousLink = NetworkHelper.getInstance().getLinkType();
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);

        mRequestManager.getDeviceModes(new ApiObserver<DeviceModeBean>(true) {
            @Override
            public void onSuccess(DeviceModeBean bean) {
                retryCount = 0;
                if (bean != null) {
                    // A null bean records link mode -1, the same value the failure path stores.
                    NetworkHelper.getInstance().setLinkMode(bean.getStatus());
                } else {
                    NetworkHelper.getInstance().setLinkMode(-1);
                }
                NetworkHelper.getInstance().setLinkType(previousLink);
                // Every success schedules the next refresh pass, whatever mode came back.
                scheduleRefresh();
                showLoadError();
            }

            @Override
            public void onFailure(int code) {
                NetworkHelper.getInstance().setLinkMode(-1);
                NetworkHelper.getInstance().setLinkType(previousLink);
                // Only a failure on the local link retries; with the cloud link already up, the
                // failure just waits for the next refresh. For example, retryCount goes from 0 to
                // 1 with a scan restart, and once it reaches 2 the next failure resets it and
                // shows the empty state.
                if (!cloudLinked) {
                    if (retryCount < maxRetry) {
                        retryCount++;
                        retryLinkSwitch();
                    } else {
                        retryCount = 0;
                        if (isAttachView()) view.showEmptyState();
                    }
                } else {
                    scheduleRefresh();
                }
                showLoadError();
            }
        });
    }

    /**
     * Codes that ErrorCode.isCloudError classifies as cloud errors are not shown; any other
     * failure code goes to showErrorCode.
     */
    private void fetchLoopConfig() {
        mRequestManager.getLoopConfig(new ApiObserver<LoopConfigResponse>() {
            @Override
            public void onSuccess(LoopConfigResponse response) {
                if (isAttachView()) view.showLoopConfig(response);
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView() && !ErrorCode.isCloudError(code)) {
                    view.showErrorCode(code);
                }
            }
        });
    }

    /**
     * Each response, success or failure, schedules the next poll while the view is attached.
     * Together with scheduleNoActivationRetry this forms a 2-second loop that ends when the screen
     * pauses or the view detaches.
     */
    private void fetchNoActivation() {
        mRequestManager.getProjectNoActivation(new ApiObserver<ProjectNoActivation>(false) {
            @Override
            public void onSuccess(ProjectNoActivation data) {
                if (isAttachView()) {
                    view.showNoActivationProjects(data);
                    scheduleNoActivationRetry();
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    // A failure passes its code to showOnlineCount rather than to an error view.
                    view.showOnlineCount(code);
                    scheduleNoActivationRetry();
                }
            }
        });
    }

    /**
     * Filters cloud errors the same way fetchLoopConfig does, but reports other failures through
     * showStatusCode.
     */
    private void fetchPrivateConfig() {
        mRequestManager.getPrivateConfig(new ApiObserver<PrivateConfigResponse>() {
            @Override
            public void onSuccess(PrivateConfigResponse response) {
                if (isAttachView()) view.showPrivateConfig(response);
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView() && !ErrorCode.isCloudError(code)) {
                    view.showStatusCode(code);
                }
            }
        });
    }

    /**
     * The reported link mode is not used; any status callback from the restarted scan just queues
     * a refresh.
     */
    private void onLinkRetry(int linkMode) {
        scheduleRefresh();
    }

    /**
     * Only forwards to showEmptyState when a view is attached. It is called after the device-mode
     * and manage-type outcomes that end link resolution.
     */
    private void showLoadError() {
        if (isAttachView()) {
            view.showEmptyState();
        }
    }

    // Polls the not-activated project list again while the screen is resumed
    private void scheduleNoActivationRetry() {
        // Fires once, 2000 ms later, on the Android main thread. The tick refetches only while
        // resumed, and onPause disposes the pending timer.
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replacing the earlier timer keeps a second call from starting a second,
                        // parallel poll.
                        if (retryDisposable != null) retryDisposable.dispose();
                        retryDisposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryDisposable != null && !retryDisposable.isDisposed()) {
                            retryDisposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (resumed) fetchNoActivation();
                    }
                });
    }

    // Tries the cloud link first and falls back to the local link on failure
    private void fetchManageType() {
        // Success marks the cloud link as up. When a device serial is already known, link
        // resolution continues in fetchDeviceMode, which schedules the refresh on either outcome
        // because cloudLinked is now true.
        mRequestManager.getProjectManageType(new ApiObserver<ManageTypeBean>() {
            @Override
            public void onSuccess(ManageTypeBean bean) {
                retryCount = 0;
                cloudLinked = true;
                NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.CLOUD_LINK);
                if (bean != null) {
                    NetworkHelper.getInstance().setManageMode(bean.getManage_mode());
                } else {
                    NetworkHelper.getInstance().setManageMode(-1);
                }
                if (!TextUtils.isEmpty(NetworkHelper.getInstance().getDeviceSn())) {
                    fetchDeviceMode();
                    return;
                }
                scheduleRefresh();
                showLoadError();
            }

            @Override
            public void onFailure(int code) {
                // If the view has detached, nothing happens, so no refresh is scheduled. Otherwise
                // the refresh is queued before the link decision, so it runs even when retries are
                // exhausted.
                if (isAttachView()) {
                    scheduleRefresh();
                    NetworkHelper.getInstance().setManageMode(-1);
                    cloudLinked = false;
                    NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.LOCAL_LINK);
                    // With a known serial, the device-mode request decides on retries instead.
                    // Because cloudLinked is now false, its failures restart the scan.
                    if (!TextUtils.isEmpty(NetworkHelper.getInstance().getDeviceSn())) {
                        fetchDeviceMode();
                        return;
                    }
                    // Cloud error codes skip the retry and go straight to the empty state with
                    // retryCount reset to 0.
                    if (retryCount < maxRetry && !ErrorCode.isCloudError(code)) {
                        retryCount++;
                        retryLinkSwitch();
                    } else {
                        retryCount = 0;
                        if (isAttachView()) view.showEmptyState();
                    }
                }
            }
        });
    }

    /**
     * Passes the notification list to the view. Failures are ignored, and the next refresh pass
     * requests the list again.
     */
    protected void fetchDeviceNotify() {
        mRequestManager.getDeviceNotify(new ApiObserver<DeviceNotifyBean>() {
            @Override
            public void onSuccess(DeviceNotifyBean deviceNotifyBean) {
                if (!isAttachView()) return;
                List<DeviceNotifyBean.Info> infoList = deviceNotifyBean.getDeviceNotifyList();
                view.showDeviceNotifications(infoList);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * The timeRange is wrapped in a TimeInterval for the request; failures are ignored.
     */
    public void fetchDeviceOnlineHistory(int timeRange) {
        TimeInterval timeInterval = new TimeInterval(timeRange);
        mRequestManager.getOnlineDeviceHistory(timeInterval, new ApiObserver<HistoryDeviceOnlineBean>() {
            @Override
            public void onSuccess(HistoryDeviceOnlineBean bean) {
                if (isAttachView()) view.showDeviceOnlineHistory(bean);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * Requests the flow top list with argument 1 and shows it through showFlowTop.
     * fetchFlowTopTypeZero sends 0 and shows the result through showFlowTrend.
     */
    public void fetchFlowTopTypeOne() {
        mRequestManager.getTopFlow(1, new ApiObserver<FlowTopBean>() {
            @Override
            public void onSuccess(FlowTopBean bean) {
                if (isAttachView()) view.showFlowTop(bean);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * Sends the same client-number request as fetchClientNumTrend but shows the result through
     * showClientNumHistory.
     */
    public void fetchClientNumHistory(int timeRange) {
        TimeInterval timeInterval = new TimeInterval(timeRange);
        mRequestManager.getClientNumHistory(timeInterval, new ApiObserver<HistoryClientNum>() {
            @Override
            public void onSuccess(HistoryClientNum bean) {
                if (isAttachView()) view.showClientNumHistory(bean);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * Sends the same request as fetchClientNumHistory; only the view method that receives the
     * result differs.
     */
    public void fetchClientNumTrend(int timeRange) {
        TimeInterval timeInterval = new TimeInterval(timeRange);
        mRequestManager.getClientNumHistory(timeInterval, new ApiObserver<HistoryClientNum>() {
            @Override
            public void onSuccess(HistoryClientNum bean) {
                if (isAttachView()) view.showClientHistory(bean);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * Sends an empty serial list. fetchNewWirelessCfg uses this request as its fallback when no
     * wireless config comes back.
     */
    protected void fetchLocalWifiList() {
        mRequestManager.getLocalWifiList(new DevSnList(new ArrayList<>()), new ApiObserver<LocalWifiList>() {
            @Override
            public void onSuccess(LocalWifiList localWifiList) {
                if (isAttachView()) view.showLocalWifiList(localWifiList);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * Requests alarms with 0 and an empty string as arguments. A null bean is not passed to the
     * view.
     */
    public void fetchNoticeAlarms() {
        mRequestManager.getNoticeAlarm(0, "", new ApiObserver<NoticeAlarmBean>() {
            @Override
            public void onSuccess(NoticeAlarmBean bean) {
                if (isAttachView() && bean != null) view.showNoticeAlarm(bean);

            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * The request body pairs the current network type from NetworkHelper with 0.
     */
    protected void fetchProjectDevs() {
        ProjectDev projectDev = new ProjectDev(NetworkHelper.getInstance().getNetworkType(), 0);
        mRequestManager.getProjectDevStat(projectDev, new ApiObserver<ProjectDevResponse>() {
            @Override
            public void onSuccess(ProjectDevResponse projectDevResponse) {
                if (!isAttachView()) return;
                view.showProjectDevices(projectDevResponse);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    protected void fetchProjectSort() {
        mRequestManager.getSortProjects(new ApiObserver<ProjectSortData>() {
            @Override
            public void onSuccess(ProjectSortData projectSortData) {
                if (isAttachView()) view.showProjectSort(projectSortData);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    public void fetchTopLoadAp() {
        mRequestManager.getTopLoadAp(new ApiObserver<TopLoadAP>() {

            @Override
            public void onSuccess(TopLoadAP bean) {
                if (isAttachView()) view.showTopLoadAp(bean);
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    public void fetchTopThroughput(int timeRange) {
        TimeInterval timeInterval = new TimeInterval(timeRange);
        mRequestManager.getTopThroughput(timeInterval, new ApiObserver<TopThroughputBean>() {
            @Override
            public void onSuccess(TopThroughputBean bean) {
                if (isAttachView()) view.showTopThroughput(bean);
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    public void fetchFlowTopTypeZero() {
        mRequestManager.getTopFlow(0, new ApiObserver<FlowTopBean>() {
            @Override
            public void onSuccess(FlowTopBean bean) {
                if (isAttachView()) view.showFlowTrend(bean);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    public void fetchWanRate(int timeRange) {
        TimeInterval timeInterval = new TimeInterval(timeRange);
        mRequestManager.getWanRateHistory(timeInterval, new ApiObserver<WanRateBean>() {
            @Override
            public void onSuccess(WanRateBean bean) {
                if (isAttachView()) view.showWanRate(bean);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    protected void fetchNewWirelessCfg() {
        mRequestManager.getNewWirelessList(new ApiObserver<NewWirelessCfg>() {
            @Override
            public void onSuccess(NewWirelessCfg newWirelessCfg) {
                // When the data list is null or empty, the local Wi-Fi list is requested instead
                // and the wireless config is not shown.
                if (newWirelessCfg.getData() == null || newWirelessCfg.getData().size() == 0) {
                    fetchLocalWifiList();
                    return;
                }
                if (isAttachView()) view.showWirelessConfig(newWirelessCfg);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * Registers onLinkRetry as the status listener, then restarts the UDP scan. fetchManageType
     * and fetchDeviceMode call this for each retry while retryCount is below maxRetry.
     */
    protected void retryLinkSwitch() {
        NetworkHelper.getInstance().setStatusListener(linkMode -> onLinkRetry(linkMode)).restartUdpScan();
    }

    /**
     * Sends the text through the searchWifi request; both outcomes are ignored.
     */
    public void submitRemarkText(String remarkText) {
        mRequestManager.searchWifi(remarkText, new ApiObserver<BaseResponse>(true) {
            @Override
            public void onSuccess(BaseResponse bean) {

            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * Only a success hides the loading indicator; a failure leaves it as it was.
     */
    public void submitDeviceRecord(DeviceRecordResult deviceRecordResult) {
        mRequestManager.setDeviceListRecord(deviceRecordResult, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) view.hideLoading();
            }
        });
    }

    /**
     * ids must be an ArrayList because it is cast for NetChartRecord; any other List
     * implementation throws ClassCastException. On success the same ids are passed back to the
     * view.
     */
    public void submitNetChartRecord(List<Integer> ids) {
        NetChartRecord netChartRecord = new NetChartRecord((ArrayList<Integer>) ids);
        mRequestManager.setNetChartRecord(netChartRecord, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) view.showSelectedIds(ids);
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * True between onResume and onPause. Timer ticks and the done listener check it before
     * fetching.
     */
    private boolean resumed;

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Disposing both timers stops the refresh cycle and the not-activated poll. Requests
        // already in flight still run their callbacks, which check for an attached view.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        if (retryDisposable != null && !retryDisposable.isDisposed()) {
            retryDisposable.dispose();
            retryDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // pendingLoad is set before the fetches so that the maintain-list response from this batch
        // starts the not-activated poll. fetchManageType begins link resolution, which in turn
        // schedules the periodic refresh.
        pendingLoad = true;
        fetchApClassify();
        fetchDeviceNotify();
        fetchProjectDevs();
        fetchMaintainList();
        fetchManageType();
        fetchAlarmLogsNum();
        fetchNewWirelessCfg();
        fetchLoopConfig();
        fetchPrivateConfig();
    }

    private void fetchAlarmLogsNum() {
        // The account comes from PrefsStore; failures are ignored.
        mRequestManager.getTotalAlarmLogsNum(PrefsStore.getAccount(), new ApiObserver<AlarmLogsNum>(true) {
            @Override
            public void onSuccess(AlarmLogsNum alarmLogsNum) {
                if (isAttachView()) {
                    view.showAlarmLogs(alarmLogsNum);
                }
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    public void scheduleRefresh() {
        // Any call restarts the 6000 ms countdown, because onSubscribe disposes the previous
        // timer. Each tick re-runs fetchManageType, whose outcomes schedule the next pass, so the
        // refresh repeats while resumed. AP classify, loop config and private config are fetched
        // only on resume.
        Observable.timer(refreshIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (refreshDisposable != null) {
                            refreshDisposable.dispose();
                        }
                        refreshDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (resumed) {
                            fetchManageType();
                            fetchProjectDevs();
                            fetchMaintainList();
                            fetchAlarmLogsNum();
                            fetchDeviceNotify();
                            fetchNewWirelessCfg();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                            refreshDisposable.dispose();
                            refreshDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Success reloads the maintain list before the attach check, so the reload runs even after the
     * view detaches. submitBridgeRemark follows the same pattern.
     */
    protected void submitBatchRemark(BatchRemarkBody batchRemarkBody) {
        mRequestManager.batchRemarks(batchRemarkBody, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                fetchMaintainList();
                if (isAttachView()) view.setLoadingVisible(true);
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) view.setLoadingVisible(false);
            }
        });
    }

    protected void submitBridgeRemark(BridgeRemarkBody bridgeRemarkBody) {
        mRequestManager.setBridgeName(bridgeRemarkBody, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                fetchMaintainList();
                if (isAttachView()) view.setLoadingVisible(true);
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) view.setLoadingVisible(false);
            }
        });
    }

    /**
     * When isLocal is true, a success also marks the local link as down in NetworkHelper and shows
     * the network error before reloading the maintain list. All of this runs only with a view
     * attached.
     */
    protected void removeNode(NodeRemoveBody body, boolean isLocal) {
        mRequestManager.removeDeviceNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView()) {
                    view.showRefreshComplete();
                    if (isLocal) {
                        NetworkHelper.getInstance().setLocalLinked(false);
                        view.showNetworkError();
                    }
                    fetchMaintainList();
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) view.showEmptyState();
            }
        });
    }

    public void fetchApClassify() {
        mRequestManager.getApClassify(new ApiObserver<ApClassifyBean>() {

            @Override
            public void onSuccess(ApClassifyBean bean) {
                if (isAttachView()) {
                    view.showApClassify(bean);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    /**
     * Both outcomes consume pendingLoad, so only the first response after a resume starts the
     * not-activated poll. Later reloads from refresh passes or remark edits do not start it.
     */
    protected void fetchMaintainList() {
        mRequestManager.getMaintainList(new ApiObserver<MaintainListResp>() {
            @Override
            public void onSuccess(MaintainListResp maintainListResp) {
                if (isAttachView()) {
                    view.showMaintainList(maintainListResp);
                    view.showEmptyState();
                }
                if (pendingLoad) {
                    pendingLoad = false;
                    fetchNoActivation();
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) view.showEmptyState();
                // Code 15002 shows the network error only while NetworkHelper reports a local
                // link.
                if (isAttachView() && code == 15002 && NetworkHelper.getInstance().isLocalLinked()) {
                    view.showNetworkError();
                }
                if (pendingLoad) {
                    pendingLoad = false;
                    fetchNoActivation();
                }
            }
        });
    }
}
