/*
 * Shows one mesh project as three swipeable pages (overview charts, node list, settings dashboard)
 * with a tab row kept in step with the ViewPager2. Pages call the public request and load methods,
 * which forward to ProjectManagePresenter. The presenter answers through the MeshView methods.
 * These store the node list, free nodes, local Wi-Fi, work mode and online state in fields for the
 * pages to read through getters, or push the data straight into a page, but only while that page
 * is added. initActivity must run first, since every other method relies on the pager, tabs and
 * fragments it sets up.
 */
package com.renrorex.ims.activity.mesh.projectmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.base.BaseActivity;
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
import com.renrorex.ims.network.bean.project.ProjectAllRule;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;

import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;
import app.mesh.dashboard.MeshDashboardFragment;
import app.mesh.dashboard.MeshProjectFragment;
import app.mesh.dashboard.MeshView;

/**
 * Home of a mesh project: the overview charts, the node list and the settings dashboard as three
 * pages, fed by ProjectManagePresenter. The pages call back into this screen for data and actions.
 */
public class MeshMainActivity extends BaseActivity<ProjectManagePresenter> implements MeshView {

    /**
     * Intent extra that carries the project name, read in initActivity.
     */
    private final String projectNameKey = "project_name";
    private String projectName;
    private boolean isShared;
    private ViewPager2 pager;
    private TextView[] tabs;
    private MeshProjectChartFragment chartFragment;
    private MeshProjectFragment projectFragment;
    private MeshDashboardFragment dashboardFragment;
    /**
     * Starts empty and is replaced wholesale by showNodeList, so getNodeList and hasNodes never
     * see null.
     */
    private List<NodeInfo> nodeList = new ArrayList<>();
    private List<FreeNodeInfo> freeNodeList = new ArrayList<>();
    private NodeInfo meshNode;
    private LocalWifiList localWifiList;
    private ProjectAllRule projectRule;
    /**
     * Stays -1 until showWorkMode reports a mode or a page calls setWorkMode.
     */
    private int workMode = -1;
    private boolean networkOnline;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_main;
    }

    @Override
    public ProjectManagePresenter createPresenter() {
        return new ProjectManagePresenter(this);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // With no extras, projectName stays null and isShared stays false. The title is then set
        // to null and the chart page gets "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            projectName = bundle.getString(projectNameKey);
            isShared = bundle.getBoolean("isShared");
        }
        if (projectName != null) {
            mApp.setProjectName(projectName);
        }
        // Looks up the rule for the project id stored in PrefsStore. It can be null, which
        // getNetChartOption and onNetChartRecordUploaded handle.
        projectRule = findCurrentProject(mApp.getProjectRules());
        ((TextView) findViewById(R.id.mesh_title)).setText(projectName);
        findViewById(R.id.mesh_back).setOnClickListener(v -> onBackPressed());

        // after recreation the pager restores its pages under the tags "f" + position
        Fragment restoredChart = getSupportFragmentManager().findFragmentByTag("f0");
        Fragment restoredProject = getSupportFragmentManager().findFragmentByTag("f1");
        Fragment restoredDashboard = getSupportFragmentManager().findFragmentByTag("f2");
        // A fragment restored by the pager is reused, so the pager and these fields point at the
        // same instance. Only when none was restored is a new one built.
        chartFragment = restoredChart instanceof MeshProjectChartFragment ? (MeshProjectChartFragment) restoredChart
                : MeshProjectChartFragment.newInstance(projectName == null ? "" : projectName);
        projectFragment = restoredProject instanceof MeshProjectFragment ? (MeshProjectFragment) restoredProject
                : MeshProjectFragment.newInstance(true);
        dashboardFragment = restoredDashboard instanceof MeshDashboardFragment ? (MeshDashboardFragment) restoredDashboard
                : MeshDashboardFragment.newInstance(isShared);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(chartFragment);
        fragments.add(projectFragment);
        fragments.add(dashboardFragment);

        pager = findViewById(R.id.mesh_pager);
        pager.setAdapter(new MeshPagerAdapter(this, fragments));
        // A limit equal to the page count keeps every created page alive off screen. Later updates
        // guarded by isAdded can then still reach pages that are not currently shown.
        pager.setOffscreenPageLimit(fragments.size());
        tabs = new TextView[]{findViewById(R.id.mesh_tab_overview), findViewById(R.id.mesh_tab_devices),
                findViewById(R.id.mesh_tab_settings)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // Jumps straight to the page without a smooth scroll, and onPageSelected then updates
            // the tabs.
            tabs[i].setOnClickListener(v -> pager.setCurrentItem(index, false));
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the overview tab selected at startup.
        selectTab(0);
    }

    /**
     * Marks only the tab at position as selected. It tells the chart page whether it is shown
     * (position 0) and the dashboard whether it is shown (position 2). Each page is told only if
     * it is already added.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        if (chartFragment.isAdded()) {
            chartFragment.setVisible(position == 0);
        }
        // the settings page reads the nodes and work mode each time it is shown
        if (dashboardFragment.isAdded()) {
            dashboardFragment.setUserVisible(position == 2);
        }
    }

    /**
     * The loop does not stop at the first hit, so if two rules share the current id, the last one
     * wins. For example, with ids 3, 7, 7 and current id 7, the third rule is returned. A null
     * list or no match gives null.
     */
    private ProjectAllRule findCurrentProject(List<ProjectAllRule> allRules) {
        ProjectAllRule currentRule = null;
        int curManageProjectId = PrefsStore.getCurManageProjectId();
        if (allRules != null) {
            for (ProjectAllRule rule : allRules) {
                if (rule.getProjectId() == curManageProjectId) {
                    currentRule = rule;
                }
            }
        }
        return currentRule;
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putInt("homePagePosition", 1);
        toNextActivity(HomePageActivity.class, bundle);
    }

    // ==================== 页面调用 ====================

    public List<NodeInfo> getNodeList() {
        return nodeList;
    }

    public NodeInfo getMeshNode() {
        return meshNode;
    }

    public boolean hasNodes() {
        return !nodeList.isEmpty();
    }

    public boolean hasLocalWifi() {
        return localWifiList != null;
    }

    /**
     * Only status 1 counts as online. An empty node list also returns true.
     */
    public boolean isAllNodesOffline() {
        for (NodeInfo node : nodeList) {
            if (node.getStatus() == 1) {
                return false;
            }
        }
        return true;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public boolean isNetworkOnline() {
        return networkOnline;
    }

    public List<Integer> getNetChartOption() {
        // Without a project rule, a new empty list is returned, never null.
        return projectRule == null ? new ArrayList<>() : projectRule.getNetStatusGraphs();
    }

    public void setNetStatusGraphs(List<Integer> items) {
        // The presenter answers through onNetChartRecordUploaded, which stores the chosen graphs
        // and passes them to the chart page.
        presenter.uploadNetChartRecord(items);
    }

    public void setSwipeEnabled(boolean enabled) {
        // Turns swiping between pages on or off. The tabs still switch pages either way.
        pager.setUserInputEnabled(enabled);
    }

    /** Reports which entry of the project home the user opened. */
    public void reportEntryOpened(String what) {
        // Forwards the entry name unchanged to queryDeviceInfo, the same call requestRenameProject
        // makes.
        presenter.queryDeviceInfo(what);
    }

    public void requestRenameProject(String what) {
        presenter.queryDeviceInfo(what);
    }

    public void requestProjectInfo() {
        presenter.refreshTopology();
    }

    public void requestRefresh() {
        // Asks the presenter to run its onResume load again.
        presenter.onResume();
    }

    public void showNodeList() {
        // Switches the pager to the node-list page (index 1) without animation.
        pager.setCurrentItem(1, false);
    }

    public void showNodeRemoveDialog(List<NodeInfo> nodes) {
        // Removes the nodes directly, without showing a dialog. The body holds the current project
        // id from PrefsStore. Each node becomes one SnListBean with its sn, mesh_id and mode as
        // dev_type, handed to setSnBean in turn. The result comes back through onRemoveNodeSuccess
        // or onRemoveNodeFailed.
        NodeRemoveBody body = new NodeRemoveBody();
        body.setId(PrefsStore.getCurManageProjectId());
        for (NodeInfo node : nodes) {
            NodeRemoveBody.SnListBean bean = new NodeRemoveBody.SnListBean();
            bean.setSn(node.getSn());
            bean.setMesh_id(node.getMesh_id());
            bean.setDev_type(node.getMode());
            body.setSnBean(bean);
        }
        presenter.removeNode(body);
    }

    public void requestWorkMode(int type) {
        presenter.loadWanRate(type);
    }

    public void requestNodeDetail(int type) {
        presenter.loadHistoryDeviceOnline(type);
    }

    public void requestNodeStatus(int type) {
        presenter.loadTopThroughput(type);
    }

    public void requestDeviceInfo(int type) {
        presenter.loadHistoryClientCount(type);
    }

    public void requestTopologyByType(int type) {
        presenter.loadHistoryClientTrend(type);
    }

    public void requestSetupStatus() {
        presenter.loadWorkMode();
    }

    public void requestNodeList() {
        presenter.refreshTopology();
    }

    public void requestMeshInfo() {
        presenter.loadTopLoadAp();
    }

    public void requestOnlineNodes() {
        presenter.loadNoticeAlarms();
    }

    public void loadTopLoad(int type) {
        // The type argument is not passed on: loadTopLoadAp takes none.
        presenter.loadTopLoadAp();
    }

    public void loadDeviceHistory(int type) {
        presenter.loadHistoryDeviceOnline(type);
    }

    public void loadNodeList() {
        presenter.refreshTopology();
    }

    public void loadTopThroughput(int type) {
        presenter.loadTopThroughput(type);
    }

    public void loadFlowTop(int type) {
        // Forwards to the inbound flow ranking. Its result reaches the chart through
        // showFlowTopInbound. The type argument is not used.
        presenter.loadFlowTopInbound();
    }

    public void loadDownFlowTop(int type) {
        // Forwards to the outbound ranking, whose result arrives in showFlowTopOutbound. The type
        // argument is not used.
        presenter.loadFlowTopOutbound();
    }

    public void loadNetStatus() {
        presenter.loadWorkMode();
    }

    public void loadClientCount() {
        // Always asks for client counts with type 0.
        presenter.loadHistoryClientCount(0);
    }

    public void loadAlarmInfo() {
        presenter.loadNoticeAlarms();
    }

    // ==================== V方法 ====================

    @Override
    public void showAlarmLogsNum(AlarmLogsNum data) {
    }

    @Override
    public void showNetworkStatus(boolean online) {
        networkOnline = online;
    }

    @Override
    public void showNodeList(List<NodeInfo> list) {
        // A null list becomes an empty one. meshNode is then the first node whose node_type is 0,
        // or null if there is none. For example, with node types 1, 0, 0, the second node is
        // chosen.
        nodeList = list == null ? new ArrayList<>() : list;
        meshNode = null;
        for (NodeInfo node : nodeList) {
            if (node.getNode_type() == 0) {
                meshNode = node;
                break;
            }
        }
        // The chart page gets the new count and a refresh signal. It reads the nodes back through
        // getNodeList and getMeshNode.
        if (chartFragment.isAdded()) {
            chartFragment.refreshMeshNodes();
            chartFragment.refreshNodeCount(nodeList.size());
        }
        if (projectFragment.isAdded()) {
            projectFragment.refreshNodes();
        }
    }

    @Override
    public void showFreeNodeList(List<FreeNodeInfo> list) {
        // The chart page gets a flag that is true when there are free nodes, along with the list
        // itself.
        freeNodeList = list == null ? new ArrayList<>() : list;
        if (chartFragment.isAdded()) {
            chartFragment.showFreeNodes(!freeNodeList.isEmpty(), freeNodeList);
        }
    }

    @Override
    public void showFlowTopInbound(FlowTopBean data) {
        if (chartFragment.isAdded()) chartFragment.setFlowTop(data);
    }

    @Override
    public void showFlowTopOutbound(FlowTopBean data) {
        if (chartFragment.isAdded()) chartFragment.setDownFlowTop(data);
    }

    @Override
    public void showHistoryClientCount(HistoryClientNum data) {
        if (chartFragment.isAdded()) chartFragment.setClientHistory(data);
    }

    @Override
    public void showHistoryClientTrend(HistoryClientNum data) {
        if (chartFragment.isAdded()) chartFragment.setClientHistory2(data);
    }

    @Override
    public void showHistoryDeviceOnline(HistoryDeviceOnlineBean data) {
        if (chartFragment.isAdded()) chartFragment.setOnlineHistory(data);
    }

    @Override
    public void showLocalWifiList(LocalWifiList data) {
        // Stored before the page check, so hasLocalWifi reflects the data even if the chart page
        // is not added yet.
        localWifiList = data;
        if (chartFragment.isAdded()) chartFragment.showLocalWifi(data);
    }

    @Override
    public void showWorkMode(int workMode) {
        // Only stored. The pages read the value through getWorkMode.
        this.workMode = workMode;
    }

    @Override
    public void showNoticeAlarm(NoticeAlarmBean data) {
        if (chartFragment.isAdded()) chartFragment.showNotices(data);
    }

    @Override
    public void showDevStats(int userNum, int wiredNum, int wirelessNum) {
        if (chartFragment.isAdded()) chartFragment.showCounts(userNum, wiredNum, wirelessNum);
    }

    @Override
    public void onDevStatsLoaded(boolean success) {
    }

    @Override
    public void showTopLoadAp(TopLoadAP data) {
        if (chartFragment.isAdded()) chartFragment.setTopLoad(data);
    }

    @Override
    public void showTopThroughput(TopThroughputBean data) {
        if (chartFragment.isAdded()) chartFragment.setTopThroughput(data);
    }

    @Override
    public void showWanRate(WanRateBean data) {
        if (chartFragment.isAdded()) chartFragment.setWanRate(data);
    }

    @Override
    public void showWirelessCfg(NewWirelessCfg data) {
        if (chartFragment.isAdded()) chartFragment.updateSsidSummary(data);
    }

    @Override
    public void onNetChartRecordUploaded(List<Integer> devIds) {
        // Each receiver gets its own copy of devIds. Later changes to one list then do not affect
        // the project rule or the chart page.
        if (projectRule != null) {
            projectRule.setNetStatusGraphs(new ArrayList<>(devIds));
        }
        if (chartFragment.isAdded()) chartFragment.setChartOptions(new ArrayList<>(devIds));
    }

    @Override
    public void showGuideDoneStatus(GuideDoneStatusBean data) {
    }

    @Override
    public void onRemoveNodeFailed() {
    }

    @Override
    public void onRemoveNodeSuccess() {
        // Only success is passed to the node-list page. onRemoveNodeFailed does nothing.
        if (projectFragment.isAdded()) projectFragment.deleteSuccess();
    }

    @Override
    public void showDeviceNotify(List<DeviceNotifyBean.Info> deviceNotifyList) {
    }

    /**
     * Serves the three fragments built in initActivity by position, instead of creating new ones.
     */
    public static class MeshPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments;

        public MeshPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> list) {
            super(fragmentActivity);
            this.fragments = list;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the same instance each time for a given position, taken from the list passed
            // in.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }
}
