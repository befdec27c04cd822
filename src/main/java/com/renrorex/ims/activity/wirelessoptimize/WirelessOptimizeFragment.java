/*
 * Shows the result page of the optimization. loadData sets up the channel list and the per-device
 * power list and fills the dBm labels from cached fields, which stay zero until a result arrives.
 * bindResult later stores the result's parts in those fields, refreshes the labels and swaps the
 * lists' data, so it relies on the views and adapters that loadData created. In mesh mode the
 * optimize block is hidden and the per-device list shown; otherwise the reverse, with signal
 * values filled in as well.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.response.WirelessOptimizeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WirelessOptimizeFragment extends BasePresenterFragment {

    @BindView(R.id.text_power_panel_num)
    TextView textPowerPanelNum;
    @BindView(R.id.text_power_top_num)
    TextView textPowerTopNum;
    @BindView(R.id.text_rssi_panel_num)
    TextView textRssiPanelNum;
    @BindView(R.id.text_rssi_top_num)
    TextView textRssiTopNum;
    @BindView(R.id.list_channel)
    RecyclerView listChannel;
    @BindView(R.id.btn_back_home)
    Button btnBackHome;
    Unbinder unbinder7;

    /**
     * Null until bindResult runs; replaced by an empty list when the result has no channel data.
     */
    private List<WirelessOptimizeBean.ChannelResultBean> channelList;
    private WirelessOptimizeBean.LbResultBean lbResult;
    private WirelessOptimizeBean.PowerResultBean powerResult;

    @BindView(R.id.view_optimize)
    LinearLayout viewOptimize;
    @BindView(R.id.power_top_layout)
    LinearLayout powerTopLayout;
    @BindView(R.id.tv_power_panel)
    TextView tvPowerPanel;
    @BindView(R.id.tv_power_top)
    TextView tvPowerTop;
    @BindView(R.id.optimize_list)
    RecyclerView optimizeList;

    private PowerMeshAdapter meshAdapter;
    private List<WirelessOptimizeBean.PowerMeshArr> powerMeshList;

    private ChannelAdapter channelAdapter;

    /**
     * With old channel 1 and new channel 6 this gives "channel: 1 -> 6".
     */
    private final String channelFormat = "channel: %1$d -> %2$d";
    /**
     * Filled with the MAC upper-cased, so "aa:bb" shows as "MAC:AA:BB".
     */
    private final String macFormat = "MAC:%1$s";

    /**
     * Cached label values start at 0, so the page shows 0 dBm until a result arrives; because
     * loadData reads them, a rebuilt view shows the last result again.
     */
    private int powerPanelNum = 0;
    private int powerTopNum = 0;
    private int rssiPanelNum = 0;
    private int rssiTopNum = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pager_optimize_result;
    }

    @Override
    public void loadData() {
        // Adapters are built from the current lists, which are still null on a first load before
        // any result.
        channelAdapter = new ChannelAdapter(channelList);
        listChannel.setLayoutManager(new LinearLayoutManager(context));
        listChannel.setHasFixedSize(true);
        listChannel.setAdapter(channelAdapter);

        meshAdapter = new PowerMeshAdapter(powerMeshList);
        optimizeList.setLayoutManager(new LinearLayoutManager(context));
        optimizeList.setHasFixedSize(true);
        optimizeList.setAdapter(meshAdapter);

        textPowerPanelNum.setText(getString(R.string.dbm, powerPanelNum));
        textPowerTopNum.setText(getString(R.string.dbm, powerTopNum));
        // Mesh hides the two-value block and shows the per-device list; other devices get the
        // reverse plus the signal labels.
        if (isMeshMode()) {
            viewOptimize.setVisibility(View.GONE);
            optimizeList.setVisibility(View.VISIBLE);
        } else {
            viewOptimize.setVisibility(View.VISIBLE);
            optimizeList.setVisibility(View.GONE);
            textRssiPanelNum.setText(getString(R.string.dbm, rssiPanelNum));
            textRssiTopNum.setText(getString(R.string.dbm, rssiTopNum));
        }
    }

    /**
     * Same rule as the checking page: only an exact "mesh" argument counts.
     */
    private Boolean isMeshMode() {
        if (getArguments() == null) {
            return false;
        }
        String mode = getArguments().getString(WirelessOptimizeActivity.devTypeKey);//设备类型，mesh为mesh设备
        if (mode == null) {
            return false;
        }
        return mode.equals("mesh");
    }

    @OnClick(R.id.btn_back_home)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back_home:
                // Leaves through the activity's back handling, the same path as its back button.
                activity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder7 = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder7.unbind();
    }

    //优化完成后，绑定返回的数据到recyclerView中
    protected void bindResult(WirelessOptimizeBean result) {
        // A null result leaves every field as it was; a detached fragment is skipped because
        // getString needs a host.
        if (result == null || getActivity() == null) {
            return;
        }
        powerMeshList = result.getPower_mesh_arr();
        lbResult = result.getLb_result();
        channelList = result.getChannel_result();
        powerResult = result.getPower_result();
        // A missing power or signal part keeps the numbers shown before instead of resetting them
        // to 0.
        if (powerResult != null) {
            powerPanelNum = powerResult.getPanel();
            powerTopNum = powerResult.getTop();
        }
        if (lbResult != null) {
            rssiPanelNum = lbResult.getPanel();
            rssiTopNum = lbResult.getTop();
        }
        if (channelList == null) {
            channelList = new ArrayList<>();
        }
        textPowerPanelNum.setText(getString(R.string.dbm, powerPanelNum));
        textPowerTopNum.setText(getString(R.string.dbm, powerTopNum));
        if (!isMeshMode()) {
            //普通设备才显示信号
            textRssiPanelNum.setText(getString(R.string.dbm, rssiPanelNum));
            textRssiTopNum.setText(getString(R.string.dbm, rssiTopNum));
        }
        // Needs loadData to have created both adapters first.
        channelAdapter.replaceData(channelList);
        meshAdapter.setNewData(powerMeshList);
    }

    private class ChannelAdapter extends BaseQuickAdapter<WirelessOptimizeBean.ChannelResultBean, BaseViewHolder> {

        public ChannelAdapter(List<WirelessOptimizeBean.ChannelResultBean> data) {
            super(R.layout.recycle_item_channel, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WirelessOptimizeBean.ChannelResultBean item) {
            // Locale.CHINA is passed only for the channel numbers; the MAC line uses the default
            // locale.
            helper.setText(R.id.text_mac, String.format(macFormat, item.getMac().toUpperCase()))
                    .setText(R.id.text_channel, String.format(Locale.CHINA, channelFormat, item.getOldchannel(), item.getNewchannel()));
        }
    }

    private class PowerMeshAdapter extends BaseQuickAdapter<WirelessOptimizeBean.PowerMeshArr, BaseViewHolder> {

        public PowerMeshAdapter(List<WirelessOptimizeBean.PowerMeshArr> data) {
            super(R.layout.recycle_item_channel_mesh, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WirelessOptimizeBean.PowerMeshArr item) {
            // Each mesh row shows the device's mode text and its number formatted as dBm.
            helper.setText(R.id.tv_power_panel, item.getDev_mode())
                    .setText(R.id.text_power_panel_num, WirelessOptimizeFragment.this.getString(R.string.dbm, item.getDev_num()));
        }
    }
}
