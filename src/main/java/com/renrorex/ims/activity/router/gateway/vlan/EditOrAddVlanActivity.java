/*
 * Lets the user add, edit or delete a gateway VLAN. initActivity reads the VLAN config, port list,
 * list position and device model from the intent, fills the form in edit mode and shows the ports
 * as a horizontal row of toggleable items. Save checks every field against the other VLANs and
 * their address ranges, builds a VlanModifyBody, and asks for confirmation in submitVlan before
 * the presenter sends it. Through the VlanRangeView callbacks, showVlanRanges narrows the allowed
 * VLAN id range for the device model, and showResult or showErrorMessage close the progress
 * dialog. selectedPorts is the one list shared by the click listener, the adapter and getLanIds.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.VlanRange;
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.bean.router.VlanBean;
import com.renrorex.ims.network.bean.router.VlanConfigBean;
import com.renrorex.ims.network.bean.router.VlanModifyBody;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.LabelEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Desc:新建VLAN
 */

public class EditOrAddVlanActivity extends BaseActivity<EditOrAddVlanPresenter> implements VlanRangeView {
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.btnMenu)
    ImageButton btnMenu;
    @BindView(R.id.et_vlan_id)
    LabelEditText etVlanId;
    @BindView(R.id.edit_ip)
    LabelEditText editIp;
    @BindView(R.id.edit_mask)
    LabelEditText editMask;
    @BindView(R.id.et_vlan_name)
    LabelEditText etName;
    @BindView(R.id.et_remark)
    LabelEditText etRemark;
    @BindView(R.id.vlanList)
    RecyclerView vlanList;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;


    /**
     * Ports shown in the row, read from the "portData" extra; cleared when no config arrives so no
     * port can be picked.
     */
    private List<IfStatus.DevicePort> devicePorts;
    /**
     * In local mode an existing VLAN is shown read-only: fields disabled, delete and save hidden,
     * port taps ignored.
     */
    private boolean localMode;
    private LanAdapter lanAdapter;

    private VlanConfigBean vlanConfig;
    private List<VlanBean> vlanBeans;
    /**
     * Position of the edited VLAN in vlanBeans, or -1 when adding; it picks the op code, the
     * dialog texts and which VLAN is left out of the duplicate checks.
     */
    private int index;
    /**
     * The VLAN as loaded before editing; sent as is for delete and as the first entry of a modify
     * request.
     */
    private VlanBean currentVlan;
    /**
     * Ids and names of every other VLAN, filled by loadOtherVlans and used on save to reject
     * duplicates.
     */
    private List<Integer> vlanIds;
    private List<String> vlanNames;
    private String sn;
    private final String portDataKey = "portData";
    private String devMode;
    /**
     * Names such as "LAN3" of the chosen ports; the same list object is handed to LanAdapter, so
     * changes here show up after a notify call.
     */
    private List<String> selectedPorts = new ArrayList<>();
    /**
     * Set when the IP and mask clash with another network or form a bad address; the next edit of
     * either field clears it and the error on the other field.
     */
    private boolean invalid = false;
    /**
     * Default VLAN id bounds, used until showVlanRanges replaces them with the range for the
     * device.
     */
    private int minVlan = 10;
    private int maxVlan = 4094;



    /**
     * Turns port names into LAN numbers by parsing what follows "LAN", e.g. "LAN3": indexOf gives
     * 0, plus 3 is 3, and substring(3) is "3", which gives 3.
     */
    private List<Integer> getLanIds() {
        List<Integer> lanList = new ArrayList<>();
        for (int i = 0; i < selectedPorts.size(); i++) {
            String portName = selectedPorts.get(i);
            int index = portName.indexOf("LAN") + 3;
            lanList.add(Integer.valueOf(portName.substring(index)));
        }
        return lanList;
    }

    /**
     * Rebuilds selectedPorts from LAN numbers and returns them joined, e.g. [1, 3] gives
     * "LAN1,LAN3"; a null list leaves selectedPorts as it is and returns "".
     */
    private String buildLanString(List<Integer> lanIds) {
        StringBuilder builder = new StringBuilder();
        if (lanIds != null) {
            selectedPorts.clear();
            for (int i = 0; i < lanIds.size(); i++) {
                String portName = "LAN" + lanIds.get(i);
                selectedPorts.add(portName);
                builder.append(portName);
                // Adds a comma after each entry except the last.
                if (i < (lanIds.size() - 1)) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    private void bindListeners() {
        lanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ports of a read-only VLAN can't be toggled; the same condition hides the save
                // bar in initActivity.
                if (currentVlan != null && (localMode || currentVlan.getType() == 1)) {
                    return;
                }
                if (selectedPorts.contains(devicePorts.get(position).portName)) {
                    selectedPorts.remove(devicePorts.get(position).portName);
                } else {
                    selectedPorts.add(devicePorts.get(position).portName);
                }
                // Only the tapped item is redrawn, and convert picks its icon from selectedPorts.
                lanAdapter.notifyItemChanged(position);
            }
        });

        editIp.setTextChangeListener(new LabelEditText.TextChangeListener() {
            @Override
            public void onChanged() {
                // IP and mask share one error state: a clash marks both fields, so editing either
                // one clears the other's mark.
                if (invalid) {
                    invalid = false;
                    editMask.clearError();
                }
            }
        });

        editMask.setTextChangeListener(new LabelEditText.TextChangeListener() {
            @Override
            public void onChanged() {
                if (invalid) {
                    invalid = false;
                    editIp.clearError();
                }
            }
        });
    }

    /**
     * Indexes still match the intent's list here because initActivity calls this before removing
     * the edited VLAN; with index -1 every VLAN is collected, and with no config both lists stay
     * empty.
     */
    private void loadOtherVlans() {
        vlanIds = new ArrayList<>();
        vlanNames = new ArrayList<>();
        if (!ViewUtils.isEmpty(vlanBeans)) {
            for (int i = 0; i < vlanBeans.size(); i++) {
                if (index != i) {
                    vlanIds.add(vlanBeans.get(i).getVlan());
                    vlanNames.add(vlanBeans.get(i).getName());
                }
            }
        }
    }

    private void submitVlan(VlanModifyBody body, boolean isDel) {
        ViewUtils.hideKeyboard(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission_text, null);
        TextView title = view.findViewById(R.id.dialog_title);
        TextView content = view.findViewById(R.id.dialog_content);
        TextView confirm = view.findViewById(R.id.confirm_btn);
        // Models containing "m20", or equal to "m30v2.0", get the smart-gateway wording in the
        // dialog.
        boolean smart20 = devMode.toLowerCase().contains("m20") || devMode.toLowerCase().equals("m20-poe")
                || devMode.toLowerCase().equals("m30v2.0");
        // Delete, modify (index set) and add each get their own title, tip and button text.
        if (isDel) {
            title.setText(R.string.del_vlan);
            content.setText(smart20 ? R.string.vlan_del_tips_gateway_smart : R.string.vlan_del_tips_gateway);
            confirm.setText(R.string.confirm);
        } else if (index != -1) {
            title.setText(R.string.vlan_modify_title);
            content.setText(smart20 ? R.string.vlan_modify_tips_gateway_smart : R.string.vlan_modify_tips_gateway);
            confirm.setText(R.string.save);
        } else {
            title.setText(R.string.vlan_add);
            content.setText(smart20? R.string.vlan_add_tips_gateway_smart:R.string.vlan_add_tips_gateway);
            confirm.setText(R.string.save);
        }
        PopupDialog.newDialog(mContext).setContentHolder(new DialogCustomView(view)).setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 24), 0, ViewUtils.dpToPx(mContext, 24), 0)
                .setContentBackgroundResource(R.drawable.shape_rect_radius20_white_bg)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View v) {
                        switch (v.getId()) {
                            case R.id.cancel_btn:
                                dialog.dismiss();
                                break;
                            // The progress dialog is shown before the request so that showResult
                            // or showErrorMessage has one to hide.
                            case R.id.confirm_btn:
                                dialog.dismiss();
                                showSavingConfigDialog();
                                presenter.modifyVlan(body, isDel);
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_vlan;
    }

    @Override
    public void initActivity(Bundle bundle) {
        setColor(R.color.c_FFFFFF);
        localMode = getIntent().getBooleanExtra("local", false);
        // The cast holds only if the caller put a List of DevicePort under this key.
        devicePorts = (List<IfStatus.DevicePort>) getIntent().getExtras().getSerializable(portDataKey);
        textTitle.setText(R.string.vlan_add);
        Bundle extras = getIntent().getExtras();
        vlanConfig = (VlanConfigBean) extras.getSerializable("vlanConfigBean");
        index = extras.getInt("index", -1);
        devMode = getIntent().getStringExtra("devMode");

        // Without a config, vlanBeans and sn stay null, so loadOtherVlans yields empty lists and
        // save skips the network-segment check.
        if (vlanConfig == null) {
            devicePorts.clear();
            ToastUtils.showError(R.string.device_config_not_init);
        } else {
            vlanBeans = vlanConfig.getVlan();
            sn = vlanConfig.getSn();
        }
        loadOtherVlans();
        if (index != -1) {
            //重新编辑VLAN
            if (!ViewUtils.isEmpty(vlanBeans)) {
                btnMenu.setVisibility(View.VISIBLE);
                btnMenu.setImageResource(R.mipmap.ic_menu_trash);
                textTitle.setText(R.string.vlan_modify_title);
                // Taking the edited VLAN out of vlanBeans keeps it out of the
                // isNetworkSegmentUnique check on save, so its own old address can't count as a
                // clash.
                currentVlan = vlanBeans.remove(index);
                // The return value is not needed here; the call seeds selectedPorts with the
                // VLAN's current LAN ports.
                buildLanString(currentVlan.getLan());
                // Type 1 VLANs, like local mode, are view-only: the delete button, the inputs and
                // the save bar are all turned off.
                if (localMode || currentVlan.getType() == 1) {
                    btnMenu.setVisibility(View.GONE);
                    etName.setViewClick(false);
                    etVlanId.setViewClick(false);
                    editIp.setViewClick(false);
                    editMask.setViewClick(false);
                    etRemark.setViewClick(false);
                    llBottom.setVisibility(View.GONE);
                }
                // A VLAN with an empty name is shown as "VLAN_Default".
                etName.setText(TextUtils.isEmpty(currentVlan.getName()) ? "VLAN_Default" : currentVlan.getName());
                etVlanId.setText(String.valueOf(currentVlan.getVlan()));
                editIp.setText(currentVlan.getIp());
                editMask.setText(currentVlan.getMask());
                etRemark.setText(currentVlan.getNote());
            }
        }
        // The adapter must exist before bindListeners attaches the item click listener to it.
        lanAdapter = new LanAdapter(devicePorts, selectedPorts);
        vlanList.setAdapter(lanAdapter);
        vlanList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        bindListeners();
    }

    @Override
    public EditOrAddVlanPresenter createPresenter() {
        return new EditOrAddVlanPresenter(this);
    }

    @OnClick({R.id.btnBack, R.id.btn_save, R.id.btnMenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnMenu:
                // Op 2 deletes; the body carries only the VLAN as it was loaded.
                VlanModifyBody body = new VlanModifyBody();
                body.setOp(2);
                List<VlanBean> currentVlans = new ArrayList<>();
                currentVlans.add(currentVlan);
                body.setVlanArr(currentVlans);
                body.setSn(sn);
                submitVlan(body, true);
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btn_save:
                // Every check runs and sets error instead of stopping at the first failure, so all
                // bad fields show their message at once.
                boolean error = false;
                String currentName = etName.getText().trim();
                if (TextUtils.isEmpty(currentName)) {
                    etName.showError(R.string.empty_content_tips);
                    error = true;
                } else if (vlanNames.contains(currentName)) {
                    etName.showError(R.string.gw_vlan_name_exist_simple);
                    error = true;
                } else if (TextUtils.equals(currentName, "br0")) {
                    etName.showError(R.string.gw_vlan_name_occupy);
                    error = true;
                }
                // An empty id counts as 0 so the range check below has a number; with the default
                // bounds 10..4094, an entry of 5 gets the range message.
                int vlan = TextUtils.isEmpty(etVlanId.getText()) ? 0 : Integer.parseInt(etVlanId.getText());
                if (TextUtils.isEmpty(etVlanId.getText())) {
                    etVlanId.showError(R.string.empty_content_tips);
                    error = true;
                } else if (vlan > maxVlan || vlan < minVlan) {
                    etVlanId.showError(getString(R.string.ip_external_mc_illegal, minVlan, maxVlan));
                    error = true;
                } else if (vlanIds.contains(vlan)) {
                    etVlanId.showError(R.string.vlan_exist);
                    error = true;
                }

                String ip = editIp.getText();
                if (TextUtils.isEmpty(ip)) {
                    editIp.showError(R.string.empty_content_tips);
                    error = true;
                } else if (!DetectedDataValidation.isValidIp(ip)) {
                    editIp.showError(R.string.router_ip_format_error);
                    error = true;
                }

                String mask = editMask.getText().trim();
                if (TextUtils.isEmpty(mask)) {
                    editMask.showError(R.string.empty_content_tips);
                    error = true;
                } else if (!DetectedDataValidation.isValidMask(mask)) {
                    editMask.showError(R.string.router_error_mask);
                    error = true;
                }

                // The segment checks run only when there is a config and both the IP and the mask
                // are well formed, so a format error is not also reported as a clash.
                if (vlanConfig != null && DetectedDataValidation.isValidIp(ip) && DetectedDataValidation.isValidMask(mask)) {
                    if (!DetectedDataValidation.isNetworkSegmentUnique(ip, mask, vlanConfig.getWanArr(), vlanBeans,vlanConfig.getBr0())) {
                        invalid = true;
                    }
                    // The IP is passed as both address and gateway, so this flags mainly network
                    // and broadcast addresses for the mask.
                    switch (DetectedDataValidation.checkIpError(ip, ip, mask)) {
                        case IP_GATEWAY_NOT_MATCH:
                            ToastUtils.showError(R.string.ip_not_same_segment);
                            invalid = true;
                            break;
                        case NETWORK_ADDRESS:
                            ToastUtils.showError(R.string.router_is_network_address);
                            invalid = true;
                            break;
                        case BROADCAST_ADDRESS:
                            ToastUtils.showError(R.string.ip_can_not_broadcast_address);
                            invalid = true;
                            break;
                    }
                    if (invalid) {
                        // An empty message marks both fields as wrong without adding text; the
                        // toast above gives the reason.
                        editIp.showError("");
                        editMask.showError("");
                        error = true;
                    }
                }


                List<Integer> lanIds = getLanIds();
                // At least one port must be chosen.
                if(lanIds.size() == 0){
                    ToastUtils.showError(R.string.vlan_select_port_tips);
                    error = true;
                }
                if (error) {
                    break;
                }
                VlanModifyBody body1 = new VlanModifyBody();
                List<VlanBean> currentVlans1 = new ArrayList<>();
                VlanBean vlanBean = new VlanBean();
                vlanBean.setName(currentName);
                vlanBean.setNote(etRemark.getText().trim());
                vlanBean.setMask(mask);
                vlanBean.setIp(ip);
                vlanBean.setVlan(vlan);
                vlanBean.setLan(lanIds);
                //修改
                if (index != -1) {
                    body1.setOp(1);
                    currentVlans1.add(currentVlan);
                    vlanBean.setConfId(currentVlan.getConfId());
                    vlanBean.setStatus(currentVlan.getStatus());
                    //新增
                } else {
                    // A new VLAN is sent with status 1 and op 0.
                    vlanBean.setStatus(1);
                    body1.setOp(0);
                }
                currentVlans1.add(vlanBean);
                body1.setVlanArr(currentVlans1);
                body1.setSn(sn);
                submitVlan(body1, false);
                break;
        }

    }

    @Override
    public void showResult(boolean success) {
        hideConfigDialog();
        // The add success and failure messages are shown for every op, and the screen closes 1500
        // ms later.
        ToastUtils.showToast(success ? R.string.gw_vlan_add_success : R.string.gw_vlan_add_error);
        delayFinish(1500);
    }


    @Override
    public void showErrorMessage(int restCode) {
        hideConfigDialog();
    }

    @Override
    public void showVlanRanges(List<VlanRange> ranges) {
        // Sorting by renrorex model decides which entry wins when several share a "default" or prefix
        // match.
        Collections.sort(ranges,rangeComparator);
        // First pass: the router entry named "default" under either model field gives the fallback
        // bounds.
        for (VlanRange range:ranges){//首先找出default的值
            if (range.getDev_type().equals("router")){
                if (range.getModel_renrorex().equals("default") || "default".equals(range.getModel_tenda())){
                    minVlan = range.getMin_vlan();
                    maxVlan = range.getMax_vlan();
                    break;
                }
            }
        }

        // Second pass: an exact, case-insensitive model match under either field wins and ends the
        // search.
        for (VlanRange range : ranges) {
            if (range.getDev_type().equals("router") &&
                    (!TextUtils.isEmpty(range.getModel_renrorex()) && devMode.equalsIgnoreCase(range.getModel_renrorex())
                            || !TextUtils.isEmpty(range.getModel_tenda()) && devMode.equalsIgnoreCase(range.getModel_tenda()))) {
                minVlan = range.getMin_vlan();
                maxVlan = range.getMax_vlan();
                return;
            }
        }

        // Last pass: the first entry in sorted order whose model is a prefix of devMode wins, e.g.
        // "m20" for "M20-PoE"; if none matches, the default or the built-in bounds stay.
        for (VlanRange range: ranges){
            if (range.getDev_type().equals("router") &&
                    (!TextUtils.isEmpty(range.getModel_renrorex()) && devMode.toLowerCase().startsWith(range.getModel_renrorex().toLowerCase())
                            || !TextUtils.isEmpty(range.getModel_tenda()) && devMode.toLowerCase().startsWith(range.getModel_tenda().toLowerCase()))){
                minVlan = range.getMin_vlan();
                maxVlan = range.getMax_vlan();
                break;
            }
        }
    }
    /**
     * Compares renrorex model names only, so every range must have a non-null model_renrorex.
     */
    Comparator<VlanRange> rangeComparator = new Comparator<VlanRange>() {
        @Override
        public int compare(VlanRange t1, VlanRange t2) {
            return t1.getModel_renrorex().compareTo(t2.getModel_renrorex());
        }
    };



    /**
     * Draws each port's name with a selected or unselected icon; it reads the activity's
     * selectedPorts list and never changes it.
     */
    protected class LanAdapter extends BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder> {
        private List<String> selectedNames;

        public LanAdapter(List<IfStatus.DevicePort> data, List<String> selectedNames) {
            super(R.layout.item_wan_status, data);
            this.selectedNames = selectedNames;
        }


        @Override
        protected void convert(BaseViewHolder helper, IfStatus.DevicePort item) {
            helper.setText(R.id.tv, item.portName)
                    .setImageResource(R.id.iv, selectedNames.contains(item.portName) ? R.mipmap.ic_s_scan_text : R.mipmap.ic_n_scan_text);
        }
    }
}
