/*
 * Declares the callbacks a home dashboard screen receives. There is one method per parsed response
 * type, such as alarms, throughput, flow, client history, config and device lists. Further methods
 * signal status codes, error codes, network failure, refresh completion, loading visibility and an
 * empty state. It extends LoadingView, so an implementation must also meet that contract. Each
 * method takes an already-built response object or a plain value.
 */
package app.home;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.LoopConfigResponse;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.PrivateConfigResponse;
import com.renrorex.ims.network.bean.ProjectDevResponse;
import com.renrorex.ims.network.bean.ProjectNoActivation;
import com.renrorex.ims.network.bean.mesh.ApClassifyBean;
import com.renrorex.ims.network.bean.project.FlowTopBean;
import com.renrorex.ims.network.bean.project.HistoryClientNum;
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean;
import com.renrorex.ims.network.bean.project.NoticeAlarmBean;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;
import com.renrorex.ims.network.bean.response.MaintainListResp;

import java.util.List;

public interface HomeView extends LoadingView
{
    void showAlarmLogs(AlarmLogsNum alarmLogsNum);

    void showNoActivationProjects(ProjectNoActivation projectNoActivation);

    void showNoticeAlarm(NoticeAlarmBean noticeAlarm);

    void showTopThroughput(TopThroughputBean topThroughputData);

    void showTopLoadAp(TopLoadAP topLoadApData);

    void showFlowTop(FlowTopBean flowTopData);

    void showWanRate(WanRateBean wanRateBean);

    /**
     * Takes the same HistoryClientNum type as showClientHistory, so the method called, not the
     * argument type, tells the two payloads apart.
     */
    void showClientNumHistory(HistoryClientNum clientNumData);

    void showDeviceOnlineHistory(HistoryDeviceOnlineBean deviceOnlineHistory);

    void showClientHistory(HistoryClientNum clientHistory);

    void showMaintainList(MaintainListResp maintainList);

    /**
     * Shares FlowTopBean with showFlowTop, so an implementation must not route by argument type
     * alone.
     */
    void showFlowTrend(FlowTopBean flowTrend);

    void showPrivateConfig(PrivateConfigResponse config);

    void showLoopConfig(LoopConfigResponse config);

    void showLocalWifiList(LocalWifiList wifiList);

    /**
     * Takes a bare int, as showErrorCode does; no range is set for either value here.
     */
    void showStatusCode(int statusCode);

    void showErrorCode(int errorCode);

    void showNetworkError();

    void showRefreshComplete();

    void hideLoading();

    /**
     * Gives a boolean switch next to the argument-less hideLoading, so loading can be turned off
     * through either call.
     */
    void setLoadingVisible(boolean visible);

    void showProjectDevices(ProjectDevResponse projectDevice);

    void showOnlineCount(int onlineCount);

    void showSelectedIds(List<Integer> selectedIds);

    void showEmptyState();

    void showProjectSort(ProjectSortData projectSort);

    /**
     * Receives the nested Info entries of DeviceNotifyBean as a list, not the enclosing bean.
     */
    void showDeviceNotifications(List<DeviceNotifyBean.Info> deviceNotifications);

    void showApClassify(ApClassifyBean apClassify);

    void showWirelessConfig(NewWirelessCfg wirelessCfg);
}
