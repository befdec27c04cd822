/*
 * Presenter for a mesh project dashboard that, when resumed, chooses a local or cloud link
 * depending on whether NetworkHelper reports a connected device, reads the managed project id, and
 * starts requests whose results go to the attached MeshView. Three one-shot RxJava timers chain
 * into polling loops while resumed: topology about 2 s after each topology answer, the stats
 * bundle 6 s after each stats answer, and the external network check 6 s after each check answer.
 * Each loop's pending Disposable lives in its own field, so scheduling again cancels the earlier
 * timer, and onPause disposes all three. Each topology answer is checked against the master node's
 * project id, and a local link reporting a different project is switched to the cloud link.
 */
package com.renrorex.ims.activity.mesh.projectmanage;

import log.Logger;

import android.text.TextUtils;

import app.db.PrefsStore;
import app.mesh.dashboard.MeshView;
import app.network.ApiObserver;
import app.util.ErrorCodeHandler;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.DevSnList;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.NewWirelessInfo;
import com.renrorex.ims.network.bean.ProjectDev;
import com.renrorex.ims.network.bean.ProjectDevResponse;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean;
import com.renrorex.ims.network.bean.mesh.MeshWorkMode;
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.bean.project.FlowTopBean;
import com.renrorex.ims.network.bean.project.HistoryClientNum;
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean;
import com.renrorex.ims.network.bean.project.NetChartRecord;
import com.renrorex.ims.network.bean.project.NoticeAlarmBean;
import com.renrorex.ims.network.bean.project.TimeInterval;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProjectManagePresenter extends BasePresenter<MeshView> {

    /**
     * Pending 6 s stats-bundle timer; replaced in onSubscribe, disposed and cleared in onPause.
     */
    private Disposable refreshDisposable;
    /**
     * Pending 2 s topology timer, handled the same way as refreshDisposable.
     */
    private Disposable linkDisposable;
    /**
     * Pending 6 s network-check timer, handled the same way as refreshDisposable.
     */
    private Disposable networkCheckDisposable;
    /**
     * True from onResume until onPause. Each timer's onNext does nothing while it is false, which
     * ends that loop because only the load callbacks reschedule. The NetworkHelper done listener
     * also only reruns onResume while it is true.
     */
    private boolean  resumed   ;
    /**
     * Read from PrefsStore on every onResume and compared in checkMasterNode with the master
     * node's project id when a topology answer arrives.
     */
    private int      projectId ;
    /**
     * First node with node_type 0 in the latest topology; reset to null before each scan, so
     * loadWorkMode does nothing until such a node has been seen.
     */
    NodeInfo         masterNode;
    private final int RETRY_COUNT = 2;
    /**
     * Delay in milliseconds for the stats and network-check timers: 6000 ms is 6 s.
     */
    private final int TIME_OUT    = 6000;
    /**
     * Link used for the latest topology request; set in onResume and loadTopology, and read by
     * checkNetworkStatus and the topology failure path.
     */
    NetworkHelper.LinkType linkType = NetworkHelper.LinkType.CLOUD_LINK;

    /**
     * 绑定当前View
     */
    ProjectManagePresenter(MeshView view) {
        attachView(view);
        // A refresh from NetworkHelper while resumed runs the full onResume sequence: link type,
        // project id, and all the loads.
        NetworkHelper.getInstance().setDoneListener(() -> {
            if (resumed) onResume();
        });
    }

    /**
     * Fetches the total alarm-log count for the stored account. Failures are ignored; the next
     * attempt comes from the 6 s refresh bundle.
     */
    private void loadAlarmLogs() {

        mRequestManager.getTotalAlarmLogsNum(PrefsStore.getAccount(), new ApiObserver<AlarmLogsNum>(true) {
            @Override
            public void onSuccess(AlarmLogsNum data) {
                // The view may be detached before the response arrives, so every callback checks
                // before touching it.
                if (!isAttachView()) return;
                view.showAlarmLogsNum(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    /**
     * One-shot 6 s timer delivered on the main thread that reloads stats, device notifications,
     * alarm count and wireless config. Because loadProjectDevStats calls this again when its
     * request finishes, the bundle repeats roughly every 6 s plus request time.
     */
    private void scheduleRefresh() {
        //只有页面显示时才需要刷新
        // 页面刷新频率
        Observable.timer(TIME_OUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps at most one refresh timer pending. If two stats loads finish close
                        // together, only the later schedule survives.
                        if (refreshDisposable != null) refreshDisposable.dispose();
                        refreshDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // When not resumed, skipping the loads also stops the loop, since nothing
                        // else reschedules it.
                        if (!resumed) {
                            return;
                        }
                        loadProjectDevStats();
                        loadDeviceNotify();
                        loadAlarmLogs();
                        loadWirelessConfig();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timer error only clears the field; the loop is not restarted here.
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
     * Same pattern as scheduleRefresh, but it reruns only checkNetworkStatus, which schedules the
     * next check after its own request.
     */
    private void scheduleNetworkCheck() {
        Observable.timer(TIME_OUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (networkCheckDisposable != null) networkCheckDisposable.dispose();
                        networkCheckDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (!resumed) {
                            return;
                        }
                        checkNetworkStatus();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (networkCheckDisposable != null && !networkCheckDisposable.isDisposed()) {
                            networkCheckDisposable.dispose();
                            networkCheckDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Reloads topology after 2 s with the given cloud flag. loadTopology schedules this again on
     * both success and failure, so topology polls about every 2 s plus request time while resumed.
     */
    private void scheduleLinkCheck(boolean isCloudLink) {
        Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (linkDisposable != null) linkDisposable.dispose();
                        linkDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (!resumed) {
                            return;
                        }
                        loadTopology(isCloudLink);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (linkDisposable != null && !linkDisposable.isDisposed()) {
                            linkDisposable.dispose();
                            linkDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * @return true->本地与云端数据一致 false->需要更新数据
     */
    private boolean checkMasterNode(boolean isCloudLink, List<NodeInfo> nodeList, int projectId, NetworkHelper.LinkType linkType) {
        // Cleared first so that a topology without a type-0 node leaves no stale master.
        masterNode = null;
        // A null list counts as consistent, so the caller still passes the null lists to the view.
        if (nodeList == null) return true;

        for (int i = 0; i < nodeList.size(); i++) {
            // Only the first node with type 0 is used, because of the break below.
            if (nodeList.get(i).getNode_type() == 0) {
                masterNode = nodeList.get(i);
                NetworkHelper.getInstance().setLocalHostName(masterNode.getMesh_id());
                // Example: local link, projectId 12 from prefs, master reports project 15. The
                // token is cleared, the link is switched to cloud, topology is reloaded with
                // isCloudLink true, and false tells the caller not to show these lists. With a
                // cloud request or matching ids the loop breaks and returns true.
                if (!isCloudLink && linkType == NetworkHelper.LinkType.LOCAL_LINK && projectId != masterNode.getProjectID()) {
                    NetworkHelper.getInstance().setToken("");
                    NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.CLOUD_LINK);
                    // The caller still schedules its own 2 s check; whichever timer subscribes
                    // last replaces the other through linkDisposable.
                    loadTopology(true);
                    return false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * Asks the locally linked device whether it has external network and shows the result; status
     * 0 is shown as online.
     */
    private void checkNetworkStatus() {
        // Returning here schedules no further check, so this loop stays stopped until onResume
        // calls it again.
        if (linkType == NetworkHelper.LinkType.CLOUD_LINK) {
            //非本地链接不需要探测外网
            return;
        }

        //获取token
        String token;
        token = NetworkHelper.getInstance().getToken();
        // With no token the view shows offline and polling also stops, because nothing is
        // rescheduled.
        if (TextUtils.isEmpty(token)){
            if (view!=null)
                view.showNetworkStatus(false);
            return;
        }
        mRequestManager.checkNetwork(new ApiObserver<NetworkCheckBean>(true) {
            @Override
            public void onSuccess(NetworkCheckBean data) {
                if (data != null && isAttachView()) {
                    view.showNetworkStatus(data.getStatus() == 0);
                }
                // Rescheduled even when data is null or the view is detached.
                scheduleNetworkCheck();
            }

            @Override
            public void onFailure(int errCode) {
                scheduleNetworkCheck();
            }
        });
    }

    /**
     * The link type is chosen in this order: a connected device selects local, then isCloudLink
     * true forces cloud. Otherwise the previous value is kept; for example, a device that is not
     * connected and a false flag keep whatever linkType was before.
     */
    private void loadTopology(boolean isCloudLink) {
        if (NetworkHelper.getInstance().isConnected()) {
            linkType = NetworkHelper.LinkType.LOCAL_LINK;
        }
        if (isCloudLink) {
            this.linkType = NetworkHelper.LinkType.CLOUD_LINK;
        }
        NetworkHelper.getInstance().setLinkType(this.linkType);
        // Captures the link used for this request, because the linkType field can change before
        // the response arrives.
        NetworkHelper.LinkType tmpType = this.linkType;
        mRequestManager.getMeshTopology(new ApiObserver<MeshTopologyBean>(true) {
            @Override
            public void onSuccess(MeshTopologyBean data) {
                if (!isAttachView()) return;
                data.buildLocalFreeList(tmpType == NetworkHelper.LinkType.LOCAL_LINK);
                //依据当前的连接源与云端项目id, 当前连接源的项目id与指定项目id 共同验证数据正确
                //注意: 此方法会切换数据源, 如果切换的话就不刷新节点列表
                if (checkMasterNode(isCloudLink, data.getNode_list(), projectId, tmpType)) {
                    view.showNodeList(data.getNode_list());
                    view.showFreeNodeList(data.getFree_node_list());
                }

                // After a successful answer the next poll passes false, so a connected device
                // returns to the local link.
                scheduleLinkCheck(false);
            }

            @Override
            public void onFailure(int errCode) {
                // Reads the current field, not tmpType. Example: a failed local request schedules
                // loadTopology(true), so the retry 2 s later uses the cloud link.
                scheduleLinkCheck(linkType == NetworkHelper.LinkType.LOCAL_LINK);
            }
        });
    }

    /**
     * Requests top flow with argument 1 and shows it as inbound; loadFlowTopOutbound uses 0.
     * Failures are ignored.
     */
    public void loadFlowTopInbound() {
        mRequestManager.getTopFlow(1, new ApiObserver<FlowTopBean>() {
            @Override
            public void onSuccess(FlowTopBean data) {
                if (!isAttachView()) return;
                view.showFlowTopInbound(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    /**
     * Calls the same endpoint as loadHistoryClientTrend with a TimeInterval built from type; only
     * the view method receiving the result differs.
     */
    public void loadHistoryClientCount(int type) {
        TimeInterval timeInterval = new TimeInterval(type);
        mRequestManager.getClientNumHistory(timeInterval, new ApiObserver<HistoryClientNum>() {

            @Override
            public void onSuccess(HistoryClientNum data) {
                if (!isAttachView()) return;
                view.showHistoryClientCount(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    public void loadHistoryClientTrend(int type) {
        TimeInterval timeInterval = new TimeInterval(type);
        mRequestManager.getClientNumHistory(timeInterval, new ApiObserver<HistoryClientNum>() {

            @Override
            public void onSuccess(HistoryClientNum data) {
                if (!isAttachView()) return;
                view.showHistoryClientTrend(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    /**
     * Sends an empty DevSnList. Called by loadWirelessConfig when no entry has guest_tag 0.
     */
    protected void loadLocalWifiList() {
        DevSnList devSnList = new DevSnList(new ArrayList<>());
        mRequestManager.getLocalWifiList(devSnList, new ApiObserver<LocalWifiList>() {
            @Override
            public void onFailure(int errCode) {

            }

            @Override
            public void onSuccess(LocalWifiList data) {
                if (!isAttachView()) return;
                view.showLocalWifiList(data);
            }
        });
    }

    /**
     * Needs masterNode from a topology answer. It sends the master's sn and mesh id together with
     * NetworkHelper's project id, which is held in the local named type.
     */
    public void loadWorkMode() {
        if (masterNode == null) return;
        int type;
        type = NetworkHelper.getInstance().getProjectId();
        RequestManager.getInstance().getMeshWorkMode(masterNode.getSn(), masterNode.getMesh_id(), type, new ApiObserver<MeshWorkMode>() {
            @Override
            public void onSuccess(MeshWorkMode data) {
                if (!isAttachView() || data == null) return;
                int workMode = data.getWorkMode();
                view.showWorkMode(workMode);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    /**
     * Fixed arguments 0 and empty string; null data is dropped before reaching the view.
     */
    public void loadNoticeAlarms() {
        mRequestManager.getNoticeAlarm(0, "", new ApiObserver<NoticeAlarmBean>() {

            @Override
            public void onSuccess(NoticeAlarmBean data) {
                if (!isAttachView()) return;
                if (data == null) return;
                view.showNoticeAlarm(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    /**
     * Drives the 6 s refresh loop. The project id comes from NetworkHelper, not the projectId
     * field, and is sent together with 1.
     */
    protected void loadProjectDevStats() {
        ProjectDev projectDev = new ProjectDev(NetworkHelper.getInstance().getProjectId(), 1);
        mRequestManager.getProjectDevStat(projectDev, new ApiObserver<ProjectDevResponse>() {
            @Override
            public void onSuccess(ProjectDevResponse data) {
                // If the view is detached the method returns before scheduleRefresh, ending the
                // loop; the failure path reschedules regardless.
                if (!isAttachView()) return;
                view.showDevStats(data.getUser_num(), data.getWired_num(), data.getWireless_num());
                scheduleRefresh();
                view.onDevStatsLoaded(true);
            }

            @Override
            public void onFailure(int errCode) {
                if (isAttachView()) view.onDevStatsLoaded(false);
                scheduleRefresh();
            }
        });
    }

    public void loadTopLoadAp() {

        mRequestManager.getTopLoadAp(new ApiObserver<TopLoadAP>() {
            @Override
            public void onSuccess(TopLoadAP data) {
                if (!isAttachView()) return;
                view.showTopLoadAp(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    public void loadTopThroughput(int type) {
        TimeInterval timeInterval = new TimeInterval(type);
        mRequestManager.getTopThroughput(timeInterval, new ApiObserver<TopThroughputBean>() {
            @Override
            public void onSuccess(TopThroughputBean data) {
                if (!isAttachView()) return;
                view.showTopThroughput(data);

            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    public void loadFlowTopOutbound() {
        mRequestManager.getTopFlow(0, new ApiObserver<FlowTopBean>() {
            @Override
            public void onSuccess(FlowTopBean data) {
                if (!isAttachView()) return;
                view.showFlowTopOutbound(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }


    public void loadWanRate(int type) {
        TimeInterval timeInterval = new TimeInterval(type);
        mRequestManager.getWanRateHistory(timeInterval, new ApiObserver<WanRateBean>() {
            @Override
            public void onSuccess(WanRateBean data) {
                if (!isAttachView()) return;
                view.showWanRate(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    /**
     * Counts entries with guest_tag 0. Example: two entries both with guest_tag 1, or an empty
     * list, give i = 0 and fall back to loadLocalWifiList; one entry with guest_tag 0 shows the
     * config.
     */
    protected void loadWirelessConfig() {

        mRequestManager.getNewWirelessList(new ApiObserver<NewWirelessCfg>() {
            @Override
            public void onFailure(int errCode) {

            }

            @Override
            public void onSuccess(NewWirelessCfg data) {
                int i = 0;
                for (NewWirelessInfo info : data.getData()) {
                    if (info.getGuest_tag()==0) i++;
                }
                if (i == 0) {
                    // This fallback request runs without checking the view; its own callback does
                    // the check.
                    loadLocalWifiList();
                }else {
                    if (isAttachView())
                        view.showWirelessCfg(data);
                }
            }
        });
    }

    /**
     * Registers a listener that only logs each scan status, then restarts the UDP scan through the
     * chained NetworkHelper call.
     */
    protected void searchLocalDevices() {
        NetworkHelper.getInstance().setStatusListener(status -> {
            Logger.e("searchLocal:" + status);
        }).restartUdpScan();
    }

    /**
     * Sends the given string through reportBury; both outcomes are ignored.
     */
    public void queryDeviceInfo(String what) {
        mRequestManager.reportBury(what, new ApiObserver<BaseResponse>(true) {
            @Override
            public void onFailure(int errCode) {

            }

            @Override
            public void onSuccess(BaseResponse data) {

            }
        });
    }

    public void uploadNetChartRecord(List<Integer> devIds) {
        // devIds must actually be an ArrayList, otherwise the cast throws ClassCastException.
        NetChartRecord record = new NetChartRecord((ArrayList<Integer>) devIds);
        mRequestManager.setNetChartRecord(record, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errCode) {

            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (!isAttachView()) return;
                // Passes the same ids back to the view once the upload succeeds.
                view.onNetChartRecordUploaded(devIds);
            }
        });
    }

    /**
     * Clears resumed and disposes all three pending timers. The fields are nulled so the next
     * resume starts each loop fresh.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        if (this.linkDisposable != null && !this.linkDisposable.isDisposed()) {
            this.linkDisposable.dispose();
            this.linkDisposable = null;
        }
        if (this.networkCheckDisposable != null && !this.networkCheckDisposable.isDisposed()) {
            this.networkCheckDisposable.dispose();
            this.networkCheckDisposable = null;
        }
    }

    /**
     * Sets the link type and project id before loading topology, because the topology answer reads
     * both. resumed is set before the stats and network loads so the timers they schedule will run
     * their loads. Every resume restarts all three loops; timers still pending are replaced in
     * onSubscribe.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.info("----->isConnectDevice:" + NetworkHelper.getInstance().isConnected());
        if (NetworkHelper.getInstance().isConnected()) {
            linkType = NetworkHelper.LinkType.LOCAL_LINK;
        } else {
            linkType = NetworkHelper.LinkType.CLOUD_LINK;
        }
        this.projectId = PrefsStore.getCurManageProjectId();
        loadTopology(false);
        resumed = true;
        loadProjectDevStats();
        checkNetworkStatus();
        loadDeviceNotify();
        loadAlarmLogs();
        loadWirelessConfig();
    }

    /**
     * One extra topology load; its answer also schedules the 2 s timer, replacing any pending one.
     */
    public void refreshTopology() {
        loadTopology(false);
    }

    /**
     * Asks for the guide-done status only when not locally linked.
     */
    public void loadGuideDoneStatus() {
        if (NetworkHelper.getInstance().isLocalLinked()) {
            //本地链接时不验证
            return;
        }
        RequestManager.getInstance().getLocalGuideDoneStatus(new ApiObserver<GuideDoneStatusBean>(true) {
            @Override
            public void onSuccess(GuideDoneStatusBean data) {
                if (!isAttachView()) return;
                view.showGuideDoneStatus(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }

    // 摘除节点
    protected void removeNode(NodeRemoveBody nodeRemoveBody) {
        // Error 5002 shows a specific toast. Other codes go to ErrorCodeHandler first, and the
        // generic failure toast appears only when that handler returns false.
        this.mRequestManager.removeDeviceNode(nodeRemoveBody, new ApiObserver<BaseResponse>(true) {
            @Override
            public void onFailure(int errCode) {
                if (isAttachView()) {
                    view.onRemoveNodeFailed();
                    if (errCode == 5002) {
                        ToastUtils.showToast(R.string.device_phone_remove_tips);
                    } else if (!ErrorCodeHandler.handleErrorCode(errCode)) {//通用错误码判断
                        ToastUtils.showError(R.string.mesh_remove_node_failed);
                    }
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    view.onRemoveNodeSuccess();
                    // Reloads topology at once so the removed node leaves the lists without
                    // waiting for the 2 s poll.
                    loadTopology(false);
                }
            }
        });

    }

    /**
     * Part of the resume loads and the 6 s refresh bundle; failures are ignored.
     */
    protected void loadDeviceNotify() {
        this.mRequestManager.getDeviceNotify(new ApiObserver<DeviceNotifyBean>() {
            @Override
            public void onFailure(int errCode) {

            }

            @Override
            public void onSuccess(DeviceNotifyBean data) {
                if (!isAttachView()) return;
                List<DeviceNotifyBean.Info> deviceNotifyList = data.getDeviceNotifyList();
                view.showDeviceNotify(deviceNotifyList);
            }
        });


    }

    /**
     * Loads online-device history for the TimeInterval built from type; failures are ignored.
     */
    public void loadHistoryDeviceOnline(int type) {
        TimeInterval timeInterval = new TimeInterval(type);
        mRequestManager.getOnlineDeviceHistory(timeInterval, new ApiObserver<HistoryDeviceOnlineBean>() {
            @Override
            public void onSuccess(HistoryDeviceOnlineBean data) {
                if (!isAttachView()) return;
                view.showHistoryDeviceOnline(data);
            }

            @Override
            public void onFailure(int errCode) {

            }
        });
    }
}
