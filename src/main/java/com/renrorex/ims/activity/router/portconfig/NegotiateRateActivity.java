/*
 * Screen that lists an auto row plus the speeds passed in speedArr, marks the current link status,
 * and returns the tapped entry as a link status string. Incoming values pass through toDisplayText
 * for display and matching. The tapped label passes back through toLinkStatus and is returned
 * under the same key it came in with, after which the screen closes.
 */
package com.renrorex.ims.activity.router.portconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class NegotiateRateActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * 当前选中的值
     */
    private String linkStatus;
    /**
     * Comma-separated speed values from the caller; null or empty leaves only the auto row.
     */
    private String speedArr;
    private NegotiateListAdapter rateAdapter;
    private List<String> rateList;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_negotiate_select;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initActivity(Bundle saveInstanceState) {
        this.tvTitle.setText(R.string.port_negotiate_rate);
        // The caller must supply this extra, because toDisplayText calls startsWith on it.
        linkStatus = getIntent().getStringExtra("negotiateSelect");
        speedArr = getIntent().getStringExtra("speedArr");
        rateAdapter = new NegotiateListAdapter();
        rv.setAdapter(rateAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The list must be built before setNewData, since rateList is null until this call.
        initRateList();

        // 适配器添加数据并显示勾选项
        rateAdapter.setNewData(rateList);
        // 显示上次的选项
        rateAdapter.setSelectedValue(toDisplayText(linkStatus));

        // The position is looked up in rateList, the same list handed to the adapter, so row and
        // entry line up.
        rateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String item = rateList.get(position);

            linkStatus = toLinkStatus(item);

            rateAdapter.setSelectedValue(toDisplayText(linkStatus));
            Logger.debug("----->mLinkStatus:" + linkStatus);

            Intent result = new Intent();
            result.putExtra("negotiateSelect", linkStatus);
            setResult(RESULT_OK, result);

            finish();
        });
    }

    /**
     * 根据字符串返回服务器需要的linkstatus
     */
    private String toLinkStatus(String text) {
        // The auto row becomes "auto". A label with neither duplex text is a speed entry shown as
        // it came in speedArr, so it goes back unchanged. The space added by toDisplayText
        // survives, so "100M " plus the duplex text becomes "100M /FDX". A "0_" prefix is also
        // lost on the way back from a duplex entry.
        String linkStatus;
        if (text.contains(getString(R.string.port_mode_duplex))) {
            linkStatus = text.replace(getString(R.string.port_mode_duplex), "/FDX");
        } else if (text.contains(getString(R.string.port_mode_half_duplex))) {
            linkStatus = text.replace(getString(R.string.port_mode_half_duplex), "/HDX");
        } else if (text.equals(getString(R.string.common_auto))) {
            linkStatus = "auto";
        } else {
            linkStatus = text;
        }
        return linkStatus;
    }

    /**
     * 根据服务器返回的linkstatus显示字符串
     */
    private String toDisplayText(String linkStatus) {
        String text;
        // Any "1_" value shows only the auto label. For example, "0_1000M/FDX" becomes "0_1000M "
        // plus the duplex label and then loses "0_". A value with neither marker, such as "auto",
        // is returned unchanged.
        if (linkStatus.startsWith("1_")) {
            text = getString(R.string.common_auto);
        } else if (linkStatus.contains("/FDX")) {
            text = linkStatus.replace("/FDX", " " + getString(R.string.port_mode_duplex));
        } else if (linkStatus.contains("/HDX")) {
            text = linkStatus.replace("/HDX", " " + getString(R.string.port_mode_half_duplex));
        } else {
            return linkStatus;
        }
        // Only one prefix kind is stripped. If "1_" appears, any "0_" is left in place. replace
        // removes every occurrence of that one kind.
        if (text.contains("1_")) {
            text = text.replace("1_", "");
        } else if (text.contains("0_")) {
            text = text.replace("0_", "");
        }
        return text;
    }

    /**
     * 初始化速率列表：自动 + 设备支持的速率
     */
    private void initRateList() {
        rateList = new ArrayList<>();

        // Auto is always added first, so position 0 is the auto row, even when speedArr is empty.
        rateList.add(getString(R.string.common_auto));
        if (!TextUtils.isEmpty(speedArr)) {
            String[] speedSplit = speedArr.split(",");
            // Each part is converted the same way the current value is, so a speed matching
            // linkStatus is marked.
            for (String sp : speedSplit) {
                rateList.add(toDisplayText(sp));
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
        }
    }
}
