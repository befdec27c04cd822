/*
 * Shows a switch's settings and saves each change back to the device. The settings are loop
 * prevention and its protocol, a default-router mode with a list of non-trusted ports, the DHCP
 * relay and DHCP service modes, and VLAN IDs with per-port VLAN settings. The presenter loads a
 * SwitchConfigBean on resume and after a refresh, and showSwitchConfig turns it into fields and
 * view state. Each toggle or protocol pick then calls saveData, which builds a SwitchSettingBody
 * from the current fields. VLAN changes go out as differences against the loaded baseline:
 * savedVlanIds for IDs, and standalonePorts for per-port settings. showRouterInfo refreshes only
 * the device header.
 */
package com.renrorex.ims.activity.router.switchconfig;

import app.db.PrefsStore;
import app.sort.ProductSorter;
import app.util.FormatUtils;
import app.util.ViewUtils;
import contract.SwitchConfigView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.node.setname.MeshNodeNameSetActivity;
import com.renrorex.ims.activity.router.switchconfig.vlan.EditVlanIdActivity;
import com.renrorex.ims.activity.router.switchconfig.vlan.VlanAdvanceSetting;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.SwitchSettingBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.widget.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements SwitchConfigView so the presenter can push the loaded switch config, the router
 * header info, and request completion or failure back into this screen.
 */
public class SwitchConfigActivity extends BaseActivity<SwitchConfigPresenter> implements SwitchConfigView {
    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.text_dev_nick)
    TextView textDevNick;
    @BindView(R.id.text_dev_mode)
    TextView textDevMode;
    @BindView(R.id.image_dev_icon)
    ImageView imageDevIcon;
    @BindView(R.id.text_dev_status)
    TextView textDevStatus;
    @BindView(R.id.image_status)
    ImageView imageStatus;
    @BindView(R.id.text_online_time)
    TextView textOnlineTime;
    @BindView(R.id.text_router_pro)
    TextView textRouterPro;
    @BindView(R.id.circle_route)
    LinearLayout circleRoute;
    @BindView(R.id.text_private_route)
    TextView textPrivateRoute;
    @BindView(R.id.btn_loop)
    ImageButton btnLoop;
    @BindView(R.id.btn_dhcp_relay)
    ImageButton btnDhcpRelay;
    @BindView(R.id.tv_dhcp_relay)
    TextView tvDhcpRelay;
    @BindView(R.id.btn_dhcp_service)
    ImageButton btnDhcpService;
    @BindView(R.id.tv_dhcp_service)
    TextView tvDhcpService;
    @BindView(R.id.private_port_layout)
    LinearLayout privatePortLayout;
    @BindView(R.id.private_route_layout)
    LinearLayout privateRouteLayout;
    @BindView(R.id.tv_switch_rout_port)
    TextView tvSwitchRoutPort;
    @BindView(R.id.tv_port_choice)
    TextView tvPortChoice;
    @BindView(R.id.tv_switch_vlan_set)
    TextView tvSwitchVlanSet;
    @BindView(R.id.tv_switch_vlan_create)
    TextView tvSwitchVlanCreate;
    @BindView(R.id.tv_create_vlan_id)
    TextView tvCreateVlanId;
    @BindView(R.id.tv_switch_loop)
    TextView tvSwitchLoop;
    @BindView(R.id.btn_router)
    ImageButton btnRouter;
    @BindView(R.id.tv_switch_rout)
    TextView tvSwitchRout;
    @BindView(R.id.tv_pro_choice)
    TextView textProChoice;
    @BindView(R.id.router_pro_layout)
    LinearLayout routerProLayout;
    @BindView(R.id.dhcpRelay_layout)
    LinearLayout dhcpRelayLayout;
    @BindView(R.id.dhcpService_layout)
    LinearLayout dhcpServiceLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as def_router.router_switch, 1 when true and 0 when false.
     */
    private boolean routerEnabled;
    /**
     * Index i is shown for loopProtocol i + 1, so loopProtocol 1 is "STP" and 3 is "MSTP"; 0 means
     * no label is set.
     */
    private String[] protocolNames = {"STP", "RSTP", "MSTP"};
    /**
     * Sent as ntrust_port. It is taken from the response, rewritten by parsePortInfo, and replaced
     * by every ungrouped port name when the router is switched on.
     */
    private List<String> trustPorts = new ArrayList<>();
    /**
     * Working VLAN ID list, rebuilt from savedVlanIds on each load and handed to the VLAN screens;
     * buildVlanConfig diffs it against savedVlanIds.
     */
    private List<Integer> vlanIds;
    /**
     * Ports from the response whose group is empty, in response order; they serve as the baseline
     * for per-port VLAN changes.
     */
    private List<SwitchConfigBean.ReqData.PortInfo> standalonePorts;
    /**
     * Clones of standalonePorts in the same order; buildVlanSetList pairs the two lists by index.
     */
    private List<SwitchConfigBean.ReqData.PortInfo> vlanPortInfos;

    private boolean loopEnabled;
    private boolean dhcpRelayEnabled;
    private boolean dhcpServiceEnabled;
    private String devName;
    private String devSn;
    private boolean oldDevice;
    private SwitchConfigBean switchConfig;
    private int loopProtocol;
    private int vlanEntryMax;
    /**
     * Comes from support_list.loop_enable. A value of 2 blocks the loop toggle with a toast, and a
     * value of 1 hides the circleRoute section and greys the loop label.
     */
    private int loopMode;
    /**
     * True when support_list.def_router_enable is 0. Only then does the port picker open and the
     * private route sections show.
     */
    private boolean defRouterDisabled;
    private int portTypeEnable;
    private List<String> electLightList;
    /**
     * VLAN IDs as loaded from the device, used as the baseline for add and delete lists.
     */
    private List<Integer> savedVlanIds;
    private long devTime;
    private String devMode;
    private boolean online;
    /**
     * Set in showSwitchConfig, where the router is checked last, so it takes precedence. If no
     * mode is on, the previous value stays, and the initial value is 0, which is modeRouter.
     */
    private int currentMode;
    private int modeRouter = 0;
    private int modeDhcpService = 1;
    private int modeDhcpRelay = 2;
    /**
     * Counts the ports with an empty group. joinTrustPorts compares it with the trustPorts size to
     * decide whether to show "all".
     */
    private int ungroupedPortCount;
    private String portText;
    private String vlanIdText;
    /**
     * Request code that ties the rename screen's result to onActivityResult.
     */
    private final int requestCodeRename = 35;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_switch;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Header values come from the launching intent until showRouterInfo replaces them. devTime
        // defaults to 0 and online defaults to true.
        devSn = getIntent().getStringExtra("keySn");
        devName = getIntent().getStringExtra("devName");
        oldDevice = getIntent().getBooleanExtra("old", false);
        online = getIntent().getBooleanExtra("keyDevIsOnline", true);
        electLightList = getIntent().getStringArrayListExtra("elect_light");
        devMode = getIntent().getStringExtra("devMode");
        devTime = getIntent().getLongExtra("devTime", 0);
        tvMenu.setVisibility(View.GONE);
        textTitle.setText(R.string.switch_set);
        tvName.setText(devName);
        textDevNick.setText(devName);
        textDevMode.setText(devMode);
        Glide.with(mContext).load(mApp.getIconUrl(devMode))
                .placeholder(ViewUtils.getDeviceIcon(devMode, "switch"))
                .error(ViewUtils.getDeviceIcon(devMode, "switch")).into(imageDevIcon);
        textOnlineTime.setText(FormatUtils.formatDuration(devTime));
        // The dialog stays up until a config, a request result or a refresh callback calls
        // hideDialog.
        showLoadingDialog();
        setupRefresh();
    }

    @OnClick({R.id.btn_back, R.id.btn_loop, R.id.btn_router, R.id.tv_port_choice, R.id.btn_dhcp_service, R.id.btn_dhcp_relay, R.id.tv_create_vlan_id, R.id.tv_vlan_advance_set, R.id.layout_dev_name, R.id.tv_pro_choice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_dev_name:
                openRenameActivity();
                break;
            case R.id.btn_router:
                // Toggles are ignored while a pull-to-refresh is running.
                if (refreshLayout.isRefreshing())
                    return;
                routerEnabled = !routerEnabled;
                // Switching the router on marks every ungrouped port as non-trusted. Switching it
                // off keeps the list, but the request then carries router_switch 0.
                if (routerEnabled)
                    trustPorts = collectStandalonePorts();
                tvPortChoice.setEnabled(routerEnabled);
                tvSwitchRoutPort.setAlpha(routerEnabled ? 1f : 0.4f);
                // Saves the whole current state, not just this toggle.
                saveData();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_loop:
                if (refreshLayout.isRefreshing())
                    return;
                // Loop mode 2 means loop prevention cannot be toggled.
                if (loopMode == 2) {
                    ToastUtils.showToast(R.string.not_support_ring_prevetion);
                    return;
                }
                loopEnabled = !loopEnabled;
                saveData();
                break;
            // The relay and service toggles have no refresh check. Their enabled state is set only
            // by updateModeButtons when a config is shown.
            case R.id.btn_dhcp_relay:
                dhcpRelayEnabled = !dhcpRelayEnabled;
                saveData();
                break;
            case R.id.btn_dhcp_service:
                dhcpServiceEnabled = !dhcpServiceEnabled;
                saveData();
                break;
            case R.id.tv_port_choice:
                // Opens the port picker only when defRouterDisabled is true.
                if (!defRouterDisabled)
                    return;
                Bundle bundle = new Bundle();
                bundle.putSerializable("trustPort", (Serializable) trustPorts);
                bundle.putSerializable("switchSetting", switchConfig);
                bundle.putSerializable("vlanAdvanceSet", (Serializable) vlanPortInfos);
                bundle.putString("keySn", devSn);
                toNextActivity(PortListActivity.class, bundle);
                break;
            case R.id.tv_vlan_advance_set:
                // The VLAN advanced screen gets the working port copies, the VLAN IDs and the
                // device flags, including the port-type support value.
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("vlanAdvanceSet", (Serializable) vlanPortInfos);
                bundle2.putSerializable("vlanIdList", (Serializable) vlanIds);
                bundle2.putSerializable("switchSetting", switchConfig);
                bundle2.putString("keySn", devSn);
                bundle2.putBoolean("keyDevIsOnline", online);
                bundle2.putBoolean("old", oldDevice);
                bundle2.putInt("port_type", portTypeEnable);
                bundle2.putStringArrayList("elect_light", (ArrayList<String>) electLightList);
                toNextActivity(VlanAdvanceSetting.class, bundle2);
                break;
            case R.id.tv_create_vlan_id:
                // The VLAN ID editor gets the working ID list and the support list's entry limit
                // as max_count.
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("trustPort", (Serializable) trustPorts);
                bundle1.putSerializable("editVlanIdList", (Serializable) vlanIds);
                bundle1.putInt("max_count", vlanEntryMax);
                bundle1.putSerializable("switchSetting", switchConfig);
                bundle1.putString("keySn", devSn);
                toNextActivity(EditVlanIdActivity.class, bundle1);
                break;
            case R.id.text_pro_choice:
                showProtocolPicker();
                break;
        }
    }

    private void openRenameActivity() {
        // The screen is opened for a result so that the new name can be shown here.
        Bundle arguments = new Bundle();
        arguments.putString("devName", devName);
        arguments.putString("devSn", devSn);
        toNextActivityForResult(MeshNodeNameSetActivity.class, arguments, requestCodeRename);
    }

    @Override
    protected void onActivityResult(int pRequestCode, int pResultCode, Intent pData) {
        super.onActivityResult(pRequestCode, pResultCode, pData);
        // Only the local labels are updated, and only on RESULT_OK for the rename request code;
        // nothing is saved from here.
        if (pRequestCode == requestCodeRename && pResultCode == RESULT_OK) {
            devName = pData.getStringExtra("devName");
            textDevNick.setText(devName);
            tvName.setText(devName);
        }
    }

    // Keeps the ungrouped ports and replaces trusted ports that belong to a group by the group name.
    private void parsePortInfo(List<SwitchConfigBean.ReqData.PortInfo> portInfoList) {
        // standalonePorts is reset before the null check, so null input leaves an empty list, but
        // ungroupedPortCount then keeps its old value. Example: with trustPorts ["1","2","5"] and
        // ports 1 and 2 in group "G1", port 1 turns index 0 into "G1", giving ["G1","2","5"]. Port
        // 2 finds "G1" already present and is removed, giving ["G1","5"]. The sort below then
        // gives ["5","G1"].
        standalonePorts = new ArrayList<>();
        if (portInfoList == null) {
            return;
        }
        ungroupedPortCount = 0;
        List<SwitchConfigBean.ReqData.PortInfo> groupedPorts = new ArrayList<>();
        for (SwitchConfigBean.ReqData.PortInfo portInfo : portInfoList) {
            if (this.trustPorts.contains(portInfo.port) && !TextUtils.isEmpty(portInfo.group)) {
                int index = this.trustPorts.indexOf(portInfo.port);
                if (!this.trustPorts.contains(portInfo.group)) {
                    this.trustPorts.set(index, portInfo.group);
                } else {
                    this.trustPorts.remove(index);
                }
            }

            if (TextUtils.isEmpty(portInfo.group)) {
                ungroupedPortCount++;
                standalonePorts.add(portInfo);
            }
        }
        // Shorter strings sort first, and equal lengths sort lexicographically, so "10","2","9"
        // becomes "2","9","10".
        Collections.sort(this.trustPorts, new Comparator<String>() {

            @Override
            public int compare(String pS, String pT1) {
                if (pS.length() == pT1.length())
                    return pS.compareTo(pT1);
                if (pS.length() > pT1.length())
                    return 1;
                else
                    return -1;
            }
        });
    }

    // Entries have the form "electLightNum:port:realName".
    private void resolveVo(List<SwitchConfigBean.ReqData.PortInfo> portInfoList) {
        // Does nothing when either list is empty. It is called with vlanPortInfos, so these fields
        // are set on the working entries.
        if (ViewUtils.isEmpty(electLightList))
            return;
        if (ViewUtils.isEmpty(portInfoList))
            return;

        for (SwitchConfigBean.ReqData.PortInfo info : portInfoList) {
            for (String str : electLightList) {
                // Each matching entry overwrites the fields, so the last entry for a port wins.
                // Every entry needs at least three colon-separated parts.
                if (TextUtils.equals(str.split(":")[1], info.port)) {
                    info.elect_light_num = str.split(":")[0];
                    info.real_name = str.split(":")[2];
                }
            }
        }
    }

    private void setupRefresh() {
        // A pull asks the presenter to update the device with an empty second argument and closes
        // the indicator after 2000 ms. onRefreshData closes it sooner if it is still running.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout pRefresh) {
                presenter.updateDevice(devSn, "");
                pRefresh.finishRefresh(2000);
            }
        });
    }

    private List<String> collectStandalonePorts() {
        // Returns a new list of the standalone port names in order, or an empty list before any
        // config has been parsed.
        List<String> ports = new ArrayList<>();
        if (standalonePorts != null) {
            for (int index = 0; index < standalonePorts.size(); index++) {
                String str = standalonePorts.get(index).port;
                ports.add(str);
            }
        }
        return ports;
    }

    @Override
    public void showRouterInfo(RouterInfoBean pDevInfo) {
        // Updates only the header. The switch fields are untouched, and nothing changes when
        // dev_info is null. The device counts as online only when status is 1.
        RouterInfoBean.DeviceInfo deviceInfo = pDevInfo.getDev_info();
        if (deviceInfo != null) {
            devTime = deviceInfo.getDev_time();
            devName = deviceInfo.getName();
            online = pDevInfo.getStatus() == 1;
            textDevStatus.setText(online ? R.string.online : R.string.offline);
            textDevStatus.setTextColor(getResources().getColor(online ? R.color.txt_theme_color : R.color.txt_offline_red));
            imageStatus.setImageResource(online ? R.drawable.icon_online : R.drawable.icon_offline);
            Glide.with(mContext)
                    .load(mApp.getIconUrl(deviceInfo.getMode()))
                    .placeholder(ViewUtils.getDeviceIcon(deviceInfo.getMode(), deviceInfo.getDev_type()))
                    .error(ViewUtils.getDeviceIcon(deviceInfo.getMode(), deviceInfo.getDev_type()))
                    .into(imageDevIcon);
            textDevNick.setText(devName);
            tvName.setText(devName);
            textDevMode.setText(deviceInfo.getMode());
            textOnlineTime.setText(FormatUtils.formatDuration(devTime));
            textOnlineTime.setTextColor(getResources().getColor(online ? R.color.txt_theme_color : R.color.txt_offline_red));
        }
    }

    @Override
    public void showSwitchConfig(SwitchConfigBean pSwitchSetting) {
        hideDialog();
        switchConfig = pSwitchSetting;
        SwitchConfigBean.ReqData reqData = pSwitchSetting.resp_data;
        // The response list itself is used, so parsePortInfo rewrites it in place and saveData
        // sends it back.
        this.trustPorts = reqData.def_router.ntrust_port;
        savedVlanIds = reqData.vlan_config;
        SwitchConfigBean.SupportList supportList = pSwitchSetting.support_list;
        vlanEntryMax = supportList.vlan_entry_max;
        loopMode = supportList.loop_enable;
        defRouterDisabled = supportList.def_router_enable == 0;
        portTypeEnable = supportList.port_type_enable;

        // Missing lists become empty lists, so that the later contains, size and diff calls have
        // something to read.
        if (trustPorts == null) {
            trustPorts = new ArrayList<>();
        }
        if (savedVlanIds == null)
            savedVlanIds = new ArrayList<>();

        // A separate list, so edits to vlanIds leave the savedVlanIds baseline intact for
        // buildVlanConfig.
        vlanIds = new ArrayList<>();
        vlanIds.addAll(savedVlanIds);

        parsePortInfo(pSwitchSetting.resp_data.port_info);
        // Rebuilt on every load, which discards any unsaved per-port edits.
        vlanPortInfos = new ArrayList<>();
        if (!ViewUtils.isEmpty(standalonePorts)) {
            for (SwitchConfigBean.ReqData.PortInfo pSwitchPort : standalonePorts) {
                vlanPortInfos.add(pSwitchPort.clone()); // working copy, compared with the originals when saving
            }
        }

        resolveVo(vlanPortInfos);

        // The loop is on only when loop is 1. The protocol picker is enabled and fully opaque only
        // while the loop is on.
        loopEnabled = pSwitchSetting.resp_data.loop == 1;
        btnLoop.setBackgroundResource(loopEnabled ? R.mipmap.selected_bg : R.mipmap.unselected_bg);
        textRouterPro.setAlpha(loopEnabled ? 1f : 0.4f);
        textProChoice.setAlpha(loopEnabled ? 1f : 0.4f);
        textProChoice.setEnabled(loopEnabled);

        // The device reports 2 for on; saveData writes back 2 for on and 1 for off.
        dhcpRelayEnabled = pSwitchSetting.resp_data.dhcp_relay == 2;
        btnDhcpRelay.setBackgroundResource(dhcpRelayEnabled ? R.mipmap.selected_bg : R.mipmap.unselected_bg);
        if (dhcpRelayEnabled) {
            currentMode = modeDhcpRelay;
        }

        dhcpServiceEnabled = pSwitchSetting.resp_data.dhcp_server == 2;
        btnDhcpService.setBackgroundResource(dhcpServiceEnabled ? R.mipmap.selected_bg : R.mipmap.unselected_bg);
        if (dhcpServiceEnabled) {
            currentMode = modeDhcpService;
        }

        // Checked after relay and service, so if the device reports several modes on, currentMode
        // ends as modeRouter. For example, dhcp_relay 2 with router_switch 1 gives modeRouter.
        routerEnabled = pSwitchSetting.resp_data.def_router.router_switch == 1;
        btnRouter.setBackgroundResource(routerEnabled ? R.mipmap.selected_bg : R.mipmap.unselected_bg);
        if (routerEnabled) {
            currentMode = modeRouter;
        }
        loopProtocol = pSwitchSetting.resp_data.loop_protocol;
        // Protocol 0 leaves the label as it was; 1 to 3 show STP, RSTP or MSTP.
        if (loopProtocol != 0)
            textProChoice.setText(protocolNames[loopProtocol - 1]);
        tvPortChoice.setEnabled(routerEnabled);
        tvSwitchRoutPort.setAlpha(routerEnabled ? 1f : 0.4f);
        portText = joinTrustPorts();
        // The port text shows only while the router is on.
        tvPortChoice.setText(routerEnabled ? portText : "");
        vlanIdText = joinVlanIds(vlanIds);
        tvCreateVlanId.setText(vlanIdText);
        // Each optional section shows only when its support_list flag is 1.
        routerProLayout.setVisibility(supportList.loop_protocol_enable == 1 ? View.VISIBLE : View.GONE);
        dhcpRelayLayout.setVisibility(supportList.dhcp_relay_enable == 1 ? View.VISIBLE : View.GONE);
        dhcpServiceLayout.setVisibility(supportList.dhcp_server_enable == 1 ? View.VISIBLE : View.GONE);
        updateLoopVisibility(loopMode, defRouterDisabled);
        updateModeButtons(currentMode);
    }

    private void showProtocolPicker() {
        // The picked position p is stored as protocol p + 1, and the choice is saved at once.
        BottomPopupOption picker = new BottomPopupOption(mContext);
        picker.setOptions(Arrays.asList(protocolNames));
        picker.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View pView, int pPosition) {
                textProChoice.setText(protocolNames[pPosition]);
                loopProtocol = pPosition + 1;
                saveData();
                picker.dismiss();
            }
        });
        picker.show();
    }

    /**
     * showSections receives defRouterDisabled and controls the three private route views together.
     */
    private void updateLoopVisibility(int loopMode, boolean showSections) {
        circleRoute.setVisibility(loopMode == 1 ? View.GONE : View.VISIBLE);
        tvSwitchLoop.setTextColor(getResources().getColor(loopMode == 1 ? R.color.color_999999 : R.color.white));
        textPrivateRoute.setVisibility(showSections ? View.VISIBLE : View.GONE);
        privatePortLayout.setVisibility(showSections ? View.VISIBLE : View.GONE);
        privateRouteLayout.setVisibility(showSections ? View.VISIBLE : View.GONE);
    }

    /**
     * Greys out and disables the other two switches while the given mode's own switch is on. For
     * example, in relay mode with relay on, the router and service buttons are disabled at alpha
     * 0.4. It is called only from showSwitchConfig.
     */
    private void updateModeButtons(int mode) {
        if (mode == modeRouter) {
            tvDhcpRelay.setAlpha(routerEnabled ? 0.4f : 1f);
            btnDhcpRelay.setEnabled(!routerEnabled);
            tvDhcpService.setAlpha(routerEnabled ? 0.4f : 1f);
            btnDhcpService.setEnabled(!routerEnabled);
        } else if (mode == modeDhcpRelay) {
            tvSwitchRout.setAlpha(dhcpRelayEnabled ? 0.4f : 1f);
            btnRouter.setEnabled(!dhcpRelayEnabled);
            tvDhcpService.setAlpha(dhcpRelayEnabled ? 0.4f : 1f);
            btnDhcpService.setEnabled(!dhcpRelayEnabled);
        } else if (mode == modeDhcpService) {
            tvSwitchRout.setAlpha(dhcpServiceEnabled ? 0.4f : 1f);
            btnRouter.setEnabled(!dhcpServiceEnabled);
            tvDhcpRelay.setAlpha(dhcpServiceEnabled ? 0.4f : 1f);
            btnDhcpRelay.setEnabled(!dhcpServiceEnabled);
        }
    }

    private void saveData() {
        // Sends the full state on every save. Only the VLAN parts are differences against what was
        // loaded.
        showSavingDialog();
        SwitchSettingBody.ReqData reqData = new SwitchSettingBody.ReqData();
        reqData.def_router = new SwitchSettingBody.ReqData.DefRouter();
        reqData.def_router.router_switch = routerEnabled ? 1 : 0;
        // The trusted-port list is sent even when the router is off.
        reqData.def_router.ntrust_port = trustPorts;
        reqData.loop = loopEnabled ? 1 : 0;
        reqData.vlan_config = buildVlanConfig();
        reqData.vlan_set = buildVlanSetList();
        reqData.dhcp_relay = dhcpRelayEnabled ? 2 : 1;
        reqData.dhcp_server = dhcpServiceEnabled ? 2 : 1;
        reqData.loop_protocol = loopProtocol;
        SwitchSettingBody requestBody = new SwitchSettingBody();
        // project_id takes its value from NetworkHelper's network type.
        requestBody.project_id = NetworkHelper.getInstance().getNetworkType();
        requestBody.sn = devSn;
        requestBody.req_data = reqData;
        presenter.saveSwitchSetting(requestBody);
    }

    private SwitchSettingBody.ReqData.VlanConfig buildVlanConfig() {
        // Example: with saved [10,20] and current [20,30], add_vlan is "30" and del_vlan is "10".
        // If either list is null, both lists stay empty.
        List<Integer> addVlans = new ArrayList<>();
        List<Integer> delVlans = new ArrayList<>();
        SwitchSettingBody.ReqData.VlanConfig vlanConfig = new SwitchSettingBody.ReqData.VlanConfig();

        if (vlanIds != null && savedVlanIds != null) {
            for (int index = 0; index < vlanIds.size(); index++) {
                if (!savedVlanIds.contains(vlanIds.get(index))) {
                    addVlans.add(vlanIds.get(index));
                }
            }
            for (int index = 0; index < savedVlanIds.size(); index++) {
                if (!vlanIds.contains(savedVlanIds.get(index))) {
                    delVlans.add(savedVlanIds.get(index));
                }
            }
        }

        vlanConfig.add_vlan = joinVlanIds(addVlans);
        vlanConfig.del_vlan = joinVlanIds(delVlans);

        return vlanConfig;
    }

    private List<SwitchSettingBody.ReqData.VlanSet> buildVlanSetList() {
        // Returns an empty list if either port list is null. Ports are paired by index and
        // compared only when their names match. A port is sent when its pvid, if_type, tagged or
        // untagged value differs from the original. Duplicates are skipped by the output port
        // value, which can be the elect light number.
        List<SwitchSettingBody.ReqData.VlanSet> vlanSetList = new ArrayList<>();
        if (vlanPortInfos == null || standalonePorts == null) {
            return vlanSetList;
        }

        for (int index = 0; index < standalonePorts.size(); index++) {
            SwitchConfigBean.ReqData.PortInfo vlanPort = vlanPortInfos.get(index);
            SwitchConfigBean.ReqData.PortInfo portInfo = standalonePorts.get(index);
            if (TextUtils.equals(vlanPort.port, portInfo.port)) {
                if (vlanPort.vlan.pvid != portInfo.vlan.pvid
                        || !TextUtils.equals(vlanPort.if_type, portInfo.if_type)
                        || !TextUtils.equals(vlanPort.vlan.tagged, portInfo.vlan.tagged)
                        || !TextUtils.equals(vlanPort.vlan.untagged, portInfo.vlan.untagged)) {
                    SwitchSettingBody.ReqData.VlanSet vlanSet = buildVlanSet(vlanPort);
                    int idx = 0;
                    for (; idx < vlanSetList.size(); idx++) {
                        if (TextUtils.equals(vlanSetList.get(idx).port, vlanSet.port)) {
                            break;
                        }
                    }
                    if (idx == vlanSetList.size()) {
                        vlanSetList.add(vlanSet);
                    }
                }
            }
        }
        return vlanSetList;
    }

    private SwitchSettingBody.ReqData.VlanSet buildVlanSet(SwitchConfigBean.ReqData.PortInfo portInfo) {
        SwitchSettingBody.ReqData.VlanSet vlanSet = new SwitchSettingBody.ReqData.VlanSet();
        // The elect light number, when set by resolveVo, replaces the port name.
        vlanSet.port = TextUtils.isEmpty(portInfo.elect_light_num) ? portInfo.port : portInfo.elect_light_num;
        vlanSet.if_type = portInfo.if_type;
        vlanSet.pvid = portInfo.vlan.pvid;
        // An access port sends only its pvid. Other types also send tagged, and only hybrid,
        // compared with the localized R.string.hybrid text, also sends untagged. For example, a
        // trunk port sends pvid and tagged.
        if (!"access".equalsIgnoreCase(vlanSet.if_type)) {
            vlanSet.tagged = portInfo.vlan.tagged;
            if (getString(R.string.hybrid).equalsIgnoreCase(portInfo.if_type)) {
                vlanSet.untagged = portInfo.vlan.untagged;
            }
        }
        return vlanSet;
    }

    private String joinTrustPorts() {
        // Returns "" when either list is null. When the trustPorts size equals ungroupedPortCount
        // it shows the "all" string; otherwise it joins the names with commas, so ["1","3"] with 4
        // ungrouped ports gives "1,3". Group names count toward the size.
        StringBuilder text = new StringBuilder();
        if (trustPorts == null || standalonePorts == null) {
            return text.toString();
        }
        if (trustPorts.size() == ungroupedPortCount) {
            text.append(getString(R.string.all));
        } else {
            for (int i = 0; i < trustPorts.size(); i++) {
                text.append(trustPorts.get(i));
                if (i < trustPorts.size() - 1) {
                    text.append(",");
                }
            }
        }
        return text.toString();
    }

    private String joinVlanIds(List<Integer> vlanIds) {
        // ProductSorter converts the IDs to strings, which are joined with commas and no spaces; a
        // null result gives "".
        List<String> vlans = ProductSorter.toStrings(vlanIds);
        StringBuilder vlanText = new StringBuilder();
        if (vlans != null) {
            for (int i = 0; i < vlans.size(); i++) {
                vlanText.append(vlans.get(i));
                if (i < vlans.size() - 1) {
                    vlanText.append(",");
                }
            }
        }
        return vlanText.toString();
    }

    @Override
    public void onRequestFailed() {
        hideDialog();
    }

    @Override
    public void onRequestDone() {
        hideDialog();
    }

    @Override
    public void onRefreshData() {
        if (refreshLayout.isRefreshing())
            refreshLayout.finishRefresh();
        presenter.loadSwitchConfig(devSn);
        ProjectInfoBody deviceBody = new ProjectInfoBody(devSn, null);
        deviceBody.setId(PrefsStore.getCurManageProjectId());
        presenter.loadRouterInfo(deviceBody);
        hideDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadSwitchConfig(devSn);
    }

    @Override
    public SwitchConfigPresenter createPresenter() {
        return new SwitchConfigPresenter(this);
    }
}
