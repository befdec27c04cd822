/*
 * Defines the callbacks a presenter uses to hand each loaded result to the mesh home screen, one
 * method per kind of data. Most of them receive the response bean unchanged, and a few receive
 * only a flag, an int, three counts or a list of ids.
 */
package app.mesh.dashboard;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.bean.project.FlowTopBean;
import com.renrorex.ims.network.bean.project.HistoryClientNum;
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean;
import com.renrorex.ims.network.bean.project.NoticeAlarmBean;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;

import java.util.List;

/**
 * The mesh project home as ProjectManagePresenter reports to it: topology, statistics, alarms and
 * the results of node removal.
 */
public interface MeshView extends BaseView {
    void showAlarmLogsNum(AlarmLogsNum data);

    void showNetworkStatus(boolean online);

    void showNodeList(List<NodeInfo> nodeList);

    void showFreeNodeList(List<FreeNodeInfo> freeNodeList);

    void showFlowTopInbound(FlowTopBean data);

    void showFlowTopOutbound(FlowTopBean data);

    /**
     * Count and trend both arrive as HistoryClientNum, so an implementation tells them apart only
     * by which method is called.
     */
    void showHistoryClientCount(HistoryClientNum data);

    void showHistoryClientTrend(HistoryClientNum data);

    void showHistoryDeviceOnline(HistoryDeviceOnlineBean data);

    void showLocalWifiList(LocalWifiList data);

    void showWorkMode(int workMode);

    void showNoticeAlarm(NoticeAlarmBean data);

    /**
     * Three separate ints in the order users, wired, wireless; a call site that swaps them still
     * compiles.
     */
    void showDevStats(int userNum, int wiredNum, int wirelessNum);

    void onDevStatsLoaded(boolean success);

    void showTopLoadAp(TopLoadAP data);

    void showTopThroughput(TopThroughputBean data);

    void showWanRate(WanRateBean data);

    void showWirelessCfg(NewWirelessCfg data);

    void onNetChartRecordUploaded(List<Integer> devIds);

    void showGuideDoneStatus(GuideDoneStatusBean data);

    /**
     * Removal outcomes carry no code or data, so the result is known only from which of the two
     * methods runs.
     */
    void onRemoveNodeFailed();

    void onRemoveNodeSuccess();

    /**
     * Takes the inner Info entries of DeviceNotifyBean rather than the bean itself.
     */
    void showDeviceNotify(List<DeviceNotifyBean.Info> deviceNotifyList);
}
