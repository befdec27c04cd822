/*
 * Shows a screen for choosing devices to add to network control, with a title, a save menu, a
 * search box and a device list. The list uses DevListAdapter over OnlineUserListBean.UserInfo
 * items and starts with no data, so its empty view is shown. Text typed into the search box is
 * copied into searchKeyword on every change, and moves reported by MoveChoiceRecyclerView are
 * forwarded to the adapter. The screen has no presenter, since createPresenter returns null.
 */
package com.renrorex.ims.activity.netcontrol;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;
import com.renrorex.ims.widget.ProjectSearchView;

import java.util.List;

public class AddControlActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.edit_search)
    ProjectSearchView editSearch;
    @BindView(R.id.add_dev_list)
    MoveChoiceRecyclerView addDevList;

    private String searchKeyword;
    private DevListAdapter devAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up inside
        // it.
        setContentView(R.layout.activity_add_control);
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_control;
    }

    @Override
    public void initActivity(Bundle bundle) {
        textTitle.setText(R.string.control_add_dev_title);
        tvMenu.setText(R.string.save);
        tvMenu.setVisibility(View.VISIBLE);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_view, null);
        // Passing null data starts the list empty, so the empty view set next is displayed.
        devAdapter = new DevListAdapter(null);
        devAdapter.setEmptyView(emptyView);
        addDevList.setLayoutManager(new LinearLayoutManager(mContext));
        addDevList.setAdapter(devAdapter);
        setupListeners();
    }

    private void setupListeners() {
        // Both ids share one branch; a tap that lands on the CheckBox itself returns early, while
        // a tap on the row looks up the CheckBox inside that row.
        devAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.cb_add_dev:
                case R.id.rl_item_add_dev:
                    if (view instanceof CheckBox) {
                        return;
                    }
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_add_dev);
                    break;
            }
        });

        // Forwards each move reported by the list's left area straight to the adapter.
        addDevList.setmLeftAreaMoveListener(new MoveChoiceRecyclerView.LeftAreaMoveListener() {
            @Override
            public void onLeftAreaMove(int dx, int dy) {
                devAdapter.handleLeftAreaMove(dx, dy);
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
     * Bound to the TEXT_CHANGED callback, so it runs on each keystroke with the whole current
     * text, not only after editing ends.
     */
    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        searchKeyword = editable.toString();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private class DevListAdapter extends BaseQuickAdapter<OnlineUserListBean.UserInfo, BaseViewHolder> {
        /**
         * -1 means no row is selected.
         */
        private int selectedPosition = -1;

        public DevListAdapter(List<OnlineUserListBean.UserInfo> data) {
            super(R.layout.item_add_dev_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OnlineUserListBean.UserInfo item) {
        }

        /**
         * For dx of 0 or 1, the row at index dy is read only when dy lies in 0..size-1, so
         * out-of-range rows are skipped; any dx other than -1 returns without touching
         * selectedPosition. Only dx of -1 reaches the assignment, which sets selectedPosition back
         * to -1.
         */
        public void handleLeftAreaMove(int dx, int dy) {
            List<OnlineUserListBean.UserInfo> data = getData();
            if (dx != -1) {
                if ((dx == 0 || dx == 1) && dy < data.size() && dy >= 0) {
                    OnlineUserListBean.UserInfo dev = data.get(dy);
                }
                return;
            }
            selectedPosition = dx;
        }
    }
}
