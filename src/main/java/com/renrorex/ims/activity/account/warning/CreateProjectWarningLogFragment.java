/*
 * Loads project alarm logs page by page from RequestManager and shows them in a swipe-to-delete
 * list inside a pull-to-refresh layout. A keyword, a log type and a secondary filter value narrow
 * the results. Every fetch sends the current page and all three filters, then updates the shared
 * page, total and logs fields. Those fields drive the record-count row, the empty view and the
 * unread indicator on the host WarningInfoActivity. loadData must run first, because it creates
 * the adapter and listeners that every later fetch, delete and filter click relies on.
 */
package com.renrorex.ims.activity.account.warning;

import app.util.DialogFactory;
import app.util.ViewUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.ProjectAlarmLogs;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.ApiObserver;

import java.util.List;

public class CreateProjectWarningLogFragment extends BasePresenterFragment {
    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_del_all)
    TextView tvDelAll;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.layout_record_num)
    LinearLayout layoutRecordNum;
    @BindView(R.id.filter_windows)
    LinearLayout filterWindows;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created only in initRecyclerView, so it is null until loadData runs; searchKeyword checks
     * for that.
     */
    private Adapter adapter;
    /**
     * The list last handed to the adapter; a load-more appends to it in place and hands it over
     * again, so it must stay the same list the adapter shows.
     */
    private List<ProjectAlarmLogs.Log> logs;
    /**
     * keyword starts as null and filterValue as empty; allValue is the log type meaning no type
     * restriction. All three are sent with every fetch and decide hasFilter and the empty-view
     * text.
     */
    private String keyword, filterValue = "", allValue = "all";
    //日志类型
    private String logType = allValue;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Index of the page last requested, starting at 1; fetchLogs advances it before a load-more
     * request and rolls it back if that request fails.
     */
    private int page = 1;

    /**
     * Record count reported by the server. It is decremented on a single delete and set to zero
     * after delete-all or a result past the last page.
     */
    private int total = 0;

    /**
     * The log's project id goes to NetworkHelper before the delete request is sent. position is
     * the adapter index captured when the row was clicked. A failure only closes the loading
     * dialog and shows no message.
     */
    private void deleteLog(String logId, int id, final int position) {
        showDefaultLoading();
        NetworkHelper.getInstance().setNetworkType(id);
        RequestManager.getInstance().deleteLog(logId, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errorCode) {
                dismissLoadingDialog2();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog2();
                // The response can arrive after the screen closes, so the adapter and views are
                // touched only while the activity is alive.
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                adapter.remove(position);
                //删除后记录数减一
                total--;
                updateActivityStatus(adapter.getData());
                updateRecordNum();
            }
        });
    }

    /**
     * Failures show a toast only for error codes that ErrorCode.isCloudError does not classify as
     * cloud errors.
     */
    private void deleteAll() {
        showDefaultLoading();
        RequestManager.getInstance().deleteAllCreateProjectAlarm(new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int errorCode) {
                dismissLoadingDialog2();
                if (!ErrorCode.isCloudError(errorCode)) {
                    ToastUtils.showError(R.string.delete_failed);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog2();
                ToastUtils.showSuccess(R.string.delete_success);
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                // Reading getData back after clearing keeps logs pointing at the adapter's own
                // list, so a later load-more appends to what is displayed.
                adapter.setNewData(null);
                logs = adapter.getData();
                updateActivityStatus(adapter.getData());
                total = 0;
                updateRecordNum();
            }
        });

    }

    /**
     * Used by pull-to-refresh. Unlike fetchLogs, it changes page only after a successful response,
     * so a failed refresh leaves the current page index untouched.
     */
    private void loadPage(int pageIndex) {
        RequestManager.getInstance().getAllProjectAlarmLogs(pageIndex, keyword, filterValue, logType, new ApiObserver<ProjectAlarmLogs>() {
            @Override
            public void onFailure(int errorCode) {
                updateEmptyView();
                updateRecordNum();
            }

            @Override
            public void onSuccess(ProjectAlarmLogs response) {
                // A page index beyond the server's page count means there is nothing more; on this
                // refresh the list and total are cleared as well.
                if (pageIndex <= response.getPage()) {
                    page = pageIndex;
                    total = response.getTotal();
                    updateRecordNum();
                    List<ProjectAlarmLogs.Log> projectAlarmInfos = response.getLog();
                    updateActivityStatus(projectAlarmInfos);
                    refreshLayout.finishRefresh();
                    logs = projectAlarmInfos;
                    // Load-more is disabled when the page is empty or the list already holds total
                    // items; for example, 20 items with total 20 stops paging, while 20 with total
                    // 45 keeps it enabled.
                    if (ViewUtils.isEmpty(projectAlarmInfos) || logs.size() == total) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                    adapter.setNewData(logs);
                } else {
                    refreshLayout.setNoMoreData(true);
                    adapter.setNewData(null);
                    logs = adapter.getData();
                    total = 0;
                    updateRecordNum();
                }
                updateEmptyView();
            }

        });
    }

    /**
     * With loadMore the next page is appended to logs; without it, loading restarts at page 1 and
     * replaces the list. Search, type and filter changes and the initial load all use the second
     * form.
     */
    private void fetchLogs(final boolean loadMore) {

        if (loadMore) {
            // The request reads page, so it is advanced first; for example, page 2 becomes 3, and
            // if the request fails the failure branch returns it to 2.
            page++;
        } else {
            page = 1;
        }

        RequestManager.getInstance().getAllProjectAlarmLogs(page, keyword, filterValue, logType, new ApiObserver<ProjectAlarmLogs>() {
            @Override
            public void onFailure(int errorCode) {
                updateEmptyView();
                updateRecordNum();
                if (loadMore) {
                    refreshLayout.finishLoadMore(false);
                    page--;
                }
            }

            @Override
            public void onSuccess(ProjectAlarmLogs response) {
                // Example: requesting page 3 when the server reports 2 pages marks no more data. A
                // load-more keeps the list as it is, while a first-page request clears the list
                // and resets total.
                if (page <= response.getPage()) {
                    total = response.getTotal();
                    updateRecordNum();
                    List<ProjectAlarmLogs.Log> projectAlarmInfos = response.getLog();
                    updateActivityStatus(projectAlarmInfos);
                    if (loadMore) {
                        refreshLayout.finishLoadMore();
                        // Relies on logs being non-null from an earlier first-page load, since
                        // items are appended to that list.
                        logs.addAll(projectAlarmInfos);
                    } else {
                        refreshLayout.finishRefresh();
                        logs = projectAlarmInfos;
                    }

                    if (ViewUtils.isEmpty(projectAlarmInfos) || logs.size() == total) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                    adapter.setNewData(logs);
                } else {
                    refreshLayout.setNoMoreData(true);
                    if (!loadMore) {
                        adapter.setNewData(null);
                        logs = adapter.getData();
                        total = 0;
                        updateRecordNum();
                    }
                }
                updateEmptyView();
            }
        });
    }

    /**
     * Must run before any fetch. The empty view is inflated once here, and updateEmptyView later
     * swaps its image and text.
     */
    private void initRecyclerView() {
        adapter = new Adapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_log_layout, null);
        emptyImage = view.findViewById(R.id.empty_image);
        emptyText = view.findViewById(R.id.empty_text);
        adapter.setEmptyView(view);

        bindListeners();
    }

    /**
     * A null or empty keyword counts as no filter. When this is true, the delete-all button is
     * hidden, because the delete-all request carries none of the filter fields.
     */
    private boolean hasFilter() {
        return !TextUtils.isEmpty(keyword)
                || !logType.equals(allValue)
                || !TextUtils.isEmpty(filterValue);
    }

    /**
     * A log whose status is false counts as unread, and the scan stops at the first one. Only the
     * list passed in is checked, which is just the new page on a load-more. The host must be a
     * WarningInfoActivity, or the cast throws.
     */
    private void updateActivityStatus(List<ProjectAlarmLogs.Log> logs) {
        // tell the activity whether any unread log remains
        boolean status = false;
        for (ProjectAlarmLogs.Log projectAlarmInfo : logs) {
            if (!projectAlarmInfo.getLog().isStatus()) {
                status = true;
                break;
            }
        }
        if (getActivity() == null)
            return;
        ((WarningInfoActivity) getActivity()).setCreateIndicator(status);
    }

    /**
     * There are three cases. When total is 0 or less and no filter value is set, the row is
     * hidden. When total is 0 or less with a filter value, the row shows a count of 0 and hides
     * delete-all. When total is positive, the row shows the count and shows delete-all unless a
     * filter is active.
     */
    private void updateRecordNum() {
        if (total <= 0) {
            if (TextUtils.isEmpty(filterValue)) {
                layoutRecordNum.setVisibility(View.GONE);
            } else {
                tvNum.setText(getString(R.string.number_of_warning, total));
                tvDelAll.setVisibility(View.GONE);
            }
        } else {
            tvDelAll.setVisibility(View.VISIBLE);
            layoutRecordNum.setVisibility(View.VISIBLE);
            tvNum.setText(getString(R.string.number_of_warning, total));
            tvDelAll.setVisibility(hasFilter() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Load-more starts disabled and is re-enabled only after a fetch finds more data. The refresh
     * indicator is scheduled to finish after 2000 ms whether or not loadPage has answered.
     */
    private void bindListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on item_wrapper also arrive here, but only text_delete triggers an
                // action.
                ProjectAlarmLogs.Log projectAlarmInfo = (ProjectAlarmLogs.Log) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.text_delete:
                        deleteLog(projectAlarmInfo.getId(), projectAlarmInfo.getLog().getProjectId(), position);

                        break;
                }
            }
        });
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                loadPage(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                fetchLogs(true);
            }
        });
    }

    /**
     * Reuses the activity_edit layout for the dialog body and sets only its title; deleteAll runs
     * solely through the dialog's callback.
     */
    private void showDeleteAllDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_edit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView etContent = view.findViewById(R.id.et_content);
        tvTitle.setText(R.string.del_all_log_tip);
        DialogFactory.createCustomDialogWithCallback(context, view, () -> deleteAll()).create().show();
    }


    /**
     * Skipped while the view is gone or the fragment is not visible. The image and text it picks
     * are the ones the adapter shows whenever the list is empty.
     */
    private void updateEmptyView() {
        if (null == getView() || !isVisibleToUser()) {
            return;
        }
        boolean noFilter = TextUtils.isEmpty(keyword) && TextUtils.isEmpty(filterValue) && TextUtils.equals(logType, allValue);
        emptyImage.setImageResource(noFilter ? R.drawable.pic_nolog : R.drawable.pic_nodata);
        emptyText.setText(noFilter ? R.string.no_filter_log_tip : R.string.no_filter_tip);
    }

    public void clearKeyword() {
        keyword = "";
        fetchLogs(false);
    }

    /**
     * Replaces the type filter and reloads from the first page.
     */
    public void setLogType(String logType) {
        this.logType = logType;
        fetchLogs(false);
    }

    /**
     * Restores the collapsed background of the filter button; it does nothing while the fragment
     * is detached.
     */
    public void hideFilterWindow() {
        if (getActivity() != null) {
            tvFilterType.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_filter));
            filterWindows.setVisibility(View.GONE);
        }
    }


    /**
     * Ignored until loadData has created the adapter.
     */
    public void searchKeyword(String keyword) {
        if (adapter == null) {
            return;
        }
        this.keyword = keyword;
        fetchLogs(false);
    }

    @Override
    public BasePresenter createPresenter() {
        // The fragment works without a presenter and calls RequestManager directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_log;
    }

    /**
     * Order matters: the adapter and listeners must exist before the first fetch's callbacks use
     * them.
     */
    @Override
    public void loadData() {
        initRecyclerView();
        fetchLogs(false);
    }


    public class Adapter extends BaseQuickAdapter<ProjectAlarmLogs.Log, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_project_warning_log);
        }

        /**
         * A "G3" device with netMode 0 gets its own icon; any unrecognised type falls back to the
         * G1 icon, and a null type throws from the string switch.
         */
        private int getIconRes(String deviceType, int netMode) {
            switch (deviceType) {
                case "G1":
                    return R.drawable.ic_gw_1;
                case "G2":
                    return R.drawable.ic_gw_2;
                case "G3":
                    if (netMode == 0) {
                        return R.drawable.ic_gw_5gc_3;
                    } else {
                        return R.drawable.ic_gw_3;
                    }
            }
            return R.drawable.ic_gw_1;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectAlarmLogs.Log item) {
            helper.setText(R.id.text_project_name, item.getLog().getName())
                    .setText(R.id.text_warning_info, item.getLog().getEventStr())
                    .setText(R.id.text_time, item.getLog().getFormatTime())
                    .setImageResource(R.id.iv_device, getIconRes(item.getLog().getLogtype(), item.getLog().getNetMode()))
                    .setGone(R.id.unread_indicator, !item.getLog().isStatus())
                    .addOnClickListener(R.id.text_delete)
                    .addOnClickListener(R.id.item_wrapper);
        }
    }

    /**
     * Each filter option closes the popup, updates the filter button label and sets filterValue,
     * then reloads from page 1. Tapping the popup background only closes it.
     */
    @OnClick({R.id.tv_del_all, R.id.tv_filter_type,
            R.id.filter_all, R.id.filter_option23, R.id.filter_option26,
            R.id.filter_option25, R.id.filter_option21, R.id.filter_option24, R.id.filter_option22, R.id.filter_windows})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_all:
                tvFilterType.setText(R.string.all);
                hideFilterWindow();
                filterValue = "";
                fetchLogs(false);
                break;
            case R.id.tv_filter_type://二级搜索过滤
                if (filterWindows.getVisibility() == View.GONE) {
                    tvFilterType.setBackground(getResources().getDrawable(R.drawable.bg_filter_show));
                    filterWindows.setVisibility(View.VISIBLE);
                } else {
                    hideFilterWindow();
                }
                break;
            case R.id.tv_del_all:
                hideFilterWindow();
                showDeleteAllDialog();
                break;
            case R.id.filter_option23:
                tvFilterType.setText(R.string.update_fail);
                hideFilterWindow();
                // Here the value sent to the server is the label text just displayed, so it
                // follows the current language.
                filterValue = tvFilterType.getText().toString();
                fetchLogs(false);
                break;
            case R.id.filter_option26:
                tvFilterType.setText(R.string.plug_gateway);
                hideFilterWindow();
                filterValue = tvFilterType.getText().toString();
                fetchLogs(false);
                break;
            case R.id.filter_option25:
                tvFilterType.setText(R.string.free_version);
                hideFilterWindow();
                filterValue = tvFilterType.getText().toString();
                fetchLogs(false);
                break;
            case R.id.filter_option21:
                tvFilterType.setText(R.string.add_cpe);
                hideFilterWindow();
                filterValue = tvFilterType.getText().toString();
                fetchLogs(false);
                break;
            case R.id.filter_option24:
                tvFilterType.setText(R.string.channel_lv2);
                hideFilterWindow();
                // This option sends a different string resource from the one it displays.
                filterValue = getString(R.string.channel_lv2_data);
                fetchLogs(false);
                break;
            case R.id.filter_option22:
                tvFilterType.setText(R.string.cpe_alarm);
                hideFilterWindow();
                // This option sends a fixed value rather than the label text.
                filterValue = "CPE";
                fetchLogs(false);
                break;
            case R.id.filter_windows:
                hideFilterWindow();
                break;
        }
    }

    /**
     * When the tab becomes visible, every loaded log is marked read, the list is rebound and the
     * host's unread indicator is recomputed, which clears it. This needs both the view and logs to
     * exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && null != getView() && logs != null) {
            for (ProjectAlarmLogs.Log alarmInfo : logs) {
                alarmInfo.getLog().setStatus(true);
            }
            adapter.setNewData(logs);
            updateActivityStatus(logs);
        }

    }
}
