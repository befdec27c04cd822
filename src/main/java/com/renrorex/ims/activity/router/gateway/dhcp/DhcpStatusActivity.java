/*
 * Shows, read-only, the list of DHCP status entries passed in the "dhcp_info" extra, with an empty
 * view when there are none. No presenter is created and nothing is fetched, so the screen shows
 * only what its caller passed.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.router.RouterInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the gateway's DHCP status as the router detail read it ("dhcp_info"): one row per
 * interface with its name, VLAN, interface IP, DHCP server and the addresses left.
 */
public class DhcpStatusActivity extends BaseActivity<BasePresenter<?>> {

    @Override
    public BasePresenter<?> createPresenter() {
        // No presenter is returned, because this screen makes no requests.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dhcp_status;
    }

    @Override
    public void initActivity(@Nullable Bundle savedInstanceState) {
        this.setColor(R.color.f20);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.device_dhcp_status);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());

        List<RouterInfoBean.ManageConfig.DHCPStatus> list = (List<RouterInfoBean.ManageConfig.DHCPStatus>) getIntent().getSerializableExtra("dhcp_info");
        // A missing extra becomes an empty list, which shows the empty view and no rows.
        if (list == null) {
            list = new ArrayList<>();
        }
        RecyclerView recyclerView = findViewById(R.id.dhcpStatusList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // bindToRecyclerView installs the adapter on the list, so no separate setAdapter call is
        // needed.
        new StatusAdapter(list).bindToRecyclerView(recyclerView);
        findViewById(R.id.ll_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static class StatusAdapter extends BaseQuickAdapter<RouterInfoBean.ManageConfig.DHCPStatus, BaseViewHolder> {
        StatusAdapter(List<RouterInfoBean.ManageConfig.DHCPStatus> data) {
            super(R.layout.item_dhcp_status, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RouterInfoBean.ManageConfig.DHCPStatus item) {
            // Each entry fills one row; the count of addresses left goes through String.valueOf so
            // it is shown as text.
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_vlan, item.getVlan())
                    .setText(R.id.tv_if_ip, item.getIf_ip())
                    .setText(R.id.tv_dhcp_server, item.getDhcp_server())
                    .setText(R.id.tv_left_addr, String.valueOf(item.getLeft_addr()));
        }
    }
}
