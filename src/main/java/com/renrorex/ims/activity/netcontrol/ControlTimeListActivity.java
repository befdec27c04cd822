/*
 * Shows a list of control time slots held as strings, with a title and an add-time menu in the
 * header. The list starts with null data, so its empty view is shown, and TimeListAdapter binds
 * each string to an item_control_time_list row. Back and menu clicks go through onClick, which
 * acts on the back button; the screen has no presenter, since createPresenter returns null.
 */
package com.renrorex.ims.activity.netcontrol;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

import java.util.List;

public class ControlTimeListActivity extends BaseActivity { @BindView(R.id.text_title)
TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.control_time_list)
    RecyclerView controlTimeList;

    private TimeListAdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_control_time_list;
    }

    @Override
    public void initActivity(Bundle bundle) {
        textTitle.setText(R.string.control_time_list_title);
        tvMenu.setText(R.string.control_add_time);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setEnabled(true);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        adapter = new TimeListAdapter(null);
        adapter.setEmptyView(emptyView);
        controlTimeList.setLayoutManager(new LinearLayoutManager(mContext));
        controlTimeList.setAdapter(adapter);
        // Must follow adapter creation above, since it registers the listener on adapter.
        setupItemClicks();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void setupItemClicks() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Items are plain strings; each row has slot, time and repeat text views that convert looks
     * up.
     */
    private class TimeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TimeListAdapter(List<String> data) {
            super(R.layout.item_control_time_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView timeSlotText = helper.getView(R.id.time_slot);
            TextView timeText = helper.getView(R.id.tv_time);
            TextView repeatText = helper.getView(R.id.tv_repeat);
        }
    }
}
