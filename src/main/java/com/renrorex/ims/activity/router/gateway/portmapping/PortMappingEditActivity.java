/*
 * Edits or adds one gateway port-mapping rule. initActivity reads the launching extras, removes
 * the edited rule from the full rule list and fills the form through showConfig. Text watchers
 * copy the edit boxes into inIp, inPort and outPort and, when editing, turn a label orange where
 * its value differs from the original rule; the name and the WAN port come back from child screens
 * through onActivityResult. Saving goes straight to saveConfig when editing, while adding first
 * asks the presenter for the LAN configuration count and continues in onLanCountLoaded. The
 * presenter's save result then closes the screen on code 0 or hides the saving dialog.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import app.util.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.gateway.PolySettingActivity;
import com.renrorex.ims.activity.router.gateway.staticrouter.StaticRouteInterActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.bean.router.PortConfig;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;

public class PortMappingEditActivity extends BaseActivity<PortMappingPresenter> implements PortMappingEditView {

    @BindView(R.id.tv_menu)
    TextView tvMenu;                // 保存
    @BindView(R.id.text_ploy)
    TextView textPloy;              // 端口映射名称
    @BindView(R.id.edit_inip)
    ClearEditText editInip;         // 内部IP地址
    @BindView(R.id.edit_inport)
    ClearEditText editInport;       // 内部端口
    @BindView(R.id.edit_outport)
    ClearEditText editOutport;      // 外部端口
    @BindView(R.id.text_protocol)
    TextView textProtocol;          // 协议
    @BindView(R.id.text_wan)
    TextView textWan;               // WAN口

    @BindView(R.id.text_ploy_label)
    TextView textPloyLabel;         // 端口映射名称
    @BindView(R.id.text_inip_label)
    TextView textInipLabel;         // 内部IP地址
    @BindView(R.id.text_inport_label)
    TextView textInportLabel;       // 内部端口
    @BindView(R.id.text_outport_label)
    TextView textOutportLabel;      // 外部端口
    @BindView(R.id.text_protocol_label)
    TextView textProtocolLabel;     // 协议
    @BindView(R.id.text_wan_label)
    TextView textWanLabel;          // WAN口
    @BindView(R.id.tv_title)
    TextView textTitle;

    // 编辑模式（1为编辑）
    private int editMode;
    /**
     * Form values read by saveConfig; inIp, inPort and outPort are refreshed from the edit boxes
     * on every text change, and ployName comes from showConfig or the name screen.
     */
    private String ployName, inIp, inPort, outPort, serialNumber;
    /**
     * protocol holds the picker position (0, 1 or 2); maxCount is the rule limit checked when
     * adding, default 20; index is the edited rule's position in configList, -1 when adding.
     */
    private int protocol, maxCount, index;
    /**
     * When true the save button is hidden, so no save can start from this screen.
     */
    private boolean localMode;

    /**
     * Time of the last accepted save click, used by the one-second guard in onClick.
     */
    private long lastClickTime;
    private final int EDIT = 1;
    private final int REQUEST_WAN = 101, REQUEST_PLOY = 103;
    // 协议类型
    private final int PROTOCOL_TCP = 1, PROTOCOL_UDP = 2;
    // 流转的配置
    private PortConfig originalConfig;
    // WAN口列表
    private List<IfStatus.DevicePort> portList, wanPortList;

    /**
     * Starts at 1, is replaced by the first WAN entry in portList, and then by the edited rule's
     * own WAN value.
     */
    private int wanPort = 1;
    /**
     * The other rules on the gateway, passed to checkPortMapping so the new or changed rule is
     * checked against them.
     */
    private List<PortConfig> configList;

    /**
     * Extra keys; PORT_DATA_KEY is also the key of the WAN list sent to the WAN picker.
     */
    private final String PORT_DATA_KEY = "portData", CONFIG_ALL_KEY = "configAll", MAX_KEY = "max", INDEX_KEY = "index";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_port_mapping_edit;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        // A step of 1 means edit; any other value, including a missing one, means add.
        editMode = extras.getInt("step", 0);
        serialNumber = extras.getString("sn");
        maxCount = extras.getInt(MAX_KEY, 20);
        index = extras.getInt(INDEX_KEY, -1);
        // The extras carry serialized lists, so both casts here are unchecked.
        configList = (List<PortConfig>) extras.getSerializable(CONFIG_ALL_KEY);
        // Removing the rule leaves configList with only the other rules. originalConfig stays null
        // when index is -1 or the list is empty, and showConfig tests that before filling the
        // form.
        if (index != -1 && !ViewUtils.isEmpty(configList)) {
            // 编辑模式
            originalConfig = configList.remove(index);
        }
        portList = (List<IfStatus.DevicePort>) extras.getSerializable(PORT_DATA_KEY);
        localMode = extras.getBoolean("local");

        showConfig();

        textTitle.setText(editMode == EDIT ? R.string.edit_ppp_user : R.string.add_ppp_user);
        tvMenu.setText(R.string.save);
        // Local mode hides the save button; the title still follows editMode.
        tvMenu.setVisibility(localMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_WAN) {
            // WAN口
            wanPort = Integer.parseInt(data.getStringExtra("inter").replace("WAN", ""));
            textWan.setText(getString(R.string.wan_port, wanPort));

            if (editMode == EDIT) {
                // The label is orange when the chosen port differs from the original rule and
                // returns to hint color when it matches again.
                textWanLabel.setTextColor(getResources().getColor(wanPort == originalConfig.getWan() ? R.color.default_text_hint : R.color.Orange));
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PLOY) {
            // 端口映射名称
            ployName = data.getStringExtra("name");
            textPloy.setText(ployName);

            if (editMode == EDIT) {
                // A rule without a name is shown as "Default", so choosing "Default" again counts
                // as unchanged.
                if (TextUtils.isEmpty(originalConfig.getName())) {
                    textPloyLabel.setTextColor(getResources().getColor(TextUtils.equals(ployName, "Default") ? R.color.default_text_hint : R.color.Orange));
                } else {
                    textPloyLabel.setTextColor(getResources().getColor(TextUtils.equals(ployName, originalConfig.getName()) ? R.color.default_text_hint : R.color.Orange));
                }
            }
        }
    }

    /**
     * 展示数据
     */
    private void showConfig() {
        // Only entries with portType 1 are offered as WAN ports, and the first becomes the
        // default: WAN entries with portNum "1" and "2" give wanPort 1.
        if (!ViewUtils.isEmpty(portList)) {
            wanPortList = new ArrayList<>();
            for (int i = 0; i < portList.size(); i++) {
                if (portList.get(i).portType == 1) {
                    wanPortList.add(portList.get(i));
                }
            }

            wanPort = Integer.parseInt(wanPortList.get(0).portNum);
            textWan.setText(getString(R.string.wan_port, wanPort));
        }

        // Adding stops here with empty fields; when editing, each value below comes from the
        // original rule, overriding the default WAN port.
        if (originalConfig == null) {
            return;
        }

        ployName = TextUtils.isEmpty(originalConfig.getName()) ? "Default" : originalConfig.getName();
        textPloy.setText(ployName);
        inIp = originalConfig.getIn_ip();
        editInip.setText(inIp);
        inPort = originalConfig.getIn_port();
        editInport.setText(inPort);
        outPort = originalConfig.getOut_port();
        editOutport.setText(outPort);
        protocol = originalConfig.getProtocol();
        showProtocolText(protocol);
        wanPort = originalConfig.getWan();
        textWan.setText(getString(R.string.wan_port, wanPort));
    }

    @OnClick({R.id.image_back, R.id.tv_menu, R.id.text_protocol, R.id.text_wan, R.id.text_ploy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                this.onBackPressed();
                break;

            case R.id.tv_menu:
                long currentTimeMillis = System.currentTimeMillis();
                // A save is accepted at most once per second. After an accepted click at 5000 ms,
                // a click at 5600 ms is ignored since 600 is not over 1000, because lastClickTime
                // moves only on accepted clicks.
                if (currentTimeMillis - lastClickTime > 1000) {
                    // 保存
                    if (editMode == EDIT) {
                        // 编辑配置
                        saveConfig();
                    } else {
                        // 获取LAN配置个数
                        presenter.loadLanCount();
                    }
                    lastClickTime = currentTimeMillis;
                }
                break;

            case R.id.text_wan:
                // WAN口
                Bundle bundle = new Bundle();
                // The current label, such as "WAN1", and the filtered WAN list go to the picker,
                // whose answer arrives under REQUEST_WAN.
                bundle.putString("inter", textWan.getText().toString());
                bundle.putSerializable(PORT_DATA_KEY, (Serializable) wanPortList);
                toNextActivityForResult(StaticRouteInterActivity.class, bundle, REQUEST_WAN);
                break;

            case R.id.text_protocol:
                // 协议
                ViewUtils.hideKeyboard(this);
                showProtocolPicker();
                break;

            case R.id.text_ploy:
                // 端口映射名称
                bundle = new Bundle();
                // The current name goes to the name screen, whose answer arrives under
                // REQUEST_PLOY.
                bundle.putString("name", ployName);
                toNextActivityForResult(PolySettingActivity.class, bundle, REQUEST_PLOY);
                break;

            default:
                break;
        }
    }

    /**
     * 保存配置
     */
    private void saveConfig() {
        // The IP is checked before port conflicts, and either failure returns before any request
        // is built. checkPortMapping gets configList, which no longer holds the edited rule.
        if (!DetectedDataValidation.isValidIp(inIp)) {
            ToastUtils.showToast(R.string.ppp_msg_ip_invalid1);
            return;
        }

        if (!DetectedDataValidation.checkPortMapping(configList, inIp, inPort, wanPort, outPort, null)) {
            return;
        }
        PortConfig config = new PortConfig();
        GatewayConfigBody body = new GatewayConfigBody();

        config.setName(ployName);
        config.setIn_ip(inIp);
        // Ports are saved in range form; "0080-0090" is sent as "80~90".
        config.setIn_port(formatPortRange(inPort));
        config.setOut_port(formatPortRange(outPort));
        config.setProtocol(protocol);
        config.setWan(wanPort);

        // Editing sends the new rule as NewBean and the original rule as Old, with the original
        // conf_id on both the body and the new rule. Adding sends the new rule alone in the Old
        // slot.
        if (editMode == EDIT) {
            // 编辑
            body.setConf_id(originalConfig.getConf_id());
            config.setConf_id(originalConfig.getConf_id());

            GatewayConfigBody.NewBean newBean = new GatewayConfigBody.NewBean();
            newBean.setPort_fwd(config);
            body.setNewBean(newBean);

            GatewayConfigBody.Old old = new GatewayConfigBody.Old();
            old.setPort_fwd(originalConfig);
            body.setOld(old);
        } else {
            // 新建
            GatewayConfigBody.Old old = new GatewayConfigBody.Old();
            old.setPort_fwd(config);

            body.setOld(old);
        }

        // Project, mode and serial number are set on both paths; req marks the body as an edit or
        // an insert.
        body.setProject_id(PrefsStore.getCurManageProjectId());
        body.setMode(GatewayConfigBody.CONFIG.PORT);
        body.setSn(serialNumber);

        body.setReq(editMode == EDIT ? GatewayConfigBody.Option.EDIT : GatewayConfigBody.Option.INSERT);

        // The dialog stays up until onSaveResult either leaves the screen or hides it.
        showSavingDialog();
        presenter.saveConfig(body);
    }

    @Override
    public void onLanCountLoaded(int count) {
        // Adding is refused once the count reaches the limit: with maxCount 20, a count of 20
        // shows a toast, while 19 continues to saveConfig.
        if (count >= maxCount) {
            ToastUtils.showToast(R.string.network_extra_progress);
            return;
        }

        saveConfig();
    }

    @Override
    public void onSaveResult(int code) {
        // The presenter reports success as 0 and any other value as the failure code.
        if (code == 0) {
            this.onBackPressed();
        } else {
            hideDialog();
        }
    }

    /**
     * 编辑框文本改变监听
     */
    @OnTextChanged(value = {R.id.text_ploy, R.id.edit_inip, R.id.edit_inport, R.id.edit_outport, R.id.text_protocol, R.id.text_wan},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {

        // Save is enabled only while all six views hold text; a change in any of them runs this
        // method, so the state is checked again each time.
        boolean alter = !TextUtils.isEmpty(textPloy.getText());
        alter = alter && !TextUtils.isEmpty(editInip.getText());
        alter = alter && !TextUtils.isEmpty(editInport.getText());
        alter = alter && !TextUtils.isEmpty(editOutport.getText());
        alter = alter && !TextUtils.isEmpty(textProtocol.getText());
        alter = alter && !TextUtils.isEmpty(textWan.getText());

        tvMenu.setEnabled(alter);

        // 判断有无修改过
        inIp = editInip.getText().toString();
        inPort = editInport.getText().toString();
        outPort = editOutport.getText().toString();

        // Only edit mode compares with originalConfig; the inputs are compared as typed, not in
        // the "~" form that formatPortRange saves.
        if (editMode == EDIT) {
            textInipLabel.setTextColor(getResources().getColor(TextUtils.equals(inIp, originalConfig.getIn_ip()) ? R.color.default_text_hint : R.color.Orange));
            textInportLabel.setTextColor(getResources().getColor(TextUtils.equals(inPort, originalConfig.getIn_port()) ? R.color.default_text_hint : R.color.Orange));
            textOutportLabel.setTextColor(getResources().getColor(TextUtils.equals(outPort, originalConfig.getOut_port()) ? R.color.default_text_hint : R.color.Orange));
        }
    }

    /**
     * 展示协议类型选择框
     */
    private void showProtocolPicker() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.protocol_bi));
        list.add(getString(R.string.protocol_tcp));
        list.add(getString(R.string.protocol_udp));
        BottomPopupOption optionPop = new BottomPopupOption(mContext);
        optionPop.setOptions(list);
        optionPop.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The popup position is stored as the protocol: 0 for the first option, 1 for TCP
                // and 2 for UDP, matching PROTOCOL_TCP and PROTOCOL_UDP.
                protocol = position;
                if (editMode == EDIT) {
                    // 编辑模式下
                    textProtocolLabel.setTextColor(getResources().getColor(protocol == originalConfig.getProtocol() ? R.color.default_text_hint : R.color.Orange));
                }

                showProtocolText(protocol);

                optionPop.dismiss();
            }
        });

        optionPop.show();
    }

    /**
     * 展示协议
     */
    private void showProtocolText(int protocol) {
        // Any value other than 1 or 2, including 0, shows the first option's text.
        String value = getString(R.string.protocol_bi);
        switch (protocol) {
            case PROTOCOL_TCP:
                value = getString(R.string.protocol_tcp);
                break;

            case PROTOCOL_UDP:
                value = getString(R.string.protocol_udp);
                break;
        }

        textProtocol.setText(value);
    }

    /**
     * 去掉端口号前的零，端口范围的"-"换成"~"
     */
    private String formatPortRange(String port) {
        StringBuffer portBuffer = new StringBuffer();
        // Each side of a range loses its leading zeros: "0080-08080" becomes "80~8080". Only the
        // first two parts of the split are used, and a single port such as "0443" becomes "443".
        if (port.contains("-")) {
            String[] portArray = port.split("-");
            portBuffer.append(portArray[0].replaceAll("^(0+)", ""));
            portBuffer.append("~");
            portBuffer.append(portArray[1].replaceAll("^(0+)", ""));
        } else {
            portBuffer.append(port.replaceAll("^(0+)", ""));
        }

        return portBuffer.toString();
    }

    @Override
    public PortMappingPresenter createPresenter() {
        return new PortMappingPresenter(this);
    }
}
