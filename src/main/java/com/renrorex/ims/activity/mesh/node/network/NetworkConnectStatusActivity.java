/*
 * Lists each WAN link of one mesh node with its name, upload and download rates and connection
 * status, and opens a detail screen when a row's arrow is tapped. initActivity reads the mesh id
 * and serial number from the intent, sets up an empty list and shows a loading dialog. onResume
 * then asks the presenter to load, and showWanInfo or showError closes the dialog. Loading runs on
 * every resume, so coming back from the detail screen fetches the data again and replaces the
 * whole list.
 */
package com.renrorex.ims.activity.mesh.node.network;

import app.util.ViewUtils;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.renrorex.ims.network.bean.mesh.InternetInfo;

import java.io.Serializable;
import java.util.List;

public class NetworkConnectStatusActivity extends BaseActivity<ConnectStatusPresenter> implements contract.NetworkStatusView {
    /**
     * Both are read from the launching intent in initActivity and passed unchanged to every load;
     * a missing extra leaves them null.
     */
    private String meshId;
    private String serialNumber;
    private ConnectStatusAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_title)
    TextView textTitle;

    @Override
    public int getContentViewResId() {
        return 2131493017;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(2131822301);
        meshId = getIntent().getStringExtra("mesh_id");
        serialNumber = getIntent().getStringExtra("sn");
        // The adapter starts with no data; rows appear only once showWanInfo supplies a list.
        adapter=new ConnectStatusAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setHasFixedSize(true);
        rv.setAdapter(adapter);
        // Only child views registered with addOnClickListener in convert reach this listener,
        // which here means the row arrow.
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // The dialog stays up until a load ends in showWanInfo or showError.
        showLoadDialog();
    }

    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Bundle bundle=new Bundle();
        // Passes the tapped WanInfo itself under the key the detail screen reads, so the item type
        // must be Serializable or this cast throws.
        bundle.putSerializable("networkInfo", (Serializable) adapter.getData().get(position));
        toNextActivity(NetworkDetailActivity.class,bundle);
    }

    @Override
    public void showWanInfo(InternetInfo internetInfo) {
        hideDialog();
        if (adapter!=null){
            // setNewData replaces the whole list, so rows from an earlier load do not pile up.
            adapter.setNewData(internetInfo.getWan_info());
        }
    }

    @OnClick( R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return from the detail screen fetches fresh data.
        presenter.loadInternetInfo(meshId, serialNumber);
    }

    @Override
    public void showError() {
        hideDialog();
    }

    @Override
    public ConnectStatusPresenter createPresenter() {
        return new ConnectStatusPresenter(this);
    }

    private class ConnectStatusAdapter extends BaseQuickAdapter<InternetInfo.WanInfo, BaseViewHolder> {
        public ConnectStatusAdapter(List<InternetInfo.WanInfo> data) {
            super(2131493448, data);
        }

        @Override
        protected void convert(
                BaseViewHolder helper, InternetInfo.WanInfo item) {
            // An empty or null rate shows "N/A". Otherwise the rate is formatted by
            // ViewUtils.formatRate and a unit string is appended, so the formatter never receives
            // an empty value.
            helper.setText(R.id.tv_wan_name, item.wan_name)
                    .setText(R.id.tv_item_up_speed, TextUtils.isEmpty(item.uprate) ? "N/A" :
                            ViewUtils.formatRate(item.uprate)+
                            NetworkConnectStatusActivity.this.getString(2131821167))
                    .setText(R.id.tv_item_down_speed, !TextUtils.isEmpty(item.downloadrate) ?
                            ViewUtils.formatRate(item.downloadrate)+NetworkConnectStatusActivity.this.getString(2131821167) :
                            "N/A")
                    .setText(R.id.tv_item_connect, statusText(item.con_status))
                    .setTextColor(R.id.tv_item_connect, statusColor(item.con_status))
                    .addOnClickListener(R.id.iv_item_arrow);
        }

        /**
         * Codes 0, 3 and 4 share one color and 5 and 6 share another; codes 1 and 2, and any
         * unlisted code, keep the starting default.
         */
        private int statusColor(int status) {
            int color = getResources().getColor(2131099887);
            switch (status) {
                case 0:
                case 3:
                case 4:
                    color = getResources().getColor(2131100563);
                    break;
                case 1:
                case 2:
                    color = getResources().getColor(2131099887);
                    break;
                case 5:
                case 6:
                    color = getResources().getColor(2131100611);
                    break;

            }
            return color;
        }

        /**
         * Codes 0 to 6 each map to their own string resource, and any other code gives an empty
         * status text. NetworkDetailActivity repeats this mapping, so a change here must be made
         * there too.
         */
        private String statusText(int status) {
            switch (status) {
                case 1:
                    return NetworkConnectStatusActivity.this.getString(2131822305);
                case 2:
                    return NetworkConnectStatusActivity.this.getString(2131822303);
                case 0:
                    return NetworkConnectStatusActivity.this.getString(2131821428);
                case 3:
                    return NetworkConnectStatusActivity.this.getString(2131822302);
                case 4:
                    return NetworkConnectStatusActivity.this.getString(2131822307);
                case 5:
                    return NetworkConnectStatusActivity.this.getString(2131822304);
                case 6:
                    return NetworkConnectStatusActivity.this.getString(2131822306);
            }
            return "";
        }
    }
}
