/*
 * Shows one invited project's alarm log as a paged, pull-to-refresh list, with keyword search, a
 * type filter, a group filter and single or bulk delete. Every change to keyword, typeFilter or
 * groupFilter goes through loadLogs(false), which restarts at page 1. The response then updates
 * logs, totalCount, the adapter, the record-count bar and the empty view. While open, the activity
 * switches the shared NetworkHelper network type to the project id and puts back the previous
 * value on back press. The read-only flag and the project's net mode decide which delete, sort and
 * filter controls appear.
 */
package com.renrorex.ims.activity.account.warning.log;

import app.util.DialogFactory;
import app.util.ViewUtils;

import app.network.ApiObserver;

import log.Logger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.ProjectAlarmLogs;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class InvitedProjectWarningLogActivity extends BaseActivity<InvitedProjectWarningLogPresenter> implements warninglog.AccountWarningLogView {
    /**
     * Intent extra keys read in initActivity: the project id, its display name, its net mode and
     * whether the screen is read-only.
     */
    public static String EXTRA_PROJECT_ID = "projectId";
    public static String EXTRA_PROJECT_NAME = "projectName";
    public static String EXTRA_PROJECT_NET_MODE = "projectNetMode";
    public static String EXTRA_ONLY_READ = "onlyRead";

    /**
     * List adapter for one alarm log row; it reads onlyRead and netMode from the enclosing
     * activity, so those must be set before rows are drawn.
     */
    public class Adapter extends BaseQuickAdapter<ProjectAlarmLogs.Log, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_alarm_log_invite);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ProjectAlarmLogs.Log log) {
            baseViewHolder
                    .setText(R.id.txt_log_name, log.getLog().getEventStr())
                    .setText(R.id.txt_log_time, log.getLog().getFormatTime())
                    .setImageResource(R.id.img_log_type, iconForType(log.getLog().getLogtype()))
                    .setGone(R.id.img_delete, !onlyRead)
                    .addOnClickListener(R.id.img_delete)
                    .addOnClickListener(R.id.bg_include);
        }

        /**
         * Maps a log type to its icon. A null type would throw, since switching on a null String
         * does.
         */
        private int iconForType(String type) {
            switch (type) {
                // The default label shares the G1 branch, so any type other than G1, G2 or G3 gets
                // the G1 icon.
                default:
                case "G1":
                    return R.mipmap.log_type_g1;
                case "G2":
                    return R.mipmap.log_type_g2;
                case "G3":
                    // Only projects with net mode 0 get the separate G3 icon; every other net
                    // mode, including the -1 used when the extra is missing, gets the regular one.
                    if (netMode == 0) {
                        return R.mipmap.log_type_g3_e;
                    }
                    return R.mipmap.log_type_g3;
            }
        }
    }

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.btn_sort)
    ImageButton btnSort;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_del_all)
    TextView tvDelAll;
    @BindView(R.id.tv_total_num)
    TextView tvNum;
    @BindView(R.id.layout_record_num)
    LinearLayout layoutRecordNum;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.filter_windows)
    LinearLayout filterWindows;
    private Adapter adapter;
    /**
     * The accumulated rows for all pages loaded since the last refresh; load-more appends to it
     * and passes it back to the adapter.
     */
    private List<ProjectAlarmLogs.Log> logs;
    /**
     * Server-reported total for the current filters; it is compared with logs.size() to decide
     * when paging ends, and lowered by single deletes.
     */
    private int totalCount;
    /**
     * Null until the first search; both null and "" count as no keyword in hasActiveFilter and
     * updateEmptyState.
     */
    private String keyword;
    /**
     * Empty string means no type filter; otherwise it holds the value sent to the server for the
     * chosen type.
     */
    private String typeFilter = "";
    private final String defaultGroup = "all";
    /**
     * Starts at "all", which means no group filter; the sort popup replaces it with "G2" or "G3".
     */
    private String groupFilter = defaultGroup;
    /**
     * Last page requested. It is 1 after a refresh, raised by one for each load-more, and taken
     * back by one when a load-more fails.
     */
    private int pageNum;
    /**
     * Index last chosen in the sort popup, used to preselect that option when the popup opens
     * again.
     */
    private int sortType;

    private int netMode;
    private boolean onlyRead;

    // 背景切换
    private ImageView emptyIconView;


    // TextView 切换
    private TextView emptyTextView;


    /**
     * Network type that was active before this screen replaced it with the project id;
     * onBackPressed puts it back.
     */
    private int savedNetworkId = 0;

    @Override
    public InvitedProjectWarningLogPresenter createPresenter() {
        return new InvitedProjectWarningLogPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_alarm_el_flatten;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        String projectName = getIntent().getStringExtra(EXTRA_PROJECT_NAME);
        // The current value must be read before the next call overwrites it with the project id;
        // otherwise it could not be restored.
        savedNetworkId = NetworkHelper.getInstance().getNetworkType();
        int projectId = getIntent().getIntExtra(EXTRA_PROJECT_ID, -1);
        NetworkHelper.getInstance().setNetworkType(projectId);
        netMode = getIntent().getIntExtra(EXTRA_PROJECT_NET_MODE, -1);
        onlyRead = getIntent().getBooleanExtra(EXTRA_ONLY_READ, false);
        textTitle.setText(projectName);
        btnSearch.setVisibility(View.VISIBLE);
        btnSearch.setImageResource(R.mipmap.icon_tab_search);
        // Sorting and type filtering are offered only when net mode is 0; with a missing extra
        // (-1) both controls stay hidden.
        btnSort.setVisibility(netMode == 0 ? View.VISIBLE : View.GONE);
        btnSort.setImageResource(R.mipmap.icon_account_option);
        tvFilterType.setVisibility(netMode == 0 ? View.VISIBLE : View.GONE);
        editSearch.setHint(R.string.account_alarm_search_hint);
        // The inflated empty view's icon and text are kept in fields, so updateEmptyState can swap
        // them after each load.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_default, null);
        adapter = new Adapter();
        adapter.setEmptyView(emptyView);
        emptyIconView = emptyView.findViewById(R.id.img_default);
        emptyTextView = emptyView.findViewById(R.id.tv_default);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        bindListeners();
    }

    @Override
    public void onBackPressed() {
        NetworkHelper.getInstance().setNetworkType(savedNetworkId);
        super.onBackPressed();
    }

    private void bindListeners() {
        // The keyboard's search action searches with the trimmed text and consumes the event. Any
        // other action returns false, so default handling still runs.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 执行搜索，searchText是需要搜索的关键字
                    String searchText = v.getText().toString().trim();
                    search(searchText);
                    return true;
                }
                return false;
            }
        });

        // Only the delete icon is acted on here. The position comes straight from the adapter, so
        // it matches the row deleteLog later removes.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                ProjectAlarmLogs.Log item = adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.img_delete:
                        deleteLog(item.getId(), i);
                        break;
                }
            }
        });
        // Paging starts disabled; loadLogs turns it back on only when a response shows more rows
        // remain.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // Passing 2000 ms makes the refresh indicator close on its own, which matters
                // because a failed request never calls finishRefresh.
                layout.finishRefresh(2000);
                loadLogs(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                layout.finishLoadMore(2000);
                loadLogs(true);
            }
        });
    }


    /**
     * Deletes one log on the server. On success it removes that row locally and lowers totalCount
     * by one, without reloading. On failure the list is left as it was.
     */
    private void deleteLog(String logId, int position) {
        showLoadDialog();
        RequestManager.getInstance().deleteLog(logId, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errorCode) {
                hideDialog();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                hideDialog();
                // A reply can arrive after the activity is closing; the list and counters are then
                // left alone.
                if (isFinishing()) {
                    return;
                }
                adapter.remove(position);
                totalCount -= 1;
                updateRecordNum();
            }
        });
    }


    /**
     * Deletes every log of the project on the server and, on success, empties the list and the
     * count locally.
     */
    private void clearAllLogs() {
        showLoadDialog();
        RequestManager.getInstance().deleteAllLogs(new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int errorCode) {
                hideDialog();
                // Only errors that ErrorCode does not classify as cloud errors show the generic
                // error toast here.
                if (!ErrorCode.isCloudError(errorCode)) {
                    ToastUtils.showError(R.string.common_error);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                hideDialog();
                ToastUtils.showSuccess(R.string.common_clear_success);
                if (isFinishing()) {
                    return;
                }
                // logs is read back from the adapter after the clear, so it points at the list the
                // adapter now holds rather than the discarded rows.
                adapter.setNewData(null);
                logs = adapter.getData();
                totalCount = 0;
                updateRecordNum();
            }
        });
    }

    /**
     * Hides the keyboard and the search bar and empties the box; it does not clear keyword or
     * reload, which the cancel branch does separately through resetKeyword.
     */
    private void hideSearchBar() {
        ViewUtils.hideKeyboard(this);
        searchLayout.setVisibility(View.GONE);
        editSearch.setText("");
    }


    /**
     * Requests one page with the current keyword, type and group filters. A refresh restarts at
     * page 1; a load-more asks for the next page. The reply replaces or extends logs, updates the
     * count bar and paging state, and then refreshes the empty view.
     */
    private void loadLogs(boolean loadMore) {
        if (loadMore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        // pageNum is read again inside the callbacks, so a second request started before this one
        // answers can change the value they see.
        RequestManager.getInstance().getOneProjectAlarmLogs(pageNum, keyword, typeFilter, groupFilter, new ApiObserver<ProjectAlarmLogs>() {
            @Override
            public void onSuccess(ProjectAlarmLogs projectAlarmLogs) {
                Logger.debug(pageNum);

                // A page number past the server's page count means there is nothing more to show.
                // On a refresh the list and total are cleared; on load-more they are left as they were.
                if (pageNum > projectAlarmLogs.getPage()) {
                    refreshLayout.setNoMoreData(true);
                    if (!loadMore) {
                        InvitedProjectWarningLogActivity.this.logs = null;
                        adapter.setNewData(null);
                        totalCount = 0;
                        updateRecordNum();
                    }
                } else {
                    // A page in range carries a fresh total, so the count bar is updated before
                    // the rows are merged.
                    totalCount = projectAlarmLogs.getTotal();
                    updateRecordNum();
                    List<ProjectAlarmLogs.Log> logList = projectAlarmLogs.getLog();
                    if (loadMore) {
                        refreshLayout.finishLoadMore();
                        InvitedProjectWarningLogActivity.this.logs.addAll(logList);
                    } else {
                        refreshLayout.finishRefresh();
                        InvitedProjectWarningLogActivity.this.logs = logList;
                    }
                    // Paging stops when the page came back empty or all rows are loaded. For
                    // example, with a total of 25 and pages of 10, after two pages 20 ≠ 25 keeps
                    // paging on; the third page brings 5 rows, and 25 == 25 turns it off.
                    if (ViewUtils.isEmpty(logList) || InvitedProjectWarningLogActivity.this.logs.size() == totalCount) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                    adapter.setNewData(InvitedProjectWarningLogActivity.this.logs);
                }
                // Runs for both branches, so the empty view matches the current filters even when
                // the list was just cleared.
                updateEmptyState();
            }

            @Override
            public void onFailure(int errorCode) {
                // Undoing the increment means the next load-more asks for the same page again
                // instead of skipping it. A failed refresh needs nothing, as it always restarts at
                // page 1.
                if (loadMore) {
                    pageNum -= 1;
                }
            }
        });
    }

    /**
     * True when a keyword, a type filter or a group other than "all" is set; updateRecordNum uses
     * it to hide the clear-all action.
     */
    private boolean hasActiveFilter() {
        return !TextUtils.isEmpty(keyword)
                || !groupFilter.equals("all")
                || !TextUtils.isEmpty(typeFilter);
    }

    /**
     * Controls the record-count bar from totalCount and the filters. For example, a total of 0
     * with no type filter collapses the bar to height 0. A total of 0 with typeFilter "CPE" keeps
     * the bar's current height, shows a count of 0 and hides clear-all. A total of 12 gives the
     * bar 50 dp and shows 12.
     */
    private void updateRecordNum() {
        ViewGroup.LayoutParams params = layoutRecordNum.getLayoutParams();
        if (totalCount <= 0) {
            if (TextUtils.isEmpty(typeFilter)) {
                params.height = 0;
                layoutRecordNum.setLayoutParams(params);
            } else {
                tvNum.setText(getString(R.string.account_wave_record, totalCount));
                tvDelAll.setVisibility(View.GONE);
            }
        } else {
            params.height = ViewUtils.dpToPx(mContext, 50.0F);
            layoutRecordNum.setLayoutParams(params);
            tvNum.setText(getString(R.string.account_wave_record, totalCount));
            // Clear-all deletes every log of the project, so it is offered only when the screen is
            // editable and no filter narrows the list.
            tvDelAll.setVisibility(onlyRead || hasActiveFilter() ? View.GONE : View.VISIBLE);
        }
    }


    private void showClearAllDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear_all, null);
        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText(R.string.account_clear_all_alarm_title);
        // The dialog runs clearAllLogs only through its callback, so nothing is deleted unless the
        // user confirms.
        DialogFactory.createCustomDialogWithCallback(mContext, view, () -> clearAllLogs()).create().show();
    }

    /**
     * Shows the group choices with the last choice preselected. Picking one stores its index, maps
     * it to a group value and reloads through setGroupFilter.
     */
    private void showSortPopup() {
        ViewUtils.hideKeyboard(this);
        String[] option = new String[]{
                getString(R.string.common_all),
                getString(R.string.common_personal_network),
                getString(R.string.common_group_device)
        };
        BottomPopupOption sortPopup = new BottomPopupOption(mContext, true);
        sortPopup.setOptions(Arrays.asList(option));
        sortPopup.setSelectedIndex(sortType);
        sortPopup.show();
        sortPopup.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                sortType = position;
                String group;
                switch (sortType) {
                    // Index 0 and any unexpected index both map to "all", so an out-of-range
                    // position falls back to no group filter.
                    default:
                    case 0:
                        group = defaultGroup;
                        break;
                    case 1:
                        group = "G2";
                        break;
                    case 2:
                        group = "G3";
                        break;
                }
                setGroupFilter(group);
                sortPopup.dismiss();
            }
        });
    }

    /**
     * Closes the type filter drop-down and restores the filter label's normal background; several
     * actions call it first so the drop-down never stays open behind them.
     */
    public void resetFilterUi() {
        tvFilterType.setBackground(getResources().getDrawable(R.drawable.shape_all_type));
        filterWindows.setVisibility(View.GONE);
    }

    /**
     * Clears the keyword and reloads from page 1 with the type and group filters unchanged.
     */
    public void resetKeyword() {
        keyword = "";
        loadLogs(false);
    }


    /**
     * Stores the keyword and reloads from page 1. The keyboard action passes trimmed text, while
     * the confirm button passes the text as typed.
     */
    public void search(String searchText) {
        resetFilterUi();
        // The adapter is created in initActivity; before that a search would have no list to fill,
        // so the keyword is not stored either.
        if (adapter != null) {
            keyword = searchText;
            loadLogs(false);
        }
        ViewUtils.hideKeyboard(this);
    }

    /**
     * Any group change restarts paging at page 1 with the new value.
     */
    public void setGroupFilter(String group) {
        groupFilter = group;
        loadLogs(false);
    }

    /**
     * Picks the empty view's icon and text: the plain no-data pair when no keyword, type or group
     * filter is set, and the search-empty pair otherwise.
     */
    public void updateEmptyState() {
        if (isFinishing()) {
            return;
        }
        boolean isLogsEmpty = TextUtils.isEmpty(keyword) && TextUtils.isEmpty(typeFilter) && TextUtils.equals(groupFilter, "all");
        emptyIconView.setImageResource(isLogsEmpty ? R.mipmap.img_empty : R.mipmap.img_alarm_search_empty);
        emptyTextView.setText(isLogsEmpty ? R.string.common_no_data : R.string.common_search_empty);
    }

    @OnClick({R.id.btn_back, R.id.btn_search, R.id.btn_sort, R.id.search_layout, R.id.btn_cancel_search,
            R.id.tv_confirm_search, R.id.tv_del_all, R.id.tv_filter_type, R.id.tv_filter_all,
            R.id.tv_filter_online_reminder, R.id.tv_filter_login, R.id.tv_filter_nas,
            R.id.tv_filter_device, R.id.tv_filter_wifi, R.id.filter_windows})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_search:
                // Opens the search bar with focus and keyboard; the keyword is only applied once a
                // search is confirmed.
                searchLayout.setVisibility(View.VISIBLE);
                editSearch.setFocusable(true);
                editSearch.requestFocus();
                ViewUtils.showKeyboard(editSearch);
                resetFilterUi();
                break;
            // Cancel hides the bar and drops the keyword, which reloads the list without it.
            case R.id.btn_cancel_search:
                resetFilterUi();
                hideSearchBar();
                resetKeyword();
                break;
            case R.id.tv_confirm_search:
                search(editSearch.getText().toString());
                break;
            case R.id.btn_sort:
                resetFilterUi();
                showSortPopup();
                break;
            //过滤
            case R.id.tv_filter_type: {

                // The filter label toggles the drop-down: opening marks the label as selected, and
                // a second tap closes it.
                if (filterWindows.getVisibility() == View.GONE) {
                    tvFilterType.setBackground(getResources().getDrawable(R.drawable.shape_filter_seleceted));
                    filterWindows.setVisibility(View.VISIBLE);
                } else {
                    resetFilterUi();
                }

            }
            break;
            // A tap on the drop-down's own container closes it and reloads with the unchanged
            // filters.
            case R.id.filter_windows:
                resetFilterUi();
                loadLogs(false);
                break;
            case R.id.tv_filter_all:
                tvFilterType.setText(R.string.common_unlimited);
                resetFilterUi();
                // The "unlimited" choice clears the type filter, which hasActiveFilter and
                // updateRecordNum treat as no type filter.
                typeFilter = "";
                loadLogs(false);
                break;
            case R.id.tv_filter_online_reminder:
                tvFilterType.setText(R.string.common_filter_log_type);
                resetFilterUi();
                // For this choice and the next two, the value sent to the server is the label text
                // just put on tvFilterType.
                typeFilter = tvFilterType.getText().toString();
                loadLogs(false);
                break;
            case R.id.tv_filter_login:
                tvFilterType.setText(R.string.common_filter_log_type_1);
                resetFilterUi();
                typeFilter = tvFilterType.getText().toString();
                loadLogs(false);
                break;
            case R.id.tv_filter_nas:
                tvFilterType.setText(R.string.common_filter_log_type_2);
                resetFilterUi();
                typeFilter = tvFilterType.getText().toString();
                loadLogs(false);
                break;
            case R.id.tv_filter_device:
                tvFilterType.setText(R.string.common_filter_log_type_3);
                resetFilterUi();
                // The device choice shows one string but sends a separate string resource as the
                // filter value.
                typeFilter = getString(R.string.common_filter_log_type_3_id);
                loadLogs(false);
                break;
            case R.id.tv_filter_wifi:
                // 无线信号的筛选
                tvFilterType.setText(R.string.account_alarm_filter_wifi);
                resetFilterUi();
                // The wireless choice sends the fixed value "CPE" rather than its label.
                typeFilter = "CPE";
                loadLogs(false);
                break;
            // Clear-all asks for confirmation first; the deletion happens only in the dialog
            // callback.
            case R.id.tv_del_all:
                resetFilterUi();
                showClearAllDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads page 1 on every resume, so the list is current each time the screen comes back
        // into view. This is also where the first load happens.
        super.onResume();
        loadLogs(false);
    }
}
