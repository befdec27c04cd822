/*
 * Shows a pageable, searchable list of project run logs, with optional per-row or whole-list
 * deletion. loadData builds the list and its listeners, then loadLogs fetches page one.
 * Pull-to-refresh, load-more and the public search, clearKeyword and filterByType entry points all
 * go back through loadLogs, which sends the current page, keyword, extra filter and log type. The
 * page, logs and total fields are shared between loading and deletion. updateRecordNumView and
 * updateEmptyView redraw the count bar and the empty view from that state.
 */
package com.renrorex.ims.activity.mesh.log;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.network.ApiObserver;
import app.util.DialogFactory;
import log.Logger;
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
import com.renrorex.ims.network.bean.account.ProjectRunLogs;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.renrorex.ims.widget.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class RunLogFragment extends BasePresenterFragment {


    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutRecordNum)
    LinearLayout layoutRecordNum;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvDelAll)
    TextView tvDelAll;

    /**
     * 1-based page of the last request; it is raised before a load-more and rolled back if that
     * request fails.
     */
    private int page;

    private Adapter adapter;

    /**
     * Router mode, read once in initRecycler. When true, each row shows a delete button and the
     * delete-all link stays hidden.
     */
    private boolean canDelete;

    /**
     * Rows loaded so far: replaced by the response list on refresh, appended to on load-more, then
     * handed to the adapter.
     */
    private List<ProjectRunLogs.Log> logs;

    private TextView emptyText;
    private ImageView emptyImage;

    private String extraFilter = "";

    private String keyword;

    /**
     * A log type equal to this counts as no filter in hasFilter and updateEmptyView.
     */
    private final String defaultLogType = "all";

    private String logType = defaultLogType;

    /**
     * Record count reported by the server, adjusted locally by deletions. It is used for the count
     * text and to detect the last page.
     */
    private int total = 0;

    public RunLogFragment() {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run_log;
    }

    @Override
    public void loadData() {
        initRecycler();

        loadLogs(false);
    }

    /**
     * position is the adapter index at tap time. On success that row is removed and total drops by
     * one, so a count of 12 becomes 11.
     */
    private void deleteLog(String id, final int position) {
        showDefaultLoading();
        RequestManager.getInstance().deleteRunLog(id, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                updateRecordNumView();
                dismissLoadingDialog2();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog2();
                // The response may arrive after the screen is closing, so the list is left
                // untouched in that case; the loading dialog is dismissed first either way.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                adapter.remove(position);

                total = total - 1;
                updateRecordNumView();
            }
        });
    }

    private void clearAllLogs() {
        showDefaultLoading();
        RequestManager.getInstance().deleteAllRunLogs(new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                dismissLoadingDialog2();
                // No failure toast is shown for codes that ErrorCode classes as cloud errors.
                if (!ErrorCode.isCloudError(code)) {
                    ToastUtils.showError(R.string.delete_project_records_failed);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dismissLoadingDialog2();

                ToastUtils.showSuccess(R.string.delete_project_records_successed);

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                // Empties the list and zeroes total, which hides the count bar unless an extra
                // filter is set.
                adapter.setNewData(null);
                total = 0;

                updateRecordNumView();
            }
        });
    }

    /**
     * For example, a refresh sets page to 1, while the third load-more after it sets page to 4.
     * The request always carries the current keyword, extraFilter and logType.
     */
    private void loadLogs(final boolean loadMore) {
        if (loadMore) {
            page++;
        } else{
            page = 1;
        }
        RequestManager.getInstance().getProjectRunLogs(page, keyword, extraFilter, logType, new ApiObserver<ProjectRunLogs>() {

            @Override
            public void onSuccess(ProjectRunLogs response) {
                Logger.debug(page);
                // Data is applied only while the requested page is not past the page value in the
                // response; a later page just marks the list as complete.
                if(page <= response.getPage()) {
                    total = response.getTotal();
                    updateRecordNumView();
                    List<ProjectRunLogs.Log> logsArray= response.getLog();
                    if (loadMore) {
                        refreshLayout.finishLoadMore();
                        logs.addAll(logsArray);
                    } else {
                        refreshLayout.finishRefresh();
                        logs = logsArray;
                    }

                    // Paging stops when a page comes back empty or all records are loaded. With
                    // total 25 and 10 per page, logs grows to 10, 20 and then 25, and the third
                    // response disables load-more.
                    if(ViewUtils.isEmpty(logsArray) || logs.size() == total){
                        refreshLayout.setNoMoreData(true);
                    } else {
                        refreshLayout.resetNoMoreData();
                    }
                    adapter.setNewData(logs);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
                updateEmptyView();
            }

            @Override
            public void onFailure(int code) {
                updateRecordNumView();
                // Undoes the increment so the next load-more asks for the same page again.
                if(loadMore) {
                    page--;
                }
            }
        });
    }

    private void initRecycler() {
        canDelete = NetworkHelper.getInstance().isRouterMode();

        adapter = new Adapter();

        rv.setLayoutManager(new LinearLayoutManager(context));

        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);

        // The empty view's image and text are kept so updateEmptyView can switch them between the
        // no-logs and no-results states.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_default_empty, null);
        emptyImage = view.findViewById(R.id.iv);
        emptyText = view.findViewById(R.id.tvMessage);
        adapter.setEmptyView(view);

        initListeners();
    }

    /**
     * True when a keyword, a non-default log type or an extra filter is in effect.
     */
    private boolean hasFilter() {
        return !TextUtils.isEmpty(keyword) || !logType.equals(defaultLogType) || !TextUtils.isEmpty(extraFilter);
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                final ProjectRunLogs.Log log = (ProjectRunLogs.Log) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ivDelete:
                        deleteLog(log.getId(), position);
                        break;
                    default:
                        break;
                }
            }
        });

        // Load-more starts disabled until the first successful response resets it.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 2000 ms delayed finish ends the spinner even if the request fails, since
                // only the success path finishes it sooner.
                refreshlayout.finishRefresh(2000);

                loadLogs(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);

                loadLogs(true);
            }
        });
    }

    private void updateRecordNumView() {

        // With no records the bar is hidden, unless an extra filter is set; in that case the count
        // shows 0 and the delete-all link is hidden.
        if(total == 0){
            if(TextUtils.isEmpty(extraFilter)){
                layoutRecordNum.setVisibility(View.GONE);
            }else{
                tvNum.setText(getString(R.string.search_log_pinjie, total));
                tvDelAll.setVisibility(View.GONE);
            }
        } else {
            layoutRecordNum.setVisibility(View.VISIBLE);
            // Delete-all appears only outside router mode and with no filter, so it is offered
            // only over the unfiltered list.
            tvDelAll.setVisibility(canDelete || hasFilter() ? View.GONE : View.VISIBLE);

            tvNum.setText(getString(R.string.search_log_pinjie, total));
        }
    }

    private void showClearDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_text, null);
        TextView contentView = (TextView)view.findViewById(2131300255);
        TextView textView = (TextView)view.findViewById(R.id.title);
        textView.setText(R.string.confirm_delete_project_log);
        // Confirming the dialog runs clearAllLogs.
        DialogFactory.createCustomDialogWithCallback(context, view, this::clearAllLogs).create().show();
    }

    @OnClick({R.id.tvDelAll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del_all:
                showClearDialog();
                break;
            default:
                break;
        }
    }

    /**
     * An empty keyword counts as no search in hasFilter and updateEmptyView; the list reloads from
     * page one.
     */
    public void clearKeyword() {
        keyword = "";
        loadLogs(false);
    }

    public void filterByType(String type) {
        logType = type;
        loadLogs(false);
    }

    /**
     * Calls made before loadData has built the adapter are ignored, and the keyword is not stored
     * for later.
     */
    public void search(String keyword) {
        if (adapter == null) {
            return;
        }
        this.keyword = keyword;

        loadLogs(false);
    }

    public void updateEmptyView() {
        // Skipped when the view is gone or the fragment is not visible to the user.
        if (getView() == null || !isVisibleToUser()) {
            return;
        }

        // all is true only when no keyword, extra filter or type filter is set. In that case an
        // empty list means there are no logs at all; otherwise it means nothing matched.
        boolean all = TextUtils.isEmpty(keyword) && TextUtils.isEmpty(extraFilter) && TextUtils.equals(logType, defaultLogType);
        emptyImage.setImageResource(all ? R.drawable.icon_results_norecords : R.drawable.icon_results_cannot_query);
            emptyText.setText(all ? R.string.no_logs : R.string.do_not_have_more_info);
    }

    /**
     * Binds one log row per item; the delete icon is shown only when canDelete is true.
     */
    public class Adapter extends BaseQuickAdapter<ProjectRunLogs.Log, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_slide_run_log);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectRunLogs.Log item) {

            // Both the delete icon and the row top are registered for child clicks, though the
            // listener in initListeners acts only on ivDelete.
            helper.setText(R.id.tvTopLabel, item.getLog().getEventstr())
                    .setText(R.id.tvTime, item.getLog().getFormatTime())
                    .setImageResource(R.id.ivDevice, getLogTypeIcon(item.getLog().getLogtype()))
                    .setGone(R.id.ivDelete, !canDelete)
                    .addOnClickListener(R.id.ivDelete)
                    .addOnClickListener(R.id.layoutTop)
            ;
        }

        /**
         * Only "G3" gets its own icon; every other type string, including "G1", shows the G1 icon.
         */
        private int getLogTypeIcon(String logType) {
            switch (logType) {
                case "G3":
                    return R.drawable.icon_log_g3_list;
                default: {
                    return R.drawable.icon_log_g1_list;
                }
            }
        }
    }
}
