/*
 * Hosts a three-page ViewPager2 (client chart, device list, router speed) under a tab strip, and
 * serves as the HomeView that RouterStatusPresenter calls back with fetched data. onCreate
 * inflates the binding and then runs setupContent, which builds or reuses the fragments, sets the
 * adapter and registers a connectivity receiver; initEvent runs after it and attaches the page and
 * click listeners. Most presenter callbacks pass data on only when currentFragment has the
 * matching type. showMaintainList rebuilds node flags that fragments read through getters and that
 * are copied into NetworkHelper. The one-shot intent extras "AddDevice" and "key_pro_sta" are
 * rewritten to false after use, so a later resume doesn't act on them again.
 */
package com.renrorex.ims.activity.router;

import util.CommonUtilsKt;
import app.util.HighlightTextBuilder;
import app.util.ViewUtils;
import app.util.WifiUtils;

import app.home.ClientChartFragment;
import app.home.HomeView;
import app.home.RouterSpeedFragment;

import app.ralvorio.RalvoRioFragment;

import app.db.PrefsStore;
import app.db.LocalDbManager;

import app.ui.binding.PagerBinding;

import dialog.DialogCustomView;

import dialog.PopupDialog;

import log.Logger;

import app.lifecycle.ServiceLocator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.adddevice.AddDevTypeActivity;
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.homepage.project.share.SharesProjectActivity;
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.BatchRemarkBody;
import com.renrorex.ims.network.bean.BridgeRemarkBody;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.LoopConfigResponse;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.PrivateConfigResponse;
import com.renrorex.ims.network.bean.ProjectDevResponse;
import com.renrorex.ims.network.bean.ProjectNoActivation;
import com.renrorex.ims.network.bean.mesh.ApClassifyBean;
import com.renrorex.ims.network.bean.project.DeviceRecordResult;
import com.renrorex.ims.network.bean.project.FlowTopBean;
import com.renrorex.ims.network.bean.project.HistoryClientNum;
import com.renrorex.ims.network.bean.project.HistoryDeviceOnlineBean;
import com.renrorex.ims.network.bean.project.NoticeAlarmBean;
import com.renrorex.ims.network.bean.project.ProjectAllRule;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.TopLoadAP;
import com.renrorex.ims.network.bean.project.TopThroughputBean;
import com.renrorex.ims.network.bean.project.WanRateBean;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.widget.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RouterMainActivity extends BaseActivity<RouterStatusPresenter> implements HomeView {
    private PagerBinding binding;
    private List<Fragment> fragments;

    /**
     * Page last passed to selectTab. Presenter callbacks test its type so that data only reaches
     * the page being shown.
     */
    private Fragment currentFragment;

    private String projectName;
    /**
     * Extra key for the project name, reused when the intent extras are rewritten.
     */
    private final String projectNameKey = "project_name";
    /**
     * Read from the "AddDevice" extra. When true, the device page opens once, and then both the
     * flag and the extra are reset.
     */
    private boolean addDeviceFlag;
    private boolean isShared;
    /**
     * Starts empty, and showDeviceNotifications replaces a null or empty list with a new empty
     * one, so its size can always be added to the badge count.
     */
    private List<DeviceNotifyBean.Info> deviceNotifyList = new ArrayList<>();
    private DeviceTabFragment deviceFragment;
    private ClientChartFragment projectFragment;
    private RouterSpeedFragment sharedFragment;
    private boolean hasDeviceNotify;
    /**
     * Taken from NetworkHelper.isRouterMode in setupContent. When true, it disables the add-device
     * button.
     */
    private boolean isReadOnly;
    /**
     * Sent as the "has_gaet" extra when opening AddDevTypeActivity. It stays false until the first
     * maintain list arrives.
     */
    private boolean hasRouterNode;
    /**
     * True when the last maintain list had any result, as reported by hasMaintainList.
     */
    private boolean hasMaintainResults = false;
    //是否存在OnLine V7节点
    private boolean hasOnlineV7Node;
    private boolean hasApNode = false;
    /**
     * Set true in initWiFiBroadCast and cleared by the first connectivity broadcast.
     */
    private boolean wifiSearchPending;
    /**
     * Holds the maintain confirmation dialog built by showMaintainDialog.
     */
    private PopupDialog loadingDialog;
    /**
     * Transition dialog shown at the floating service's request. It is tested for visibility
     * before a new one is created.
     */
    private RalvoRioFragment configDialog;
    private WifiChangeReceiver wifiReceiver;
    /**
     * Last maintain response, returned unchanged by getMaintainList.
     */
    private MaintainListResp maintainList;
    /**
     * Rule whose project id equals the current managed project id. It can be null, and
     * getNetStatusGraphs guards against that.
     */
    private ProjectAllRule projectRule;
    //是否存在V7节点(不一定就在线，需要通过hasOnlineV7Node判断)
    private boolean hasV7Node;
    private boolean hasOfflineNode = false;
    /**
     * True only when every node's dev type is "cpe". Because it is set true before the loop, an
     * empty maintain list also leaves it true.
     */
    private boolean allCpe = false;
    /**
     * Sum of the last alarm-log counts, kept so showDeviceNotifications can add it to the
     * notification count.
     */
    private int alarmCount;
    /**
     * Set in onPause and cleared in onResume. While it is set, showConfigDialog doesn't show a
     * dialog.
     */
    private boolean isPaused;
    /**
     * Set only when bindFloatingWindow registered a listener, so onDestroy removes a listener only
     * in that case.
     */
    private boolean floatingListenerAdded;

    @Override
    public int getContentViewResId() {
        return 2131493095;
    }

    @Override
    public RouterStatusPresenter createPresenter() {
        return new RouterStatusPresenter(this);
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {

    }

    /**
     * Runs after setupContent, because onPageSelected calls selectTab, which reads the fragment
     * list and the three fragment fields set there.
     */
    public void initEvent() {
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private float lastOffset = 0;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes and setCurrentItem both arrive here, so the label highlight and fragment
                // visibility follow every page change.
                selectTab(position);
            }
        });
        // The tab labels only change the pager page. The highlight itself comes from
        // onPageSelected.
        binding.fifthLabel.setOnClickListener(this::onHomeTabClick);
        binding.secondLabel.setOnClickListener(this::onDeviceTabClick);
        binding.thirdLabel.setOnClickListener(this::onSharedTabClick);

        // The debounced listener filters rapid repeat taps before opening the add-device flow.
        binding.thirdImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("has_gaet", hasRouterNode);
                toNextActivity(AddDevTypeActivity.class, bundle);
            }
        });

        // hasOfflineNode reflects the last maintain list and is false before any list arrives.
        binding.fifthImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasOffline", hasOfflineNode);
                bundle.putInt("projectId", NetworkHelper.getInstance().getNetworkType());
                bundle.putString("projectName", RenrorexApplication.getInstance().getProjectName());
                toNextActivity(SharesProjectActivity.class, bundle);
            }
        });

        binding.fourthLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                toNextActivity(MessageCenterActivity.class);
            }
        });

        // Goes through onBackPressed, which opens HomePageActivity instead of finishing.
        binding.secondImage.setOnClickListener(this::onBackClick);
    }

    /**
     * Reads the launch extras, resolves the current project rule, builds the pages and adapter,
     * applies the read-only and shared button states, handles a pending add-device request and
     * registers the connectivity receiver. It needs binding to be inflated first.
     */
    private void setupContent() {
        isReadOnly = NetworkHelper.getInstance().isRouterMode();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, an empty bundle is used so every lookup falls back to its default.
        if (null == bundle) {
            bundle = new Bundle();
        }

        // Falls back to the application's stored project name, and the chosen name is then written
        // back to the application.
        projectName = bundle.getString(projectNameKey, mApp.getProjectName());
        addDeviceFlag = bundle.getBoolean("AddDevice", false);

        isShared = bundle.getBoolean("isShared");
        //获取当前项目及规则
        List<ProjectAllRule> allRules = mApp.getProjectRules();
        projectRule = findCurrentProject(allRules);
        mApp.setProjectName(projectName);
        binding.fourthLabel.setText(projectName);

        fragments = new ArrayList<>();
        projectFragment = ClientChartFragment.newInstance(projectName, "");
        deviceFragment = DeviceTabFragment.newInstance(true, "");
        sharedFragment = RouterSpeedFragment.newInstance(isShared);
        // When the activity is recreated, the FragmentManager already holds these fragments.
        // Reusing them makes the fields and the page list refer to the restored instances rather
        // than to the fresh, unattached ones made above.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ClientChartFragment) projectFragment = (ClientChartFragment) restored;
            else if (restored instanceof DeviceTabFragment) deviceFragment = (DeviceTabFragment) restored;
            else if (restored instanceof RouterSpeedFragment) sharedFragment = (RouterSpeedFragment) restored;
        }
        // The add order fixes the page indexes: 0 chart, 1 device, 2 speed. Tab clicks, selectTab
        // and the "pageSize" extra in onNewIntent all rely on it.
        fragments.add(projectFragment);
        fragments.add(deviceFragment);
        fragments.add(sharedFragment);

        binding.pager.setAdapter(new MainPagerAdapter(this, fragments));

        // The limit equals the page count (3), so every page stays created once it has been
        // loaded.
        int offscreenPageLimit = fragments.size();
        binding.pager.setOffscreenPageLimit(offscreenPageLimit);
        currentFragment = projectFragment;
        // No page callback is registered yet, so the first tab state and the fragment visibility
        // are applied directly.
        selectTab(0);

        // A missing or inaccessible field only prints the exception, and the pager keeps its
        // default touch slop.
        try {
            // Triple the touch slop of the RecyclerView inside the ViewPager2
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("j");
            mRecyclerViewField.setAccessible(true);
            RecyclerView mRecyclerView = (RecyclerView) mRecyclerViewField.get(binding.pager);

            Field TOUCH_SLOP = RecyclerView.class.getDeclaredField("v0");
            TOUCH_SLOP.setAccessible(true);
            int mTouchSlop = (int) TOUCH_SLOP.get(mRecyclerView);
            TOUCH_SLOP.set(mRecyclerView, mTouchSlop * 3);
        } catch (NoSuchFieldException |
                 IllegalAccessException e) {
            e.printStackTrace();
        }

        // 路由模式，增加按钮灰色状态，不可点击
        binding.thirdImage.setEnabled(!isReadOnly);
        // An alpha of 0.4 marks the disabled button.
        binding.thirdImage.setAlpha(isReadOnly ? 0.4f : 1f);
        // In a shared project, the share button is disabled in the same way.
        binding.fifthImage.setEnabled(!isShared);
        binding.fifthImage.setAlpha(isShared ? 0.4f : 1f);

        // 开启状态栏
        ImmersionBar.with(RouterMainActivity.this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false).init();

        if (addDeviceFlag) {
            // 重置增加变量
            addDeviceFlag = false;

            // Rewriting the intent with "AddDevice" false stops onResume, which reads the same
            // extras, from switching to the device page a second time.
            bundle.clear();
            bundle.putString(projectNameKey, projectName);
            bundle.putBoolean("AddDevice", addDeviceFlag);
            bundle.putBoolean("isShared", isShared);
            intent.putExtras(bundle);
            setIntent(intent);

            // The tab listener and page callback are only attached in initEvent after this method
            // returns, so the page and tab state are set here directly.
            binding.pager.setCurrentItem(1, false);
            selectTab(1);
        }

        //监听wifi变化广播
        initWiFiBroadCast();
    }

    /**
     * Registers for CONNECTIVITY_ACTION. From API 33 the receiver is registered as not exported,
     * so other apps can't deliver to it. onDestroy unregisters it.
     */
    private void initWiFiBroadCast() {
        wifiSearchPending = true;
        wifiReceiver = new WifiChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            registerReceiver(wifiReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(wifiReceiver, intentFilter);
        }
    }

    /**
     * The three tab handlers only set the pager index, 0, 1 or 2, matching the order of the
     * fragment list.
     */
    private void onHomeTabClick(View v) {
        binding.pager.setCurrentItem(0);
    }

    private void onDeviceTabClick(View v) {
        binding.pager.setCurrentItem(1);
    }

    private void onSharedTabClick(View v) {
        binding.pager.setCurrentItem(2);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Builds the private-config dialog body. Two strings inside the second title get highlighting,
     * and OK dismisses the dialog that createGravityDialog supplies.
     */
    private View buildDialogView(final Dialog dialog) {
        View contentView = LayoutInflater.from(mContext).inflate(2131493282, null, false);
        TextView tv = contentView.findViewById(R.id.setNickNameTitleSecond);
        String firstText = getString(2131821676);
        String secondText = getString(2131821678);
        new HighlightTextBuilder(mContext, false, 2131099716)
                .clickTargets(firstText, secondText)
                .applyTo(tv, false);
        contentView.findViewById(R.id.okBt).setOnClickListener(view -> dialog.dismiss());

        return contentView;
    }

    /**
     * If ServiceLocator has no floating service, nothing is registered and floatingListenerAdded
     * stays false.
     */
    private void bindFloatingWindow() {
        // 绑定浮窗
        FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
        if (floatingWindowService != null) {
            floatingWindowService.updateLayoutVisibility(false);
            floatingWindowService.registerCallbacksForWifi();
            floatingWindowService.addListener(new FloatingWindowService.Listener() {
                @Override
                public void onDialogShow(boolean isShowing) {
                    // The service asks for the transition dialog, and showConfigDialog decides
                    // whether it is actually shown.
                    showConfigDialog(isShowing);
                }

                @Override
                public void onFloatDismiss() {
                    // Dismisses only a dialog that is currently visible.
                    if (configDialog != null && configDialog.isVisible()) {
                        configDialog.safeDismiss();
                    }
                }
            });
            floatingListenerAdded = true;
        }
    }

    /**
     * Exactly one label is selected and bold. For position 1, only the second label is selected
     * and bold, and only the device fragment is told it is visible. A position outside 0 to 2
     * makes fragments.get throw.
     */
    private void selectTab(int position) {
        binding.fifthLabel.setSelected(position == 0);
        binding.secondLabel.setSelected(position == 1);
        binding.thirdLabel.setSelected(position == 2);
        binding.fifthLabel.setTypeface(position == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.secondLabel.setTypeface(position == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.thirdLabel.setTypeface(position == 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        currentFragment = fragments.get(position);
        projectFragment.refreshOnVisible(currentFragment instanceof ClientChartFragment);
        deviceFragment.onVisibilityChanged(currentFragment instanceof DeviceTabFragment);
        sharedFragment.setUserVisible(currentFragment instanceof RouterSpeedFragment);
    }

    //显示过渡态弹窗
    private void showConfigDialog(boolean isShowing) {
        // Only one transition dialog exists at a time, and a request is ignored while one is
        // visible. While paused, the service is told nothing is showing instead of a dialog being
        // opened.
        if (configDialog == null || !configDialog.isVisible()) {
            if (isPaused) {
                FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
                if (floatingWindowService != null) {
                    floatingWindowService.setShowing(false);
                }
            } else {
                configDialog = RalvoRioFragment.newInstance(isShowing);
                configDialog.showNow(getSupportFragmentManager(), "dialog");
            }
        }
    }

    private void showPrivateConfigDialog() {
        CommonUtilsKt.createGravityDialog(mContext, Gravity.CENTER, this::buildDialogView).show();
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void setupFloatingButton(boolean visible, FloatingClickListener l) {

        binding.thirdLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        CommonUtilsKt.animateLayoutChange(binding.thirdLayout, 100L);

        binding.divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.divider.setOnClickListener(v -> {
            if (l != null) l.onFloatingClick(v);
        });
        // Clicks as soon as the finger goes down. Returning false lets the view's own touch
        // handling still run afterwards.
        binding.divider.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.performClick();
            }
            return false;
        });
    }

    @Override
    public void showAlarmLogs(AlarmLogsNum alarmLogsNum) {
        alarmCount = 0;
        if (deviceNotifyList != null && alarmLogsNum != null) {
            List<Integer> resp1 = new ArrayList<>(alarmLogsNum.getResp().values());
            for (Integer i1 : resp1) {
                alarmCount += i1;
            }
        }
        int numAlarm = alarmCount;
        if (deviceNotifyList != null) {
            numAlarm = alarmCount + deviceNotifyList.size();
        }
        updateAlarmBadge(numAlarm);
    }

    @SuppressLint("NonConstantResourceId")
    protected void showMaintainDialog(ArrayList<MaintainListResp.MaintainBean> maintains) {
        Context context = mContext;
        View maintainView = LayoutInflater.from(context).inflate(2131493221, null);
        Button devManageCancelBtn = maintainView.findViewById(R.id.devManageCancelBtn);
        devManageCancelBtn.setText(2131821276);
        Button devManageMaintainBtn = maintainView.findViewById(R.id.devManageMaintainBtn);
        devManageMaintainBtn.setText(2131821364);
        TextView setMaintainMsgTv = maintainView.findViewById(R.id.setMaintainMsgTv);
        setMaintainMsgTv.setText(2131822931);
        TextView setMaintainTitleTv = maintainView.findViewById(R.id.setMaintainTitleTv);
        setMaintainTitleTv.setText(2131821365);

        DialogCustomView devCustomView = new DialogCustomView(maintainView);
        loadingDialog = PopupDialog.newDialog(context).setContentHolder(devCustomView)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(2131231482)
                .setOnClickListener((popup, v) ->
                                onMaintainAction(maintains, popup, v))
                .create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    /**
     * Cancel only dismisses. Confirm sends one removal entry per node, with a null mesh id, shows
     * the saving dialog, and tells the presenter whether a router or root v7 node is among them.
     * For example, a list of an ap and a router sends true.
     */
    private void onMaintainAction(ArrayList<MaintainListResp.MaintainBean> maintains, PopupDialog popup, View view) {
        switch (view.getId()) {
            case R.id.devManageCancelBtn:
                popup.dismiss();
                break;
            case R.id.devManageMaintainBtn:
                popup.dismiss();
                NodeRemoveBody body = new NodeRemoveBody();
                List<NodeRemoveBody.SnListBean> snList = new ArrayList<>();
                //判断是否包含v7节点
                boolean isRemoveV7 = false;
                for (MaintainListResp.MaintainBean maintain : maintains) {
                    NodeRemoveBody.SnListBean snListBean = new NodeRemoveBody.SnListBean();
                    snListBean.setSn(maintain.getSn());
                    snListBean.setDev_type(maintain.getDevType());
                    snListBean.setMesh_id(null);
                    // The null check comes first so equals isn't called on a missing sub type.
                    // Only root nodes (node type 0) count as v7.
                    boolean isV7 = maintain.getSubType() != null && maintain.getSubType().equals("v7")
                            && maintain.getNodeType() == 0;
                    if (maintain.getDevType().equals("router") || isV7) {
                        isRemoveV7 = true;
                    }
                    snList.add(snListBean);
                }
                body.setSn_list(snList);
                // The request targets the project id stored in PrefsStore as the current managed
                // project.
                body.setId(PrefsStore.getCurManageProjectId());
                showSavingConfigDialog();
                presenter.removeNode(body, isRemoveV7);
                break;
            default:
                break;
        }
    }

    /**
     * The count isn't passed on. The chart page, when current, receives a ProjectNoActivation
     * built with false and an empty list.
     */
    @Override
    public void showOnlineCount(int count) {
        if (currentFragment instanceof ClientChartFragment) {
            ProjectNoActivation resp = new ProjectNoActivation(false, new ArrayList<>());
            ((ClientChartFragment) currentFragment).updateInactiveDevices(resp);
        }
    }

    /**
     * A count from 1 to 99 is shown as a number, above 99 a fixed string is shown instead (150
     * shows that string), and 0 hides the badge. A negative count leaves the badge visible with
     * its previous text.
     */
    public void updateAlarmBadge(int count) {
        if (count > 0 && count <= 99) {
            binding.firstLabel.setText(String.valueOf(count));
        } else if (count > 99) {
            binding.firstLabel.setText(getString(2131822138));
        }
        binding.firstLabel.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeviceOnlineHistory(HistoryDeviceOnlineBean bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setOnlineHistory(bean);
        }
    }

    /**
     * The device tab click moves the pager to page 1, and then the device fragment picks the list
     * type by name.
     */
    public void selectDevListType(String typeName) {
        binding.secondLabel.performClick();
        deviceFragment.selectTypeByName(typeName);
    }

    @Override
    public void showFlowTop(FlowTopBean bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setDownFlowTop(bean);
        }
    }

    @Override
    public void showProjectSort(ProjectSortData org) {
        // Resolves the rule again from the new list, stores the list in the application, and makes
        // the device page reload its rules.
        projectRule = findCurrentProject(org.getProjectInternal());
        mApp.setProjectRules(org.getProjectInternal());
        deviceFragment.reloadRule();
    }

    @Override
    public void showNoActivationProjects(ProjectNoActivation resp) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).updateInactiveDevices(resp);
        }
    }

    @Override
    public void showWirelessConfig(NewWirelessCfg resp) {
        projectFragment.getCloudWifiSuccess(resp);
    }

    @Override
    public void showTopThroughput(TopThroughputBean bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setThroughputTop(bean);
        }
    }

    @Override
    public void showMaintainList(MaintainListResp resp) {
        // Every flag is reset before the scan, so each response rebuilds them from scratch.
        maintainList = resp;
        hasRouterNode = false;
        hasOnlineV7Node = false;
        hasV7Node = false;
        hasApNode = false;
        hasOfflineNode = false;
        allCpe = true;
        boolean isWanChecked = false;
        for (MaintainListResp.MaintainBean maintain : resp.getResult()) {
            // A root node whose sub type is "v7" or "wrouter" counts as v7, and also as a router
            // node.
            boolean isV7 = maintain.getNodeType() == 0 && (TextUtils.equals("v7", maintain.getSubType())
                    || TextUtils.equals("wrouter", maintain.getSubType()));
            // This is overwritten for every node, so only the last node's sub type decides it. An
            // empty list leaves it false.
            isWanChecked = !TextUtils.isEmpty(maintain.getSubType());

            if ((TextUtils.equals("router", maintain.getDevType()) || TextUtils.equals("wrouter", maintain.getDevType())) && maintain.getNodeType() == 0) {
                hasRouterNode = true;
            }

            if (isV7) {
                hasRouterNode = true;
                hasV7Node = true;
            }

            if (TextUtils.equals("ap", maintain.getDevType())) {
                hasApNode = true;
            }
            // For example, an online root v7 node (status 1) sets hasOnlineV7Node. Any node whose
            // status isn't 1 sets hasOfflineNode.
            if (isV7 && maintain.getStatus() == 1) {
                hasOnlineV7Node = true;
            }
            if (maintain.getStatus() != 1) {
                hasOfflineNode = true;
            }
            //删除正在上线设备数据
            LocalDbManager.getInstance().deleteGoingOnline(new GoingOnlineDB(maintain.getMode(), maintain.getSn(), maintain.getMac()));
            if (!TextUtils.equals("cpe", maintain.getDevType())) {
                allCpe = false;
            } else {
                // The continue only skips the child loop, since that loop is the last step of the
                // iteration.
                if (maintain.getChild_nodes() == null || maintain.getChild_nodes().isEmpty()) continue;
                for (MaintainListResp.MaintainBean child_node : maintain.getChild_nodes()) {
                    //删除正在上线cpe设备数据
                    LocalDbManager.getInstance().deleteGoingOnline(new GoingOnlineDB(child_node.getMode(), child_node.getSn(), child_node.getMac()));
                }
            }
        }

        // The computed flags are copied into NetworkHelper for code that reads them there.
        NetworkHelper.getInstance().setLocalLinked(hasRouterNode);
        NetworkHelper.getInstance().setSdkReady(hasApNode);
        NetworkHelper.getInstance().setWanChecked(isWanChecked);

        hasMaintainResults = !ViewUtils.isEmpty(resp.getResult());
        // Only the page being shown is refreshed. The speed page isn't refreshed here.
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).refreshProjectStatus();
        } else if (currentFragment instanceof DeviceTabFragment) {
            ((DeviceTabFragment) currentFragment).refreshList();
        }
    }

    /**
     * With no device names, no request is sent. The tab is reset and a toast is shown instead.
     */
    protected void saveBatchRemark(BatchRemarkBody body) {
        if (body.getDev_names().isEmpty()) {
            deviceFragment.resetTab();
            ToastUtils.showToast(2131821355);
        } else {
            showSavingConfigDialog();
            presenter.submitBatchRemark(body);
        }
    }

    /**
     * Only the device page, when current, applies its record result.
     */
    @Override
    public void hideLoading() {
        if (currentFragment instanceof DeviceTabFragment) {
            ((DeviceTabFragment) currentFragment).applyRecordResult();
        }
    }

    protected void saveBridgeRemark(BridgeRemarkBody body) {
        showSavingConfigDialog();
        presenter.submitBridgeRemark(body);
    }

    /**
     * Dismisses both dialogs first. A null or empty list becomes an empty list, and the badge is
     * its size plus the last alarm count: 3 notifications with alarmCount 5 give 8.
     */
    @Override
    public void showDeviceNotifications(List<DeviceNotifyBean.Info> list) {
        showEmptyState();

        hasDeviceNotify = list != null && !list.isEmpty();
        if (hasDeviceNotify) {
            deviceNotifyList = list;
        } else {
            deviceNotifyList = new ArrayList<>();
        }
        updateAlarmBadge(deviceNotifyList.size() + alarmCount);
    }

    public void refreshByIndex(int pageSize) {
        presenter.fetchClientNumHistory(pageSize);
    }

    /**
     * Scans the whole list, so when project ids repeat the last match wins. It returns null for an
     * empty list or when nothing matches.
     */
    protected ProjectAllRule findCurrentProject(List<ProjectAllRule> allRules) {
        ProjectAllRule currentRule = null;
        int curManageProjectId = PrefsStore.getCurManageProjectId();
        if (!ViewUtils.isEmpty(allRules)) {
            for (ProjectAllRule param : allRules) {
                if (param.getProjectId() == curManageProjectId) {
                    currentRule = param;
                }
            }
        }
        return currentRule;
    }

    @Override
    public void showFlowTrend(FlowTopBean bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setUpFlowTop(bean);
        }
    }

    @Override
    public void showRefreshComplete() {
        deviceFragment.deleteSuccess();
    }

    /**
     * Only the speed page, when current, reloads its router info.
     */
    @Override
    public void showNetworkError() {
        if (currentFragment instanceof RouterSpeedFragment) {
            ((RouterSpeedFragment) currentFragment).loadRouterInfo();
        }
    }

    public ProjectAllRule getProjectRule() {
        return projectRule;
    }

    public void requestProjectData() {
        presenter.fetchDeviceNotify();
    }

    /**
     * Always hides the transition dialog. When visible is true, it also shows a toast and resets
     * the device tab.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        hideConfigDialog();
        if (visible) {
            ToastUtils.showToast(2131821355);
            deviceFragment.resetTab();
        }
    }

    public void requestDeviceAction(int index) {
        presenter.fetchDeviceOnlineHistory(index);
    }

    public void requestRefreshAll() {
        presenter.fetchFlowTopTypeOne();
    }

    public boolean hasMaintainList() {
        return hasMaintainResults;
    }

    public boolean isRouterNodePresent() {
        return hasRouterNode;
    }

    public boolean hasOnlineV7NodeFlag() {
        return hasOnlineV7Node;
    }

    @Override
    public void showNoticeAlarm(NoticeAlarmBean bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).updateNoticeAlarm(bean);
        }
    }

    public boolean hasV7NodeFlag() {
        return hasV7Node;
    }

    public MaintainListResp getMaintainList() {
        return maintainList;
    }

    /**
     * Returns an empty list when no rule matched the current project.
     */
    public List<Integer> getNetStatusGraphs() {
        return projectRule == null ? new ArrayList<>() : projectRule.getNetStatusGraphs();
    }

    @Override
    public void showApClassify(ApClassifyBean bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setClassifyBean(bean);
        }
    }

    public void requestFlowData() {
        presenter.fetchNoticeAlarms();
    }

    public void requestClientHistory() {
        presenter.fetchTopLoadAp();
    }

    public void requestDeviceHistory(int type) {
        presenter.fetchTopThroughput(type);
    }

    public void requestWanRate() {
        presenter.fetchFlowTopTypeZero();
    }

    public void requestTopLoad(int pageSize) {
        presenter.fetchTopLoadAp();
    }

    @Override
    public void showClientHistory(HistoryClientNum bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setWirelessHistory(bean);
        }
    }

    public void requestDeviceOnline(int pageSize) {
        presenter.fetchClientNumTrend(pageSize);
    }

    @Override
    public void showLocalWifiList(LocalWifiList resp) {
        projectFragment.getLocalWifiSuccess(resp);
    }

    public boolean hasApNode() {
        return hasApNode;
    }

    @Override
    public void showClientNumHistory(HistoryClientNum bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setClientNumHistory(bean);
        }
    }

    /**
     * The binding must exist before setupContent, and initEvent must follow it.
     * Boolean.FALSE.equals is true here when isShared is false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupContent();
        initEvent();
        // The floating window is bound only for an unshared project whose device isn't bound.
        // Otherwise only the service layout is made visible.
        if (Boolean.FALSE.equals(isShared) && !NetworkHelper.getInstance().isDeviceBound()) bindFloatingWindow();
        else {
            FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
            if (floatingWindowService != null) {
                floatingWindowService.updateLayoutVisibility(true);
            }
        }
        // The local flag is cleared before the dialog is shown, so the private-config dialog
        // appears once per flag set.
        if (NetworkHelper.getInstance().isLocalFlag()) {
            NetworkHelper.getInstance().setLocalFlag(false);
            showPrivateConfigDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed only when bindFloatingWindow added it.
        if (floatingListenerAdded) {
            FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
            if (floatingWindowService != null) floatingWindowService.removeLastListener();
        }
        // The receiver is registered in setupContent, so this null check covers a destroy before
        // it ran.
        if (wifiReceiver != null) unregisterReceiver(wifiReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // "pageSize" carries a page index, and -1 means it is absent. Index 1 can also carry a
        // device list type to select.
        int pageSize = intent.getIntExtra("pageSize", -1);
        if (pageSize != -1) {
            binding.pager.setCurrentItem(pageSize);
            if (pageSize == 1) {
                String devListType = intent.getStringExtra("devListType");
                if (!TextUtils.isEmpty(devListType)) {
                    selectDevListType(devListType);
                }
            }
        }
        // Storing the new intent lets onResume read its extras.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        // isPaused is set before super so a dialog request arriving during the pause is held back.
        // The device page isn't notified here.
        isPaused = true;
        super.onPause();
        projectFragment.refreshOnVisible(false);
        sharedFragment.setUserVisible(false);
    }

    @Override
    protected void onResume() {
        isPaused = false;
        super.onResume();
        // The project sort is fetched on every resume, and its result arrives in showProjectSort.
        presenter.fetchProjectSort();
        // Going-online devices are reloaded and a search is started for an unshared project,
        // unless the network type is 500000.
        if (Boolean.FALSE.equals(isShared) && NetworkHelper.getInstance().getNetworkType() != 500000) {
            FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
            if (floatingWindowService != null) {
                floatingWindowService.loadGoingOnlineFromRealm();
                floatingWindowService.startSearch();
            }
        }

        // The name is read again from the application, so a name changed while paused is shown.
        projectName = RenrorexApplication.getInstance().getProjectName();
        binding.fourthLabel.setText(projectName);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            addDeviceFlag = bundle.getBoolean("AddDevice", false);
            // key_pro_sta 为 true 时切换到首页
            boolean isHome = bundle.getBoolean("key_pro_sta", false);
            // "key_pro_sta" switches to the first tab once. The extras are then rewritten with it
            // false.
            if (isHome) {
                //展示首页
                binding.fifthLabel.performClick();
                bundle.clear();
                bundle.putString("project_name", projectName);
                bundle.putBoolean("AddDevice", false);
                bundle.putBoolean("key_pro_sta", false);
                bundle.putBoolean("isShared", isShared);
                intent.putExtras(bundle);
                setIntent(intent);
            }
        }
        if (addDeviceFlag) {
            // 重置增加变量
            addDeviceFlag = false;
            // With no extras, the flag is still reset and the device tab opened, but there is no
            // intent to rewrite.
            if (bundle != null) {
                bundle.clear();
                bundle.putString(projectNameKey, projectName);
                bundle.putBoolean("AddDevice", addDeviceFlag);
                bundle.putBoolean("isShared", isShared);
                intent.putExtras(bundle);
                setIntent(intent);
            }
            binding.secondLabel.performClick();
        }
        // Restores the visibility that onPause cleared, based on the current page.
        projectFragment.refreshOnVisible(currentFragment instanceof ClientChartFragment);
        sharedFragment.setUserVisible(currentFragment instanceof RouterSpeedFragment);
    }

    @Override
    public void showWanRate(WanRateBean bean) {
        if (currentFragment  instanceof ClientChartFragment) {
            ((ClientChartFragment)currentFragment).setWanRate(bean);
        }
    }

    @Override
    public void showProjectDevices(ProjectDevResponse resp) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).updateDeviceSummary(resp);
        }
    }

    /**
     * Both dialogs are hidden. The presenter calls this, and so does showDeviceNotifications.
     */
    @Override
    public void showEmptyState() {
        hideDialog();
        hideConfigDialog();
    }

    @Override
    public void showPrivateConfig(PrivateConfigResponse resp) {
        projectFragment.updatePrivateConfig(resp);
    }

    @Override
    public void showSelectedIds(List<Integer> items) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setNetChartList(items);
        }
    }

    /**
     * super isn't called. Back always opens HomePageActivity with homePagePosition 1.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putInt("homePagePosition", 1);
        toNextActivity(HomePageActivity.class, bundle);
    }

    /**
     * Asks the presenter for the maintain list.
     */
    public void requestPrivateConfig() {
        presenter.fetchMaintainList();
    }

    @Override
    public void showLoopConfig(LoopConfigResponse resp) {
        projectFragment.updateLoopConfig(resp);
    }

    public void requestDeviceSearch(String query) {
        presenter.submitRemarkText(query);
    }

    @Override
    public void showErrorCode(int statusCode) {
        Logger.e("getLoopConfigFailed: " + statusCode);
    }

    @Override
    public void showStatusCode(int statusCode) {
        Logger.e("getPrivateConfigFailed: " + statusCode);
    }

    public void requestNetStatus(List<Integer> items) {
        presenter.submitNetChartRecord(items);
    }

    public boolean isAllCpe() {
        return allCpe;
    }

    public void requestDeviceRecord(DeviceRecordResult deviceRecord) {
        presenter.submitDeviceRecord(deviceRecord);
    }

    public boolean hasOfflineNode() {
        return hasOfflineNode;
    }

    /**
     * Lets a fragment turn pager swiping on or off.
     */
    public void setPagerInputEnabled(boolean enabled) {
        binding.pager.setUserInputEnabled(enabled);
    }

    @Override
    public void showTopLoadAp(TopLoadAP bean) {
        if (currentFragment instanceof ClientChartFragment) {
            ((ClientChartFragment) currentFragment).setLoadTop(bean);
        }
    }

    /**
     * Returns the fragments built in setupContent rather than new instances. The page count equals
     * the list size.
     */
    public static class MainPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragments;

        public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> list) {
            super(fragmentActivity);
            this.fragments = list;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    protected interface FloatingClickListener {
        void onFloatingClick(View view);
    }

    /**
     * Each broadcast copies isConnected back into NetworkHelper. Only CONNECTIVITY_ACTION is
     * handled further.
     */
    private class WifiChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NetworkHelper.getInstance().setConnected(NetworkHelper.getInstance().isConnected());
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 注册后收到的首次广播不触发搜索
                if (!wifiSearchPending && presenter != null && WifiUtils.isWifiConnected()) {
                    Logger.log("WiFi is connected to search local device");
                    presenter.retryLinkSwitch();
                }
                // Cleared on every connectivity broadcast, so only the first one after
                // registration is skipped.
                wifiSearchPending = false;
            }
        }
    }
}
