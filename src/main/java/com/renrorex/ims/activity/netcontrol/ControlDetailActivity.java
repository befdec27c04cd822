/*
 * Shows details of one or more online users as horizontal cards, one page at a time, with the
 * title naming the user on screen. The list comes from the "userInfo" intent extra and feeds
 * UserDetailAdapter, which fills each card and registers its buttons as child click targets. A
 * PagerSnapHelper makes each swipe settle on a single card, and the title follows it two ways:
 * from the snap target chosen on a fling and from the snapped view once scrolling goes idle. Card
 * buttons open an upload or download speed dialog or move on to ControlTimeListActivity.
 */
package com.renrorex.ims.activity.netcontrol;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;

import java.util.List;

/**
 * userList is the same list handed to the adapter, so a page position indexes both the cards and
 * the names used for the title.
 */
public class ControlDetailActivity extends BaseActivity { @BindView(R.id.text_title)
TextView textTitle;
    @BindView(R.id.detail_list)
    RecyclerView detailList;

    private List<OnlineUserListBean.UserInfo> userList;
    private UserDetailAdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_control_detail;
    }

    @Override
    public void initActivity(Bundle bundle) {
        // Unchecked cast of the serialized extra; userList is null when the extra is absent, which
        // the first-title check below allows for.
        userList = (List<OnlineUserListBean.UserInfo>) getIntent().getSerializableExtra("userInfo");
        adapter = new UserDetailAdapter(userList);
        detailList.setAdapter(adapter);
        // HORIZONTAL with reverseLayout false lays cards left to right, so position 0 is the
        // leftmost card.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        detailList.setLayoutManager(layoutManager);
        // Keep the title in sync with the page the list snaps to
        final PagerSnapHelper snapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // Runs when a fling releases the list; the title is set to the target card while
                // the snap animation is still running.
                int targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                textTitle.setText(userList.get(targetPos).getName());
                return targetPos;
            }
        };
        snapHelper.attachToRecyclerView(detailList);
        // Covers slow drags that settle without a fling, where findTargetSnapPosition is not used:
        // once the list stops, the title is read from the card the helper reports as snapped.
        detailList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                    View snapView = lm == null ? null : snapHelper.findSnapView(lm);
                    if (snapView != null) {
                        int pos = lm.getPosition(snapView);
                        // NO_POSITION guards a snapped view that is no longer bound to an adapter
                        // item.
                        if (pos != RecyclerView.NO_POSITION) {
                            textTitle.setText(userList.get(pos).getName());
                        }
                    }
                }
            }
        });
        // Sets the first card's name at once, since neither listener fires until the user scrolls.
        if (userList != null && !userList.isEmpty()) {
            textTitle.setText(userList.get(0).getName());
        }
        setupItemClicks();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Tells child clicks apart by view id; the ids come from addOnClickListener in the adapter's
     * convert. Download rate passes false and upload rate passes true to showActionDialog.
     */
    private void setupItemClicks() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.set_down_rate:
                        showActionDialog(false);
                        break;
                    case R.id.set_up_rate:
                        showActionDialog(true);
                        break;
                    case R.id.set_time_table:
                        toNextActivity(ControlTimeListActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Inflates a fresh layout and dialog on every call, so no state carries over between openings.
     * isUpload only picks the label, for example true shows set_up_speed.
     */
    private void showActionDialog(boolean isUpload) {
        View rateFilterView = LayoutInflater.from(mContext).inflate(R.layout.dialog_speed_setting, null);

        TextView speedTypeText = rateFilterView.findViewById(R.id.tv_speed_type);
        Button confirmButton = rateFilterView.findViewById(R.id.btn_confirm);
        speedTypeText.setText(isUpload ? R.string.set_up_speed : R.string.set_down_speed);
        confirmButton.setText(R.string.lan_port_setting);

        // Not cancelable, so only confirm or cancel closes it; 40dp margins on the left and right
        // keep it off the screen edges.
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(rateFilterView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 40f),0,ViewUtils.dpToPx(mContext, 40f),0)
                .setContentBackgroundResource(R.drawable.bg_tip)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_confirm:
                                dialog.dismiss();
                                break;
                            case R.id.btn_cancel:
                                dialog.dismiss();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Handles the back button; the remaining ids repeat the actions of the card child click
     * listener.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.set_down_rate:
                showActionDialog(false);
                break;
            case R.id.set_up_rate:
                showActionDialog(true);
                break;
            case R.id.set_time_table:
                toNextActivity(ControlTimeListActivity.class);
                break;
        }
    }

    /**
     * One card per user; each convert call fills six text fields and registers four child views
     * for click callbacks.
     */
    private class UserDetailAdapter extends BaseQuickAdapter<OnlineUserListBean.UserInfo, BaseViewHolder> {
        public UserDetailAdapter(List<OnlineUserListBean.UserInfo> data) {
            super(R.layout.item_device_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineUserListBean.UserInfo item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_device, item.getAssoc_ap_name())
                    .setText(R.id.tv_connection_type, item.getAccessTypeStrRes())
                    .setText(R.id.tv_connection_time, item.getOnline_time())
                    .setText(R.id.tv_ip_address, item.getIp())
                    .setText(R.id.tv_mac_address, item.getUser_mac())
                    .addOnClickListener(R.id.iv_delete)
                    .addOnClickListener(R.id.set_time_table)
                    .addOnClickListener(R.id.set_down_rate)
                    .addOnClickListener(R.id.set_up_rate);
        }
    }
}
