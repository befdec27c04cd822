/*
 * Shows a switch's ports with each port's VLAN mode, PVID and tagged or untagged VLANs, and lets
 * the user open the VLAN editor for one port or for all ports, or clear one port's VLAN settings.
 * Port data first comes from the launching intent and is copied and sorted so aggregation ports
 * come last. The presenter reloads it on every resume and calls back showSwitchConfig, which
 * rebuilds the list. Clearing a port edits the shared portInfoList in place, then sends a
 * single-entry vlan_set through saveSwitchSetting. onRefreshData and onRequestFailed close the
 * saving dialog, and onRefreshData also reloads the config.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import app.util.FormatUtils;
import app.util.ViewUtils;

import app.sort.ProductSorter;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import contract.SwitchConfigView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.switchconfig.SwitchConfigPresenter;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.SwitchSettingBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 带高级设置vlan
 */
public class VlanAdvanceSetting extends BaseActivity<SwitchConfigPresenter> implements SwitchConfigView {

    @BindView(R.id.rv)
    SlideRecyclerView rv;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.tvMenu)
    TextView tvMenu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Latest full config. showSwitchConfig replaces it; saves read router_switch and loop from it,
     * and it is passed whole to the editor.
     */
    private SwitchConfigBean switchConfig;
    /**
     * Read from the intent and only forwarded to the editor.
     */
    private List<Integer> vlanIdList;
    /**
     * Read from the intent (default 0) and only forwarded to the editor.
     */
    private int portType;
    private String sn;

    /**
     * True in router mode. Together with devOnline and oldDevice it disables the menu button and
     * hides each row's clear button.
     */
    private boolean readOnly;
    private boolean devOnline;
    private boolean oldDevice;

    /**
     * The adapter holds the same list object as portInfoList, so positions from clicks index
     * portInfoList directly.
     */
    private VlanPortAdapter adapter;
    /**
     * Never null after initActivity; each save sends it back unchanged as def_router.ntrust_port.
     */
    private List<String> ntrustPortList;
    /**
     * When its vlan_enable is 0, VLAN edits on aggregation member ports are refused.
     */
    private SwitchConfigBean.SwitchAggPortEnable aggPortEnable;
    /**
     * Sorted copy of the config's port_info. It is always replaced by a new list rather than
     * cleared.
     */
    private List<SwitchConfigBean.ReqData.PortInfo> portInfoList;
    /**
     * Entries are colon-separated: part 1 is matched against a port name, part 0 becomes
     * elect_light_num and part 2 becomes real_name.
     */
    private List<String> electLightList;    // 名字中关联的电口

    /**
     * Orders pairs where both ports contain "AGG" by the number after it, e.g. "AGG2" before
     * "AGG10". Ordinary ports sort before AGG ports and compare equal to each other, and the sort
     * is stable, so ordinary ports keep their incoming order relative to each other. A name like
     * "AGG1a" makes parseInt throw.
     */
    Comparator<SwitchConfigBean.ReqData.PortInfo> portComparator = new Comparator<SwitchConfigBean.ReqData.PortInfo>() {
        @Override
        public int compare(SwitchConfigBean.ReqData.PortInfo o1, SwitchConfigBean.ReqData.PortInfo o2) {
            // Example: "AGG2" vs "AGG10" strips to 2 and 10 and returns -1, so numeric order wins
            // over string order.
            if (o1.port.contains("AGG") && o2.port.contains("AGG")) {
                int agg1 = Integer.parseInt(o1.port.replace("AGG", ""));
                int agg2 = Integer.parseInt(o2.port.replace("AGG", ""));
                if (agg1 == agg2) return 0;
                if (agg1 > agg2) return 1;
                return -1;
            }
            if (o1.port.contains("AGG") != o2.port.contains("AGG")) return o1.port.contains("AGG") ? 1 : -1;
            return 0;
        }
    };


    @Override
    public SwitchConfigPresenter createPresenter() {
        return new SwitchConfigPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vlan_advance_setting;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Router mode makes the whole screen read-only.
        readOnly = NetworkHelper.getInstance().isRouterMode();
        vlanIdList = (List<Integer>) getIntent().getSerializableExtra("vlanIdList");
        portType = getIntent().getIntExtra("port_type", 0);
        switchConfig = (SwitchConfigBean) getIntent().getSerializableExtra("switchSetting");
        // The intent's config must carry resp_data.def_router. A missing ntrust_port becomes an
        // empty list, so saves never send null for it.
        ntrustPortList = switchConfig.resp_data.def_router.ntrust_port;
        aggPortEnable = switchConfig.support_list.getSwitch_agg_port_enable();
        if (ntrustPortList == null)
            ntrustPortList = new ArrayList<>();
        // Names from electLightList are not merged here; that happens only in showSwitchConfig,
        // after the load started in onResume.
        setPortInfoList(switchConfig.resp_data.port_info);
        sn = getIntent().getStringExtra("keySn");
        electLightList = getIntent().getStringArrayListExtra("elect_light");
        devOnline = getIntent().getBooleanExtra("keyDevIsOnline", true);
        oldDevice = getIntent().getBooleanExtra("old", false);

        textTitle.setText(R.string.c3644);
        tvMenu.setText(R.string.c3100);
        // Editing all ports is allowed only when writable, at least one port exists, the device is
        // online and it is not an old device.
        tvMenu.setEnabled(!readOnly && portInfoList != null && portInfoList.size() > 0 && devOnline && !oldDevice);
        tvMenu.setVisibility(View.VISIBLE);
        // The adapter receives the very list that the clear dialog mutates, so notifyItemChanged
        // is enough to redraw the row.
        adapter = new VlanPortAdapter(portInfoList);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        initListeners();
    }


    /**
     * Handles both row buttons; position indexes portInfoList.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        SwitchConfigBean.ReqData.PortInfo portInfo = portInfoList.get(position);
        // A port counts as grouped when it has a group and is neither status 2 nor port_label 4,
        // the same rule the adapter uses for the group label.
        boolean grouped = portInfo.status != 2 && portInfo.port_label != 4 && !TextUtils.isEmpty(portInfo.group);
        // 聚合成员端口，且不支持设置VLAN
        if (!TextUtils.isEmpty(portInfo.group) && !portInfo.port.contains("AGG") && aggPortEnable.getVlan_enable() == 0) {
            ToastUtils.showToast(R.string.cant_use_func_under_agg);
            return;
        }
        switch (view.getId()) {
            case R.id.tvReset:
                // Ungrouped ports open the editor with the full list and this port's index.
                // onResume reloads the list when the screen comes back.
                if (!grouped && portInfoList != null) {
                    bundle = new Bundle();
                    bundle.putInt("portInfoIndex", position);
                    bundle.putSerializable("vlanAdvanceSet", (Serializable) portInfoList);
                    bundle.putSerializable("vlanIdList", (Serializable) vlanIdList);
                    bundle.putInt("port_type", portType);
                    bundle.putString("keySn", sn);
                    bundle.putSerializable("switchSetting", switchConfig);

                    toNextActivityForResult(CreateOrEditVlanActivity.class, bundle, 1001);
                } else {
                    // The toast appears only for grouped ports; otherwise the click does nothing.
                    if (grouped)
                        ToastUtils.showToast(getString(R.string.cant_use_func_under_agg));
                }
                break;
            case R.id.clearLayout:
                // Clearing has no grouped check beyond the member-port check above.
                showClearVlanDialog(position);
                break;
        }
    }

    /**
     * Copies before sorting so the config's own port_info order stays untouched. Null or empty
     * input yields an empty list, never null.
     */
    private void setPortInfoList(List<SwitchConfigBean.ReqData.PortInfo> portInfoList) {
        this.portInfoList = new ArrayList<>();
        if (!ViewUtils.isEmpty(portInfoList)) {
            this.portInfoList.addAll(portInfoList);
            Collections.sort(this.portInfoList, this.portComparator);
        }
    }


    /**
     * Sends only per-port VLAN changes: add_vlan and del_vlan are empty, and router_switch, loop
     * and ntrust_port are re-sent as currently held. The saving dialog shown here is closed by
     * onRefreshData or onRequestFailed.
     */
    private void submitVlanSet(List<SwitchSettingBody.ReqData.VlanSet> vlan_set) {
        showSavingDialog();
        SwitchSettingBody body = new SwitchSettingBody();
        body.project_id = NetworkHelper.getInstance().getProjectId();
        body.sn = sn;
        SwitchSettingBody.ReqData data = new SwitchSettingBody.ReqData();
        SwitchSettingBody.ReqData.DefRouter def_router = new SwitchSettingBody.ReqData.DefRouter();
        SwitchSettingBody.ReqData.VlanConfig vlan_config = new SwitchSettingBody.ReqData.VlanConfig();
        vlan_config.add_vlan = "";
        vlan_config.del_vlan = "";
        data.def_router = def_router;
        def_router.router_switch = this.switchConfig.resp_data.def_router.router_switch;
        def_router.ntrust_port = ntrustPortList;
        data.loop = this.switchConfig.resp_data.loop;
        data.vlan_config = vlan_config;
        data.vlan_set = vlan_set;
        body.req_data = data;
        presenter.saveSwitchSetting(body);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and after returning from the editor, so the list always reflects the
        // device's current config.
        presenter.loadSwitchConfig(sn);
    }

    @OnClick({R.id.ivLeft, R.id.tvMenu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                onBackPressed();
                break;
            // Unlike tvReset, this opens the editor without portInfoIndex.
            case R.id.tvMenu:
                Bundle bundle = new Bundle();
                bundle.putSerializable("vlanAdvanceSet", (Serializable) portInfoList);
                bundle.putSerializable("vlanIdList", (Serializable) vlanIdList);
                bundle.putInt("port_type", portType);
                bundle.putString("keySn", sn);
                bundle.putSerializable("switchSetting", switchConfig);
                toNextActivity(CreateOrEditVlanActivity.class, bundle);
                break;
        }
    }

    private void initListeners() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after 2000 ms whatever the outcome, or earlier if
                // onRefreshData runs.
                presenter.updateDevice(sn, "");
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void showSwitchConfig(SwitchConfigBean switchConfig) {
        // Later saves and editor launches use this new config.
        VlanAdvanceSetting.this.switchConfig = switchConfig;
        List<SwitchConfigBean.ReqData.PortInfo> list = VlanAdvanceSetting.this.switchConfig.resp_data.port_info;
        aggPortEnable = switchConfig.support_list.getSwitch_agg_port_enable();
        // Merging before copying works because the copy keeps the same PortInfo objects, so the
        // merged names carry into the sorted list.
        mergeElectLight(list);
        setPortInfoList(list);
        // Swaps the adapter to the new list so adapter positions keep matching portInfoList.
        adapter.setNewData(portInfoList);
    }

    /**
     * Example: entry "5:GE2:Uplink" sets elect_light_num "5" and real_name "Uplink" on port "GE2".
     * If several entries match one port, the last one wins.
     */
    private void mergeElectLight(List<SwitchConfigBean.ReqData.PortInfo> portInfoList) {
        if (!ViewUtils.isEmpty(electLightList) && !ViewUtils.isEmpty(portInfoList)) {
            for (SwitchConfigBean.ReqData.PortInfo portInfo : portInfoList) {
                for (String electLight : electLightList) {
                    if (TextUtils.equals(electLight.split(":")[1], portInfo.port)) {
                        portInfo.elect_light_num = electLight.split(":")[0];
                        portInfo.real_name = electLight.split(":")[2];
                    }
                }
            }
        }
    }

    @Override
    public void showRouterInfo(RouterInfoBean routerInfoBean) {

    }

    @Override
    public void onRequestDone() {

    }

    @Override
    public void onRefreshData() {
        // Ends a pull-to-refresh early instead of waiting out its 2000 ms.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        hideDialog();
        // Reloads so the list shows what the device actually stored.
        presenter.loadSwitchConfig(sn);
    }

    @Override
    public void onRequestFailed() {
        // Values cleared in place stay on screen until the next reload.
        hideDialog();
    }

    /**
     * Confirm clears tagged and untagged and sets pvid to -1, which the adapter shows as no PVID
     * because it prints only values above 0. The dialog cannot be dismissed by tapping outside.
     */
    private void showClearVlanDialog(int position) {
        View viewContent = LayoutInflater.from(mContext).inflate(R.layout.layout_common_popup_menu, null);
        TextView tvTitle = viewContent.findViewById(R.id.tvTitle);
        Button btnConfirm = viewContent.findViewById(R.id.btnConfirm);
        Button btnCancel = viewContent.findViewById(R.id.btnCancel);
        tvTitle.setText(R.string.c3669);
        btnConfirm.setText(R.string.c2031);
        btnCancel.setText(R.string.c0005);
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(viewContent))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30.0F), 0, ViewUtils.dpToPx(mContext, 30.0F), 0)
                .setContentBackgroundResource(R.drawable.bg_dialog_white_corner)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btnCancel:
                                dialog.dismiss();
                                break;
                            case R.id.btnConfirm:
                                dialog.dismiss();
                                // The row is changed locally before the request is sent.
                                portInfoList.get(position).vlan.tagged = "";
                                portInfoList.get(position).vlan.untagged = "";
                                portInfoList.get(position).vlan.pvid = -1;
                                adapter.notifyItemChanged(position);
                                // Closes the row's swiped-open menu.
                                rv.closeMenu();
                                List<SwitchSettingBody.ReqData.VlanSet> vlan_set = new ArrayList<>();
                                // Only this one port is sent, not the whole list.
                                vlan_set.add(buildVlanSet(portInfoList.get(position)));
                                submitVlanSet(vlan_set);
                                break;
                        }
                    }
                })
                .create().show();
    }

    /**
     * Chooses the port identifier: an aggregation port with a group sends its own name; otherwise
     * a merged elect_light_num is preferred over port. For example, elect_light_num "5" on port
     * "GE2" sends "5".
     */
    private SwitchSettingBody.ReqData.VlanSet buildVlanSet(SwitchConfigBean.ReqData.PortInfo portInfo) {
        SwitchSettingBody.ReqData.VlanSet vlanSet = new SwitchSettingBody.ReqData.VlanSet();
        if (!TextUtils.isEmpty(portInfo.group) && portInfo.port.contains("AGG")) {
            vlanSet.port = portInfo.port;
        } else {
            vlanSet.port = TextUtils.isEmpty(portInfo.elect_light_num) ? portInfo.port : portInfo.elect_light_num;
        }
        vlanSet.if_type = portInfo.if_type;
        vlanSet.pvid = portInfo.vlan.pvid;
        vlanSet.tagged = portInfo.vlan.tagged;
        vlanSet.untagged = portInfo.vlan.untagged;
        return vlanSet;
    }


    private class VlanPortAdapter extends BaseQuickAdapter<SwitchConfigBean.ReqData.PortInfo, BaseViewHolder> {

        public VlanPortAdapter(List<SwitchConfigBean.ReqData.PortInfo> portInfoList) {
            super(R.layout.adapter_vlan_port_item, portInfoList);
        }

        @Override
        protected void convert(BaseViewHolder helper, SwitchConfigBean.ReqData.PortInfo item) {
            // Appended to the displayed name in parentheses when present.
            String portName = TextUtils.isEmpty(item.name) ? "" : "(" + item.name + ")";
            boolean grouped = item.status != 2 && item.port_label != 4 && !TextUtils.isEmpty(item.group);
            // Mode checks compare if_type case-insensitively with localized string resources.
            boolean untagged = getString(R.string.untagged).equalsIgnoreCase(item.if_type);
            // Example: pvid 10 shows the label followed by 10; 0 or -1 shows nothing.
            String pvid = item.vlan.pvid > 0 ? getString(R.string.singleCapPvid) + item.vlan.pvid : "";
            String tagged = "";
            if (getString(R.string.untagged).equalsIgnoreCase(item.if_type)) {
                tagged = "";
            } else {
                if (getString(R.string.mix).equalsIgnoreCase(item.if_type)) {
                    if (!TextUtils.isEmpty(item.vlan.tagged)) {
                        // Tagged VLANs are parsed into integers, sorted and rejoined with commas;
                        // if that gives an empty string, the raw text is shown instead.
                        String joined = joinList(ProductSorter.sort(FormatUtils.parseIntList(item.vlan.tagged)));
                        if (TextUtils.isEmpty(joined)) {
                            joined = item.vlan.tagged;
                        }
                        tagged = getString(R.string.tagged1) + joined;
                    }
                } else if (getString(R.string.both).equalsIgnoreCase(item.if_type)) {
                    // This mode shows both the tagged and the untagged list, separated by three
                    // spaces.
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(getString(R.string.getBasicServiceCompliantVlan));
                    buffer.append(TextUtils.isEmpty(item.vlan.tagged) ? "" : item.vlan.tagged);
                    buffer.append(" ");
                    buffer.append(" ");
                    buffer.append(" ");
                    buffer.append(getString(R.string.getBasicServiceLinkRules));
                    buffer.append(TextUtils.isEmpty(item.vlan.untagged) ? "" : item.vlan.untagged);
                    tagged = buffer.toString();
                }
            }

            // With elect_light_num the name is label + number + "/" + real_name. Otherwise
            // real_name is used if set, or else the label + port.
            String portOrEthName = TextUtils.isEmpty(item.elect_light_num) ? (TextUtils.isEmpty(item.real_name) ? getString(R.string.ethernetPort) + item.port : item.real_name)
                    : getString(R.string.ethernetPort) + item.elect_light_num + "/" + item.real_name;

            // Aggregation ports show their bare name. The group number, with "AGG" stripped,
            // appears only for grouped ports, and link_speed 0 gets the light text colour.
            helper.setImageResource(R.id.ivPortIcon, getVlanIcon(item))
                    .setText(R.id.textPortName, item.port.contains("AGG") ? item.port : portOrEthName + portName)
                    .setText(R.id.textAggGroup, grouped ? item.group.replace("AGG", "") : "")
                    .setTextColor(R.id.textPortName, item.link_speed == 0 ? getResources().getColor(R.color.f7f7f7) : getResources().getColor(R.color.c_333))
                    .setText(R.id.tvType, item.if_type)
                    .setTextColor(R.id.tvType, untagged ? getResources().getColor(R.color.textGrayColor) : getResources().getColor(R.color.textColor_88))
                    .setText(R.id.tvPVID, pvid)
                    .setText(R.id.tvTagged, tagged)
                    .addOnClickListener(R.id.clearLayout)
                    .addOnClickListener(R.id.tvReset);

            // setGone(id, false) hides the view. Clearing is hidden when read-only, offline, on an
            // old device, or for aggregation member ports.
            if (readOnly || !devOnline || oldDevice || (!TextUtils.isEmpty(item.group) && !item.port.contains("AGG")))
                helper.setGone(R.id.clearLayout, false);
            else
                helper.setGone(R.id.clearLayout, true);
        }

        /**
         * Joins with commas and no trailing separator; null gives "".
         */
        private String joinList(List<String> portList) {
            StringBuilder builder = new StringBuilder();
            if (portList != null) {
                for (int i = 0; i < portList.size(); i++) {
                    builder.append(portList.get(i));
                    if (i < portList.size() - 1) {
                        builder.append(",");
                    }
                }
            }
            return builder.toString();
        }

        /**
         * Precedence: status 2, then port_label 4, group, poe_status 3, poe_status 2, port_type 0.
         * Within each, link_speed 1 picks the trunk-style icon, 2 or 3 the _2 variant, and
         * anything else the default.
         */
        private int getVlanIcon(SwitchConfigBean.ReqData.PortInfo item) {
            int portIcon = item.link_speed == 1 ? R.mipmap.ic_port_trunk_on : ((item.link_speed == 2
                    || item.link_speed == 3) ? R.mipmap.ic_port_wired_on_2 : R.mipmap.ic_port_wired_on);
            if (item.status == 2) {
                portIcon = item.link_speed == 1 ? R.mipmap.ic_port_trunk_light_on : ((item.link_speed == 2
                        || item.link_speed == 3) ? R.mipmap.ic_port_wired_on_light_2 :
                        R.mipmap.ic_port_wired_on_light);
            } else if (item.port_label == 4) {
                portIcon = item.link_speed == 1 ? R.mipmap.ic_port_trunk_combo_on : ((item.link_speed == 2
                        || item.link_speed == 3) ? R.mipmap.ic_port_wired_on_combo_2 :
                        R.mipmap.ic_port_wired_on_combo);

            } else if (!TextUtils.isEmpty(item.group)) {
                portIcon = item.link_speed == 1 ? R.mipmap.ic_port_trunk_on : ((item.link_speed == 2
                        || item.link_speed == 3) ? R.mipmap.ic_port_wired_on_2 :
                        R.mipmap.ic_port_wired_on);
            } else if (item.poe_status == 3) {
                portIcon = item.link_speed == 1 ? R.mipmap.ic_port_single_poe_on : ((item.link_speed == 2
                        || item.link_speed == 3) ? R.mipmap.ic_port_single_poe_on_2 :
                        R.mipmap.ic_port_wired_on_single_poe);
            } else if (item.poe_status == 2) {
                portIcon = item.link_speed == 1 ? R.mipmap.ic_port_4bt_on : ((item.link_speed == 2
                        || item.link_speed == 3) ? R.mipmap.ic_port_single_wired_on_2 :
                        R.mipmap.ic_port_single_wired_on);
            } else if (item.port_type == 0) {
                portIcon = item.link_speed == 1 ? R.mipmap.ic_port_wan_on : ((item.link_speed == 2
                        || item.link_speed == 3) ? R.mipmap.ic_port_single_wired_wan_on_2 :
                        R.mipmap.ic_port_single_wired_wan_on);
            }
            return portIcon;
        }
    }
}
