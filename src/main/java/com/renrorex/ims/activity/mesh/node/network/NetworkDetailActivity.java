/*
 * Shows the full details of one WAN link passed from the connection status list: status,
 * connection type, IP, mask, gateway, both DNS servers and connection time. All values are read
 * once in initActivity from the Serializable extra "networkInfo". There is no presenter and no
 * network request, so the values do not refresh while the screen is open.
 */
package com.renrorex.ims.activity.mesh.node.network;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.InternetInfo;

public class NetworkDetailActivity extends BaseActivity {
    private InternetInfo.WanInfo wanInfo;
    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_network_status)
    TextView tvNetworkStatus;
    @BindView(R.id.tv_network_type)
    TextView tvNetworkType;
    @BindView(R.id.tv_network_ip)
    TextView tvIP;
    @BindView(R.id.tv_network_mask)
    TextView tvMask;
    @BindView(R.id.tv_network_gateway)
    TextView tvGateway;
    @BindView(R.id.tv_network_primary_dns)
    TextView tvPrimaryDNS;
    @BindView(R.id.tv_network_second_dns)
    TextView tvSecondDNS;
    @BindView(R.id.tv_network_connect_time)
    TextView tvTime;
    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed because all data arrives with the intent.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return 2131493018;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(2131822309);
        // The extra must be present, because every line after this one dereferences wanInfo.
        wanInfo = (InternetInfo.WanInfo) getIntent().getSerializableExtra("networkInfo");
        tvNetworkStatus.setText(statusText(wanInfo.con_status));
        tvNetworkStatus.setTextColor(statusColor(wanInfo.con_status));
        tvNetworkType.setText(conTypeText(wanInfo.con_type));
        tvIP.setText(wanInfo.ip);
        tvMask.setText(wanInfo.mask);
        tvGateway.setText(wanInfo.gateway);
        tvPrimaryDNS.setText(wanInfo.first_dns);
        tvSecondDNS.setText(wanInfo.next_dns);
        tvTime.setText(wanInfo.getCon_time());
    }

    /**
     * Codes 0, 1 and 2 map to their own strings and any other code maps to a fallback string. The
     * switch always overwrites the starting value, since the default branch covers every other
     * code.
     */
    private String conTypeText(int contype) {
        String iptype = getString(2131823239);
        switch (contype) {
            case 1:
                iptype = getString(2131823245);
                break;
            case 0:
                iptype = getString(2131823239);
                break;
            case 2:
                iptype = getString(2131823242);
                break;
            default:
                iptype = getString(2131822123);
                break;
        }
        return iptype;
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }

    }

    /**
     * Uses the same status-to-color rule as the list rows. Codes 0, 3 and 4 get one color, 5 and 6
     * another, and 1, 2 and unknown codes keep the default. Keep both copies in step.
     */
    int statusColor(int status) {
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
     * Uses the same text mapping as the list rows, so the detail screen matches the row that was
     * tapped. Codes outside 0 to 6 give an empty string.
     */
    String statusText(int status) {
        switch (status) {
            case 1:
                return NetworkDetailActivity.this.getString(2131822305);
            case 2:
                return NetworkDetailActivity.this.getString(2131822303);
            case 0:
                return NetworkDetailActivity.this.getString(2131821428);
            case 3:
                return NetworkDetailActivity.this.getString(2131822302);
            case 4:
                return NetworkDetailActivity.this.getString(2131822307);
            case 5:
                return NetworkDetailActivity.this.getString(2131822304);
            case 6:
                return NetworkDetailActivity.this.getString(2131822306);
        }
        return "";
    }
}
