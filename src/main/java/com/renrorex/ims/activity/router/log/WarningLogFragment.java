/*
 * Shows a paged list of alarm log entries for one project, loaded through RequestManager and drawn
 * by the inner Adapter inside a pull-to-refresh layout. loadData builds the list, empty view and
 * listeners before the first request, so later paths reuse adapter, emptyImage and emptyText. Each
 * refresh, search, type change or label choice goes through requestLogs(false), which restarts at
 * page 1 and replaces the list; load-more passes true and appends. The fields keyword, filterLabel
 * and typeFilter together form the query, and recordCount holds the total that updateRecordView
 * shows and that delete and clear adjust locally.
 */
package com.renrorex.ims.activity.router.log;

import log.Logger;
import app.network.ApiObserver;
import app.util.DialogFactory;
import app.util.ViewUtils;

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
import com.renrorex.ims.widget.SlideRecyclerView;
import com.renrorex.ims.widget.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class WarningLogFragment extends BasePresenterFragment {

    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvDelAll)
    TextView tvDelAll;
    @BindView(R.id.tvFilterType)
    TextView tvFilterType;
    @BindView(R.id.layout_record_num)
    LinearLayout layoutRecordNum;
    @BindView(R.id.filter_windows)
    LinearLayout filterWindows;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Adapter adapter;
    /**
     * List last handed to the adapter: a refresh replaces it with the response list and a
     * load-more appends to it, so the adapter and this field share one list object.
     */
    private List<ProjectAlarmLogs.Log> logs;
    /**
     * Label sent with each request; empty means no label filter. The label choices in onClick set
     * it either from displayed text or from fixed strings.
     */
    private String filterLabel = "";
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Set from router mode in initViews; when true it shows the per-row delete button and hides
     * the delete-all button.
     */
    private boolean canDelete;
    private String keyword;

    private final String defaultType = "all";
    /**
     * Starts at "all"; hasActiveFilter and updateEmptyView treat any other value as an active
     * filter.
     */
    private String typeFilter = defaultType;
    /**
     * Page number of the last request, counted from 1; it is raised before a load-more and lowered
     * again if that request fails.
     */
    private int page;
    /**
     * Server total after a successful page, lowered by one per local delete and set to 0 by
     * clear-all.
     */
    private int recordCount = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_warning_log;
    }

    @Override
    public void loadData() {
        // initViews must run first because the request callback writes to adapter and to the
        // empty-view fields that initViews creates.
        initViews();
        requestLogs(false);
    }

    /**
     * Deletes one entry on the server and, on success, removes the row at the position taken when
     * the button was tapped and lowers the count by one; a failure only dismisses the loading
     * dialog.
     */
    private void deleteLog(String id, int position) {
        showDefaultLoading();
        RequestManager.getInstance().deleteLog(id, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int err) {
                dismissLoadingDialog2();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog2();
                // Skips view updates if the hosting activity is gone or finishing by the time the
                // response arrives.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                adapter.remove(position);
                recordCount--;
                updateRecordView();
            }
        });
    }

    /**
     * Deletes every log on the server; on success it empties the adapter and sets the count to 0.
     * A failure shows a toast only when ErrorCode.isCloudError is false for the code.
     */
    private void clearAll() {
        showDefaultLoading();
        RequestManager.getInstance().deleteAllLogs(new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int err) {
                dismissLoadingDialog2();
                if (!ErrorCode.isCloudError(err)) {
                    ToastUtils.showError(R.string.clear_log_failed);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog2();
                // The toast comes before the activity check, so it shows even when the list update
                // is skipped.
                ToastUtils.showSuccess(R.string.clear_success);
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                rv.closeMenu();
                adapter.setNewData(null);
                recordCount = 0;
                updateRecordView();
            }
        });
    }

    /**
     * Fetches one page with the current keyword, label and type. Example: with pages 1 and 2
     * loaded, a load-more asks page 3; if the response reports page 2, then 3 > 2, loading stops
     * and the list stays as it is.
     */
    private void requestLogs(boolean isLoadMore) {
        if (isLoadMore) {
            page++;
        } else {
            page = 1;
        }
        RequestManager.getInstance().getOneProjectAlarmLogs(page, keyword, filterLabel,
                typeFilter, new ApiObserver<ProjectAlarmLogs>() {
                    @Override
                    public void onSuccess(ProjectAlarmLogs response) {
                        Logger.debug(page);
                        // Asking past the last page the server reports ends loading; a load-more
                        // keeps the current list, a refresh clears it.
                        if (page > response.getPage()) {
                            refreshLayout.setNoMoreData(true);
                            if (!isLoadMore) {
                                rv.closeMenu();
                                adapter.setNewData(null);
                                recordCount = 0;
                                updateRecordView();
                            }
                            // 没有更多数据了
                            updateEmptyView();
                            return;
                        }
                        // On a page that exists, the count comes from the server total, not from
                        // the list size.
                        recordCount = response.getTotal();
                        updateRecordView();
                        List<ProjectAlarmLogs.Log> tmpLogs = response.getLog();
                        if (isLoadMore) {
                            refreshLayout.finishLoadMore();
                            logs.addAll(tmpLogs);
                        } else {
                            refreshLayout.finishRefresh();
                            logs = tmpLogs;
                        }
                        // 有新的数据过来
                        if (!ViewUtils.isEmpty(tmpLogs)
                                && logs.size() != recordCount) {
                            refreshLayout.resetNoMoreData();
                        } else {
                            refreshLayout.setNoMoreData(true);
                        }
                        // Closes the row menu before the rows are replaced.
                        rv.closeMenu();
                        adapter.setNewData(logs);
                        updateEmptyView();
                    }

                    @Override
                    public void onFailure(int err) {
                        // Redraws the count bar with the unchanged count.
                        updateRecordView();
                        // 加载失败,page重置
                        if (isLoadMore) {
                            // Lets the next load-more ask the same page again.
                            page--;
                        }
                    }
                });
    }

    private void initViews() {
        canDelete = NetworkHelper.getInstance().isRouterMode();
        adapter = new Adapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        // The empty view is inflated without a parent; the adapter places it when the list has no
        // rows.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, null);
        // Kept in fields so updateEmptyView can switch image and text later without looking them
        // up again.
        emptyImage = emptyView.findViewById(R.id.image_empty);
        emptyText = emptyView.findViewById(R.id.text_empty);
        adapter.setEmptyView(emptyView);
        initListeners();
    }

    private boolean hasActiveFilter() {
        // search, type, filter window
        return !TextUtils.isEmpty(keyword) || !typeFilter.equals(defaultType)
                || !TextUtils.isEmpty(filterLabel);
    }

    /**
     * Row child clicks act only on the delete button, using the adapter position to find the
     * entry. Refresh and load-more each start a request and also tell the layout to finish its
     * animation after 2000 ms, so the indicator closes even if no response arrives.
     */
    private void initListeners() {
        adapter.setOnItemChildClickListener((adapterItem, view, position) -> {
            ProjectAlarmLogs.Log item = adapter.getData().get(position);
            if (view.getId() == R.id.tvDel) {
                deleteLog(item.getId(), position);
            }
        });

        // Load-more starts off until a response shows that more rows exist.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(2000);
            requestLogs(false);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(2000);
            requestLogs(true);
        });
    }

    /**
     * With a nonzero count it shows the bar and count, and shows delete-all only outside router
     * mode and with no active filter. With zero and no label filter the bar is hidden; with zero
     * and a label filter the count text reads zero, delete-all is hidden and the bar's visibility
     * is left as it is.
     */
    private void updateRecordView() {
        if (recordCount == 0) {
            if (TextUtils.isEmpty(filterLabel)) {
                layoutRecordNum.setVisibility(View.GONE);
            } else {
                tvNum.setText(getString(R.string.record_num, recordCount));
                tvDelAll.setVisibility(View.GONE);
            }
        } else {
            layoutRecordNum.setVisibility(View.VISIBLE);
            tvDelAll.setVisibility(!canDelete && !hasActiveFilter()
                    ? View.VISIBLE : View.GONE);
            tvNum.setText(getString(R.string.record_num, recordCount));
        }
    }

    /**
     * Handles delete-all, the filter toggle, the label choices and a tap on the open filter
     * window. Each label choice closes the window, sets filterLabel and reloads from page 1.
     */
    @OnClick({R.id.tvDelAll, R.id.tvFilterType, R.id.filter_all, R.id.filter_f, R.id.filter_g,
            R.id.filter_h, R.id.filter_i, R.id.filter_j, R.id.filter_windows})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelAll:
                hideFilterWindow();
                showClearDialog();
                break;
            case R.id.tvFilterType:
                // The toggle swaps the button background between pressed and normal along with the
                // window's visibility.
                if (filterWindows.getVisibility() == View.GONE) {
                    tvFilterType.setBackground(getResources().getDrawable(R.drawable.rect_add_more_pressed));
                    filterWindows.setVisibility(View.VISIBLE);
                } else {
                    hideFilterWindow();
                }
                break;
            case R.id.filter_all: //全部
                tvFilterType.setText(R.string.lb_all);
                hideFilterWindow();
                filterLabel = "";
                requestLogs(false);
                break;
            case R.id.filter_f:
                tvFilterType.setText(R.string.alarm_sys);
                hideFilterWindow();
                // filterLabel takes the text just set on tvFilterType, so the sent label follows
                // the displayed string resource.
                filterLabel = tvFilterType.getText().toString();
                requestLogs(false);
                break;
            case R.id.filter_g:
                tvFilterType.setText(R.string.alarm_user);
                hideFilterWindow();
                filterLabel = tvFilterType.getText().toString();
                requestLogs(false);
                break;
            case R.id.filter_h:
                tvFilterType.setText(R.string.alarm_wan);
                hideFilterWindow();
                filterLabel = tvFilterType.getText().toString();
                requestLogs(false);
                break;
            case R.id.filter_i:
                tvFilterType.setText(R.string.lb_alarm_main);
                hideFilterWindow();
                // Here the button text and the sent label come from different strings.
                filterLabel = getString(R.string.alarm_network);
                requestLogs(false);
                break;
            case R.id.filter_j: //CPE
                tvFilterType.setText(R.string.alarm_cpe);
                hideFilterWindow();
                // A fixed label rather than one taken from resources.
                filterLabel = "CPE";
                requestLogs(false);
                break;
            case R.id.filter_windows:
                // Closes the window and reloads with the filters unchanged.
                hideFilterWindow();
                requestLogs(false);
                break;
        }
    }

    public void hideFilterWindow() {
        tvFilterType.setBackground(getResources().getDrawable(R.drawable.rect_add_more));
        filterWindows.setVisibility(View.GONE);
    }

    /**
     * Ignored until initViews has created the adapter, so before loadData the keyword is not
     * stored either.
     */
    public void search(String text) {
        if (adapter != null) {
            keyword = text;
            requestLogs(false);
        }
    }

    public void updateEmptyView() {
        // Does nothing without a view or while the fragment is not visible to the user, so a later
        // call is needed to update the empty view.
        if (getView() == null || !isVisibleToUser()) return;
        // With no keyword, label or type filter the plain empty image and hint are shown; any
        // filter switches to the search image and hint.
        boolean isEmptyState = TextUtils.isEmpty(keyword) && TextUtils.isEmpty(filterLabel)
                && TextUtils.equals(typeFilter, defaultType);
        emptyImage.setImageResource(isEmptyState ? R.mipmap.icon_project_empty
                : R.mipmap.icon_empty_nfs);
        emptyText.setText(isEmptyState ? R.string.project_empty_hint : R.string.what_search_recommand);
    }

    private void showClearDialog() {
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_tip_title, null);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        TextView tvContent = contentView.findViewById(R.id.tvContent);
        tvContent.setText(R.string.alarm_del_all);
        // clearAll runs only from the dialog's confirm callback.
        DialogFactory.createCustomDialogWithCallback(context, contentView,
                this::clearAll)
                .create()
                .show();
    }


    public void filterByType(String type) {
        typeFilter = type;
        requestLogs(false);
    }

    public void resetKeyword() {
        // An empty keyword counts as no search in hasActiveFilter and updateEmptyView.
        keyword = "";
        requestLogs(false);
    }

    /**
     * Binds each entry to item_warning_log; convert reads the nested log object for event text,
     * time and icon.
     */
    public class Adapter extends BaseQuickAdapter<ProjectAlarmLogs.Log, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_warning_log);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectAlarmLogs.Log item) {
            // The delete button is hidden unless canDelete; clicks on it and on layoutContent
            // reach the child listener set in initListeners, which only acts on the delete button.
            helper
                    .setText(R.id.tvLogEvent, item.getLog().getEventStr())
                    .setText(R.id.tvTime, item.getLog().getFormatTime())
                    .setImageResource(R.id.imageView, getIconRes(item.getLog().getLogtype(),
                            item.getLog().getNetMode()))
                    .setGone(R.id.tvDel, !canDelete)
                    .addOnClickListener(R.id.tvDel)
                    .addOnClickListener(R.id.layoutContent);
        }

        // Icon for the log type; netMode is not used
        private int getIconRes(String logType, int netMode) {
            // G1, G2 and G3 each pick an icon; any other type falls back to the same icon as G1.
            switch (logType) {
                case "G1":
                    return R.mipmap.icon_logtype_g_device;
                case "G2":
                    return R.mipmap.icon_logtype_g_user;
                case "G3":
                    return R.mipmap.icon_logtype_g_loop;
            }
            return R.mipmap.icon_logtype_g_device;
        }
    }
}
