/*
 * Edits the VLAN settings of one switch port, or applies one set of settings to several checked
 * ports at once, and sends the result to the device through the presenter. initActivity reads the
 * port list, VLAN ids, port-type mode and loaded switch config from the intent and fills the
 * views. onActivityResult takes picks from child choice screens (ports, tagged and untagged VLAN
 * ids, PVID), while the port-type popup switches which VLAN sections show. A portInfoIndex of -1
 * selects the multi-port mode everywhere. Saving writes the screen state into the PortInfo
 * objects, builds one VlanSet per port, wraps them with values copied from the loaded config, and
 * the screen closes when onRefreshData fires.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import app.util.FormatUtils;

import app.sort.ProductSorter;

import contract.SwitchConfigView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.switchconfig.SwitchConfigPresenter;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.SwitchSettingBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.utils.BottomPopupOption;
import com.renrorex.ims.widget.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateOrEditVlanActivity extends BaseActivity<SwitchConfigPresenter> implements SwitchConfigView {

    /**
     * VLAN ids offered by the choice screens; passed on as received.
     */
    private List<Integer> allVlanIds;

    /**
     * Both selections start empty, so contains() in onSaveClick works in multi-port mode before
     * any pick is made.
     */
    private List<Integer> taggedVlanIds = new ArrayList<>();
    private List<Integer> untaggedVlanIds = new ArrayList<>();
    private List<SwitchConfigBean.ReqData.PortInfo> portInfoList;
    /**
     * -1 means multi-port mode; any other value indexes portInfoList.
     */
    private int portInfoIndex = -1;
    private SwitchConfigBean.ReqData.PortInfo selectedPortInfo;
    /**
     * Comma-joined texts; these, not the id lists, are what get written into PortInfo and sent.
     */
    private String taggedVlanText;
    private String untaggedVlanText;
    /**
     * Mode from the "port_type" extra: 0 offers trunk, access and general; 1 offers only general;
     * any other value offers trunk and access, and 2 also makes access the preset type in
     * multi-port mode.
     */
    private int portTypeIndex;
    private List<String> portTypeOptions;
    private String selectedPortType;
    /**
     * Starts at 1; in edit mode a stored value of 0 or less is shown as blank.
     */
    private int pvid = 1;
    private SwitchConfigBean switchConfig;
    private String deviceSn;
    /**
     * Names from the config's ntrust_port; initPortTypeOptions appends group names, and the whole
     * list is sent back on save.
     */
    private List<String> trustPortNames;

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_allow_vlan_id)
    TextView tvAllowVlanId;
    @BindView(R.id.tv_port_type)
    TextView tvPortType;
    @BindView(R.id.tv_pvid)
    TextView tvPvid;
    @BindView(R.id.tv_port_choice)
    TextView tvPortChoice;
    @BindView(R.id.tv_port_name)
    TextView tvPortName;
    @BindView(R.id.layout_pvid)
    LinearLayout layoutPvid;
    @BindView(R.id.layout_port_choice)
    LinearLayout layoutPortChoice;
    @BindView(R.id.vlanId_layout)
    LinearLayout vlanIdLayout;
    @BindView(R.id.text_tag_tip)
    TextView textTagTip;
    @BindView(R.id.untag_layout)
    LinearLayout unTagLayout;
    @BindView(R.id.text_untag_vlan)
    TextView textUnTagVlan;
    @BindView(R.id.text_untag_tip)
    TextView textUnTagTip;
    @BindView(R.id.text_title)
    TextView textTitle;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_create_edit_vlan;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvMenu.setText(R.string.save);
        tvMenu.setVisibility(View.VISIBLE);
        portInfoIndex = getIntent().getIntExtra("portInfoIndex", -1);
        allVlanIds = (List<Integer>) getIntent().getSerializableExtra("vlanIdList");
        portInfoList = (List<SwitchConfigBean.ReqData.PortInfo>) getIntent().getSerializableExtra("vlanAdvanceSet");
        portTypeIndex = getIntent().getIntExtra("port_type", 0);
        //获取全局数据
        switchConfig = (SwitchConfigBean) getIntent().getSerializableExtra("switchSetting");
        // The "switchSetting" extra must carry resp_data.def_router, or this dereference throws; a
        // missing ntrust_port becomes an empty list.
        trustPortNames = switchConfig.resp_data.def_router.ntrust_port;
        if (trustPortNames == null) {
            trustPortNames = new ArrayList<>();
        }
        deviceSn = getIntent().getStringExtra("keySn");
        if (portInfoIndex != -1) { //编辑
            //非一键配置
            selectedPortInfo = portInfoList.get(portInfoIndex);
            // Aggregated ports are labelled by their raw port string instead of the composed name.
            boolean isAGG = selectedPortInfo.port.contains("AGG");
            String portNameInfo;
            if (TextUtils.isEmpty(selectedPortInfo.name)) {
                portNameInfo = "";
            } else {
                portNameInfo = "(" + selectedPortInfo.name + ")";
            }

            // Label choice: with elect_light_num "3" and real_name "GE1" the label is the port
            // string resource followed by "3/GE1"; without elect_light_num, real_name is used, or
            // else the port resource plus port.
            String portName;
            if (TextUtils.isEmpty(selectedPortInfo.elect_light_num)) {
                if (TextUtils.isEmpty(selectedPortInfo.real_name)) {
                    portName = getString(R.string.port) + selectedPortInfo.port;
                } else {
                    portName = selectedPortInfo.real_name;
                }
            } else {
                portName = getString(R.string.port) + selectedPortInfo.elect_light_num + "/" + selectedPortInfo.real_name;
            }
            pvid = selectedPortInfo.vlan.pvid;
            selectedPortType = selectedPortInfo.if_type;
            taggedVlanText = selectedPortInfo.vlan.tagged;
            untaggedVlanText = selectedPortInfo.vlan.untagged;
            taggedVlanIds = FormatUtils.parseIntList(taggedVlanText);
            untaggedVlanIds = FormatUtils.parseIntList(untaggedVlanText);
            // Only the tagged text is rebuilt through ProductSorter; the untagged text is shown
            // exactly as stored.
            if (taggedVlanIds.size() > 0) {
                taggedVlanText = joinList(ProductSorter.toSortedStrings(taggedVlanIds));
            }
            layoutPortChoice.setVisibility(View.GONE);
            tvPortName.setVisibility(View.VISIBLE);
            tvPortName.setText(isAGG ? selectedPortInfo.port : portName + portNameInfo);
            textTitle.setText(isAGG ? selectedPortInfo.port : portName);
            tvPortType.setText(selectedPortType);
            // A PVID of 0 or less shows blank, which keeps Save disabled in updateMenuEnabled
            // until a PVID is picked.
            tvPvid.setText(pvid > 0 ? String.valueOf(pvid) : "");
            tvAllowVlanId.setText(taggedVlanText);
            textUnTagVlan.setText(untaggedVlanText);
        } else {//一键配置
            // Multi-port mode presets PVID 1 in both the field and the view.
            layoutPortChoice.setVisibility(View.VISIBLE);
            tvPortName.setVisibility(View.GONE);
            layoutPvid.setVisibility(View.VISIBLE);
            tvPvid.setText("1");
            selectedPortType = getString((portTypeIndex == 2) ? R.string.access : R.string.general);
            tvPortType.setText(selectedPortType);
            textTitle.setText(R.string.one_key_config);
            if (portInfoList != null) {
                // Clears each port's isChecked so the port choice starts with nothing selected.
                for (int i = 0; i < portInfoList.size(); i++) {
                    portInfoList.get(i).isChecked = false;
                }
            }
        }

        // Only turns sections on, and only for trunk and general; access leaves the layout
        // defaults. The match here ignores case, unlike the popup's exact TextUtils.equals.
        if (getString(R.string.trunk).equalsIgnoreCase(selectedPortType)) {
            vlanIdLayout.setVisibility(View.VISIBLE);
            textTagTip.setVisibility(View.VISIBLE);
        } else if (getString(R.string.general).equalsIgnoreCase(selectedPortType)) {
            vlanIdLayout.setVisibility(View.VISIBLE);
            textTagTip.setVisibility(View.VISIBLE);
            unTagLayout.setVisibility(View.VISIBLE);
            textUnTagTip.setVisibility(View.VISIBLE);
        }
        // initPortTypeOptions loops over portInfoList, so that extra must be present;
        // updateMenuEnabled reads view text, so it must follow the setText calls above.
        initPortTypeOptions();
        updateMenuEnabled();

    }

    @Override
    public void showSwitchConfig(SwitchConfigBean data) {

    }

    @Override
    public void showRouterInfo(RouterInfoBean data) {

    }

    @Override
    public void onRequestDone() {

    }

    /**
     * Hides the saving dialog and leaves the screen.
     */
    @Override
    public void onRefreshData() {
        hideDialog();
        finish();
    }

    @Override
    public void onRequestFailed() {
        // The dialog closes but the screen stays open with its state, so Save can be pressed
        // again.
        hideDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {//选择端口
                // Replaces the whole list with the returned one, so the isChecked flags now come
                // from the choice screen.
                portInfoList = (List<SwitchConfigBean.ReqData.PortInfo>) data.getSerializableExtra("vlanAdvanceSet");
                tvPortChoice.setText(joinCheckedPorts());
                updateMenuEnabled();
            } else if (requestCode == 200) {//选择标签vlanId
                taggedVlanIds = (List<Integer>) data.getSerializableExtra("choiceVlanIdList");
                taggedVlanText = joinList(ProductSorter.toSortedStrings(taggedVlanIds));

                tvAllowVlanId.setText(taggedVlanText);
                updateMenuEnabled();
            } else if (requestCode == 201) {//选择非标签vlanId
                untaggedVlanIds = (List<Integer>) data.getSerializableExtra("choiceVlanIdList");
                untaggedVlanText = joinList(ProductSorter.toSortedStrings(untaggedVlanIds));
                textUnTagVlan.setText(untaggedVlanText);
                updateMenuEnabled();
            } else if (requestCode == 300) {//选择Pvid
                // Falls back to 1 when the extra is absent.
                pvid = data.getIntExtra("pvid", 1);
                tvPvid.setText(String.valueOf(pvid));
                updateMenuEnabled();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.tv_allow_vlan_id, R.id.untag_layout, R.id.tv_port_type, R.id.tv_port_choice, R.id.tv_pvid})
    public void onClick(View view) {
        Bundle bd;
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                onSaveClick();
                break;
            case R.id.tv_allow_vlan_id://允许通过的Vlan（标签）
                bd = new Bundle();
                bd.putSerializable("vlanIdList", (Serializable) allVlanIds);
                bd.putSerializable("choiceVlanIdList", (Serializable) taggedVlanIds);
                toNextActivityForResult(VlanIdChoiceActivity.class, bd, 200);
                break;
            case R.id.untag_layout://允许通过的VAN(非标签)
                bd = new Bundle();
                bd.putSerializable("vlanIdList", (Serializable) allVlanIds);
                bd.putSerializable("choiceVlanIdList", (Serializable) untaggedVlanIds);
                toNextActivityForResult(VlanIdChoiceActivity.class, bd, 201);
                break;
            case R.id.tv_port_type:
                showPortTypePopup();
                break;
            case R.id.tv_port_choice:
                bd = new Bundle();
                bd.putSerializable("vlanAdvanceSet", (Serializable) portInfoList);
                toNextActivityForResult(PortListChoiceActivity.class, bd, 100);
                break;
            case R.id.tv_pvid:
                bd = new Bundle();
                bd.putSerializable("vlanIdList", (Serializable) allVlanIds);
                // A PVID of 0 or less is passed as 1, the starting pick.
                bd.putInt("pvid", pvid <= 0 ? 1 : pvid);
                toNextActivityForResult(PVIDChoiceActivity.class, bd, 300);
            default:
                break;
        }
    }

    /**
     * Picking a type sets the tagged and untagged sections for the three known types; the PVID row
     * is shown after every pick.
     */
    private void showPortTypePopup() { //选择类型
        BottomPopupOption bottomPopupOption = new BottomPopupOption(mContext);
        bottomPopupOption.setOptions(portTypeOptions);
        bottomPopupOption.show();
        bottomPopupOption.setItemClickListener(new BottomPopupOption.OnPopupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedPortType = portTypeOptions.get(position);
                tvPortType.setText(selectedPortType);
                if (TextUtils.equals(selectedPortType, getString(R.string.trunk))) {
                    vlanIdLayout.setVisibility(View.VISIBLE);
                    textTagTip.setVisibility(View.VISIBLE);
                    unTagLayout.setVisibility(View.GONE);
                    textUnTagTip.setVisibility(View.GONE);
                } else if (TextUtils.equals(selectedPortType, getString(R.string.access))) {
                    vlanIdLayout.setVisibility(View.GONE);
                    textTagTip.setVisibility(View.GONE);
                    unTagLayout.setVisibility(View.GONE);
                    textUnTagTip.setVisibility(View.GONE);
                } else if (TextUtils.equals(selectedPortType, getString(R.string.general))) {
                    vlanIdLayout.setVisibility(View.VISIBLE);
                    textTagTip.setVisibility(View.VISIBLE);
                    unTagLayout.setVisibility(View.VISIBLE);
                    textUnTagTip.setVisibility(View.VISIBLE);
                }
                layoutPvid.setVisibility(View.VISIBLE);
                bottomPopupOption.dismiss();
                updateMenuEnabled();
            }
        });
    }

    /**
     * Returns "" when no port is checked, the select_all text when every port is checked, and
     * otherwise the checked port names, e.g. "P1,P2" for two of three ports. Because the empty
     * check comes first, an empty list yields "" rather than select_all.
     */
    private String joinCheckedPorts() {
        StringBuilder sb = new StringBuilder();
        if (portInfoList == null) {
            return "";
        }
        int checkedCount = 0;
        for (int i = 0; i < portInfoList.size(); i++) {
            if (portInfoList.get(i).isChecked) {
                checkedCount++;
                sb.append(portInfoList.get(i).port).append(",");
            }
        }
        int pos = sb.lastIndexOf(",");
        if (pos == -1) {
            return "";
        }
        if (checkedCount == portInfoList.size()) {
            return getString(R.string.select_all);
        }
        return sb.toString().substring(0, pos);
    }

    /**
     * Comma-joins the strings with no trailing comma: ["10","20"] gives "10,20"; null or empty
     * gives "".
     */
    private String joinList(List<String> vlanIds) {
        StringBuilder sb = new StringBuilder();
        if (vlanIds != null) {
            for (int i = 0; i < vlanIds.size(); i++) {
                sb.append(vlanIds.get(i));
                if (i < vlanIds.size() - 1) {
                    sb.append(",");
                }
            }
        }
        return sb.toString();
    }

    private void initPortTypeOptions() {
        portTypeOptions = new ArrayList<>();
        if (portTypeIndex == 0) {
            portTypeOptions.add(getString(R.string.trunk));
            portTypeOptions.add(getString(R.string.access));
            portTypeOptions.add(getString(R.string.general));
        } else if (portTypeIndex == 1) {
            portTypeOptions.add(getString(R.string.general));
        } else {
            portTypeOptions.add(getString(R.string.trunk));
            portTypeOptions.add(getString(R.string.access));
        }
        // Adds the non-empty group of each port listed in trustPortNames once: with ["P1"] and
        // port P1 in group "AGG1", the list becomes ["P1","AGG1"].
        for (SwitchConfigBean.ReqData.PortInfo pi : portInfoList) {
            if (trustPortNames.contains(pi.port)) {
                if (!TextUtils.isEmpty(pi.group) && !trustPortNames.contains(pi.group)) {
                    trustPortNames.add(pi.group);
                }
            }
        }
    }

    private void onSaveClick() {
        // Trunk ports may not carry their PVID as a tagged VLAN: PVID 10 with tagged [10,20] shows
        // the error toast and nothing is sent.
        if (getString(R.string.trunk).equalsIgnoreCase(selectedPortType) && taggedVlanIds.contains(pvid)) {
            ToastUtils.showToast(R.string.config_error_tip);
            return;
        }
        List<SwitchSettingBody.ReqData.VlanSet> setList = new ArrayList<>();
        // Only the texts are cleared; the id lists keep their values.
        if (getString(R.string.access).equalsIgnoreCase(selectedPortType)) {
            taggedVlanText = "";
            untaggedVlanText = "";
        }
        // VLANs that are also untagged are left out of the tagged list
        if (!TextUtils.isEmpty(taggedVlanText) && !TextUtils.isEmpty(untaggedVlanText) && !taggedVlanText.equals("--")) {
            List<Integer> tempTaggedVlanIds = new ArrayList<>();
            for (Integer item : taggedVlanIds) {
                if (!untaggedVlanIds.contains(item)) {
                    tempTaggedVlanIds.add(item);
                }
            }
            taggedVlanText = joinList(ProductSorter.toSortedStrings(tempTaggedVlanIds));
        }

        if (portInfoIndex != -1) {
            // Writes straight into the list element fetched in initActivity.
            selectedPortInfo.vlan.pvid = pvid;
            selectedPortInfo.vlan.tagged = taggedVlanText;
            selectedPortInfo.vlan.untagged = untaggedVlanText;
            selectedPortInfo.if_type = selectedPortType;
            setList.add(buildVlanSet(selectedPortInfo));
        } else {
            // Every checked port gets the same values; clonePortInfo is the list element itself,
            // so the list is changed in place.
            for (int i = 0; i < portInfoList.size(); i++) {
                SwitchConfigBean.ReqData.PortInfo clonePortInfo = portInfoList.get(i);
                if (clonePortInfo.isChecked) {
                    clonePortInfo.vlan.pvid = pvid;
                    clonePortInfo.if_type = selectedPortType;
                    clonePortInfo.vlan.tagged = taggedVlanText;
                    clonePortInfo.vlan.untagged = untaggedVlanText;
                    setList.add(buildVlanSet(clonePortInfo));
                }
            }
        }

        submitVlanSettings(setList);
    }

    /**
     * Port id: an aggregated port with a group keeps its port string; otherwise elect_light_num is
     * used when set, else port. Tagged is sent for all types but access (compared to the literal
     * "access"), and untagged only for general.
     */
    private SwitchSettingBody.ReqData.VlanSet buildVlanSet(SwitchConfigBean.ReqData.PortInfo portInfo) {
        SwitchSettingBody.ReqData.VlanSet vlanSet = new SwitchSettingBody.ReqData.VlanSet();
        if (!TextUtils.isEmpty(portInfo.group) && portInfo.port.contains("AGG")) {
            vlanSet.port = portInfo.port;
        } else if (TextUtils.isEmpty(portInfo.elect_light_num)) {
            vlanSet.port = portInfo.port;
        } else {
            vlanSet.port = portInfo.elect_light_num;
        }
        vlanSet.if_type = portInfo.if_type;
        vlanSet.pvid = portInfo.vlan.pvid;
        if (!"access".equalsIgnoreCase(vlanSet.if_type)) {
            vlanSet.tagged = portInfo.vlan.tagged;
            if (getString(R.string.general).equalsIgnoreCase(portInfo.if_type)) {
                vlanSet.untagged = portInfo.vlan.untagged;
            }
        }
        return vlanSet;
    }

    private void submitVlanSettings(List<SwitchSettingBody.ReqData.VlanSet> setList) {
        // Shows the saving dialog first; onRefreshData or onRequestFailed closes it.
        showSavingDialog();
        SwitchSettingBody.ReqData rd = new SwitchSettingBody.ReqData();
        SwitchSettingBody.ReqData.DefRouter defRouter = new SwitchSettingBody.ReqData.DefRouter();
        SwitchSettingBody.ReqData.VlanConfig vlanConfig = new SwitchSettingBody.ReqData.VlanConfig();
        // add_vlan and del_vlan go out as empty strings.
        vlanConfig.add_vlan = "";
        vlanConfig.del_vlan = "";
        rd.def_router = defRouter;
        // Includes any group names added in initPortTypeOptions.
        defRouter.ntrust_port = trustPortNames;
        // router_switch and loop are copied unchanged from the loaded config, so this request
        // changes only the vlan_set entries.
        defRouter.router_switch = switchConfig.resp_data.def_router.router_switch;
        rd.loop = switchConfig.resp_data.loop;
        rd.vlan_config = vlanConfig;
        rd.vlan_set = setList;
        SwitchSettingBody settings = new SwitchSettingBody();
        settings.project_id = NetworkHelper.getInstance().getNetworkType();
        settings.sn = deviceSn;
        settings.req_data = rd;
        presenter.saveSwitchSetting(settings);
    }

    private void updateMenuEnabled() {
        // Checks the shown text, not the fields: PVID and port type must be non-empty, and in
        // multi-port mode at least one port must appear in the port choice.
        boolean enabled = !TextUtils.isEmpty(tvPvid.getText().toString()) && !TextUtils.isEmpty(tvPortType.getText().toString());
        if (enabled && portInfoIndex == -1) {
            enabled = !TextUtils.isEmpty(tvPortChoice.getText().toString());
        }
        tvMenu.setEnabled(enabled);
    }

    @Override
    public SwitchConfigPresenter createPresenter() {
        return new SwitchConfigPresenter(this);
    }
}
