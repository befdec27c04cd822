/*
 * Shows a paged, pull-to-refresh list of a project's alarm logs fetched through RequestManager,
 * and lets the user delete one entry or all of them. Each request sends the current page, keyword,
 * filterText and typeFilter. loadData builds the adapter and listeners and then loads page 1.
 * Pull-to-refresh, reload, setTypeFilter and search start again from page 1, while load-more asks
 * for the next page. The page, total and logs fields are shared by all of these callbacks, and
 * updateRecordNum and updateEmptyView redraw the screen from them.
 */
package com.renrorex.ims.activity.mesh.log;

import app.network.ApiObserver;

import app.util.DialogFactory;
import log.Logger;
import app.util.ViewUtils;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.widget.ToastUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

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
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.ProjectAlarmLogs;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public class WarningLogFragment extends BasePresenterFragment {

    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_del_all)
    TextView tvDelAll;
    @BindView(R.id.layout_record_num)
    LinearLayout layoutRecordNum;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the 1-based page that was last requested. It is raised before a load-more and lowered
     * again if that load fails.
     */
    private int page;
    /**
     * Set from router mode. When it is true, each row shows its own delete button and the
     * delete-all label stays hidden.
     */
    private boolean hasPermission;
    private Adapter adapter;
    private ImageView emptyImage;
    private TextView emptyText;
    private String keyword;
    /**
     * When this is non-empty, it keeps the count row on screen even when there are no results.
     */
    private String filterText = "";
    private final String defaultType = "all";
    /**
     * The "all" value counts as no type filter in both hasFilter and updateEmptyView.
     */
    private String typeFilter = defaultType;
    /**
     * Holds every page loaded so far. A refresh replaces it with the reply's list, and load-more
     * appends to it.
     */
    private List<ProjectAlarmLogs.Log> logs;
    /**
     * Holds the count the server reports. It is changed locally on deletes so the label stays
     * current without a reload.
     */
    private int total = 0;

    private void deleteLog(String id, int pos) {
        showDefaultLoading();
        RequestManager.getInstance().deleteLog(id, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                dismissLoadingDialog2();
                // The reply can come back after the activity has closed; returning here means no
                // views are touched in that case.
                if (getActivity() == null || getActivity().isFinishing()) return;
                // pos is the adapter position captured when the row was clicked, so this removal
                // assumes the list did not change while the request was running.
                adapter.remove(pos);
                total--;
                updateRecordNum();
            }

            @Override
            public void onFailure(int code) {
                dismissLoadingDialog2();
            }
        });
    }

    private void clearAllLogs() {
        showDefaultLoading();
        RequestManager.getInstance().deleteAllLogs(new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                dismissLoadingDialog2();
                ToastUtils.showSuccess(R.string.delete_log_success_tip);
                // The success toast is shown even if the activity is closing; only the view
                // updates are skipped.
                if (getActivity() == null || getActivity().isFinishing()) return;
                adapter.setNewData(null);
                total = 0;
                updateRecordNum();
            }

            @Override
            public void onFailure(int code) {
                dismissLoadingDialog2();
                // Cloud error codes do not get this generic failure toast.
                if (!ErrorCode.isCloudError(code))
                    ToastUtils.showError(R.string.delete_log_fail_tip);
            }
        });
    }

    /**
     * When update is true, the next page is appended. When it is false, page 1 replaces the list.
     */
    private void loadLogs(boolean update) {
        if (update) {
            page++;
        } else
            page = 1;
        RequestManager.getInstance().getOneProjectAlarmLogs(page, keyword, filterText, typeFilter, new ApiObserver<ProjectAlarmLogs>() {
            @Override
            public void onSuccess(ProjectAlarmLogs data) {
                Logger.log(page);
                // Asking past the last page, e.g. page 4 when the reply says 3, marks loading as
                // finished; a refresh also clears the list.
                if (page > data.getPage()) {
                    refreshLayout.setNoMoreData(true);
                    if (!update) {
                        adapter.setNewData(null);
                        total = 0;
                        updateRecordNum();
                    }
                } else {
                    // Here the requested page is within range, so the reply's total is used as the
                    // count.
                    total = data.getTotal();
                    updateRecordNum();

                    List<ProjectAlarmLogs.Log> x = data.getLog();
                    if (update) {
                        refreshLayout.finishLoadMore();
                        // This appends to the earlier pages, so a successful refresh must already
                        // have set logs.
                        logs.addAll(x);
                    } else {
                        refreshLayout.finishRefresh();
                        logs = x;
                    }
                    // For example, with a total of 25 and replies of 10, 10 and 5 entries, logs
                    // reaches 25 after page 3 and load-more is turned off. An empty page also
                    // turns it off.
                    if (ViewUtils.isEmpty(x) || logs.size() == total)
                        refreshLayout.setNoMoreData(true);
                    else
                        refreshLayout.resetNoMoreData();

                    adapter.setNewData(logs);
                }
                // This runs on both branches, so the empty-view icon and text follow the new
                // query.
                updateEmptyView();
            }

            @Override
            public void onFailure(int code) {
                updateRecordNum();
                // Undoing the page increase means the next load-more asks for the same page again.
                // For example, if page 3 fails, page goes back to 2, and the retry requests page
                // 3.
                if (update)
                    page--;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run_log;
    }

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; every request goes straight through RequestManager.
        return null;
    }

    @Override
    public void loadData() {
        // The views and adapter must exist before the first load, because its callbacks write to
        // the adapter and the refresh layout.
        initViews();
        loadLogs(false);
    }

    private void initViews() {
        hasPermission = NetworkHelper.getInstance().isRouterMode();
        adapter = new Adapter();
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        // The empty view is inflated without a parent and given to the adapter. updateEmptyView
        // later changes its image and title.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.top_icon_empty_view, null);
        emptyImage = emptyView.findViewById(R.id.iv_image);
        emptyText = emptyView.findViewById(R.id.tv_title);
        adapter.setEmptyView(emptyView);
        bindListeners();

    }

    /**
     * Returns true when the keyword, the type filter or filterText differs from its unfiltered
     * value.
     */
    private boolean hasFilter() {
        return !TextUtils.isEmpty(keyword) || !typeFilter.equals(defaultType) || !TextUtils.isEmpty(filterText);
    }

    private void bindListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectAlarmLogs.Log log = WarningLogFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_del:
                        deleteLog(log.getId(), position);
                        break;
                }
            }
        });
        // Load-more stays off until the first reply decides whether more pages exist.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                // This closes the indicator after at most 2000 ms even if the request fails. A
                // successful reply closes it sooner through loadLogs.
                refreshlayout.finishRefresh(2000);
                loadLogs(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                loadLogs(true);
            }
        });
    }

    /**
     * A count of zero hides the whole count row unless filterText is set. With filterText set, "0"
     * is shown and delete-all is hidden. Any other count shows the row.
     */
    private void updateRecordNum() {
        if (total == 0) {
            if (!TextUtils.isEmpty(filterText)) {
                tvNum.setText(getString(R.string.total_record_num, total));
                tvDelAll.setVisibility(View.GONE);
            } else
                layoutRecordNum.setVisibility(View.GONE);
        } else {
            layoutRecordNum.setVisibility(View.VISIBLE);
            // Delete-all is hidden in router mode and whenever any filter is active. deleteAllLogs
            // sends no filter, so it would not be limited to the rows shown.
            tvDelAll.setVisibility(hasPermission || hasFilter() ? View.GONE : View.VISIBLE);
            tvNum.setText(getString(R.string.total_record_num, total));
        }
    }

    /**
     * This method is public so the view binding's click listener can call it.
     */
    @OnClick({R.id.tv_del_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del_all:
                showClearDialog();
                break;
        }
    }

    private void showClearDialog() {
        View clearLogsView = LayoutInflater.from(context).inflate(R.layout.dialog_del_logs, null);
        TextView tvClearSwitchLogs = clearLogsView.findViewById(R.id.tv_clear_switch_logs);
        TextView content = clearLogsView.findViewById(R.id.tv_content);
        content.setText(R.string.clear_warning_logs_tip);
        // The clear runs only through the dialog's callback, so nothing is deleted until the user
        // confirms.
        DialogFactory
                .createCustomDialogWithCallback(context, clearLogsView, this::clearAllLogs)
                .create().show();
    }


    /**
     * Only the keyword is cleared; the type filter and filterText stay as they are.
     */
    public void reload() {
        keyword = "";
        loadLogs(false);
    }

    public void setTypeFilter(String filter) {
        this.typeFilter = filter;
        loadLogs(false);
    }

    public void search(String key) {
        // Nothing is loaded until loadData has created the adapter.
        if (adapter == null)
            return;
        this.keyword = key;
        loadLogs(false);
    }

    /**
     * It returns early when the fragment has no view or is not visible, so the empty view keeps
     * its old icon until the next load calls it.
     */
    public void updateEmptyView() {
        View view = getView();
        if (view == null)
            return;
        if (!isVisibleToUser())
            return;
        boolean noFilter = TextUtils.isEmpty(keyword) && TextUtils.isEmpty(filterText) && TextUtils.equals(typeFilter, defaultType);
        emptyImage.setImageResource(noFilter ? R.mipmap.ic_empty_log : R.mipmap.ic_search_empty);
        emptyText.setText(noFilter ? R.string.notify_empty_warning_data : R.string.notify_empty_search_data);
    }

    /**
     * This is an inner class so convert can read the fragment's hasPermission.
     */
    public class Adapter extends BaseQuickAdapter<ProjectAlarmLogs.Log, BaseViewHolder> {

        public Adapter() {
            super(R.layout.item_warning_log);
        }

        /**
         * logType must not be null, because a switch on a null String throws NullPointerException.
         * Unknown types fall back to the blue icon.
         */
        private int getLogIconRes(String logType) {
            switch (logType) {
                case "G1":
                    return R.mipmap.ic_blue_circle;
                case "G2":
                    return R.mipmap.ic_green_circle;
                case "G3":
                    return R.mipmap.ic_yelllow_circle;
            }
            return R.mipmap.ic_blue_circle;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectAlarmLogs.Log item) {
            // The row's delete button is shown only when hasPermission is true. Clicks on the
            // whole row are also reported, but the fragment's listener acts only on tv_del.
            helper.setText(R.id.tv_type, item.getLog().getEventStr())
                    .setText(R.id.tv_log, item.getLog().getFormatTime())
                    .setImageResource(R.id.iv_img, getLogIconRes(item.getLog().getLogtype()))
                    .setGone(R.id.tv_del, !hasPermission)
                    .addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.layout_item);
        }
    }
}
