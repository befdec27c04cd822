/*
 * Shows the user's plan sharing records in a list, with a record count, a keyword search and a
 * delete-all action. loadData builds the adapter first and then requests the records, and the
 * request callback fills the adapter. search filters the stored full list by keyword into the
 * adapter, and updateCount shows or hides the count row based on what the adapter holds.
 * Delete-all asks for confirmation first, then hands the request to PlanDeleteCallback, which
 * reaches the private state through the static accessors.
 */
package com.renrorex.ims.activity.account.share;

import app.util.DialogFactory;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.network.ApiObserver;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.SharingRecordList;
import com.renrorex.ims.network.bean.account.SharingRecordResponse;
import com.renrorex.ims.network.retrofit.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 规划分享 Fragment
 */
public class PlanSharingFragment extends BasePresenterFragment {

    @BindView(R.id.rv_plan_sharing) RecyclerView rvPlanSharing;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_del_all) TextView tvDelAll;
    @BindView(R.id.layout_record_num) LinearLayout layoutRecordNum;

    private PlanAdapter adapter;
    /**
     * Full, unfiltered list from the last successful load. It is null until then, and search
     * filters from it each time.
     */
    private List<SharingRecordResponse> records;
    /**
     * Parts of the adapter's empty view, kept so setEmptyState can switch between the no-data look
     * and the no-search-result look.
     */
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Last keyword passed to search. A non-empty keyword hides the delete-all button in
     * updateCount.
     */
    private String keyword;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plan_sharing;
    }

    @Override
    public void loadData() {
        // The order matters: the load callbacks call adapter methods, so the adapter must exist
        // before the request is sent.
        setupRecycler();
        loadRecords();
    }

    @OnClick({R.id.tv_del_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del_all:
                showDeleteAllDialog();
                break;
            default:
            break;
        }
    }

    private void loadRecords() {
        showDefaultLoading();
        RequestManager.getInstance().getSharingRecord(new ApiObserver<SharingRecordList>() {
            @Override
            public void onSuccess(SharingRecordList data) {
                records = data.getShareinfolist();
                adapter.setNewData(records);
                updateCount();
                dismissLoadingDialog2();
            }

            @Override
            public void onFailure(int errorCode) {
                // On failure the adapter keeps its previous rows, and the count row is refreshed
                // from them.
                updateCount();
                dismissLoadingDialog2();
            }
        });
    }

    private void setupRecycler() {
        // records is still null on the first call, so the list has no rows until a load succeeds.
        adapter = new PlanAdapter(records);
        rvPlanSharing.setLayoutManager(new LinearLayoutManager(context));
        rvPlanSharing.setHasFixedSize(true);
        rvPlanSharing.setAdapter(adapter);

        View footerView = LayoutInflater.from(context).inflate(R.layout.item_list_text, null);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
        emptyImage = emptyView.findViewById(R.id.image_view);
        emptyText = emptyView.findViewById(R.id.text_empty);
        TextView tvFooter = footerView.findViewById(R.id.tv_list_text);
        tvFooter.setText(R.string.No_more_data);
        adapter.setFooterView(footerView);
        adapter.setEmptyView(emptyView);
    }

    private void deleteAll() {
        showDefaultLoading();
        RequestManager.getInstance().deleteAllPlanShares(new PlanDeleteCallback(this));
    }

    /**
     * Counts the rows the adapter shows, so during a search this is the number of matches, not of
     * all records. Example: 3 matches for keyword "ab" shows the count for 3 with delete-all
     * hidden; with no keyword, delete-all shows; 0 rows hides the whole count row.
     */
    private void updateCount() {
        int count = adapter.getData().size();
        if (count > 0) {
            tvNum.setText(getString(R.string.sharing_records_count, count));
            layoutRecordNum.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(keyword)) {
                tvDelAll.setVisibility(View.GONE);
                return;
            }
            tvDelAll.setVisibility(View.VISIBLE);
        } else {
            layoutRecordNum.setVisibility(View.GONE);
        }
    }

    private void showDeleteAllDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        TextView msg = view.findViewById(R.id.dialog_message);
        msg.setText(R.string.sharing_delete_all);
        DialogFactory.createCustomDialogWithCallback(context, view, this::deleteAll).create().show();
    }

    // Accessors used by the delete-all callback
    static PlanAdapter getAdapter(PlanSharingFragment fragment) {
        // Used by PlanDeleteCallback, which is a separate class and cannot read the private
        // adapter field.
        return fragment.adapter;
    }

    static List<SharingRecordResponse> getRecords(PlanSharingFragment fragment) {
        // Returns null if no load has succeeded yet.
        return fragment.records;
    }

    static void refreshCount(PlanSharingFragment fragment) {
        fragment.updateCount();
    }

    /**
     * 搜索记录
     *
     * @param records 待搜索的记录
     * @param key     关键字
     * @return 返回搜索结果
     */
    public List<SharingRecordResponse> filterRecords(List<SharingRecordResponse> records, String key) {
        // A null list is treated as empty, so the code below does not need to check for null.
        if (records == null) {
            records = new ArrayList<>();
        }
        List<SharingRecordResponse> addItems = new ArrayList<>();
        // With no keyword, the input list itself is returned rather than a copy. If that list is
        // empty, the empty view switches to the plain no-data look.
        if (TextUtils.isEmpty(key)) {
            if (records.isEmpty()) {
                setEmptyState(false);
            }
            return records;
        } else {
            key = key.toLowerCase();
        }

        // Case-insensitive substring match on plan name, shared person and date, each of which
        // must be non-null. Example: key "Q3" becomes "q3" and matches a plan named "Budget Q3".
        for (int i = 0; i < records.size(); i++) {
            String item = records.get(i).getPlanName().toLowerCase();
            String item2 = records.get(i).getSharedPerson().toLowerCase();
            String item3 = records.get(i).getF_date().toLowerCase();
            if (item.contains(key) || item2.contains(key) || item3.contains(key)) {
                addItems.add(records.get(i));
            }
        }

        // When nothing matches, the empty view switches to the no-search-result look.
        if (addItems.isEmpty()) {
            setEmptyState(true);
        }
        return addItems;
    }

    /**
     * 设置空视图状态
     *
     * @param isEmptySearchResult true: 无搜索结果, false: 真实空列表
     */
    public void setEmptyState(boolean isEmptySearchResult) {
        // Skipped when the fragment has no view or isVisibleToUser is false.
        if (null != getView() && isVisibleToUser()) {
            emptyImage.setImageResource(isEmptySearchResult ? R.mipmap.search_null : R.mipmap.null_default);
            emptyText.setText(isEmptySearchResult ? R.string.common_search_no_value : R.string.no_data);
        }
    }

    /**
     * 搜索结果
     *
     * @param key 关键字
     */
    public void search(String key) {
        // Before setupRecycler runs, the adapter is null and the whole call is ignored, including
        // storing the keyword.
        if (adapter != null) {
            this.keyword = key;
            adapter.setNewData(filterRecords(records, key));
            updateCount();
        }
    }

    public class PlanAdapter extends BaseQuickAdapter<SharingRecordResponse, BaseViewHolder> {

        public PlanAdapter(List<SharingRecordResponse> data) {
            super(R.layout.item_business_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SharingRecordResponse item) {
            // Plan rows show only the date in the time field, and setGone with false hides the
            // delete button, so these rows offer no per-row action.
            StringBuffer times = new StringBuffer();
            times.append(item.getF_date());
            helper.setText(R.id.tv_obj, item.getPlanName())
                    .setText(R.id.tv_person, item.getSharedPerson())
                    .setText(R.id.tv_time, times.toString())
                    .setGone(R.id.btn_del, false);
        }
    }
}
