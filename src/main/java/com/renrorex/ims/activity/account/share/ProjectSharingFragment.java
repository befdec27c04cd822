/*
 * Shows the user's project sharing records with a count, a keyword search, delete-all, and a
 * per-row menu to edit or cancel one share. loadData builds the adapter and then requests the
 * records. Every load and every search passes the full list through filterRecords with the current
 * keyword before it reaches the adapter, and updateCount derives the count row from the adapter's
 * rows. Editing opens EditShareProjectActivity for a result and reloads the list when it returns
 * OK. Cancelling deletes one share and removes it locally, while delete-all goes through
 * ProjectDeleteCallback and the static accessors.
 */
package com.renrorex.ims.activity.account.share;

import app.util.ViewUtils;
import app.util.DialogFactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.project.share.EditShareProjectActivity;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.base.BasePresenter;
import app.network.ApiObserver;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.SharingRecordList;
import com.renrorex.ims.network.bean.account.SharingRecordResponse;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目分享记录
 */
public class ProjectSharingFragment extends BasePresenterFragment {

    @BindView(R.id.rv_project_sharing) RecyclerView rvProjectSharing;
    @BindView(R.id.tv_num) TextView tvNum;
    @BindView(R.id.tv_del_all) TextView tvDelAll;
    @BindView(R.id.layout_record_num) LinearLayout layoutRecordNum;

    private ProjectAdapter adapter;
    /**
     * Full, unfiltered list from the last successful load. It is null before that and after
     * delete-all.
     */
    private List<SharingRecordResponse> records;
    /**
     * Parts of the adapter's empty view, switched by setEmptyState between the no-data look and
     * the no-search-result look.
     */
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Current search keyword. It is applied again on every reload, and when non-empty it hides the
     * delete-all button.
     */
    private String keyword;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_sharing;
    }

    @Override
    public void loadData() {
        // The adapter must exist before the request is sent, because the request callbacks write
        // to it.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reloads only for the request code passed to startActivityForResult in
            // showItemOptions, and only when the edit screen reports RESULT_OK.
            if (requestCode == 0x3e8) {
                loadRecords();
            }
        }
    }

    private void loadRecords() {
        showDefaultLoading();
        RequestManager.getInstance().getSharedProjects(new ApiObserver<SharingRecordList>() {
            @Override
            public void onSuccess(SharingRecordList data) {
                records = data.getShareinfolist();
                // The fresh list is filtered with the current keyword, so an active search still
                // applies after a reload.
                adapter.setNewData(filterRecords(records, keyword));
                updateCount();
                dismissLoadingDialog2();
            }

            @Override
            public void onFailure(int errorCode) {
                updateCount();
                dismissLoadingDialog2();
            }
        });
    }

    /**
     * Asks the host to clear its search. The host activity must be a SharingRecordActivity, or the
     * cast fails.
     */
    private void notifyParentRecords() {
        if (getActivity() != null) {
            ((SharingRecordActivity) getActivity()).clearSearch();
        }
    }

    private void setupRecycler() {
        // records is still null on the first call, so the list has no rows until a load succeeds.
        adapter = new ProjectAdapter(records);
        rvProjectSharing.setLayoutManager(new LinearLayoutManager(context));
        rvProjectSharing.setHasFixedSize(true);
        rvProjectSharing.setAdapter(adapter);

        View emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty_view, null);
        emptyImage = emptyView.findViewById(R.id.image_view);
        emptyText = emptyView.findViewById(R.id.text_empty);
        adapter.setEmptyView(emptyView);
        // Taps on a row's delete button, registered in ProjectAdapter.convert, open the options
        // menu for that position.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_del:
                        showItemOptions(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Deletes one share, identified by the record's id and account, then removes it locally
     * without reloading.
     */
    private void deleteRecord(SharingRecordResponse record, int position) {
        showDefaultLoading();
        RequestManager.getInstance().deleteProjectShareOfUser(record.getId(), record.getF_account(),
                new ApiObserver<BaseResponse>() {

                    @Override
                    public void onFailure(int errorCode) {
                        dismissLoadingDialog2();
                        if (!ErrorCode.isCloudError(errorCode)) {
                            ToastUtils.showError(R.string.failed);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse data) {
                        dismissLoadingDialog2();
                        ToastUtils.showSuccess(R.string.success);
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // Both removals are needed. During a search the adapter holds a
                            // separate filtered list, so the record must also be dropped from
                            // records. With no keyword, filterRecords handed records itself to the
                            // adapter, and the second remove finds nothing. Example: if keyword
                            // "x" matches 2 of 5 records, removing position 1 leaves 1 row shown
                            // and 4 records kept.
                            adapter.remove(position);
                            records.remove(record);
                            updateCount();
                        }
                    }
                });
    }

    private void deleteAll() {
        showDefaultLoading();
        RequestManager.getInstance().deleteAllItemShares(new ProjectDeleteCallback(this));
    }

    private void updateCount() {
        // Counts the rows the adapter shows, so during a search this is the number of matches.
        // Example: 2 matches for keyword "ab" shows the count for 2 with delete-all hidden; with
        // no keyword, delete-all shows; 0 rows hides the count row.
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
        msg.setText(R.string.sharing_delete_all2);
        // deleteAll is passed to the dialog as its callback, so nothing is deleted until the
        // dialog invokes it.
        DialogFactory.createCustomDialogWithCallback(context, view, this::deleteAll).create().show();
    }

    /**
     * 设置分享记录选项
     *
     * @param position 选项
     */
    private void showItemOptions(int position) {
        // The record is captured when the menu opens, and a later delete uses both this record and
        // this position.
        SharingRecordResponse item = adapter.getData().get(position);
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.common_edit));
        items.add(getString(R.string.sharing_cancel_one));
        BottomPopupOption pop = new BottomPopupOption(context);
        pop.setOptions(items);
        pop.show();
        pop.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View v, int index) {
                pop.dismiss();
                // Index 0 is edit and index 1 is cancel-share, matching the order in which the two
                // labels were added.
                if (index == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sharingRecordKey", item);
                    bundle.putBoolean("isEditShareProjectKey", true);
                    Intent intent = new Intent(getActivity(), EditShareProjectActivity.class);
                    intent.putExtras(bundle);
                    // This request code must match the one checked in onActivityResult, or the
                    // list will not reload after a successful edit.
                    startActivityForResult(intent, 0x3e8);
                    notifyParentRecords();
                } else if (index == 1) {
                    deleteRecord(item, position);
                }
            }
        });
        ViewUtils.dimBackground(getActivity());
    }

    // Accessors used by the delete-all callback
    static ProjectAdapter getAdapter(ProjectSharingFragment fragment) {
        // Used by ProjectDeleteCallback, which is a separate class and cannot read the private
        // adapter field.
        return fragment.adapter;
    }

    static void setRecords(ProjectSharingFragment fragment, List<SharingRecordResponse> records) {
        // Delete-all sets records to null. filterRecords treats null as an empty list, so later
        // searches and reloads still work.
        fragment.records = records;
    }

    static void refreshCountOf(ProjectSharingFragment fragment) {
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
        // A null list is treated as empty, so a search after delete-all finds nothing instead of
        // failing.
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

        // Case-insensitive substring match on project name, shared person, remaining time, date
        // and permission text, each of which must be non-null. Example: key "Ed" becomes "ed" and
        // matches a permission text containing "Edit".
        for (int i = 0; i < records.size(); i++) {
            String item = records.get(i).getProjectName().toLowerCase();
            String item2 = records.get(i).getSharedPerson().toLowerCase();
            String item3 = records.get(i).getRemainingTime().toLowerCase();
            String item4 = records.get(i).getDate().toLowerCase();
            String item5 = records.get(i).getPermissionStr().toLowerCase();
            if (item.contains(key) || item2.contains(key) || item3.contains(key) || item4.contains(key)
                    || item5.contains(key)) {
                addItems.add(records.get(i));
            }
        }

        // When nothing matches, the empty view switches to the project no-search-result look.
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
        // Updates the empty view only when the fragment has a view and isVisibleToUser is true.
        if (null != getView() && isVisibleToUser()) {
            emptyImage.setImageResource(isEmptySearchResult ? R.mipmap.search_null : R.mipmap.null_default);
            emptyText.setText(isEmptySearchResult ? R.string.project_sharing_no_search_value : R.string.no_data);
        }
    }

    /**
     * 搜索结果
     *
     * @param key 关键字
     */
    public void search(String key) {
        // Until setupRecycler has created the adapter, the whole call is ignored, including
        // storing the keyword.
        if (adapter != null) {
            this.keyword = key;
            adapter.setNewData(filterRecords(records, key));
            updateCount();
        }
    }

    public class ProjectAdapter extends BaseQuickAdapter<SharingRecordResponse, BaseViewHolder> {

        public ProjectAdapter(List<SharingRecordResponse> data) {
            super(R.layout.item_business_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SharingRecordResponse item) {
            StringBuffer times = new StringBuffer();
            // The time field shows the date followed by the zone; for example, a zone of +8
            // appends " (GMT +8)".
            times.append(item.getDate()).append(" (GMT ").append(item.getTime_zone()).append(")");
            // Unlike plan rows, these rows make the permission and remaining-time fields visible.
            // addOnClickListener routes btn_del taps to the item-child listener set in
            // setupRecycler.
            helper.setText(R.id.tv_obj, item.getProjectName())
                    .setText(R.id.tv_person, item.getSharedPerson())
                    .setText(R.id.tv_time, times)
                    .setText(R.id.tv_remaining_time, item.getRemainingTime())
                    .setVisible(R.id.tv_permission, true)
                    .setVisible(R.id.tv_remaining_time, true)
                    .setText(R.id.tv_permission, item.getPermissionStr())
                    .addOnClickListener(R.id.btn_del);
        }
    }
}
