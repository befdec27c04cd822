/*
 * Shows the detail screen for one managed device (router, switch or AP) that arrives as a
 * NetworkRateBean.RouterDevice in the launch extras, and turns its reported state into enabled or
 * dimmed controls. initActivity reads the extras, lays the screen out per type through
 * setupForType and asks the presenter to load; the presenter then calls back showRouterInfo,
 * showPoeRebootInfo, showVersionInfo and updateRebootState. Those callbacks store flags in shared
 * fields (devOnline, devLocal, isOldVersion, isUpgrading, hasGlobalSave, isPoeSupported), and
 * updateButtonStates and updateWarningTips rebuild the controls from them. For switches,
 * filterPortList pads the port grid, clicks set selectedPosition and selectedPort, and
 * bindPortInfo fills the port panel. Confirm dialogs build request bodies and send them through
 * the presenter.
 */
package com.renrorex.ims.activity.router.detail;

import app.util.FormatUtils;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.node.NodeConfigActivity;
import com.renrorex.ims.activity.mesh.node.remote.MeshRemoteWebActivity;
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity;
import com.renrorex.ims.activity.router.gateway.dhcp.DhcpStatusActivity;
import com.renrorex.ims.activity.router.portconfig.PortConfigActivity;
import com.renrorex.ims.activity.router.switchconfig.SwitchConfigActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.response.NetworkRateBean;
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.bean.router.OnlineUserBody;
import com.renrorex.ims.network.bean.router.PoeRebootBean;
import com.renrorex.ims.network.bean.router.PoeRebootBody;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import contract.RouterDetailView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.db.PrefsStore;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Activity that implements the RouterDetailView callbacks. Nearly every callback ends by calling
 * updateButtonStates, so any new state flag has to be added there as well as to the callback that
 * sets it.
 */
@SuppressLint("NonConstantResourceId")
public class RouterDetailActivity extends BaseActivity<RouterDetailPresenter> implements RouterDetailView {

    //布局
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.list_port)
    RecyclerView portList;
    @BindView(R.id.layout_remote_web)
    TextView layoutRemoteWeb;
    @BindView(R.id.layout_dhcp_status)
    TextView layoutDhcpStatus;
    @BindView(R.id.version_layout)
    TextView versionLayout;
    @BindView(R.id.reboot_layout)
    TextView rebootLayout;
    @BindView(R.id.remove_layout)
    TextView removeLayout;
    /**
     * Reboot-PoE control for the single selected switch port; onClick opens
     * showPoeRebootDialog(false) for it.
     */
    @BindView(R.id.text_rebootPoe)
    TextView textRebootPoe;
    /**
     * Reboot-PoE control for the whole device; onClick opens showPoeRebootDialog(true), and
     * showPoeRebootInfo sets its label and enabled state from totalPoeRebooting.
     */
    @BindView(R.id.text_rebootPoe2)
    TextView rebootPoeLayout;
    @BindView(R.id.text_port_set)
    TextView textPortSet;
    @BindView(R.id.text_global_save)
    TextView textGlobalSave;
    @BindView(R.id.move_layout)
    TextView moveLayout;
    @BindView(R.id.onlineDevLayout)
    RelativeLayout onlineDevLayout;
    @BindView(R.id.text_onlineTime)
    TextView textOnlineTime;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_cup_used)
    TextView tvCupUsed;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_wanSpeed)
    TextView textWanSpeed;
    @BindView(R.id.text_vlanSpeed)
    TextView textVlanSpeed;
    @BindView(R.id.text_unknowSpeed)
    TextView textUnKnowSpeed;
    @BindView(R.id.text_uport)
    TextView textUpport;
    @BindView(R.id.text_sfp)
    TextView textSFP;
    @BindView(R.id.text_portDisconnect)
    TextView textPortDisconnect;
    @BindView(R.id.text_portDisconnect2)
    TextView textPortDisconnect2;
    @BindView(R.id.text_portDisable)
    TextView textPortDisable;
    @BindView(R.id.text_poe_disable)
    TextView textPoeDisable;
    @BindView(R.id.text_dev_nick)
    TextView textDevNick;
    @BindView(R.id.text_dev_status)
    TextView textDevStatus;
    @BindView(R.id.text_poe_detail)
    TextView textPoeDetail;
    @BindView(R.id.text_agg_port)
    TextView textAggPort;
    @BindView(R.id.text_dev_mode)
    TextView textDevMode;
    @BindView(R.id.text_customDetail)
    TextView textCustomDetail;
    @BindView(R.id.text_port_custom)
    TextView textPortCustom;
    @BindView(R.id.text_portPower)
    TextView textPoePower;
    @BindView(R.id.tv_manage_ip)
    TextView tvManageIp;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.image_dev_icon)
    ImageView imageDevIcon;
    @BindView(R.id.text_label_ip)
    TextView textLabelIp;
    @BindView(R.id.text_label_mac)
    TextView textLabelMac;
    @BindView(R.id.text_label_sn)
    TextView textLabelSn;
    @BindView(R.id.text_label_online)
    TextView textLabelOnline;
    @BindView(R.id.tv_online_user_num)
    TextView tvOnlineUserNum;
    @BindView(R.id.text_label_cup)
    TextView textLabelCup;
    @BindView(R.id.text_label_version)
    TextView textLabelVersion;
    @BindView(R.id.tv_software_version)
    TextView tvSoftwareVersion;
    @BindView(R.id.text_warning_tips_switch)
    TextView textWarningTipsSwitch;
    @BindView(R.id.tvPowerTitle)
    TextView tvPowerTitle;
    @BindView(R.id.lan_exp_layout)
    LinearLayout lanExpLayout;
    @BindView(R.id.wan_exp_layout)
    LinearLayout wanExpLayout;
    @BindView(R.id.gate_port_layout)
    LinearLayout gatePortLayout;
    @BindView(R.id.text_dev_status_icon)
    ImageView imageStatus;
    @BindView(R.id.image_poe_blue)
    ImageView imagePoeBlue;
    @BindView(R.id.tvPoePower)
    TextView tvPoePower;
    @BindView(R.id.gateIconLayout)
    RelativeLayout gateIconLayout;
    @BindView(R.id.poePowerLayout)
    RelativeLayout poePowerLayout;
    @BindView(R.id.switchDevLayout)
    RelativeLayout switchDevLayout;
    @BindView(R.id.cup_used_layout)
    RelativeLayout cpuUsedLayout;
    @BindView(R.id.globalSaveLayout)
    RelativeLayout globalSaveLayout;
    @BindView(R.id.allRebootLayout)
    RelativeLayout allRebootLayout;

    /**
     * True while an upgrade runs. updateRebootState also forces it to true while an upgrade is
     * pending, so every check that reads it treats a pending upgrade as a running one.
     */
    private boolean isUpgrading;
    /**
     * Launch extra under the key "info"; bindDeviceInfo reads its local SN again, so this must be
     * set before any device info is bound.
     */
    private NetworkRateBean.RouterDevice routerDevice;
    private boolean hasVersion;
    /**
     * Starts from the launch extra (status == 1) and is replaced by updateRebootState; it gates
     * almost every action and the online-only values in bindDeviceInfo.
     */
    private boolean devOnline; //设备是否在线
    private boolean isPoeSupported;
    private String devSn;
    /**
     * Seconds value passed to FormatUtils.formatDurationShort and forwarded to the config screens
     * as "devTime"; it is the run time when online and the device time otherwise.
     */
    private long onlineTime; //设备在线时间
    /**
     * Set only by updateRebootState; when true, updateButtonStates disables the operable actions
     * and the remote web entry.
     */
    private boolean devLocal;
    private String devName;
    private String devType; //设备类型
    private final int typeRouterCode = 1;
    private final int typeSwitchCode = 2;
    /**
     * Derived per type in showRouterInfo: for a router from support_list is_new == 0, for a switch
     * from version_type == 0.
     */
    private boolean isOldVersion;
    private final String devTypeRouter = "router";
    private final String devTypeSwitch = "switch";
    private final String devTypeAp = "ap";
    private final String keyData = "data";
    private final String keyDetail = "detail";
    /**
     * PoE budget numbers kept as strings with the "W" removed. The "0" defaults let
     * Double.parseDouble in showPoeRebootInfo work even if it runs before bindDeviceInfo has
     * stored real values.
     */
    private String poeAvailable = "0";
    private String poeSurplus = "0";
    /**
     * Built once on first use and reused; the PoE reboot and remove dialogs are rebuilt on every
     * call instead.
     */
    private PopupDialog rebootDialog;
    private PopupDialog removeDialog;
    private PopupDialog upgradeDialog;
    private PopupDialog poeRebootDialog;
    /**
     * Stored from updateRebootState; the pending logic there uses the parameter and
     * hasPendingUpgrade, not this field.
     */
    private boolean isPending;
    /**
     * Remembers that a pending state was seen, so that the first non-pending update afterwards
     * resets the version entry and reloads device info exactly once.
     */
    private boolean hasPendingUpgrade;
    /**
     * Set to true by filterPortList when any port reports poe_status 2; nothing in this class sets
     * it back to false.
     */
    private boolean hasPoeAbnormal;
    /**
     * True when the last PoE status reported gsave_status other than 0; while true, the operable
     * actions, remove and the router entries stay disabled.
     */
    private boolean hasGlobalSave; //是否保存过全局配置
    private RouterInfoBean.ManageConfig.SupportList supportList;
    /**
     * The switch port currently shown in the port panel. It stays assigned after a second click
     * clears selectedPosition, so single-port PoE reboot and port settings still read the last
     * port clicked.
     */
    private RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo selectedPort;
    private RouterInfoBean.ManageConfig.SupportList.SwitchAggPortEnable switchAggPortEnable;
    /**
     * Layout manager state saved on each scroll-state change, restored after notifyDataSetChanged
     * in updateButtonStates so the horizontal port list keeps its scroll offset.
     */
    private Parcelable listScrollState;
    private String devMode;
    /**
     * From showPoeRebootInfo: 0 means a whole-device PoE reboot may start, 1 means one is running;
     * other values get a third label.
     */
    private int totalPoeRebooting;
    private List<RouterInfoBean.ManageConfig.DHCPStatus> dhcpStatusList;
    /**
     * 交换机设置需要
     */
    private List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> switchPortList;
    private List<RouterInfoBean.ManageConfig.SwitchConfig.Poe> poeList;
    private List<String> groupList;
    private SwitchPortAdapter switchPortAdapter;
    /**
     * Router port list from if_status; also passed to RouterConfigActivity, replaced by an empty
     * list there if still null.
     */
    private List<IfStatus.DevicePort> devicePortList;
    private PortListAdapter portListAdapter;
    private List<String> electToLightList;
    /**
     * Adapter position of the selected switch port, or -1 for none; it indexes switchPortList,
     * placeholders included.
     */
    private int selectedPosition = -1;
    /**
     * Per-port PoE reboot entries read by getPoeRebootingState; null or empty means no port is
     * treated as rebooting.
     */
    private List<PoeRebootBean.RebootOne> rebootOneList;
    private String devMac = "";

    /**
     * Pull-to-refresh handler: it closes the refresh header after a 2000 ms delay rather than
     * waiting for the reply, and asks the presenter to reload device info.
     */
    private void refreshData(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(2000);
        presenter.refreshDeviceInfo();
    }

    /**
     * Shows or hides the sections that fit the device type and sets the title string. An AP leaves
     * the WAN speed text and the port legend views as the layout declares them, and an unknown
     * type changes nothing but the refresh listener.
     */
    private void setupForType(String type) {
        switch (type) {
            case devTypeRouter:
                textTitle.setText(getString(2131821236));
                textWanSpeed.setText(2131822704);
                layoutRemoteWeb.setVisibility(View.VISIBLE);
                layoutDhcpStatus.setVisibility(View.VISIBLE);
                onlineDevLayout.setVisibility(View.VISIBLE);
                cpuUsedLayout.setVisibility(View.VISIBLE);
                allRebootLayout.setVisibility(View.GONE);
                globalSaveLayout.setVisibility(View.GONE);
                gatePortLayout.setVisibility(View.VISIBLE);
                switchDevLayout.setVisibility(View.GONE);
                textPoeDetail.setVisibility(View.GONE);
                textSFP.setVisibility(View.GONE);
                textUpport.setVisibility(View.GONE);
                textPortDisable.setVisibility(View.GONE);
                textPoeDisable.setVisibility(View.GONE);
                gateIconLayout.setVisibility(View.VISIBLE);
                textPortDisconnect.setVisibility(View.GONE);
                textAggPort.setVisibility(View.GONE);
                break;
            case devTypeSwitch:
                textTitle.setText(getString(2131821375));
                textWanSpeed.setText(2131822705);
                layoutRemoteWeb.setVisibility(View.GONE);
                layoutDhcpStatus.setVisibility(View.GONE);
                onlineDevLayout.setVisibility(View.GONE);
                cpuUsedLayout.setVisibility(View.VISIBLE);
                allRebootLayout.setVisibility(View.VISIBLE);
                globalSaveLayout.setVisibility(View.VISIBLE);
                gatePortLayout.setVisibility(View.VISIBLE);
                textPoeDetail.setVisibility(View.VISIBLE);
                textSFP.setVisibility(View.VISIBLE);
                textUpport.setVisibility(View.VISIBLE);
                textPortDisable.setVisibility(View.VISIBLE);
                textPoeDisable.setVisibility(View.VISIBLE);
                gateIconLayout.setVisibility(View.GONE);
                textPortDisconnect.setVisibility(View.VISIBLE);
                textAggPort.setVisibility(View.VISIBLE);
                break;
            case devTypeAp:
                textTitle.setText(getString(2131821234));
                layoutRemoteWeb.setVisibility(View.GONE);
                layoutDhcpStatus.setVisibility(View.GONE);
                onlineDevLayout.setVisibility(View.VISIBLE);
                cpuUsedLayout.setVisibility(View.GONE);
                allRebootLayout.setVisibility(View.GONE);
                globalSaveLayout.setVisibility(View.GONE);
                gatePortLayout.setVisibility(View.GONE);
                textAggPort.setVisibility(View.GONE);
                break;
        }
        // Registered after the type setup on every path, including an unknown type, so
        // pull-to-refresh always works once this method runs.
        refreshLayout.setOnRefreshListener(this::refreshData);
    }

    /**
     * 绑定交换机端口数据
     */
    private void bindPortInfo(RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo data) {
        // The panel shows only while a port is selected; clearing the selection hides it and
        // leaves the earlier texts in place because of the early return below.
        switchDevLayout.setVisibility(selectedPosition == -1 ? View.GONE : View.VISIBLE);
        // groupList is reset to a new empty list on every bind and nothing here fills it.
        groupList = new ArrayList<>();
        String group = data.getGroup();
        boolean groupEmpty = TextUtils.isEmpty(group);
        // With no selection nothing more is bound; selectedPort may still point at the last port.
        if (selectedPosition == -1) {
            return;
        }
        // poe_status 1 hides the PoE reboot button and power text. A port in an aggregation group
        // is also hidden when the agg support flag reports poe_status_enable == 0; without that
        // flag only poe_status decides.
        boolean offoff = data.getPoe_status() == 1 ;
        if (!groupEmpty && null != switchAggPortEnable && !offoff) {
            //端口没有重启POE供电功能
            offoff = switchAggPortEnable.getPoe_status_enable() == 0;
        }
        //没有重启POE供电功能时，隐藏按钮
        textRebootPoe.setVisibility(offoff ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the power text's space, so the panel layout does not
        // shift between ports.
        textPoePower.setVisibility(offoff ? View.INVISIBLE : View.VISIBLE);

        // Per-port reboot state from rebootOneList: 0 idle, 1 rebooting, any other value gets the
        // third label.
        int rebootState = getPoeRebootingState(data.getPort());
        textRebootPoe.setText(rebootState == 0 ? getString(2131821419) : rebootState == 1 ? getString(2131821456) : getString(2131821424));
        // Same conditions as isOperable in updateButtonStates plus this port not rebooting; both
        // places must agree or the button flips state between callbacks.
        textRebootPoe.setEnabled(rebootState == 0 && devOnline && !isPoeSupported && !devLocal && !isOldVersion && !isUpgrading && !hasGlobalSave);

        // Name order: the group name wins; otherwise, with no real_name, the name or a prefix
        // string plus the port number; with a real_name and a light_to_elect mapping, the name or
        // prefix + port + "/" + real_name; otherwise the name or real_name.
        if (!groupEmpty) {
            //绑定端口分组名
            textPortCustom.setText(group);
        } else {
            if (TextUtils.isEmpty(data.getReal_name())) {
                //绑定默认端口名
                textPortCustom.setText(TextUtils.isEmpty(data.getName()) ? getString(2131821426) + data.getPort() : data.getName());
            } else {
                if (!TextUtils.isEmpty(data.light_to_elect)) {
                    //绑定自定义端口名
                    textPortCustom.setText(TextUtils.isEmpty(data.getName()) ? getString(2131821426) + data.getPort() + "/" + data.getReal_name() : data.getName());
                } else {
                    //绑定自定义端口名
                    textPortCustom.setText(TextUtils.isEmpty(data.getName()) ? data.getReal_name() : data.getName());
                }
            }
        }

        // Builds the speed label from link_status. Example "1_1000M/FDX": "/FDX" becomes a space
        // plus the duplex string, the "1_" prefix is stripped to give "1000M <duplex>", and since
        // the raw value starts with "1_" and status is not 2 the extra label plus "_" is put in
        // front.
        String portLinkSpeed;
        // Values without "/FDX" or "/HDX" get one fixed string instead of a speed, so the prefix
        // steps below find nothing to strip.
        if (data.getLink_status().contains("/FDX")) {
            portLinkSpeed = data.getLink_status().replace("/FDX", " " + getString(2131821440));
        } else if (data.getLink_status().contains("/HDX")) {
            portLinkSpeed = data.getLink_status().replace("/HDX", " " + getString(2131821441));
        } else {
            portLinkSpeed = getString(2131821439);
        }

        //去除前缀1_
        if (portLinkSpeed.contains("1_")) {
            // String.replace removes every occurrence, not only a leading one.
            portLinkSpeed = portLinkSpeed.replace("1_", "");
        } else if (portLinkSpeed.contains("0_")) {
            //去除前缀0_
            portLinkSpeed = portLinkSpeed.replace("0_", "");
        }

        //原速率带前缀1_时加上说明文字
        if (data.getLink_status().startsWith("1_") && data.getStatus() != 2) {
            portLinkSpeed = getString(2131823212) + "_" + portLinkSpeed;
        }

        // status 2 overrides the speed text with "--" and its own color; otherwise values
        // containing "G" or "1000M" get one color and all slower speeds another.
        if (data.getStatus() == 2) {
            textCustomDetail.setTextColor(getResources().getColor(2131099689));
            portLinkSpeed = "--";
        } else {
            if (data.getLink_status().contains("G") || data.getLink_status().contains("1000M")) {
                textCustomDetail.setTextColor(getResources().getColor(2131099887));
            } else {
                textCustomDetail.setTextColor(getResources().getColor(2131100521));
            }
        }
        textCustomDetail.setText(portLinkSpeed);

        //绑定端口功率
        String power = "0.00";
        // Power stays "0.00" while this port or the whole device is rebooting PoE, or when no PoE
        // list was reported.
        if (!ViewUtils.isEmpty(poeList) && rebootState != 1 && totalPoeRebooting != 1) {
            for (RouterInfoBean.ManageConfig.SwitchConfig.Poe bean : poeList) {
                // A PoE entry matches either by its numeric port turned into a string or by its
                // new_port string; the first match wins.
                if (TextUtils.equals(data.getPort(), String.valueOf(bean.getPort())) || TextUtils.equals(data.getPort(), bean.getNew_port())) {
                    // Formatted with the default locale, so the decimal separator follows the
                    // device settings, unlike the Locale.US formatting in showPoeRebootInfo.
                    power = String.format("%.2f", bean.getPower());
                    break;
                }
            }
        }
        // The result is the label string followed by "(power W)", for example "…(3.50W)".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(getString(2131823825)).append("(").append(power).append("W)");
        textPoePower.setText(stringBuffer.toString());
    }

    /**
     * Fills the header and status rows. The values that depend on being online (run time, user
     * count, CPU/memory, PoE budget) switch to offline fallbacks when devOnline is false.
     */
    private void bindDeviceInfo(RouterInfoBean.DeviceInfo deviceInfo, RouterInfoBean.RunStatus runStatus) {
        // Long.parseLong throws on a run_time that is not a whole number; offline devices use
        // dev_time instead and skip the parse.
        onlineTime = devOnline ? Long.parseLong(runStatus.getRun_time()) : deviceInfo.getDev_time();
        // Online and offline each pick their own string, color and status icon resource, the same
        // pair used for the online time color below.
        textDevStatus.setText(devOnline ? 2131821130 : 2131821128);
        textDevStatus.setTextColor(getResources().getColor(devOnline ? 2131099887 : 2131100563));
        imageStatus.setImageResource(devOnline ? 2131231425 : 2131231428);
        // The model image URL loads through Glide, and a local icon chosen from mode and type is
        // shown while loading and on failure.
        Glide.with(mContext).load(mApp.getDeviceImageUrl(deviceInfo.getMode())).placeholder(ViewUtils.getDeviceIcon(deviceInfo.getMode(), deviceInfo.getDev_type())).error(ViewUtils.getDeviceIcon(deviceInfo.getMode(), deviceInfo.getDev_type())).into(imageDevIcon);

        //绑定设备昵称
        devName = deviceInfo.getName();
        textDevNick.setText(deviceInfo.getName());
        //绑定设备型号
        textDevMode.setText(deviceInfo.getMode());
        // Offline devices show the dev_time value here, so the same row shows uptime or the device
        // time depending on devOnline.
        textOnlineTime.setText(FormatUtils.formatDurationShort(onlineTime));
        textOnlineTime.setTextColor(getResources().getColor(devOnline ? 2131099887 : 2131100563));
        //绑定设备管理IP
        tvManageIp.setText(deviceInfo.getManage_ip());
        //绑定设备SN
        tvSn.setText(TextUtils.isEmpty(routerDevice.getLocalSn()) ? "--" : routerDevice.getLocalSn());
        //绑定设备版本号
        tvSoftwareVersion.setText(deviceInfo.getSoft_ver());
        //绑定在线用户数
        tvOnlineUserNum.setText(String.valueOf(devOnline ? runStatus.getUser_num() : 0));
        //绑定 CPU使用率 内存使用率
        int cpuU = runStatus.getCpu_info();
        // Builds "cpu%/mem%" with each part colored separately; 90 or more switches a value to the
        // second color (the memory test is written as < 90 but sets the same split).
        int menU = runStatus.getMem_info();
        StringBuffer buffer = new StringBuffer();
        buffer.append(cpuU).append("%/").append(menU).append("%");
        ForegroundColorSpan colorCPU = new ForegroundColorSpan(getResources().getColor(cpuU >= 90 ? 2131100563 : 2131099887));
        ForegroundColorSpan colorMem = new ForegroundColorSpan(getResources().getColor(menU < 90 ? 2131099887 : 2131100563));
        SpannableStringBuilder style = new SpannableStringBuilder(buffer.toString());
        // Worked example: cpu 45, mem 70 gives "45%/70%"; start1 0, end1 2, the CPU span covers
        // 0..3 ("45%"), start2 = 2 + 2 = 4 skips "%/", end2 = 4 + 2 + 1 = 7, so the memory span
        // covers "70%".
        int start1 = buffer.toString().indexOf(String.valueOf(cpuU));
        int end1 = start1 + String.valueOf(cpuU).length();
        int start2 = end1 + 2;
        int end2 = start2 + String.valueOf(menU).length() + 1;
        style.setSpan(colorCPU, start1, end1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorMem, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A CPU value of -1 or an offline device shows "--" instead of the styled text.
        tvCupUsed.setText(devOnline && cpuU != -1 ? style : "--");

        if (devOnline) {
            // The "W" suffix is removed so the values parse, e.g. "120W" and "80.5W" give used
            // power 39.50 and remaining 80.50 in the formatted string.
            poeAvailable = runStatus.getPoe_avaliable().replace("W", "");
            poeSurplus = runStatus.getPoe_surplus().replace("W", "");
            //绑定POE功率
            String totalPower = String.format("%.2f", Double.parseDouble(poeAvailable) - Double.parseDouble(poeSurplus));
            // The strings are kept in fields; showPoeRebootInfo reuses them to redraw this line
            // when the reboot state changes.
            tvPoePower.setText(getString(2131821425, totalPower, String.format("%.2f", Double.parseDouble(poeSurplus))));
        } else {
            tvPoePower.setText("--");
        }
    }

    /**
     * Builds the adapter list for the two-row horizontal grid: existing type-2 entries are dropped
     * and new blank type-2 entries (hidden by the adapter) are inserted so the type-0 ports line
     * up.
     */
    private List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> filterPortList(List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> ori) {
        List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> list = new ArrayList<>();
        // The index i counts the input list, not the output list, so the even-index test depends
        // on the original ordering.
        for (int i = 0; i < ori.size(); i++) {
            RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo info = ori.get(i);
            // Type-2 entries are the blank filler type, so any already in the input are removed
            // before fresh ones are added.
            if (info.getPort_type() == 2) {
                continue;
            }
            // Worked example: types [1,1,1,0] give [1,1,blank,1,blank,0]. At i=2 a type-1 at an
            // even index followed by a type 0 gets a blank first, and each type 0 gets one too.
            RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo info1 = i + 1 < ori.size() ? ori.get(i + 1) : null;
            if (info1 == null) {
                // 最后一个时, 不用处理
            } else if (info1.getPort_type() == 0 && info.getPort_type() == 1 && i % 2 == 0) {
                // 当前是偶数索引，添加占位空白
                RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo bean1 = new RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo();
                // A bare instance with only port_type set; clicks on it reach bindPortInfo with
                // empty fields, so getters on it must tolerate that.
                bean1.setPort_type(2);
                list.add(bean1);
            }
            // Applied even when the even-index rule just added a blank, so both blanks can precede
            // the same port.
            if (info.getPort_type() == 0) {
                // 添加占位空白
                RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo bean1 = new RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo();
                bean1.setPort_type(2);
                list.add(bean1);
            }
            // Side effect during filtering: any port reporting poe_status 2 marks the device as
            // having a PoE fault.
            if (info.getPoe_status() == 2) {
                hasPoeAbnormal = true;
            }
            list.add(info);
        }
        return list;
    }

    /**
     * Main data callback. It stores the support flags, binds the shared header, then sets up the
     * port list per type: routers get a one-row list, switches a padded two-row grid; AP shows no
     * port list.
     */
    @Override
    public void showRouterInfo(RouterInfoBean deviceInfo) {
        // Both the agg support flag and support list are read before the type switch, and the
        // switch branch reads them again.
        switchAggPortEnable = deviceInfo.getManage_config().getSupport_list().getSwitch_agg_port_enable();
        supportList = deviceInfo.getManage_config().getSupport_list();
        bindDeviceInfo(deviceInfo.getDev_info(), deviceInfo.getRun_status());
        //绑定 其他信息
        switch (devType) {
            case devTypeRouter:
                dhcpStatusList = deviceInfo.getManage_config().getRouter_config().getDhcp_status();
                isOldVersion = deviceInfo.getManage_config().getSupport_list().getIs_new() == 0;
                devicePortList = deviceInfo.getManage_config().getRouter_config().getIf_status().getDevicePort();
                // A new adapter is built on every callback, so the scroll position is kept only
                // through listScrollState.
                portListAdapter = new PortListAdapter(devicePortList);
                portList.setAdapter(portListAdapter);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
                portList.setLayoutManager(layoutManager);
                // Saves the layout state whenever scrolling starts or stops; updateButtonStates
                // restores it after rebinding.
                portList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        listScrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                    }
                });
                // Runs after isOldVersion changes so the controls reflect the version just
                // reported.
                updateButtonStates(devOnline, isPoeSupported, devLocal, isOldVersion, isUpgrading, hasGlobalSave);
                break;
            case devTypeSwitch:
                //绑定端口
                RouterInfoBean.ManageConfig.SwitchConfig switchConfig = deviceInfo.getManage_config().getSwitch_config();
                switchAggPortEnable = deviceInfo.getManage_config().getSupport_list().getSwitch_agg_port_enable();
                supportList = deviceInfo.getManage_config().getSupport_list();
                // Light-to-electric port list forwarded to SwitchConfigActivity; its cast in
                // onClick requires an ArrayList.
                electToLightList = switchConfig.getElect_to_light();
                isOldVersion = switchConfig.getVersion_type() == 0;
                // PoE entries used by bindPortInfo to show per-port power.
                poeList = switchConfig.getPoe();
                //过滤多余端口
                switchPortList = filterPortList(switchConfig.getNewInterface_info());
                // Adapter positions equal indexes into switchPortList, which the click handler and
                // selectedPosition depend on.
                switchPortAdapter = new SwitchPortAdapter(switchPortList);
                portList.setAdapter(switchPortAdapter);
                // Two rows laid out horizontally, so items fill column by column; this is why
                // filterPortList inserts blanks.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.HORIZONTAL, false);
                portList.setLayoutManager(gridLayoutManager);
                portList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        listScrollState = recyclerView.getLayoutManager().onSaveInstanceState();
                    }
                });
                // poe_switch 0 hides the whole-device PoE reboot and PoE power rows.
                allRebootLayout.setVisibility(switchConfig.getPoe_switch() == 0 ? View.GONE : View.VISIBLE);
                poePowerLayout.setVisibility(switchConfig.getPoe_switch() == 0 ? View.GONE : View.VISIBLE);

                // Re-attaches the click listener to the new adapter and rebinds any kept selection
                // from the new list.
                setupPortListener();
                updateButtonStates(devOnline, isPoeSupported, devLocal, isOldVersion, isUpgrading, hasGlobalSave);
                break;
            case devTypeAp:
                break;
        }
        // Runs on every type, including AP, after isOldVersion may have changed.
        updateWarningTips();
    }

    /**
     * PoE reboot status callback: it stores the reboot lists and global-save flag, redraws the PoE
     * labels, then rebinds the selected port and the buttons.
     */
    @Override
    public void showPoeRebootInfo(PoeRebootBean poeRebootInfo) {
        totalPoeRebooting = poeRebootInfo.total_poe_rebooting;
        rebootOneList = poeRebootInfo.reboot_one;
        // Any gsave_status other than 0 counts as saving; the label below separates 0, 1 and any
        // other value.
        hasGlobalSave = poeRebootInfo.gsave_status != 0;
        rebootPoeLayout.setText(totalPoeRebooting == 0 ? getString(2131821418) : totalPoeRebooting == 1 ? getString(2131821456) : getString(2131821424));
        rebootPoeLayout.setEnabled(totalPoeRebooting == 0);
        textGlobalSave.setText(poeRebootInfo.gsave_status == 0 ? getString(2131823467) : poeRebootInfo.gsave_status == 1 ? getString(2131823468) : getString(2131821143));
        //绑定设备总功率
        if(devOnline){
            // While the whole device is rebooting, used power is shown as 0.00 and the full
            // available budget as remaining.
            if(totalPoeRebooting == 1){
                tvPoePower.setText(getString(2131821425, String.format(Locale.US, "%.2f", Double.parseDouble("0")), String.format(Locale.US, "%.2f", Double.parseDouble(poeAvailable))));
            }else{
                // Same arithmetic as bindDeviceInfo, formatted with Locale.US so the decimal point
                // is always a dot.
                String totalPower = String.format(Locale.US, "%.2f", Double.parseDouble(poeAvailable) - Double.parseDouble(poeSurplus));
                tvPoePower.setText(getString(2131821425, totalPower, String.format(Locale.US, "%.2f", Double.parseDouble(poeSurplus))));
            }
        }
        // Closes the saving dialog that the global save or PoE reboot opened.
        if (hasGlobalSave) {
            hideDialog();
        }
        // Rebinds so the per-port reboot label and power pick up the new rebootOneList.
        if (null != selectedPort) {
            bindPortInfo(selectedPort);
        }
        updateButtonStates(devOnline, isPoeSupported, devLocal, isOldVersion, isUpgrading, hasGlobalSave);
    }

    /**
     * Version check result: a non-empty version turns the entry into an upgrade offer, and an
     * empty one disables it with a fallback string. A later updateButtonStates call sets its
     * enabled state from isOperable again.
     */
    @Override
    public void showVersionInfo(String version) {
        // hasVersion decides in onClick whether a tap opens the upgrade dialog or starts another
        // check.
        hasVersion = !TextUtils.isEmpty(version);
        if (hasVersion) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(getString(2131823915)).append(version);
            versionLayout.setText(stringBuffer.toString());
        } else {
            versionLayout.setEnabled(false);
            versionLayout.setText(2131823916);
        }
    }

    /**
     * 设置端口监听
     */
    private void setupPortListener() {
        // The listener is set once per adapter instance; a new adapter from showRouterInfo gets it
        // again through this check.
        if (switchPortAdapter != null && switchPortAdapter.getOnItemClickListener() == null) {
            switchPortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Clicks are ignored while offline or upgrading.
                    if (!devOnline || isUpgrading) {
                        return;
                    }
                    // Clicking the selected port again clears the selection (-1), which hides the
                    // port panel in bindPortInfo.
                    if (position != selectedPosition) {
                        selectedPosition = position;
                    } else {
                        selectedPosition = -1;
                    }
                    if (switchPortList != null) {
                        // The clicked entry is assigned even when deselecting, so selectedPort
                        // keeps the last port clicked.
                        selectedPort = switchPortList.get(position);
                        //自定义显示端口名称/绑定数据
                        if (!TextUtils.isEmpty(selectedPort.light_to_elect)) {
                            // light_to_elect is read as a 1-based position in switchPortList
                            // (placeholders included); that entry's port and name are copied onto
                            // the clicked entry, changing the list item itself. A non-numeric
                            // value makes Integer.parseInt throw.
                            RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo info1 = switchPortList.get(Integer.parseInt(selectedPort.light_to_elect) - 1);
                            selectedPort.setPort(info1.getPort());
                            selectedPort.setName(info1.getName());
                        }
                        bindPortInfo(selectedPort);
                    }
                    // Redraws all items so the highlight color and check mark move to the new
                    // position.
                    switchPortAdapter.notifyDataSetChanged();
                }
            });
        }
        // Restores a selection kept across a data reload by reading the same position from the
        // rebuilt list, so the position must still be within the new list.
        if (selectedPosition != -1) {
            if (switchPortList != null) {
                selectedPort = switchPortList.get(selectedPosition);
                //自定义显示端口名称/绑定数据
                if (!TextUtils.isEmpty(selectedPort.light_to_elect)) {
                    RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo info1 = switchPortList.get(Integer.parseInt(selectedPort.light_to_elect) - 1);
                    selectedPort.setPort(info1.getPort());
                    selectedPort.setName(info1.getName());
                }
                bindPortInfo(selectedPort);
            }
            switchPortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取POE供电重启状态
     *
     * @return 0：可以重启；1：正在重启
     */
    private int getPoeRebootingState(String port) {
        // Returns the first matching entry's value compared as strings, or 0 when the list is
        // null, empty or has no entry for the port.
        if (!ViewUtils.isEmpty(rebootOneList)) {
            for (PoeRebootBean.RebootOne rebootOne : rebootOneList) {
                if (TextUtils.equals(port, rebootOne.port)) {
                    return rebootOne.port_poe_rebooting;
                }
            }
        }
        return 0;
    }

    /**
     * The tip hides only when online, remote, not in the mode flag and on a new version. The text
     * follows that order: offline, then isPoeSupported, then local, then old version.
     */
    private void updateWarningTips() {
        // Upgrading and global save do not show the tip; when it is hidden its last text is left
        // unchanged.
        textWarningTipsSwitch.setVisibility(!isOldVersion && devOnline && !devLocal && !isPoeSupported ? View.GONE : View.VISIBLE);
        if (!devOnline) {
            textWarningTipsSwitch.setText(2131823568);
        } else if (isPoeSupported) {
            textWarningTipsSwitch.setText(2131821464);
        } else if (devLocal) {
            textWarningTipsSwitch.setText(2131821378);
        } else if (isOldVersion) {
            textWarningTipsSwitch.setText(2131821466);
        }
    }

    /**
     * 更新按钮
     *
     * @param devOnline  true 在线
     * @param isPoeSupported
     * @param devLocal
     * @param isOldVersion  true 老版本
     * @param isUpgrading 是否在升级中
     * @param globalSave 是否在保存配置
     */
    private void updateButtonStates(boolean devOnline, boolean isPoeSupported, boolean devLocal, boolean isOldVersion, boolean isUpgrading, boolean globalSave) {
        // isOperable gates the change actions, isShowable only the dimming of read-only content.
        // The parameters shadow the fields of the same names, so callers decide which values
        // apply.
        boolean isOperable = devOnline && !isPoeSupported && !devLocal && !isOldVersion && !isUpgrading && !globalSave;
        boolean isShowable = devOnline && !isUpgrading;
        //设置按钮
        tvMenu.setTextColor(getResources().getColor(2131099708));
        tvMenu.setAlpha(isOperable ? 1.0f : 0.4f);
        tvMenu.setEnabled(isOperable);
        //重启PoE供电
        textRebootPoe.setAlpha(isOperable ? 1.0f : 0.4f);
        // With no selected port only isOperable applies; with one, that port must also not be
        // rebooting PoE.
        textRebootPoe.setEnabled(isOperable && (selectedPort == null || getPoeRebootingState(selectedPort.getPort()) == 0));
        //自定义显示端口名称/自定义端口功能
        textPortSet.setEnabled(isOperable);
        textPortSet.setAlpha(isOperable ? 1.0f : 0.4f);
        //版本升级
        versionLayout.setEnabled(isOperable);
        versionLayout.setAlpha(isOperable ? 1.0f : 0.4f);
        //重启
        rebootLayout.setEnabled(isOperable);
        rebootLayout.setAlpha(isOperable ? 1.0f : 0.4f);
        rebootPoeLayout.setAlpha(isOperable ? 1.0f : 0.4f);
        rebootPoeLayout.setEnabled(isOperable && totalPoeRebooting == 0);
        // Remove stays available offline, and also when local or on an old version.
        removeLayout.setEnabled(!isPoeSupported && !globalSave);
        removeLayout.setAlpha(!isPoeSupported && !globalSave ? 1.0f : 0.4f);
        //保存配置
        textGlobalSave.setEnabled(isOperable);
        textGlobalSave.setAlpha(isOperable ? 1.0f : 0.4f);
        //移动节点
        moveLayout.setEnabled(!isPoeSupported && devOnline);
        // Moving needs only an online device outside the isPoeSupported mode.
        moveLayout.setAlpha(!isPoeSupported && devOnline ? 1.0f : 0.4f);
        //在线设备
        onlineDevLayout.setEnabled(!globalSave && isShowable);
        //设备界面内容
        layoutRemoteWeb.setAlpha(!globalSave && isShowable && !isPoeSupported && !devLocal ? 1.0f : 0.4f);
        // The remote web entry additionally needs a non-local device.
        layoutRemoteWeb.setEnabled(!globalSave && isShowable && !isPoeSupported && !devLocal);
        layoutDhcpStatus.setAlpha(!globalSave && isShowable ? 1.0f : 0.4f);
        layoutDhcpStatus.setEnabled(!globalSave && isShowable);
        textLabelOnline.setAlpha(!globalSave && isShowable ? 1.0f : 0.4f);
        tvOnlineUserNum.setAlpha(!globalSave && isShowable ? 1.0f : 0.4f);
        //设备界面内容
        textPortCustom.setAlpha(isShowable ? 1.0f : 0.4f);
        textPoePower.setAlpha(isShowable ? 1.0f : 0.4f);
        textCustomDetail.setAlpha(isShowable ? 1.0f : 0.4f);
        textWanSpeed.setAlpha(isShowable ? 1.0f : 0.4f);
        textVlanSpeed.setAlpha(isShowable ? 1.0f : 0.4f);
        textPortDisconnect.setAlpha(isShowable ? 1.0f : 0.4f);
        textSFP.setAlpha(isShowable ? 1.0f : 0.4f);
        textPoeDetail.setAlpha(isShowable ? 1.0f : 0.4f);
        textPoeDisable.setAlpha(isShowable ? 1.0f : 0.4f);
        textPortDisable.setAlpha(isShowable ? 1.0f : 0.4f);
        textUpport.setAlpha(isShowable ? 1.0f : 0.4f);
        textUnKnowSpeed.setAlpha(isShowable ? 1.0f : 0.4f);
        textPortDisconnect2.setAlpha(isShowable ? 1.0f : 0.4f);
        lanExpLayout.setAlpha(isShowable ? 1.0f : 0.4f);
        wanExpLayout.setAlpha(isShowable ? 1.0f : 0.4f);
        textLabelIp.setAlpha(isShowable ? 1.0f : 0.4f);
        tvManageIp.setAlpha(isShowable ? 1.0f : 0.4f);
        textLabelMac.setAlpha(isShowable ? 1.0f : 0.4f);
        tvMac.setAlpha(isShowable ? 1.0f : 0.4f);
        textLabelSn.setAlpha(isShowable ? 1.0f : 0.4f);
        tvSn.setAlpha(isShowable ? 1.0f : 0.4f);
        textLabelVersion.setAlpha(isShowable ? 1.0f : 0.4f);
        tvSoftwareVersion.setAlpha(isShowable ? 1.0f : 0.4f);
        tvPowerTitle.setAlpha(isShowable ? 1.0f : 0.4f);
        tvPoePower.setAlpha(isShowable ? 1.0f : 0.4f);
        imagePoeBlue.setAlpha(isShowable ? 1.0f : 0.4f);
        textLabelCup.setAlpha(isShowable ? 1.0f : 0.4f);
        tvCupUsed.setAlpha(isShowable ? 1.0f : 0.4f);
        textOnlineTime.setAlpha(isShowable ? 1.0f : 0.4f);
        textDevMode.setAlpha(isShowable ? 1.0f : 0.4f);
        textDevStatus.setAlpha(isShowable ? 1.0f : 0.4f);
        imageStatus.setAlpha(isShowable ? 1.0f : 0.4f);
        imageDevIcon.setAlpha(isShowable ? 1.0f : 0.4f);
        textDevNick.setAlpha(isShowable ? 1.0f : 0.4f);
        textAggPort.setAlpha(isShowable ? 1.0f : 0.4f);

        // Both adapters are redrawn so their alpha follows the new flags, then the saved scroll
        // state is put back; a null listScrollState leaves the position as it is.
        if (portListAdapter != null) {
            portListAdapter.notifyDataSetChanged();
            portList.getLayoutManager().onRestoreInstanceState(listScrollState);
        }
        if (switchPortAdapter != null) {
            switchPortAdapter.notifyDataSetChanged();
            portList.getLayoutManager().onRestoreInstanceState(listScrollState);
        }
    }

    /**
     * Builds a new confirm dialog on every call; isAllReboot picks the title and whether a port is
     * sent.
     */
    private void showPoeRebootDialog(boolean isAllReboot) {
        View view = LayoutInflater.from(mContext).inflate(2131493256, null);
        TextView textTitle = (TextView) view.findViewById(R.id.dialog_title);
        Button ok = (Button) view.findViewById(R.id.bt_ok);
        textTitle.setText(isAllReboot ? getString(2131821421) : getString(2131821422));
        ok.setText(getString(2131821452));
        // Not cancelable, so only the ok and no buttons close it.
        poeRebootDialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(view))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30f), 0, ViewUtils.dpToPx(mContext, 30f), 0)
                .setContentBackgroundResource(2131230848)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.bt_ok:
                                dialog.dismiss();
                                String port = "";
                                // Single-port mode reads selectedPort.getPort(), so it relies on a
                                // port having been clicked earlier.
                                if (!isAllReboot) {
                                    port = selectedPort.getPort();
                                }
                                PoeRebootBody poeRebootBody = new PoeRebootBody();
                                poeRebootBody.setSn(devSn);
                                poeRebootBody.setProject_id(PrefsStore.getCurManageProjectId());
                                PoeRebootBody.Conf conf = new PoeRebootBody.Conf();
                                // op 2 reboots PoE on all ports with no port, op 1 on the given
                                // port.
                                conf.setOp(isAllReboot ? 2 : 1);
                                conf.setPort(isAllReboot ? null : port);
                                poeRebootBody.setConf(conf);
                                presenter.rebootPoe(poeRebootBody);
                                // The saving dialog stays up until hideDialog runs, for example
                                // from showPoeRebootInfo with a global save in progress or from a
                                // dismiss callback.
                                showSavingDialog();
                                break;
                            case R.id.bt_no:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .create();
        if (!poeRebootDialog.isShowing()) {
            poeRebootDialog.show();
        }
    }

    /**
     * Built once and reused; the click handler reads devType and devSn when clicked, so later
     * changes to them still apply.
     */
    private void showRebootDialog() {
        if (null == rebootDialog) {
            View view = LayoutInflater.from(mContext).inflate(2131493256, null);
            TextView textTitle = (TextView) view.findViewById(R.id.dialog_title);
            Button ok = (Button) view.findViewById(R.id.bt_ok);
            textTitle.setText(getString(2131821454));
            ok.setText(getString(2131821452));
            rebootDialog = PopupDialog.newDialog(mContext)
                    .setContentHolder(new DialogCustomView(view))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMargin(ViewUtils.dpToPx(mContext, 30f), 0, ViewUtils.dpToPx(mContext, 30f), 0)
                    .setContentBackgroundResource(2131230848)
                    .setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.bt_ok:
                                    dialog.dismiss();
                                    if (TextUtils.equals(devType, devTypeSwitch)) {
                                        // A switch saves its global config first, then the reboot
                                        // is requested after 12000 ms; other types reboot
                                        // immediately.
                                        presenter.saveGlobalConfig(devSn);
                                        //延迟后重启
                                        Observable.timer(12000, TimeUnit.MILLISECONDS)
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Consumer<Long>() {
                                                    @Override
                                                    public void accept(Long aLong) throws Exception {
                                                        // Runs on the main thread through
                                                        // AndroidSchedulers.mainThread(), the same thread as
                                                        // the other presenter calls.
                                                        presenter.rebootDevice(devSn, null);
                                                    }
                                                });
                                    } else {
                                        presenter.rebootDevice(devSn, null);
                                    }
                                    break;
                                case R.id.bt_no:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        if (!rebootDialog.isShowing()) {
            rebootDialog.show();
        }
    }

    /**
     * Rebuilt per call; the title string differs for routers and other types.
     */
    private void showRemoveDialog() {
        View view = LayoutInflater.from(mContext).inflate(2131493256, null);
        TextView textTitle = view.findViewById(R.id.dialog_title);
        // devTypeRouter is the receiver here, so a null devType gives false instead of throwing.
        textTitle.setText(TextUtils.equals(devTypeRouter, devType) ? 2131821372 : 2131821366);
        removeDialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(view))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30f), 0, ViewUtils.dpToPx(mContext, 30f), 0)
                .setContentBackgroundResource(2131230848)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.bt_ok:
                                dialog.dismiss();
                                // The remove request carries the project id from PrefsStore with
                                // one SN entry for this device and a null mesh id.
                                NodeRemoveBody body = new NodeRemoveBody();
                                body.setId(PrefsStore.getCurManageProjectId());
                                NodeRemoveBody.SnListBean snListBean = new NodeRemoveBody.SnListBean();
                                snListBean.setDev_type(devType);
                                snListBean.setSn(devSn);
                                snListBean.setMesh_id(null);
                                body.setSnBean(snListBean);
                                presenter.removeDevice(body);
                                // The message dialog stays open until onRemoveSuccess or another
                                // hideDialog call.
                                showCustomMsgDialog(2131821086);
                                break;
                            case R.id.bt_no:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
        if (!removeDialog.isShowing()) {
            removeDialog.show();
        }
    }

    /**
     * Built once and reused; the upgrade request holds a single entry for this SN with a null mesh
     * id.
     */
    private void showUpgradeDialog() {
        if (null == upgradeDialog) {
            View view = LayoutInflater.from(mContext).inflate(2131493256, null);
            TextView textTitle = (TextView) view.findViewById(R.id.dialog_title);
            Button ok = (Button) view.findViewById(R.id.bt_ok);
            textTitle.setText(2131823918);
            ok.setText(2131820573);
            upgradeDialog = PopupDialog.newDialog(mContext)
                    .setContentHolder(new DialogCustomView(view))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMargin(ViewUtils.dpToPx(mContext, 30f), 0, ViewUtils.dpToPx(mContext, 30f), 0)
                    .setContentBackgroundResource(2131230848)
                    .setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.bt_ok:
                                    dialog.dismiss();
                                    RouterUpgradeBody.SnInfoBean snInfoBean = new RouterUpgradeBody.SnInfoBean();
                                    snInfoBean.setSn(devSn);
                                    snInfoBean.setMesh_id(null);
                                    List<RouterUpgradeBody.SnInfoBean> snInfoBeanList = new ArrayList<>();
                                    snInfoBeanList.add(snInfoBean);
                                    // The version entry's later state comes from updateRebootState
                                    // callbacks, not from this click.
                                    presenter.upgradeDevice(snInfoBeanList);
                                    break;
                                case R.id.bt_no:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .create();
        }
        if(!upgradeDialog.isShowing()){
            upgradeDialog.show();
        }
    }

    /**
     * Ends any running pull animation at once, then reloads the project info for this SN.
     */
    @Override
    public void onRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Same request as onResume: the SN plus the current managed project id from PrefsStore.
        ProjectInfoBody projectInfoBody = new ProjectInfoBody(devSn, null);
        projectInfoBody.setId(PrefsStore.getCurManageProjectId());
        presenter.getProjectInfo(projectInfoBody);
    }

    /**
     * Closes the removing dialog, shows a success toast and leaves the screen.
     */
    @Override
    public void onRemoveSuccess() {
        hideDialog();
        ToastUtils.showSuccess(2131821087);
        finish();
    }

    /**
     * Status callback: it stores the online, upgrading, pending and local flags, then redraws
     * reboot, version and the other controls.
     */
    @Override
    public void updateRebootState(boolean devOnline, boolean isUpgrading, boolean isPending , boolean devLocal) {
        // Skips everything when the view is not bound, so early callbacks change no state at all.
        if (null != rebootLayout) {
            this.devLocal = devLocal;
            this.isUpgrading = isUpgrading;
            this.devOnline = devOnline;
            this.isPending = isPending;
            // The reboot entry is disabled during an upgrade, and its label switches to the
            // in-progress string.
            rebootLayout.setEnabled(!isUpgrading);
            rebootLayout.setTextColor(getResources().getColor(2131099708));
            rebootLayout.setText(isUpgrading ? 2131821456 : 2131821446);
            versionLayout.setTextColor(getResources().getColor(2131099708));
            //Pending状态
            if (isPending) {
                // Pending: the version entry shows a pending string and is disabled, and
                // isUpgrading is forced true so the rest of the screen locks as during an upgrade.
                versionLayout.setText(2131823920);
                versionLayout.setEnabled(false);
                hasPendingUpgrade = true;
                this.isUpgrading = true;
            } else if (hasPendingUpgrade) {
                // First non-pending update after a pending one: hasVersion is cleared so the next
                // tap checks the version again, and device info reloads.
                hasVersion = false;
                hasPendingUpgrade = false;
                versionLayout.setText(2131823913);
                versionLayout.setEnabled(true);
                presenter.refreshDeviceInfo();
            }
            // Passes this.isUpgrading, which includes the pending override, not the parameter.
            updateButtonStates(devOnline, isPoeSupported, devLocal, isOldVersion, this.isUpgrading, hasGlobalSave);
            updateWarningTips();
        }
    }

    /**
     * The presenter receives this activity as its view and reports back through the callbacks
     * above.
     */
    @Override
    public RouterDetailPresenter createPresenter() {
        return new RouterDetailPresenter(this);
    }

    /**
     * Resets the version entry text only; enabled state and hasVersion are not changed.
     */
    @Override
    public void showVersionDefault() {
        versionLayout.setText(2131823913);
    }

    /**
     * One click handler for all bound controls; move_layout is bound here, but the switch has no
     * case for it, so its click reaches default.
     */
    @OnClick({R.id.back_layout, R.id.tv_menu, R.id.layout_remote_web, R.id.onlineDevLayout, R.id.version_layout, R.id.reboot_layout, R.id.text_rebootPoe2, R.id.text_rebootPoe, R.id.text_port_set, R.id.remove_layout, R.id.layout_dhcp_status, R.id.text_global_save, R.id.move_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // Routes the menu to the config screen per type using literals equal to the
                // devType constants; any type other than router or switch goes to
                // NodeConfigActivity.
                if (devType.equals("router")) {
                    Bundle bundle = new Bundle();
                    // Ensures the Serializable extra is a non-null list when no router info has
                    // arrived yet.
                    if (devicePortList == null) {
                        devicePortList = new ArrayList<>();
                    }
                    bundle.putSerializable("portData", (Serializable) devicePortList);
                    bundle.putSerializable("switchAggPortEnable", switchAggPortEnable);
                    bundle.putBoolean("local", devLocal);
                    bundle.putString("devName", devName);
                    bundle.putString("devSn", devSn);
                    bundle.putString("devMode", devMode);
                    bundle.putLong("devTime", onlineTime);
                    toNextActivity(RouterConfigActivity.class, bundle);
                } else if (devType.equals("switch")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("keySn", devSn);
                    bundle.putString("devName", devName);
                    bundle.putBoolean("old", isOldVersion);
                    bundle.putBoolean("keyDevIsOnline", devOnline);
                    // The cast requires electToLightList to be an ArrayList; it is null until a
                    // switch config arrives, which putStringArrayList accepts.
                    bundle.putStringArrayList("elect_light", (ArrayList<String>) electToLightList);
                    bundle.putString("devMode", devMode);
                    bundle.putLong("devTime", onlineTime);
                    toNextActivity(SwitchConfigActivity.class, bundle);
                } else {
                    // AP
                    Bundle bundle = new Bundle();
                    // AP extras use different key names ("name", "sn", "meshid") from the router
                    // and switch branches.
                    bundle.putString("name", devName);
                    bundle.putString("sn", devSn);
                    bundle.putString("meshid", null);
                    bundle.putBoolean("local", devLocal);
                    bundle.putString("devMode", devMode);
                    bundle.putLong("devTime", onlineTime);
                    toNextActivity(NodeConfigActivity.class, bundle);
                }
                break;
            case R.id.layout_dhcp_status: {
                //DHCP状态
                Bundle bundle = new Bundle();
                // Passes the DHCP list stored by showRouterInfo; it stays null until router info
                // arrives.
                bundle.putSerializable("dhcp_info", (Serializable) dhcpStatusList);
                toNextActivity(DhcpStatusActivity.class, bundle);
            }
            break;
            case R.id.layout_remote_web: {
                //远程WEB
                Bundle bundle = new Bundle();
                bundle.putString("devSn", devSn);
                toNextActivity(MeshRemoteWebActivity.class, bundle);
            }
            break;
            case R.id.onlineDevLayout:
                //在线设备
                OnlineUserBody onlineUserBody = new OnlineUserBody("wlan", devSn, null);
                // The user list is requested for "wlan" with this SN and no mesh id; "showTypes"
                // is true only for an AP.
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", onlineUserBody);
                bundle.putBoolean("detail", true);
                bundle.putSerializable("showTypes", devType.equals(devTypeAp));
                toNextActivity(OnlineUserListActivity.class, bundle);
                break;
            case R.id.version_layout:
                // Version tap: offline shows a warning; with a known version the upgrade dialog
                // opens, otherwise a check starts and the entry shows the checking string until
                // showVersionInfo replies.
                if (devOnline) {
                    if (hasVersion) {
                        showUpgradeDialog();
                    } else {
                        presenter.checkVersion();
                        versionLayout.setText(2131823914);
                    }
                } else {
                    ToastUtils.showWarning(2131821591);
                }
                break;
            case R.id.reboot_layout:
                if (devOnline) {
                    showRebootDialog();
                } else {
                    ToastUtils.showWarning(2131821591);
                }
                break;
            // Both PoE reboot taps check devOnline again, since a disabled state can lag behind
            // the latest status.
            case R.id.text_rebootPoe2:
                if (devOnline) {
                    showPoeRebootDialog(true);
                }else{
                    ToastUtils.showWarning(2131821591);
                }
                break;
            case R.id.text_rebootPoe:
                if(devOnline){
                    showPoeRebootDialog(false);
                }else{
                    ToastUtils.showWarning(2131821591);
                }
                break;
            case R.id.text_port_set:
                //自定义显示端口名称
                Bundle bundle2 = new Bundle();
                // Port settings get the current selectedPort, which is null before any port has
                // been clicked.
                bundle2.putString("keySn", devSn);
                //true 是老版本交换机
                bundle2.putBoolean("old", isOldVersion);
                bundle2.putBoolean("keyDevIsOnline", devOnline);
                bundle2.putSerializable("portData", selectedPort);
                bundle2.putSerializable("deviceSupportList", supportList);
                bundle2.putSerializable("switchAggPortEnable", switchAggPortEnable);
                toNextActivity(PortConfigActivity.class, bundle2);
                break;
            case R.id.remove_layout:
                showRemoveDialog();
                break;
            case R.id.text_global_save:
                // The saving dialog opens before the request so a fast reply can close it.
                showSavingDialog();
                presenter.saveGlobalConfig(devSn);
                break;
            default:
                break;
        }
    }

    /**
     * Layout resource handed to the base class for setContentView.
     */
    @Override
    public int getContentViewResId() {
        return 2131493093;
    }

    /**
     * Startup: it reads the device from the extras, lays out by type, starts loading and sets the
     * first button states from the launch flags.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // isPoeSupported takes the router-mode flag from NetworkHelper; when true it disables most
        // actions in updateButtonStates and shows its own warning tip.
        isPoeSupported = NetworkHelper.getInstance().isRouterMode() ? true : false;
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(2131821459);
        tvMenu.setEnabled(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "info" extra must be a RouterDevice; its SN, type, name, MAC, mode, local SN and
            // status seed the screen before any network reply.
            routerDevice = (NetworkRateBean.RouterDevice) bundle.getSerializable("info");
            devSn = routerDevice.getDev_sn();
            devType = routerDevice.getDev_type();
            devName = routerDevice.getDev_name();
            devMac = routerDevice.getDev_mac();
            tvMac.setText(devMac);
            devMode = routerDevice.getDev_mode();
            tvSn.setText(TextUtils.isEmpty(routerDevice.getLocalSn()) ? "--" : routerDevice.getLocalSn());
            // Status 1 counts as online; any other value starts offline until updateRebootState
            // reports.
            devOnline = routerDevice.getStatus() == 1;
            // Runs only with extras present, so the refresh listener and type layout depend on the
            // extras.
            setupForType(devType);
        }
        // The second argument is true only for switches.
        presenter.loadDeviceInfo(devSn, TextUtils.equals(devType, devTypeSwitch));
        // Uses only launch values: devLocal, isOldVersion, isUpgrading and hasGlobalSave are still
        // false here.
        updateButtonStates(devOnline, isPoeSupported, devLocal, isOldVersion, isUpgrading, hasGlobalSave);
    }

    @Override
    public void dismissLoading() {
        hideDialog();
    }

    @Override
    public void dismissProgress() {
        hideDialog();
    }

    /**
     * Only code 0 shows a success toast; every code closes the progress dialog.
     */
    @Override
    public void onOperationResult(int code) {
        hideDialog();
        if (code == 0) {
            ToastUtils.showSuccess(2131821143);
        }
    }

    /**
     * Requests project info on every resume, including the first after initActivity, so the screen
     * updates when returning from a sub-screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ProjectInfoBody projectInfoBody = new ProjectInfoBody(devSn, null);
        projectInfoBody.setId(PrefsStore.getCurManageProjectId());
        presenter.getProjectInfo(projectInfoBody);
    }

    /**
     * Grid adapter for switch ports; it reads selectedPosition, devOnline and isUpgrading from the
     * activity when binding, so notifyDataSetChanged is needed after they change.
     */
    protected class SwitchPortAdapter extends BaseQuickAdapter<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo, BaseViewHolder> {

        public SwitchPortAdapter(List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> data) {
            super(2131493474, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo item) {
            // Blank filler entries from filterPortList stay in the list but take no space.
            helper.itemView.setVisibility(item.getPort_type() == 2 ? View.GONE : View.VISIBLE);
            // A port counts as aggregated when it is not status 2, not label 4 and has a group
            // name; only then the group text is shown, e.g. "AGG3" as "3".
            boolean isAgg = item.getStatus() != 2 && item.getPort_label() != 4 && !TextUtils.isEmpty(item.getGroup());
            // The label falls back to a prefix string plus the port number when real_name is
            // empty; the selected position gets its own text color and check mark.
            helper.setText(2131299224, TextUtils.isEmpty(item.getReal_name()) ? getString(2131821426) + item.getPort() : item.getReal_name())
                    .setTextColor(2131299224, getResources().getColor(helper.getAdapterPosition() == selectedPosition ? 2131099708 : 2131099689))
                    .setText(R.id.text_group, isAgg ? item.getGroup().replace("AGG", "") : "")
                    .setImageResource(R.id.image_icon, getPortIcon(item))
                    .setGone(R.id.image_choose, helper.getAdapterPosition() == selectedPosition)
                    .setGone(R.id.text_group, !TextUtils.isEmpty(item.getGroup()))
                    .setAlpha(2131299224, devOnline && !isUpgrading ? 1 : 0.4f)
                    .setAlpha(R.id.image_choose, devOnline && !isUpgrading ? 1 : 0.4f)
                    .setAlpha(R.id.image_icon, devOnline && !isUpgrading ? 1 : 0.4f);
        }

        /**
         * Picks the icon by first match: status 2, then port_label 4, then group, then poe_status
         * 3, then poe_status 2, then port_type 0; each picks one of three by link_speed 1, 2 or 3,
         * or any other value.
         */
        private int getPortIcon(RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo item) {
            //绑定图标
            int icon = item.getLink_speed() == 1 ?
                    2131624265 : item.getLink_speed() == 2 || item.getLink_speed() == 3 ?
                    2131624188 : 2131624373;
            // status 2 is tested first, so it wins over label, group and PoE states.
            if (item.getStatus() == 2) {
                icon = item.getLink_speed() == 1 ? 2131624267 : item.getLink_speed() == 2 || item.getLink_speed() == 3 ? 2131624190 : 2131624372;
            } else {
                if (item.getPort_label() == 4) {
                    icon = item.getLink_speed() == 1 ? 2131624269 : item.getLink_speed() == 2 || item.getLink_speed() == 3 ? 2131624192 : 2131624356;
                } else {
                    // A grouped port gets the same icon as the initial default.
                    if (!TextUtils.isEmpty(item.getGroup())) {
                        //group聚合
                        icon = item.getLink_speed() == 1 ? 2131624265 : item.getLink_speed() == 2 || item.getLink_speed() == 3 ? 2131624188 : 2131624373;
                    } else if (item.getPoe_status() == 3) {
                        icon = item.getLink_speed() == 1 ? 2131624263 : item.getLink_speed() == 2 || item.getLink_speed() == 3 ? 2131624186 : 2131624127;
                    } else if (item.getPoe_status() == 2) {
                        icon = item.getLink_speed() == 1 ? 2131624266 : item.getLink_speed() == 2 || item.getLink_speed() == 3 ? 2131624189 : 2131624354;
                    } else {
                        // With none of the earlier cases, only port_type 0 changes the icon; other
                        // types keep the initial one.
                        if (item.getPort_type() == 0) {
                            icon = item.getLink_speed() == 1 ? 2131624268 : item.getLink_speed() == 2 || item.getLink_speed() == 3 ? 2131624191 : 2131624355;
                        }
                    }
                }
            }
            return icon;
        }
    }

    /**
     * Single-row adapter for router ports; it has no selection and dims its items while offline or
     * upgrading.
     */
    protected class PortListAdapter extends BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder> {

        public PortListAdapter(List<IfStatus.DevicePort> data) {
            super(2131493474, data);
        }

        /**
         * Shows the icon and the port name as reported, unlike the switch adapter, which builds
         * its label.
         */
        @Override
        protected void convert(BaseViewHolder helper, IfStatus.DevicePort item) {
            helper.setImageResource(R.id.image_icon, getPortIcon(item))
                    .setAlpha(R.id.image_icon, devOnline && !isUpgrading ? 1 : 0.4f)
                    .setText(2131299224, item.portName)
                    .setAlpha(2131299224, devOnline && !isUpgrading ? 1 : 0.4f);
        }

        private int getPortIcon(IfStatus.DevicePort port) {
            //绑定图标
            boolean isPortWAN = port.portName.toLowerCase().contains("wan");
            // Names are matched without regard to case; "wan" is tested first, so a name
            // containing both counts as WAN.
            boolean isPortLAN = port.portName.toLowerCase().contains("lan");
            // A connected WAN or LAN port picks its icon by speedType 1, 2, 0 or other, a
            // disconnected one uses the speedType 0 icon, and a name with neither word gets one
            // fixed icon.
            int icon = isPortWAN ? port.isConnect ? port.speedType == 1 ?
                    2131624270 :
                    port.speedType == 2 ? 2131624193 :
                            port.speedType == 0 ? 2131624128 : 2131624561 : 2131624128 :
                    isPortLAN ? port.isConnect ?
                            port.speedType == 1 ? 2131624264 :
                                    port.speedType == 2 ? 2131624187 :
                                            port.speedType == 0 ? 2131624126 : 2131624559 :
                            2131624126 : 2131624373;
            return icon;
        }
    }
}
