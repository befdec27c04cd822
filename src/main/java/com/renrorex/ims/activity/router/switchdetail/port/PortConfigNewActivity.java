/*
 * Shows the settings of one switch port, or of several ports edited together, and sends the edits
 * to the device through PortConfigPresenter. Port data comes either from intent extras or from
 * loadDeviceInfo followed by onDeviceLoaded. Both routes end in refreshPortViews, which fills the
 * shared state fields, builds the option lists and wires the grids. Dialogs and grid clicks then
 * rewrite those fields, and submitConfig reads them into a SwitchPortBody; for a single port it
 * reads the toggle states instead. With several ports, the toggles give way to text rows whose
 * dialogs offer a no change entry, stored as -1 or "nochange".
 */
package com.renrorex.ims.activity.router.switchdetail.port;

import micro.detail.MinuteGridAdapter;
import app.ui.binding.DetailPanelBinding3;
import app.ui.binding.TwoButtonBinding;
import contract.PortConfigView;
import app.db.PrefsStore;
import kotlin.Unit;
import kotlin.text.StringsKt;
import util.CommonUtilsKt;
import app.util.LengthInputFilter;
import app.util.ViewUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo;
import com.renrorex.ims.network.bean.router.SwitchPortBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.InputDialog;
import com.renrorex.ims.widget.SelectDialog;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PortConfigNewActivity extends BaseActivity<PortConfigPresenter> implements PortConfigView {

    /**
     * Serial read from the "keySn" extra; it is sent as sn in the device load and in the save
     * request.
     */
    private String deviceSn;

    @BindView(R.id.btn_eee)
    ToggleButton btnEEE;

    @BindView(R.id.btn_extend)
    ToggleButton btnExtend;

    @BindView(R.id.btn_poe)
    ToggleButton btnPoe;

    @BindView(R.id.btn_port)
    ToggleButton btnPort;

    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.btn_standard_status)
    ToggleButton btnStandardStatus;

    @BindView(R.id.extend_layout)
    RelativeLayout extendLayout;

    @BindView(R.id.extend_tip)
    TextView extendTip;

    @BindView(R.id.gv_speed)
    GridView gvSpeed;

    @BindView(R.id.gv_terminal)
    GridView gvTerminal;

    @BindView(R.id.layout_port_status)
    RelativeLayout layoutPortStatus;

    @BindView(R.id.ll_in_port_speed)
    LinearLayout llInportSpeed;

    @BindView(R.id.ll_name)
    LinearLayout llName;

    @BindView(R.id.ll_ports)
    LinearLayout llPorts;

    @BindView(R.id.ll_save)
    LinearLayout llSave;

    @BindView(R.id.ll_set)
    LinearLayout llSet;

    @BindView(R.id.ll_terminal)
    LinearLayout llTerminal;

    @BindView(R.id.ll_ex_port_speed)
    LinearLayout llexportSpeed;
    /**
     * Port number of the single edited port, sent in place of the group name when the port is not
     * grouped.
     */
    private String portNumber;
    /**
     * Index picked in the batch status dialog and sent as is. With the batch options [no change,
     * enable, disable], 0 is no change, 1 is enable and 2 is disable. It stays 0 until a choice is
     * made.
     */
    private int portStatus;
    /**
     * Port number from the "keyPort" extra; onDeviceLoaded keeps only the ports whose number
     * equals it.
     */
    private String targetPort;
    private MinuteGridAdapter terminalAdapter;
    private List<String> terminalOptions;
    /**
     * Built by buildOptions and shared by the status, PoE, EEE and non-standard dialogs, so none
     * of those dialogs can open before refreshPortViews has run.
     */
    private List<String> statusOptions;

    @BindView(R.id.textExtend)
    TextView textExtend;

    @BindView(R.id.text_port_name)
    TextView textPortName;

    @BindView(R.id.tv_title)
    TextView textTitle;

    @BindView(R.id.tv_eee_status)
    TextView tvEeeStatus;

    @BindView(R.id.tv_in_port_speed)
    TextView tvInportSpeed;

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * Ports being edited; more than one entry switches the screen to batch mode. The "portData"
     * extra replaces the list outright, so it can be null.
     */
    private List<NewInterFaceInfo> portInfoList = new ArrayList<>();
    /**
     * Link speed in device form, such as "1_1000M/FDX", "nochange" or "auto". The speed grid
     * writes it through fromDisplaySpeed, and submitConfig strips its prefix before sending.
     */
    private String linkStatus;
    /**
     * Name shown and sent for a single port; for a group port it holds the group name.
     */
    private String customPortName;
    private boolean isOldVersion = false;
    private boolean isOnline = false;
    private boolean isReadOnly = false;
    /**
     * -1 means no change in batch mode. 0 hides the extend row and is sent back as 0. 1 marks
     * extend as on, which also locks the speed grid.
     */
    private int etdMode = -1;
    /**
     * Terminal-type code from 1 to 12 as produced by getPortLabelIndex, or -1 for no change.
     */
    private int portLabel = 0;
    /**
     * 2 means enabled. The batch PoE dialog stores 3 for its last option and -1 for no change.
     */
    private int poeStatus = 0;
    /**
     * Batch EEE choice: -1 for no change, 1 for enable, 2 for disable.
     */
    private int eeeEnergySave = -1;
    /**
     * Batch non-standard choice: -1 for no change, otherwise 1 or 2. It is sent only in batch
     * mode.
     */
    private int nonStandardStatus = -1;
    /**
     * A name is sent for a single ungrouped port only when this is true.
     */
    private boolean isNameSet = false;
    /**
     * A port with a non-empty group is edited as its group: the name is locked, the terminal and
     * speed rows are hidden, and the group name is the target of the request.
     */
    private boolean isGroupPort = false;

    private MinuteGridAdapter speedAdapter;
    /**
     * Grid entries in display form. The localized auto label comes first, and in batch mode a no
     * change entry is placed before it.
     */
    private List<String> speedOptions;
    /**
     * Set when the non-standard row is shown; submitConfig sends 0 for non-standard when it is
     * false.
     */
    private boolean nonStandardSupported = false;
    /**
     * When true, the save button shows a confirmation dialog before submitConfig runs.
     */
    private boolean showSaveConfirm = false;
    /**
     * True once any loaded port has PoE status 3; it keeps the non-standard controls disabled.
     */
    private boolean hasPoeError = false;
    /**
     * True when any port has EEE not equal to 0 and a port label other than 4; it decides both the
     * EEE row and the EEE value sent for a single port.
     */
    private boolean eeeSupported = false;
    /**
     * Upper bound in Mbps for typed rate limits, derived in refreshPortViews. Its value of 0
     * rejects every input.
     */
    private int maxRateLimit = 0;

    @BindView(R.id.non_standard)
    RelativeLayout nonStandard;

    @BindView(R.id.port_poe_layout)
    RelativeLayout portPoeLayout;

    @BindView(R.id.port_speed_layout)
    LinearLayout portSpeedLayout;

    @BindView(R.id.rl_eee)
    RelativeLayout rlEee;
    /**
     * A null list, or link_status_support other than 0, keeps the speed grid disabled.
     */
    private RouterInfoBean.ManageConfig.SupportList supportList;

    @BindView(R.id.tv_port_status)
    TextView tvPortStatus;

    @BindView(R.id.tv_poe_status)
    TextView tvPoeStatus;

    @BindView(R.id.tv_ports)
    TextView tvPorts;

    @BindView(R.id.tv_standard_status)
    TextView tvStandardStatus;

    @BindView(R.id.tv_terminal_tip)
    TextView tvTerminalTip;

    @BindView(R.id.tv_ex_port_speed)
    TextView tvexportSpeed;

    @Override
    public void onConfigSuccess() {
        // Shows the success dialog, then closes the screen after 2000 ms.
        showConfigSuccessDialog();
        delayFinish(2000L);
    }

    @Override
    public void onConfigError(int code) {
        // Cloud error codes only close the progress dialog; any other code replaces it with the
        // network failure message.
        if (!ErrorCode.isCloudError(code)) {
            showConfigFailedDialog(R.string.network_config_fail);
        } else {
            hideConfigDialog();
        }
    }

    @Override
    public void onDeviceLoaded(RouterInfoBean info) {
        if (info != null) {
            // version_type 0 marks the old version, which keeps the save button disabled.
            this.isOldVersion = info.getManage_config().getSwitch_config().getVersion_type() == 0;
            // status 0 counts as offline, which also disables save.
            this.isOnline = info.getStatus() != 0;
            this.supportList = info.getManage_config().getSupport_list();
            // Matching ports are appended to the initially empty list. If none match,
            // refreshPortViews hides the settings and save panels.
            for (NewInterFaceInfo port : info.getManage_config().getSwitch_config().getNewInterface_info()) {
                if (port.getPort().equals(this.targetPort)) {
                    this.portInfoList.add(port);
                }
            }
            refreshPortViews();
        }
    }

    @Override
    public void onProgress(int value) {
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_port_config_new;
    }

    @Override
    public PortConfigPresenter createPresenter() {
        return new PortConfigPresenter(this);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setColor(R.color.white);
        this.textTitle.setText(R.string.label_port_config);
        this.tvMenu.setVisibility(8);
        this.deviceSn = getIntent().getStringExtra("keySn");
        // A missing "fromDetail" extra counts as true, so reading from extras is the default
        // route. On that route, the confirmation dialog appears only when "hasUpport" is set.
        if (getIntent().getBooleanExtra("fromDetail", true)) {
            this.isOldVersion = getIntent().getBooleanExtra("old", false);
            this.isOnline = getIntent().getBooleanExtra("keyDevIsOnline", false);
            this.showSaveConfirm = getIntent().getBooleanExtra("hasUpport", false);
            this.portInfoList = (List) getIntent().getSerializableExtra("portData");
            this.supportList = (RouterInfoBean.ManageConfig.SupportList) getIntent().getSerializableExtra("deviceSupportList");
            refreshPortViews();
            return;
        }
        // The loading route always confirms before saving. Its views are filled later, when the
        // presenter calls onDeviceLoaded.
        this.showSaveConfirm = true;
        this.targetPort = getIntent().getStringExtra("keyPort");
        ProjectInfoBody body = new ProjectInfoBody(this.deviceSn, null);
        body.setId(PrefsStore.getCurManageProjectId());
        this.presenter.loadDeviceInfo(body);
    }

    /**
     * Derives all state and view settings from portInfoList. It creates speedOptions and, through
     * buildOptions, the other option lists, so it must run before any dialog or submitConfig.
     */
    private void refreshPortViews() {
        String portNames = "";
        int poe_total = 1;
        int non_standard_total = 1;
        // A null or empty list hides the settings and save panels and returns before any option
        // list or adapter is built (8 is View.GONE, 0 is View.VISIBLE).
        if (this.portInfoList == null || this.portInfoList.size() == 0) {
            this.llSet.setVisibility(8);
            this.llSave.setVisibility(8);
            return;
        }
        // Batch mode: toggles and per-port rows give way to text rows that open selection dialogs,
        // and rate limits and the name cannot be edited.
        if (this.portInfoList.size() > 1) {
            this.llPorts.setVisibility(0);
            this.btnEEE.setVisibility(8);
            this.tvEeeStatus.setVisibility(0);
            this.llName.setVisibility(8);
            this.extendLayout.setVisibility(8);
            this.btnPort.setVisibility(8);
            this.btnPoe.setVisibility(8);
            this.tvPortStatus.setVisibility(0);
            this.tvPoeStatus.setVisibility(0);
            this.tvPoeStatus.setText(R.string.nochange);
            this.tvStandardStatus.setText(R.string.nochange);
            // No-change sentinels: "nochange" for the link and -1 for numeric fields. submitConfig
            // sends them as they are.
            this.linkStatus = "nochange";
            this.poeStatus = -1;
            this.etdMode = -1;
            this.nonStandardStatus = -1;
            this.portLabel = -1;
            this.tvTerminalTip.setVisibility(0);
            this.btnStandardStatus.setVisibility(8);
            this.tvStandardStatus.setVisibility(0);
            this.llexportSpeed.setVisibility(8);
            this.llInportSpeed.setVisibility(8);
        } else {
            this.llPorts.setVisibility(8);
            this.tvStandardStatus.setVisibility(8);
            this.btnStandardStatus.setVisibility(0);
            this.tvTerminalTip.setVisibility(8);
            this.linkStatus = this.portInfoList.get(0).getLink_status();
            this.isGroupPort = !TextUtils.isEmpty(this.portInfoList.get(0).getGroup());
            this.customPortName = this.portInfoList.get(0).getName();
            // Name precedence is group, then name, then real_name, then light_to_elect. When
            // light_to_elect is empty, the eth label plus the port number is used; for example,
            // with no group or names and port "3", it gives the eth label followed by "3".
            if (this.isGroupPort) {
                this.customPortName = this.portInfoList.get(0).getGroup();
                this.textPortName.setCompoundDrawables(null, null, null, null);
            } else if (!TextUtils.isEmpty(this.portInfoList.get(0).getName())) {
                this.customPortName = this.portInfoList.get(0).getName();
            } else if (!TextUtils.isEmpty(this.portInfoList.get(0).getReal_name())) {
                this.customPortName = this.portInfoList.get(0).getReal_name();
            } else if (TextUtils.isEmpty(this.portInfoList.get(0).light_to_elect)) {
                this.customPortName = String.format("%s%s", getString(R.string.label_eth), this.portInfoList.get(0).getPort());
            } else {
                this.customPortName = this.portInfoList.get(0).light_to_elect;
            }
            if (this.isGroupPort) {
                this.customPortName = this.portInfoList.get(0).getGroup();
            }
            this.portNumber = this.portInfoList.get(0).getPort();
            this.portLabel = this.portInfoList.get(0).getPort_label();
            this.etdMode = this.portInfoList.get(0).getEtd_mode();
            // Router mode makes the port read-only, which disables save further down.
            this.isReadOnly = NetworkHelper.getInstance().isRouterMode();
            this.textPortName.setText(this.customPortName);
            this.isNameSet = !TextUtils.isEmpty(this.customPortName);
            // Group names cannot be edited.
            this.textPortName.setEnabled(!this.isGroupPort);
            this.poeStatus = this.portInfoList.get(0).getPoe_status();
            this.tvPoeStatus.setText(this.poeStatus == 2 ? R.string.label_enable : R.string.label_disable);
            // The port switch is on for any status except 2.
            this.btnPort.setChecked(this.portInfoList.get(0).getStatus() != 2);
            this.btnPoe.setChecked(this.poeStatus == 2);
            this.nonStandardStatus = this.portInfoList.get(0).getNon_standard();
            this.tvStandardStatus.setText(this.nonStandardStatus == 2 ? R.string.label_enable : R.string.label_disable);
            this.btnStandardStatus.setChecked(this.nonStandardStatus == 1);
            // etd_mode 0 hides both the extend row and its tip.
            this.extendLayout.setVisibility(this.etdMode == 0 ? 8 : 0);
            this.extendTip.setVisibility(this.etdMode == 0 ? 8 : 0);
            this.btnExtend.setChecked(this.etdMode == 1);
            // The speed row is usable only with extend off and link-status support 0. The grid
            // adapter gets the same test at the end of this method.
            this.portSpeedLayout.setEnabled(this.etdMode != 1 && this.supportList != null && this.supportList.getLink_status_support() == 0);
            this.btnEEE.setChecked(this.portInfoList.get(0).getEee_energy_save() == 1);
            // EEE and extend exclude each other: each is disabled while the other is checked, and
            // onClick keeps this in place as they toggle.
            this.btnEEE.setEnabled(!this.btnExtend.isChecked());
            this.btnExtend.setEnabled(!this.btnEEE.isChecked());
            // A missing or "0" limit hides its row. Shown limits carry a "Mbps" suffix, which
            // submitConfig and createSpeedView strip again, so the text view stores the value. For
            // example, "100" shows as "100Mbps".
            this.llexportSpeed.setVisibility((TextUtils.isEmpty(this.portInfoList.get(0).getOutput_rate_limit()) || this.portInfoList.get(0).getOutput_rate_limit().equals("0")) ? 8 : 0);
            this.llInportSpeed.setVisibility((TextUtils.isEmpty(this.portInfoList.get(0).getInput_rate_limit()) || this.portInfoList.get(0).getInput_rate_limit().equals("0")) ? 8 : 0);
            this.tvexportSpeed.setText(TextUtils.isEmpty(this.portInfoList.get(0).getOutput_rate_limit()) ? "" : this.portInfoList.get(0).getOutput_rate_limit() + "Mbps");
            this.tvInportSpeed.setText(TextUtils.isEmpty(this.portInfoList.get(0).getInput_rate_limit()) ? "" : this.portInfoList.get(0).getInput_rate_limit() + "Mbps");
            if (this.isGroupPort) {
                this.llName.setEnabled(false);
                this.llTerminal.setVisibility(8);
                this.portSpeedLayout.setVisibility(8);
                this.textTitle.setText(this.portInfoList.get(0).getGroup());
            } else {
                // The terminal-type row shows unless port_label is 4 or the first opposite entry
                // has a MAC. An empty opposite list counts as having no MAC.
                this.llTerminal.setVisibility((this.portInfoList.get(0).getPort_label() != 4 && (this.portInfoList.get(0).getOpposite_info().size() <= 0 || this.portInfoList.get(0).getOpposite_info().get(0).getOp_mac() == null)) ? 0 : 8);
                this.portSpeedLayout.setVisibility(0);
            }
        }
        // Only speeds supported by every selected port are offered
        List<String> link_status_list = TextUtils.isEmpty(this.portInfoList.get(0).getSpeed_str()) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(this.portInfoList.get(0).getSpeed_str().split(",")));
        // One pass collects batch flags. Any PoE status 1 clears poe_total, any non_standard 0
        // clears non_standard_total, any PoE status 3 sets hasPoeError, and any EEE-capable port
        // sets eeeSupported.
        for (NewInterFaceInfo info2 : this.portInfoList) {
            if (info2.getPoe_status() == 1) {
                poe_total = 0;
            }
            if (info2.getNon_standard() == 0) {
                non_standard_total = 0;
            }
            if (info2.getPoe_status() == 3) {
                this.hasPoeError = true;
            }
            // The first port gets the port label prefix, and later ports are joined with a
            // full-width comma. For example, ports 1 and 2 give the port label, a space,
            // eth1，eth2.
            if (TextUtils.isEmpty(portNames)) {
                portNames = getString(R.string.label_port) + " " + getString(R.string.label_eth) + info2.getPort();
            } else {
                portNames = portNames + "，" + getString(R.string.label_eth) + info2.getPort();
            }
            if (!(info2.getEee_energy_save() == 0 || info2.getPort_label() == 4)) {
                this.eeeSupported = true;
            }
            // Each port removes from the running list the speeds it lacks: "a,b,c" followed by
            // "b,c" leaves b and c. An empty first list stays empty, so only auto is offered.
            List<String> tmpList_str = TextUtils.isEmpty(info2.getSpeed_str()) ? new ArrayList<>() : Arrays.asList(info2.getSpeed_str().split(","));
            if (!link_status_list.isEmpty()) {
                Iterator<String> it = link_status_list.iterator();
                while (it.hasNext()) {
                    if (!tmpList_str.contains(it.next())) {
                        it.remove();
                    }
                }
            }
        }
        this.tvPorts.setText(portNames);
        this.rlEee.setVisibility(this.eeeSupported ? 0 : 8);
        this.speedOptions = new ArrayList<>();
        this.speedOptions.add(getString(R.string.label_auto));
        if (!link_status_list.isEmpty()) {
            // The last surviving speed is taken as the ceiling for rate limits, in Mbps: prefixes
            // and suffixes are stripped and G counts 1000 M, so "1_1000M/FDX" gives 1000, "10G"
            // 10000 and "2.5G" 2500; anything unparsable gives 0, which then rejects every typed
            // limit.
            Double topSpeed = StringsKt.toDoubleOrNull(link_status_list.get(link_status_list.size() - 1).replace("1_", "").replace("0_", "").replace("/auto", "").replace("M", "").replace("G", "E3").replace("/HDX", "").replace("/FDX", ""));
            this.maxRateLimit = topSpeed == null ? 0 : topSpeed.intValue();
            // Entries are stored in display form; fromDisplaySpeed maps a clicked entry back to
            // device form.
            for (String linkStatusItem : link_status_list) {
                this.speedOptions.add(toDisplaySpeed(linkStatusItem));
            }
        }
        // The PoE row is hidden when any port reports PoE status 1, and for a group.
        this.portPoeLayout.setVisibility((poe_total == 0 || this.isGroupPort) ? 8 : 0);
        // Save works only when online, when version_type is not the old value, and outside router
        // mode; batch mode never sets isReadOnly.
        this.btnSave.setEnabled(!this.isReadOnly && this.isOnline && !this.isOldVersion);
        // The non-standard row needs PoE available and non_standard not 0 on every port, and no
        // group. nonStandardSupported records the same test for submitConfig.
        this.nonStandard.setVisibility((poe_total == 0 || non_standard_total == 0 || this.isGroupPort) ? 8 : 0);
        this.nonStandardSupported = (poe_total == 0 || non_standard_total == 0 || this.isGroupPort) ? false : true;
        // The row is enabled only in batch mode. Like the single-port toggle and the text, it is
        // disabled when any port has PoE status 3.
        this.nonStandard.setEnabled(this.portInfoList.size() > 1 && !this.hasPoeError);
        this.tvStandardStatus.setEnabled(!this.hasPoeError);
        this.btnStandardStatus.setEnabled(!this.hasPoeError);
        // Must come after speedOptions is created, because buildOptions inserts the no change
        // entry into it.
        buildOptions();
        // Preselects the current terminal type. indexOf gives -1, meaning nothing is selected,
        // when the text is absent; for example, code 4 maps to the no change text, which
        // single-port lists lack.
        this.terminalAdapter = new MinuteGridAdapter(this.mContext, this.terminalOptions, this.terminalOptions.indexOf(getPortLabelText()));
        this.gvTerminal.setAdapter(this.terminalAdapter);
        this.gvTerminal.setNestedScrollingEnabled(false);
        this.gvTerminal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PortConfigNewActivity.this.terminalAdapter.setSelectedIndex(position);
                // Stores the code rather than the position, because positions skip code 4 and
                // shift by one in batch mode.
                PortConfigNewActivity.this.portLabel = PortConfigNewActivity.this.getPortLabelIndex(PortConfigNewActivity.this.terminalOptions.get(position));
            }
        });
        // In batch mode, linkStatus "nochange" displays as the no change text, which sits at index
        // 0.
        this.speedAdapter = new MinuteGridAdapter(this.mContext, this.speedOptions, this.speedOptions.indexOf(toDisplaySpeed(this.linkStatus)));
        this.gvSpeed.setAdapter(this.speedAdapter);
        this.gvSpeed.setNestedScrollingEnabled(false);
        this.gvSpeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clicks are ignored while extend is on or link-status support is not 0, matching
                // the adapter's enabled state.
                if (!PortConfigNewActivity.this.btnExtend.isChecked()
                        && PortConfigNewActivity.this.supportList != null
                        && PortConfigNewActivity.this.supportList.getLink_status_support() == 0) {
                    PortConfigNewActivity.this.speedAdapter.setSelectedIndex(position);
                    PortConfigNewActivity.this.linkStatus = PortConfigNewActivity.this.fromDisplaySpeed(PortConfigNewActivity.this.speedOptions.get(position));
                }
            }
        });
        this.speedAdapter.setEnabled(this.etdMode != 1 && this.supportList != null && this.supportList.getLink_status_support() == 0);
    }

    /**
     * Batch EEE choice: index 0 (no change) stores -1, and any other index is stored as is, so 1
     * means enable and 2 means disable.
     */
    private Unit onEeeSelected(SelectDialog dialog, Integer index, View view, String text) {
        this.eeeEnergySave = index.intValue() == 0 ? -1 : index.intValue();
        this.tvEeeStatus.setText(this.statusOptions.get(index.intValue()));
        dialog.hideDialog();
        return null;
    }

    /**
     * Checks a typed limit against the range 1 to maxRateLimit; unparsable text parses to 0 and
     * fails. With maxRateLimit 1000, "1500" and "abc" show the range error in red, while "800"
     * writes "800Mbps" to the row and closes the dialog. Only the row text changes; nothing is
     * sent until save.
     */
    private void onSpeedInputConfirm(DetailPanelBinding3 panel, boolean isEx, Dialog dialog, View view) {
        String text = panel.inputText.getText().toString();
        int speed = CommonUtilsKt.parseIntOrDefault(text, 0, null);
        if (TextUtils.isEmpty(text)) {
            panel.valueText.setText(R.string.label_required_to_enter);
            panel.valueText.setVisibility(0);
            panel.panelLayout.setBackgroundResource(R.drawable.shape_red_line);
        } else if (speed == 0 || speed > this.maxRateLimit) {
            panel.valueText.setText(getString(R.string.n_rate_hint, new Object[]{1, Integer.valueOf(this.maxRateLimit)}));
            panel.valueText.setVisibility(0);
            panel.panelLayout.setBackgroundResource(R.drawable.shape_red_line);
        } else {
            if (isEx) {
                this.tvexportSpeed.setText(text + "Mbps");
            } else {
                this.tvInportSpeed.setText(text + "Mbps");
            }
            dialog.dismiss();
        }
    }

    /**
     * Builds the limit dialog content, prefilled with the current row text minus "Mbps". The
     * watcher is added before the prefill, so it also runs for that text and sets the clear icon.
     */
    private View createSpeedView(boolean isEx, Dialog dialog) {
        DetailPanelBinding3 panel = DetailPanelBinding3.inflate(getLayoutInflater());
        panel.labelText.setText(isEx ? R.string.export_speed_limit : R.string.inport_speed_limit);
        panel.inputText.addTextChangedListener(new InputTextWatcher(this, panel));
        panel.iconImage.setOnClickListener(view -> panel.inputText.setText(""));
        panel.inputText.setText(isEx ? this.tvexportSpeed.getText().toString().replace("Mbps", "") : this.tvInportSpeed.getText().toString().replace("Mbps", ""));
        panel.inputText.setHint(getString(R.string.n_rate_hint, new Object[]{1, Integer.valueOf(this.maxRateLimit)}));
        panel.secondButton.setOnClickListener(view -> onSpeedInputConfirm(panel, isEx, dialog, view));
        panel.firstButton.setText(R.string.label_cancel);
        panel.firstButton.setOnClickListener(view -> dialog.dismiss());
        return panel.getRoot();
    }

    /**
     * Batch non-standard choice: index 0 (no change) stores -1, index 1 stores 1 and index 2
     * stores 2.
     */
    private Unit onStandardSelected(SelectDialog dialog, Integer index, View view, String text) {
        if (index.intValue() == 0) {
            this.nonStandardStatus = -1;
        } else if (index.intValue() == 1) {
            this.nonStandardStatus = 1;
        } else {
            this.nonStandardStatus = 2;
        }
        this.tvStandardStatus.setText(this.statusOptions.get(index.intValue()));
        dialog.hideDialog();
        return null;
    }

    /**
     * PoE positions are counted from the end. With [no change, enable, disable], index 2 stores
     * PoE 3 and locks the non-standard controls, index 1 stores 2 and unlocks them, and index 0
     * stores -1 and restores the lock from hasPoeError. For port status, the raw index is kept.
     */
    private Unit onPoeOrStatusSelected(boolean isPoeDialog, SelectDialog dialog, Integer index, View view, String text) {
        if (isPoeDialog) {
            if (index.intValue() == this.statusOptions.size() - 1) {
                this.poeStatus = 3;
                this.nonStandard.setEnabled(false);
                this.tvStandardStatus.setEnabled(false);
                this.btnStandardStatus.setEnabled(false);
            } else if (index.intValue() == this.statusOptions.size() - 2) {
                this.poeStatus = 2;
                this.nonStandard.setEnabled(this.portInfoList.size() > 1);
                this.tvStandardStatus.setEnabled(true);
                this.btnStandardStatus.setEnabled(true);
            } else {
                this.poeStatus = -1;
                this.nonStandard.setEnabled(this.portInfoList.size() > 1 && !this.hasPoeError);
                this.tvStandardStatus.setEnabled(!this.hasPoeError);
                this.btnStandardStatus.setEnabled(!this.hasPoeError);
            }
            this.tvPoeStatus.setText(this.statusOptions.get(index.intValue()));
        } else {
            this.portStatus = index.intValue();
            this.tvPortStatus.setText(this.statusOptions.get(index.intValue()));
        }
        dialog.hideDialog();
        return null;
    }

    private void onSaveConfirmed(Dialog dialog, View view) {
        // Closes the confirmation before the progress dialog appears.
        dialog.dismiss();
        showSavingConfigDialog();
        submitConfig();
    }

    private View createSaveConfirmView(Dialog dialog) {
        TwoButtonBinding buttons = TwoButtonBinding.inflate(getLayoutInflater());
        buttons.textView3.setText(R.string.save_config_test);
        buttons.textView2.setText(R.string.save_config_test_value);
        buttons.button2.setText(R.string.label_ok);
        // OK dismisses and submits; cancel only closes.
        buttons.button2.setOnClickListener(view -> onSaveConfirmed(dialog, view));
        buttons.button1.setText(R.string.label_cancel);
        buttons.button1.setOnClickListener(view -> dialog.dismiss());
        return buttons.getRoot();
    }

    /**
     * Inverse of toDisplaySpeed for a grid entry. Localized FDX or HDX labels become "/FDX" or
     * "/HDX". "/" plus the auto label becomes "/auto", so "1000M/" plus the auto label gives
     * "1000M/auto". The bare auto label gives "/auto", which submitConfig turns into "auto". The
     * no change text gives "nochange", and anything else gives "auto".
     */
    private String fromDisplaySpeed(String speedVal) {
        if (speedVal.contains(getString(R.string.label_fdx)) || speedVal.contains("/FDX")) {
            return speedVal.replace(getString(R.string.label_fdx), "/FDX");
        }
        if (speedVal.contains(getString(R.string.label_hdx)) || speedVal.contains("/HDX")) {
            return speedVal.replace(getString(R.string.label_hdx), "/HDX");
        }
        if (speedVal.contains("/" + getString(R.string.label_auto))) {
            return speedVal.replace("/" + getString(R.string.label_auto), "/auto");
        } else if (speedVal.contains(getString(R.string.label_auto))) {
            return speedVal.replace(getString(R.string.label_auto), "/auto");
        } else {
            if (speedVal.contains(getString(R.string.nochange))) {
                return "nochange";
            }
            return "auto";
        }
    }

    /**
     * Maps device form to grid text. "/auto" becomes "/" plus the auto label; other "1_" entries
     * and unknown forms show only the auto label; "nochange" shows the no change text. A "1_" or
     * "0_" prefix is then dropped, so "1_1000M/auto" gives "1000M/" plus the auto label and
     * "0_100M/FDX" gives "100M/FDX".
     */
    private String toDisplaySpeed(String sub) {
        if (sub.contains("/auto")) {
            sub = sub.replace("/auto", "/" + getString(R.string.label_auto));
        } else if (sub.startsWith("1_")) {
            sub = getString(R.string.label_auto);
        } else if (sub.contains("/FDX")) {
            sub = sub.replace("/FDX", "/FDX");
        } else if (sub.contains("/HDX")) {
            sub = sub.replace("/HDX", "/HDX");
        } else if (sub.contains("nochange")) {
            sub = getString(R.string.nochange);
        } else {
            sub = getString(R.string.label_auto);
        }
        if (sub.contains("1_")) {
            return sub.replace("1_", "");
        }
        return sub.contains("0_") ? sub.replace("0_", "") : sub;
    }

    /**
     * Maps codes 1 to 12 to labels. Code 4 and unknown codes, including -1, give the no change
     * text.
     */
    private String getPortLabelText() {
        switch (this.portLabel) {
            case 1:
                return getString(R.string.label_centralized_server);
            case 2:
                return getString(R.string.label_desktop);
            case 3:
                return getString(R.string.label_mobile_phone_connection);
            case 4:
            default:
                return getString(R.string.nochange);
            case 5:
                return getString(R.string.label_ap);
            case 6:
                return getString(R.string.label_switch);
            case 7:
                return getString(R.string.label_firewall);
            case 8:
                return getString(R.string.nodevice_type_ip_camera);
            case 9:
                return getString(R.string.nodevice_type_access_control);
            case 10:
                return getString(R.string.nodevice_type_card_swiper);
            case 11:
                return getString(R.string.nodevice_type_printer);
            case 12:
                return getString(R.string.nodevice_type_speaker);
        }
    }

    /**
     * Reverse of getPortLabelText: the no change text gives -1, and any unmatched text falls back
     * to 1. Code 4 therefore round-trips to -1.
     */
    private int getPortLabelIndex(String label) {
        if (label.equals(getString(R.string.nochange))) {
            return -1;
        }
        if (label.equals(getString(R.string.label_centralized_server))) {
            return 1;
        }
        if (label.equals(getString(R.string.label_desktop))) {
            return 2;
        }
        if (label.equals(getString(R.string.label_mobile_phone_connection))) {
            return 3;
        }
        if (label.equals(getString(R.string.label_ap))) {
            return 5;
        }
        if (label.equals(getString(R.string.label_switch))) {
            return 6;
        }
        if (label.equals(getString(R.string.label_firewall))) {
            return 7;
        }
        if (label.equals(getString(R.string.nodevice_type_ip_camera))) {
            return 8;
        }
        if (label.equals(getString(R.string.nodevice_type_access_control))) {
            return 9;
        }
        if (label.equals(getString(R.string.nodevice_type_card_swiper))) {
            return 10;
        }
        if (label.equals(getString(R.string.nodevice_type_printer))) {
            return 11;
        }
        return label.equals(getString(R.string.nodevice_type_speaker)) ? 12 : 1;
    }

    /**
     * In batch mode, the no change option is prepended to all three lists, so index 0 means keep
     * the current value. Terminal entries follow the codes 1, 2, 3, 5 to 12.
     */
    private void buildOptions() {
        this.terminalOptions = new ArrayList<>();
        this.statusOptions = new ArrayList<>();
        if (this.portInfoList.size() > 1) {
            this.terminalOptions.add(getString(R.string.nochange));
            this.speedOptions.add(0, getString(R.string.nochange));
            this.statusOptions.add(getString(R.string.nochange));
        }
        this.statusOptions.add(getString(R.string.label_enable));
        this.statusOptions.add(getString(R.string.label_disable));
        this.terminalOptions.add(getString(R.string.label_centralized_server));
        this.terminalOptions.add(getString(R.string.label_desktop));
        this.terminalOptions.add(getString(R.string.label_mobile_phone_connection));
        this.terminalOptions.add(getString(R.string.label_ap));
        this.terminalOptions.add(getString(R.string.label_switch));
        this.terminalOptions.add(getString(R.string.label_firewall));
        this.terminalOptions.add(getString(R.string.nodevice_type_ip_camera));
        this.terminalOptions.add(getString(R.string.nodevice_type_access_control));
        this.terminalOptions.add(getString(R.string.nodevice_type_card_swiper));
        this.terminalOptions.add(getString(R.string.nodevice_type_printer));
        this.terminalOptions.add(getString(R.string.nodevice_type_speaker));
    }

    private void showEeeDialog() {
        // Preselects the entry matching the current row text. The dialog is not cancelable, so
        // only an item or the close button hides it.
        SelectDialog dialog = new SelectDialog(this, this.statusOptions, this.statusOptions.indexOf(this.tvEeeStatus.getText()));
        dialog.setTitle(getString(R.string.label_eee_energy_save));
        dialog.setChildItemClickListener((index, view, text) -> onEeeSelected(dialog, index, view, text));
        dialog.setCloseClickListener(cancelled -> {
            dialog.hideDialog();
            return null;
        });
        dialog.setCancelable(false);
        dialog.showDialog();
    }

    private void showNameInputDialog(final String name) {
        final InputDialog dialog = new InputDialog(this.mContext);
        dialog.setTitle(getString(R.string.label_port_name));
        // Names are limited to 60 characters, with special characters and emoji filtered. Empty
        // input is refused with a toast, and the dialog stays open.
        dialog.setInputTextAndFilters(getString(R.string.please_enter), name, new InputFilter[]{new LengthInputFilter(60), ViewUtils.specialCharFilter(), ViewUtils.emojiFilter()});
        dialog.setYesClickListener(new InputDialog.OnYesClickListener() {
            @Override
            public void onYesClick(String text) {
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast(PortConfigNewActivity.this.getString(R.string.label_required_to_enter));
                    dialog.requestInputFocus();
                    return;
                }
                PortConfigNewActivity.this.customPortName = text;
                PortConfigNewActivity.this.isNameSet = true;
                PortConfigNewActivity.this.textPortName.setText(PortConfigNewActivity.this.customPortName);
                ViewUtils.hideKeyboard(PortConfigNewActivity.this);
                dialog.dismiss();
            }
        });
        dialog.setNoClickListener(new InputDialog.OnNoClickListener() {
            @Override
            public void onNoClick() {
                ViewUtils.hideKeyboard(PortConfigNewActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showSpeedDialog(boolean isEx) {
        // 17 is Gravity.CENTER, so the dialog is centered.
        CommonUtilsKt.createGravityDialog(this.mContext, 17, dialog -> createSpeedView(isEx, dialog)).show();
    }

    private void showStandardDialog() {
        // Same dialog pattern as showEeeDialog, writing the non-standard choice.
        SelectDialog dialog = new SelectDialog(this, this.statusOptions, this.statusOptions.indexOf(this.tvStandardStatus.getText()));
        dialog.setTitle(getString(R.string.label_non_standard_network_device));
        dialog.setChildItemClickListener((index, view, text) -> onStandardSelected(dialog, index, view, text));
        dialog.setCloseClickListener(cancelled -> {
            dialog.hideDialog();
            return null;
        });
        dialog.setCancelable(false);
        dialog.showDialog();
    }

    private void showPoeOrStatusDialog(boolean isPoeDialog) {
        // One dialog serves both PoE and port status; the flag picks the title, the preselected
        // row and the field that is written.
        SelectDialog dialog = new SelectDialog(this, this.statusOptions, this.statusOptions.indexOf((isPoeDialog ? this.tvPoeStatus : this.tvPortStatus).getText()));
        dialog.setTitle(getString(isPoeDialog ? R.string.label_poe_setting : R.string.label_port_status));
        dialog.setChildItemClickListener((index, view, text) -> onPoeOrStatusSelected(isPoeDialog, dialog, index, view, text));
        dialog.setCloseClickListener(cancelled -> {
            dialog.hideDialog();
            return null;
        });
        dialog.setCancelable(false);
        dialog.showDialog();
    }

    private void showSaveDialog() {
        CommonUtilsKt.createGravityDialog(this.mContext, 17, dialog -> createSaveConfirmView(dialog)).show();
    }

    private void submitConfig() {
        int poe_status;
        List<String> portList = new ArrayList<>();
        SwitchPortBody body = new SwitchPortBody();
        body.setProject_id(NetworkHelper.getInstance().getNetworkType());
        body.setSn(this.deviceSn);
        SwitchPortBody.ReqData reqData = new SwitchPortBody.ReqData();
        // Batch mode sends every port number with the stored values, where -1 means unchanged, and
        // sends rate limits as "nochange".
        if (this.portInfoList.size() > 1) {
            for (NewInterFaceInfo info : this.portInfoList) {
                portList.add(info.getPort());
            }
            reqData.setStatus(this.portStatus);
            reqData.setNon_standard(this.nonStandardStatus);
            reqData.setPoe_status(this.poeStatus);
            reqData.setEee_energy_save(this.eeeEnergySave);
            reqData.setOutput_rate_limit("nochange");
            reqData.setInput_rate_limit("nochange");
            // Choosing EEE enable (1) sends etd_mode 2; any other EEE choice sends -1.
            reqData.setEtd_mode(this.eeeEnergySave != 1 ? -1 : 2);
        } else {
            // Group ports are addressed by group name.
            portList.add(this.isGroupPort ? this.portInfoList.get(0).getGroup() : this.portNumber);
            reqData.setStatus(this.btnPort.isChecked() ? 1 : 2);
            reqData.setPoe_status(this.btnPoe.isChecked() ? 2 : 3);
            // Non-standard is 1 or 2 from the toggle when the row is supported, otherwise 0.
            if (this.nonStandardSupported) {
                poe_status = this.btnStandardStatus.isChecked() ? 1 : 2;
            } else {
                poe_status = 0;
            }
            reqData.setNon_standard(poe_status);
            reqData.setName((this.isGroupPort || !this.isNameSet) ? null : this.customPortName);
            // Empty when no limit was shown, because the row text is empty then.
            reqData.setOutput_rate_limit(this.tvexportSpeed.getText().toString().replace("Mbps", ""));
            reqData.setInput_rate_limit(this.tvInportSpeed.getText().toString().replace("Mbps", ""));
            // EEE is 1 when on, 2 when off, and 0 when no port supports it. Extend stays 0 when
            // unsupported and is otherwise 1 when on, 2 when off.
            reqData.setEee_energy_save(this.eeeSupported ? this.btnEEE.isChecked() ? 1 : 2 : 0);
            reqData.setEtd_mode(this.etdMode == 0 ? 0 : this.btnExtend.isChecked() ? 1 : 2);
        }
        reqData.setPort(portList);
        // Strip the support prefix from the link status before sending it
        if (this.linkStatus.startsWith("1_") && !this.linkStatus.contains("/auto")) {
            // A "1_" speed without "/auto", such as "1_1000M/FDX", is sent as "auto".
            // "1_1000M/auto" becomes "1000M/auto", "0_100M/FDX" becomes "100M/FDX", and "--" or
            // "/auto" become "auto". Other values, such as "nochange", pass through unchanged.
            this.linkStatus = "auto";
        } else if (this.linkStatus.contains("1_")) {
            this.linkStatus = this.linkStatus.replace("1_", "");
        } else if (this.linkStatus.contains("0_")) {
            this.linkStatus = this.linkStatus.replace("0_", "");
        } else if (this.linkStatus.equals("--") || this.linkStatus.equals("/auto")) {
            this.linkStatus = "auto";
        }
        reqData.setLink_status(this.linkStatus);
        reqData.setDef_router(-1);
        // -1 is sent when the first entry is null.
        reqData.setPort_label(this.portInfoList.get(0) != null ? this.portLabel : -1);
        body.setReq_data(reqData);
        showSavingConfigDialog();
        this.presenter.savePortConfig(body);
    }

    /**
     * Routes bound clicks. In single-port mode, the status, PoE and EEE rows do nothing, because
     * their toggles are used instead.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_save, R.id.ll_name, R.id.port_poe_layout, R.id.layout_port_status, R.id.btn_extend, R.id.non_standard, R.id.ll_ex_port_speed, R.id.ll_in_port_speed, R.id.btn_eee, R.id.rl_eee})
    public void onClick(View view) {
        boolean speedEnabled = false;
        switch (view.getId()) {
            case R.id.btn_eee:
                // Keeps EEE and extend exclusive: extend is usable only while EEE is off.
                this.btnExtend.setEnabled(!this.btnEEE.isChecked());
                return;
            case R.id.btn_extend:
                MinuteGridAdapter minuteGridAdapter = this.speedAdapter;
                // Extend on locks the speed grid; extend off unlocks it only when link-status
                // support is 0.
                if (!(this.btnExtend.isChecked() || this.supportList == null || this.supportList.getLink_status_support() != 0)) {
                    speedEnabled = true;
                }
                minuteGridAdapter.setEnabled(speedEnabled);
                if (this.btnExtend.isChecked()) {
                    // Extend forces the link speed to auto.
                    this.linkStatus = "auto";
                }
                this.btnEEE.setEnabled(!this.btnExtend.isChecked());
                return;
            case R.id.btn_save:
                // Either confirm first, or submit directly when showSaveConfirm is false.
                if (this.showSaveConfirm) {
                    showSaveDialog();
                    return;
                } else {
                    submitConfig();
                    return;
                }
            case R.id.back:
                onBackPressed();
                return;
            case R.id.layout_port_status:
                if (this.portInfoList.size() > 1) {
                    showPoeOrStatusDialog(false);
                    return;
                }
                return;
            // true selects the export limit and false the import limit.
            case R.id.ll_export_speed:
                showSpeedDialog(true);
                return;
            case R.id.ll_inport_speed:
                showSpeedDialog(false);
                return;
            case R.id.ll_name:
                showNameInputDialog(this.customPortName);
                return;
            case R.id.non_standard:
                showStandardDialog();
                return;
            case R.id.port_poe_layout:
                if (this.portInfoList.size() > 1) {
                    showPoeOrStatusDialog(true);
                    return;
                }
                return;
            case R.id.rl_eee:
                if (this.portInfoList.size() > 1) {
                    showEeeDialog();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
