/*
 * Screen that edits one switch port's name, negotiated rate, enable state and extend mode,
 * starting from the port info and support list passed in the intent. initActivity copies the port
 * fields into local state, and refreshViews draws them. The rate and name pickers return through
 * onActivityResult to update linkStatus or portName. savePortConfig converts linkStatus into the
 * form sent to the device, builds a SwitchPortBody and hands it to the presenter, and hideProgress
 * closes the screen. Aggregated ports, those with a group, use the group as title and name and let
 * aggPortEnable hide rows.
 */
package com.renrorex.ims.activity.router.portconfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import app.ui.StatusView;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchPortBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class PortConfigActivity extends BaseActivity<PortNamePresenter> implements StatusView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.port_speed_layout)
    LinearLayout portSpeedLayout;
    @BindView(R.id.layout_port_status)
    LinearLayout layoutPortStatus;
    @BindView(R.id.text_speed)
    TextView textSpeed;
    //协商速率
    @BindView(R.id.tv_negotiate_rate)
    TextView tvNegotiateRate;

    @BindView(R.id.text_port_name)
    TextView textPortName;

    @BindView(R.id.text_extend)
    TextView textExtend;
    @BindView(R.id.btn_extend)
    ToggleButton btnExtend;

    @BindView(R.id.btn_port)
    ToggleButton btnPort;
    @BindView(R.id.extend_layout)
    LinearLayout extendLayout;
    @BindView(R.id.extend_tip)
    TextView extendTip;

    /**
     * The two request codes let onActivityResult tell the rate picker's result from the name
     * picker's.
     */
    private final int REQUEST_NEGOTIATE = 200;
    private final int REQUEST_PORT_NAME = 201;

    private String sn;
    private boolean isOld;
    private boolean isRemote;
    private boolean devOnline;
    // 当前端口信息
    private RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo portInfo;
    private RouterInfoBean.ManageConfig.SupportList.SwitchAggPortEnable aggPortEnable;
    private RouterInfoBean.ManageConfig.SupportList supportList;

    //当前选中的值
    private String linkStatus;
    /**
     * 1 启用 2 禁用
     */
    private int status;
    /**
     * 拓展端口状态
     */
    private int etdMode;
    private String portName;
    //端口号
    private String portNumber;
    // 是否为聚合端口
    private boolean isAggregated;
    /**
     * When false, savePortConfig sends a null name, so a name shown only because it defaulted to
     * the title is not saved.
     */
    private boolean portNameChanged;
    private final String PORT_NAME_KEY = "portname";
    //速率数组
    private String speedStr;

    @Override
    public PortNamePresenter createPresenter() {
        return new PortNamePresenter(this);
    }

    @OnTextChanged(value = R.id.text_port_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // This also runs on each programmatic setText. When the port had no name, refreshViews
        // shows the title, and portName becomes that title text. portNameChanged is computed
        // before that setText, so the title is not sent. Save stays disabled in router mode or
        // while the trimmed name is empty.
        portName = textPortName.getText().toString().trim();
        tvMenu.setEnabled(!isRemote && !TextUtils.isEmpty(portName));

    }

    @Override
    public void hideProgress() {
        // Once the presenter reports the save finished, the dialog closes and so does the screen.
        hideDialog();
        finish();
    }

    @Override
    public void showErrorCode(int status) {
        // An error closes only the dialog, which leaves the screen open so the user can retry.
        hideDialog();
    }

    /**
     * 根据已有的 linkstatus值，构造显示文本
     */
    private String buildLinkStatusText() {
        // Builds the display text; portInfo must be non-null. "0_1000M/FDX" shows "1000M " plus
        // the duplex label. "1000M /FDX", as returned by the rate picker, gets no second space.
        // Without /FDX or /HDX a value naming a speed shows that speed ("0_2500M/auto" shows
        // "2500M/auto"), and any other is auto. A "1_" value gets the speed-auto label and "_" in
        // front unless the port status is 2.
        String text;
        if (linkStatus.contains("/FDX")) {
            if (!linkStatus.contains(" ")) {
                text = linkStatus.replace("/FDX", " " + getString(R.string.port_mode_duplex));
            } else {
                text = linkStatus.replace("/FDX", getString(R.string.port_mode_duplex));

            }
        } else if (linkStatus.contains("/HDX")) {
            if (!linkStatus.contains(" ")) {
                text = linkStatus.replace("/HDX", " " + getString(R.string.port_mode_half_duplex));
            } else {
                text = linkStatus.replace("/HDX", getString(R.string.port_mode_half_duplex));
            }
        } else if (linkStatus.matches(".*\\d[MG].*")) {
            text = linkStatus;
        } else {
            text = getString(R.string.common_auto);
        }
        if (text.contains("1_")) {
            text = text.replace("1_", "");
        } else if (text.contains("0_")) {
            text = text.replace("0_", "");
        }
        // This checks the original port status from portInfo, not the current state of btnPort, so
        // toggling the port does not change this label until the screen is reopened.
        if (linkStatus.startsWith("1_")) {
            if (portInfo.getStatus() != 2) {
                text = getString(R.string.port_speed_auto) + "_" + text;
            }
        }
        return text;

    }

    /**
     * 刷新显示值
     */
    private void refreshViews() {
        if (isAggregated) {
            // An aggregated port is titled by its group, and the name row has its compound
            // drawables cleared.
            textTitle.setText(portInfo.getGroup());
            textPortName.setCompoundDrawables(null, null, null, null);
        } else {
            if (TextUtils.isEmpty(portInfo.light_to_elect)) {
                // Without light_to_elect, the title is the real name, or the port label plus the
                // number when no real name exists. With it, both are joined as label+number/real
                // name.
                String realName = TextUtils.isEmpty(portInfo.getReal_name()) ? getString(R.string.network_port) + portNumber : portInfo.getReal_name();
                textTitle.setText(realName);
            } else {
                textTitle.setText(getString(R.string.network_port) + portNumber + "/" + portInfo.getReal_name());
            }
        }
        // For an aggregated port, portName holds the group here, but savePortConfig never sends a
        // name for those ports.
        portNameChanged = !TextUtils.isEmpty(portName);
        textPortName.setText(TextUtils.isEmpty(portName) ? textTitle.getText() : portName);
        // 聚合端口不能编辑端口名称
        textPortName.setEnabled(!isAggregated);

        tvNegotiateRate.setText(buildLinkStatusText());
        btnPort.setChecked(status != 2);
        // The listener is registered before setChecked below. If that call changes the button's
        // state, onCheckedChanged runs, and a checked button resets linkStatus to auto.
        btnExtend.setOnCheckedChangeListener(this);
        if (isAggregated) {
            portSpeedLayout.setVisibility(aggPortEnable.getLink_status_enable() == 0 ? View.GONE : View.VISIBLE);
        } else {
            portSpeedLayout.setVisibility(View.VISIBLE);
        }

        if (isAggregated) {
            layoutPortStatus.setVisibility(aggPortEnable.getPort_status_enable() == 0 ? View.GONE : View.VISIBLE);

        } else {
            layoutPortStatus.setVisibility(View.VISIBLE);

        }

        // && binds before ||, so the extend rows hide when etdMode is 0, or when the port is
        // aggregated and etd mode is disabled for aggregates.
        extendLayout.setVisibility(etdMode == 0 || isAggregated && aggPortEnable.getEtd_mode_enable() == 0 ? View.GONE : View.VISIBLE);
        extendTip.setVisibility(etdMode == 0 || isAggregated && aggPortEnable.getEtd_mode_enable() == 0  ? View.GONE : View.VISIBLE);

        btnExtend.setChecked(etdMode == 1);
        // The rate row is greyed out and disabled when extend mode is on or link_status_support is
        // non-zero. It is editable only when etdMode is not 1 and support is 0.
        textSpeed.setTextColor(getResources().getColor(etdMode == 1 || supportList.getLink_status_support() != 0 ? R.color.colorGrayText : R.color.colorTransGrayBlack));
        tvNegotiateRate.setTextColor(getResources().getColor(etdMode == 1 || supportList.getLink_status_support() != 0 ? R.color.colorGrayText : R.color.transparent_background));
        tvNegotiateRate.setEnabled(etdMode != 1 && supportList.getLink_status_support() == 0);
    }

    /**
     * 保存端口设置
     */
    private void savePortConfig() {
        List<String> port = new ArrayList<>();
        port.add(portNumber);

        SwitchPortBody body = new SwitchPortBody();
        body.setProject_id(NetworkHelper.getInstance().getNetworkType());
        body.setSn(sn);
        SwitchPortBody.ReqData reqData = new SwitchPortBody.ReqData();
        // A name is sent only for a non-aggregated port whose name was set. Otherwise null is
        // sent.
        reqData.setName(isAggregated || !portNameChanged ? null : portName);
        reqData.setPort(port);

        // This rewrites the field itself. For example, "1_1000M/FDX" becomes "auto", "0_1000M/FDX"
        // becomes "1000M/FDX", and the picker's "100M /FDX" becomes "100M/FDX" once the space is
        // removed. After a save, the field holds the sent form.
        if(linkStatus.startsWith("1_")){
            linkStatus = "auto";
        }else if(linkStatus.contains("0_")){
            linkStatus = linkStatus.replace("0_","");
        }
        if(linkStatus.contains(" ")){
            linkStatus = linkStatus.replace(" ","");
        }
        reqData.setLink_status(linkStatus);
        // A checked toggle sends 1 (enabled) and an unchecked one sends 2, matching the 1 and 2
        // status values.
        reqData.setStatus(btnPort.isChecked() ? 1 : 2);
        // etdMode 0 means no extend option and always sends 0. Otherwise, 1 is sent when the
        // toggle is checked and 2 when it is not.
        reqData.setEtd_mode(etdMode == 0 ? 0 :
                (btnExtend.isChecked() ? 1 : 2));
        reqData.setDef_router(portInfo != null ? portInfo.getDef_router() : -1);
        reqData.setPort_label(portInfo != null ? portInfo.getPort_label() : -1);
        body.setReq_data(reqData);
        // The dialog is shown before the request so hideProgress or showErrorCode has one to
        // dismiss.
        showSavingDialog();
        presenter.saveSwitchPort(body);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_port_config;
    }

    @Override
    public void initActivity(Bundle saveInstanceState) {
        this.sn = getIntent().getStringExtra("keySn");
        this.isOld = getIntent().getBooleanExtra("old", false);
        this.devOnline = getIntent().getBooleanExtra("keyDevIsOnline", false);
        // portInfo must be present, because the following lines read it directly.
        this.portInfo = (RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo) getIntent().getSerializableExtra("portData");
        supportList = (RouterInfoBean.ManageConfig.SupportList) getIntent().getSerializableExtra("deviceSupportList");
        this.linkStatus = portInfo.getLink_status();
        this.isAggregated = !TextUtils.isEmpty(portInfo.getGroup());
        this.portName = portInfo.getName();
        if (isAggregated) {
            // aggPortEnable is read only for aggregated ports, and refreshViews uses it only in
            // that case.
            aggPortEnable = (RouterInfoBean.ManageConfig.SupportList.SwitchAggPortEnable) getIntent().getSerializableExtra("switchAggPortEnable");
            portName = portInfo.getGroup();
        }
        this.portNumber = portInfo.getPort();
        this.speedStr = portInfo.getSpeed_str();
        Logger.debug("----->mSpeedStr:" + speedStr);
        this.status = portInfo.getStatus();
        this.etdMode = portInfo.getEtd_mode();
        this.isRemote = NetworkHelper.getInstance().isRouterMode();
        this.tvMenu.setText(R.string.common_save);
        // Save is hidden for an offline device or when the old flag is set.
        this.tvMenu.setVisibility((!devOnline || isOld) ? View.GONE : View.VISIBLE);
        // refreshViews comes last because it reads every field set above.
        refreshViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_NEGOTIATE) {
            // The picker returns its own form, such as "100M /FDX", which buildLinkStatusText
            // shows without adding a second space.
            linkStatus = data.getStringExtra("negotiateSelect");
            tvNegotiateRate.setText(buildLinkStatusText());
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_PORT_NAME) {
            portName = data.getStringExtra(PORT_NAME_KEY);
            // A name from the picker always counts as changed, so it is sent even if it equals the
            // old one.
            portNameChanged = true;
            textPortName.setText(portName);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This mirrors the colouring in refreshViews, using isChecked in place of etdMode being 1.
        textSpeed.setTextColor(getResources().getColor(!isChecked && supportList.getLink_status_support() == 0 ? R.color.colorTransGrayBlack : R.color.colorGrayText));
        tvNegotiateRate.setTextColor(getResources().getColor(!isChecked && supportList.getLink_status_support() == 0 ? R.color.transparent_background : R.color.colorGrayText));
        tvNegotiateRate.setEnabled(!isChecked && supportList.getLink_status_support() == 0);
        //默认选中auto
        if (isChecked) {
            // Checking extend mode forces "auto". That value has no duplex marker and no speed
            // digit, so it shows the auto label. Unchecking keeps whatever value is current.
            linkStatus = "auto";
            tvNegotiateRate.setText(buildLinkStatusText());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.tv_negotiate_rate, R.id.text_port_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                savePortConfig();
                break;
            case R.id.text_port_name:
                Bundle extra = new Bundle();
                //保存上次修改的端口名称，再次修改
                extra.putString(PORT_NAME_KEY,!portNameChanged ? "" : portName);
                toNextActivityForResult(PortNameActivity.class, extra, REQUEST_PORT_NAME);
                break;
            case R.id.tv_negotiate_rate:
                Bundle bundle = new Bundle();
                // The current value lets the picker mark its row, and speedStr supplies the speed
                // rows.
                bundle.putString("negotiateSelect",linkStatus);
                bundle.putString("speedArr",speedStr);
                toNextActivityForResult(NegotiateRateActivity.class, bundle, REQUEST_NEGOTIATE);
                break;
            default:
        }
    }

}
