/*
 * Shows a table of device models and their point values fetched from the server. initActivity
 * attaches an adapter backed by the activity's own points list, shows a loading dialog and starts
 * the request. On success a title row is inserted at the top, the server rows are appended and the
 * adapter is refreshed from the same list. A failure only hides the dialog, leaving an empty table
 * under its header.
 */
package com.renrorex.ims.activity.account.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.ApiObserver;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.member.MemberPointListResponse;
import com.renrorex.ims.network.retrofit.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PointListActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.rv_point_list)
    RecyclerView rvPointList;

    private PointListAdapter adapter;
    /**
     * The adapter uses this list as its data from construction; rows are added here, and then
     * setNewData is given this same list.
     */
    private List<MemberPointListResponse.PointBean> points = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_point_list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvTitle.setText(R.string.title_point_list);
        adapter = new PointListAdapter(points);
        // The header view sits above all rows; the column-title row is a separate data item that
        // requestPointList inserts.
        adapter.setHeaderView(LayoutInflater.from(mContext).inflate(R.layout.view_point_list_header,null ));
        rvPointList.setAdapter(adapter);
        rvPointList.setLayoutManager(new LinearLayoutManager(mContext));
        // The dialog is hidden in both onSuccess and onFailure.
        showLoadDialog();
        requestPointList();

    }

    private void requestPointList() {
        RequestManager.getInstance().getDevicePoints(new ApiObserver<MemberPointListResponse>() {
            @Override
            public void onSuccess(MemberPointListResponse data) {
                hideDialog();

                MemberPointListResponse.PointBean pointBean = new MemberPointListResponse.PointBean();
                // Sentinel id -1 marks a row that convert renders as column titles. Inserting it
                // at index 0 puts it before every server row.
                pointBean.setId(-1);
                points.add(0, pointBean);
                // The footer is added only after a successful response.
                adapter.setFooterView(LayoutInflater.from(mContext).inflate(R.layout.view_point_list_footer, null));
                // A response with null data shows just the title row.
                if (data.getData() != null) {
                    points.addAll( data.getData());
                }
                updateAdapterData();
            }

            @Override
            public void onFailure(int errorCode) {
                hideDialog();
            }
        });
    }

    private void updateAdapterData() {
        adapter.setNewData(points);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    private class PointListAdapter extends BaseQuickAdapter<MemberPointListResponse.PointBean, BaseViewHolder> {

        public PointListAdapter(List<MemberPointListResponse.PointBean> data) {
            super(R.layout.item_point_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberPointListResponse.PointBean item) {
            // id -1 gets the title strings on color_2a2a46. Other rows put the model in
            // tv_point_list_point and the point value in tv_point_list_model on color_181828; for
            // example, model "X1" with point 30 shows "X1" and "30".
            if (item.getId() == -1) {
                helper.setText(R.id.tv_point_list_point, getString(R.string.Member_device_title))
                        .setBackgroundColor(R.id.tv_point_list_point, getResources().getColor(R.color.color_2a2a46))
                        .setText(R.id.tv_point_list_model, getString(R.string.Member_points_title))
                        .setBackgroundColor(R.id.tv_point_list_model, getResources().getColor(R.color.color_2a2a46));
            } else {
                helper.setText(R.id.tv_point_list_point, item.getModel())
                        .setBackgroundColor(R.id.tv_point_list_point, getResources().getColor(R.color.color_181828))
                        .setText(R.id.tv_point_list_model, String.valueOf(item.getPoint()))
                        .setBackgroundColor(R.id.tv_point_list_model, getResources().getColor(R.color.color_181828));
            }

        }
    }
}
