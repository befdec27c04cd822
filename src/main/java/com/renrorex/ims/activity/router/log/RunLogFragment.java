/*
 * Shows a paged, filterable list of run logs fetched through RequestManager, with per-row delete,
 * a clear-all action and a filter-type popup. Every list change goes through loadLogs: refresh, a
 * filter choice, a keyword change and a log-type change reload page 1, while load-more asks for
 * the next page. Its callback updates the shared total, the logs list, the record-count header and
 * the empty view. initViews must run before any load because the callbacks use the adapter and
 * empty-view fields it creates. Single deletes and clear-all adjust total locally instead of
 * reloading.
 */
package com.renrorex.ims.activity.router.log;

import app.util.DialogFactory;
import app.util.ViewUtils;

import log.Logger;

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
import com.renrorex.ims.network.bean.account.ProjectRunLogs;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.network.ApiObserver;

import java.util.List;

public class RunLogFragment extends BasePresenterFragment {
    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_clear_all)
    TextView tvDelAll;
    @BindView(R.id.tv_filter_type)
    TextView tvFilterType;
    @BindView(R.id.layout_record_num)
    LinearLayout layoutRecordNum;
    @BindView(R.id.filter_windows)
    LinearLayout filterWindows;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private Adapter adapter;
    /**
     * The list last handed to the adapter; a refresh replaces it with the response list and
     * load-more appends to it.
     */
    private List<ProjectRunLogs.Log> logs;
    private ImageView emptyImage;
    private TextView emptyText;
    private String keyword;
    /**
     * An empty string means no type filter; the value is sent as-is in the request and also
     * decides the header and empty-view states.
     */
    private String filterType = "";
    private final String defaultType = "all";
    /**
     * Compared with defaultType to tell whether a log-type filter is active.
     */
    private String logType = defaultType;
    /**
     * True in router mode; then each row shows its delete button and the clear-all action stays
     * hidden.
     */
    private boolean editable;
    /**
     * 1-based index of the last requested page; load-more increments it before the request and a
     * failed load-more rolls it back.
     */
    private int page;
    /**
     * Record count reported by the server; single deletes decrement it and clear-all sets it to
     * zero without asking the server again.
     */
    private int total = 0;
    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; requests go straight through the RequestManager singleton.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run_log;
    }

    @Override
    public void loadData() {
        initViews();
        loadLogs(false);
    }

    /**
     * position is the adapter index captured at click time. The row is removed and total
     * decremented only while the activity is alive, so a late callback does not touch a finishing
     * screen.
     */
    private void deleteLog(String uid, int position) {
        showDefaultLoading();
        RequestManager.getInstance().deleteRunLog(uid, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                // A failed single delete only closes the loading dialog; the row stays.
                dismissLoadingDialog2();
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                dismissLoadingDialog2();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    adapter.remove(position);
                    total--;
                    updateRecordNumView();
                }
            }
        });
    }

    private void clearAllLogs() {
        showDefaultLoading();
        RequestManager.getInstance().deleteAllRunLogs(new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                dismissLoadingDialog2();
                // Only non-cloud error codes show the clear-failure toast here.
                if (!ErrorCode.isCloudError(code)) {
                    ToastUtils.showError(R.string.me_error_clear_record);
                }
            }

            @Override
            public void onSuccess(BaseResponse bean) {
                dismissLoadingDialog2();
                ToastUtils.showSuccess(R.string.me_clear_record_success);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    rv.closeMenu();
                    // Passing null empties the adapter, which then shows the empty view set up in
                    // initViews.
                    adapter.setNewData(null);
                    total = 0;
                    updateRecordNumView();
                }
            }
        });
    }

    /**
     * Page example: after pages 1 and 2 are loaded, load-more sets page to 3; if that request
     * fails, page drops back to 2, so the next load-more asks for page 3 again.
     */
    private void loadLogs(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        RequestManager.getInstance().getProjectRunLogs(page, keyword, filterType, logType, new ApiObserver<ProjectRunLogs>() {
            @Override
            public void onSuccess(ProjectRunLogs bean) {
                Logger.log(page);
                // When the requested page is above the page value in the response, the returned
                // data is ignored and no further loading is offered.
                if (page <= bean.getPage()) {
                    total = bean.getTotal();
                    updateRecordNumView();
                    List<ProjectRunLogs.Log> moreLogs = bean.getLog();
                    if (isLoadMore) {
                        refreshLayout.finishLoadMore();
                        logs.addAll(moreLogs);
                    } else {
                        refreshLayout.finishRefresh();
                        // A refresh replaces the list reference, so the adapter receives the
                        // response list itself.
                        logs = moreLogs;
                    }
                    // Load-more stops when the page came back empty or every record is held. For
                    // example, with total 45 and 45 rows held it stops; with 40 held it is
                    // re-enabled.
                    if (ViewUtils.isEmpty(moreLogs) || logs.size() == total) {
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                    rv.closeMenu();
                    adapter.setNewData(logs);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
                // Runs in both branches so the empty view matches the current filters.
                updateEmptyView();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure the header is redrawn from the old total; the refresh or load-more
                // spinner ends through the 2-second timeouts set in initListeners.
                updateRecordNumView();
                if (isLoadMore) {
                    page--;
                }
            }
        });
    }

    private void initViews() {
        // Read once at setup, so a later mode change is not reflected in rows or in the clear-all
        // visibility.
        editable = NetworkHelper.getInstance().isRouterMode();
        adapter = new Adapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        // The empty layout is inflated with no parent; its image and text are kept so
        // updateEmptyView can switch them per filter state.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty_device, null);
        emptyImage = view.findViewById(R.id.iv_empty);
        emptyText = view.findViewById(R.id.tv_cloud_empty);
        adapter.setEmptyView(view);
        initListeners();
    }

    /**
     * True when a keyword, a log type other than defaultType or a type filter narrows the list.
     */
    private boolean hasActiveFilter() {
        return !TextUtils.isEmpty(keyword)
                || !logType.equals(defaultType)
                || !TextUtils.isEmpty(filterType);
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read through the outer adapter field, because the parameter of the
                // same name shadows it.
                ProjectRunLogs.Log log = RunLogFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_delete:
                        deleteLog(log.getId(), position);
                        break;
                }
            }
        });
        // Load-more starts disabled until the first successful load decides whether more pages
        // exist.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 2 seconds even if the request fails; a
                // successful load ends it sooner from loadLogs.
                refreshLayout.finishRefresh(2000);
                hideFilterPopup();
                loadLogs(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
                loadLogs(true);
            }
        });
    }

    /**
     * Three cases: total 0 with no type filter hides the header; total 0 with a type filter shows
     * a count of 0 and hides clear-all; a positive total shows the header and the count.
     */
    private void updateRecordNumView() {
        if (total == 0) {
            if (TextUtils.isEmpty(filterType)) {
                layoutRecordNum.setVisibility(View.GONE);
            } else {
                tvNum.setText(getString(R.string.record_num, total));
                tvDelAll.setVisibility(View.GONE);
            }
        } else {
            layoutRecordNum.setVisibility(View.VISIBLE);
            // Clear-all is offered only outside router mode with no filter active; for example, a
            // keyword search with 12 results shows the count of 12 but hides clear-all.
            tvDelAll.setVisibility(editable || hasActiveFilter() ? View.GONE : View.VISIBLE);
            tvNum.setText(getString(R.string.record_num, total));
        }
    }

    /**
     * Each type option sets the label, closes the popup, stores filterType and reloads from page
     * 1.
     */
    @OnClick({R.id.tv_clear_all, R.id.tv_filter_type, R.id.tv_all,
            R.id.tv_option_four, R.id.tv_option_three,
            R.id.tv_option_two, R.id.tv_option_one, R.id.tv_option_cpe,
            R.id.filter_windows})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                showClearConfirm();
                break;
            case R.id.tv_filter_type:
                // Toggles the popup and flips the arrow background to match its state.
                if (filterWindows.getVisibility() == View.GONE) {
                    tvFilterType.setBackground(getResources().getDrawable(R.drawable.btn_arrow_bg_up));
                    filterWindows.setVisibility(View.VISIBLE);
                } else {
                    hideFilterPopup();
                }
                break;
            // Tapping the popup background closes it and reloads with the filters unchanged.
            case R.id.filter_windows:
                hideFilterPopup();
                loadLogs(false);
                break;
            case R.id.tv_all:
                tvFilterType.setText(R.string.rogue_device_whitelist_all);
                hideFilterPopup();
                // An empty filterType means all types.
                filterType = "";
                loadLogs(false);
                break;
            case R.id.tv_option_one:
                tvFilterType.setText(R.string.me_log_type_one);
                hideFilterPopup();
                // this option filters by a value other than its displayed label
                filterType = getString(R.string.me_log_type_one_value);
                loadLogs(false);
                break;
            case R.id.tv_option_two:
                tvFilterType.setText(R.string.me_log_type_two);
                hideFilterPopup();
                // Options two to four filter by the label text just set, so the value sent follows
                // the displayed string resource, including its localized form.
                filterType = this.tvFilterType.getText().toString();
                loadLogs(false);
                break;
            case R.id.tv_option_three:
                tvFilterType.setText(R.string.me_log_type_three);
                hideFilterPopup();
                filterType = this.tvFilterType.getText().toString();
                loadLogs(false);
                break;
            case R.id.tv_option_four:
                tvFilterType.setText(R.string.me_log_type_four);
                hideFilterPopup();
                filterType = this.tvFilterType.getText().toString();
                loadLogs(false);
                break;
            case R.id.tv_option_cpe:
                tvFilterType.setText(R.string.cpe_device);
                hideFilterPopup();
                // The CPE option always sends the fixed value CPE, whatever its label says.
                filterType = "CPE";
                loadLogs(false);
                break;
        }
    }

    private void showClearConfirm() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_delete_confirm, null);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvContent = dialogView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.me_clear_record_content);
        // Confirming the dialog runs clearAllLogs.
        DialogFactory.createCustomDialogWithCallback(context, dialogView, () -> clearAllLogs()).create().show();
    }

    /**
     * Before initViews has built the adapter the call is ignored and the keyword is not stored.
     */
    public void setKeyword(String key) {
        if (adapter != null) {
            this.keyword = key;
            loadLogs(false);
        }
    }

    public void resetKeyword() {
        // An empty keyword counts as no keyword, because the checks use TextUtils.isEmpty.
        keyword = "";
        loadLogs(false);
    }

    public void setLogType(String type) {
        this.logType = type;
        loadLogs(false);
    }

    public void hideFilterPopup() {
        tvFilterType.setBackground(getResources().getDrawable(R.drawable.btn_arrow_bg_down));
        filterWindows.setVisibility(View.GONE);
    }

    /**
     * Returns early when the view is gone or hidden from the user, so the empty state is only
     * refreshed by a later load.
     */
    public void updateEmptyView() {
        if (getView() == null || !isVisibleToUser()) {
            return;
        }
        // True when no keyword, no type filter and the default log type are set; then the no-log
        // image and text are shown, otherwise the no-matching-record tip.
        boolean isHaveFilterCondition = TextUtils.isEmpty(keyword) && TextUtils.isEmpty(filterType) && TextUtils.equals(logType, "all");
        emptyImage.setImageResource(isHaveFilterCondition ? R.drawable.bg_monitor_empty : R.drawable.bg_wlanlist_empty);
        emptyText.setText(isHaveFilterCondition ? R.string.cloud_no_log : R.string.me_no_record_tips);
    }


    /**
     * A non-static inner class, so convert can read the fragment's editable flag.
     */
    public class Adapter extends BaseQuickAdapter<ProjectRunLogs.Log, BaseViewHolder> {
        public Adapter() {
            super(R.layout.item_run_log);
        }

        /**
         * G1, G2 and G3 map to green, yellow and red icons, and any other type gets green. A null
         * type throws NullPointerException from the string switch.
         */
        private int getLogIcon(String type) {
            switch (type) {
                case "G1":
                    return R.drawable.ic_log_green;
                case "G2":
                    return R.drawable.ic_log_yellow;
                case "G3":
                    return R.drawable.ic_log_red;
                default:
                    return R.drawable.ic_log_green;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectRunLogs.Log item) {
            // The delete button is visible only in router mode. Clicks on the delete button and on
            // the row content both go to the item-child listener set in initListeners.
            helper.setText(R.id.tv_content, item.getLog().getEventstr())
                    .setText(R.id.tv_time, item.getLog().getFormatTime())
                    .setImageResource(R.id.iv_log_icon, getLogIcon(item.getLog().getLogtype()))
                    .setGone(R.id.tv_delete, !editable)
                    .addOnClickListener(R.id.tv_delete)
                    .addOnClickListener(R.id.item_log_content);
        }
    }
}
