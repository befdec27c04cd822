/*
 * Lets the user pick device ports by name. The caller passes a list of port names, the ports are
 * fetched from the server, and ports whose names match are pre-checked. Done returns the checked
 * names. Checked state lives in checkedPositions, keyed by list index, which must line up with
 * devicePorts and with the adapter's rows; both the row binder and the click handler read it. The
 * list stays empty until loadInterfaces succeeds.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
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
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.bean.router.InterfaceInfo;
import com.renrorex.ims.network.retrofit.RequestManager;

import app.network.ApiObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VlanInterfaceListActivity extends BaseActivity {

    public static String EXTRA_VLAN_LIST = "keyVlanList";

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Names from the caller, also reused as the output list; never null after initActivity.
     */
    private List<String> selectedNames;

    /**
     * Maps an index to its checked flag; a missing index reads as false, so only checked ports
     * need entries.
     */
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();
    private VlanPortAdapter portAdapter;
    /**
     * Starts empty and is replaced, not filled, by the list from a successful load.
     */
    private List<IfStatus.DevicePort> devicePorts = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vlan_interface_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The unchecked cast assumes the caller sent a List of String; an absent extra becomes an
        // empty list, so later loops need no null checks.
        selectedNames = (List<String>) getIntent().getSerializableExtra(EXTRA_VLAN_LIST);
        if (selectedNames == null) {
            selectedNames = new ArrayList<>();
        }

        textTitle.setText(R.string.vlan_bindif);
        tvMenu.setText(R.string.app_done);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setEnabled(selectedNames.size() > 0);

        // The adapter starts with no rows; loadInterfaces supplies them.
        portAdapter = new VlanPortAdapter(null);
        rv.setAdapter(portAdapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        loadInterfaces();
        setupItemClick();
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.tv_menu:
                // The incoming list is cleared and rebuilt in port order. Passed-in names that
                // match no loaded port are dropped. If loading failed, Done is disabled, so the
                // caller keeps its list.
                selectedNames.clear();
                for (int i = 0; i < devicePorts.size(); i++) {
                    if (checkedPositions.get(i)) {
                        selectedNames.add(devicePorts.get(i).portName);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_VLAN_LIST, (Serializable) selectedNames);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void loadInterfaces() {
        showLoadDialog();
        RequestManager.getInstance().getIfInfoByProject(new ApiObserver<InterfaceInfo>() {
            @Override
            public void onSuccess(InterfaceInfo interfaceInfo) {
                hideDialog();
                // Marking must run before setNewData, so that the first bind of each row already
                // sees its checked flag.
                devicePorts = interfaceInfo.getIf_status().getDeviceLanPort();
                markSelectedPorts();
                portAdapter.setNewData(devicePorts);
            }

            @Override
            public void onFailure(int errCode) {
                // On failure the list stays empty and nothing is checked, so Done is disabled.
                hideDialog();
                tvMenu.setEnabled(false);
            }
        });
    }

    // Checks the ports whose names were passed in by the caller
    private void markSelectedPorts() {
        // Each name checks at most the first port with that name, and names with no matching port
        // are skipped. For example, names [LAN2] against ports [LAN1, LAN2, LAN3] check index 1
        // and enable Done.
        for (int k = 0; k < selectedNames.size(); k++) {
            String name = selectedNames.get(k);
            for (int i = 0; i < devicePorts.size(); i++) {
                if (TextUtils.equals(name, devicePorts.get(i).portName)) {
                    checkedPositions.put(i, true);
                    tvMenu.setEnabled(true);
                    break;
                }
            }
        }
    }

    // Icon by port type, link state and speed
    private int getPortIconRes(IfStatus.DevicePort dp) {
        // Any name containing lan, in any case, counts as a LAN port; every other port gets the
        // WAN icon. A connected LAN port picks its icon by speedType: 1 gives the gigabit icon, 2
        // the fast icon, 0 the plain icon, and any other value the unknown icon. A disconnected
        // LAN port uses the plain icon. For example, a connected LAN3 with speedType 2 gets the
        // fast icon.
        if (dp.portName.toLowerCase().contains("lan")) {
            if (dp.isConnect) {
                switch (dp.speedType) {
                    case 1:
                        return R.mipmap.svg_port_connected_gigabit;
                    case 2:
                        return R.mipmap.svg_port_connected_fast;
                    case 0:
                        return R.mipmap.svg_port_normal;
                    default:
                        return R.mipmap.svg_port_connected_unknown;
                }

            }
            return R.mipmap.svg_port_normal;
        }
        return R.mipmap.svg_port_wan;
    }

    private void setupItemClick() {
        portAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing position reads as false, so the first tap on a row checks it.
                boolean oldChecked = checkedPositions.get(position);
                checkedPositions.put(position, !oldChecked);
                // Rebinds every row so that the tapped row's check mark is redrawn from
                // checkedPositions.
                portAdapter.notifyDataSetChanged();

                boolean checked = false;
                // Rescans all ports rather than keeping a count, so unchecking the last checked
                // port disables Done.
                for (int i = 0; i < devicePorts.size(); i++) {
                    if (checkedPositions.get(i)) {
                        checked = true;
                        break;
                    }
                }
                tvMenu.setEnabled(checked);
            }
        });
    }

    private class VlanPortAdapter extends BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder> {
        public VlanPortAdapter(List<IfStatus.DevicePort> data) {
            super(R.layout.item_vlan_port, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, IfStatus.DevicePort item) {
            // The holder's adapter position is the key into checkedPositions; this matches the
            // devicePorts index because the shown code adds no header rows.
            helper.setChecked(R.id.iv_check, checkedPositions.get(helper.getAdapterPosition()))
                    .setImageResource(R.id.iv_port, getPortIconRes(item))
                    .setText(R.id.tv_port_name, item.portName);
        }
    }
}
