/*
 * Shows the clients connected to a network as a filterable, searchable list, and lets the user
 * blacklist selected clients or add or clear time rules on them. The presenter feeds data through
 * the view callbacks: showOnlineUsers replaces userList, and every tab, search, filter or
 * selection change reruns refreshList. That method recomputes enable flags, counters and the
 * visible sorted list from userList and the filter fields. Entering select mode pauses polling and
 * makes showOnlineUsers ignore new data, so selections survive until setSuccess or cancelling
 * returns to normal mode. Writes go through the presenter behind a saving dialog, which
 * setSuccess, showOnlineUsers and errorResult each hide.
 */
package com.renrorex.ims.activity.onlineuserlist;

import dialog.DialogCustomView;

import dialog.PopupDialog;

import app.util.ViewUtils;

import util.CommonUtilsKt;


import app.db.PrefsStore;

import databinding.ActivityOnlineUserListBinding;
import app.ui.binding.TwoButtonBinding;

import optionpicker.OnlineUserPresenter;

import optionpicker.OnlineUserView;

import optionpicker.OptionSelectAdapter;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.onlineuserlist.black.BlackListActivity;
import com.renrorex.ims.activity.onlineuserlist.terminalDetail.OnlineUserDetailActivity;
import com.renrorex.ims.activity.router.apvlan.ApListAdapter;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.request.BlackListBody;
import com.renrorex.ims.network.bean.request.TimeRuleBody;
import com.renrorex.ims.network.bean.router.OnlineUserBody;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.DateWheelView;
import com.renrorex.ims.widget.OptionsDialog;
import com.renrorex.ims.widget.SkeletonBuilder;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.ViewFilter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Implements the view callbacks that OnlineUserPresenter, built in createPresenter, reports its
 * results through.
 */
public class OnlineUserListActivity extends BaseActivity<OnlineUserPresenter> implements OnlineUserView {

    /**
     * Access and OS type codes 1 to 3, used to seed the filter lists below.
     */
    private final int typeAll = 0;
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    private ActivityOnlineUserListBinding binding;
    private OnlineDevListAdapter adapter;
    private boolean isRouterConnected;
    /**
     * Access type codes an online client must have to be shown; selectListType rebuilds it for
     * each tab, starting with all of 0 to 3 for the first tab.
     */
    private List<Integer> accessTypeFilter = new ArrayList<>(Arrays.asList(0, typeOne, typeTwo, typeThree));
    private boolean isMesh;
    private boolean showTypes;
    /**
     * 0 when not selecting; 1 blacklist, 2 add time rule, 3 clear time rules. It decides which
     * clients refreshList enables and what the bottom button does.
     */
    private int operationType = 0;
    private OptionsDialog filterDialog;
    private ImageView emptyImage;
    private TextView emptyText;
    private AutoTransition transition;
    private int screenWidth;
    /**
     * Full client list from the last poll; the adapter only gets the filtered, sorted list built
     * in refreshList, but the select and enable flags are set on these same objects.
     */
    private List<OnlineUserListBean.UserInfo> userList = new ArrayList<>();
    /**
     * OS type codes allowed by the filter dialog; code 4 also admits any os_type above 4.
     */
    private List<Integer> osTypeFilter = new ArrayList<>(Arrays.asList(0, typeOne, typeTwo, typeThree, 4));
    /**
     * Counters recomputed by refreshList and adjusted by taps: enabledSelectedCount counts
     * selected clients in the visible list, selectedCount counts selected clients in the whole
     * userList, and enabledCount counts visible clients that can be selected.
     */
    private int enabledSelectedCount = 0;
    private int selectedCount = 0;
    private int enabledCount = 0;
    private String searchKeyword = "";
    private String apNameFilter = "";
    private boolean isSelectMode = false;
    /**
     * Active tab, 0 to 4; tab 4 lists offline clients (status 1) instead of online ones.
     */
    private int listType = 0;
    private int blackCount = 0;
    /**
     * Touch listener on the list that reports dragged row ranges, used for drag selection in
     * select mode.
     */
    private ApListAdapter sideDecoration;
    private SkeletonBuilder skeletonView;
    /**
     * Last OS filter checkbox states, handed back to the dialog so it reopens showing them.
     */
    private Boolean[] filterChecks = {false, false, false};
    /**
     * Zero-padded labels for the time wheels; a label's index equals the hour or minute it shows.
     */
    private List<String> hourLabels = new ArrayList<>();
    private List<String> minuteLabels = new ArrayList<>();

    /**
     * Together these decide whether details are disabled: showDetail true with isV20Mpp false
     * hides the rule menu items, the offline tab and long-press delete, and is passed on as
     * disableDetail.
     */
    private boolean showDetail = false;
    private OnlineUserBody userBody;
    private boolean isV20Mpp = false;
    /**
     * True when at least one client has a netSn; refreshList recomputes it and it gates the menu
     * items and the offline tab.
     */
    private boolean hasBoundDevice = false;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_online_user_list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The view is inflated through the binding here, so everything below that touches binding
        // must run after this.
        binding = ActivityOnlineUserListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

     // Placeholder rows cover the content until the first list or error callback hides them.
     showSkeletonView();

        isRouterConnected = NetworkHelper.getInstance().isRouterMode();
        showTypes = getIntent().getBooleanExtra("showTypes", false);
        isMesh = getIntent().getBooleanExtra("IS_MESH", false);
        isV20Mpp = getIntent().getBooleanExtra("isV20MPP", false);
        // Initial tab from the caller, 0 when the extra is absent.
        listType = getIntent().getIntExtra("TYPE", 0);

        setColor(2131099872);

        initTimeLabels();

        // The stored value is the time in milliseconds when the Glide cache period began; once
        // seven days (604800 s) have passed, both caches are cleared. For a stamp eight days old,
        // next is 691200 - 604800 = 86400, which is not negative, so it clears.
        String clearPic = PrefsStore.getPicClear();
        if (!TextUtils.isEmpty(clearPic)) {
            long next = (System.currentTimeMillis() - Long.parseLong(clearPic)) / 1000 - 7 * 24 * 3600;
            if (next >= 0) {
                // Emptying the stamp lets the check further down write a fresh one, starting a new
                // seven-day period.
                PrefsStore.setPicClear("");
                Glide.get(mContext).clearMemory();
                new Thread(new Runnable() { // 子线程操作磁盘缓存
                    @Override
                    public void run() {
                        Glide.get(mContext).clearDiskCache();
                    }
                }).start();
            }

        }

        // Tabs show only for a non-mesh list when the caller asked for them.
        binding.layoutTypes.setVisibility(!isMesh && showTypes ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(R.string.mesh_user_list_online);
        binding.etSearch.setHint(R.string.mesh_search_onlineuser);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty_view_with_hint_m, null);
        emptyImage = emptyView.findViewById(R.id.iv_empty);
        emptyText = emptyView.findViewById(R.id.tv_empty);
        // The adapter starts on the empty userList; refreshList later hands it filtered lists
        // through setNewData.
        adapter = new OnlineDevListAdapter(userList, isRouterConnected);
        adapter.setEmptyView(emptyView);
        binding.rvUser.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvUser.setAdapter(adapter);
        adapter.bindToRecyclerView(binding.rvUser);

        // The intent must carry extras with an OnlineUserBody under data; it goes to the presenter
        // and to the next screens.
        userBody = (OnlineUserBody) getIntent().getExtras().getSerializable("data");
        showDetail = getIntent().getExtras().getBoolean("detail");

        // Setting the tab first builds the access filter and an empty list before monitoring
        // starts delivering data.
        selectListType(listType);
        presenter.startMonitoring(userBody);

        // Writes a stamp only when none exists, so an existing one keeps the seven-day count
        // running across starts.
        if (TextUtils.isEmpty(PrefsStore.getPicClear()))
            PrefsStore.setPicClear(String.valueOf(System.currentTimeMillis()));

        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        sideDecoration = new com.renrorex.ims.activity.router.apvlan.ApListAdapter();
        sideDecoration.setDragWithoutCheckbox(true);
        // Slop is 10 percent of half the screen width; a 1080 px wide screen gives 540 * 0.1 = 54
        // px.
        sideDecoration.setTouchSlop((float) (getResources().getDisplayMetrics().widthPixels / 2.0f * 0.1));
        binding.rvUser.addOnItemTouchListener(sideDecoration);
        bindListeners();

        binding.layoutContent.setEnabled(false);
    }


    /**
     * Fills hourLabels with 00 to 23 and minuteLabels with 00 to 59, so index, parsed value and
     * wheel position agree; 7 becomes 07.
     */
    private void initTimeLabels() {
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourLabels.add("0" + i);
            } else {
                hourLabels.add("" + i);
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteLabels.add("0" + i);
            } else {
                minuteLabels.add("" + i);
            }
        }
    }

    /**
     * Marks the tab, shows the offline hint only on tab 4, and rebuilds accessTypeFilter: tab 1
     * keeps access type 2, tab 2 type 0, tab 3 types 1 and 3, tab 0 all four. Tab 4 leaves the
     * filter empty, so in refreshList only the listType 4 branch, which takes offline clients, can
     * let a row through.
     */
    private void selectListType(int index) {
        listType = index;
        binding.tvTabAll.setSelected(index == 0);
        binding.tvTabOne.setSelected(index == 1);
        binding.tvTabTwo.setSelected(index == 2);
        binding.tvTabThree.setSelected(index == 3);
        binding.tvTabFour.setSelected(index == 4);
        binding.layoutOfflineTip.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        accessTypeFilter.clear();
        switch (index) {
            case 0:
                accessTypeFilter.add(0);
                accessTypeFilter.add(1);
                accessTypeFilter.add(2);
                accessTypeFilter.add(3);
                break;
            case 1:
                accessTypeFilter.add(2);
                break;
            case 2:
                accessTypeFilter.add(0);
                break;
            case 3:
                accessTypeFilter.add(1);
                accessTypeFilter.add(3);
                break;
            default:
                break;
        }
        refreshList(false);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSearchClick(View view) {
        expandSearchBox();
    }

    /**
     * Hides the title, widens the search box to the screen width measured in initActivity, shows
     * the keyboard, then animates the change.
     */
    private void expandSearchBox() {
        binding.layoutTitle.setVisibility(View.GONE);
        binding.etSearch.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.layoutSearch.getLayoutParams();
        param.width = screenWidth;
        binding.layoutSearch.setLayoutParams(param);
        ViewUtils.showKeyboard(binding.etSearch);
        // The transition starts in the same frame as the width change, so the next layout pass
        // animates to the new width over 200 ms.
        beginTransition(binding.layoutSearch);
        // Clears the text 150 ms later, after the box has begun opening.
        new Handler(msg -> false).postDelayed(this::clearSearchText, 150);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void beginTransition(ViewGroup parent) {
        transition = new AutoTransition();
        transition.setDuration(200);
        TransitionManager.beginDelayedTransition(parent, transition);
    }

    /**
     * 清空搜索文本
     */
    private void clearSearchText() {
        binding.etSearch.setText("");
    }

    /**
     * Menu handlers close the popup first, then open the filter dialog or enter select mode with
     * operation 2 (add time rule), 3 (clear time rules) or 1 (blacklist).
     */
    private void onMenuFilterClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        showFilterDialog();
    }

    private void onMenuTimeRuleClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        setSelectMode(true, 2);
    }

    private void onMenuLimitClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        setSelectMode(true, 3);
    }

    private void onMenuBlackClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        setSelectMode(true, 1);
    }

    /**
     * 底部弹窗筛选
     */
    private void showFilterDialog() {
        // The dialog is built once and reused. Its listener turns the three checkboxes into OS
        // type codes: the first adds 0 and 1, the second 2 and 3, the third 4; none checked allows
        // all of 0 to 4. Checking only the second gives [2, 3].
        if (filterDialog == null) {
            filterDialog = new OptionsDialog(mContext, showDetail);
            filterDialog.setListener(new OptionsDialog.OptionsListener() {
                @Override
                public void onConfirm(String ap, boolean checkOne, boolean checkTwo, boolean checkThree) {
                    ViewUtils.hideKeyboard(OnlineUserListActivity.this);
                    osTypeFilter.clear();
                    filterChecks[0] = checkOne;
                    filterChecks[1] = checkTwo;
                    filterChecks[2] = checkThree;
                    if (!checkOne && !checkTwo && !checkThree) {
                        osTypeFilter.add(0);
                        osTypeFilter.add(1);
                        osTypeFilter.add(2);
                        osTypeFilter.add(3);
                        osTypeFilter.add(4);
                    } else {
                        if (checkOne) {
                            osTypeFilter.add(0);
                            osTypeFilter.add(1);
                        }
                        if (checkTwo) {
                            osTypeFilter.add(2);
                            osTypeFilter.add(3);
                        }
                        if (checkThree) {
                            osTypeFilter.add(4);
                        }
                    }
                    // An empty AP name turns the AP filter off; otherwise refreshList matches it
                    // as a case-insensitive substring of assoc_ap_name.
                    apNameFilter = ap;
                    refreshList(false);
                    filterDialog.dismiss();
                }
            });
        }
        // Restores the saved checkbox states only while the dialog is not showing.
        if (!filterDialog.isShowing()) {
            filterDialog.setCheckedStates(filterChecks);
        }
    }

    /**
     * Listener on the select-all checkbox: refreshList(true) sets every visible enabled client's
     * select flag to the checkbox's new state.
     */
    private void onFilterRefresh(View view) {
        refreshList(true);
    }

    /**
     * Builds a new 160 dp popup under the anchor on each call; the item with id blacklist opens
     * the filter dialog, and the others enter select mode.
     */
    private void showMoreMenu(View anchor) {
        View popupView = View.inflate(this, R.layout.popupwindow_items_menu, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewUtils.dpToPx(mContext, 160), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.measure(0, 0);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END);

        TextView blackListButton = popupView.findViewById(R.id.blacklist);
        View divider0 = popupView.findViewById(R.id.line_div);
        blackListButton.setOnClickListener(v -> onMenuFilterClick(popupWindow, v));
        TextView timeRuleButton = popupView.findViewById(R.id.tr);
        View divider2 = popupView.findViewById(R.id.line_timerule);
        timeRuleButton.setOnClickListener(
                v -> onMenuTimeRuleClick(popupWindow, v));
        // Time rule, reset and preset items appear only when some client has a netSn, the app is
        // not in router mode and details are not disabled (showDetail false or isV20Mpp true);
        // preset also needs a tab other than 4.
        timeRuleButton.setVisibility(hasBoundDevice && (!this.showDetail || this.isV20Mpp) && !isRouterConnected
                ? View.VISIBLE : View.GONE);
        divider0.setVisibility(hasBoundDevice && (!this.showDetail || this.isV20Mpp) && !isRouterConnected
                ? View.VISIBLE : View.GONE);

        TextView resetButton = popupView.findViewById(R.id.reset);
        View divider3 = popupView.findViewById(R.id.line_reset);
        resetButton.setOnClickListener(
                v -> onMenuLimitClick(popupWindow, v));
        resetButton.setVisibility(hasBoundDevice && (!this.showDetail || this.isV20Mpp) && !isRouterConnected
                ? View.VISIBLE : View.GONE);
        divider2.setVisibility(hasBoundDevice && (!this.showDetail || this.isV20Mpp) && !isRouterConnected
                ? View.VISIBLE : View.GONE);

        TextView preset = popupView.findViewById(R.id.preset);
        preset.setOnClickListener(
                v -> onMenuBlackClick(popupWindow, v));
        preset.setVisibility(hasBoundDevice && (!this.showDetail || this.isV20Mpp) && !isRouterConnected && listType != 4
                ? View.VISIBLE : View.GONE);
        // This divider uses the negated form of the preset condition, so it shows exactly when
        // preset does.
        divider3.setVisibility(!hasBoundDevice || (this.showDetail && !this.isV20Mpp) || isRouterConnected || listType == 4
                ? View.GONE : View.VISIBLE);
    }

    /**
     * Wires all view listeners; it runs at the end of initActivity because it needs adapter and
     * sideDecoration already built.
     */
    private void bindListeners() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivSearch.setOnClickListener(this::onSearchClick);
        binding.ivMore.setOnClickListener(this::showMoreMenu);
        binding.tvCancelSearch.setOnClickListener(this::onCollapseClick);
        binding.tvTabAll.setOnClickListener(this::onTabAllClick);
        binding.tvTabOne.setOnClickListener(this::onTabOneClick);
        binding.tvTabTwo.setOnClickListener(this::onTabTwoClick);
        binding.tvTabThree.setOnClickListener(this::onTabThreeClick);
        binding.tvTabFour.setOnClickListener(this::onTabFourClick);
        binding.tvCancelSelect.setOnClickListener(this::onClearSelectionClick);
        binding.tvSelectAll.setOnClickListener(this::onRefreshClick);
        binding.cbSelectAll.setOnClickListener(this::onFilterRefresh);
        binding.tvSelectAll.setOnClickListener(this::onSelectAllToggle);
        binding.btnAction.setOnClickListener(this::onBatchActionClick);
        binding.tvBlackList.setOnClickListener(this::onBlackListClick);
        // Each edit stores the keyword, passes it to the adapter and refilters the list.
        binding.etSearch.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(String query) {
                searchKeyword = query;
                if (adapter != null) {
                    adapter.setSearchKeyword(searchKeyword);
                    refreshList(false);
                }
            }
        });
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // Drag ranges are applied only in select mode; outside it they are ignored.
        sideDecoration.setListener(new ApListAdapter.SelectionCallback() {
            @Override
            public void updateRange(int startPosition, int lastPosition) {
                if (isSelectMode) {
                    onItemRangeSelect(startPosition, lastPosition);
                }
            }
        });
        adapter.setOnItemChildLongClickListener(this::onItemChildLongClick);
        // finishRefresh(2000) ends the spinner after two seconds; showRefreshed ends it sooner if
        // the presenter reports back first.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(2000);
                presenter.fetchSummary();
            }
        });
    }

    private void onTabAllClick(View view) {
        selectListType(0);
    }

    private void onTabOneClick(View view) {
        selectListType(1);
    }

    private void onTabTwoClick(View view) {
        selectListType(2);
    }

    private void onTabThreeClick(View view) {
        selectListType(3);
    }

    private void onTabFourClick(View view) {
        selectListType(4);
    }

    /**
     * Clears select flags on every client, not just visible ones, resets the counters and leaves
     * select mode; setSelectMode refilters the list and showResult updates the header.
     */
    private void onClearSelectionClick(View view) {
        for (OnlineUserListBean.UserInfo userInfo : userList) {
            userInfo.setSelect(false);
        }
        selectedCount = 0;
        enabledSelectedCount = 0;
        setSelectMode(false, 0);
        showResult();
    }

    private void onRefreshClick(View view) {
        refreshList(true);
    }

    /**
     * performClick toggles the checkbox and runs its listener, so tapping the label acts like
     * tapping the box.
     */
    private void onSelectAllToggle(View view) {
        binding.cbSelectAll.performClick();
    }

    /**
     * Acts on the selected clients by operation type. Blacklist (1) sends every selected client
     * with opt 0 after confirmation; time rule (2) opens the rule dialog; otherwise each selected,
     * enabled client gets an empty rule list, which is saved with the true flag.
     */
    private void onBatchActionClick(View view) {
        if (operationType == 1) {
            BlackListBody body = new BlackListBody();
            List<BlackListBody.BlackInfo> infos = new ArrayList<>();
            for (OnlineUserListBean.UserInfo device : userList) {
                if (device.isSelect()) {
                    infos.add(new BlackListBody.BlackInfo(device.getUser_mac(), device.getNetSn(), device.getName()));
                }
            }
            body.setClients(infos);
            body.setOpt(0);

            showBlackConfirmDialog(body);
        } else if (operationType == 2) {
            // 应用时间规则
            showTimeRuleDialog();
        } else {
            TimeRuleBody body = new TimeRuleBody();
            List<TimeRuleBody.ClientInfo> clientInfo = new ArrayList<>();
            // 重置项
            for (int i = 0; i < userList.size(); i++) {
                if (userList.get(i).isSelect() && userList.get(i).isEnable()) {
                    OnlineUserListBean.UserInfo info = userList.get(i);
                    // The local rule list is emptied before saving, so the shown data already
                    // matches the request.
                    info.setTimeRule(new ArrayList<>());
                    TimeRuleBody.ClientInfo tempInfo = new TimeRuleBody.ClientInfo();
                    tempInfo.setMac(info.getUser_mac());
                    tempInfo.setSn(info.getNetSn());
                    tempInfo.setRule(info.getTimeRule());
                    clientInfo.add(tempInfo);
                }
            }
            body.setClient(clientInfo);
            presenter.saveTimeRule(body, true);
            showSavingConfigDialog();
        }
    }

    /**
     * disableDetail is true only when showDetail is true and isV20Mpp is false.
     */
    private void onBlackListClick(View view) {
        Bundle data = new Bundle();
        data.putSerializable("data", userBody);
        data.putBoolean("disableDetail", showDetail && !this.isV20Mpp);
        toNextActivity(BlackListActivity.class, data);
    }

    /**
     * In select mode a tap toggles an enabled client and moves both counters by one; tapping a
     * disabled client while adding time rules shows a toast when it already has three rules, the
     * limit refreshList enforces. Outside select mode the tapped child decides: the eye opens
     * details, the unbind icon asks to blacklist just this client.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineUserListBean.UserInfo userInfo = (OnlineUserListBean.UserInfo) adapter.getData().get(position);
        if (isSelectMode) {
            if (userInfo.isEnable()) {
                userInfo.setSelect(!userInfo.isSelect());
                this.adapter.notifyItemChanged(position);
                if (userInfo.isSelect()) {
                    enabledSelectedCount++;
                    selectedCount++;
                } else {
                    enabledSelectedCount--;
                    selectedCount--;
                }
                showResult();
            } else if (operationType == 2 && userInfo.getTimeRule().size() >= 3) {
                ToastUtils.showToast(R.string.mesh_time_rule_maxnum);
            }
        } else {
            switch (view.getId()) {
                case R.id.view_detail_eyes:
                    Bundle data = new Bundle();
                    data.putSerializable("userInfo", userInfo);
                    data.putSerializable("data", userBody);
                    data.putBoolean("IS_MESH", isMesh);
                    // Same value as in onBlackListClick: true only for showDetail without
                    // isV20Mpp.
                    data.putBoolean("disableDetail", !showDetail || this.isV20Mpp ? false : true);

                    toNextActivity(OnlineUserDetailActivity.class, data);
                    break;
                case R.id.img_unbind:
                    BlackListBody body = new BlackListBody();
                    List<BlackListBody.BlackInfo> clientInfos = new ArrayList<>();
                    clientInfos.add(new BlackListBody.BlackInfo(userInfo.getUser_mac(), userInfo.getNetSn(), userInfo.getName()));
                    body.setClients(clientInfos);
                    body.setOpt(0);

                    showBlackConfirmDialog(body);
                    break;
            }
        }
    }

    /**
     * Long press reveals the delete button on an online client with a netSn, outside select mode
     * and router mode, and when details are not disabled; returning false leaves the event
     * unconsumed.
     */
    private boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineUserListBean.UserInfo userInfo = (OnlineUserListBean.UserInfo) adapter.getData().get(position);
        if (!isSelectMode && !isRouterConnected && userInfo.getStatus() == 0 && !TextUtils.isEmpty(userInfo.getNetSn())
                && (!this.showDetail || this.isV20Mpp))
            this.adapter.setDelete(position);

        return false;
    }

    /**
     * Shows a centered dialog whose body createBlackDialogView builds around the given request.
     */
    private void showBlackConfirmDialog(BlackListBody body) {
        CommonUtilsKt.createGravityDialog(mContext, Gravity.CENTER, dialog -> createBlackDialogView(body, dialog)).show();
    }

    private View createBlackDialogView(BlackListBody body, Dialog dialog) {
        TwoButtonBinding binding = TwoButtonBinding.inflate(getLayoutInflater());
        // Rounds only the top two corners, 24 dp each.
        CommonUtilsKt.setCornerRadius(binding.contentLayout, dpToPx(24), dpToPx(24), 0f, 0f);
        binding.contentLayout.setBackgroundResource(2131231020);
        binding.textView3.setText(2131822622);
        binding.textView2.setText(2131822621);
        binding.button2.setText(R.string.main_mode_equipment_blacklist);
        binding.button2.setOnClickListener(view -> onBlackConfirm(dialog, body, view));
        binding.button1.setText(2131821080);
        binding.button1.setOnClickListener(view -> dialog.dismiss());
        return binding.getRoot();
    }

    /**
     * Dismisses before starting the request; the saving dialog stays until a presenter callback
     * hides it.
     */
    private void onBlackConfirm(Dialog dialog, BlackListBody body, View view) {
        dialog.dismiss();
        showSavingConfigDialog();
        presenter.addToBlackList(body);
    }

    /**
     * Switches between normal and select mode. Polling stops while selecting so new data cannot
     * replace the list mid-selection, pull-to-refresh is disabled, and the bottom bar and select
     * header appear. The button label follows operationType, and refreshList recomputes which
     * clients can be chosen for it.
     */
    private void setSelectMode(boolean isSelectMode, int operationType) {
        this.isSelectMode = isSelectMode;
        presenter.setPollingEnabled(!isSelectMode);
        this.operationType = operationType;
        binding.tvCancelSelect.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        binding.layoutBottom.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        binding.layoutSelectHeader.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        binding.refreshLayout.setEnabled(!isSelectMode);
        if (operationType == 1) {
            binding.btnAction.setText(R.string.main_mode_equipment_blacklist);
        } else if (operationType == 2) {
            binding.btnAction.setText(R.string.mesh_online_rate_limit);
        } else {
            binding.btnAction.setText(R.string.mesh_online_time_rule);
        }
        adapter.setShowSelectBox(isSelectMode);
        refreshList(false);
    }

    /**
     * Called by the presenter; ends a pull-to-refresh only if one is still running.
     */
    @Override
    public void showRefreshed() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * After a successful save, closes the dialog, leaves select mode and hides any revealed delete
     * button.
     */
    @Override
    public void setSuccess() {
        hideConfigDialog();
        setSelectMode(false, 0);
        adapter.setDelete(-1);
    }

    /**
     * The skeleton is removed on the first result. New data is dropped while finishing, while
     * selecting or while a delete button is revealed, so the pending action keeps its rows; a null
     * bean clears the list.
     */
    @Override
    public void showOnlineUsers(OnlineUserListBean bean) {
        if (this.skeletonView != null) {
            this.skeletonView.hide();
            this.skeletonView = null;
        }
        hideConfigDialog();
        if (isFinishing() || isSelectMode || adapter.getDelete() != -1) {
            return;
        }
        userList = bean == null ? new ArrayList<>() : bean.getResp_user_list();
        refreshList(false);
    }

    /**
     * Restores the title, clears the keyword and the field, and shrinks the search box back to 48
     * dp.
     */
    private void collapseSearchBox() {
        ViewUtils.hideKeyboard(OnlineUserListActivity.this);
        binding.layoutTitle.setVisibility(View.VISIBLE);
        searchKeyword = "";
        binding.etSearch.setText("");
        binding.etSearch.setCursorVisible(true);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.layoutSearch.getLayoutParams();
        param.width = dpToPx(48);
        binding.layoutSearch.setLayoutParams(param);
    }

    /**
     * Rounds to the nearest pixel: 48 dp at density 2.75 gives 132 + 0.5, stored as 132.
     */
    private int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        int pxValue = (int) (dp * scale + 0.5f);
        return pxValue;
    }

    private void onCollapseClick(View view) {
        collapseSearchBox();
    }

    /**
     * Rebuilds the visible list from userList. For each client it sets the enable flag for the
     * current operation, tests the client against the search, blacklist, tab, OS and AP filters,
     * and updates the counters. Then it sets the empty view, black-list link, title and offline
     * tab, sorts, and hands the list to the adapter. With selectAll true, each visible enabled
     * client takes the select-all checkbox state.
     */
    private void refreshList(boolean selectAll) {
        // Every counter is reset here because the loop below counts each one again from scratch.
        hasBoundDevice = false;
        enabledSelectedCount = 0;
        selectedCount = 0;
        enabledCount = 0;
        blackCount = 0;
        List<OnlineUserListBean.UserInfo> showList = new ArrayList<>();
        int onlineCount = 0;
        if (!ViewUtils.isEmpty(userList)) {
            for (OnlineUserListBean.UserInfo userInfo : userList) {
                if (!TextUtils.isEmpty(userInfo.getNetSn())) {
                    hasBoundDevice = true;
                }

                // Only clients with a netSn can be chosen. Adding a time rule also needs fewer
                // than three existing rules, and clearing needs at least one; a client with two
                // rules can get a third, one with three cannot.
                if (operationType == 2) {
                    userInfo.setEnable(!TextUtils.isEmpty(userInfo.getNetSn()) && userInfo.getTimeRule().size() < 3);
                } else if (operationType == 3) {
                    userInfo.setEnable(!TextUtils.isEmpty(userInfo.getNetSn()) && userInfo.getTimeRule().size() > 0);
                } else {
                    userInfo.setEnable(!TextUtils.isEmpty(userInfo.getNetSn()));
                }

                // Clients without a name are searched under the unknow string.
                String userName = TextUtils.isEmpty(userInfo.getName()) ? getString(R.string.unknow) : userInfo.getName();
                // A row passes when the keyword is empty or found, case-insensitively, in name, IP
                // or MAC, or in the wired, mesh_pure_name_wireless or mesh_online_guest_wire
                // string for access type 0, 2 or an odd type. It must not be blacklisted, must be
                // online with an allowed access type or offline on tab 4, must have an allowed OS
                // type (4 covers 4 and up), and its AP name must contain any AP filter.
                if ((TextUtils.isEmpty(searchKeyword) || !TextUtils.isEmpty(searchKeyword)
                        && (userName.toLowerCase().contains(searchKeyword.toLowerCase())
                        || userInfo.getIp().toLowerCase().contains(searchKeyword.toLowerCase())
                        || userInfo.getUser_mac().toLowerCase().contains(searchKeyword.toLowerCase()))
                        || (userInfo.getAccess_type() == 0
                        && getString(R.string.wired).toLowerCase().contains(searchKeyword.toLowerCase()))
                        || (userInfo.getAccess_type() == 2
                        && getString(R.string.mesh_pure_name_wireless).toLowerCase().contains(searchKeyword.toLowerCase()))
                        || (userInfo.getAccess_type() % 2 != 0
                        && getString(R.string.mesh_online_guest_wire).toLowerCase().contains(searchKeyword.toLowerCase()))
                ) && !(userInfo.getIsblack() == 1) && ((accessTypeFilter.contains(userInfo.getAccess_type()) && userInfo.getStatus() == 0) || (listType == 4 && userInfo.getStatus() == 1))
                        &&
                        (osTypeFilter.contains(userInfo.getOs_type()) || (osTypeFilter.contains(4) && userInfo.getOs_type() >= 4))
                        && (TextUtils.isEmpty(apNameFilter) || !TextUtils.isEmpty(apNameFilter) && userInfo.getAssoc_ap_name().toLowerCase().contains(apNameFilter.toLowerCase()))) {
                    // selectAll only touches visible enabled rows; hidden rows keep their flags.
                    if (selectAll && userInfo.isEnable()) {
                        userInfo.setSelect(binding.cbSelectAll.isChecked());
                    }
                    if (userInfo.isSelect())
                        enabledSelectedCount++;
                    if (userInfo.isEnable())
                        enabledCount++;
                    showList.add(userInfo);
                }
                // selectedCount counts selected clients in the whole list, visible or not, so the
                // action button stays enabled for selections hidden by a filter.
                if (userInfo.isSelect())
                    selectedCount++;

                // onlineCount covers every online, non-blacklisted client regardless of filters
                // and goes into the title when the tabs are visible.
                if (userInfo.getStatus() == 0 && userInfo.getIsblack() == 0) {
                    onlineCount++;
                }

                if (userInfo.getIsblack() == 1) {
                    blackCount++;
                }
            }
        }

        if (TextUtils.isEmpty(searchKeyword) || TextUtils.isEmpty(searchKeyword) || !showList.isEmpty()) {
            emptyImage.setImageResource(R.drawable.img_no_user);
            emptyText.setText(R.string.mesh_user_no_user);
            binding.tvBlackList.setText(getString(R.string.mesh_user_list_black, blackCount));

        } else {
            emptyImage.setImageResource(R.drawable.img_no_search_result);
            emptyText.setText(R.string.mesh_user_no_search_user);
        }

        // The black-list link shows only with no search, outside select mode and when at least one
        // client is blacklisted.
        binding.tvBlackList.setVisibility(TextUtils.isEmpty(searchKeyword) && !isSelectMode && blackCount > 0 ? View.VISIBLE : View.GONE);

        if (ViewUtils.isEmpty(userList)) {
            // 无数据
            binding.tvTitle.setText(R.string.mesh_user_list_online);
            binding.layoutTypes.setVisibility(View.GONE);
        } else {
            binding.layoutTypes.setVisibility((!isMesh && showTypes) ? View.VISIBLE : View.GONE);
            StringBuffer titleContent = new StringBuffer();
            titleContent.append(getString(R.string.mesh_user_list_online));
            titleContent.append("(");
            // With tabs visible the title counts all online clients, for example 12 even on a tab
            // showing 3 rows; otherwise it counts the rows shown.
            titleContent.append(binding.layoutTypes.getVisibility() != View.VISIBLE ? showList.size() : onlineCount);
            titleContent.append(")");
            binding.tvTitle.setText(titleContent.toString());
        }

        // The offline tab needs a client with a netSn, an operation other than blacklisting, and
        // details not disabled.
        binding.tvTabFour.setVisibility(hasBoundDevice && operationType != 1
                && (!this.showDetail || this.isV20Mpp) ? View.VISIBLE : View.GONE);

        // Leaves tab 4 once no client has a netSn, since that tab is hidden then;
        // selectListType(0) reruns refreshList with listType 0, so this branch is not taken again.
        if (listType == 4 && !hasBoundDevice) {
            selectListType(0);
        }

        // Tab 4 sorts by offlineTimeSec, larger value first; other tabs sort by name with an
        // English collator, null names counting as empty strings.
        Collator comparator = Collator.getInstance(Locale.ENGLISH);
        Collections.sort(showList, new Comparator<OnlineUserListBean.UserInfo>() {
            @Override
            public int compare(OnlineUserListBean.UserInfo o1, OnlineUserListBean.UserInfo o2) {
                if (listType == 4) {
                    return (int) (o2.getOfflineTimeSec() - o1.getOfflineTimeSec());
                } else {
                    return comparator.compare(o1.getName() == null ? "" : o1.getName(),
                            o2.getName() == null ? "" : o2.getName());
                }
            }
        });

        adapter.setNewData(showList);
        showResult();
    }

    /**
     * 范围选择
     */
    public void onItemRangeSelect(int start, int end) {
        // A range reaching outside the adapter is ignored as a whole, not clipped.
        if (start < 0 || end >= adapter.getItemCount()) return;
        toggleRange(start, end);
    }

    /**
     * Flips each enabled row from start to end inclusive: dragging over rows 2 to 4 with only row
     * 3 selected leaves 2 and 4 selected and 3 cleared. Disabled or missing rows are skipped, and
     * the counters and header move with each flip.
     */
    private void toggleRange(int start, int end) {
        for (int i = start; i <= end; i++) {
            OnlineUserListBean.UserInfo info = adapter.getItem(i);
            if (info == null || !info.isEnable()) continue;
            info.setSelect(!info.isSelect());
            if (info.isSelect()) {
                enabledSelectedCount++;
                selectedCount++;
            } else {
                enabledSelectedCount--;
                selectedCount--;
            }
            adapter.notifyItemChanged(i);
            showResult();
        }
    }

    /**
     * Syncs the select header with the counters. Select-all is checked when every visible enabled
     * client is selected, and enabled only if there is at least one; with none it is checked but
     * disabled, so the label still reads select_all. The action button needs a selection anywhere
     * in the list.
     */
    private void showResult() {
        binding.cbSelectAll.setChecked(enabledCount == enabledSelectedCount);
        binding.cbSelectAll.setEnabled(enabledCount > 0);
        binding.tvSelectedCount.setText(getString(R.string.mesh_user_selected_count, enabledSelectedCount));
        binding.btnAction.setEnabled(selectedCount > 0);
        binding.tvSelectAll.setText(binding.cbSelectAll.isChecked() && binding.cbSelectAll.isEnabled()
                ? R.string.deselect_all : R.string.select_all);
        binding.tvSelectAll.setTextColor(ContextCompat.getColor(mContext,
                binding.cbSelectAll.isChecked() && binding.cbSelectAll.isEnabled() ?
                        2131100566 : 2131099848));
    }

    /**
     * Only hides the skeleton and the saving dialog; the list and select mode stay as they were.
     */
    @Override
    public void errorResult(int errorCode) {
        if (this.skeletonView != null) {
            this.skeletonView.hide();
            this.skeletonView = null;
        }
        hideConfigDialog();
    }

    @Override
    public OnlineUserPresenter createPresenter() {
        return new OnlineUserPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds a skeleton over layoutContent with four rows of the item layout and shows it;
     * showOnlineUsers or errorResult later hides it and drops the reference.
     */
    private void showSkeletonView() {
        this.skeletonView = skeletonAttach(binding.layoutContent, builder -> {
            builder.setLayoutId(R.layout.item_online_user);
            builder.setItemCount(4);
            builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF,
                    R.id.ivArrow, R.id.item_content, R.id.reniew);
            builder.addTypeFilter(ViewFilter.FilterType.IGNORE_SELF, SmartRefreshLayout.class);
            builder.addIdFilter(ViewFilter.FilterType.IGNORE_WITH_CHILD,
                    R.id.mesh_gl_user_topview, R.id.title_parent);
        });
        this.skeletonView.show();
    }

    /**
     * 设置时间规则
     */
    private void showTimeRuleDialog() {
        // Builds the bottom dialog for a new rule: four cycling wheels for start and end hour and
        // minute, all starting at 00:00, and a seven-day grid from eve_sun to eve_sat, all
        // unselected.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_time_rule_rate, null, false);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        Button confirmButton = dialogView.findViewById(R.id.right_btn);
        title.setText(R.string.mesh_sys_time_rule);

        DateWheelView timeStart = dialogView.findViewById(R.id.hours_start);
        DateWheelView minStart = dialogView.findViewById(R.id.min_start);
        DateWheelView timeEnd = dialogView.findViewById(R.id.hours_end);
        DateWheelView minEnd = dialogView.findViewById(R.id.min_end);
        timeStart.setLabels(hourLabels);
        timeStart.setCycleEnable(true);
        minStart.setLabels(minuteLabels);
        minStart.setCycleEnable(true);
        timeEnd.setLabels(hourLabels);
        timeEnd.setCycleEnable(true);
        minEnd.setLabels(minuteLabels);
        minEnd.setCycleEnable(true);

        timeStart.setSelection(0);
        minStart.setSelection(0);
        timeEnd.setSelection(0);
        minEnd.setSelection(0);

        GridView gridView = dialogView.findViewById(R.id.gv_select);
        List<Integer> labels = Arrays.asList(R.string.eve_sun, R.string.eve_mon, R.string.eve_tue,
                R.string.eve_wed, R.string.eve_thu, R.string.eve_fri
                , R.string.eve_sat);
        List<Integer> states = Arrays.asList(0, 0, 0, 0, 0, 0, 0);

        // Confirm stays disabled until at least one day is picked; each grid tap flips a day and
        // checks the count again.
        confirmButton.setEnabled(false);
        OptionSelectAdapter adapter = new OptionSelectAdapter(mContext, labels, states);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(((parent, view, position, id) -> {
            adapter.flipItem(position);
            // 按钮是否可用
            int selectCount = adapter.getSelectedCount();
            confirmButton.setEnabled(selectCount > 0);
        }));
        // Every button click in the dialog goes to confirmTimeRule, which tells the left and right
        // buttons apart by id.
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(dialogView))
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(2131231019)
                .setOnClickListener(
                        (dialog, view) -> confirmTimeRule(
                                timeStart,
                                minStart,
                                timeEnd,
                                minEnd,
                                adapter,
                                dialog,
                                view
                        )
                )
                .create().show();
    }

    /**
     * The left button closes the dialog. The right button turns the wheels into minutes since
     * midnight, rejects an end before or equal to the start, and checks each selected enabled
     * client for an overlapping rule on a shared day. With no overlap, each such client gets the
     * new rule and all are saved in one request; on a conflict the rules already appended in this
     * pass are removed and nothing is sent.
     */
    private void confirmTimeRule(DateWheelView timeStart, DateWheelView minStart, DateWheelView timeEnd,
                                 DateWheelView minEnd, OptionSelectAdapter adapter, PopupDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                dialog.dismiss();
                break;
            case R.id.right_btn:
                // Minutes since midnight from the labels: 09 and 30 give 9 * 60 + 30 = 570.
                int editStartTime = Integer.parseInt(hourLabels.get(timeStart.getSelection())) * 60
                        + Integer.parseInt(minuteLabels.get(minStart.getSelection()));
                int editEndTime = Integer.parseInt(hourLabels.get(timeEnd.getSelection())) * 60
                        + Integer.parseInt(minuteLabels.get(minEnd.getSelection()));

                // A rule cannot cross midnight: 23:00 to 01:00 gives 60 < 1380 and is rejected.
                if (editEndTime < editStartTime) {
                    ToastUtils.showToast(R.string.mesh_time_start_erro);
                    return;
                }
                if (editEndTime == editStartTime) {
                    ToastUtils.showToast(R.string.mesh_sys_warm_no_time);
                    return;
                }
                TimeRuleBody body = new TimeRuleBody();
                List<TimeRuleBody.ClientInfo> clientInfo = new ArrayList<>();
                // 验证编辑的规则时间是否重合
                boolean setSuccess = true;
                List<OnlineUserListBean.UserInfo> addedUsers = new ArrayList<>();
                for (int j = 0; j < userList.size(); j++) {
                    if (userList.get(j).isSelect() && userList.get(j).isEnable()) {
                        OnlineUserListBean.UserInfo tempRuleInfo = userList.get(j);
                        for (int i = 0; i < tempRuleInfo.getTimeRule().size(); i++) {
                            // Day k of the existing rule is compared with position k of the grid
                            // selection; only days set to 1 in both are checked for time overlap.
                            for (int k = 0; k < tempRuleInfo.getTimeRule().get(i).getDay().size(); k++) {
                                if (tempRuleInfo.getTimeRule().get(i).getDay().get(k) == 1
                                        && adapter.getSelected().get(k) == 1) {

                                    // Existing times are HH:mm strings, the same format built
                                    // further down, and are parsed to minutes the same way.
                                    String[] startTimeStr = tempRuleInfo.getTimeRule().get(i).getStime().split(":");
                                    String[] endTimeStr = tempRuleInfo.getTimeRule().get(i).getEtime().split(":");
                                    int startTime = Integer.parseInt(startTimeStr[0]) * 60
                                            + Integer.parseInt(startTimeStr[1]);
                                    int endTime = Integer.parseInt(endTimeStr[0]) * 60 + Integer.parseInt(endTimeStr[1]);

                                    // An existing rule conflicts when its end falls in (start,
                                    // end] of the new rule, or its start falls in [start, end),
                                    // or it completely covers the new rule.
                                    // Existing 09:00-10:00 against new 09:30-11:00 gives an end of
                                    // 600, inside (570, 660], so it conflicts.
                                    if ((endTime > editStartTime
                                            && endTime <= editEndTime)
                                            || (startTime >= editStartTime
                                            && startTime < editEndTime)
                                            || (startTime <= editStartTime
                                            && endTime >= editEndTime)) {
                                        ToastUtils.showToast(R.string.mesh_user_time_conflict2);
                                        setSuccess = false;
                                        break;
                                    }
                                }
                            }
                            // Stops scanning this client's remaining rules after the first
                            // conflict.
                            if (!setSuccess) {
                                break;
                            }
                        }
                        // Each client already given the new rule in this pass had exactly one rule
                        // appended, so removing its last rule restores it before aborting. With
                        // clients A, B and C selected and C conflicting, A and B lose the rule
                        // just added.
                        if (!setSuccess) {
                            for (OnlineUserListBean.UserInfo addedUser : addedUsers) {
                                addedUser.getTimeRule().remove(addedUser.getTimeRule().size() - 1);
                            }
                            break;
                        }

                        // This client is checked before the new rule is appended, so the rule is
                        // never compared with itself; it gets status 1, the grid's day list and
                        // the wheel times as HH:mm.
                        OnlineUserListBean.TimeRuleInfo info = new OnlineUserListBean.TimeRuleInfo();
                        info.setStatus(1);
                        info.setDay(adapter.getSelected());
                        info.setStime(hourLabels.get(timeStart.getSelection()) + ":"
                                + minuteLabels.get(minStart.getSelection()));
                        info.setEtime(hourLabels.get(timeEnd.getSelection()) + ":"
                                + minuteLabels.get(minEnd.getSelection()));
                        userList.get(j).getTimeRule().add(info);
                        addedUsers.add(tempRuleInfo);
                        TimeRuleBody.ClientInfo tempInfo = new TimeRuleBody.ClientInfo();
                        tempInfo.setMac(tempRuleInfo.getUser_mac());
                        tempInfo.setSn(tempRuleInfo.getNetSn());
                        // The request carries the client's whole rule list, old rules plus the new
                        // one.
                        tempInfo.setRule(tempRuleInfo.getTimeRule());
                        clientInfo.add(tempInfo);
                    }
                }
                // After a conflict the dialog stays open, so the times or days can be changed and
                // confirmed again.
                if (setSuccess) {
                    body.setClient(clientInfo);
                    presenter.saveTimeRule(body, false);
                    showSavingConfigDialog();
                    dialog.dismiss();
                }
                break;
            default:
                break;

        }
    }

    /**
     * While a delete button is revealed, a touch down outside it hides the button and is not
     * dispatched, so that tap only closes it; touches inside the button go on as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && adapter.getDelete() != -1) {
            View deleteButton = adapter.getViewByPosition(adapter.getDelete(), R.id.deleteBtn);
            if (ViewUtils.isTouchOutside(deleteButton, ev)) {
                adapter.setDelete(-1);
                return false;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
